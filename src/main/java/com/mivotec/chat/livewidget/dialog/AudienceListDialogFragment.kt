/*
 * Shows a bottom-anchored, screen-wide dialog whose pager holds one online audience page. initView
 * observes a shared LiveData that relabels the tab, then builds the pager. Selecting page 0, or
 * tapping its tab, applies the active tab style. The page fragment is made during view setup and
 * passed to a state adapter through a shared list.
 */
package com.mivotec.chat.livewidget.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.FragmentDialogAudienceListBinding
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil

class AudienceListDialogFragment :
    BaseBindingDialogFragment<FragmentDialogAudienceListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AudienceListDialogFragment()
    }


    override fun getAnimationStyle(): Int =
        StyleIds.CommonBottomDialogAnim

    override fun setTheme(): Int =
        StyleIds.CommonBottomDialogStyle

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setDialogWidth(): Int = ScreenUtil.screenWidth

    override fun getBackgroundTransparency(): Float = 0.1f

    override fun touchOutCancel(): Boolean = true

    override fun initView() {
        // Only update the tab title while the binding is still alive
        CommonApp.liveBridge?.tvTab0TextLiveData?.observe(viewLifecycleOwner) {
            if (it != null && bindingValue != null)
                binding.tvTab0.text = it
        }

        initViewPager()
    }


    /**
     * The adapter reads this same list, so its size sets the page count.
     */
    val fragmentList: MutableList<Fragment> = mutableListOf()
    private fun initViewPager() {
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        setTab0()
                    }
                }
            }
        })

        // Clearing first means that re-running view setup after the view is recreated still leaves
        // exactly one page rather than adding duplicates.
        fragmentList.clear()
        // Both properties are set before the fragment reaches the adapter, so the page sees them
        // when it is first created.
        OnlineAudienceFragment.newInstance().apply {
            showSend = false
            seatListDataItem = null
        }.also { fragmentList.add(it) }

        binding.vp2.adapter = AdapterFragmentPager(this, fragmentList)
        binding.vp2.offscreenPageLimit = 1
        binding.vp2.currentItem = 0
        // Styles the tab immediately instead of relying on the page callback firing for the
        // initial item.
        setTab0()

        binding.rlTab0.onClick {
            binding.vp2.currentItem = 0
        }
    }

    /**
     * Sets the active look: black, bold, 14sp text and a fully opaque indicator. Only position 0
     * exists, so nothing ever resets it.
     */
    private fun setTab0() {
        binding.tvTab0.setTextColor(
            ContextCompat.getColor(
                binding.tvTab0.context,
                ColorRes2.black
            )
        )
        binding.tvTab0.typeface = Typeface.DEFAULT_BOLD
        binding.tvTab0.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.viewPagerIndicator.alpha = 1f
    }


    private inner class AdapterFragmentPager(
        fragment: Fragment,
        fragmentList: MutableList<Fragment>,
    ) : FragmentStateAdapter(fragment) {

        val fragmentList: MutableList<Fragment> = fragmentList

        /**
         * Returns the prebuilt instance from the list rather than creating a new one, so position
         * must stay below getItemCount.
         */
        override fun createFragment(position: Int): Fragment = fragmentList[position]

        override fun getItemCount(): Int = fragmentList.size

    }
}
