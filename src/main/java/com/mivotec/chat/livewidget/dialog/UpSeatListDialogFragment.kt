/*
 * Bottom-sheet dialog holding two pages in a ViewPager2: the apply list comes first and the online
 * audience second, and either can be reached by swiping or by tapping the two tab headers.
 * initView sets the tab labels and the settings button, then initViewPager builds both child
 * fragments, asks for the talk user list when a room id exists, and picks the starting page. A
 * page-change callback keeps the tab styling matched to the page shown, through setTab0 and
 * setTab1, which apply mirror-image styles.
 */
package com.mivotec.chat.livewidget.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragmentDialogUpseatListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.SeatListDataItem

class UpSeatListDialogFragment : BaseBindingDialogFragment<FragmentDialogUpseatListBinding>() {
    /**
     * Set by the caller before the view is built; when non-null, the dialog opens on the audience
     * page and the item is handed to that page.
     */
    var seatListDataItem: SeatListDataItem? = null
    private val fragmentList = ArrayList<Fragment>()
    private val viewModel by viewModels<LiveViewViewModel>()
    override fun initView() {
        binding.tvTab0.text = TranslateResource.getStringResources("apply_guest")
        binding.tvTab1.text = TranslateResource.getStringResources("invite_audience")
        binding.ivSet.onClick {
            PartyConnectMicSetDialogFragment.newInstance()
                .showContext(activity)
        }
        initViewPager()
    }


    companion object {
        @JvmStatic
        fun newInstance(): UpSeatListDialogFragment {
            return UpSeatListDialogFragment()
        }
    }

    private fun initViewPager() {
        // Registered before the adapter and current item are set, so every later page change,
        // including one caused by a tab header tap, restyles the tabs here; any position other
        // than 0 counts as the second tab.
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    setTab0()
                } else {
                    setTab1()
                }
            }
        })
        val onlineListFragment = OnlineAudienceFragment.newInstance()
        onlineListFragment.seatListDataItem = seatListDataItem
        onlineListFragment.showSend = true
        val applySeatListFragment = ApplySeatListFragment.newInstance()
        // Closes the whole dialog when the apply list calls back, allowing state loss so the
        // dismissal can still be committed after state has been saved.
        applySeatListFragment.callback = {
            dismissAllowingStateLoss()
        }
        // Fetches only when the bridge exists and has a non-empty room id; the result is posted
        // rather than set on the bridge's LiveData, so the callback may run off the main thread.
        if (CommonApp.liveBridge?.roomId.isNullOrEmpty().not()) {
            viewModel.getTalkUserList(CommonApp.liveBridge?.roomId ?: "", activity) {
                CommonApp.liveBridge?.talkUserListLiveData?.postValue(it)
            }
        }
        // Cleared before adding so a repeated call does not stack extra pages; index 0 is the
        // apply list and index 1 the audience list, matching tab 0 and tab 1.
        fragmentList.clear()
        fragmentList.add(applySeatListFragment)
        fragmentList.add(onlineListFragment)
        binding.vp2.adapter =
            AdapterFragmentPager(this, fragmentList)
        binding.vp2.offscreenPageLimit = 1
        // Tab styling is applied here directly too, not left only to the page callback.
        if (seatListDataItem != null) {
            binding.vp2.currentItem = 1
            setTab1()
        } else {
            binding.vp2.currentItem = 0
            setTab0()
        }
        binding.rlTab0.onClick {
            binding.vp2.currentItem = 0
        }
        binding.rlTab1.onClick {
            binding.vp2.currentItem = 1
        }
    }

    private fun setTab0() {
        binding.tvTab0.setTextColor(ContextCompat.getColor(binding.tvTab0.context, ColorRes2.black))
        binding.tvTab0.typeface = Typeface.DEFAULT_BOLD
        binding.tvTab0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        binding.tvTab1.setTextColor(ContextCompat.getColor(binding.tvTab1.context, ColorRes2.gray_9))
        binding.tvTab1.typeface = Typeface.DEFAULT
        binding.tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        binding.viewPagerIndicator.alpha = 1F
        binding.viewPagerIndicator2.alpha = 0F
    }

    private fun setTab1() {
        binding.tvTab1.setTextColor(ContextCompat.getColor(binding.tvTab1.context, ColorRes2.black))
        binding.tvTab1.typeface = Typeface.DEFAULT_BOLD
        binding.tvTab1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        binding.tvTab0.setTextColor(ContextCompat.getColor(binding.tvTab0.context, ColorRes2.gray_9))
        binding.tvTab0.typeface = Typeface.DEFAULT
        binding.tvTab0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        binding.viewPagerIndicator.alpha = 0F
        binding.viewPagerIndicator2.alpha = 1F
    }

    /**
     * Hands back the prebuilt fragment instances rather than new ones, so the pager shows the same
     * objects this dialog configured.
     */
    private inner class AdapterFragmentPager(fragment: Fragment, val fragmentList: List<Fragment>) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    /**
     * The dialog sits at the bottom at full screen width, wraps its content height, closes on an
     * outside touch, and passes 0.1 as its background transparency.
     */
    override fun touchOutCancel() = true
    override fun setDialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun setDialogWidth() = ScreenUtil.getScreenWidth()
    override fun setGravity() = Gravity.BOTTOM
    override fun getBackgroundTransparency() = 0.1F
}
