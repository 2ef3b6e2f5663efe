/*
 * Carries the outcome of a profile edit: success flag, edited fields and error text.
 */
package com.renmeza.Rhythm.ui.mine.viewmodel

data class EditedUserInfoUiModel(
    val editSuccessed: Boolean,
    val editInfo: Map<String, String>?,
    val errorMessage: String?
) {
}
