/*
 * Applies a finished translation to a video detail bean and pushes it into the view model's detail
 * UI state. Success and error both end in a Success state.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.belviria.common.intface.ITranslateResult
import com.model.ThemeEventVideoDetailBean

class DetailPageTranslateCallback(
    private val oldModel: ThemeEventVideoDetailBean,
    private val model: ThemeEventViewModel
) : ITranslateResult {
    override fun onTranslateSuccess(translateResult: String) {
        // The text is written into the held bean as well as into the emitted copy, so oldModel
        // also carries the translation afterwards.
        oldModel.translateStr = translateResult
        val item = oldModel.copy(
            translateStr = translateResult
        )
        with(model) {
            _videoDetailUiState.value = ThemeEventVideoDetailUiState.Success(item)
        }
    }

    /**
     * On failure the untranslated bean is emitted again as Success, and the error text is not
     * used.
     */
    override fun onError(error: String) {
        with(model) {
            _videoDetailUiState.value = ThemeEventVideoDetailUiState.Success(oldModel)
        }
    }

}
