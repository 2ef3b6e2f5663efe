/*
 * Holds four counts together, one for each contact list kind.
 */
package com.renmeza.Rhythm.ui.contacts.model

data class PRhContactsAllCountVO(
    val mutualCount: Int,

    val favCount: Int,

    val fansCount: Int,

    val visitorCount: Int,
)
