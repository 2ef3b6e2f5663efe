/*
 * A centered input dialog for entering a custom gift count. The static show() opens it on the
 * bridge's top activity and keeps the caller's callback. When the view is built, the field gets a
 * translated hint, a four-character limit, a rule against a leading zero, focus and the on-screen
 * keyboard, and is prefilled with the last saved count. A positive value on save is stored in
 * GiftManager.customNumber, passed to the callback, and the dialog closes.
 */
package com.torvalia.gift.ui

import android.text.InputFilter
import android.text.TextUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.torvalia.gift.GiftManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.databinding.GiftDialogNumberBinding
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.toIntFix

class NumberDialog : BaseGiftFragmentDialog<GiftDialogNumberBinding>() {
    companion object {
        /**
         * Does nothing when there is no top activity. The callback is attached before show(), so
         * it is already set when save is tapped.
         */
        fun show(block: (number: String) -> Unit) {
            val topActivity = GiftProvider.bridge.topActivity
            if (topActivity != null) {
                val dia = NumberDialog()
                dia.block = block
                dia.show(topActivity)
            }
        }
    }

    private var block: ((number: String) -> Unit)? = null

    override fun dialogAnim(): Int {
        return R.style.GiftAnimCenter
    }

    override fun dialogTheme(): Int {
        return R.style.Theme_Dialog_Gift_Input
    }
    override fun initListener() {
        binding.tvSave.clickEvent{
            val toIntFix = binding.etNumber.text.toString().toIntFix()
            // Only a value above zero is accepted; otherwise the tap is ignored and the dialog
            // stays open.
            if (toIntFix > 0) {
                // Stored before the callback runs, so the callback and later openings read the new
                // value.
                GiftManager.customNumber = "$toIntFix"
                block?.invoke(GiftManager.customNumber)
                dismiss()
            }
        }
    }

    override fun initView() {
        binding.etNumber.hint = GiftProvider.bridge.translate("maximum_input")
        // LengthFilter(4) caps input at four characters, so at most 9999.
        binding.etNumber.filters = arrayOf(
            InputFilter.LengthFilter(4),
            InputFilter { source, _, _, dest, _, _ ->
                val firstChar = source.firstOrNull()
                // A '0' typed into an empty field is dropped. For example, "0" into "" yields
                // nothing, while "0" after "1" gives "10".
                if (firstChar != null && firstChar == '0') {
                    if (dest.isEmpty()) {
                        return@InputFilter ""
                    }
                }
                null
            }
        )
        binding.etNumber.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // 获取WindowInsetsController并显示键盘
            dialog?.window?.let { window ->
                WindowCompat.getInsetsController(window, this.findViewById(android.R.id.content)).show(WindowInsetsCompat.Type.ime())
            }
        }

        // Prefills only a value made of digits and puts the caret at the end.
        if (TextUtils.isDigitsOnly(GiftManager.customNumber)) {
            binding.etNumber.setText(GiftManager.customNumber)
            binding.etNumber.setSelection(binding.etNumber.text.length)
        }
    }
}
