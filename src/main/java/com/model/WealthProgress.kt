/*
 * Serializable wealth-level snapshot; all fields but the Int level are Strings, defaulting empty.
 */
package com.model

import java.io.Serializable

data class WealthProgress(
	val current_level_number: String = "",
	val next_level_number: String = "",
	val next_ratio: String = "",
	val next_gap: String = "",
	val level: Int = 0,
	val exp: String = ""
) : Serializable
