/*
 * Shows a full-width dialog that lists the room's lucky boxes in a ViewPager2 carousel, where each
 * page counts down until its box can be opened. onViewCreated reads the room id from the arguments
 * and loads the list through the view model. Each load calls the page callback again, so the
 * visible page's countdown restarts. That callback finds the selected page's views and drives one
 * shared TimeCount, which enables the open button once time runs out and conditionState is 1.
 * Opening a box shows a second dialog; when it is dismissed, the list is reloaded, or this dialog
 * closes if only one box was left.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.LuckyBoxAdapter
import com.mivotec.chat.livewidget.databinding.FragemntDialogLuckyBoxBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.widget.ScaleInTransformer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.DebouncedOnItemChildClickListener
import com.model.LuckyBox
import com.model.LuckyBoxList

/**
 * 幸运盲盒列表
 */
class LuckyBoxDialogFragment : BaseBindingDialogFragment<FragemntDialogLuckyBoxBinding>() {

    /**
     * Returning false means a touch outside the dialog does not cancel it.
     */
    override fun touchOutCancel(): Boolean {
        return false
    }

    protected override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth
    }

    companion object {

        @JvmStatic
        fun newInstance(roomId: String): LuckyBoxDialogFragment {
            val fragment = LuckyBoxDialogFragment()
            val args = Bundle()
            args.putString("roomId", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private var lastClickTimestamp = 0L
    /**
     * One timer is shared by all pages and replaced on each page selection, so at most one
     * countdown runs at a time.
     */
    private var timeCount: OtherUtils.TimeCount? = null
    private val viewModel: LiveViewViewModel by viewModels()

    /**
     * Stays empty until onViewCreated reads the arguments, and becomes empty if the key is
     * missing.
     */
    private var roomId = ""
    private val adapter: LuckyBoxAdapter by lazy {
        LuckyBoxAdapter()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.ivClose.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        // The margin and scale transformers are combined so neighbouring pages sit 16dp apart and
        // are drawn at 0.8 scale.
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(ScreenUtil.dp2px(16)))
        transformer.addTransformer(ScaleInTransformer(0.8f))
        binding.viewPager2.setPageTransformer(transformer)
        binding.viewPager2.adapter = adapter
        binding.viewPager2.offscreenPageLimit = 2
        binding.viewPager2.currentItem = 0
        adapter.setOnItemChildClickListener(object : DebouncedOnItemChildClickListener() {
            override fun onDebouncedItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val get = this@LuckyBoxDialogFragment.adapter.getItem(position) as LuckyBox
                when (view.id) {
                    ViewIds.tv_next -> {
                        val dialog = LuckyBoxOpenDialogFragment.newInstance(get.id, roomId)
                        dialog.withDismissCallback {
                            // The item count is read when the open dialog is dismissed. With more
                            // than one box the list is reloaded; with one left, the opened box is
                            // treated as the last, so this dialog closes without a request.
                            if (this@LuckyBoxDialogFragment.adapter.itemCount > 1) {//只剩1个时不再请求列表，自动关闭
                                luckyBoxList()
                            } else {
                                if (isAdded) {
                                    dismissAllowingStateLoss()
                                }
                            }
                        }.showContext(activity)
                    }

                    ViewIds.iv_avatar, ViewIds.iv_avatar_countdown -> {
                        // The user card only opens when the context resolves to a valid
                        // AppCompatActivity.
                        OtherUtils.appCompatActivityValid(context) {
                            CommonApp.liveBridge?.showUserCard(
                                it,
                                get.uid
                            )
                        }
                    }
                }
            }
        })
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Guards against stale positions, for example position 3 after a reload returns only 2
            // boxes.
            if (position == RecyclerView.NO_POSITION) return
            if (adapter.itemCount <= position) return
            val get = adapter.getItem(position) as LuckyBox
            // startAt is in seconds, so it is multiplied by 1000 to get milliseconds before the
            // remaining time is computed.
            val durTime = DateFormatUtil.remainingTimeMillis(get.startAt * 1000)
            // This is null when the page is not bound yet, and then no countdown starts.
            val tvNext = adapter.getViewByPosition(position, ViewIds.tv_next)
            if (tvNext != null) {
                if (get.uid == PreferenceManager.getInstance().userId.toString()) {//自己的盲盒用tv_time显示倒计时，其他用tv_time_countdown
                    val tvTime = adapter.getViewByPosition(position, ViewIds.tv_time)
                    if (tvTime is TextView) {
                        countDown(tvNext, get, durTime, tvTime)
                    }
                } else {
                    val tvTime = adapter.getViewByPosition(position, ViewIds.tv_time_countdown)
                    if (tvTime is TextView) {
                        countDown(tvNext, get, durTime, tvTime)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun countDown(tvNext: View, get: LuckyBox, durTime: Long, tvTime: TextView) {
        // The button state is set before the first tick, so a box that is already due is enabled
        // at once.
        nextEnabled(durTime, tvNext, get)
        tvTime.text = DateFormatUtil.calculateCountdown(durTime)
        // The previous page's timer is cancelled so it stops writing into that page's TextView.
        timeCount?.cancel()
        timeCount = OtherUtils.TimeCount(durTime, 1000, {//秒单位的毫秒
            if (OtherUtils.assertValidRequest(OtherUtils.getAppCompatActivity(tvTime.context))) {
                tvTime.text = DateFormatUtil.calculateCountdown(it)
                // Integer division treats the last partial second as zero; for example, 800 ms
                // gives 800/1000 = 0, so the button is enabled on that tick.
                if (it / 1000 <= 0) {//时间到了可以开盲盒
                    nextEnabled(0L, tvNext, get)
                }
            }
        }, {
            // The finish callback forces the zero display and the final button state.
            tvTime.text = "00:00"
            nextEnabled(0L, tvNext, get)
        })
        timeCount?.start()
    }

    private fun nextEnabled(durTime: Long, tvNext: View, get: LuckyBox) {
        // Both conditions must hold; a box with durTime 0 but conditionState 0 stays disabled.
        if (durTime <= 0 && get.conditionState == 1) {
            tvNext.setBackgroundResource(DrawableResources.bg_lucky_next_enabled)
            tvNext.isEnabled = true
        } else {
            tvNext.setBackgroundResource(DrawableResources.bg_lucky_next_unenabled)
            tvNext.isEnabled = false
        }
    }


    private fun luckyBoxList() {
        viewModel.luckyBoxList(roomId, {
            val get = it.data as LuckyBoxList?
            if (get != null && bindingValue != null) {
                // setList replaces the whole list with the new one.
                adapter.setList(get.list)
                //重新设置当前页
                binding.viewPager2.currentItem = binding.viewPager2.currentItem
                val pager = binding.viewPager2
                // Posting waits until the pager has laid out the new items, so getViewByPosition
                // can find them. Re-assigning the same currentItem may not fire onPageSelected, so
                // the callback is called by hand.
                pager.post { callback.onPageSelected(pager.currentItem) }
            }
        }, { }, this)
    }

    override fun onDestroyView() {
        // The callback is unregistered and the timer stopped so neither touches views after they
        // are destroyed.
        binding.viewPager2.unregisterOnPageChangeCallback(callback)
        this.timeCount?.cancel()
        this.timeCount = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            roomId = it.getString("roomId") ?: ""
        }
        // Loads the boxes for the first time once the room id is known.
        luckyBoxList()

    }


}
