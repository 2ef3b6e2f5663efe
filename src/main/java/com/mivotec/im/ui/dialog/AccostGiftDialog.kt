/*
 * Shows a gift message's details in a dialog. getRootView inflates the layout, and then
 * onViewCreated fills in the gift image, name, count, price and sent-or-received caption from the
 * UIMessage given to the constructor. The caption depends on whether the sender's uid equals
 * Login.uid. Tapping close or touching outside dismisses the dialog.
 */
package com.mivotec.im.ui.dialog

import android.os.Bundle
import android.view.View
import com.mivotec.im.Login
import com.mivotec.im.databinding.DialogAccostGiftDetailBinding
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.utils.ImageLoader
import com.model.UIMessage

class AccostGiftDialog(var uiMessagge: UIMessage? = null) : BaseDialogFragment() {

    override fun initView() {
    }
    /**
     * Set in getRootView and read in onViewCreated, so getRootView must run first, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAccostGiftDetailBinding

    override fun getRootView(): View {
        binding = DialogAccostGiftDetailBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a message or its messageData (a dialog the framework recreated has neither)
        // nothing below runs, so no image, text or close listener is bound.
        val receiveData = uiMessagge?.messageData ?: return
        receiveData.data?.let {
            it.effect_pic?.let {
                context?.let { iit ->
                    ImageLoader.displayImage(iit, it,binding.giftImg)
                }
            }
        }
        val giftMessageModel = receiveData.extraModel?.giftModel
        binding.giftName.text = giftMessageModel?.name
        // A missing number shows as "x1"; a number of 3 shows as "x3".
        binding.giftNumber.text = "x" + (giftMessageModel?.number?:"1")
        // A null price clears the label instead of showing "null".
        binding.tvCoinNum.text = giftMessageModel?.price?:""
        if (receiveData.data?.uid == Login.uid) {
//            我发给对方的
            val prefixText = receiveData.data?.prefix_text ?: giftMessageModel?.prefixText
            binding.textSendOrReceive.text = prefixText
        } else {
//            对方发给我的
            val prefixTextTo = receiveData.data?.prefix_text_to ?: giftMessageModel?.prefixTextTo
            binding.textSendOrReceive.text = prefixTextTo

        }
        binding.close.setOnClickListener {
            if (isAdded)
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state.
                dismissAllowingStateLoss()
        }
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
