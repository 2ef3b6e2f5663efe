/*
 * Turns a translation for a list item into a NotifyItemDataChanged action. The action carries a
 * copy of the item with translateStr set, and the original item is left unchanged.
 */
package com.renmeza.Rhythm.ui.themeevent

import androidx.lifecycle.viewModelScope
import com.belviria.common.intface.ITranslateResult
import com.model.ThemeVideoListBean
import kotlinx.coroutines.launch

class ListPageTranslateCallback(
    private val item: ThemeVideoListBean,
    private val model: ThemeEventViewModel
) : ITranslateResult {
    override fun onTranslateSuccess(translateResult: String) {
        val item1 = item.copy(
            translateStr = translateResult
        )
        // emit is a suspend call, so it is launched in viewModelScope from this non-suspending
        // callback.
        model.viewModelScope.launch {
            model._eventAction.emit(ThemeEventPageAction.NotifyItemDataChanged(item1))
        }
    }

    override fun onError(error: String) {
    }

}
