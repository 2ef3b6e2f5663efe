/*
 * Lists VIP privilege settings with a switch per row and routes each switch click by the user's
 * VIP level. Observers are registered once in onCreate, while onResume reloads both the settings
 * list and the VIP level each time the screen returns to the foreground. A click either retries
 * the level fetch, opens an upgrade prompt, or sends the change to the view model, which reports
 * the row position back through settingSwitchSuccessLiveData so only that switch is flipped.
 */
package com.renmeza.Rhythm.ui.mine.vip.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.VipPrivilegeSettingInfo
import com.renmeza.Rhythm.databinding.ActivityVipPrivilegeSettingBinding
import com.renmeza.Rhythm.ui.mine.vip.VipGuardActivity
import com.renmeza.Rhythm.ui.mine.vip.base.QuickTransparentActivity

class VipPrivilegeSettingActivity : QuickTransparentActivity() {
    private val myBinding: ActivityVipPrivilegeSettingBinding by lazy {
        ActivityVipPrivilegeSettingBinding.inflate(layoutInflater)
    }

    private var selectDialog: SelectDialog? = null

    /**
     * Receives the row position, the requested switch state and the row's item. While the user's
     * level is still unknown, the click is dropped and the level is fetched again; an item whose
     * vip_level exceeds the user's, such as 3 against 2, gets the upgrade prompt instead of a
     * request.
     */
    private var clickListener = { position: Int, toOpen: Int, level: VipPrivilegeSettingInfo.VipPrivilegeSettingItem ->
        if (viewModel.vipLevel == null) {
            //尝试重新获取
            viewModel.fetchVipLevel()
        } else {
            if (level.vip_level > viewModel.vipLevel!!) {
                showVipPrivilegeDialog(level)
            } else {
                PopLoading.show(this)
                // The position travels with the request so that the success event can name the row
                // to toggle.
                viewModel.setting(level.setting_key, toOpen, position)
            }
        }
    }

    private val adapter: VipPrivilegeSettingAdapter by lazy {
        VipPrivilegeSettingAdapter(clickListener)
    }

    private val viewModel by viewModels<VipPrivilegeSettingViewModel>()

    override val contentView: View
        get() = myBinding.root

    override fun initView() {
        super.initView()
        // Moves the title down by the status bar height when the window draws under the status
        // bar.
        if (fullScreen()) {
            val lp = myBinding.activityTitle.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = ScreenUtil.getStatusBarHeight()
        }
        PressEffectUtil.addPressEffect(myBinding.backButton)
        myBinding.backButton.setOnClickListener {
            finish()
        }
        myBinding.activityTitle.text =
            TranslateResource.getStringResources("privilege_settings")
        myBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        myBinding.recyclerView.adapter = adapter
    }

    private fun dataObserve() {
        viewModel.settingLiveData.observe(this) { data ->
            adapter.data.clear()
            adapter.data.addAll(data)
            adapter.notifyDataSetChanged()
        }
        viewModel.settingSwitchSuccessLiveData.observe(this) { position ->
            adapter.changeSwitch(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataObserve()
    }

    override fun onResume() {
        super.onResume()
        // Both calls repeat on each resume, so a level gained on the VIP page is picked up when
        // the user comes back.
        viewModel.getSettings()
        viewModel.fetchVipLevel()
    }


    private fun showVipPrivilegeDialog(level: VipPrivilegeSettingInfo.VipPrivilegeSettingItem) {

        // The dialog is built once and reused; its message and listener are replaced on every call
        // so they reflect the item just clicked.
        if (selectDialog == null) {
            selectDialog = SelectDialog.Builder(this@VipPrivilegeSettingActivity)
                .setPositiveButtonText(
                    TranslateResource.getStringResources("get_vip")
                )
                .setNegativeButtonText(
                    TranslateResource.getStringResources("cancel")
                )
                .build()
        }
        val message = when (level.vip_level) {
            // Level 2 items name super VIP; every other level falls through to the diamond
            // message.
            2 -> {
                TranslateResource.getStringResources("only_super_vip_can_enjoy_this_privilege")
            }

            else -> {
                TranslateResource.getStringResources("only_diamond_vip_can_enjoy_this_privilege")
            }

        }
        selectDialog?.apply {
            setMessage(message)
            setListener { result, id ->
                if (result == 0) {
                    //跳转会员页
                    finish()
                    // Converts the item's level to the argument for VipGuardActivity.toVip: 2
                    // gives 1, 3 gives 2, anything else gives 0.
                    val vipType = when (level.vip_level) {
                        2 -> 1
                        3 -> 2
                        else -> 0
                    }
                    VipGuardActivity.toVip(this@VipPrivilegeSettingActivity, vipType)
                }
            }
        }?.show()
    }

    companion object {
        fun jump(context: Context,dialogHeight:Int = 0) {
            val intent = QuickTransparentActivity.buildBaseIntent(dialogHeight)
            intent.setClass(context, VipPrivilegeSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
