/*
 * Shows a four-page contacts screen whose pages are the friend, fav, fans and visitor fragments,
 * built from a list of tab descriptors passed in the launch Intent. onCreate reads that list into
 * tabTitles and seeds the view model's counts, then builds the ViewPager2 pages and tab strip,
 * then collects count updates. The shared tabTitles list and currentIndex tie these steps
 * together: the tab listener uses them to set the app bar title and extra button, and the
 * collector uses them to refresh the title when the shown tab's count changes.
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
import com.belviria.common.extension.then
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityContactsBinding
import com.renmeza.Rhythm.tools.myview.PRhIncognitoAccessDialog
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFansFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFavFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhFriendFragment
import com.renmeza.Rhythm.ui.contacts.fragment.PRhVisitorFragment
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsModel
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsTitlePairVO
import com.renmeza.Rhythm.ui.contacts.uistate.PRhContactsUiState
import com.renmeza.Rhythm.ui.contacts.viewmodel.PRhContactsViewModel
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserActivity
import kotlinx.coroutines.launch

class PRhContactsActivity : PRhAppBarForContactsActivity() {
    private lateinit var binding: ActivityContactsBinding
    private lateinit var contactsViewModel: PRhContactsViewModel
    /**
     * Page to open once the pager is attached, taken from the "index" extra and 0 by default.
     */
    private var initIndex = 0
    /**
     * Position of the selected tab, written by onTabSelectedListener and read by the title and
     * extra-button code.
     */
    private var currentIndex = 0
    /**
     * One model per tab in page order; initIntent, initView and the collector all index positions
     * 0 to 3 directly.
     */
    private val tabTitles = mutableListOf<PRhContactsModel>()

    companion object {
        private const val TAG = "ContactsActivity"
        // Opens on the first tab with the default titles and zero counts.
        fun jump(context: Context) {
            jump(context, defaultList)
        }
        fun jump(context: Context, contactsEnum: PRhContactsEnum) {
            jump(context, defaultList, contactsEnum.index)
        }
        fun jump(context: Context, contactsEnum: PRhContactsEnum, list: ArrayList<PRhContactsTitlePairVO>) {
            jump(context, list, contactsEnum.index)
        }
        // Does nothing when context is null; the list travels as a Serializable extra and is read
        // back by initIntent.
        private fun jump(context: Context?, list:ArrayList<PRhContactsTitlePairVO>, index:Int = 0) {
            if(context != null) {
                val intent = Intent(context, PRhContactsActivity::class.java)
                intent.putExtra("list", list)
                intent.putExtra("index", index)
                context.startActivity(intent)
            }
        }
        // Built once when the companion is first used, so the translated titles are resolved at
        // that moment; every count starts at 0.
        private val defaultList = arrayListOf(
            PRhContactsTitlePairVO("multipk_type_friend",true, TranslateResource.getStringResources("multipk_type_friend"), 0),
            PRhContactsTitlePairVO("fav_count",true, TranslateResource.getStringResources("fav"), 0),
            PRhContactsTitlePairVO("follow_count", true, TranslateResource.getStringResources("fans"), 0),
            PRhContactsTitlePairVO("view_count",true, TranslateResource.getStringResources("guest"), 0),
        )
    }

    private fun initIntent() {
        // An extra that is missing or not an ArrayList yields no tabs, and elements that are not
        // PRhContactsTitlePairVO are dropped.
        val serializableExtra = intent.getSerializableExtra("list")
        val list = if (serializableExtra is ArrayList<*>) {
            serializableExtra.filterIsInstance<PRhContactsTitlePairVO>()
        } else {
            emptyList()
        }
        // With no entries, tabTitles stays empty and initView returns without building any pages.
        if(list.isEmpty()) {
            return
        }
        // The lambda paired with each title becomes that tab's extra-button action, chosen by
        // mapping the item's position through PRhContactsEnum.getEnum.
        list.forEachIndexed {index,item->
            val titlePair = ((item.count != 0).then("${item.title}(${item.count})") ?: item.title) to {
                when(PRhContactsEnum.getEnum(index)) {
                    PRhContactsEnum.MutualFollow, PRhContactsEnum.Fav -> {
                        PRhSearchUserActivity.jump(this@PRhContactsActivity, "fav")
                    }
                    PRhContactsEnum.Fans -> {
                        PRhSearchUserActivity.jump(this@PRhContactsActivity, "fans")
                    }
                    PRhContactsEnum.Visitor -> {
                        PRhIncognitoAccessDialog.show(this)
                    }
                }
            }
            tabTitles.add(PRhContactsModel(item.title, item.count, titlePair.second))
        }
        initIndex = intent.getIntExtra("index", 0)
        // Reads four entries, so the list must hold at least four; the counts seed the view model
        // before observeData starts collecting.
        contactsViewModel.initContactsCount(
            tabTitles[0].count,
            tabTitles[1].count,
            tabTitles[2].count,
            tabTitles[3].count
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        if(tabTitles.isEmpty()) {
            return
        }
        // Sets the plain title at first; the tab listener adds the count when a tab is selected.
        setTitle(tabTitles[currentIndex].title)
        // Keeps ViewPager2 from restoring its own saved state, so the pages always come from the
        // adapter built here.
        binding.viewPager.isSaveEnabled = false
        val adapter = PRhContactsViewPagerAdapter(supportFragmentManager, lifecycle)
        adapter.addFragment(PRhFriendFragment(), tabTitles[0].title)
        adapter.addFragment(PRhFavFragment.newInstance(), tabTitles[1].title)
        adapter.addFragment(PRhFansFragment.newInstance(), tabTitles[2].title)
        adapter.addFragment(PRhVisitorFragment(), tabTitles[3].title)
        adapter.notifyDataSetChanged()
        binding.viewPager.adapter = adapter
        // Registered before the pager is positioned so that selections made after this, including
        // setCurrentItem below, update the title and button.
        binding.tablayout.addOnTabSelectedListener(onTabSelectedListener)
        TabLayoutMediator(binding.tablayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        // Changing the page is deferred until the pager is attached; the one-shot listener removes
        // itself and then jumps without animation.
        if (binding.viewPager.isAttachedToWindow) {
            binding.viewPager.setCurrentItem(initIndex, false)
        } else {
            binding.viewPager.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    binding.viewPager.removeOnAttachStateChangeListener(this)
                    binding.viewPager.setCurrentItem(initIndex, false)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            currentIndex = tab?.position ?: 0
            // The tab at position 3 shows its bare title and a different extra button; the other
            // tabs show title plus count and a search icon.
            if(currentIndex == 3) {
                setTitle(tabTitles[currentIndex].title)
            } else {
                setTitle(tabTitles[currentIndex].getTitlePlusCount())
            }
            setTitleView {
                it.typeface = FontsUtil.DDINExpBold
            }
            if(currentIndex == 3) {
                // The click reads currentIndex when pressed, so it runs the action of whichever
                // tab is selected at that moment.
                setExtraButton(R.drawable.icon_tequanshezhi) {
                    tabTitles[currentIndex].fn.invoke()
                }
            } else {
                setExtraButton(R.drawable.ic_home_search) {
                    tabTitles[currentIndex].fn.invoke()
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    private fun observeData() {
        lifecycle.coroutineScope.launch {
            // Collects while the lifecycle is at least CREATED, and collection restarts if the
            // state drops below CREATED and comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                contactsViewModel.contactsUiState.collect {
                    when(it) {
                        is PRhContactsUiState.UpdateMutualCount -> {
                            // Each update stores the new count and rewrites the title only when
                            // its tab is the one shown; position 3 has no count update here.
                            tabTitles[0].count = it.mutualCount
                            if(currentIndex == 0) {
                                setTitle(tabTitles[currentIndex].getTitlePlusCount())
                            }
                        }
                        is PRhContactsUiState.UpdateFavCount -> {
                            tabTitles[1].count = it.favCount
                            if(currentIndex == 1) {
                                setTitle(tabTitles[currentIndex].getTitlePlusCount())
                            }
                        }
                        is PRhContactsUiState.UpdateFansCount -> {
                            tabTitles[2].count = it.fansCount
                            if(currentIndex == 2) {
                                setTitle(tabTitles[currentIndex].getTitlePlusCount())
                            }
                        }
                        else->{}
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactsBinding.inflate(layoutInflater)
        contactsViewModel = ViewModelProvider(this)[PRhContactsViewModel::class.java]
        setViewBinding(binding)
        // Order matters: the view model must exist before initIntent seeds its counts, and
        // tabTitles must be filled before initView reads it.
        initIntent()
        initView()
        observeData()
    }

    override fun onDetachedFromWindow() {
        // Unregisters the tab listener that initView added to the tab layout.
        binding.tablayout.removeOnTabSelectedListener(onTabSelectedListener)
        super.onDetachedFromWindow()
    }
}
