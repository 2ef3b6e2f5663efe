package com.mivotec.chat.livewidget.dialog

import android.os.Build
import android.view.View
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.AnimatorUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.TranslateResource
import com.model.LiveProgress
import com.model.WealthProgress
import kotlin.math.roundToInt

class UserCardDialogFragment :
    BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {

    private var uidUserCard: String? = null
    private var groupId: String? = null
    /**
     * Chooses the icon and flips after each muteChat callback.
     */
    private var isShutUp = false

    /**
     * 屏蔽多人pk对标视频
     */
    private fun operateMultiPKShieldVideo() {
        uidUserCard?.let { uid ->
            val app = LiveWidgetApp
            // An escaped host is left untouched and its shield flag keeps its old value.
            if (app.liveWidgetBridge?.isAnchorMultiPkEscaped(uid) == true) {
                ToastUtils.showToast(TranslateResource.getStringResources("other_party_has_run"))
                return
            }
            // A null bridge counts as not hidden, so the first tap hides the video.
            val hidden = app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) ?: false
            if (hidden) {
                app.liveWidgetBridge?.showMultiPKHostVideo(uid, true)
                app.liveWidgetBridge?.setShieldMultiPkHostVideo(uid, false)
            } else {
                app.liveWidgetBridge?.showMultiPKHostVideo(uid, false)
                app.liveWidgetBridge?.setShieldMultiPkHostVideo(uid, true)
            }
        }
    }

    private fun operateMultiShieldVideoAndAudio() {
        uidUserCard?.let { uid ->
            val app = LiveWidgetApp
            if (app.liveWidgetBridge?.getShieldMultiPkHostAudio(uid) == true
                && app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) == true
            ) {
                // Both shielded: toggle both. Only one shielded: toggle just the other. Neither,
                // or the bridge is null: toggle both.
                operateMultiPKShieldVideo()
                operateMultiPKShieldAudio()
            } else if (app.liveWidgetBridge?.getShieldMultiPkHostAudio(uid) == true
                && app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) == false
            ) {
                operateMultiPKShieldVideo()
            } else if (app.liveWidgetBridge?.getShieldMultiPkHostVideo(uid) == true
                && app.liveWidgetBridge?.getShieldMultiPkHostAudio(uid) == false
            ) {
                operateMultiPKShieldAudio()
            } else {
                operateMultiPKShieldVideo()
                operateMultiPKShieldAudio()
            }
        }

    }

    private fun operateShieldAudio() {
        val app = LiveWidgetApp
        app.liveWidgetBridge?.pkInfoEntity?.let { entity ->
            if (entity.info2.escape == 1) {
                ToastUtils.showToast(TranslateResource.getStringResources("other_party_has_run"))
            } else {
                val hidden = app.liveWidgetBridge?.shieldPkHostAudio ?: false
                if (hidden) {
                    // The id must parse as an Int. If it doesn't, neither the mute nor the flag
                    // changes, so the flag keeps matching the remote mute state.
                    entity.info2.user?.id?.toIntOrNull()?.let { uid ->
                        app.liveWidgetBridge?.liveRoomService?.muteRemote(uid, false)
                        app.liveWidgetBridge?.shieldPkHostAudio = false
                    }
                } else {
                    entity.info2.user?.id?.toIntOrNull()?.let { uid ->
                        app.liveWidgetBridge?.liveRoomService?.muteRemote(uid, true)
                        app.liveWidgetBridge?.shieldPkHostAudio = true
                    }
                }
            }
        }
    }

    private fun operateShieldVideo() {
        val app = LiveWidgetApp
        app.liveWidgetBridge?.pkInfoEntity?.let { entity ->
            if (entity.info2.escape == 1) {
                ToastUtils.showToast(TranslateResource.getStringResources("other_party_has_run"))
            } else {
                val hidden = app.liveWidgetBridge?.shieldPkHostVideo ?: false
                if (hidden) {
                    app.liveWidgetBridge?.showPKHostVideo(true)
                    app.liveWidgetBridge?.shieldPkHostVideo = false
                } else {
                    app.liveWidgetBridge?.showPKHostVideo(false)
                    app.liveWidgetBridge?.shieldPkHostVideo = true
                }
            }
        }
    }

    private fun operateShieldVideoAndAudio() {
        val app = LiveWidgetApp
        if (app.liveWidgetBridge?.shieldPkHostAudio == true
            && app.liveWidgetBridge?.shieldPkHostVideo == true
        ) {
            // Both shielded: both get toggled off. Otherwise only the unshielded ones are toggled,
            // so this ends with both shielded. If the opponent escaped, each call shows its own
            // toast, so two may appear.
            operateShieldVideo()
            operateShieldAudio()
        } else if (app.liveWidgetBridge?.shieldPkHostAudio == true
            && app.liveWidgetBridge?.shieldPkHostVideo == false
        ) {
            operateShieldVideo()
        } else if (app.liveWidgetBridge?.shieldPkHostVideo == true
            && app.liveWidgetBridge?.shieldPkHostAudio == false
        ) {
            operateShieldAudio()
        } else {
            operateShieldVideo()
            operateShieldAudio()
        }
    }

    private fun requestMuteChatApi() {
        // Throws if uidUserCard is null. A missing group id is sent as an empty string.
        viewModel.muteChat(uidUserCard!!, groupId ?: "", {
            // The state and icon change only when this callback runs.
            isShutUp = !isShutUp
            // The view may be destroyed before the response arrives.
            if (bindingValue != null) {
                binding.ivMuteChat.setImageResource(
                    if (isShutUp) DrawableResources.ic_chat_mute_off else DrawableResources.ic_chat_mute_on
                )
            }
            // This may run after the state is saved. The isAdded guard plus the state-loss variant
            // avoid dismissing a detached dialog or throwing.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }, this)
    }

    private fun setLivingProgress(it: LiveProgress?) {
        if (it == null) {
            binding.clZb.visibility = View.GONE
            return
        }
        // exp is compared as text, so only the exact string "0" hides the block.
        if (it.exp == "0") {
            binding.clZb.visibility = View.GONE
            return
        }
        binding.clZb.visibility = View.VISIBLE
        // Each bind starts on the front face, whatever face was shown before.
        binding.clZbPositive.visibility = View.VISIBLE
        binding.clZbProgress.visibility = View.GONE
        binding.tvLiveLevelName.text = TranslateResource.getStringResources("livestream_level")
        binding.tvLiveLevelValue.typeface = FontsUtil.DDINExpBold
        binding.tvLiveLevelValue.text = it.level.toString()
        binding.tvZbCurrentProgressName.text =
            TranslateResource.getStringResources("current_progress")
        binding.tvZbCurrentProgressValue.typeface = FontsUtil.DDINExpBold
        binding.tvZbCurrentProgressValue.text = "${it.next_ratio}%"
        binding.clZbPositive.setBackgroundResource(ImageRes.getLiveBg(it.level))
        binding.clZbProgress.onClick { _ ->
            AnimatorUtil.flip(binding.clZbProgress, binding.clZbPositive, 1000, 0) {
                if (bindingValue != null) {
                    // Resetting to 0 makes the next flip to the progress face animate from empty.
                    binding.progressBarZb.progress = 0
                }
            }
        }
        binding.clZbPositive.onClick { _ ->
            AnimatorUtil.flip(binding.clZbPositive, binding.clZbProgress, 1000, 0) {
                if (bindingValue != null) {
                    // The animated setProgress(Int, Boolean) overload exists only from API 24.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        // next_ratio is rounded, e.g. "42.6" gives 43.
                        binding.progressBarZb.setProgress(it.next_ratio.toFloat().roundToInt(), true)
                    else
                        binding.progressBarZb.setProgress(it.next_ratio.toFloat().roundToInt())
                }
            }
        }

    }

    private fun setLuckyProgress(it: WealthProgress?) {
        // A null or level 0 or lower hides the section. A non-null value with level 0 still fills
        // the views below while they stay hidden.
        binding.luckyLevelLayout.visibility =
            if (it != null && it.level > 0) View.VISIBLE else View.GONE
        if (it == null) {
            return
        }
        binding.luckyPositive.visibility = View.VISIBLE
        binding.luckyProgress.visibility = View.GONE
        binding.tvLuckyLevelName.text = TranslateResource.getStringResources("lucky_level")
        binding.tvLuckyLevelValue.typeface = FontsUtil.DDINExpBold
        binding.tvLuckyLevelValue.text = it.level.toString()
        binding.tvLuckyProgressName.text =
            TranslateResource.getStringResources("current_progress")
        binding.tvLuckyProgressValue.typeface = FontsUtil.DDINExpBold
        binding.tvLuckyProgressValue.text = "${it.next_ratio}%"
        binding.luckyPositive.setBackgroundResource(ImageRes.getLuckyBg(it.level))
        binding.luckyProgress.onClick {
            AnimatorUtil.flip(binding.luckyProgress, binding.luckyPositive, 1000, 0) {

            }
        }
        binding.luckyPositive.onClick {
            AnimatorUtil.flip(binding.luckyPositive, binding.luckyProgress, 1000, 0) {

            }
        }

    }
}
