/*
 * Shows one tab of a paged grid of chat users, picked by the "type" argument, and lets the user
 * open a profile, start a chat or place a call from each card. Data flows from
 * AvChatViewModel.getPageList into the avChatList LiveData, and handlerPageList then replaces or
 * appends adapter rows and settles refresh and load-more state. lazyInit builds the adapter that
 * initListener and the other methods read, so it must run before them. lazyResume and the
 * "avChatCall" bus refresh call status on rows already shown, and scroll changes are reported to
 * the hosting activity and an optional listener.
 */
package com.renmeza.Rhythm.ui.avchat

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.CreateInType
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.LocationUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.AvChatItemBean
import com.renmeza.Rhythm.api.entity.AvChatPageListBean
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.tools.myview.state.LocationPage
import com.renmeza.Rhythm.ui.avchat.adapter.AvChatChildAdapter
import com.renmeza.Rhythm.ui.avchat.adapter.AvChatDiffCallback
import com.renmeza.Rhythm.ui.avchat.adapter.AvChatItemDecoration
import com.renmeza.Rhythm.ui.avchat.viewmodel.AvChatViewModel
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindow
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.viewbinding.PRhBaseViewBindingFragment
import com.renmeza.Rhythm.databinding.FragmentAvchatChildBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AvChatChildFragment : PRhBaseViewBindingFragment<FragmentAvchatChildBinding>() {

    /**
     * Assigned only in lazyInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AvChatChildAdapter
    private var nearbyPage: Boolean = false
    private var type: String = ""
    private val viewModel: AvChatViewModel by viewModels()
    /**
     * Set from outside through setScrollEventListener; while null, scroll state changes are simply
     * not forwarded.
     */
    private var scrollEventListener: AvChatFragment.OnScrollEventListener? = null

    companion object {
        private const val TYPE = "type"

        /**
         * 首页类型
         * fresh：新加入
         * fav：关注
         * nearby：当前附近
         * hot：主播热门
         * join：2人约会
         */
        fun newInstance(type: String): AvChatChildFragment {
            // The type travels in the arguments Bundle so it is still there when the system
            // recreates the fragment; initView reads it back.
            val fragment = AvChatChildFragment()
            fragment.arguments = bundleOf(TYPE to type)
            return fragment
        }
    }

    override fun initListener() {
        // When scrolling stops, the activity learns whether the grid is near the top and the
        // listener gets false; every other scroll state sends true.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (activity as? MainPageEvent)?.onPageInTop(isPageInTop())
                    scrollEventListener?.apply {
                        onScrollEvent(false)
                    }
                } else {
                    scrollEventListener?.apply {
                        onScrollEvent(true)
                    }
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getPageList(type, getCityId())
        }
        // Passes false as the third argument, unlike pull-to-refresh, so the view model fetches a
        // further page instead of restarting.
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getPageList(type, getCityId(), false)
        }

        // Taps arriving within 250 ms of the previous one are ignored. The !! throws if a row has
        // no list payload.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (OtherUtils.isFastDoubleClick(250)) return@setOnItemChildClickListener
            val item = adapter.data[position] as AvChatItemBean
            val itemInfo = item.list!!
            when (view.id) {
                R.id.kg -> {
                    PRhHomepageActivity.toHomepage(context, itemInfo.uid)
                }

                R.id.a_5 -> {
                    callPhone(itemInfo)
                }
            }
        }
    }

    override fun initView() {
        // A missing argument leaves type empty, which getCallCreateFrom maps to HOT_LIST.
        type = arguments?.getString(TYPE) ?: ""
        nearbyPage = (type == "nearby")
        binding.refreshLayout.apply {
            val param = layoutParams as ViewGroup.MarginLayoutParams
            //顶部留出状态栏高度
            param.topMargin += ScreenUtil.getStatusBarHeight()
            layoutParams = param
        }
    }

    /**
     * 判断是处于顶部
     */
    fun isPageInTop(): Boolean {
        // With no view yet, or a view already destroyed, the page counts as at the top, and
        // binding is not touched.
        if (view == null) return true
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        //第一个可见位置
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: first visible row at position 3 returns true, position 4 returns false.
        return firstVisibleItemPosition < 4
    }

    override fun lazyInit() {
        adapter = AvChatChildAdapter(nearbyPage).apply {
            //加载更多
            loadMoreModule.apply {
                //预加载位置
                preLoadNumber = 2
                //自动加载更多
                isEnableLoadMoreIfNotFullPage = false
            }
        }
        //局部刷新
        adapter.setDiffCallback(AvChatDiffCallback())
        //装载adapter
        binding.recyclerView.adapter = adapter
        // Row changes are absorbed by diffing in place, so rows update without the list being
        // rebuilt.
        binding.recyclerView.setHasFixedSize(true)
        //关闭变更动画时长
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        binding.recyclerView.addItemDecoration(AvChatItemDecoration())
        // The emitted Boolean is ignored; any event just makes the adapter recompute call state.
        LiveDataBus.get().with("avChatCall", Boolean::class.java).asFlow()
            .onEach {
                adapter.updateCallState()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        requestData()
    }

    override fun register(): RecyclerView {
        return binding.recyclerView
    }

    override fun lazyResume() {
        //按最新的通话状态刷新列表，未知的用户记为 -1
        viewModel.refreshStatus().onEach { statusMap ->
            val data = adapter.data.map {
                // Only user_status changes; rows whose list is null stay null. setDiffNewData then
                // uses AvChatDiffCallback, so only rows whose status changed are redrawn.
                it.copy(
                    list = it.list?.copy(
                        user_status = statusMap[it.list?.uid] ?: -1
                    )
                )
            }.toMutableList()
            adapter.setDiffNewData(data)
        }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    override fun onStateEvent() {
        // Shows loading while location is being obtained, then loads the first page for the
        // current city.
        LocationUtil.openAndGetLocation(activity, {
            showLoading()
        }, {
            viewModel.getPageList(type, getCityId())
        })
    }

    private fun requestData() {
        // The observer is registered before the first request so the result of that request
        // reaches handlerPageList.
        viewModel.avChatList.observe(viewLifecycleOwner) {
            handlerPageList(it)
        }
        //附近页需要开启位置权限才显示
        if (nearbyPage && !LocationUtil.hasPermission) {
            // Instead of loading, shows the location prompt page; onStateEvent is where loading
            // resumes once location is granted.
            loadSir.showOnce(LocationPage())
        } else {
            viewModel.getPageList(type, getCityId())
        }
    }

    fun refreshGetList() {
        binding.recyclerView.scrollToPosition(0)
        // autoRefresh fires the refresh listener, which reloads the first page, and the activity
        // is told the page is at the top straight away.
        binding.refreshLayout.autoRefresh()
        (activity as? MainPageEvent)?.onPageInTop(true)
    }

    private fun getCityId(): Int {
        // Falls back to 234 when the parent is not an AvChatFragment.
        val cityId = (parentFragment as? AvChatFragment)?.getCityId() ?: 234
        return cityId
    }

    private fun handlerPageList(data: AvChatPageListBean) {
        // Page 1 replaces all rows; any other page is appended.
        if (data.page == 1) {
            adapter.setList(data.list)
        } else {
            adapter.addData(data.list)
        }
        // A short page ends paging. Example: 12 rows calls loadMoreEnd, while exactly 20 keeps
        // load-more enabled for another fetch.
        if (data.list.size < 20) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Called on every result, so both pull-to-refresh and load-more stop the refresh spinner.
        binding.refreshLayout.finishRefresh()
        //看下当前列表状态
        showDone(adapter.data) {
            //兼容我的收藏
            if (type == "fav") {
                it.favView(R.drawable.ic_empty_fav)
            }
        }
    }

    /**
     * 拨打电话
     */
    private fun callPhone(item: AvChatUserBean) {
        // girlToBoy takes priority: such users go straight to chat, even if sameSex is also true.
        if (item.girlToBoy) {
            //直接去聊天页
            ChatActivity.toChat(requireContext(), item.uid.toString())
        } else {
            //同性不允许私聊的情况
            if (item.sameSex) {
                ToastUtils.showToast(TranslateResource.getStringResources("can_not_chat"))
            } else {
                //发起通话
                if (!AvChatCallWindow.checkCalling()) {
                    PopLoading.show(context)
                    AvChatCallWindow.call(
                        item.uid, item.avatar, false, getCallCreateFrom(), {
                            adapter.updateFree()
                        })
                }
            }
        }
    }
    private fun getCallCreateFrom(): String {
        // Maps the tab type to a call-origin value; unknown or empty types fall back to HOT_LIST,
        // the same as "hot".
        return when(type){
            "nearby"->{
                CreateInType.NEARBY_LIST.value
            }
            "fav"->{
                CreateInType.FAV_LIST.value
            }
            "join"->{
                CreateInType.DATING.value
            }
            "fresh"->{
                CreateInType.NEW_LIST.value
            }
            "hot"->{
                CreateInType.HOT_LIST.value
            }
            else->{
                CreateInType.HOT_LIST.value
            }
        }
    }

    fun setScrollEventListener(scrollEventListener: AvChatFragment.OnScrollEventListener) {
        this.scrollEventListener = scrollEventListener
    }
}
