package com.model

import java.io.Serializable

/**
 * Base of the response models that stand as the data of a BaseResponse; it carries no fields of
 * its own, so each subclass is parsed only from its own keys.
 */
open class BaseResponseMode : Serializable
