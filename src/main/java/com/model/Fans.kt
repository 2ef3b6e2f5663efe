/*
 * Serializable fan total, default zero, with nullable avatar strings defaulting to null.
 */
package com.model

import java.io.Serializable

data class Fans(val count: Int = 0, val avatars: List<String>? = null):Serializable
