/*
 * A dialog for adding or editing one auto-reply phrase of at most 25 characters. The caller opens
 * it with show(editString, callback), which stores the starting text and callback, picks the title
 * and fills the input. A text watcher turns the OK button on only for new, non-blank text and cuts
 * the input down to 25 characters. Each button records an action code and then dismisses; dismiss
 * hands that code and the trimmed text to the callback.
 */
package com.norravo.avchat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.norravo.avchat.databinding.DialogAutoReplyBinding

@SuppressLint("SetTextI18n")
class AutoReplyEditDialog(context: Context) : AppCompatDialog(context, 0) {
    /**
     * Set only in show(editString, callback); the text watcher reads it, so typing before that
     * call would throw.
     */
    private lateinit var originString: String
    private var listener: (Int, String) -> Unit = { _, _ -> }
    /**
     * Code reported on the next dismiss; it stays ACTION_DISMISS unless a button click sets it
     * first.
     */
    private var action = ACTION_DISMISS
    /**
     * Mirrors setCancelable so that taps on contentLayout obey the same flag.
     */
    private var cancelable = true
    private lateinit var binding: DialogAutoReplyBinding

    init {
        setWindowAttributes(this, DialogStyle.STYLE_NORMAL_DIALOG)
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0.4f)
        }

        binding = DialogAutoReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.positiveButton.setText(R.string.ok)
        binding.negativeButton.text = TranslateResource.getStringResources("cancel")

        binding.contentLayout.setOnClickListener {
            if (cancelable) {
                dismiss()
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // With an original of "Hi", the text "Hi" or "   " disables OK, while "Hi!"
                // enables it.
                if (binding.editText.text.toString().trim().isNotEmpty()
                    && binding.editText.text.toString() != originString
                ) {
                    binding.positiveButton.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, R.color.red_FF4D81, null
                        )
                    )
                    binding.positiveButton.isEnabled = true
                } else {
                    binding.positiveButton.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, R.color.red_FF4D81_40, null
                        )
                    )
                    binding.positiveButton.isEnabled = false
                }

                val length = binding.editText.text.toString().length
                // Pasting 30 characters cuts the text to its first 25; that setText runs this
                // watcher again at length 25, which shows "25/25", and the cursor moves to the
                // end.
                if (length <= 25) {
                    binding.textCount.text = "$length/25"
                } else {
                    binding.editText.setText(binding.editText.text.toString().substring(0, 25))
                    binding.editText.setSelection(binding.editText.text.toString().length)
                }
            }
        })

        binding.positiveButton.setOnClickListener {
            action = ACTION_POSITIVE_BUTTON_CLICKED
            dismiss()
        }

        binding.negativeButton.setOnClickListener {
            action = ACTION_NEGATIVE_BUTTON_CLICKED
            dismiss()
        }

        binding.alertTitle.text = TranslateResource.getStringResources("auto_reply_add")
        binding.editText.hint = TranslateResource.getStringResources("edit_reply_words_hint")
    }

    /**
     * The isShowing guard makes the callback run once per showing even if dismiss is called
     * repeatedly; the action is reported before it is reset.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
            listener(action, binding.editText.text.toString().trim())
            action = ACTION_DISMISS
            PressEffectUtil.removePressEffect(binding.positiveButton, binding.negativeButton)
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    /**
     * Press effects added here are removed in dismiss, so the two calls stay paired.
     */
    override fun show() {
        super.show()
        PressEffectUtil.addPressEffect(binding.positiveButton, binding.negativeButton)
        action = ACTION_DISMISS
    }

    /**
     * Use this overload rather than plain show(), since it sets originString, which the watcher
     * needs.
     */
    fun show(editString: String, callback: (action: Int, string: String) -> Unit) {
        listener = callback
        originString = editString
        // An empty string means adding a new phrase, and any other string means editing one.
        if (editString.isEmpty()) {
            binding.alertTitle.text = TranslateResource.getStringResources("auto_reply_add")
        } else {
            binding.alertTitle.text = TranslateResource.getStringResources("auto_reply_edit")
        }
        // This runs the watcher, so OK starts disabled because the text equals the original, and
        // the counter is filled in.
        binding.editText.setText(editString)
        show()
        binding.editText.requestFocus()
    }

    /**
     * These codes are passed as the first argument to the callback.
     */
    companion object {
        const val ACTION_DISMISS = -1
        const val ACTION_POSITIVE_BUTTON_CLICKED = 0
        const val ACTION_NEGATIVE_BUTTON_CLICKED = 1
    }
}
