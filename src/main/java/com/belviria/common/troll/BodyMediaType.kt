/*
 * Holds the JSON and image media types, parsed once when the object is first used; either stays
 * null if its text fails to parse.
 */
package com.belviria.common.troll

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

object BodyMediaType {
    var JSON: MediaType? = null
    var Image: MediaType? = null

    init {
        JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        Image = "image/*".toMediaTypeOrNull()
    }
}
