/*
 * Carries a show flag, an image URL and a jump URL together.
 */
package com.renmeza.Rhythm.ui.contacts

data class PRhBatchFollowModel(
    val show: Boolean,
    val imgUrl: String,
    val jumpH5Url: String
)
