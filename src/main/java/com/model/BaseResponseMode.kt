package com.model

/**
 * Base of the reply models parsed from an envelope's data; they carry their own fields only.
 */
open class BaseResponseMode
