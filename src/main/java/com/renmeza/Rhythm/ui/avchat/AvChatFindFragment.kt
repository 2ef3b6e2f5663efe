/*
 * Shows a feed of users one card at a time, with pull-to-refresh and load-more, and plays a live
 * preview on the card that is on screen. List results from the view model reach handleData, which
 * replaces the adapter contents on the first page and appends them on later pages. After a
 * first-page load, play attaches the one shared preview player to the current holder. When the
 * page changes, the player is detached from the old card and the new card's status is requested;
 * the status LiveData then reattaches the player through setRoom. onResume loads the first page or
 * refreshes the current card's status, and onPause pauses the player.
 */
package com.renmeza.Rhythm.ui.avchat

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.databinding.FragmentMeetFindBinding
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView
import com.renmeza.Rhythm.tools.myview.recycleview.PRhPageLayoutManager
import com.renmeza.Rhythm.ui.avchat.adapter.AvChatFindAdapter
import com.renmeza.Rhythm.ui.avchat.viewmodel.AvChatFindViewModel
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment
import com.renmeza.im.ui.widget.LiveRemotePreviewPlayerMiMi

class AvChatFindFragment : PRhBaseMVVMFragment<FragmentMeetFindBinding, AvChatFindViewModel>(),
    PRhPageLayoutManager.OnPageChangeListener {
    private val adapter: AvChatFindAdapter by lazy { AvChatFindAdapter() }
    /**
     * A single player instance is shared by every card and handed to the current holder through
     * setRoom. Because a View can have only one parent, stopRoomPreView removes it from its old
     * parent before it is reused.
     */
    private val roomPreView: LiveRemotePreviewPlayerMiMi by lazy {
        LiveRemotePreviewPlayerMiMi(requireContext()).apply {
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            previewSuccessCallback = {
                getViewHolder()?.hideLoading()
            }
            // On failure the player is hidden and the holder's loading state is cleared, so the
            // card does not keep showing a loader.
            previewFailedCallback = {
                visibility = View.GONE
                getViewHolder()?.hideLoading()

            }
        }
    }

    /**
     * Set by any list result, including an empty one; onResume reads it to choose between an
     * initial load and a status refresh.
     */
    private var isLoaded = false

    private fun getCityId(): Int {
        // Falls back to 234 when the parent fragment is not an AvChatFragment.
        return (parentFragment as? AvChatFragment)?.getCityId() ?: 234
    }

    /**
     * Treats child 0 as the current card, since the paging layout shows one card per screen.
     * Returns null when the list has no children or the holder is of another type.
     */
    private fun getViewHolder(): AvChatFindAdapter.MyViewHolder? {
        if (bindingNullable?.recyclerView?.childCount == 0)return null
        val view =
            bindingNullable?.recyclerView?.getChildAt(0) ?: return null
        val itemViewHolder =
            bindingNullable?.recyclerView?.getChildViewHolder(view)
        return itemViewHolder as? AvChatFindAdapter.MyViewHolder
    }

    private fun handleData(data: List<AvChatUserBean>?) {
        isLoaded = true
        if (data.isNullOrEmpty()) {
            // An empty later page leaves the existing cards in place and only marks load-more as
            // finished with no more data.
            if (viewModel.isFirstPage()) {
                binding.refreshLayout.finishRefresh()
                setEmptyUI(true)
                getViewHolder()?.let {
                    stopRoomPreView(it.layoutPosition)
                }
                adapter.setData(arrayListOf())
            }
            binding.recyclerView.finishLoadMoreWithNoMoreData()
        } else {
            binding.recyclerView.finishLoadMore()
            if (viewModel.isFirstPage()) {
                binding.refreshLayout.finishRefresh()
                // The player is detached before setData replaces the list, because stopRoomPreView
                // looks up adapter.data at the old position; after the swap, that index could
                // point to another user or be out of range.
                getViewHolder()?.let {
                    stopRoomPreView(it.layoutPosition)
                }
                setEmptyUI(false)
                adapter.setData(data)
                play()
            } else {
                adapter.addAllData(data)
            }
        }


    }

    private fun play() {
        // Posting waits until the recycler has laid out the new data, so child 0 is bound to the
        // first item. The isResumed check keeps playback from starting while the fragment is in
        // the background.
        binding.recyclerView.post {
            if (isResumed && adapter.data.isNotEmpty()) {
                adapter.data.first().let {
                    getViewHolder()?.setRoom(
                        roomPreView,
                        it.uid,
                        it.user_status,
                        it.is_fav
                    )
                }
            }
        }

    }

    private fun refreshUI() {
        binding.recyclerView.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    @SuppressLint("SetTextI18n")
    private fun setEmptyUI(isShowEmpty: Boolean) {
        if (isShowEmpty) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyDataHint.visibility = View.VISIBLE
            binding.emptyDataHint.text =
                TranslateResource.getStringResources("no_host_you_like") + "\n" + TranslateResource.getStringResources(
                    "you_can_swipe_card"
                )
        } else {
            binding.emptyDataHint.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }


    /**
     * Pauses the player only when the item at layoutPosition shows a live room, then detaches the
     * player wherever it is. Any exception, such as an index outside adapter.data, is caught and
     * ignored.
     */
    private fun stopRoomPreView(layoutPosition: Int) {
        try {
            if ((adapter.data[layoutPosition]).isShowLiveRoom) {
                roomPreView.onPause()
            }
            if (roomPreView.parent is ViewGroup) {
                (roomPreView.parent as ViewGroup).removeView(roomPreView)
            }

        } catch (e: Exception) {

        }

    }

    override fun dataObserve() {
        super.dataObserve()
        viewModel.liveDataLiveData.observe(this) {
            handleData(it)
        }
        // Each status result rebinds the shared player to the current holder, which starts the
        // preview after a page change or resume.
        viewModel.userStatusLiveData.observe(this) {
            getViewHolder()?.setRoom(roomPreView, it.uid, it.userStatus, it.isFav)
        }
        // Only the event's arrival matters; the Boolean payload is not read, and the current card
        // refreshes its call status.
        LiveDataBus.get().with("avChatCall", Boolean::class.java).observe(this) {
            getViewHolder()?.updateCallStatus()

        }
    }

    override fun initView() {
        binding.refreshLayout.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin += ScreenUtil.getStatusBarHeight()
            layoutParams = lp
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                // Pull-to-refresh passes true as the second argument, while load-more at 170
                // passes only the city id.
                viewModel.getData(getCityId(), true)
            }
        }
        binding.recyclerView.apply {
            val linearMgr = PRhPageLayoutManager(this@AvChatFindFragment.context).apply {
                setOnPageChangeListener(this@AvChatFindFragment)
            }
            layoutManager = linearMgr
            adapter = this@AvChatFindFragment.adapter
            setEnabledLoadMore(true)
            // Keeps at most one off-screen item view cached, which limits how many cards are held
            // outside the visible one.
            setItemViewCacheSize(1)
            setPreloadOffset(1)
            setOnLoadMoreListener(object : PRhLoadMoreRecyclerView.OnLoaMoreListener {
                override fun onLoadMore() {
                    viewModel.getData(getCityId())
                }
            })

        }


    }

    /**
     * Detaches the player from the card that was left, then requests the new card's status; the
     * observer at 140 finishes the switch. A position outside adapter.data would throw here.
     */
    override fun onPageChanged(position: Int, lastPosition: Int) {
        stopRoomPreView(lastPosition)
        viewModel.getUserStatus(adapter.data[position])
    }

    override fun onPageNotChange() {

    }

    override fun onPause() {
        super.onPause()
        roomPreView.onPause()

    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            viewModel.getData(getCityId(), true, true)
        } else {
            // Coming back to an empty list reloads the first page in the same way as the first
            // visit.
            if (adapter.data.isEmpty()) {
                viewModel.getData(getCityId(), true, true)
            } else {
                // Coming back with data refreshes only the card at child 0, which in turn rebinds
                // the preview through the status observer.
                getViewHolder()?.let {
                    viewModel.getUserStatus(adapter.data[it.layoutPosition])
                }
            }
        }

    }

    fun refreshCityList() {
        // autoRefresh fires the refresh listener set in initView, so the list reloads using the
        // current city id; before the view exists, bindingNullable makes this a no-op.
        bindingNullable?.refreshLayout?.autoRefresh()
    }
}
