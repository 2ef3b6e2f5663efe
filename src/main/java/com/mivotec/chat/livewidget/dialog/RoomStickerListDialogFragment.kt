/*
 * Shows a bottom sheet with a three-column grid of stickers and passes the tapped sticker to the
 * live bridge. The list is fetched through viewModel.chartlet() once when the view is created, and
 * again on each pull-to-refresh. Both responses are cast to BaseResponse<ChartLetEntity>, and only
 * a non-empty list replaces the adapter contents. A tap forwards the item, together with the
 * hosting activity, to CommonApp.liveBridge and then closes the dialog.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.adapter.StickerListAdapter
import com.mivotec.chat.livewidget.databinding.DialogRoomStickerListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.model.ChartLetEntity

class RoomStickerListDialogFragment : BaseBindingDialogFragment<DialogRoomStickerListBinding>() {
    /**
     * Obtained with viewModels(), so it is scoped to this fragment rather than shared with the
     * activity.
     */
    private val viewModel by viewModels<LiveViewViewModel>()
    /**
     * Created lazily and attached to the RecyclerView in initView; both request callbacks fill it
     * through setList.
     */
    private val myAdapter by lazy { StickerListAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(): RoomStickerListDialogFragment {
            val fragment = RoomStickerListDialogFragment()
            return fragment
        }

    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("live_texture")
        // Colours the refresh spinner cycles through while a refresh is running.
        binding.refreshLayout.setColorSchemeColors(0xfffd4c5c.toInt(), 0xffffa940.toInt(), 0xff00FFFF.toInt(), 0xff0000FF.toInt())
        // Pull-to-refresh repeats the request made in onViewCreated, but also clears the spinner
        // on both success and error.
        binding.refreshLayout.setOnRefreshListener {
            RetrofitManager.performRequest(viewModel.chartlet(), object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The spinner is stopped through the nullable bindingValue, so nothing happens
                    // if no binding exists when the error arrives.
                    bindingValue?.refreshLayout?.setRefreshing(false)
                }

                override fun onNextEvent(t: Any) {
                    val baseResponse = t as BaseResponse<ChartLetEntity>
                    bindingValue?.let { current ->
                        current.refreshLayout.setRefreshing(false)
                        // A null or empty list leaves the previous stickers in place, while the
                        // spinner has already been stopped above.
                        baseResponse?.data?.let {
                            if (it?.list != null && !it?.list.isNullOrEmpty()) {
                                myAdapter.setList(it?.list)
                            }
                        }
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        binding.recyclerView.adapter = myAdapter
        // Both spacing values go through dp2px, so the gaps scale with screen density.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(ScreenUtil.dp2px(8), ScreenUtil.dp2px(7), false))
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val item = myAdapter.getItem(position)
            activity?.run {
                // With no attached activity or no liveBridge, the sticker is not sent, yet the
                // dialog still closes below.
                CommonApp.liveBridge?.addSticker(this, item)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial load; unlike the refresh path it never touches the spinner, and failures only
        // reach the base onError.
        RetrofitManager.performRequest(viewModel.chartlet(), object : NetSubscriber<Any>() {
            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNextEvent(t: Any) {
                val baseResponse = t as BaseResponse<ChartLetEntity>
                baseResponse?.data?.let {
                    if (it?.list != null && !it?.list.isNullOrEmpty()) {
                        myAdapter.setList(it?.list)
                    }
                }
            }
        }, true, null, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Fixed 270dp tall sheet spanning the full screen width, anchored to the bottom by setGravity.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(270)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float {
        return 0.1f

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

}
