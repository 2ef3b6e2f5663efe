/*
 * Lets the user pick contacts to share a live room or a dynamic post with. The intent supplies the
 * tab titles, the start page, the origin and the share info. From these it builds three
 * ChooseShare pages (friend, fav and fans fragments) in a ViewPager linked to a TabLayout, and
 * seeds PRhContactsViewModel with the title models and any preselected users. The view model holds
 * the shared state: tab changes push the focused page into it, and its flows drive the title, the
 * confirm button and the limit toast. Confirm opens a room or dynamic share dialog, and sending
 * from that dialog finishes the activity.
 */
package com.renmeza.Rhythm.ui.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.mivotec.chat.livewidget.dialog.share.dynamic.ShareDynamicWithFriendConfirmDialog
import com.mivotec.chat.livewidget.dialog.share.room.ShareLivingWithFriendDialog
import com.belviria.common.ToastUtils
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.model.SelectContactsShareInfo
import com.model.ShareInfo
import com.model.UserInfo
import com.renmeza.Rhythm.databinding.ActivityContactsSelectBinding
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFansFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFavParentFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFriendFragment
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsModel
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsTitlePairVO
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUserEvent
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserActivity
import kotlinx.coroutines.launch

class PRhSelectContactsActivity : PRhAppBarForContactsActivity() {

    internal lateinit var binding: ActivityContactsSelectBinding

    /**
     * Position of the selected tab. It becomes 0 when the callback gets a null tab, and initView
     * reads it for the starting title.
     */
    private var currentIndex = 0

    private var from: String? = null

    private var selectContactsShareInfo: SelectContactsShareInfo? = null

    /**
     * On selection, the position is mapped through PRhContactsEnum.getEnum so the view model knows
     * the focused page, and the title font is reapplied. Reselect and unselect do nothing.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {

            currentIndex = tab?.position ?: 0
            contactsViewModel.setCurrentFocusPage(PRhContactsEnum.Companion.getEnum(currentIndex))
            setTitleView {
                it.typeface = FontsUtil.DDINExpBold
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

    }

    /**
     * Filled in intent order. initIntent and initView read indexes 0 to 2, so the incoming list
     * needs at least three entries.
     */
    private val tabTitles: MutableList<PRhContactsModel> = mutableListOf<PRhContactsModel>()

    internal lateinit var contactsViewModel: PRhContactsViewModel

    /**
     * Mirrors the latest currentSelectedShareUserList value, and confirm does nothing while it is
     * empty.
     */
    internal var selectedUserInfo: List<UserInfo> = listOf()

    /**
     * Page shown first, taken from the "index" extra and defaulting to 0. The public jump always
     * passes 0.
     */
    private var initIndex = 0

    private lateinit var adapter: PRhContactsViewPagerAdapter

    override fun onDetachedFromWindow() {
        // Removed on detach so tab changes stop reaching the view model once the window is gone.
        binding.tablayout.removeOnTabSelectedListener(onTabSelectedListener)
        super.onDetachedFromWindow()
    }

    private fun initIntent() {
        // Precondition: the "list" extra must be present, because a missing one makes this
        // non-null cast throw.
        val tabList = intent.getSerializableExtra("list") as java.util.ArrayList<PRhContactsTitlePairVO>
        val size = tabList.size
        for (index in 0 until size) {
            tabList[index].let {
                tabTitles.add(
                    PRhContactsModel(
                        title = it.title, count = it.count, onResultList = {

                        }
                    )
                )
            }
        }
        initIndex = intent.getIntExtra("index", 0)

        from = intent.getStringExtra("from")
        // The share info is optional. When it has selectUser, those users are passed to the view
        // model as the starting selection.
        selectContactsShareInfo = intent.getSerializableExtra("selectContactsShareInfo") as? SelectContactsShareInfo?
        selectContactsShareInfo?.selectUser?.let { dataList ->
            contactsViewModel.initSelectedSharedList(dataList)
        }
        val self = this
        // Level numbers do not follow tab indexes. level1 and level2 are tabs 0 and 1, level3 is
        // the extra special attention entry with count 0 that opens the user search with
        // "special_fav", level4 is tab 2, and level5 is unused.
        contactsViewModel.initContactsTitleModel(
            level1 = tabTitles[0],
            level2 = tabTitles[1],
            level3 = PRhContactsModel(
                title = TranslateResource.getStringResources("special_attention"),
                count = 0,
                onResultList = {
                    PRhSearchUserActivity.jump(self, "special_fav")
                }
            ),
            level4 = tabTitles[2],
            level5 = null,
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // currentIndex is still 0 here, so the first tab's title shows until currentTitleStateFlow
        // emits.
        setTitle(tabTitles[currentIndex].title)
        // Turning off state saving keeps the pager from restoring its own saved view state, so the
        // starting page comes only from initIndex.
        binding.viewPager.isSaveEnabled = false
        adapter = PRhContactsViewPagerAdapter(
            supportFragmentManager,
            lifecycle,
        )
        // Pages must be added in the same order as tabTitles (0 friend, 1 fav, 2 fans), because
        // the enum mapping and the tab texts both go by position.
        adapter.addFragment(
            PRhFriendFragment.Companion.newInstance(
                PRhFriendFragment.UseType.ChooseShare,
            ), tabTitles[0].title
        )
        adapter.addFragment(
            PRhFavParentFragment.Companion.newInstance(
                PRhFavParentFragment.UseType.ChooseShare,
            ), tabTitles[1].title
        )
        adapter.addFragment(
            PRhFansFragment.Companion.newInstance(
                PRhFansFragment.UseType.ChooseShare,
            ), tabTitles[2].title
        )
        adapter.notifyDataSetChanged()
        binding.viewPager.adapter = adapter

        binding.tablayout.addOnTabSelectedListener(onTabSelectedListener)
        // The mediator creates one tab per adapter page and runs this callback for each tab as it
        // fills the layout, taking the text from the adapter's page title.
        TabLayoutMediator(binding.tablayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()


        // The initial page can only be selected once the pager is attached
        if (binding.viewPager.isAttachedToWindow) {
            // Passing false jumps straight to the page with no scroll animation.
            binding.viewPager.setCurrentItem(initIndex, false)
        } else {
            // If the pager is not yet attached, the initial page is set on its first attach. The
            // listener removes itself so this happens only once.
            binding.viewPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.viewPager.removeOnAttachStateChangeListener(this)
                    binding.viewPager.setCurrentItem(initIndex, false)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        binding.tvConfirm.text = TranslateResource.getStringResources("next_step")

        binding.tvConfirm.onClick {

            // The button is also disabled by observeData while nothing is selected, so this is a
            // second guard.
            if (selectedUserInfo.isEmpty()) {
                return@onClick
            }

            // The "room" origin shares the live room. Any other origin shares a dynamic and needs
            // the share info's extra to be a ShareInfo, otherwise the click is ignored.
            if (from == "room") {
                val dialog = ShareLivingWithFriendDialog.Companion.newInstance(
                    selectedUserInfo
                )
                // A send from the dialog closes this screen.
                dialog.sendClickListener = {
                    finish()
                }
                dialog.showContext(this)
            } else {
                val extra = selectContactsShareInfo?.extra
                if (extra !is ShareInfo) {
                    return@onClick
                }
                val dialog = ShareDynamicWithFriendConfirmDialog.Companion.newInstance(
                    selectedUserInfo, extra
                )
                dialog.sendClickListener = {
                    finish()
                }
                dialog.showContext(this)
            }

        }
    }


    /**
     * Three collectors run side by side in one lifecycle-bound scope and are cancelled when the
     * lifecycle falls below CREATED.
     */
    private fun observeData() {
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    contactsViewModel.currentTitleStateFlow.collect { title ->
                        setTitle(title)
                    }
                }
                launch {
                    contactsViewModel.currentSelectedShareUserList.collect { data ->
                        if (data.isEmpty()) {
                            // Confirm is enabled only when at least one user is selected, and the
                            // list is kept for the click handler.
                            binding.tvConfirm.isEnabled = false
                        } else {
                            binding.tvConfirm.isEnabled = true
                        }
                        selectedUserInfo = data
                    }
                }
                launch {
                    contactsViewModel.contactsUserEventsFlow.collect { applyResultUIState ->
                        when (applyResultUIState) {
                            is PRhContactsUserEvent.MaxShareUserLimitReached -> {
                                // Shown when the view model reports that the share limit was
                                // reached. The limit itself is decided in the view model.
                                ToastUtils.showToast(TranslateResource.getStringResources("share_upper_limit"))
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactsSelectBinding.inflate(layoutInflater)
        // ViewModelProvider(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        contactsViewModel = ViewModelProvider(this)[PRhContactsViewModel::class.java]
        setViewBinding(binding)

        // Order matters: initIntent needs the view model created above and fills tabTitles, which
        // initView then reads.
        initIntent()
        initView()
        observeData()
    }

    companion object {


        /**
         * Default tabs in the same order the pages are built, all with count 0. Their titles are
         * translated when the companion is first initialised.
         */
        private val defaultList = arrayListOf(
            PRhContactsTitlePairVO(
                "multipk_type_friend",
                true,
                TranslateResource.getStringResources("multipk_type_friend"),
                0
            ),
            PRhContactsTitlePairVO("fav_count", true, TranslateResource.getStringResources("fav"), 0),
            PRhContactsTitlePairVO(
                "follow_count",
                true,
                TranslateResource.getStringResources("fans"),
                0
            ),
        )


        /**
         * The public entry always uses the default tabs and starts on page 0.
         */
        fun jump(
            context: Context,
            from: String,
            selectContactsShareInfo: SelectContactsShareInfo?,
        ) {
            jump(
                context = context,
                list = defaultList,
                index = 0,
                from = from,
                selectContactsShareInfo = selectContactsShareInfo,
            )
        }

        private fun jump(
            context: Context?,
            list: java.util.ArrayList<PRhContactsTitlePairVO>,
            index: Int,
            from: String?,
            selectContactsShareInfo: SelectContactsShareInfo?,
        ) {
            // A null context launches nothing.
            context?.let {
                val intent = Intent(it, PRhSelectContactsActivity::class.java)
                intent.putExtra("list", list)
                intent.putExtra("index", index)
                intent.putExtra("from", from)
                intent.putExtra("selectContactsShareInfo", selectContactsShareInfo)
                it.startActivity(intent)
            }
        }
    }
}
