/*
 * Holds one recommended anchor's id and an optional avatar URL.
 */
package com.renmeza.Rhythm.ui.message.adapter

data class RecommendAnchorBean(
    val id: String,
    val avatar: String?
)
