/*
 * A confirmation dialog for sharing a topic, dynamic or video-activity item with a chosen list of
 * users. newInstance stores the users and the ShareInfo in the fragment arguments, and
 * onViewCreated reads them back. It then picks which views to show from shareInfo.from and builds
 * a hint that highlights the recipient count. Tapping send closes the dialog and casts
 * shareInfo.extra to the type that source needs. It passes the recipients and the typed comment to
 * CommonApp.iBridgeListener, then fires the send callback and shows a success toast.
 */
package com.mivotec.chat.livewidget.dialog.share.dynamic

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import com.mivotec.chat.livewidget.databinding.DialogShareDynamicWithFriendConfirmBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.DynamicShareInfo
import com.model.ShareInfo
import com.model.UserInfo
import com.model.VideoActivityShareInfo

import java.io.Serializable

class ShareDynamicWithFriendConfirmDialog : BaseDialogFragment() {
    private var sendClickListener : (() -> Unit)? = null
    private var userList : List<UserInfo>? = null
    private var shareInfo : ShareInfo? = null
    override fun getRootView(): View {
        return binding.root
    }


    /**
     * Inflated on first access, so getRootView, initView and onViewCreated all work on the same
     * binding instance.
     */
    private val binding: DialogShareDynamicWithFriendConfirmBinding by lazy {
        DialogShareDynamicWithFriendConfirmBinding.inflate(
            LayoutInflater.from(context)
        )
    }
    private var from = ""
    override fun initView() {
        binding.negativeButton.onClick {
            dismissAllowingStateLoss()
        }
        binding.positiveButton.onClick {
            doSend()
        }
        binding.tvShareHint.typeface = FontsUtil.dDINExpRegular
        binding.tvNickName.typeface = FontsUtil.dDINExpRegular
        binding.tvComment.typeface = FontsUtil.dDINExpRegular
        binding.negativeButton.typeface = FontsUtil.dDINExpRegular
        binding.positiveButton.typeface = FontsUtil.dDINExpBold
        val tr = TranslateResource
        binding.tvComment.hint = tr.getStringResources("live_share_input")
        binding.positiveButton.text = tr.getStringResources("op_server_send_content")
        binding.negativeButton.text = tr.getStringResources("friendpk_invite_cancel")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            from = getString("from")?: ""
            // These keys must match the ones newInstance writes.
            userList = getSerializable("userList") as MutableList<UserInfo>
            shareInfo = getSerializable("shareInfo") as ShareInfo
        }
        // from ends up as shareInfo.from, or empty when shareInfo is null, in which case neither
        // branch below changes any visibility.
        from = shareInfo?.from ?: ""


        // Topic shares show only the intro text; dynamic and video-activity shares show the cover
        // image at 168 by 168 and the nickname line instead.
        when(from){
            "topic" -> {
                binding.ivCover.visibility = View.GONE
                binding.tvNickName.visibility = View.GONE
                binding.tvShareIntro.visibility = View.VISIBLE
            }
            "dynamic","video-activity" -> {
                binding.ivCover.visibility = View.VISIBLE
                binding.tvNickName.visibility = View.VISIBLE
                binding.tvShareIntro.visibility = View.GONE
                ImageLoader.displayImage(this,
                    shareInfo?.icon?:"",
                    binding.ivCover,168,168)
            }
        }

        userList?.let { us ->
            val totalCount = us.size
            // The plural string receives the count; a single recipient, or an empty list, uses the
            // singular string.
            val hint = if (totalCount>1) {
                TranslateResource.getStringResources("live_share_topic",totalCount)
            } else {
                TranslateResource.getStringResources("live_share_topic_one")
            }
            // With 3 users, if the hint contains "3" at index 10, the span covers 10 to 11.
            // indexOf takes the first match, and if the translated text holds no number, no colour
            // is applied.
            val location = hint.indexOf("$totalCount")
            val spanned = SpannableString(hint)
            if (location>-1){
                spanned.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), location, location + "$totalCount".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvShareHint.text = spanned
            // Both views get the same translated intro, since only one of them is visible for a
            // given source.
            binding.tvNickName.text = TranslateResource.getStringResources(shareInfo?.shareIntro?:"")
            binding.tvShareIntro.text = TranslateResource.getStringResources(shareInfo?.shareIntro?:"")
        }
    }


    /**
     * Gives a 287 dp centred dialog that is cancelled by a touch outside it.
     */
    override fun setDialogWidth(): Int {
        return getDp(287)
    }

    override fun isBottomShow(): Boolean {
        return false
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    fun setSendClickListener(sendClickListener: (() -> Unit)?) {
        this.sendClickListener = sendClickListener
    }

    fun getSendClickListener(): (() -> Unit)? {
        return sendClickListener
    }

    private fun doSend(){
        // Runs first, so the dialog closes even when one of the early returns below sends nothing.
        dismissAllowingStateLoss()
        if (userList==null)
            return
        val extra = shareInfo?.extra ?: return
        when(from){
            "topic" -> {
                // A mismatched extra type returns silently, so neither the callback nor the toast
                // runs.
                val info = extra as? DynamicShareInfo ?: return
                CommonApp.iBridgeListener?.shareTopicMessage(userList!!,binding.tvComment.text.toString(),info)
            }
            "dynamic" -> {
                val info = extra as? DynamicShareInfo ?: return
                CommonApp.iBridgeListener?.shareDynamicMessage(userList!!,binding.tvComment.text.toString(),info)
            }
            "video-activity" -> {
                val info = extra as? VideoActivityShareInfo ?: return
                CommonApp.iBridgeListener?.shareVideoActivityMessage(userList!!,binding.tvComment.text.toString(),info)
            }
        }

        // Reached whenever userList and extra are non-null and no cast failed, including when from
        // matches no branch or the bridge listener is null.
        sendClickListener?.invoke()
        ToastUtils.showToast(TranslateResource.getStringResources("sharefriend_success"))
    }

    companion object{
        @JvmStatic
        fun newInstance(userList: List<UserInfo>,shareInfo : ShareInfo) : ShareDynamicWithFriendConfirmDialog{
            val dialog = ShareDynamicWithFriendConfirmDialog()
            dialog.arguments = Bundle().also { b ->
                b.putSerializable("userList",userList as Serializable)
                b.putSerializable("shareInfo",shareInfo)
            }

            return dialog
        }
    }
}
