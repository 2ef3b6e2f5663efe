/*
 * Pairs a title and a mutable count with an action, rendered as "Fans(12)".
 */
package com.renmeza.Rhythm.ui.contacts.model

data class PRhContactsModel(
    val title: String,
    var count: Int,
    val fn: () -> Unit,
) {

    fun getTitlePlusCount(): String {
        return "$title($count)"
    }
}
