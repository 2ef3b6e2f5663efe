/*
 * Shows a centred lucky pool win notice built from a JSON message. The companion show passes the
 * message through fragment arguments, and initView parses it, picks the background and spacing for
 * the viewer's own win or another user's, then loads the avatar and translated text.
 */
package com.torvalia.gift.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.databinding.GiftDialogLuckyWinBinding
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.getDp
import org.json.JSONObject

class LuckyWinDialog : BaseGiftFragmentDialog<GiftDialogLuckyWinBinding>() {
    companion object {
        private const val MSG = "msg"

        fun show(any: Any, msg: String) {
            LuckyWinDialog().run {
                // Arguments are set before show so initView can read the message; any is handed
                // straight to the base show.
                arguments = bundleOf(MSG to msg)
                show(any)
            }
        }
    }

    override fun initListener() {
        binding.tvClose.clickEvent {
            dismiss()
        }
    }

    override fun initView() {
        binding.tvClose.text =
            GiftProvider.bridge.translate("text_i_know")
        // Without a message the dialog still shows, with only the close label set.
        val msg = arguments?.getString(MSG) ?: return
        // Any JSON or lookup error ends this block silently, so views changed before the failure
        // keep their new values.
        kotlin.runCatching {
            val jsonObject = JSONObject(msg)
            val data = jsonObject.optJSONObject("data")
            val isMine = data?.optString("uid") == GiftProvider.bridge.userId
            val avatar = data?.optString("user_avatar") ?: ""
            if (isMine) {
                binding.ivBg.setImageResource(R.drawable.gift_lucky_bg_win_high1)
                binding.ivAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = getDp(135)
                }
            } else {
                // For another user's win the avatar sits higher and the extra tip line is shown.
                binding.ivBg.setImageResource(R.drawable.gift_lucky_bg_win_high2)
                binding.ivAvatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = getDp(100)
                }
                binding.tvTxt1.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = getDp(27)
                }
                binding.tvTxt2.text = GiftProvider.bridge.translate("lucky_pool_big_other_reward_tips")
                binding.tvTxt2.isVisible = true
            }
            GiftProvider.bridge.displayAvatar(binding.root, avatar, binding.ivAvatar)
            // The full raw message, not only its data object, goes to msgTranslate.
            binding.tvTxt1.text = GiftProvider.bridge.msgTranslate(msg, R.color.white)
        }
    }

    override fun dialogAnim(): Int {
        return R.style.GiftAnimCenter
    }

    override fun dialogGravity(): Int {
        return Gravity.CENTER
    }

    override fun dialogHMargin(): Int {
        return getDp(45)
    }
}
