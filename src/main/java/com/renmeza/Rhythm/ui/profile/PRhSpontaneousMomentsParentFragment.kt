/*
 * Hosts one or two PRhSpontaneousMomentsFragment pages in subViewPager, with the tab titles in
 * menuList kept index for index with fragments. onViewCreated rebuilds both lists and always adds
 * a first page with hidden 0. When uid is the signed-in user's id, it also adds a second page with
 * hidden 1 and sets up the tab bar. The pager height is recalculated for the current page 300 ms
 * after creation and after a swipe settles on a new page. Child pages reach subViewPager through
 * the public binding.
 */
package com.renmeza.Rhythm.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentSpontaneousMomentsParentBinding
import com.renmeza.Rhythm.tools.util.SlidingTabLayoutHelper

class PRhSpontaneousMomentsParentFragment : Fragment() {
    private var _binding: FragmentSpontaneousMomentsParentBinding? = null
    private var uid = ""
    /**
     * Must stay the same length and order as menuList, because getItem reads one list and
     * getPageTitle reads the other.
     */
    private val fragments = ArrayList<Fragment>()
    private var menuList: MutableList<String> = mutableListOf()
    /**
     * Called only when there are two pages; it links the tabs to subViewPager and selects the
     * first tab.
     */
    private fun initSlidingTabLayoutView() {
        binding.slidingTabLayout.setVisibility(View.VISIBLE)
        binding.slidingTabLayout.setTextSelectColor(R.color.gray_3.resToColor())
        binding.slidingTabLayout.setTextUnselectColor(R.color.gray_8.resToColor())
        SlidingTabLayoutHelper.init(binding.slidingTabLayout, binding.subViewPager)
        binding.slidingTabLayout.notifyDataSetChanged()
        binding.slidingTabLayout.setCurrentTab(0)
    }

    private fun setViewPager() {
        binding.subViewPager.adapter = null
        binding.subViewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // Reads fragments at call time, so pages added after setViewPager appear once
            // notifyDataSetChanged runs.
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return menuList[position]
            }

            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are fetched again through getItem.
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }

        }
        binding.subViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                //滑动停止后按当前页更新高度
                if (state == ViewPager.SCROLL_STATE_IDLE && binding.subViewPager.getCurrentItem() != binding.subViewPager.currentPosition
                ) {
                    binding.subViewPager.updateHeight(binding.subViewPager.getCurrentItem())
                }
            }
        })
    }

    /**
     * Public so child pages can reach subViewPager; it throws outside the view lifecycle.
     */
    val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSpontaneousMomentsParentBinding.inflate(inflater, container, false)
        val root: View = binding.getRoot()
        arguments?.let {
            uid = it.getString("uid") ?: ""
            // Defaults to 3 when the argument is missing.
            val position = arguments?.getInt("position", 3)
            // Registers this root with the activity's bottomViewPager, the same way the child
            // pages register with subViewPager.
            if (context is PRhHomepageActivity) {
                (context as PRhHomepageActivity).binding.bottomViewPager.apply {
                    setViewPosition(binding.root, position ?: 3)
                }
            }
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing both lists stops pages and titles from doubling when the view is created again
        // for the same fragment instance.
        fragments.clear()
        menuList.clear()
        setViewPager()
        PRhSpontaneousMomentsFragment().let {
            val bundle = Bundle()
            bundle.putString("uid", uid)
            bundle.putInt("hidden", 0)
            bundle.putInt("position", 0)
            it.arguments = bundle
            fragments.add(it)
        }
        menuList.add(TranslateResource.getStringResources("activity_title_second"))
        // Another user's profile gets only the first page and skips the tab bar setup.
        if (uid == PreferenceManager.instance.getUserId().toString()) {
            PRhSpontaneousMomentsFragment().let {
                val bundle = Bundle()
                bundle.putString("uid", uid)
                bundle.putInt("position", 1)
                bundle.putInt("hidden", 1)
                it.arguments = bundle
                fragments.add(it)
            }
            menuList.add(TranslateResource.getStringResources("my_moment_privacy"))
            initSlidingTabLayoutView()
        }
        binding.subViewPager.adapter?.notifyDataSetChanged()
        // The 300 ms delay gives the child pages time to create and register their views before
        // the pager measures. _binding?. skips the update if the view was destroyed in the
        // meantime.
        binding.subViewPager.postDelayed({
            _binding?.subViewPager?.apply {
                updateHeight(currentItem)
            }
        }, 300)
    }

}
