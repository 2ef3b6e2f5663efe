/*
 * Shows a two-page contacts screen: a ViewPager2 holding PRhFavFragment and PRhFansFragment, with
 * two tab headers above it. Tapping a header, swiping a page and the "page" intent extra all end
 * in setMenu. setMenu updates the underline visibility and header text colours, then moves the
 * pager to the chosen page. initView builds the pager before it applies the starting page, so that
 * setCurrentItem has an adapter to work with.
 */
package com.renmeza.Rhythm.ui.message

import android.view.View
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.fitStatusBar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityContactBinding
import com.renmeza.Rhythm.ui.mine.subfragment.PRhFansFragment
import com.renmeza.Rhythm.ui.mine.subfragment.PRhFavFragment
import com.renmeza.im.base.PRhBaseNewActivity
import com.renmeza.im.base.extension.bindAdapter
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.viewbinding.PRhActivityViewBindingDelegate

class PRhContactActivity : PRhBaseNewActivity(){
    private val binding: ActivityContactBinding by PRhActivityViewBindingDelegate(this, ActivityContactBinding::class.java)

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.back.clickEvent {
            onBackPressed()
        }
        binding.favNav.clickEvent {
            setMenu(0)
        }
        binding.fansNav.clickEvent {
            setMenu(1)
        }
    }

    private fun initViewPager() {
        // Two pages: index 0 builds PRhFavFragment, and any other index builds PRhFansFragment.
        binding.viewPager.bindAdapter(this@PRhContactActivity,2){
            return@bindAdapter when(it){
                0-> PRhFavFragment()
                else->PRhFansFragment()
            }
        }
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the headers in step with swipes; this re-enters setMenu with the position the
            // pager has already selected.
            override fun onPageSelected(position: Int) {
                setMenu(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Position 0 highlights the first header and 1 highlights the second. For example, page=1
     * hides favNavLine, shows fansNavLine and greys tvFavNav. Any other value greys both headers
     * and hides both lines, but is still handed to setCurrentItem.
     */
    private fun setMenu(position: Int) {
        binding.favNavLine.isInvisible = position!=0
        binding.fansNavLine.isInvisible = position!=1
        binding.tvFavNav.setTextColor(
            if (position==0)
                resources.getColor(R.color.global_color)
            else
                resources.getColor(R.color.black9)
        )
        binding.tvFansNav.setTextColor(
            if (position==1)
                resources.getColor(R.color.global_color)
            else
                resources.getColor(R.color.black9)
        )
        binding.viewPager.setCurrentItem(position)
    }

    override fun initView() {
        setStatusBarIconAndTextStyle(
            RootActivity.StatusBarIconAndTextStyle.DARK
        )
        binding.back.fitStatusBar()
        initViewPager()
        // A missing "page" extra defaults to 0, the first page.
        setMenu(intent.getIntExtra("page",0))
    }
}
