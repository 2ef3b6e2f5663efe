/*
 * Shows a full-width bottom-sheet menu of chat-list actions: clear the list, mark all read, delete
 * history, open new-message settings, or cancel. The host assigns the callback fields before the
 * view is created. onViewCreated then labels each row and wires every tap to run its action and
 * dismiss the dialog. onDestroyView nulls the callbacks, so a reused instance needs them set
 * again.
 */
package com.mivotec.im.ui.chatlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.resources.Strings
import app.resources.Styles
import com.mivotec.im.databinding.DialogChatListMenuBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToString

class ChatMenuListDialog : BaseDialogFragment() {
    /**
     * Assigned in getRootView; as lateinit, reading it before that call throws.
     */
    private lateinit var binding : DialogChatListMenuBinding

    var cleanCallback : (() -> Unit)? = null
    var readCallback : (() -> Unit)? = null
    var clearMoreCallback : (() -> Unit)? = null

    override fun getRootView(): View {
        binding = DialogChatListMenuBinding.inflate(layoutInflater,null,false)
        return binding.root
    }

    override fun initView() {

    }

    override fun getAnimationStyle(): Int {
        return Styles.BSheetDialog
    }
    override fun isBottomShow(): Boolean {
        return true
    }
    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }



    /**
     * Dropping the lambdas here means the dialog holds no reference to the host's code once its
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearMoreCallback = null
        cleanCallback = null
        readCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvClean.text = Strings.clean_chat_list.resToString()
        binding.tvSetRead.text = Strings.chat_set_read.resToString()
        binding.tvClearMore.text = TranslateResource.getStringResources("delete_history")
        binding.tvNewMessageSetting.text = TranslateResource.getStringResources("new_message_notification")
        binding.tvCancel.text = Strings.cancel.resToString()

        binding.tvCancel.onClick {
            // dismissAllowingStateLoss does not throw if the host's state is already saved, and
            // the isAdded check skips a fragment no longer attached.
            if (isAdded) dismissAllowingStateLoss()
        }
        // Checked only once here, so a callback assigned after view creation never wires up this
        // row.
        if (clearMoreCallback != null) {
            binding.clearMoreGroup.visibility = View.VISIBLE
            binding.tvClearMore.onClick {
                clearMoreCallback?.invoke()
                if (isAdded) dismissAllowingStateLoss()
            }
        }


        binding.tvClean.onClick {
            cleanCallback?.invoke()
            if (isAdded) dismissAllowingStateLoss()
        }
        binding.tvSetRead.onClick {
            readCallback?.invoke()
            if (isAdded) dismissAllowingStateLoss()
        }

        binding.tvNewMessageSetting.onClick {
            // If no bridge listener is registered, the tap only dismisses the dialog.
            CommonApp.getIBridgeListener()?.jumpNewMessageSetting()
            if (isAdded) dismissAllowingStateLoss()
        }
    }
}
