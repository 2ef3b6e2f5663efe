/*
 * Shows each VIP privilege as a swipeable page with a matching scrollable tab strip, opening at
 * the entry the caller picked. jump puts the list and the start index into the intent, and
 * initView reads them back before building the tabs and then the pager. Tab taps and page swipes
 * keep each other in step.
 */
package com.renmeza.Rhythm.ui.mine.vip.show

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.model.VipPrivilegeBean
import com.renmeza.Rhythm.databinding.ActivityVipPrivilegeShowBinding
import com.renmeza.Rhythm.tools.myview.vip.setVipSelectTabFlavor
import com.renmeza.Rhythm.tools.myview.vip.setVipTabFlavorStyle
import com.renmeza.Rhythm.ui.mine.vip.base.QuickTransparentActivity

class VipPrivilegeShowActivity: QuickTransparentActivity() {
    private lateinit var pagerAdapter: ViewPagerAdapter
    private lateinit var data:ArrayList<VipPrivilegeBean.PrivilegeInfoBean>
    private var position:Int = 0
    companion object{
        fun jump(context: Context, position: Int,data:ArrayList<VipPrivilegeBean.PrivilegeInfoBean>,dialogHeight:Int =0){
            val intent = buildBaseIntent(dialogHeight)
            intent.setClass(context,VipPrivilegeShowActivity::class.java)
            intent.putExtra("position",position)
            intent.putParcelableArrayListExtra("data",data)
            context.startActivity(intent)
        }
    }
    internal val myBinding by lazy {
        ActivityVipPrivilegeShowBinding.inflate(layoutInflater)
    }

    override val contentView: View
        get() = myBinding.root
    private fun preIntent(){
        // Throws if the activity was started without the data extra, so open it through jump.
        // preIntent must run before setTabLayout and setViewPager because both read the lateinit
        // data.
        data = intent.getParcelableArrayListExtra("data")!!
        position = intent.getIntExtra("position",0)
    }
    override fun initView() {
        super.initView()
        preIntent()
        if (fullScreen()) {
            (myBinding.activityTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = ScreenUtil.statusBarHeight
            }
        }
        PressEffectUtil.addPressEffect(myBinding.backButton)
        myBinding.backButton.setOnClickListener { finish() }
        myBinding.activityTitle.text = TranslateResource.getStringResources("vip_exclusive_privileges")
        setTabLayout()
        setViewPager()
    }
    private fun setTabLayout(){
        // Adds one empty tab per entry, styled from the same list, so tab and page indexes match.
        data.forEach { _ ->
            myBinding.tabLayout.addTab(myBinding.tabLayout.newTab())
        }
        myBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        myBinding.tabLayout.setVipTabFlavorStyle(data)
        myBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                myBinding.tabLayout.setVipSelectTabFlavor()
                // The pager's onPageSelected then selects this same tab again. That counts as a
                // reselection, which is a no-op here, so the two callbacks do not loop.
                myBinding.viewPager.setCurrentItem(tab!!.position)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })
    }
    private fun setViewPager(){
        pagerAdapter = ViewPagerAdapter(this@VipPrivilegeShowActivity,data)
        myBinding.viewPager.adapter = pagerAdapter
        myBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                myBinding.tabLayout.selectTab(myBinding.tabLayout.getTabAt(position))
            }
        })
        myBinding.viewPager.setCurrentItem(position)

        // scroll the tab strip so that an off-screen selected tab is centred
        val itemWidth = 54.getDp()
        val itemPosition = itemWidth*position
        // Returns when the tab's right edge still fits on screen. Taking 54dp as 162px on a 1080px
        // screen, position 5 gives 810, and 1080 - 810 - 162 = 108 > 0, so there is no scroll;
        // position 7 gives 1134 and goes on.
        if (ScreenUtil.screenWidth - itemPosition - itemWidth >0) return
        // Offset that puts the tab's centre mid-screen, assuming every tab is 54dp wide. For
        // position 7 it is 1134 - 540 + 81 = 675, and the tab centre 1215 - 675 = 540.
        val s = itemPosition - ScreenUtil.screenWidth/2 + itemWidth/2
        myBinding.tabLayout.post {
            myBinding.tabLayout.scrollTo(s,0)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        myBinding.tabLayout.clearOnTabSelectedListeners()
    }
}
