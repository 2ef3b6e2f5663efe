/*
 * Shows a bottom sheet for an anonymous live-room participant. newInstance stores a uid and an
 * Anonymity in the fragment arguments. onViewCreated reads them back to fill the avatar and
 * nickname and to wire the report label. The overrides make the dialog full width and 268dp high,
 * and it closes on an outside touch.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.mivotec.chat.livewidget.R
import com.mivotec.chat.livewidget.databinding.FragmentDialogAnonymityBinding
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.model.Anonymity

class AnonymityDialogFragment : BaseBindingDialogFragment<FragmentDialogAnonymityBinding>() {
    /**
     * Both fields stay null until onViewCreated reads the arguments. If arguments are absent, the
     * avatar, nickname and report wiring are all skipped.
     */
    private var anonymity: Anonymity? = null
    private var uidUserCard: String? = null

    override fun initView() {
        binding.tvReport.text = TranslateResource.getStringResources("jubao")
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arguments ->
            uidUserCard = arguments.getString("uid")
            // The cast is nullable, so a missing "anonymity" key leaves the field null instead of
            // throwing.
            anonymity = arguments.getSerializable("anonymity") as Anonymity?
        }

        anonymity?.let {
            binding.ivAvatar.apply {
                ImageLoader.displayImage(this, it.avatar, this,
                    168,
                    168,
                    false
                )
            }

            // The nickname is the translated "mystery_man" string followed by nameNumber with no
            // separator. For example, nameNumber 7 appends "7".
            binding.tvNickname.text = TranslateResource.getStringResources("mystery_man") + it.nameNumber
        }

        uidUserCard?.let {uid->
            binding.tvReport.visibility = if (PreferenceManager.instance.userId.toString() == uid) View.GONE else View.VISIBLE
            binding.tvReport.onClick {
                // The query carries the reported uid and the current room id. A null liveBridge
                // puts the literal text "null" into created_in_id.
                H5.feedback("type=report&report_uid=$uidUserCard&report_type=anonymous-live&created_in=room&created_in_id=${CommonApp.liveBridge?.roomId}&isFullScreen=0&back=none&height_rate=75")
                // Allowing state loss avoids an exception if the click lands after the state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.CommonBottomDialogAnim
    }

    override fun setDialogHeight(): Int {
        return 268.getDp()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setTheme(): Int {
        return R.style.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun setDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(uid: String, anonymity: Anonymity)=
            AnonymityDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putSerializable("anonymity", anonymity)
                }
            }
    }
}
