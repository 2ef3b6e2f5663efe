/*
 * Shows a centered text-entry dialog and reports how it was closed, plus the trimmed text, through
 * one callback. Callers use show(editString, callback). It stores the callback, picks the title by
 * whether the starting text is empty, fills the field and shows the window. The two buttons only
 * record an action code and call dismiss. The overridden dismiss is the single exit. It passes the
 * recorded action and the text to the callback, then resets the action, so a close with no button
 * tap reports ACTION_DISMISS (-1).
 */
package com.renmeza.Rhythm.tools.myview.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatDialog
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogChatUpBinding

@SuppressLint("SetTextI18n")
class PRhChatUpDialog(context: Context) : AppCompatDialog(context, 0) {
    private val binding = DialogChatUpBinding.inflate(layoutInflater)
    /**
     * Starts as a no-op so dismiss can call it safely even if the plain show() was used and no
     * callback was ever set.
     */
    private var listener : (Int, String) -> Unit = { _: Int, _: String ->  }
    private var action = ACTION_DISMISS
    /**
     * Kept in step with setCancelable because the tap-outside close on contentLayout is custom
     * code and must honour the same flag.
     */
    private var cancelable = true

    companion object {
        const val ACTION_DISMISS = -1
        const val ACTION_POSITIVE_BUTTON_CLICKED = 0
        const val ACTION_NEGATIVE_BUTTON_CLICKED = 1
    }

    init {
        setWindowAttributes(DialogStyle.STYLE_NORMAL_DIALOG)
        window!!.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.4f)
        }
        setContentView(binding.root)
        binding.positiveButton.text = TranslateResource.getStringResources("ok")
        binding.negativeButton.text = TranslateResource.getStringResources("cancel")
        binding.contentLayout.setOnClickListener {
            if(cancelable) dismiss()
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter only updates while the length is at most 120. If text grows past 120,
            // the label keeps its last value. For example, going from 119 to 121 characters leaves
            // "119/120". Because show(editString, ...) calls setText, the counter also refreshes
            // when the dialog opens.
            override fun afterTextChanged(s: Editable?) {
                val currentString = binding.editText.text.toString()
                val currentLength = currentString.length
                val maxLength = 120
                if(currentLength <= maxLength){
                    binding.textCount.text = "$currentLength/120"
                }

            }
        })
        // The action must be set before dismiss, because dismiss reads it when calling the
        // listener.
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
        // The isShowing guard stops a second dismiss call from running the callback twice.
        if(isShowing) {
            super.dismiss()
            // The callback runs after the window is closed, with trimmed text. For example, "  hi
            // " is reported as "hi". The action is then reset so the next close starts from
            // ACTION_DISMISS.
            listener(action, binding.editText.text.toString().trim())
            action = ACTION_DISMISS
            PressEffectUtil.removePressEffect(binding.positiveButton, binding.negativeButton)
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun show() {
        super.show()
        PressEffectUtil.addPressEffect(binding.positiveButton, binding.negativeButton)
        // Reset on every show so a code left from an earlier session can't leak into the next
        // report.
        action = ACTION_DISMISS
    }

    fun show(editString: String, callback : (Int, String) -> Unit) {
        listener = callback
        if (editString.isEmpty()){
            binding.alertTitle.text = TranslateResource.getStringResources(R.string.add)
        }else{
            binding.alertTitle.text = TranslateResource.getStringResources(R.string.edit_word)
        }
        binding.editText.setText(editString)
        show()
    }
}
