/*
 * Bottom dialog that shows a user's withdrawable income and offers three actions: go live, open a
 * task page, or open a withdrawal page. Callers should open it with show(activity, value), which
 * stores the amount before displaying; onViewCreated then writes it into tvWithdrawalCoin. The
 * binding is created in getRootView and used by initView and onViewCreated. The task and
 * withdrawal buttons look up their web links by name in the current system skin model.
 */
package com.renmeza.Rhythm.ui.live.widget.income

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseDialogFragment
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.model.SystemSkinModel
import com.renmeza.Rhythm.databinding.DialogUserIncomeDialogBinding
import com.renmeza.im.base.extension.clickEvent

class UserIncomeDetailDialog : BaseDialogFragment() {
    private lateinit var binding: DialogUserIncomeDialogBinding

    /**
     * Filled by show and copied into tvWithdrawalCoin in onViewCreated; it stays empty if the
     * dialog is shown any other way.
     */
    private var withdrawalValue: String = ""

    // Looks the link up in each of the mime page lists in turn
    private fun getLink(type:String): String {
        // A missing level of the skin model (no skin value yet, no pages, no mime) yields "",
        // which callers treat as no link.
        val skin = (SystemSkinHelper.systemSkinModeLiveData.value ?: return "")
        val pages = skin.pages ?: return ""
        val list = pages.mime ?: return ""
        // Earlier lists win: if "withdraw" appears in both list and list2, the link from list is
        // used. An entry whose link is empty counts as not found, so the search goes on to the
        // next list.
        var link = getLink(type, list.list)
        if (link.isNotEmpty()) return link
        link = getLink(type, list.list1)
        if (link.isNotEmpty()) return link
        link = getLink(type, list.list2)
        if (link.isNotEmpty()) return link
        link = getLink(type, list.list3)
        if (link.isNotEmpty()) return link
        return ""
    }

    override fun getRootView(): View {
        binding = DialogUserIncomeDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.ivToLive.clickEvent {
            // The bridge is nullable, so the tap does nothing when no live bridge is set.
            CommonApp.liveBridge?.starAndCheckToLive(activity) {}
        }

        binding.ivToTask.clickEvent {
            val link = getLink("global_task")
            if (link.isNotEmpty()) {
                // In a live activity the half-screen task page opens unless the top shown URL
                // already contains the task link, so the same page is not stacked on itself;
                // elsewhere the full link opens.
                if (CommonApp.liveBridge?.isLiveActivity()==true) {
                    if (ActivityList.getTopShowingUrl()?.contains(link)!=true) H5.taskHalf()
                } else {
                    H5.url(link)
                }
            }
            // Dismisses on every tap, even when no link was found.
            dismiss()
        }

        binding.tvWithdrawal.clickEvent {
            val link = getLink("withdraw")
            if (link.isNotEmpty()) {
                H5.url(link)
            }
            dismiss()
        }

        binding.tvTitle.text = TranslateResource.getStringResources("urrent_income")
        binding.tvWithdrawalHint.text = TranslateResource.getStringResources("allow_withdrawal")
        binding.tvWithdrawalHint.typeface = FontsUtil.getDDINExpRegular()

        binding.tvWithdrawal.text = TranslateResource.getStringResources("go_withdrawal")
        binding.tvGetIncomeHint.text = TranslateResource.getStringResources("quickly_gain_income")
        binding.tvToLive.text = TranslateResource.getStringResources("vichat_goLive")
        binding.tvToTask.text = TranslateResource.getStringResources("do_tasks")

        binding.tvWithdrawalCoin.typeface = FontsUtil.getDDINExpBold()

        binding.ivToLive.drawable.setAutoMirrored(true)
        binding.ivToTask.drawable.setAutoMirrored(true)
        binding.ivToLiveIcon.drawable.setAutoMirrored(true)
        binding.ivToTaskIcon.drawable.setAutoMirrored(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvWithdrawalCoin.text = withdrawalValue
    }

    @SuppressLint("SetTextI18n")
    fun show(activity: FragmentActivity,withdrawalValue:String) {
        this.withdrawalValue = withdrawalValue
        super.showContext(activity)
    }

    // Returns the link of the first entry named type, or "" when there is none
    private fun getLink(type: String, linkList: List<SystemSkinModel.TopBar>?): String {
        if (linkList != null && linkList.isNotEmpty()) {
            for (it in linkList) {
                if (it.name == type) {
                    // The first entry with a matching name ends the search even when its action,
                    // params or link is null, giving "".
                    return it.action?.params?.link ?: ""
                }
            }
        }
        return ""
    }

    override fun setDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun touchOutCancel(): Boolean = true

    override fun isBottomShow(): Boolean = true

}
