/*
 * Shows one theme event, chosen by the "id" extra, as a tabbed set of video lists with nickname
 * search, a rule dialog, a rank link and a publish button. onCreate calls parseIntent, which reads
 * the id, asks ThemeEventViewModel for config and tab titles and may open the add screen; then
 * initView wires the views and observeState reacts to the view model's flows. The field currentTab
 * is written by the tab listener and by the delayed default selection, and search reads it. Gift
 * messages from MessageRepository play an effect in an overlay container, which is muted in
 * onPause and cleared in onDestroy.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mivotec.im.repository.MessageRepository
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.SoftKeyboardAndWindowUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.postDelayed
import com.belviria.common.utils.safeDisplay
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.VideoActivityConfigInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityThemeEventBinding
import com.renmeza.Rhythm.ui.contacts.PRhContactsViewPagerAdapter
import com.renmeza.Rhythm.ui.themeevent.add.PRhAddThemeEventActivity
import com.renmeza.Rhythm.ui.themeevent.add.PRhThemeEventRuleDialog

class PRhThemeEventActivity : RootActivity() {

    /**
     * Holds the listener from the keyboard utility so onDetachedFromWindow can remove it from the
     * decor view; it stays null until initView runs.
     */
    private var onLayoutChangeListener: View.OnLayoutChangeListener? = null

    // 主页面
    private lateinit var binding: ActivityThemeEventBinding
    private val viewmodel by viewModels<ThemeEventViewModel>()
    /**
     * Index of the selected tab, passed to requestSearch; it starts at 0 and the delayed default
     * selection in setViewPager moves it to 1.
     */
    private var currentTab = THEME_EVENT_NEW_SUBTAB
    /**
     * Filled from the "id" extra; 0 means no id was passed, and initThemeEventConfig then sends no
     * requests.
     */
    private var activityId = 0
    /**
     * Built on the first rule click after the config has arrived, then reused for later clicks.
     */
    private var themeEventRuleDialog: PRhThemeEventRuleDialog? = null
    /**
     * Set only by a Success config state; the rule dialog and the trophy click read it.
     */
    private var activityConfigInfo: VideoActivityConfigInfo? = null

    // 礼物动画
    private var giftEffectView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Long literal 0xFFFFFFFF needs toInt to become an opaque white ARGB colour int.
        window.statusBarColor = 0xFFFFFFFF.toInt()
        binding = ActivityThemeEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val intent = intent
        // On recreation the jumpToAdd flag is removed, so the add screen opens only on the first
        // creation and not again after a restore.
        if (savedInstanceState != null) {
            intent.removeExtra("jumpToAdd")
        }
        // parseIntent runs first, so activityId is set before any click handler or search call
        // built later reads it.
        parseIntent(intent)
        initView()
        observeState()
    }

    private fun initGiftAnimView() {
        // If the bridge or its view is null, no effect view is added and showGiftEffectView is
        // never called.
        giftEffectView = CommonApp.iBridgeListener?.getGiftEffectView(this)
        giftEffectView?.let {
            binding.giftEffectViewContainer.addView(it)
        }
        // 监听礼物消息
        MessageRepository.instance.messageAction.observe(this, Observer {
            if (it == null) {
                return@Observer
            }
            val giftItem = it.giftItem ?: return@Observer

            // A gift with none of the three effect resources is ignored, so the container is shown
            // only when there is something to play.
            if (giftItem.video_effect_540p.isNullOrEmpty() && giftItem.video_effect_1080p.isNullOrEmpty() &&
                giftItem.pag_resource.isNullOrEmpty()) {
                return@Observer
            }
            binding.giftEffectViewContainer.isVisible = true
            giftEffectView?.let {
                // The completion callback hides the container again once playback ends.
                CommonApp.iBridgeListener?.showGiftEffectView(it, giftItem) {
                    binding.giftEffectViewContainer.isVisible = false
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared repository instance is cleaned as this screen goes away.
        MessageRepository.instance.clean()
        binding.giftEffectViewContainer.removeAllViews()
        giftEffectView = null
    }

    override fun onPause() {
        super.onPause()
        // The effect is muted whenever the screen leaves the foreground; it is not unmuted here.
        giftEffectView?.apply { CommonApp.iBridgeListener?.muteGiftEffectView(this) }
    }

    private fun initThemeEventConfig() {
        // With no event id there is nothing to request, so both calls are skipped.
        if (activityId == 0) {
            return
        }
        // Results come back through the view model's flows that observeState collects.
        viewmodel.requestThemeEventConfig(activityId.toString())
        viewmodel.checkThemeEventAuthConfig(activityId.toString())
    }

    private fun initView() {
        initGiftAnimView()
        binding.includeTitle.setNavigationOnClickListener { finish() }
        binding.tvSubtitle.apply {
            text = TranslateResource.getStringResources("rule")
            onClick {
                // Until activityConfigInfo arrives the dialog stays null, so a rule click does
                // nothing.
                if (themeEventRuleDialog == null) {
                    activityConfigInfo?.let {
                        themeEventRuleDialog = PRhThemeEventRuleDialog.newInstance(it)
                    }
                }
                themeEventRuleDialog?.showContext(this@PRhThemeEventActivity)
            }
        }
        binding.tvTrophy.text = TranslateResource.getStringResources("live_room_rank_entrance")
        binding.searchView.queryHint = TranslateResource.getStringResources(R.string.hint_input_nick_name)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Empty or null queries do nothing. Otherwise search mode is switched on, the
                // query runs for currentTab and activityId, a loading popup is shown and the
                // keyboard is hidden. Returning true marks the submit as handled.
                if (!query.isNullOrEmpty()) {
                    viewmodel.setSearchMode(true)
                    viewmodel.requestSearch(true, currentTab, activityId, query)
                    PopLoading.show(this@PRhThemeEventActivity)
                    hideKeyboard()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false keeps the SearchView default, so typing alone never starts a
                // search.
                return false
            }

            private fun hideKeyboard() {
                (binding.searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.searchView.windowToken, 0)
            }
        })

        // On API levels below R a height change of 0 is ignored. While the keyboard is visible
        // with a positive height change the search keeps focus; in any other case, such as
        // visible=false, the focus is cleared.
        onLayoutChangeListener =
            SoftKeyboardAndWindowUtils.imeShowListenerStatusBarNotAffected(this, window) { heightDiff, visible ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (heightDiff == 0) {
                        return@imeShowListenerStatusBarNotAffected
                    }
                }
                if (visible && heightDiff > 0) {
                    return@imeShowListenerStatusBarNotAffected
                }
                binding.searchView.clearFocus()
            }
    }

    override fun onDetachedFromWindow() {
        // The listener is removed here so it no longer fires on the decor view once the window is
        // detached.
        onLayoutChangeListener?.let {
            window.decorView.removeOnLayoutChangeListener(it)
        }
        super.onDetachedFromWindow()
    }

    private fun observeState() {
        collectWhenCreated(this, viewmodel.publishBtnState) {
            when (it) {
                is PublishBtnState.Disable -> {
                    binding.btnPublish.isVisible = false
                }
                is PublishBtnState.EnableShowJoinIn -> {
                    binding.btnPublish.apply {
                        isVisible = true
                        text = TranslateResource.getStringResources("video_join")
                        // Every emission replaces the click handler, so the button acts on the
                        // newest state.
                        onClick {
                            PRhAddThemeEventActivity.jump(
                                this@PRhThemeEventActivity,
                                activityId.toString()
                            )
                        }
                    }
                    binding.btnPublish.text = TranslateResource.getStringResources("video_join")
                }
                is PublishBtnState.EnableShowMyVideo -> {
                    // The id is copied into a local value, so the click opens the video from this
                    // emission.
                    val myVideoId = it.myVideoId
                    binding.btnPublish.apply {
                        isVisible = true
                        text = TranslateResource.getStringResources("my")
                        onClick {
                            PRhThemeEventDetailActivity.start(this@PRhThemeEventActivity, myVideoId)
                        }
                    }
                }
            }
        }
        collectWhenCreated(this, viewmodel.eventAction) {
            // The query is reset without submitting (false is passed), and focus is dropped.
            if (it is ThemeEventPageAction.ClearSearchTextAction) {
                binding.searchView.setQuery("", false)
                binding.searchView.clearFocus()
            } else if (it == ThemeEventPageAction.ValidateThemeEventConfigDataAction) {
                // Reloads config and auth; the activityId == 0 guard still applies.
                initThemeEventConfig()
            }
        }
        collectWhenCreated(this, viewmodel.configUiState) {
            if (it is ThemeEventConfigUiState.Success) {
                activityConfigInfo = it.config
                // The handler reads activityConfigInfo when it is clicked, so it uses the latest
                // config; a null rank_url does nothing.
                binding.tvTrophy.onClick {
                    activityConfigInfo?.rank_url?.let {
                        H5.url(it)
                    }
                }
                setTitleImg(it.config)
            }
        }
    }

    private fun parseIntent(intent: Intent) {
        // If the extra is missing, the id is 0.
        activityId = intent.getIntExtra("id", 0)
        initThemeEventConfig()
        setViewPager(activityId)
        // Runs last, so the config and pager requests have started before the add screen opens on
        // top.
        processJumpToAdd(intent)
    }

    private fun processJumpToAdd(intent: Intent) {
        val jumpToAdd = intent.getBooleanExtra("jumpToAdd", false)
        if (jumpToAdd) {
            PRhAddThemeEventActivity.jump(
                this,
                activityId.toString()
            )
        }
    }

    private fun setTitleImg(configInfo: VideoActivityConfigInfo) {
        // The image key goes through TranslateResource before display; without attrs or
        // jumbotron_img the title image is left as it is.
        configInfo.attrs?.jumbotron_img?.let {
            binding.ivTitleUrl.safeDisplay(TranslateResource.getStringResources(it))
        }
    }

    private fun setViewPager(activityId: Int) {
        viewmodel.requestVideoTitle(activityId)
        // Each titles emission builds a new adapter with one list fragment per entry, keyed by
        // activityId and the entry type; a null list gives an empty adapter.
        viewmodel.videoTitlesLiveData.observe(this) {
            val viewpagerAdapter = PRhContactsViewPagerAdapter(supportFragmentManager, lifecycle)
            it?.list?.forEach { l ->
                viewpagerAdapter.addFragment(
                    PRhThemeEventListChildFragment.newInstance(
                        activityId,
                        l.type
                    ), TranslateResource.getStringResources(l.title)
                )
            }
            binding.viewPager.apply {
                // Saving is disabled so ViewPager2 does not restore saved state into the adapter
                // that is built again here.
                isSaveEnabled = false
                adapter = viewpagerAdapter
            }
            binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
            // Tab labels are taken from the adapter's page titles.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = viewpagerAdapter.getPageTitle(position)
            }.attach()
            // 延迟选中推荐页签
            binding.tabLayout.postDelayed(this, 50L) {
                // After 50 ms, tab 1 is selected and currentTab is set to it. With fewer than two
                // tabs getTabAt returns null and currentTab keeps its value.
                binding.tabLayout.getTabAt(THEME_EVENT_RECOMMAND_SUBTAB)?.let { tab ->
                    tab.select()
                    currentTab = THEME_EVENT_RECOMMAND_SUBTAB
                }
            }
        }
    }

    /**
     * Keeps currentTab in step with the user's choice; unselect and reselect need no handling.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab counts as the THEME_EVENT_NEW_SUBTAB position.
            this@PRhThemeEventActivity.currentTab = tab?.position ?: THEME_EVENT_NEW_SUBTAB
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    companion object {
        /**
         * Tab positions, compared with TabLayout.Tab.position.
         */
        const val THEME_EVENT_NEW_SUBTAB = 0
        const val THEME_EVENT_RECOMMAND_SUBTAB = 1
        const val THEME_EVENT_FRIEND_SUBTAB = 2

        const val IDENTITY_TAG = "ThemeEventActivity"

        /**
         * Opens the screen for activityId; title and imgUrl default to empty strings.
         */
        fun start(context: Context, activityId: Int, title: String = "", imgUrl: String = "") {
            val intent = Intent(context, PRhThemeEventActivity::class.java)
            intent.putExtra("id", activityId)
            intent.putExtra("name", title)
            intent.putExtra("imgUrl", imgUrl)
            context.startActivity(intent)
        }

        // 跳转到详情页，之后再跳到添加页面
        fun startForJumpToAdd(context: Context, activityId: Int, title: String = "", imgUrl: String = "") {
            val intent = Intent(context, PRhThemeEventActivity::class.java)
            intent.putExtra("id", activityId)
            intent.putExtra("name", title)
            intent.putExtra("imgUrl", imgUrl)
            intent.putExtra("jumpToAdd", true)
            context.startActivity(intent)
        }
    }

}
