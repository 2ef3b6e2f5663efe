/*
 * Shows a centered dialog for editing a fans club name, with a live preview, and saves the result
 * through UserCardViewModel. newInstance packs the current name and a hint flag into the
 * arguments, and onViewCreated reads them back to prefill the field. A text watcher limits the
 * name's encoded size and copies the text into the preview. Confirm sends non-empty text to
 * saveGroupName; cancel just dismisses.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.databinding.FragmentDialogEditFansBinding
import com.mivotec.chat.livewidget.viewmodel.UserCardViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import java.nio.charset.Charset
import kotlin.jvm.JvmStatic

class EditFansDialogFragment :
    BaseBindingDialogFragment<FragmentDialogEditFansBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(value: String, showEditButtonText: Int = 0): EditFansDialogFragment {
            val fragment = EditFansDialogFragment()

            val bundle = Bundle()
            bundle.putString("value", value)
            bundle.putInt("show_edit_button_text", showEditButtonText)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * viewModels() scopes this instance to the fragment itself, not to its host.
     */
    private val viewModel: UserCardViewModel by viewModels()


    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("change_fans_club_name")
        binding.etContent.hint = TranslateResource.getStringResources("enter_max_number")
        binding.tvPreview.text = TranslateResource.getStringResources("effect_preview") + "："
        binding.btnCancel.text = TranslateResource.getStringResources("cancel")
        binding.btnConfirm.text = TranslateResource.getStringResources("ok")


        binding.btnCancel.onClick {
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.onClick {
            // Only an empty string is rejected; text made only of spaces still reaches
            // saveGroupName.
            if (binding.etContent.text.toString().isEmpty()) {
                ToastUtils.showToast(TranslateResource.getStringResources("not_be_empty"))
                return@onClick
            }
            // Both callbacks dismiss the dialog, so it closes whether the save succeeds or fails.
            viewModel.saveGroupName(binding.etContent.text.toString(), {
                dismissAllowingStateLoss()

            }, {
                dismissAllowingStateLoss()
            }, viewLifecycleOwner)

        }

        binding.etContent.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // The name may take at most 8 bytes in GB2312; the last typed character is removed beyond that
                    val temp = binding.etContent.text.toString()
                    // GB2312 uses one byte for ASCII and two for each Chinese character, so the
                    // limit allows 8 Latin letters, 4 Chinese characters, or a mix.
                    val charset: Charset = Charset.forName("GB2312")
                    val bytes = temp.toByteArray(charset)
                    val len = bytes.size
                    if (len > 8) {
                        // With no selection, both values are the cursor position. For example,
                        // typing a ninth ASCII letter at the end puts the cursor at 9, so
                        // delete(8, 9) removes that letter.
                        val selEndIndex: Int = binding.etContent.selectionStart
                        val selStartIndex: Int = binding.etContent.selectionEnd

                        // At position 0 there is nothing before the cursor to remove, so the text
                        // stays too long and the preview is not refreshed.
                        if (selEndIndex <= 0 || selStartIndex <= 0) {
                            return
                        }
                        // Deleting edits the watched Editable, so afterTextChanged runs again and
                        // rechecks the length before the preview is updated.
                        s?.delete(selEndIndex - 1, selStartIndex)
                        ToastUtils.showToast(TranslateResource.getStringResources("cannt_more"))
                    }
                    binding.tvPreviewFansTab.text = binding.etContent.text.toString()

                } catch (e: Exception) {
                    // Any failure, such as the charset lookup throwing, is only logged, and the
                    // text is left as it is.
                    e.printStackTrace()
                }

            }
        })

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val value = it.getString("value")
            val type = it.getInt("show_edit_button_text", 0)
            binding.tvHint.isVisible = type == 1
            value?.let {
                // setText fires the watcher, so a prefilled value is also size-checked and copied
                // into the preview.
                binding.etContent.setText(value)
                // Moves the cursor to the end so the next typed character is appended.
                binding.etContent.setSelection(binding.etContent.length())
            }

        }
    }

    /**
     * The width is fixed at 280 dp, converted to pixels.
     */
    override fun setDialogWidth(): Int = ScreenUtil.dp2px(280)

    override fun setCancelable(): Boolean = false

    override fun setGravity(): Int = Gravity.CENTER

    override fun touchOutCancel(): Boolean =
        false

}
