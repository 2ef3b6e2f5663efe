/*
 * Shows a dialog with a user's id, nickname and avatar and two buttons: the negative button only
 * dismisses, and the positive button starts a call to that user. The caller must set data before
 * the view is built. initView takes the button and message texts from data.data when present,
 * otherwise from fixed translation keys. It wires the call action only when data.from is set.
 */
package com.renmeza.Rhythm.tools.dialog

import android.annotation.SuppressLint
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.ReceiveData
import com.model.ReceiverUser
import com.renmeza.Rhythm.databinding.DialogCallBackBinding
import com.norravo.avchat.AVChatManager

class CallBackDialog : BaseBindingDialogFragment<DialogCallBackBinding>() {
    var data:ReceiveData?=null
    /**
     * Each non-null argument is looked up through TranslateResource. A null argument leaves that
     * view's existing text unchanged.
     */
    private fun setButtonText(positiveText:String?,msgText:String?){
        positiveText?.let {
            binding.positiveButton.text = TranslateResource.getStringResources(positiveText)
        }
        msgText?.let {
            binding.alertMessage.text = TranslateResource.getStringResources(msgText)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUserInfo(user:ReceiverUser?){
        user?.let {
            binding.tvId.text = "(${it.uid})"
            binding.tvNickname.text = it.nickname
            it.avatar?.let { a ->
                ImageLoader.displayImage(binding.ivAvatar,a,binding.ivAvatar)
            }
            // Without a from user, this handler is never attached to the positive button.
            binding.positiveButton.onClick {
                context?.let {  c ->
                    // Unlisted parameters keep their defaults
                    AVChatManager.call(c, user.uid.toIntFix(),"",
                        user.avatar,user.nickname,
                        gender = user.gender.toString(),
                        countryNumber = user.country_number,
                        source = "pop_call_back"){
                        // Whenever AVChatManager invokes this callback, the dialog closes and both
                        // arguments are ignored.
                        _, _ ->
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.negativeButton.text = TranslateResource.getStringResources("ruthlessly_hang_up")
        binding.negativeButton.onClick {
            dismiss()
        }
        data?.data?.let {
            setButtonText(it.btn_text,it.text)
        }?:let{
            binding.positiveButton.text = TranslateResource.getStringResources("talk_a_little_longer")
            binding.alertMessage.text = TranslateResource.getStringResources("hanging_up_talk_longer")
        }
        data?.from?.let {
            setUserInfo(it)
        }
    }
}
