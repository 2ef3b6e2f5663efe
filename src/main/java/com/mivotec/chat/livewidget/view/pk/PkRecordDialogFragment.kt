/*
 * Builds a bottom-sheet dialog with three pages of PK records (random, mutual-follow and teamed
 * 3v3) in a ViewPager2, topped by a custom tab row. initView wires the back button and calls
 * initViewPager. That creates the three child pages, hands pkTypeCallBack to the friend page and
 * keeps the tab styling in step with the pager through a page-change callback and tab clicks.
 * onViewCreated then reads the showMultiTab argument stored by newInstance to hide the third tab
 * and turn off swiping. The callback must be assigned before the pager is built, because it is
 * copied into the friend page only once.
 */
package com.mivotec.chat.livewidget.view.pk

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.adapter.FragmentViewPagerAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogPkRecordBinding
import com.mivotec.chat.livewidget.model.PkType
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.PkUserEntity

class PkRecordDialogFragment : BaseBindingDialogFragment<FragmentDialogPkRecordBinding>() {

    /**
     * Handed on to the friend page when the pager is built; assigning it later does not reach that
     * page.
     */
    var pkTypeCallBack: ((userEntity: PkUserEntity, pkType: PkType) -> Unit) ?= null


    private fun initViewPager(){
        binding.apply {
            tvPkRecordRandom.text=TranslateResource.getStringResources("pk_type_random")
            tvPkRecordFriend.text=TranslateResource.getStringResources("pk_follow_each_other")
            tvPkRecord3v3.text=TranslateResource.getStringResources("multipk_teamed_pk")
            vp2.apply {
                // Swipes, tab clicks and changes to currentItem all arrive here; any position
                // other than 0 or 1 falls to setTab2, so adding a fourth page needs its own
                // branch.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        when (position) {
                            0 -> setTab0()
                            1 -> setTab1()
                            else -> setTab2()
                        }
                    }
                })
            }
            val fragment = PkRecordFriendFragment.newInstance()
            // Copies the callback's current value, which may still be null at this point.
            fragment.pkTypeCallBack = pkTypeCallBack
            // The list order fixes the positions 0, 1 and 2 that the when branches and the three
            // click handlers rely on.
            val listFragment = ArrayList<Fragment>().apply {
                add(PkRecordRandomFragment.newInstance())
                add(fragment)
                add(PkRecord3v3Fragment.newInstance())
            }
            vp2.adapter =
                FragmentViewPagerAdapter(listFragment, childFragmentManager, viewLifecycleOwner.lifecycle)
            // Keeps one page on each side alive, so from position 1 both other pages stay loaded.
            vp2.offscreenPageLimit = 1
            vp2.currentItem = 0
            // Styles the first tab directly rather than relying on the page callback for the
            // starting page.
            setTab0()
            rlPkRecordRandom.onClick {
                binding.vp2.currentItem = 0
            }
            rlPkRecordFriend.onClick {
                binding.vp2.currentItem = 1
            }
            rlPkRecord3v3.onClick {
                binding.vp2.currentItem = 2
            }
        }
    }

    /**
     * Tab0的效果
     */
    private fun setTab0() {
        // The selected tab gets black bold 14sp text, and the other two get gray 12sp regular
        // text; setTab1 and setTab2 repeat the same pattern for their own tab.
        binding.tvPkRecordRandom.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.black))
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        binding.tvPkRecordFriend.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }

        binding.tvPkRecord3v3.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        // Only alpha changes, so every indicator keeps its place in the layout and just fades in
        // or out.
        binding.viewPagerIndicatorRandom.alpha = 1f
        binding.viewPagerIndicatorFriend.alpha = 0f
        binding.viewPagerIndicator3v3.alpha = 0f
    }

    /**
     * Tab1的效果
     */
    private fun setTab1() {
        binding.tvPkRecordFriend.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.black))
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        binding.tvPkRecordRandom.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        binding.tvPkRecord3v3.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        binding.viewPagerIndicatorRandom.alpha = 0f
        binding.viewPagerIndicatorFriend.alpha = 1f
        binding.viewPagerIndicator3v3.alpha = 0f
    }

    /**
     * Styles the 3v3 tab as selected; it is also the fallback for any position above 1.
     */
    private fun setTab2() {
        binding.tvPkRecord3v3.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.black))
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        binding.tvPkRecordRandom.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        binding.tvPkRecordFriend.apply {
            setTextColor(ContextCompat.getColor(context, ColorRes2.gray_9))
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        binding.viewPagerIndicatorRandom.alpha = 0f
        binding.viewPagerIndicatorFriend.alpha = 0f
        binding.viewPagerIndicator3v3.alpha = 1f
    }


    override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth
    }

    override fun setDialogHeight(): Int {
        // Fixed height of 468dp, converted to pixels.
        return ScreenUtil.dp2px(468)
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun initView() {
        binding.ivBack.onClick {
            // Allowing state loss avoids an exception if the back button is tapped after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
        initViewPager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When there are no arguments, for example if the fragment was built without newInstance,
        // neither branch runs and the layout's default visibility and swipe setting stay.
        arguments?.let {
            if (it.getBoolean("showMultiTab", false)) {
                binding.rlPkRecord3v3.visibility = View.VISIBLE
                binding.vp2.isUserInputEnabled = true
            } else {
                // INVISIBLE keeps the tab's space in the row, and turning off user input stops a
                // swipe from reaching the 3v3 page at position 2, which is still in the pager.
                binding.rlPkRecord3v3.visibility = View.INVISIBLE
                binding.vp2.isUserInputEnabled = false
            }
        }
    }

    companion object {
        /**
         * Stores the flag under the "showMultiTab" key read in onViewCreated; fragment arguments
         * are kept when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(showMultiTab: Boolean): PkRecordDialogFragment {
            val fragment = PkRecordDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("showMultiTab", showMultiTab)
            fragment.arguments = bundle
            return fragment
        }
    }

}
