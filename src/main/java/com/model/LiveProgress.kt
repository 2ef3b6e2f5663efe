/*
 * A serializable level-progress record in which each field defaults to an empty string or zero.
 */
package com.model

import java.io.Serializable

data class LiveProgress(
    val current_level_number: String = "",
    val next_level_number: String = "",
    val next_ratio: String = "",
    val next_gap: String = "",
    val level: Int = 0,
    val exp: String = "",
) : Serializable
