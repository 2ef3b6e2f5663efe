/*
 * Shows a square screen made of a collapsing header and one child fragment, which is picked by the
 * "type" argument. The header holds up to two activity banners, fed by a DynamicViewModel scoped
 * to the activity. onCreate reads the argument, then initView sets up the header fade and installs
 * the child. onViewCreated asks for banners and starts collecting them. External refresh calls are
 * passed on to whichever child fragment is current.
 */
package com.renmeza.Rhythm.ui.dynamic.square

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.displayWithContext
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.groupClickEvent
import com.google.android.material.appbar.AppBarLayout
import com.model.DynamicInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentSquareBinding
import com.renmeza.Rhythm.ui.dynamic.DynamicViewModel
import com.renmeza.Rhythm.ui.themeevent.PRhThemeOpenEventActivity
import kotlin.math.abs

class PRhSquareParentFragment : BaseBindingFragment<FragmentSquareBinding>() {
    companion object {
        const val TYPE_DYNAMIC = "hot"
        /**
         * Only TYPE_TOPIC changes which child is built in setupViewPager; any other value,
         * including the empty default, takes the newInstance branch.
         */
        const val TYPE_TOPIC = "topic"
        fun newInstance(): PRhSquareParentFragment {
            return PRhSquareParentFragment().apply {
                // The bundle carries no "type", so parseIntent keeps the empty default unless a
                // caller adds one before onCreate.
                arguments = bundleOf()
            }
        }
    }

    private var type = ""
    /**
     * Set in setupViewPager; until then it is null, and both refresh methods do nothing.
     */
    private var currentFragment: Fragment? = null
    /**
     * Scoped to the hosting activity, so the banner list is shared with other fragments of that
     * activity.
     */
    private val dynamicViewModel by activityViewModels<DynamicViewModel>()
    private fun observeData() {
        collectWhenCreated(dynamicViewModel.activityBannerList) {
            setActivityBannerList(it.toMutableList())
        }
    }

    private fun parseIntent(bundle: Bundle?) {
        bundle?.apply {
            // Falls back to the current value when the key is missing.
            type = getString("type", type)
        }
    }

    private fun setActivityBannerList(bannerData: List<DynamicInfo.Active>) {
        // An empty list hides the whole title block, including the "more" link.
        if (bannerData.isEmpty()) {
            binding.flTitle.visibility = View.GONE
            return
        }
        binding.flTitle.visibility = View.VISIBLE
        binding.title.text = TranslateResource.getStringResources("activity_title_second")
        binding.more.text = TranslateResource.getStringResources("activity_more_events")
        // The second slot is hidden before filling so that a one-item list shows only the first
        // banner; index 1 shows it again. Entries from index 2 onward are ignored.
        binding.groupActivityBanner02.visibility = View.GONE
        bannerData.forEachIndexed { index, active ->
            if (index == 0) {
                binding.groupActivityBanner01.apply {
                    binding.ivEventImage1.displayWithContext(bannerData[0].img)
                    binding.eventText1.text = bannerData[0].mainHeader
                    binding.eventCount1.apply {
                        text = bannerData[0].apply_users.toString()
                        typeface = FontsUtil.getDDINExpRegular()
                    }
                    // The receiver here is groupActivityBanner01, so taps on that group route to
                    // item 0's action_url. If iBridgeListener is null, nothing happens.
                    groupClickEvent { view ->
                        CommonApp.iBridgeListener?.routeUrl(view.context, active.action_url)
                    }
                }
            }
            if (index == 1) {
                binding.ivEventImage2.displayWithContext(bannerData[1].img)
                binding.eventText2.text = bannerData[1].mainHeader
                binding.eventCount2.apply {
                    text = bannerData[1].apply_users.toString()
                    typeface = FontsUtil.getDDINExpRegular()
                }
                binding.groupActivityBanner02.visibility = View.VISIBLE
                binding.groupActivityBanner02.groupClickEvent { view ->
                    CommonApp.iBridgeListener?.routeUrl(view.context, active.action_url)
                }
            }
        }

        // Each new emission sets this listener again.
        binding.more.onClick { v ->
            PRhThemeOpenEventActivity.start(v.context)
        }
    }

    private fun setupActivityBanner() {
        binding.root.findViewById<TextView>(R.id.be4).apply {
            text = "heihei"
        }
    }

    private fun setupViewPager() {
        currentFragment = if (type == TYPE_TOPIC) PRhSquareFragmentForSquare.newInstanceForSquareTopic(
            type
        ) else PRhSquareFragmentForSquare.newInstance(type)

        // replace swaps out any child added earlier, and currentFragment was assigned just above.
        childFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, currentFragment!!).commit()
    }

    /**
     * 回到顶部并刷新数据
     */
    fun backTopRefreshData() {
        // Children that don't implement BackTopRefreshable ignore this call.
        if (currentFragment is BackTopRefreshable) {
            (currentFragment as BackTopRefreshable).backTopRefreshData()
        }
    }

    /**
     * 刷新数据
     */
    fun doRefresh() {
        // Unlike backTopRefreshData, this only reaches PRhSquareFragmentForSquare children.
        if (currentFragment is PRhSquareFragmentForSquare) {
            (currentFragment as PRhSquareFragmentForSquare).doRefresh()
        }
    }

    override fun initView() {
        binding.mainAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Full fade happens over half the scroll range. For example, with a range of 400 and
            // an offset of -100, ration is 0.5 and alpha is 0.5; at -200, alpha reaches 0.
            val ration = abs(verticalOffset).toFloat() / (totalScrollRange / 2).toFloat()
            // Offsetting by the opposite of the scroll keeps the header visually in place while it
            // fades.
            binding.mainCollapsing.translationY = (-verticalOffset).toFloat()
            binding.mainCollapsing.alpha = 1 - ration
        })
        // This depends on type already being read in onCreate, which runs before the view is
        // built.
        setupViewPager()

        setupActivityBanner()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseIntent(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is made before collecting starts; collectWhenCreated delivers the list to
        // setActivityBannerList.
        dynamicViewModel.getDynamicBannerList()
        observeData()
    }
}
