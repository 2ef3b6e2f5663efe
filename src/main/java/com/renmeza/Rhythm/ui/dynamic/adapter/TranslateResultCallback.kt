/*
 * Switches a dynamic row between its translate button and its translated text. On success the
 * result is stored on the holder's dynamic and shown while the button is hidden. On error the
 * result is hidden and the button shows again.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.intface.ITranslateResult

class TranslateResultCallback(private val holder: PRhDynamicAdapter.DynamicViewHolder):ITranslateResult {
    override fun onError(error: String) {
        holder.binding.tvTranslateResult.setGone()
        holder.binding.tvTranslate.setVisible()
    }

    override fun onTranslateSuccess(translateResult: String) {
        holder.binding.tvTranslateResult.setVisible()
        holder.dynamic.translateResult=translateResult
        holder.binding.tvTranslate.setGone()
        holder.binding.tvTranslateResult.text =
            translateResult
    }
}
