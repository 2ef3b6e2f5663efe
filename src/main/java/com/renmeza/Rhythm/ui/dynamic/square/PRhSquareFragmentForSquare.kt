/*
 * Shows a paged list of Dynamic posts for one feed type, with the data loaded through
 * PRhSquareViewModel. initView reads the type and topic arguments, and generateDynamicParams turns
 * them into the query map used by both pull-to-refresh and load-more. Results arrive on
 * dynamicLiveData. viewModel.currentPage then decides between two paths: page 1 means a full reset
 * of the adapter with its banner, and any later page means an append. A receiver registered in
 * initView and unregistered in onDestroyView updates the items of blacklisted users. Each time
 * scrolling stops, the fragment tells the host activity whether the list is near the top.
 */
package com.renmeza.Rhythm.ui.dynamic.square

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.getDp
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.callback.MainPageEvent
import com.renmeza.Rhythm.databinding.FragmentDynamicSquareBinding
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView
import com.renmeza.Rhythm.ui.dynamic.DynamicFragment
import com.renmeza.Rhythm.ui.dynamic.adapter.PRhDynamicAdapter
import com.renmeza.im.base.mvvm.PRhBaseMVVMFragment
import java.util.HashMap

class PRhSquareFragmentForSquare : PRhBaseMVVMFragment<FragmentDynamicSquareBinding, PRhSquareViewModel>(),
    PRhDynamicAdapter.OnItemOperateListener, BackTopRefreshable {

    private var topicId = 0

    private var topicSubTab = 0

    private var isSquareTopic = false

    private var type: String = ""

    private val adapter by lazy {
        PRhDynamicAdapter(requireActivity() as AppCompatActivity, this)
    }

    /**
     * The "fav" feed shows its own empty-state drawable and reloads on resume when its list is
     * empty.
     */
    private val isFavType: Boolean get() = type == "fav"

    /**
     * Stops whichever loading indicator belongs to the current page: the pull-refresh header on
     * page 1, the load-more footer otherwise. onPause calls it so no spinner is left running.
     */
    private fun autoFinishRefresh() {
        if (viewModel.currentPage == 1) binding.refreshLayout.finishRefresh()
        else binding.recyclerView.finishLoadMore()
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "setAsBlack" -> {
                    val uid = intent.getStringExtra("uid")
                    // Ignores a blank uid and broadcasts that arrive after the view is gone,
                    // because changeBlackListUserUI touches the adapter's views.
                    if (uid != null && uid != "" && this@PRhSquareFragmentForSquare.context != null && bindingNullable != null) {
                        adapter.changeBlackListUserUI(uid)
                    }
                }
            }
        }
    }


    override fun onMoreJoinedItemClickListener() {
    }

    /**
     * Builds the request map from the arguments. For example, type "topic" with isSquareTopic
     * false, topicId 12 and topicSubTab 3 gives type "", topic_id "12", sub_tab "3". A square
     * topic gives type "topic" and isSquareTopic "1". Any other type sends only its own name.
     */
    private fun generateDynamicParams(): Map<String,String>{
        val schoolFilterParams = HashMap<String,String>()
        if (type == "topic") {
            if (isSquareTopic) {
                schoolFilterParams["type"] = type
                schoolFilterParams["isSquareTopic"] = if (isSquareTopic) "1" else "0"
            } else {
                schoolFilterParams["type"] = ""
                schoolFilterParams["topic_id"] = topicId.toString()
                schoolFilterParams["sub_tab"] = topicSubTab.toString()
            }
        } else {
            schoolFilterParams["type"] = type
        }
        return schoolFilterParams
    }

    /**
     * Replaces the whole list: clears it, calls buildBanner, adds the new items, then redraws
     * everything.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleRefreshData(data: List<Dynamic>) {
        binding.refreshLayout.finishRefresh()
        adapter.dynamicData.clear()
        adapter.buildBanner()
        adapter.dynamicData.addAll(data)
        adapter.notifyDataSetChanged()
        showDone(data){
            if(isFavType) it.dynamicView(R.drawable.ic_empty_fav)
        }
        // A first page under 6 items hides the load-more UI. For example, 5 results disable it and
        // 6 enable it.
        if(data.size<6){
            binding.recyclerView.setEnableLoadMoreUI(false)
        }else{
            binding.recyclerView.setEnableLoadMoreUI(true)
        }
    }

    /**
     * The observer is bound to the fragment's lifecycle, not the view's, so data can arrive after
     * onDestroyView; the null check drops it then.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleSquareData(data: List<Dynamic>) {
        if(bindingNullable == null) return
        if (viewModel.currentPage == 1) {
            handleRefreshData(data)
        } else {
            if (data.isEmpty()) {
                // An empty later page marks the end of the list so no more load-more requests
                // fire.
                binding.recyclerView.finishLoadMoreWithNoMoreData()
            } else {
                binding.recyclerView.finishLoadMore()
                adapter.addData(data)
            }
        }
    }


    /**
     * An explicit toTop overrides the measured position. Nothing happens if the activity does not
     * implement MainPageEvent.
     */
    private fun setHomeTabUI(toTop: Boolean? = null){
        val mainPageEvent = activity as? MainPageEvent
        if(toTop!=null) mainPageEvent?.onPageInTop(toTop)
        else mainPageEvent?.onPageInTop(isPageInTop())
    }

    override fun backTopRefreshData() {
        binding.recyclerView.smoothScrollToPosition(0)
        doRefresh()
    }

     /**
      * autoRefresh fires the refresh listener set in initListener, and that listener requests the
      * data.
      */
     fun doRefresh() {
        binding.recyclerView.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
        setHomeTabUI(true)
    }

    override fun register() = binding.recyclerView

    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshDataWithBanner(generateDynamicParams())
        }

        // The top state is checked again only once scrolling stops, not on every scroll frame.
        binding.recyclerView.addMyOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setHomeTabUI()
                }
            }
        })

        binding.recyclerView.setOnLoadMoreListener(object : PRhLoadMoreRecyclerView.OnLoaMoreListener {
            override fun onLoadMore() {
                // The page is increased before the request, so handleSquareData sees a page above
                // 1 and appends.
                viewModel.currentPage++
                viewModel.getDynamicData(generateDynamicParams(),viewModel.currentPage)
            }
        })
    }

    override fun initView() {
        arguments?.let {
            type = it.getString("type") ?: ""
            // The topic fields are read only for "topic". Other types keep the defaults: 0 and
            // false.
            if (TextUtils.equals(type, "topic")) {
                isSquareTopic = it.getBoolean("isSquareTopic", false)
                topicId = it.getInt("topicId", 0)
                topicSubTab = it.getInt("topicSubTab", 0)
            }
        }
        if(TextUtils.equals(type,"topic")){
            binding.refreshLayout.setPadding(0, 4.getDp(),0,0)
        }
        viewModel.initProvider(IndexDynamicApiProvider(this))
        // Load-more on the refresh layout is turned off because the recycler view handles paging
        // itself.
        binding.refreshLayout.setEnableLoadMore(false)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setPreloadOffset(1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        context?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction("setAsBlack")
            intentFilter.addAction("unSetAsBlack")
            // Not exported, so only broadcasts sent from inside this app reach the receiver.
            ContextCompat.registerReceiver(it,receiver,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    fun isPageInTop(): Boolean {
        // With no view the page counts as at the top. Otherwise a first visible position under 5
        // counts as top: 4 gives true, 5 gives false.
        if (view == null) return true
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findFirstVisibleItemPosition() < 5
    }

    override fun lazyInit() {
        viewModel.dynamicLiveData.observe(this) {
            // The banner is set before the list is handled, so a page-1 reset works with the
            // latest header data.
            viewModel.headerData?.let { data -> adapter.setBanner(data) }
            handleSquareData(it)
        }
        viewModel.blackCreateResultLiveData.observe(this){
            adapter.changeBlackListUserUI(it.toString())
        }
        // Any "refreshDynamicList" event on the bus scrolls to the top and refreshes.
        LiveDataBus.get().with("refreshDynamicList").observe(this){
            doRefresh()
        }
    }

    override fun lazyResume() {
        // The first visible resume always loads. Later resumes reload only an empty "fav" list.
        if(!isLoadData){
            viewModel.refreshDataWithBanner(generateDynamicParams())
        }else{
            if(isFavType && adapter.dynamicData.isEmpty()){
                viewModel.refreshDataWithBanner(generateDynamicParams())
            }
        }
    }


    override fun onStateEvent() {
        (parentFragment as? DynamicFragment)?.run {
            setNewDynamicTab(1)
        }
    }

    override fun onBlackCreate(dynamic: Dynamic, isBlack: Boolean) {
        viewModel.doBlackCreate(isBlack,dynamic.uid)
    }

    override fun onCommentLike(position: Int, dynamic: Dynamic) {
        viewModel.doCommentLike(dynamic.id)
    }

    override fun onDynamicDelete(position: Int, dynamic: Dynamic) {
        // The item leaves the adapter only in the delete callback, and it uses the position
        // captured at click time.
        viewModel.doDynamicDelete(dynamic.id,position){
            adapter.remove(position)
        }
    }

    override fun onPause() {
        super.onPause()
        autoFinishRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering a receiver that was never registered throws IllegalArgumentException, and
        // registration was skipped when context was null, so the error is caught and logged.
        try {
            context?.run {receiver.let { unregisterReceiver(it) } }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Sets only the type, so the topic fields keep their defaults.
         */
        fun newInstance(type: String): PRhSquareFragmentForSquare {
            val timeLinesFragment = PRhSquareFragmentForSquare()
            timeLinesFragment.arguments = bundleOf(Pair("type", type))
            return timeLinesFragment
        }

        /**
         * isSquareTopic is read only when type is "topic", so callers pass "topic" for it to take
         * effect.
         */
        fun newInstanceForSquareTopic(type: String): PRhSquareFragmentForSquare {
            val timeLinesFragment = PRhSquareFragmentForSquare()
            timeLinesFragment.arguments =
                bundleOf(Pair("type", type), Pair("isSquareTopic", true))
            return timeLinesFragment
        }

    }
}
