package com.renmeza.Rhythm.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.belviria.CommonApp
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.utils.AssetsPreLoader
import com.belviria.common.utils.LocationUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.MainTabBean
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.ActivityMainBinding
import com.renmeza.Rhythm.databinding.LayoutGuideDynamicVideoBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.avchat.AvChatFragment
import com.renmeza.Rhythm.ui.dynamic.PRhDynamicAndMessageFragment
import com.renmeza.Rhythm.ui.live.PRhLiveFragment
import com.renmeza.Rhythm.ui.mine.PRhMineFragment
import com.renmeza.Rhythm.ui.start.PRhStartActivity
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.bindAdapter
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.extension.fragment
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate
import kotlinx.coroutines.launch

/**
 * 首页：直播、速配、动态和消息、我的 四个 tab。
 * 打开时的 tab 由 intent 的 "tab" 决定(见 [tabIndex])，推送带来的 identify/notification_action 交给
 * CommonApp.iBridgeListener.notifyActionHandle 处理。
 */
class PRhMainActivity : PRhBaseNewActivity(), MainPageEvent {

    private val binding by PRhActivityViewBindingDelegate(this, ActivityMainBinding::class.java)
    private val viewModel by viewModels<PRhMainViewModel>()

    private val tabs = listOf(
        MainTabBean(TAB_LIVE, R.drawable.nav_icon_live_select, R.drawable.nav_icon_live_normal),
        MainTabBean(TAB_AVCHAT, R.drawable.nav_icon_avchat_select, R.drawable.nav_icon_avchat_normal),
        MainTabBean(TAB_DYNAMIC, R.drawable.nav_icon_dynamic_select, R.drawable.nav_icon_dynamic_normal),
        MainTabBean(TAB_ME, R.drawable.nav_icon_mine_select, R.drawable.nav_icon_mine_normal)
    )

    override fun getLayoutView(): View = binding.root

    override fun initView() {
        // 换肤：下发了图标的 tab 用下发的图标
        AssetsPreLoader.skinPath?.takeIf { AssetsPreLoader.skinOpen }?.let { skin ->
            tabs.forEach {
                it.setSkin(
                    when (it.key) {
                        TAB_LIVE -> skin.live
                        TAB_AVCHAT -> skin.index
                        TAB_DYNAMIC -> skin.dynamic
                        else -> skin.my
                    }
                )
            }
        }
        binding.viewPager.bindAdapter(this, tabs) {
            when (it.key) {
                TAB_LIVE -> PRhLiveFragment()
                TAB_AVCHAT -> AvChatFragment()
                TAB_DYNAMIC -> PRhDynamicAndMessageFragment()
                else -> PRhMineFragment()
            }
        }
        binding.navView.setTabs(tabs)
        binding.navView.setOnTabClickListener { index ->
            // 再次点击当前 tab：回到顶部并刷新
            if (index == binding.viewPager.currentItem) {
                binding.viewPager.fragment<MainPageEvent>(this)?.onRefreshBackTop()
            } else {
                selectTab(index)
            }
        }
        binding.ivPublish.clickEvent {
            CommonApp.iBridgeListener?.toDynamicAddActivity(this)
        }
        showDeleteChat(false)
        selectTab(tabIndex(intent.getStringExtra("tab")))
        selectPage(intent.getStringExtra("tab"))
        handleIntent(intent)
    }

    override fun initViewModel() {
        viewModel.initProvider(LoginApiProvider(this))
        lifecycleScope.launch {
            viewModel.uiEvent.collect { registerUiEvent(it) }
        }
        lifecycleScope.launch {
            viewModel.jumpToRoomFlow.collect { PRhRouteAction.launchUrl(this@PRhMainActivity, it.redirectLink) }
        }
        viewModel.checkPerfectInfo()
        viewModel.checkAuthJumpToLive()
        viewModel.getUserIncome()
        LocationUtil.mainScene(this)
    }

    /**
     * 没走启动页(进程被回收后恢复)：从启动页重新开始，启动页初始化完再回到首页
     */
    override fun checkApi(callback: () -> Unit) {
        startActivity(Intent(this, PRhStartActivity::class.java))
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("tab")?.let {
            selectTab(tabIndex(it))
            selectPage(it)
        }
        handleIntent(intent)
    }

    /**
     * 推送点进来的：打开对应的聊天或链接；登录弹窗登录的：去速配
     */
    private fun handleIntent(intent: Intent) {
        CommonApp.iBridgeListener?.notifyActionHandle(intent, this)
        if (intent.getBooleanExtra("startSpeedDatingActivity", false)) {
            startSpeedDating()
        }
    }

    private fun startSpeedDating() {
        selectTab(tabs.indexOfFirst { it.key == TAB_AVCHAT })
        binding.viewPager.post {
            binding.viewPager.fragment<AvChatFragment>(this)?.doRandomMate()
        }
    }

    private fun selectTab(index: Int) {
        if (index !in tabs.indices) return
        binding.viewPager.setCurrentItem(index, false)
        binding.navView.select(index)
        binding.ivPublish.show(tabs[index].key == TAB_DYNAMIC)
    }

    /**
     * intent 里的 tab，没有时用换肤配置的默认页
     */
    private fun tabIndex(tab: String?): Int {
        val key = when (val name = tab ?: SystemSkinHelper.getSystemSkin()?.global?.start_info?.default_page) {
            "index_party" -> TAB_LIVE
            "msg_list" -> TAB_DYNAMIC
            else -> name
        }
        return tabs.indexOfFirst { it.key == key }.coerceAtLeast(0)
    }

    /**
     * 派对列表、聊天列表：tab 里的那一页（派对页、消息页）
     */
    private fun selectPage(tab: String?) {
        binding.viewPager.post {
            when (tab) {
                "index_party" -> binding.viewPager.fragment<PRhLiveFragment>(this)?.selectRoomType("party")
                "msg_list" -> binding.viewPager.fragment<PRhDynamicAndMessageFragment>(this)?.selectMessages()
            }
        }
    }

    override fun onPageInTop(top: Boolean?) {
        binding.navView.setInTop(top ?: true)
    }

    /**
     * 第一次看到动态的视频页时显示引导
     */
    override fun onDynamicUpdateUi(triggerByClick: Boolean) {
        if (!triggerByClick || !PreferenceManager.getInstance().showDynamicGuide || binding.guideView.parent == null) {
            return
        }
        val guide = LayoutGuideDynamicVideoBinding.bind(binding.guideView.inflate())
        guide.root.setOnClickListener {
            guide.root.visibility = View.GONE
            PreferenceManager.getInstance().showDynamicGuide = false
        }
    }

    override fun onRefreshBackTop() {
        binding.viewPager.fragment<MainPageEvent>(this)?.onRefreshBackTop()
    }

    /**
     * 消息列表多选删除：底部的 完成/删除 栏
     */
    fun showDeleteChat(isShow: Boolean) {
        if (isShow) {
            binding.deleteLayout.fatherCl.visibility = View.VISIBLE
            binding.deleteLayout.completeTv.text = TranslateResource.getStringResources("finish")
        } else {
            binding.deleteLayout.fatherCl.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun showDeleteChatBtnFocus(isFocus: Boolean, selectNum: Int) {
        if (isFocus) {
            binding.deleteLayout.deleteTv.isClickable = true
            binding.deleteLayout.deleteTv.setTextColor(Color.parseColor("#FF3167"))
        } else {
            binding.deleteLayout.deleteTv.isClickable = false
            binding.deleteLayout.deleteTv.setTextColor(Color.parseColor("#CBCBCB"))
        }
        binding.deleteLayout.deleteTv.text =
            TranslateResource.getStringResources("delete") + "(" + selectNum + "/" + 10 + ")"
    }

    /**
     * 完成删除
     */
    fun setCompleteListener(listener: View.OnClickListener) {
        binding.deleteLayout.completeTv.setOnClickListener(listener)
    }

    /**
     * 删除
     */
    fun setDeleteListener(listener: View.OnClickListener) {
        binding.deleteLayout.deleteTv.setOnClickListener(listener)
    }

    companion object {
        const val TAB_LIVE = "index_live"
        const val TAB_AVCHAT = "match_avchat"
        const val TAB_DYNAMIC = "index_dynamic"
        const val TAB_ME = "index_me"

        /**
         * 登录/注册完成后进入首页；登录页们(其下的整个任务栈)随之关闭，首页返回即退出
         */
        fun jumpFromLogin(activity: Activity) {
            activity.startActivity(Intent(activity, PRhMainActivity::class.java).apply {
                putExtra("from", "login")
                putExtra("tab", TAB_LIVE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        }
    }
}
