/*
 * A bottom-sheet dialog for choosing a PK mode: it loads a banner and a list of PK types from
 * MultiPkViewModel, and shows the page for the chosen type in a ViewPager2 that the user cannot
 * swipe. Type code 1 shows page 0, code 2 shows page 1 and code 5 shows page 2. initView builds
 * the three child pages and hands each one the current pkTypeCallBack and pkType, so callers set
 * those before initView runs; onDestroyView clears the callback. The PK-type response also sets
 * showMultiTab, which is passed to the settings and record dialogs opened from the header icons. A
 * help layout takes the place of the home layout while it is open.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.FragmentViewPagerAdapter
import com.mivotec.chat.livewidget.adapter.PkTypeAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogPkBinding
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.ad.AdvertisementImageHolderView
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.PkConfigEntity
import com.model.PkUserEntity
import banner.BannerHolderCreator
import kotlinx.coroutines.launch

class PkDialogFragment : BaseBindingDialogFragment<FragmentDialogPkBinding>() {
    //pk类型回调
    var pkTypeCallBack: ((PkUserEntity?, model: PkType) -> Unit)? = null
    /**
     * Set through setOnDestroyListener and run from onDestroy.
     */
    private var onDestroyCallBack: (() -> Unit)? = null

    /**
     * The settings and record dialogs are kept so onDestroyView can dismiss them; each click
     * replaces the reference with a new instance, so only the most recent one of each is
     * dismissed.
     */
    private var pkSetDialogFragment: PkSetDialogFragment? = null
    private var pkRecordDialogFragment: PkRecordDialogFragment? = null
    /**
     * Stays false until a PK config emission contains an entry with typeCode 5; dialogs opened
     * before that receive false.
     */
    private var showMultiTab=false
    /**
     * Read only once, in initView, where it is handed to RandomPkFragment.
     */
    var pkType: PkType = PkType.STATUS_NORMAL


    companion object {
        @JvmStatic
        fun newInstance() = PkDialogFragment()
    }

    private val viewModel: MultiPkViewModel by viewModels()

    /**
     * One adapter instance is reused across config emissions, so selectPosition carries over
     * between them.
     */
    private val pkTypeAdapter by lazy { PkTypeAdapter() }

    /**
     * Holds horizontal 8dp spacing at first; the config collector replaces it with a list or grid
     * decoration depending on how many types arrive.
     */
    private var itemDecoration: RecyclerView.ItemDecoration =
        SpacesItemDecoration(0, ScreenUtil.dp2px(8), false, false)

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(468)
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun initView() {
        binding.helpTitle.text = TranslateResource.getStringResources("multipk_rule_topic")
        // Re-evaluated on every skin emission: the help text switches to the multi-PK rules only
        // when the live menu contains an entry named "multi_pk".
        SystemSkinHelper.systemSkinModeLiveData.observe(this) {
            if (it?.pages?.live?.menu?.any { it.name == "multi_pk" } == true) {
                binding.helpContent.text = TranslateResource.getStringResources("multipk_allrule")
            } else {
                binding.helpContent.text = TranslateResource.getStringResources("pk_rules")
            }
        }
        binding.tvPkType.text = TranslateResource.getStringResources("pk_entry_type")
        // Starts on the home layout with help hidden, the same state the help back button
        // restores.
        binding.homeLayout.visibility = View.VISIBLE
        binding.helpLayout.visibility = View.GONE

        // Cleared so the list holds exactly the three pages added below; their order is the page
        // index that selectPkType uses.
        fragmentList.clear()
        // Page 0 and page 2 are both MultiUserListFragment, created with the arguments 1 and 5.
        val multiUserListFragment = MultiUserListFragment.newInstance(1)
        multiUserListFragment.pkTypeCallBack = pkTypeCallBack
        val randomPkFragment = RandomPkFragment.newInstance()
        randomPkFragment.pkType = pkType
        randomPkFragment.pkTypeCallBack = pkTypeCallBack
        val multiInviteLongUserFragment = MultiUserListFragment.newInstance(5)
        multiInviteLongUserFragment.pkTypeCallBack = pkTypeCallBack

        fragmentList.add(multiUserListFragment)
        fragmentList.add(randomPkFragment)
        fragmentList.add(multiInviteLongUserFragment)

        val adapter = FragmentViewPagerAdapter(
            fragments = fragmentList,
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle
        )
        binding.viewPager2.adapter = adapter
        // Swiping is turned off, so the page changes only through selectPkType.
        binding.viewPager2.isUserInputEnabled = false

        binding.helpLayoutBack.onClick {
            binding.homeLayout.visibility = View.VISIBLE
            binding.helpLayout.visibility = View.GONE
        }

        binding.helpButton.onClick {
            binding.homeLayout.visibility = View.GONE
            binding.helpLayout.visibility = View.VISIBLE
        }
        binding.ivPkSet.onClick {
            pkSetDialogFragment = PkSetDialogFragment.newInstance(showMultiTab)
            pkSetDialogFragment?.showContext(activity)
        }
        binding.ivPkRecord.onClick {
            pkRecordDialogFragment = PkRecordDialogFragment.newInstance(showMultiTab)
            pkRecordDialogFragment?.pkTypeCallBack = pkTypeCallBack
            pkRecordDialogFragment?.showContext(activity)
        }
        // While the stored "pkSetGuide" string is empty, the settings dialog opens by itself with
        // whatever showMultiTab holds at that moment.
        val pkSetGuide = PreferenceManager.getInstance().getString("pkSetGuide")
        if (pkSetGuide.isEmpty()){
            pkSetDialogFragment = PkSetDialogFragment.newInstance(showMultiTab)
            pkSetDialogFragment?.showContext(activity)
        }
    }

    fun setOnDestroyListener(callBack: (() -> Unit)?) {
        onDestroyCallBack = callBack
    }

    /**
     * Calls the listener and then drops it, so the fragment does not keep the caller's lambda
     * after destruction.
     */
    override fun onDestroy() {
        onDestroyCallBack?.invoke()
        onDestroyCallBack = null
        super.onDestroy()
    }

    /**
     * Child dialogs are dismissed allowing state loss because this can run after state has been
     * saved; the banner's auto-turning is stopped along with the view.
     */
    override fun onDestroyView() {
        pkTypeCallBack = null
        pkSetDialogFragment?.dismissAllowingStateLoss()
        pkRecordDialogFragment?.dismissAllowingStateLoss()
        binding.bannerPk.stopTurning()
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner list is requested under the key "host_pk_banner" and collected in the
        // fragment's lifecycleScope.
        val flowBanner = viewModel.getIndexDatingBanner("host_pk_banner")
        lifecycleScope.launch {
            flowBanner.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val data = it.data
                        // Skips only this emission when the host activity is finishing.
                        if (activity?.isFinishing == true) return@collect
                        if (data.isEmpty()) {
                            binding.bannerPk.visibility = View.GONE
                        } else {
                            binding.bannerPk.visibility = View.VISIBLE
                            binding.bannerPk.setPages(
                                BannerHolderCreator {
                                    return@BannerHolderCreator AdvertisementImageHolderView()
                                        .apply { setRound(ScreenUtil.dp2px(6)) }
                                },
                                data
                            )
                            binding.bannerPk.setPageIndicator(
                                intArrayOf(
                                    DrawableResources.ic_page_indicator,
                                    DrawableResources.ic_page_indicator_focused
                                )
                            )
                            // The index is bounds-checked against data before the item's actionUrl
                            // is routed through CommonApp.iBridgeListener.
                            binding.bannerPk.setOnItemClickListener { index ->
                                if (data.size > index) {
                                    val item = data[index]
                                    CommonApp.iBridgeListener?.routeUrl(
                                        binding.bannerPk.context,
                                        item.actionUrl
                                    )
                                }
                            }
                            // With two or more pages the indicator shows, looping is on and
                            // auto-turn starts at 2000 ms; the isTurning check keeps a repeated
                            // emission from restarting it.
                            binding.bannerPk.setPointViewVisible(data.size > 1)
                            if (data.size>1){
                                binding.bannerPk.setCanLoop(true)
                                if (!binding.bannerPk.isTurning) {
                                    binding.bannerPk.startTurning(2000L)
                                }
                            }else{
                                // With one page, looping and turning are off, and the touch
                                // listener consumes ACTION_MOVE so the page cannot be dragged.
                                binding.bannerPk.setCanLoop(false)
                                binding.bannerPk.stopTurning()
                                // a single page must not be swiped
                                binding.bannerPk.viewPager.setOnTouchListener { _, event ->
                                    return@setOnTouchListener event.action== MotionEvent.ACTION_MOVE
                                }
                            }
                        }
                        if (it is NetworkResult.FailedResult<*>) {
                            it.throwable
                            binding.bannerPk.visibility = View.GONE
                        }
                    } catch (e: Throwable) {
                        // Any error while binding the banner is printed and written to the gift
                        // bridge log rather than thrown.
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
            }
        }
        val flow = viewModel.pkBaseConfig()
        lifecycleScope.launch {
            flow.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val data = it.data

                        // More than three types scroll in a horizontal list; one to three fill a
                        // grid with one column per type, so two types give two columns. An empty
                        // list leaves the layout manager unchanged.
                        if (data.size > 3) {
                            binding.rvPkType.layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            itemDecoration =
                                SpacesItemDecoration(0, ScreenUtil.dp2px(8), false, false)
                            binding.rvPkType.removeItemDecoration(itemDecoration)
                            binding.rvPkType.addItemDecoration(itemDecoration)
                        } else if (data.isNotEmpty()) {
                            binding.rvPkType.layoutManager =
                                GridLayoutManager(context, data.size)
                            itemDecoration = GridSpacingItemDecoration(
                                0,
                                ScreenUtil.dp2px(8),
                                false
                            )
                            binding.rvPkType.removeItemDecoration(itemDecoration)
                            binding.rvPkType.addItemDecoration(itemDecoration)
                        }
                        binding.rvPkType.adapter = pkTypeAdapter
                        // On a new selection, the old item's background is reset directly if its
                        // view is bound, otherwise that item is rebound through notifyItemChanged;
                        // the tapped view is then highlighted. Tapping the selected item again
                        // skips this but still calls selectPkType.
                        pkTypeAdapter.setOnItemClickListener { _, view, position ->
                            if (pkTypeAdapter.selectPosition != position) {
                                val viewByPosition = pkTypeAdapter.getViewByPosition(
                                    pkTypeAdapter.selectPosition,
                                    ViewIds.cl_item
                                )
                                if (viewByPosition != null) {
                                    viewByPosition.setBackgroundResource(DrawableResources.bg_pk_type_normal)
                                } else {
                                    pkTypeAdapter.notifyItemChanged(pkTypeAdapter.selectPosition)
                                }
                                view.setBackgroundResource(DrawableResources.bg_pk_type_select)
                                pkTypeAdapter.selectPosition = position
                            }

                            val item = pkTypeAdapter.getItem(position)

                            // The adapter's item is cast to PkConfigEntity to read its typeCode.
                            selectPkType((item as PkConfigEntity).typeCode)
                        }
                        // Index of the first entry with isDefault == 1, or -1 when there is none.
                        var defaultSelect = data.indexOfFirst { it.isDefault == 1 }
                        val firstOrNull = data.firstOrNull { it.typeCode==5 }
                        // True when any entry has typeCode 5.
                        showMultiTab=firstOrNull!=null

                        // selectPosition is set before setList so the items bound from the new
                        // list already show the default selection.
                        pkTypeAdapter.selectPosition = defaultSelect
                        pkTypeAdapter.setList(data)

                        // With no default the dialog falls back to type 1, which is page 0. With
                        // [type 2 (isDefault 0), type 5 (isDefault 1)], defaultSelect is 1, so
                        // selectPkType(5) shows page 2.
                        if (defaultSelect == -1) {
                            selectPkType(1)
                        } else {
                            val item = data[defaultSelect]
                            selectPkType(item.typeCode)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: $e")
                    }
                }
            }
        }
    }

    /**
     * Maps a type code to a ViewPager2 page; any code other than 1, 2 or 5 leaves the current page
     * unchanged.
     */
    private fun selectPkType(typeCode: Int) {
        when (typeCode) {
            1 -> {
                binding.viewPager2.setCurrentItem(0)
            }

            2 -> {
                binding.viewPager2.setCurrentItem(1)
            }
            5 -> {
                binding.viewPager2.setCurrentItem(2)
                // Each call with code 5 launches another collector of liveMultiPkStat in
                // lifecycleScope, and the values it receives are ignored.
                val multiPkConfigFlow = viewModel.liveMultiPkStat()
                lifecycleScope.launch {
                    multiPkConfigFlow.collect {

                    }
                }
            }
        }
    }

    /**
     * The order of this list sets the page indices used by the adapter and by selectPkType.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
}
