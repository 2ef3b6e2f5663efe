/*
 * Shows a dialog for sharing the current live room with a list of friends, plus an optional
 * comment. newInstance stores the friend list in the arguments bundle. onViewCreated reads it back
 * and writes a hint naming how many friends are chosen. The room's nickname, avatar and cover come
 * from CommonApp.liveBridge's room info when it exists. The send button dismisses the dialog,
 * passes the list and comment text to LiveShareViewModel.share, then calls sendClickListener.
 */
package com.mivotec.chat.livewidget.dialog.share.room

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.databinding.DialogShareLivingWithFriendBinding
import com.mivotec.chat.livewidget.dialog.share.viewmodel.LiveShareViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.UserInfo
import java.io.Serializable

class ShareLivingWithFriendDialog : BaseDialogFragment() {

    /**
     * Inflated lazily so getRootView and every view setup below use the same binding instance.
     */
    private val binding: DialogShareLivingWithFriendBinding by lazy {
        DialogShareLivingWithFriendBinding.inflate(LayoutInflater.from(context))
    }

    private val viewModel: LiveShareViewModel by viewModels()

    /**
     * Stays null until read from the arguments; while null, no hint is set and sending skips the
     * share call.
     */
    private var userList: List<UserInfo>? = null

    /**
     * Set by the caller to learn that send was pressed; it is invoked even when no list was
     * passed.
     */
    var sendClickListener: (() -> Unit)? = null

    override fun getRootView(): View = binding.root

    override fun initView() {
        binding.negativeButton.onClick {
            dismissAllowingStateLoss()
        }
        binding.positiveButton.onClick {
            doSend()
        }
        binding.tvShareHint.typeface = FontsUtil.dDINExpRegular
        binding.tvNickName.typeface = FontsUtil.dDINExpRegular
        binding.tvTag.typeface = FontsUtil.dDINExpRegular
        binding.tvComment.typeface = FontsUtil.dDINExpRegular
        binding.negativeButton.typeface = FontsUtil.dDINExpRegular
        binding.positiveButton.typeface = FontsUtil.dDINExpBold
        binding.tvComment.hint = TranslateResource.getStringResources("live_share_input")
        binding.positiveButton.text = TranslateResource.getStringResources("op_server_send_content")
        binding.negativeButton.text = TranslateResource.getStringResources("friendpk_invite_cancel")
        binding.tvTag.text = TranslateResource.getStringResources("live_share_text2", OtherUtils.getAppName())
        // Without room info, the nickname, avatar and cover keep whatever the layout shows.
        CommonApp.liveBridge?.roomInfo?.let {
            binding.tvNickName.text = TranslateResource.getStringResources("live_share_text1", it.nickname)
            val avatar = it.avatar
            ImageLoader.displayImage(this, avatar, binding.ivAvatar, 168, 168)
            val roomCover = it.roomCover
            ImageLoader.displayImage(this, roomCover, binding.ivCover, 168, 168)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // The safe cast leaves userList null if the key is missing or the stored value is not
            // a MutableList.
            userList = getSerializable("userList") as? MutableList<UserInfo>
        }
        userList?.let {
            val size = it.size
            // One friend picks the singular text with no count; for 3 friends, 3 is formatted into
            // live_share_topic.
            val str = if (size > 1) {
                TranslateResource.getStringResources("live_share_topic", size)
            } else {
                TranslateResource.getStringResources("live_share_topic_one")
            }
            // Highlight the count inside the hint text
            val span = SpannableString(str)
            // Finds where the count's digits first appear in the text, such as "3"; if they are
            // absent, as the singular text may be, no colour span is added.
            val index = str.indexOf(size.toString())
            if (index >= 0) {
                span.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), index, index + size.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvShareHint.text = span
        }
    }

    private fun doSend() {
        dismissAllowingStateLoss()
        userList?.let {
            viewModel.share(it, binding.tvComment.text.toString())
        }
        sendClickListener?.invoke()
    }

    override fun setDialogWidth(): Int {
        return getDp(287)
    }

    override fun isBottomShow(): Boolean {
        return false
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(userList: List<UserInfo>) : ShareLivingWithFriendDialog {
            return ShareLivingWithFriendDialog().apply {
                arguments = Bundle().apply {
                    // The list must implement Serializable, or this cast throws
                    // ClassCastException.
                    putSerializable("userList", userList as Serializable)
                }
            }
        }
    }



}
