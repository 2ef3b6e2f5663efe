package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.InputRoomDialogActivity
import com.mivotec.chat.livewidget.databinding.FragmentDialogUserCardBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.AnimatorUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.Attrs
import com.model.UserInfo
import com.model.WealthProgress
import kotlin.math.roundToInt
import org.libpag.PAGFile

@SuppressLint("SetTextI18n")
class UserCardDialogFragment : BaseBindingDialogFragment<FragmentDialogUserCardBinding>() {
    private val viewModel: UserCardViewModel by viewModels()

    private fun setMuted(mute: Boolean) {
        // Does nothing when no user is loaded; 1 marks muted, 0 unmuted.
        viewModel.userInfo?.shut_up_state = if (mute) 1 else 0
    }

    private fun setWealthProgress(progress: WealthProgress?) {
        // A null progress leaves the wealth views untouched and registers no flip handlers.
        if (progress != null) {
            binding.clCfPositive.visibility = View.VISIBLE
            // The front face shows first; the progress face only appears through the flip.
            binding.clCfProgress.visibility = View.GONE
            binding.tvWealthLevelName.text = TranslateResource.getStringResources("wealth_level")
            binding.tvWealthLevelValue.apply {
                typeface = FontsUtil.getDDINExpBold()
                text = progress.level.toString()
            }
            binding.tvCfCurrentProgressName.text =
                TranslateResource.getStringResources("current_progress")

            binding.tvCfCurrentProgressValue.apply {
                typeface = FontsUtil.getDDINExpBold()
                text = "${progress.next_ratio}%"
            }

            binding.clCfPositive.setBackgroundResource(ImageRes.getWealthBg(progress.level))

            binding.clCfProgress.onClick {

                AnimatorUtil.flip(binding.clCfProgress, binding.clCfPositive, 1000L, 0) {
                    // The view may already be destroyed when the animation ends
                    if (bindingValue == null) return@flip
                    // Resetting to zero when the card flips back makes the next flip to the
                    // progress side animate up from empty again.
                    binding.progressBarCf.progress = 0
                }
            }

            binding.clCfPositive.onClick {

                AnimatorUtil.flip(binding.clCfPositive, binding.clCfProgress, 1000L, 0) {
                    // Same guard as above: the flip can finish after the view is gone.
                    if (bindingValue == null) return@flip
                    // next_ratio is percentage text, so it is parsed and rounded before reaching
                    // the bar, e.g. "37.6" becomes 38; text that is not a number makes toFloat
                    // throw.
                    val p = progress.next_ratio.toFloat().roundToInt()
                    // The animated setProgress(int, boolean) overload exists only from API 24;
                    // older devices jump straight to the value.
                    if (Build.VERSION.SDK_INT >= 24) {
                        binding.progressBarCf.setProgress(p, true)
                    } else {
                        binding.progressBarCf.progress = p
                    }
                }
            }
        }
    }

    private fun setLuckyProgress(progress: WealthProgress) {
        binding.luckyProgress.visibility = View.VISIBLE
        binding.luckyProgressBar.visibility = View.GONE
        binding.tvLuckyProgressName.text = TranslateResource.getStringResources("current_progress")

        // Shows the ratio text as received, with no rounding, unlike the bar.
        binding.tvLuckyProgressValue.text = progress.next_ratio + "%"

        binding.luckyProgress.onClick {
            AnimatorUtil.flip(
                binding.luckyProgress,
                binding.luckyPositive,
                1000L,
                0
            ) {
                if (bindingValue == null) return@flip
                binding.luckyProgressBar.progress = 0
            }
        }

        binding.luckyPositive.onClick {

            AnimatorUtil.flip(
                binding.luckyPositive,
                binding.luckyProgress,
                1000L,
                0
            ) {
                if (bindingValue == null) return@flip
                val p = progress.next_ratio.toFloat().roundToInt()
                if (Build.VERSION.SDK_INT >= 24) {
                    binding.luckyProgressBar.setProgress(p, true)
                } else {
                    binding.luckyProgressBar.progress = p
                }
            }
        }
    }

    private fun setupJoinAgentText(showText: Boolean, uid: String) {
        if (showText) {
            binding.tvJoinAgent.apply {
                text = TranslateResource.getStringResources("join_mcn")
                setVisible()
                onClick {
                    showJoinAgentDialog(uid)
                }
            }
        } else {
            // Hidden rather than left empty, so no stale click handler stays reachable.
            binding.tvJoinAgent.setGone()
        }
    }

    private fun showInputWindow(uid: String, nick_name: String) {
        val intent = Intent(activity, InputRoomDialogActivity::class.java)
        intent.putExtra("av_chat", false).putExtra("uid", uid).putExtra("name", nick_name)
            .putExtra("fly_type", -1)
        startActivity(intent)
    }

    private fun showJoinAgentDialog(uid: String) {
        context?.let {
            SelectDialog.Builder(it)
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .setMessage(TranslateResource.getStringResources("host_check_agent_id"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setCancelable(true)
                .setListener { which, isCancel ->
                    if (which == 0) {
                        // Only the choice with which == 0 activates the agent and closes the card;
                        // any other choice leaves it open.
                        viewModel.activateAgent(uid)
                        dismiss()
                    }
                }.build().show()
        }

    }

    private fun showVipStyle(userInfo: UserInfo) {
        // Missing VIP data counts as level 0; levels 0 and 1 get no VIP styling at all.
        val level = userInfo.vipData?.level?.toIntFix() ?: 0
        if (level > 1) {
            val resId: Int
            val topMargin: Int
            val bgPath: String
            when (level) {
                2 -> {
                    resId = DrawableResources.img_usercard_top_vip
                    topMargin = ScreenUtil.dp2px(16)
                    bgPath = "assets/vip/bg2.png"
                }
                3 -> {
                    resId = DrawableResources.img_usercard_top_diamond
                    topMargin = ScreenUtil.dp2px(16)
                    bgPath = "assets/vip/bg1.png"
                }
                else -> {
                    // Every level above 3 shares the top-tier artwork and the larger top margin.
                    resId = DrawableResources.img_usercard_top_svip
                    topMargin = ScreenUtil.dp2px(18.5f)
                    bgPath = "assets/vip/bg3.png"
                }
            }
            // The static VIP images replace both PAG views, so the animated top and background are
            // hidden.
            binding.pvImgUsercardTop.visibility = View.GONE
            binding.ivImgUsercardTop.visibility = View.VISIBLE

            binding.ivImgUsercard.visibility = View.VISIBLE
            binding.pvImageBgUsercard.visibility = View.GONE

            (binding.ivImgUsercardTop.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pin the badge to the parent top and drop the bottomToTop constraint so the
                // margin is measured from the card's top edge; reassigning layoutParams makes the
                // change take effect.
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
                this.topMargin = topMargin
                binding.ivImgUsercardTop.layoutParams = this
            }

            binding.ivImgUsercardTop.setImageResource(resId)
            ImageLoader.displayImage(this, bgPath, binding.ivImgUsercard, false)
        } else {
            binding.pvImgUsercardTop.visibility = View.GONE
            binding.ivImgUsercardTop.visibility = View.GONE
            binding.ivImgUsercard.visibility = View.GONE
            binding.pvImageBgUsercard.visibility = View.GONE
        }
    }

    private fun userCardBackground(attrs: Attrs) {
        if (!attrs.background.isNullOrEmpty()) {
            binding.ivImgUsercard.visibility = View.VISIBLE

            val avatar = attrs.background ?: ""

            ImageLoader.displayImage(this, avatar, binding.ivImgUsercard, false)
        } else {
            binding.ivImgUsercard.visibility = View.GONE
        }
    }

    private fun userCardBgPag(attrs: Attrs) {
        // RTL layouts get their own mirrored animation.
        val pagPlayer = if (OtherUtils.isRtl()) attrs.imageBgPagRtl else attrs.imageBgPag
        if (!pagPlayer.isNullOrEmpty()) {
            binding.pvImageBgUsercard.visibility = View.VISIBLE
            // The download is tied to the view lifecycle, and the callback still checks the
            // binding because the file can arrive after the view is destroyed.
            OtherUtils.loadFile(viewLifecycleOwner, pagPlayer) { isLoaded, file ->
                if (isLoaded && file != null && file.exists() && bindingValue != null) {
                    binding.pvImageBgUsercard.scaleMode = 0
                    binding.pvImageBgUsercard.composition = PAGFile.Load(file.absolutePath)
                    // Start from the beginning; a negative repeat count makes the PAG view loop
                    // indefinitely.
                    binding.pvImageBgUsercard.setProgress(0.0)
                    binding.pvImageBgUsercard.setRepeatCount(-1)
                    binding.pvImageBgUsercard.play()
                }
            }
        } else {
            binding.pvImageBgUsercard.visibility = View.GONE
        }
    }

}
