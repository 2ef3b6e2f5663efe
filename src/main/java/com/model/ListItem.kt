/*
 * Holds one JSON record of word text, style and placement values, with keys mapped by Gson through
 * the serialized names and the class made Serializable for Java serialization.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Numeric-looking values such as sizes and positions stay Strings, so callers must parse them, and
 * wordChange is the only Int; word_length, location_x and location_y default to null, while the
 * other Strings default to empty, so a missing key reads differently per field.
 */
data class ListItem(
    @SerializedName("chartlet_id")
    val chartletId: String = "",

    @SerializedName("word_color")
    val wordColor: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("word_location_x")
    val wordLocationX: String = "",

    @SerializedName("style")
    val style: String = "",

    @SerializedName("word_size")
    val wordSize: String = "",

    @SerializedName("sort")
    val sort: String = "",

    @SerializedName("word")
    val word: String = "",

    @SerializedName("wordChange")
    val wordChange: Int = 0,

    @SerializedName("word_length")
    val word_length: String? = null,

    @SerializedName("location_x")
    val location_x: String? = null,

    @SerializedName("location_y")
    val location_y: String? = null,

    @SerializedName("word_location_y")
    val wordLocationY: String = ""
) : Serializable
