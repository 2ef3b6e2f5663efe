/*
 * Holds a PK assist's type, combo and combo text as plain strings.
 */
package com.model

data class PKAssistData(
    val type: String,
    val combo: String,
    val combo_text: String
)
