/*
 * Shows another user's gift wall in a bottom dialog. show() puts uid and nickName into the
 * arguments, and initView titles the sheet with the nickname and embeds a gift-list fragment for
 * that uid, obtained from CommonApp.iBridgeListener.
 */
package com.mivotec.chat.livewidget.dialog

import android.graphics.Paint
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.DialogGiftWallBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp

class GiftWallDialog : BaseBindingDialogFragment<DialogGiftWallBinding>() {
    companion object {
        /**
         * 显示礼物墙dialog
         */
        fun show(fragmentManager: FragmentManager, uid: String, nickName: String) {
            val fragment = GiftWallDialog()
            fragment.arguments = bundleOf(
                "uid" to uid,
                "nickName" to nickName
            )
            fragment.show(fragmentManager, GiftWallDialog::class.java.canonicalName)
        }
    }

    /**
     * Makes the text look semi-bold by filling each glyph and also stroking its outline with a
     * 0.76 px line.
     */
    private fun medium(textView: TextView) {
        textView.paint?.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = .76f
        }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.DialogBottomStyle
    }

    override fun initView() {
        // Missing arguments fall back to empty strings, so the title and the gift-list lookup
        // still run.
        val uid = arguments?.getString("uid") ?: ""
        val nickName = arguments?.getString("nickName") ?: ""
        binding.tvName.text = TranslateResource.getStringResources("gift_wall_his", nickName)
        medium(binding.tvName)
        binding.ivBack.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }


        // If the listener is unset or returns no fragment, nothing is added and containerView
        // stays empty. commitAllowingStateLoss lets the commit go through even after the host's
        // state has been saved.
        CommonApp.iBridgeListener?.getUserInformationGiftListFragment(uid)
            ?.let {
                childFragmentManager.beginTransaction().apply {
                    add(ViewIds.containerView, it)
                    commitAllowingStateLoss()
                }
            }
    }

    override fun setDialogHeight(): Int {
        // Fixed height of 468 dp, while the width below spans the full screen width in pixels.
        return getDp(468)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth
    }

    override fun getBackgroundTransparency(): Float {
        return 0f
    }

    override fun isBottomShow(): Boolean {
        return true
    }
}
