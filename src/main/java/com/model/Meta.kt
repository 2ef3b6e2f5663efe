package com.model

import java.io.Serializable

/**
 * The "meta" entry of a match list answer; no screen reads its fields.
 */
class Meta : Serializable
