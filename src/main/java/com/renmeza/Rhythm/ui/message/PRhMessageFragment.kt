/*
 * Shows the chat list screen: a ViewPager of chat pages, two tab labels, a connection indicator
 * and a menu dialog. onCreateView inflates the binding once and registers the fragment as an IM
 * status listener, and onDestroy removes it. onResume runs load on its first call only, then sets
 * the connection indicator from IMHelper.connected(). Status callbacks update both the status view
 * and the indicator. The fragments list is shared state: the pager adapter reads it, the menu
 * callbacks and scroll helpers cast its first entry, and it is saved and restored with the
 * instance state through OtherUtils.
 */
package com.renmeza.Rhythm.ui.message

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.agent.enums.IMStatus
import com.mivotec.im.open.callback.IMStatusListener
import com.mivotec.im.ui.chatlist.ChatMenuListDialog
import com.mivotec.im.ui.chatlist.NewsViewModel
import com.belviria.common.base.BaseFragmentOld
import com.belviria.common.base.PageMappingManager
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentNewsBinding

/**
 * 消息列表、置顶列表
 */
class PRhMessageFragment : BaseFragmentOld(), IMStatusListener {

    companion object {
        const val NOTICE_MESSAGE_CODE = 10001
    }

    private lateinit var binding: FragmentNewsBinding

    private val fragments = ArrayList<Fragment>()

    /**
     * Once true, later onCreateView calls reuse the existing binding and do not register the
     * listener again. This keeps one registration per fragment instance, which matches the single
     * removal in onDestroy.
     */
    private var isCreateView = false

    private var menuListDialog: ChatMenuListDialog? = null

    /**
     * The dialog cannot be dismissed by cancelling, and only the confirm listener calls
     * delAllChats. The title and the content show the same string.
     */
    private fun cleanMessage() {
        ConfirmDialog.obtain()
            .setContent(
                TranslateResource.getStringResources(R.string.clean_chat_list)
            )
            .setTitle(
                TranslateResource.getStringResources(R.string.clean_chat_list)
            )
            .setCancelable(false)
            .setConfirmListener {
                viewModel.delAllChats()
            }.show(context)
    }

    private fun load() {
        // Gives the spacer the status bar's height so the content below it starts under the status
        // bar.
        binding.topSpace.layoutParams = binding.topSpace.layoutParams.apply {
            height = ScreenUtil.statusBarHeight
        }

        binding.tab1.setOnClickListener { binding.viewPager.setCurrentItem(0, true) }
        binding.tab2.setOnClickListener { binding.viewPager.setCurrentItem(1, true) }

        // A list that already has entries, for example after the restore in onCreateView, does not
        // get a second ChatListAndTopFragment.
        if (fragments.isEmpty()) {
            fragments.add(ChatListAndTopFragment())
        }

        // Only the visible page is moved to resumed.
        binding.viewPager.adapter = Adapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    private fun setStatusUI(isConnected: Boolean) {
        if (isConnected) {
            binding.tvConnecting.setGone()
            binding.progressConnecting.setGone()
        } else {
            binding.tvConnecting.setVisible()
            binding.progressConnecting.setVisible()
        }
    }

    /**
     * Builds the dialog lazily and wires its callbacks again before each show. The isAdded check
     * stops a second show while the dialog is already attached; adding the same fragment twice
     * would throw.
     */
    fun clickMore() {
        if (menuListDialog == null) {
            menuListDialog = ChatMenuListDialog()
        }

        menuListDialog?.also {
            if (!it.isAdded) {

                // This cast depends on the first page being a ChatListAndTopFragment.
                it.clearMoreCallback = {
                    (fragments[0] as ChatListAndTopFragment).clearMore()
                }

                it.cleanCallback = {
                    cleanMessage()
                }

                it.readCallback = {
                    viewModel.readAllChat()
                }

                it.show(
                    childFragmentManager,
                    "ChatMenuListDialog"
                )
            }
        }
    }

    /**
     * Reads the outer fragments list each time it is called, so the page count and pages follow
     * that list directly.
     */
    inner class Adapter(
        fm: FragmentManager,
        behavior: Int
    ) : FragmentPagerAdapter(fm, behavior) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Restores the child fragments into the list before the view is built, so load and the
        // adapter see them.
        savedInstanceState?.let {
            OtherUtils.reStoreFragments(
                fragments,
                childFragmentManager,
                it
            )
        }

        if (!isCreateView) {
            binding = FragmentNewsBinding.inflate(inflater, container, false)
            IMHelper.addIMStatusListener(this@PRhMessageFragment)
        }
        // Runs on every view creation, including when the binding is reused.
        binding.tab1.text = ""
        binding.tab2.text = ""
        isCreateView = true
        binding.tvConnecting.text = TranslateResource.getStringResources("connecting")
        return binding.root
    }

    /**
     * The view model is scoped to this fragment. cleanMessage and the menu's read callback both
     * act on it.
     */
    private val viewModel: NewsViewModel by viewModels<NewsViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        IMHelper.removeIMStatusListener(this@PRhMessageFragment)
    }

    /**
     * Drops the dialog's callbacks and the reference when the dialog is not showing, so the dialog
     * no longer holds lambdas that point back at this fragment. The next clickMore builds a new
     * dialog. A dialog that is showing keeps its callbacks.
     */
    override fun onPause() {
        super.onPause()
        menuListDialog?.takeIf { !it.isAdded }?.also {
            it.clearMoreCallback = null
            it.cleanCallback = null
            it.readCallback = null
            menuListDialog = null
        }
    }

    /**
     * load sets click listeners and the adapter on the kept binding, so it only needs to run once
     * per fragment instance.
     */
    private var onResumeFirst = true

    override fun onResume() {
        super.onResume()
        PageMappingManager.setStringPageKey(
            "chat/list"
        )
        if (onResumeFirst) {
            onResumeFirst = false
            load()
        }
        // Reads the current connection state on every resume, so the indicator matches IMHelper
        // even when no onStatus call has arrived.
        setStatusUI(IMHelper.connected())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        OtherUtils.saveStoreFragments(fragments, outState)
    }

    /**
     * The width of one tab in pixels, converted from 84 dp. The indicator offset is calculated in
     * multiples of this width.
     */
    private var tabWidth = ScreenUtil.dp2px(84)

    /**
     * Position 0 shows tab1 in the selected colour, bold and at 20 dp, and tab2 in the unselected
     * colour, normal and at 16 dp. Any other position swaps these styles.
     */
    private fun pageSelected(position: Int) {
        if (position == 0) {
            binding.tab1.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.news_fragment_tab_color_selected,
                    null
                )
            )
            binding.tab2.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.news_fragment_tab_color_unselected,
                    null
                )
            )
            binding.tab1.setTypeface(null, Typeface.BOLD)
            binding.tab2.setTypeface(null, Typeface.NORMAL)
            binding.tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            binding.tab2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        } else {
            binding.tab1.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.news_fragment_tab_color_unselected,
                    null
                )
            )
            binding.tab2.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.news_fragment_tab_color_selected,
                    null
                )
            )
            binding.tab1.setTypeface(null, Typeface.NORMAL)
            binding.tab2.setTypeface(null, Typeface.BOLD)
            binding.tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            binding.tab2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }
    }

    inner class OnPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Moves the indicator one tab width for each page and by the fraction in between. For
            // example, position 0 with offset 0.5 moves it half a tab (42 dp), and position 1 with
            // offset 0 moves it a full tab (84 dp).
            binding.indicator.translationX =
                tabWidth * position + tabWidth * positionOffset
        }

        override fun onPageSelected(position: Int) {
            pageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    /**
     * Forwards the status to the status view and shows the connecting label and progress bar for
     * every status except CONNECTED.
     */
    override fun onStatus(status: IMStatus, message: String?) {
        binding.imStatusView.onStatus(status, message)
        setStatusUI(status == IMStatus.CONNECTED)
    }

    fun scrollToTop() {
        // Acts only while the first page is showing. Any exception, such as a failed cast or an
        // empty list, is printed and not passed on.
        try {
            if (binding.viewPager.currentItem == 0) {
                (fragments[0] as ChatListAndTopFragment).scrollToTop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollToUnread() {
        try {
            if (binding.viewPager.currentItem == 0) {
                (fragments[0] as ChatListAndTopFragment).scrollToUnread()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
