/*
 * Serializable record of six nullable strings; even prize_number and prize_value are held as text.
 */
package com.model

import java.io.Serializable

data class Prize(
    val id: String? = null,
    val prize_type: String? = null,
    val prize_name: String? = null,
    val prize_number: String? = null,
    val prize_value: String? = null,
    val prize_icon: String? = null
) : Serializable
