/*
 * Shows a full-width, fixed-height bottom dialog with a styled title above an embedded user list
 * fragment. The base class reads the overridden settings to size, place and animate the dialog;
 * initView then styles the title, adds the list into the container only when it is absent, and
 * wires the back button to dismiss.
 */
package com.mivotec.chat.livewidget.dialog

import android.graphics.Paint
import androidx.fragment.app.FragmentManager
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.DialogMultiPkInitiateInviteBinding
import com.mivotec.chat.livewidget.view.pk.MultiUserListFragment
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

/**
 * 多人PK发起邀请的底部对话框，展示可邀请的用户列表
 */
class MultiPkInitiateInviteDialog : BaseBindingDialogFragment<DialogMultiPkInitiateInviteBinding>() {

    override fun touchOutCancel(): Boolean = true

    override fun getBackgroundTransparency(): Float = 0f

    override fun isBottomShow(): Boolean = true

    override fun getAnimationStyle(): Int = StyleIds.DialogBottomStyle

    /**
     * Height is fixed at 468 dp converted to pixels, while width spans the whole screen.
     */
    override fun setDialogHeight(): Int = 468.getDp()

    override fun setDialogWidth(): Int = ScreenUtil.screenWidth

    override fun initView() {
        binding.tvTitle.let {
            // A stroke width with FILL_AND_STROKE thickens the title glyphs, giving a bold look
            // without a bold typeface.
            it.paint.setStrokeWidth(0.76f)
            it.paint.setStyle(Paint.Style.FILL_AND_STROKE)
            it.text = TranslateResource.getStringResources("pk_friend_invite")
        }
        // Allowing state loss keeps the add from throwing if the state has already been saved; the
        // list fragment may then be missing on restore, in which case it is added again here.
        if (childFragmentManager.findFragmentById(ViewIds.pkContainerView) == null) {
            childFragmentManager.beginTransaction()
                .add(ViewIds.pkContainerView, MultiUserListFragment.newInstance(5))
                .commitAllowingStateLoss()
        }

        binding.ivBack.onClick {
            // Skips dismissal once the dialog is detached, so a late click does nothing.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The class's canonical name serves as the fragment tag.
            MultiPkInitiateInviteDialog().show(fragmentManager, MultiPkInitiateInviteDialog::class.java.canonicalName)
        }
    }
}
