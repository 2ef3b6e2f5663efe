/*
 * Runs a vertically paged full-screen video feed in which two ExoVideoView players take turns. One
 * player shows the page on screen. The other is loaded with the following page in that item's
 * nextView, started, then rewound and paused so it waits on its first frame. Page changes from
 * PRhPageLayoutManager call startVideoPlay, which swaps the roles through nextPlayerID and
 * currentPlayerID and calls preloadVideo for both players. The scroll listener moves or reloads
 * the waiting player into the neighbouring page once a drag passes 20 pixels. Feed pages, likes,
 * favourites, shares, votes and comment counts arrive through view-model LiveData, LiveDataBus
 * events, a broadcast receiver and PRhVideoDetailActivity's shared LiveData, and each is written
 * into adapter.data before the bound views are refreshed.
 */
package com.renmeza.Rhythm.ui.dynamic.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.preload.PreloadManager
import com.belviria.CommonApp
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.VideoThemeCommentEvent
import com.renmeza.Rhythm.databinding.FragmentDynamicVideoBinding
import com.renmeza.Rhythm.databinding.ItemVideoBinding
import com.renmeza.Rhythm.model.event.DynamicCommentEvent
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView
import com.renmeza.Rhythm.tools.myview.recycleview.PRhPageLayoutManager
import com.renmeza.Rhythm.ui.dynamic.video.detail.PRhVideoDetailActivity
import com.renmeza.Rhythm.ui.profile.PRhVideoSetDialogFragment
import com.renmeza.Rhythm.ui.profile.PRhVideoVoteDialogFragment
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingViewHolder
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment
import com.lannevex.exolibrary.videoplayer.player.BaseVideoView
import com.lannevex.exolibrary.videoplayer.player.ExoVideoView
import com.lannevex.exolibrary.widget.controller.TikTokController
import helper.VideoViewHelper
import org.json.JSONObject
import render.ExoRenderViewFactory

/**
 * 视频
 */
class PRhVideoFragment : PRhBaseMVVMFragment<FragmentDynamicVideoBinding, PRhVideoViewModel>(),
    PRhPageLayoutManager.OnPageChangeListener, PRhVideoAdapter.OnItemOperateListener {

    /**
     * Turns a feed URL into the URL a player is given and queues background downloads for upcoming
     * pages; cancelAll runs on fast scrolling and in onDestroyView.
     */
    private var preloadManager: PreloadManager? = null

    //视频过快滑动的次数
    private var fastScrollCount = 0

    //距离上次视频释放的时间间隔
    private var lastVideoPlayStopTime = 0L

    /**
     * 是否评论框弹出
     */
    private var currentCommentShowing = false

    //从一个播放到另一个播放器时 播放器是否已经被释放
    private var isReleaseByFromView = false
    /**
     * preloadVideo sets these flags when it releases a player and clears them once the player is
     * reloaded at a valid index; startVideoPlay reads them to choose between reloading the new
     * current player and calling resume() on it. Which flag preloadVideo touches follows
     * nextPlayerID at the moment of the call, not the player passed in.
     */
    private var isReleaseByToPlayView = false

    //需要播放的下一个播放器 0：toPlayView  1：fromPlayView
    private var nextPlayerID = 0

    //正在播放的播放器ID 0：toPlayView  1：fromPlayView  -1：未有正在播放
    private var currentPlayerID = -1

    //下一个 播放器 是否已经1挂载过
    private var nextPlayViewAttached = false

    //前一个播放 是否已经挂载过
    private var prePlayViewAttached = false

    /**
     * True between onPause and onResume; while it is set, any state callback from either player
     * pauses both players instead of acting on the state.
     */
    private var stopWorking = false
    /**
     * Flipped by a single tap on either player and cleared on every page change, settle-back and
     * resetSetting; while it is true, the STATE_PAUSED handlers skip their automatic restart.
     */
    private var stopPlay = false

    //是否为第一次缓冲/缓冲结束
    private var prepared = false


    /**
     * 第一个播放器  将下一个视频列表显示在此播放器
     */
    private var toPlayView: ExoVideoView? = null
    /**
     * Each player has its own controller; startVideoPlay removes the page's videoItemView from
     * both controllers and adds it to the current player's controller.
     */
    private var toPlayController: TikTokController? = null


    /**
     * 第二个播放器  将当前滑动的视频列表显示在此播放器
     */
    private var fromPlayView: ExoVideoView? = null

    private var fromPlayController: TikTokController? = null


    /**
     * Sum of dy since the last settled page; onPageChanged, onPageNotChange and an idle scroll
     * state reset it. Positive values mean dragging toward the next page, and the ±20 thresholds
     * in onScrolled decide which neighbour receives the standby player.
     */
    private var totalScrollDistance = 0

    /**
     * 适配器
     */
    private val adapter by lazy { PRhVideoAdapter(this) }
    /**
     * Pages the list one item at a time and reports settled pages through onPageChanged and
     * onPageNotChange, registered in initView.
     */
    private val pageLayoutManager: PRhPageLayoutManager by lazy { PRhPageLayoutManager(context) }
    /**
     * Index of the page being played, set by startVideoPlay; likes, favourites and the settings
     * button act on adapter.data at this index rather than on a passed position.
     */
    private var currentPosition = 0


    /**
     * Observers here are bound to viewLifecycleOwner, but the broadcast receiver registered below
     * is not, so onDestroyView has to unregister it.
     */
    override fun dataObserve() {
        super.dataObserve()
        //点赞
        viewModel.videoLikeLiveData.observe(viewLifecycleOwner) { result ->
            handleLike(result)
        }

        //收藏请求回调
        viewModel.favLiveData.observe(viewLifecycleOwner) {
            // The favourite result carries no position, so it is applied to the page now playing
            // and redrawn through the first child's holder.
            adapter.data[currentPosition].created_by_user?.isFav = "1"
            adapter.setFavView(viewHolder, adapter.data[currentPosition])
        }

        //数据请求回调
        viewModel.dynamicLiveData.observe(viewLifecycleOwner) {
            handleData(it)
        }

        //首页评论状态监听
        LiveDataBus.get()
            .with("dynamic_comment_count_event", DynamicCommentEvent::class.java)
            .observe(viewLifecycleOwner) { event ->
                for (i in 0 until adapter.data.size) {
                    // The whole list is scanned, so each item whose id matches gets the new count;
                    // a failing notifyItemChanged is printed and the loop continues.
                    if (event.dynamicId == adapter.data[i].id) {
                        adapter.data[i].comment_count = event.commentCount
                        try {
                            adapter.notifyItemChanged(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }

        //话题评论状态改变监听
        LiveDataBus.get()
            .with("video_comment_count_event", VideoThemeCommentEvent::class.java)
            .observe(viewLifecycleOwner) { event ->
                for (i in 0 until adapter.data.size) {
                    // Same update as the home comment event, matched on videoId from topic comment
                    // changes.
                    if (event.videoId == adapter.data[i].id) {
                        adapter.data[i].comment_count = event.commentCount
                        try {
                            adapter.notifyItemChanged(i)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        //收藏、取消收藏监听
        context?.let { context ->
            val filter = IntentFilter()
            // Only the "fav" and "unFav" actions reach receiver, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            filter.addAction("fav")
            filter.addAction("unFav")
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        //视频定制、投票回调监听
        PRhVideoDetailActivity.videoDetailLiveData.observe(viewLifecycleOwner) { bean ->
            val position = adapter.data.indexOfFirst { it.id == bean.id }
            // Every post to videoDetailLiveData lands here, including those from videoShare,
            // onLike and lazyInit. The item's counts are fetched again by id, and nothing happens
            // when the id is not in the list or the request fails.
            if (position != -1 && adapter.data.size > position) {
                viewModel.getVideoView(bean.id.toString(), { result ->
                    val json = JSONObject(result)
                    if (json.has("video")) {
                        val video = json.getJSONObject("video")
                        // Only the vote, tip, share and like fields are copied onto the existing
                        // item; the other fields of the fetched video are dropped.
                        val dynamic = JSONUtil.fromJSON(video, Dynamic::class.java)
                        val videoDynamic = adapter.data[position]
                        videoDynamic.votes_count = dynamic.votes_count
                        videoDynamic.is_c_vote = dynamic.is_c_vote
                        videoDynamic.tip_count = dynamic.tip_count
                        videoDynamic.tip_user_count = dynamic.tip_user_count
                        videoDynamic.tip_total_amount = dynamic.tip_total_amount
                        videoDynamic.share_count = dynamic.share_count
                        videoDynamic.is_like = dynamic.is_like
                        videoDynamic.like_count = dynamic.like_count

                        // Views are set directly rather than through notifyItemChanged, so the
                        // page is updated without a rebind; when no holder is laid out at that
                        // position, only the data changes and the next bind shows it.
                        getViewHolder(position)?.binding?.videoItemView?.binding?.apply {
                            tvGift.text = videoDynamic.tip_count.toString()
                            tvShare.text = videoDynamic.share_count.toString()
                            tvVote.text = videoDynamic.votes_count.toString()
                            tvVideoLike.text = videoDynamic.like_count.toString()
                            // is_c_vote 0 means not voted and any other value means voted; a like
                            // counts as set when is_like is above 0.
                            if (videoDynamic.is_c_vote == 0) {
                                ivVote.setImageResource(R.drawable.ic_video_unvote)
                            } else {
                                ivVote.setImageResource(R.drawable.ic_video_vote)
                            }

                            if (videoDynamic.is_like > 0) {
                                ivVideLike.setImageResource(R.drawable.ic_like)
                            } else {
                                ivVideLike.setImageResource(R.drawable.ic_unlike)
                            }
                        }

                        // Hands the refreshed item back to the detail screen through its own
                        // LiveData.
                        PRhVideoDetailActivity.dynamicLiveData.postValue(videoDynamic)
                    }
                }, {

                })
            }
        }
    }

    /**
     * Held lazily as one instance so that startPlay posts it and onPause removes the same
     * Runnable; it always starts page 0.
     */
    private val delayPlayRunnable by lazy {
        Runnable {
            startVideoPlay(0)
        }
    }

    /**
     * 收藏、取消收藏广播 更新当前item的收藏状态
     */
    private val receiver = object : BroadcastReceiver() {
        // Intents without an action are dropped.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }
            // Handling goes through AsyncTaskUtil, and any exception from handleOnReceive is
            // swallowed.
            AsyncTaskUtil.executeMainIntensiveTask(this@PRhVideoFragment) {
                try {
                    handleOnReceive(intent)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Acts only in isSpontaneousMomentsDetail mode. It turns off pull-to-refresh and load-more and
     * makes the "videoHomePageList" argument the feed. Writing that list into dynamicLiveData
     * sends it through handleData like a first page. An empty or missing list leaves the adapter
     * empty, so lazyInit requests a page instead.
     */
    private fun handleSpontaneousMomentsDetail() {
        if (!viewModel.isSpontaneousMomentsDetail) {
            return
        }
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.setEnabledLoadMore(false)
        adapter.spontaneousMomentsDetail = true

        val videoHomePageList =
            arguments?.getSerializable("videoHomePageList") as MutableList<Dynamic>?
        if (videoHomePageList?.isNotEmpty() == true) {
            viewModel.dynamicLiveData.value = videoHomePageList
        }
    }

    /**
     * Maps the two actions to handleFav and handleDeleteFav using the "uid" extra; an intent
     * without that extra changes nothing.
     */
    fun handleOnReceive(intent: Intent) {
        when (intent.action) {
            "fav" -> {
                intent.getStringExtra("uid")?.let {
                    handleFav(it.toIntFix())
                }
            }

            "unFav" -> {
                intent.getStringExtra("uid")?.let {
                    handleDeleteFav(it.toIntFix())
                }
            }
        }
    }

    /**
     * 取消收藏回调
     */
    private fun handleDeleteFav(uid: Int) {
        // Guards against currentPosition being at or past the list size. The change applies only
        // when the playing page's author matches the broadcast uid; other pages' data is left as
        // it is.
        if (adapter.data.size <= currentPosition) {
            return
        }
        if (adapter.data[currentPosition].created_by_user?.uid?.toIntFix() == uid) {
            adapter.data[currentPosition].created_by_user?.isFav = "0"
            adapter.setFavView(viewHolder, adapter.data[currentPosition])
        }
    }

    /**
     * 收藏回调
     */
    private fun handleFav(uid: Int) {
        // Mirror of handleDeleteFav that sets isFav to "1".
        if (adapter.data.size <= currentPosition) {
            return
        }
        if (adapter.data[currentPosition].created_by_user?.uid?.toIntFix() == uid) {
            adapter.data[currentPosition].created_by_user?.isFav = "1"
            adapter.setFavView(viewHolder, adapter.data[currentPosition])
        }
    }

    /**
     * 点赞请求结果
     */
    private fun handleLike(result: Dynamic) {
        // The result is written onto the page now playing without a bounds check, and viewHolder
        // reads the list's first child, so both assume a page is on screen.
        adapter.data[currentPosition].like_at = result.like_at
        adapter.data[currentPosition].like_count = result.like_count
        adapter.setLikeView(viewHolder, adapter.data[currentPosition])
    }

    private val viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>
        get() {
            // Resolves to the holder of the RecyclerView's first attached child, which is the
            // on-screen page when one page fills the list; while two pages are partly visible, it
            // is the upper one.
            return binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(0)) as PRhBaseViewBindingViewHolder<ItemVideoBinding>
        }

    private fun getViewHolder(position: Int): PRhBaseViewBindingViewHolder<ItemVideoBinding>? {
        // Returns null when no holder is laid out at that position or the holder has another type;
        // callers treat null as nothing to do.
        return binding.recyclerView.findViewHolderForLayoutPosition(position) as? PRhBaseViewBindingViewHolder<ItemVideoBinding>
    }

    /**
     * Queues up to five preloads starting at position and never reaches lastIndex itself. With
     * lastIndex 20 and position 11, maxCount is 9, so indices 11 to 15 are queued; with position
     * 18, maxCount is 2, so 18 and 19 are queued. A negative position or the last index queues
     * nothing.
     */
    private fun preloadMultipleNextVideo(position: Int) {
        if (position < 0) {
            return
        }
        val maxCount = adapter.data.lastIndex - position
        if (maxCount <= 0) {
            return
        }
        val count = if (maxCount >= 5) 5 else maxCount
        for (i in position until position + count) {
            preloadDownloadVideo(i)
        }
    }

    /**
     * Only queues a download of the cached URL and gives nothing to a player; a null cache URL
     * skips the index.
     */
    private fun preloadDownloadVideo(position: Int) {
        val originUrl = adapter.getVideoUrl(position)
        preloadManager?.apply {
            val cacheUrl = getCachedUrl(OtherUtils.getFileDomainUrl(originUrl)) ?: return
            preload(cacheUrl, position)
        }
    }

    /**
     * 初始化多个视频播放器
     */
    private fun initVideoView() {
        //播放器点击事件处理
        val doubleTapListener = object : TikTokController.OnMyDoubleTapListener {
            // Only flips stopPlay, which decides whether the STATE_PAUSED handlers restart the
            // current player.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                stopPlay = !stopPlay
                return true
            }

            // Double taps are reported as handled and do nothing else.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }

            fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }
        }

        // 第一个播放器
        toPlayView = ExoVideoView(context).apply {
            // Both players loop, so a page replays until the user moves on.
            setLooping(true)
        }
        toPlayView?.setRenderViewFactory(ExoRenderViewFactory.create())
        toPlayController = TikTokController(requireContext()).apply {
            setOnMyDoubleTapListener(doubleTapListener)
        }
        toPlayView?.setVideoController(toPlayController)
        toPlayView?.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                // While the fragment is paused, any callback from this player pauses both players
                // and the state itself is ignored.
                if (stopWorking) {
                    pauseVideoPlay()
                    return
                }
                when (playState) {
                    // A standby player started by preloadVideo runs until it plays, then is rewound
                    // and paused so it waits on its first frame.
                    BaseVideoView.STATE_PLAYING -> {
                        // currentPlayerID 0 means this player owns the screen, so STATE_PLAYING
                        // needs no action for it.
                        if (currentPlayerID != 0) {
                            Log.d("onPlayStateChanged ", "toPlayView,STATE_PLAYING ")
                            Log.d("onPlayStateChanged", "暂停播放器toPlayView")
                            toPlayView?.seekTo(0)
                            toPlayView?.pause()
                        }
                    }

                    BaseVideoView.STATE_PAUSED -> {
                        Log.d("onPlayStateChanged", "toPlayView,STATE_PAUSED ")
                        // A tap-pause leaves stopPlay true, so the player stays paused.
                        if (stopPlay) {
                            return
                        }
                        // When the on-screen player pauses for any other reason, the other player
                        // is rewound and paused and this one is started again.
                        if (currentPlayerID == 0) { //此播放器是一个即将被播放的视频
                            Log.d("onPlayStateChanged", "toPlayView,恢复toPlayView播放 ")
                            fromPlayView?.seekTo(0)
                            fromPlayView?.pause()
                            toPlayView?.start()
                        }
                    }

                    BaseVideoView.STATE_ERROR -> {
                        Log.d("onPlayStateChanged", "toPlayView,STATE_ERROR ")
                    }

                    BaseVideoView.STATE_IDLE -> {
                        Log.d("onPlayStateChanged", "toPlayView,STATE_IDLE ")
                    }

                    BaseVideoView.STATE_PREPARED -> {
                        Log.d("onPlayStateChanged", "toPlayView,STATE_PREPARED ")
                        // prepared records that the standby player (the one not current) finished
                        // preparing. onScrolled hands it to the next page's item view when it
                        // moves this player there, and preloadVideo clears it.
                        if (currentPlayerID == 1) {
                            prepared = true
                        }
                    }

                }

            }

            override fun onPlayerStateChanged(playerState: Int) {
                Log.d("onPlayerStateChanged", "toPlayView：" + playerState)
            }
        })

        //第二个播放器
        fromPlayView = ExoVideoView(context).apply {
            setLooping(true)
        }
        fromPlayView?.setRenderViewFactory(ExoRenderViewFactory.create())
        // Mirror of toPlayView's listener with the IDs swapped: this player is ID 1.
        fromPlayView?.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                if (stopWorking) {
                    pauseVideoPlay()
                    return
                }
                when (playState) {
                    BaseVideoView.STATE_PLAYING -> {
                        Log.d("onPlayStateChanged ", "fromPlayView,STATE_PLAYING ")
                        if (currentPlayerID != 1) {
                            Log.d("onPlayStateChanged", "暂停播放器fromPlayView")
                            fromPlayView?.seekTo(0)
                            fromPlayView?.pause()
                        }
                    }

                    BaseVideoView.STATE_PAUSED -> {
                        Log.d("onPlayStateChanged", "fromPlayView,STATE_PAUSED ")
                        if (stopPlay) {
                            return
                        }
                        if (currentPlayerID == 1) { //此播放器是一个即将被播放的视频
                            Log.d("onPlayStateChanged", "fromPlayView,恢复playView播放 ")
                            toPlayView?.seekTo(0)
                            toPlayView?.pause()
                            fromPlayView?.start()
                        }
                    }

                    BaseVideoView.STATE_ERROR -> {
                        Log.d("onPlayStateChanged", "fromPlayView,STATE_ERROR ")
                    }

                    BaseVideoView.STATE_IDLE -> {
                        Log.d("onPlayStateChanged", "fromPlayView,STATE_IDLE ")
                    }

                    BaseVideoView.STATE_PREPARED -> {
                        Log.d("onPlayStateChanged", "fromPlayView,STATE_PREPARED ")
                        // Same prepared rule as toPlayView: recorded while toPlayView (ID 0) is
                        // current, so this player is the standby.
                        if (currentPlayerID == 0) {
                            prepared = true
                        }
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {

            }

        })
        fromPlayController = TikTokController(requireContext()).apply {
            setOnMyDoubleTapListener(doubleTapListener)
        }
        fromPlayView?.setVideoController(fromPlayController)
    }

    /**
     * 滑动停止监听
     */
    override fun onPageChanged(position: Int, lastPosition: Int) {
        //重置播放状态
        stopPlay = false

        //播放过快检测
        if (System.currentTimeMillis() - lastVideoPlayStopTime < 1000) {
            // Page changes less than 1000 ms apart raise the count, and the second such change in
            // a row cancels every queued preload. Example: changes at t, t+600 ms and t+1100 ms
            // give counts 1 and 2, so the preloads are cancelled at t+1100; any gap of 1000 ms or
            // more resets the count to 0.
            fastScrollCount += 1
            if (fastScrollCount > 1) {
                preloadManager?.cancelAll()
                Log.d("onPageChanged", "快速滑动中")
            }
        } else {
            fastScrollCount = 0
        }
        lastVideoPlayStopTime = System.currentTimeMillis()
        // A settled page starts a fresh drag measurement.
        totalScrollDistance = 0

        // Moving backward queues from three pages before the new one, and moving forward queues
        // from the next page. At position 10, going back queues 7 to 11 and going forward queues
        // 11 to 15 when the list is long enough; backward positions below 3 queue nothing.
        if (position < lastPosition) {
            preloadMultipleNextVideo(position - 3)
        } else {
            preloadMultipleNextVideo(position + 1)
        }

        // Posted so that startVideoPlay runs after the pending layout pass, when
        // findViewHolderForLayoutPosition can find the new page's holder.
        binding.recyclerView.post {
            startVideoPlay(position)
        }

    }

    /**
     * Runs when a drag settles back on the same page; clearing the attach flags lets the next drag
     * in either direction move or reload the standby player again.
     */
    override fun onPageNotChange() {
        Log.d("onPageNotChange", "当前页复位")
        totalScrollDistance = 0
        nextPlayViewAttached = false
        prePlayViewAttached = false
        stopPlay = false
    }

    override fun lazyInit() {
        // In detail mode with data already seeded, the current item is posted so the dataObserve
        // observer refetches its counts; otherwise the page in currentPage is requested.
        if (viewModel.isSpontaneousMomentsDetail && adapter.data.size > currentPosition) {
            PRhVideoDetailActivity.videoDetailLiveData.postValue(adapter.data[currentPosition])
        } else {
            viewModel.getNewDynamicData(viewModel.currentPage)
        }
    }


    /**
     * 数据处理
     */
    private fun handleData(data: List<Dynamic>) {
        // Results can arrive after the view is gone; the binding check drops them.
        if (bindingNullable == null) {
            return
        }
        // Load-more raises currentPage before its request, so 1 marks a list that replaces the
        // adapter data and any other value marks a list to append.
        if (viewModel.currentPage == 1) { //第一页数据
            binding.refreshLayout.finishRefresh()
            adapter.setData(data)

            showDone(data) {
                it.videoView(R.mipmap.l)
            }

            if (data.isNotEmpty()) {
                // The first page is given to a player directly, so background preloading starts at
                // index 1.
                preloadMultipleNextVideo(1)
                //重置动态详情页面数据
                if (viewModel.isSpontaneousMomentsDetail) {
                    // The "position" argument picks the page the detail screen opened on, and the
                    // player IDs are reset before anything plays. At 0, the delayed start plays
                    // it; for any other value, this branch only scrolls the list and makes no play
                    // call.
                    val position = arguments?.getInt("position") ?: 0
                    resetSetting()
                    if (position == 0) {
                        startPlay()
                    } else {
                        binding.recyclerView.scrollToPosition(position)
                    }
                    // After a 300 ms wait, videoSet shows the settings button only for the
                    // signed-in user's own video.
                    videoSet()
                } else {
                    startPlay()
                }
            }
        } else { //加载更多
            binding.videoLoadingView.setGone()
            if (data.isEmpty()) {
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            } else {
                binding.recyclerView.finishLoadMore()
                // Appended pages are preloaded from the page after the current one.
                adapter.addAllData(data)
                preloadMultipleNextVideo(currentPosition + 1)

                // The standby player is loaded again with currentPosition + 1 in the current
                // page's nextView. While the current page was the last one, preloadVideo had no
                // index to load.
                val holder = getViewHolder(currentPosition) ?: return
                val nextPosition = currentPosition + 1
                when (nextPlayerID) {
                    0 -> preloadVideo(nextPosition, toPlayView!!, holder.binding.nextView)
                    1 -> preloadVideo(nextPosition, fromPlayView!!, holder.binding.nextView)
                }
            }
        }
    }

    /**
     * The 300 ms delay lets the list lay out its first page before startVideoPlay(0) looks up its
     * holder; onPause removes this callback if it has not run.
     */
    private fun startPlay() {
        binding.refreshLayout.postDelayed(delayPlayRunnable, 300)
    }

    /**
     * 播放视频
     */
    private fun startVideoPlay(position: Int) {
        // Returns early when the view is gone, no holder is laid out at position, or the URL is
        // empty; currentPosition is still updated in the last two cases.
        if (bindingNullable == null) {
            return
        }
        currentPosition = position
        val holder = getViewHolder(position) ?: return

        val url = adapter.getVideoUrl(position)
        if (url.isEmpty()) {
            return
        }

        // The avatar animation is started only if it exists and has not started, so repeated calls
        // do not restart it.
        val animation = holder.binding.videoItemView.binding.ivRotatingAvatar.animation
        if (animation == null || !animation.hasStarted()) {
            holder.binding.videoItemView.binding.ivRotatingAvatar.animation?.start()
        }
        holder.binding.videoItemView.checkShowVideoLoading()


        // A new page starts with neither neighbour holding the standby player.
        nextPlayViewAttached = false
        prePlayViewAttached = false
        /**
         * 判断下一个要播放的视频是哪一个 若没有播放过视频直接判定播放的是toPlayView控制器的视频
         */
        when (nextPlayerID) {
            // nextPlayerID 0 means toPlayView takes this page and fromPlayView becomes the
            // standby.
            0 -> {
                // Cold start after creation, refresh or resetSetting. With the page at index 4,
                // toPlayView loads 4 into container and fromPlayView loads 5 into nextView.
                if (currentPlayerID == -1) { //toPlayView和fromPlayView都没有播放过视频时
                    toPlayController?.addControlComponent(holder.binding.videoItemView, true)

                    nextPlayerID = 1
                    currentPlayerID = 0

                    preloadVideo(position, toPlayView!!, holder.binding.container)

                    preloadVideo(position + 1, fromPlayView!!, holder.binding.nextView)
                } else {
                    // toPlayView was the standby and now owns the overlay; whether it is reloaded
                    // or only resumed depends on isReleaseByToPlayView as preloadVideo last left
                    // it.
                    nextPlayerID = 1
                    currentPlayerID = 0
                    toPlayController?.removeControlComponent(holder.binding.videoItemView)
                    fromPlayController?.removeControlComponent(holder.binding.videoItemView)
                    toPlayController?.addControlComponent(holder.binding.videoItemView, true)

                    if (isReleaseByToPlayView) {
                        preloadVideo(position, toPlayView!!, holder.binding.container)
                    } else {
                        toPlayView?.resume()
                    }
                    // The other player always becomes the standby for position + 1, and is
                    // released when that index is past the end.
                    preloadVideo(position + 1, fromPlayView!!, holder.binding.nextView)
                }

            }

            // Mirror case: fromPlayView becomes current and toPlayView is loaded with the
            // following page.
            1 -> {
                toPlayController?.removeControlComponent(holder.binding.videoItemView)
                fromPlayController?.removeControlComponent(holder.binding.videoItemView)
                fromPlayController?.addControlComponent(holder.binding.videoItemView, true)
                currentPlayerID = 1
                nextPlayerID = 0

                if (isReleaseByFromView) {
                    preloadVideo(position, fromPlayView!!, holder.binding.container)
                } else {
                    fromPlayView?.resume()
                }
                preloadVideo(position + 1, toPlayView!!, holder.binding.nextView)
            }
        }
    }

    private fun videoSet() {
        binding.recyclerView.postDelayed({
            videoSetCheck()
        }, 300)
    }

    /**
     * Reads the page at currentPosition after the delay; the button shows only when its uid equals
     * the signed-in user id from PreferenceManager.
     */
    private fun videoSetCheck() {
        if (adapter.data.size > 0 && adapter.data[currentPosition].uid == PreferenceManager.instance.userId) {
            binding.ivSet.visibility = View.VISIBLE
            binding.ivSet.onClick {
                // The first click shows an explanation dialog and stores "videoSetTip" as "1"
                // whether or not it is confirmed; later clicks open the settings dialog at once.
                if (PreferenceManager.instance.getString("videoSetTip").isEmpty()) {
                    context?.let {
                        SelectDialog.Builder(it)
                            .setTitle(TranslateResource.getStringResources("instruction"))
                            .setMessage(TranslateResource.getStringResources("activity_video_tip"))
                            .setOneButtonText(TranslateResource.getStringResources("setting_to_set"))
                            .setListener { which, isChecked ->
                                if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                    showVideoSet()
                                }
                            }
                            .build().show()
                        PreferenceManager.instance.putString("videoSetTip", "1")
                    }
                } else {
                    showVideoSet()
                }
            }
        } else {
            binding.ivSet.visibility = View.GONE
        }
    }

    /**
     * 收藏
     */
    override fun onFav(position: Int, dynamic: Dynamic) {
        // Detail mode takes the author id from userinfo with toInt, and feed mode takes it from
        // created_by_user with toIntFix; a null id sends 0. The result comes back through
        // favLiveData, which marks the page now playing.
        if (viewModel.isSpontaneousMomentsDetail) {
            viewModel.doFav(dynamic.userinfo?.uid?.toInt() ?: 0)
        } else {
            viewModel.doFav(dynamic.created_by_user?.uid?.toIntFix() ?: 0)
        }
    }

    /**
     * 点赞
     */
    override fun onLike(position: Int, dynamic: Dynamic) {
        // Detail mode sends videoLike and applies the returned is_like and like_count to the
        // tapped page by position; on failure, the holder is only redrawn from the unchanged item.
        // Feed mode calls doCommentLike instead.
        if (viewModel.isSpontaneousMomentsDetail) {
            val params = mutableMapOf<String, String>("id" to dynamic.id.toString())
            viewModel.videoLike(params, { result ->
                val json = JSONObject(result)
                if (json.has("video")) {
                    val video = json.getJSONObject("video")
                    val mDynamic = JSONUtil.fromJSON(video, Dynamic::class.java)
                    dynamic.is_like = mDynamic.is_like
                    dynamic.like_count = mDynamic.like_count
                    getViewHolder(position)?.let {
                        adapter.setVideoLike(it, dynamic)
                    }
                    // Posting here also triggers the count refresh in dataObserve.
                    PRhVideoDetailActivity.videoDetailLiveData.postValue(dynamic)
                }
            }, {
                getViewHolder(position)?.let {
                    adapter.setVideoLike(it, dynamic)
                }
            })
        } else {
            viewModel.doCommentLike(dynamic.id)
        }
    }

    override fun initView() {
        viewModel.initProvider(IndexDynamicApiProvider(this))
        viewModel.injectMessageApiProvider(MessageApiProvider(this))
        // Launch arguments reach the view model before any request: type defaults to "video", and
        // when isDetail is set, the "dynamic" JSON (or "{}" when missing) becomes currentDynamic.
        arguments?.let {
            viewModel.currentType = it.getString("type") ?: "video"
            viewModel.isDetail = it.getBoolean("isDetail", false)
            viewModel.isSpontaneousMomentsDetail =
                arguments?.getBoolean("isSpontaneousMomentsDetail") ?: false
            if (viewModel.isDetail) {
                val json = arguments?.getString("dynamic") ?: "{}"
                viewModel.currentDynamic = JSONUtil.fromJSON(json, Dynamic::class.java)
            }
        }

        preloadManager = PreloadManager.getInstance(context)
        pageLayoutManager.setOnPageChangeListener(this)
        // Load-more is handled by the RecyclerView's own listener, so the refresh layout keeps
        // only pull-to-refresh.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.setPreloadOffset(0)
        binding.recyclerView.setItemViewCacheSize(1)
        binding.recyclerView.setLayoutManager(pageLayoutManager)
        binding.recyclerView.setAdapter(adapter)
        binding.refreshLayout.setOnRefreshListener {
            // A refresh resets both player IDs so the first page after it is started as a cold
            // start.
            currentPlayerID = -1
            nextPlayerID = 0
            viewModel.getNewDynamicData()
        }
        binding.recyclerView.setOnLoadMoreListener(object : PRhLoadMoreRecyclerView.OnLoaMoreListener {
            override fun onLoadMore() {
                // The counter is raised before the request, so handleData sees a value above 1 and
                // appends.
                viewModel.currentPage++
                binding.videoLoadingView.setVisible()
                viewModel.getNewDynamicData(viewModel.currentPage)
            }
        })

        // The players must exist before the scroll listener below can move them.
        initVideoView()

        //检测滑动位置
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Past 20 px toward the next page, the standby player is placed in that page's
                // container once per drag, as guarded by nextPlayViewAttached.
                totalScrollDistance += dy
                if (totalScrollDistance >= 20) {
                    if (nextPlayViewAttached) {
                        return
                    }
                    val holder = getViewHolder(currentPosition + 1) ?: return
                    when (nextPlayerID) {
                        0 -> {
                            // If this drag earlier crossed toward the previous page, the standby
                            // was loaded with that page and is reloaded with the next one.
                            // Otherwise it already holds the next page from startVideoPlay and is
                            // only moved from nextView into the container at index 0.
                            if (prePlayViewAttached) {
                                preloadVideo(
                                    currentPosition + 1,
                                    toPlayView!!,
                                    holder.binding.container
                                )
                            } else {
                                VideoViewHelper.detachFromParent(toPlayView)
                                holder.binding.container.addView(toPlayView, 0)
                                // Passes the standby's prepared flag to the next page's item view.
                                holder.binding.videoItemView.setPrepared(prepared)
                            }
                        }

                        1 -> {
                            if (prePlayViewAttached) {
                                preloadVideo(
                                    currentPosition + 1,
                                    fromPlayView!!,
                                    holder.binding.container
                                )
                            } else {
                                VideoViewHelper.detachFromParent(fromPlayView)
                                holder.binding.container.addView(fromPlayView, 0)
                                holder.binding.videoItemView.setPrepared(prepared)

                            }
                        }
                    }

                    prePlayViewAttached = false
                    nextPlayViewAttached = true
                } else if (totalScrollDistance <= -20) {
                    // Past -20 px toward the previous page, the standby player is reloaded with
                    // the previous page inside its container, once per drag, and that item view is
                    // marked not prepared.
                    if (prePlayViewAttached) {
                        return
                    }
                    val holder = getViewHolder(currentPosition - 1) ?: return
                    holder.binding.videoItemView.setPrepared(false)
                    when (nextPlayerID) {
                        0 -> {
                            preloadVideo(currentPosition - 1, toPlayView!!, holder.binding.container)
                        }

                        1 -> {
                            preloadVideo(
                                currentPosition - 1,
                                fromPlayView!!,
                                holder.binding.container
                            )
                        }
                    }
                    prePlayViewAttached = true
                    nextPlayViewAttached = false
                }

                if (totalScrollDistance > 0) {
                    //向上滑动
                    Log.d("onScrolled", "向上滑动：$totalScrollDistance")
                } else {
                    Log.d("onScrolled", "向下滑动：$totalScrollDistance")
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // An idle state clears the drag sum even when no page change is reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    totalScrollDistance = 0
                }
            }
        })
        handleSpontaneousMomentsDetail()
    }

    /**
     * Marks that the comment box is opening, so the next onPause leaves playback running.
     */
    override fun onClickComment() {
        currentCommentShowing = true
    }

    /**
     * 暂停
     */
    override fun onPause() {
        super.onPause()
        // The comment flag is consumed by a single onPause.
        if (currentCommentShowing) {
            currentCommentShowing = false
            return
        }
        // Otherwise playback is frozen: a pending delayed start is cancelled, both players are
        // paused, and stopWorking makes later state callbacks pause them again.
        stopWorking = true
        binding.refreshLayout.removeCallbacks(delayPlayRunnable)
        pauseVideoPlay()
    }

    /**
     * 播放
     */
    override fun onResume() {
        super.onResume()
        // Only the player recorded as current is resumed, so with currentPlayerID -1 nothing
        // happens; exceptions are printed.
        stopWorking = false
        try {
            resumeVideoPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: the player is released and prepared is cleared first, so an out-of-range
     * position still leaves it stopped with its release flag set. For a valid index, the player is
     * detached, given the cached URL, added at index 0 of warpView so the item's other children
     * draw over it, and started. The state listener then parks it unless it is current. A null
     * cache URL returns after detaching and leaves the player unattached.
     */
    private fun preloadVideo(position: Int, playView: ExoVideoView, warpView: ViewGroup) {
        playView.release()
        prepared = false

        when (nextPlayerID) {
            0 -> {
                isReleaseByToPlayView = true
            }

            1 -> {
                isReleaseByFromView = true
            }
        }
        if (position > adapter.data.lastIndex) {
            return
        }
        if (position < 0){
            return
        }
        VideoViewHelper.detachFromParent(playView)
        when (nextPlayerID) {
            0 -> {
                isReleaseByToPlayView = false
            }

            1 -> {
                isReleaseByFromView = false
            }
        }
        val originUrl = adapter.getVideoUrl(position)
        preloadManager?.apply {
            val cacheUrl = getCachedUrl(OtherUtils.getFileDomainUrl(originUrl)) ?: return
            playView.setUrl(cacheUrl)
            warpView.addView(playView, 0)
            playView.start()
        }
    }

    /**
     * 释放播放器
     */
    private fun releaseVideoPlay() {
        // Releases both players; it is called only from onDestroyView.
        toPlayView?.release()
        fromPlayView?.release()
    }

    /**
     * 暂停播放
     */
    private fun pauseVideoPlay() {
        // Pauses both players regardless of role; onPause calls it, and so do the state listeners
        // while stopWorking is set.
        toPlayView?.pause()
        fromPlayView?.pause()
    }

    /**
     * 继续播放
     */
    private fun resumeVideoPlay() {
        when (currentPlayerID) {
            0 -> {
                toPlayView?.resume()
            }

            1 -> {
                fromPlayView?.resume()
            }
        }
    }

    /**
     * 重置追加数据操作
     */
    fun resetSetting() {
        // Forces the next startVideoPlay into the cold-start branch; handleData calls it in detail
        // mode before the first play.
        currentPlayerID = -1
        nextPlayerID = 0
        stopPlay = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Queued preloads are cancelled and both players released before the receiver is removed;
        // an unregister exception, such as for a receiver that was never registered, is swallowed.
        preloadManager?.cancelAll()
        releaseVideoPlay()
        try {
            context?.unregisterReceiver(receiver)
        } catch (e: Exception) {

        }
    }

    override fun register(): PRhLoadMoreRecyclerView {
        return binding.recyclerView
    }

    /**
     * 分享
     */
    override fun videoShare(position: Int, dynamic: Dynamic) {
        // The server's share link is read from "link", which optString returns as an empty string
        // when it is missing. Posting the item afterwards makes dataObserve refetch its share
        // count; failures do nothing.
        val params = mutableMapOf("id" to dynamic.id.toString())

        viewModel.videoShare(params, { result ->
            bindingNullable ?: return@videoShare
            val link = JSONObject(result).optString("link")
            CommonApp.iBridgeListener?.showShare(binding.root.context, link)
            PRhVideoDetailActivity.videoDetailLiveData.postValue(dynamic)
        }, {

        })
    }

    /**
     * 投票请求
     */
    override fun voteRequest(position: Int, dynamic: Dynamic) {
        // The vote data is fetched first and then shown with the item in
        // PRhVideoVoteDialogFragment, but only when the hosting activity passes
        // OtherUtils.assertValidRequest; failures do nothing.
        val params = mutableMapOf("id" to dynamic.id.toString())
        viewModel.videoVoteData(params, { result ->
            val activity = OtherUtils.getAppCompatActivity(context)
            if (OtherUtils.assertValidRequest(activity) && activity != null) {
                val fragment = PRhVideoVoteDialogFragment.newInstance(dynamic, result)
                if (fragment.dialog == null || fragment.dialog?.isShowing == false) {
                    fragment.show(activity.supportFragmentManager, "videoVoteDialogFragment")
                }
            }
        }, {

        })
    }

    /**
     * Opens the settings dialog for the page at currentPosition; the cast requires the fragment's
     * context to be an AppCompatActivity.
     */
    private fun showVideoSet() {
        val fragment = PRhVideoSetDialogFragment.newInstance(adapter.data[currentPosition])
        if (fragment.dialog == null || fragment.dialog?.isShowing == false) {
            fragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "videoSetDialogFragment"
            )
        }
    }


}
