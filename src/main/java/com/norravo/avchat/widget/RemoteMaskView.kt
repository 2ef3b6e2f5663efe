/*
 * Covers the remote video area with a placeholder image and caption when the remote picture should
 * not be seen. The avChatKanTaLiveData flag and the chat-in model both go into updateRemote, which
 * sets visibility and picks a MaskStatus. The zoom flag only resizes the placeholder and toggles
 * the caption. Observers follow the host activity's lifecycle from attach to detach.
 */
package com.norravo.avchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.ChatInModel
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R
import com.norravo.avchat.databinding.MaskViewLayoutBinding

/**
 * 遮罩View
 */
class RemoteMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * setStatus maps each value to one translated caption and one drawable, and LOCAL_OFF and
     * REMOTE_OFF share the camera drawable.
     */
    enum class MaskStatus {
        LOCAL_OFF,
        LOCAL_OFF_REMOTE,
        REMOTE_OFF,
        REMOTE_ERROR,
    }

    private val binding = MaskViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A false flag passes null, but updateRemote rereads the same flag and shows LOCAL_OFF_REMOTE
     * anyway, so only a true flag makes use of the current chat-in value.
     */
    private val kanTaObserver = Observer<Boolean> {
        updateRemote(if (it) AVChatManager.chatInLiveData.value else null)
    }

    private val chatInObserver = Observer<ChatInModel?> {
        updateRemote(it)
    }

    /**
     * true gives an 84dp placeholder with the caption shown, and false gives 210dp with the
     * caption hidden. Reassigning layoutParams makes the view request a new layout.
     */
    private val remoteLayoutZoomInObserver = Observer<Boolean> {
        if (it) {
            (binding.maskViewPlaceholder.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ScreenUtil.dp2px(84)
                height = ScreenUtil.dp2px(84)
            }.let { l ->
                binding.maskViewPlaceholder.layoutParams = l
            }
            binding.maskViewText.visibility = View.VISIBLE
        } else {
            (binding.maskViewPlaceholder.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = ScreenUtil.dp2px(210)
                height = ScreenUtil.dp2px(210)
            }.let { l ->
                binding.maskViewPlaceholder.layoutParams = l
            }
            binding.maskViewText.visibility = View.GONE
        }
    }

    private fun setStatus(status: MaskStatus) {
        when (status) {
            MaskStatus.LOCAL_OFF -> {
                binding.maskViewText.text = TranslateResource.getStringResources("has_close_camera")
                binding.maskViewPlaceholder.setImageResource(R.drawable.room_camera_l)
            }
            MaskStatus.LOCAL_OFF_REMOTE -> {
                binding.maskViewText.text = TranslateResource.getStringResources("not_see_him")
                binding.maskViewPlaceholder.setImageResource(R.drawable.ic_sp_gbdf_off_l)
            }
            MaskStatus.REMOTE_OFF -> {
                binding.maskViewText.text = TranslateResource.getStringResources("he_is_close_camera")
                binding.maskViewPlaceholder.setImageResource(R.drawable.room_camera_l)
            }
            MaskStatus.REMOTE_ERROR -> {
                binding.maskViewText.text = TranslateResource.getStringResources("illegal")
                binding.maskViewPlaceholder.setImageResource(R.drawable.ic_sp_sxwg)
            }
        }
    }

    /**
     * The flag counts as on unless it is exactly false, so an unset null value takes the first
     * branch. magiskOpen == 1 is checked first, so a model with both fields at 1 shows REMOTE_OFF.
     * A null model, or one with neither field at 1, hides the mask.
     */
    private fun updateRemote(it: ChatInModel?) {
        if (AVChatManager.avChatKanTaLiveData.value != false) {
            if (it != null && it.magiskOpen == 1) {
                // 未开通
                visibility = VISIBLE
                setStatus(MaskStatus.REMOTE_OFF)
            } else if (it != null && it.toUserIsPorn == 1) {
                // 鉴黄
                visibility = VISIBLE
                setStatus(MaskStatus.REMOTE_ERROR)
            } else {
                visibility = View.GONE
            }
        } else {
            visibility = View.VISIBLE
            setStatus(MaskStatus.LOCAL_OFF_REMOTE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs before the cast below. If context is then not an AppCompatActivity, nothing is
        // observed and the mask keeps whatever state it had.
        OtherUtils.replaceViewContext(this, AVChatManager.currentActivityInstance)
        (context as? AppCompatActivity)?.let {
            AVChatManager.avChatKanTaLiveData.observe(it, kanTaObserver)
            AVChatManager.chatInLiveData.observe(it, chatInObserver)
            AVChatManager.remoteLayoutZoomInLiveData.observe(it, remoteLayoutZoomInObserver)
        }
        binding.maskViewBg.setImageResource(R.drawable.img_sp_mrbg)
    }

    /**
     * Removing here lets a later attach register the same observer objects again, possibly under
     * another activity. LiveData rejects that while they are still bound to an old owner.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AVChatManager.apply {
            avChatKanTaLiveData.removeObserver(kanTaObserver)
            chatInLiveData.removeObserver(chatInObserver)
            remoteLayoutZoomInLiveData.removeObserver(remoteLayoutZoomInObserver)
        }
    }
}
