/*
 * A dialog for entering a short text. show(editString, callback) fills in the field and the title,
 * and the callback gets an action code and the trimmed text on each real dismissal. The positive
 * button is enabled only when the trimmed text is non-empty and the raw text differs from the
 * starting string, and the field is cut to 25 characters. The buttons set the action code, and it
 * is reset to ACTION_DISMISS after each report, so any other way of closing reports -1.
 */
package com.renmeza.Rhythm.tools.myview.dialog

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
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogAutoReplyBinding

/**
 * 自动回复编辑弹窗
 */
@SuppressLint("SetTextI18n")
class PRhAutoReplyEditDialog(context: Context) : AppCompatDialog(context, 0) {
    companion object {
        /**
         * These codes reach the listener as its first argument; the button handlers assign the
         * literal values 0 and 1, which match them.
         */
        const val ACTION_DISMISS = -1
        const val ACTION_POSITIVE_BUTTON_CLICKED = 0
        const val ACTION_NEGATIVE_BUTTON_CLICKED = 1
    }

    /**
     * The default does nothing, so dismiss works even if show(String, callback) was never used.
     */
    private var listener: (Int, String) -> Unit = { _, _ -> }
    private var action = ACTION_DISMISS // 标记变位
    private var cancelable = true

    private var binding: DialogAutoReplyBinding

    /**
     * This must be set before the watcher runs. show(editString, callback) assigns it before
     * calling setText.
     */
    private lateinit var originString:String
    init {
        setWindowAttributes(DialogStyle.STYLE_NORMAL_DIALOG)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setDimAmount(0.4f)
        binding = DialogAutoReplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.positiveButton.text = TranslateResource.getStringResources("ok")
        binding.negativeButton.text = TranslateResource.getStringResources("cancel")

        // 全屏点击
        binding.contentLayout.setOnClickListener {
            // A tap on the content area closes the dialog only when it is cancelable, and that
            // close reports -1.
            if (cancelable) dismiss()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The emptiness check uses trimmed text, but the comparison uses raw text. With
                // origin "Hi", typing "Hi " enables the button, and the listener later receives
                // "Hi".
                if (binding.editText.text.toString().trim().isNotEmpty()) {
                    if (binding.editText.text.toString()!=originString){
                        binding.positiveButton.setTextColor(ResourcesCompat.getColor(context.resources, R.color.red_FF4D81, null))
                        binding.positiveButton.isEnabled = true
                    }else{
                        binding.positiveButton.setTextColor(ResourcesCompat.getColor(context.resources, R.color.red_FF4D81_40, null))
                        binding.positiveButton.isEnabled = false
                    }
                } else {
                    binding.positiveButton.setTextColor(ResourcesCompat.getColor(context.resources, R.color.red_FF4D81_40, null))
                    binding.positiveButton.isEnabled = false
                }

                val textCount = binding.editText.text.toString().length

                // Pasting 26 characters calls setText with the first 25. That runs this watcher
                // again, which shows 25/25, and the cursor then moves to the end.
                if (textCount <= 25) {
                    binding.textCount.text = "$textCount/25"
                } else {
                    binding.editText.setText(binding.editText.text.toString().substring(0, 25))
                    binding.editText.setSelection(binding.editText.text.toString().length)
                }
            }
        })

        binding.positiveButton.setOnClickListener {
            action = 0
            dismiss()

        }
        binding.negativeButton.setOnClickListener {
            action = 1
            dismiss()
        }
    }

    /**
     * The isShowing guard makes each close report once. The listener runs after the window closes,
     * and the code is reset only after it has been reported.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
            listener(action,binding.editText.text.toString().trim())
            action = -1
            // 关闭点击效果
            PressEffectUtil.removePressEffect(binding.positiveButton, binding.negativeButton)
        }
    }

    /**
     * The flag is also kept locally so the content-area tap follows it.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun show() {
        super.show()
        // 添加点击的效果
        PressEffectUtil.addPressEffect(binding.positiveButton, binding.negativeButton)
        // Resetting here stops a code left from an earlier session from being reported.
        action = -1
    }

    /**
     * An empty editString picks the add title and any other value the edit title. setText runs
     * before show, so the watcher sets the button state and counter for the starting text.
     */
    fun show(editString: String, callback: (Int, String) -> Unit) {
        listener = callback
        originString = editString
        if (editString.isEmpty()){
            binding.alertTitle.text = TranslateResource.getStringResources(R.string.auto_reply_add)
        }else{
            binding.alertTitle.text = TranslateResource.getStringResources(R.string.auto_reply_edit)
        }
        binding.editText.setText(editString)
        show()
        binding.editText.requestFocus()
    }
}
