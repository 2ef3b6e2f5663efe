/*
 * Missed-call confirmation dialog that reports one result to its callback per showing.
 * show(jsonString, callback) stores the callback and text, picks the title by whether the text is
 * empty, and shows the dialog. Each button records its action and dismisses, and dismiss passes
 * that action with the stored text to the callback. Closing by tapping the content area reports
 * ACTION_DISMISS.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.databinding.DialogMissedCallBinding

@SuppressLint("SetTextI18n")
class PRhMissedCallDialog(context: Context) : AppCompatDialog(context, 0) {
    companion object {
        const val ACTION_POSITIVE_BUTTON_CLICKED = 0
        const val ACTION_NEGATIVE_BUTTON_CLICKED = 1
        const val ACTION_DISMISS = -1
    }

    private val binding = DialogMissedCallBinding.inflate(layoutInflater)
    /**
     * A no-op default, so dismissing before show(jsonString, callback) has been called invokes
     * nothing.
     */
    private var listener: (action: Int, jsonArray: String) -> Unit = { _, _ ->
    }
    private var action = ACTION_DISMISS
    private var word = ""
    /**
     * Mirrors the flag from setCancelable so a tap on contentLayout follows the same rule.
     */
    private var cancelable = true

    init {
        setWindowAttributes(this, DialogStyle.STYLE_NORMAL_DIALOG)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setDimAmount(0.4f)
        setContentView(binding.root)
        binding.positiveButton.text = TranslateResource.getStringResources("ok")
        binding.negativeButton.text = TranslateResource.getStringResources("cancel")

        binding.contentLayout.setOnClickListener {
            if (cancelable) {
                dismiss()
            }
        }

        binding.positiveButton.setOnClickListener {
            action = ACTION_POSITIVE_BUTTON_CLICKED
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            action = ACTION_NEGATIVE_BUTTON_CLICKED
            dismiss()
        }


    }

    override fun dismiss() {
        // The isShowing check stops a second dismiss from calling the listener again. The action
        // is passed on before it is reset to ACTION_DISMISS for the next showing.
        if (isShowing) {
            super.dismiss()
            listener.invoke(action, word)
            action = ACTION_DISMISS
            PressEffectUtil.removePressEffect(binding.positiveButton,binding.negativeButton)
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun show() {
        super.show()
        PressEffectUtil.addPressEffect(binding.positiveButton,binding.negativeButton)
        action = ACTION_DISMISS
    }

    /**
     * @param jsonString json word
     * @param callback 监听事件
     */
    fun show(
        jsonString: String,
        callback: (action: Int, word: String) -> Unit
    ) {
        this.listener = callback
        this.word = jsonString
        // An empty string selects the "add" title, and any other text selects "edit_word".
        if (jsonString.isEmpty()) {
            binding.alertTitle.text = TranslateResource.getStringResources("add")
        } else {
            binding.alertTitle.text = TranslateResource.getStringResources("edit_word")
        }
        show()
    }


}
