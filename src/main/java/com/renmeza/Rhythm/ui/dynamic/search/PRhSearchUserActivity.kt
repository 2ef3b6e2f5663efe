/*
 * Runs a keyword search inside one of three result fragments, chosen by the "searchType" extra.
 * Before a search it shows a default screen of search history, suggested topic tags and a paged
 * list of visited live rooms. initView stores the extra in the view model, mounts the matching
 * fragment, builds the views through setUI, then requests history, topics and visitor records;
 * dataObserve feeds the replies into the adapters. Typing resets the fragment's keyword and
 * results; a search from the button, the keyboard action or a history entry records the keyword,
 * hides the default screen and hands off to the fragment when viewModel.check accepts it.
 */
package com.renmeza.Rhythm.ui.dynamic.search

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.RootActivity
import com.belviria.common.extension.setVisible
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivitySearchUserBinding
import com.renmeza.Rhythm.ui.dynamic.search.adapter.LiveRoomVisitorRecordAdapter
import com.renmeza.Rhythm.ui.dynamic.search.adapter.PRhSearchUserHistoryAdapter
import com.renmeza.Rhythm.ui.dynamic.search.adapter.SearchTopicTagAdapter
import com.renmeza.Rhythm.ui.dynamic.search.result.PRhSearchFansFragment
import com.renmeza.Rhythm.ui.dynamic.search.result.PRhSearchFavFragment
import com.renmeza.Rhythm.ui.dynamic.search.result.PRhSearchResultFragment
import com.renmeza.Rhythm.ui.dynamic.search.result.PRhSearchUserFragment
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.mvvm.PRhBaseMVVMActivity
import kotlinx.coroutines.launch

class PRhSearchUserActivity :
    PRhBaseMVVMActivity<ActivitySearchUserBinding, PRhSearchUserViewModel>() {

    /**
     * Created lazily; initView adds only the one that matches searchType, and later code reaches
     * it through searchResultFragment.
     */
    private val userFragment: PRhSearchUserFragment by lazy {
        PRhSearchUserFragment()
    }

    private val fansFragment: PRhSearchFansFragment by lazy {
        PRhSearchFansFragment()
    }

    private val favFragment: PRhSearchFavFragment by lazy {
        PRhSearchFavFragment()
    }

    /**
     * 搜索历史记录list adapter
     */
    private val searchHistoryAdapter: PRhSearchUserHistoryAdapter by lazy {
        // Tapping a history entry: setText fires the text watcher, which resets the fragment's
        // keyword and results, before clickSearch reads the field, so the search runs on the
        // tapped entry.
        PRhSearchUserHistoryAdapter { content ->
            setSearchUI(false)

            binding.etContent.setText(content)
            clickSearch()
        }
    }


    /**
     * 主播在线房间主播记录
     */
    private val liveRoomVisitorRecordAdapter: LiveRoomVisitorRecordAdapter by lazy {
        LiveRoomVisitorRecordAdapter()
    }

    /**
     * Recomputed on every access with the same branches as initView, so it returns the fragment
     * that was added; an empty or unknown type falls through to userFragment.
     */
    private val searchResultFragment: PRhSearchResultFragment
        get() {
            return when (viewModel.searchType) {
                SEARCH_TYPE_FANS -> {
                    fansFragment
                }

                SEARCH_TYPE_FAV -> {
                    favFragment
                }

                else -> userFragment
            }
        }

    override fun dataObserve() {
        super.dataObserve()
        val uiEvent = viewModel.uiEvent
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            uiEvent.collect {
                registerUiEvent(it)
            }
        }

        // 搜索历史
        viewModel.resultBySearchHistoryLiveData.observe(this) {
            // An empty history list hides the whole history block.
            setSearchHistoryUI(it.isNotEmpty())
            searchHistoryAdapter.setData(it)
        }

        //搜索主题
        viewModel.topicListLiveData.observe(this) {
            setTopicUIVisible(!it.isNullOrEmpty())
            val adapter = SearchTopicTagAdapter(it.toMutableList())
            binding.tagTopic.setAdapter(adapter)
        }

        // 主播在线房间主播记录
        viewModel.liveRoomVisitorRecordLiveData.observe(this) {
            // Clears any loading indicator before the page is applied.
            binding.rlLiveRoomVisitorRecord.setStatus(LoadMoreRecyclerView.Status.STATUS_NORMAL)
            // Page 1 replaces the list and decides its visibility; later pages only append.
            if (viewModel.liveRoomVisitorRecordCurrentPage == 1) {
                liveRoomVisitorRecordAdapter.setData(it)
                setLiveRoomVisitorRecordUIVisible(it.isNotEmpty())
            } else {
                liveRoomVisitorRecordAdapter.addAllData(it)
            }

            // A short page ends paging. For example, a page of 12 items shows "no more data" and
            // disables load-more, while exactly 20 leaves it enabled so the next scroll asks for
            // another page.
            if (it.size < 20) {
                binding.rlLiveRoomVisitorRecord.setStatus(LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA)
                binding.rlLiveRoomVisitorRecord.setEnabledLoadMore(false)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.searchButton.clickEvent {
            // initView sets this label to the "cancel" string; in that state a tap goes to
            // cancelSearch.
            if (binding.searchButton.text == TranslateResource.getStringResources("search")) {
                clickSearch()
            } else {
                cancelSearch()
            }
        }

        // Clears the on-screen list and hides its block first, then asks the view model to clear
        // the stored history.
        binding.llHistory.tvClearSearchHistory.clickEvent {
            searchHistoryAdapter.removeAll()
            setSearchHistoryUI(false)
            viewModel.clearSearchHistory()
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // With history enabled, an empty field brings back the default screen and hides the
            // clear icon. The fragment's keyword is always updated and its results cleared, so
            // results for older text are not left on screen.
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.isShowSearchHistory()) {
                    binding.ivClean.setVisible(!binding.etContent.text.isNullOrEmpty())
                    setSearchUI(binding.etContent.text.isNullOrEmpty())
                }
                searchResultFragment.keyword = binding.etContent.text.toString().trim()
                searchResultFragment.removeAll()
            }

        })

        binding.ivClean.clickEvent {
            // Emptying the field goes through the watcher above, which restores the default
            // screen; the keyboard is then reopened.
            binding.etContent.setText("")
            OtherUtils.showSoftInputFromWindow(binding.etContent)
        }
    }

    /**
     * With an empty field the screen closes; otherwise the text is cleared and the watcher shows
     * the default screen.
     */
    private fun cancelSearch() {
        if (binding.etContent.text.isNullOrEmpty()) {
            finish()
        } else {
            binding.etContent.text.clear()
        }
    }

    private fun clickSearch() {
        // An empty trimmed keyword is not added to history, but it is still passed to
        // viewModel.check.
        val keyword = binding.etContent.text.trim().toString()
        if (keyword.isNotEmpty()) {
            handleHistory(keyword)
        }
        setSearchUI(false)
        OtherUtils.hideSoftInputFromWindow(binding.etContent)
        if (viewModel.check(keyword)) {
            searchResultFragment.clickSearch()
        } else {
            // When check rejects the keyword and history is enabled, the default screen is shown
            // again instead of an empty result view.
            if (viewModel.isShowSearchHistory()) {
                setSearchUI(true)
            }
        }
    }

    /**
     * Inserts at the top only when the keyword is absent. For example, ["a","b"] plus "c" becomes
     * ["c","a","b"], while searching "a" leaves the order unchanged.
     */
    private fun handleHistory(keyword: String) {
        var isExit = false
        searchHistoryAdapter.data.forEach {
            if (it == keyword) {
                isExit = true
            }
        }

        if (!isExit) {
            searchHistoryAdapter.data.add(0, keyword)
            searchHistoryAdapter.notifyItemInserted(0)
        }

    }

    private fun setSearchHistoryUI(isVisible: Boolean) {
        binding.llHistory.root.setVisible(isVisible)
    }

    private fun setTopicUIVisible(isVisible: Boolean) {
        // The requested visibility applies only when the LiveData holds topics; a null or empty
        // value always hides the title and tags.
        if (viewModel.topicListLiveData.value.isNullOrEmpty()) {
            binding.tagTopic.setVisible(false)
            binding.tvTopic.setVisible(false)
        } else {
            binding.tagTopic.setVisible(isVisible)
            binding.tvTopic.setVisible(isVisible)
        }
    }

    private fun setLiveRoomVisitorRecordUIVisible(isVisible: Boolean) {
        // Same rule as the topic block: without records both views stay hidden whatever is
        // requested.
        if (viewModel.liveRoomVisitorRecordLiveData.value.isNullOrEmpty()) {
            binding.tvLiveRoomVisitorRecord.setVisible(false)
            binding.rlLiveRoomVisitorRecord.setVisible(false)
        } else {
            binding.tvLiveRoomVisitorRecord.setVisible(isVisible)
            binding.rlLiveRoomVisitorRecord.setVisible(isVisible)
        }
    }

    /**
     * Lays out history entries like flowing tags; it does nothing when history is not shown.
     */
    private fun setSearchHistoryUI() {
        if (!viewModel.isShowSearchHistory()) {
            return
        }
        val paint = Paint()
        paint.textSize = ScreenUtil.sp2px(13f).toFloat()
        val padding = ScreenUtil.dp2px(24)
        val maxWidth = ScreenUtil.screenWidth - ScreenUtil.dp2px(10)
        // The span count is the usable width in pixels, so each item's span equals its width in
        // pixels.
        val gridLayoutManager = GridLayoutManager(context, maxWidth)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Span is the text measured at 13sp plus 24dp padding, capped at a full row. For
            // example, with 1070 spans, entries of 272 fit three to a row (816), and a fourth
            // would need 1088, so it wraps.
            override fun getSpanSize(position: Int): Int {
                var textWidth = paint.measureText(searchHistoryAdapter.data[position])
                textWidth += padding
                // 字符宽度过长，需手动处理
                if (textWidth.toInt() > maxWidth) {
                    return maxWidth
                }
                return textWidth.toInt()
            }
        }
        binding.llHistory.recyclerViewHistory.layoutManager = gridLayoutManager
        binding.llHistory.recyclerViewHistory.adapter = searchHistoryAdapter
    }

    private fun setUI() {
        binding.tvTopic.text = TranslateResource.getStringResources("topic_suggest")
        binding.tvLiveRoomVisitorRecord.text = TranslateResource.getStringResources("history_visit_room")
        binding.rlLiveRoomVisitorRecord.layoutManager = LinearLayoutManager(this)
        binding.rlLiveRoomVisitorRecord.adapter = liveRoomVisitorRecordAdapter
        // The page is incremented before the fetch, so the observer sees a page above 1 and
        // appends.
        binding.rlLiveRoomVisitorRecord.setOnLoaMoreListener {
            viewModel.liveRoomVisitorRecordCurrentPage++
            viewModel.getLiveRoomVisitorRecordData(viewModel.liveRoomVisitorRecordCurrentPage)
        }
        setSearchHistoryUI()
        // The screen opens on the default UI when history is enabled and on the results container
        // otherwise.
        setSearchUI(viewModel.isShowSearchHistory())
    }

    /**
     * Switches between the results container and the default scroll view, and shows or hides the
     * history block along with the default view.
     */
    private fun setSearchUI(isDefaultUI: Boolean) {
        // 搜索默认UI
        binding.llContainer.setVisible(!isDefaultUI)
        binding.nsSearchDefault.setVisible(isDefaultUI)
        // 搜索历史相关UI
        setSearchHistoryUI(isDefaultUI)
    }

    override fun initView() {
        super.initView()
        // A missing extra becomes "", which selects the user search.
        viewModel.searchType = intent.getStringExtra("searchType") ?: ""
        setStatusBarIconAndTextStyle(RootActivity.StatusBarIconAndTextStyle.DARK)
        // Pushes the search button below the status bar.
        val topMarginLayoutParams =
            binding.searchButton.layoutParams as ConstraintLayout.LayoutParams
        topMarginLayoutParams.topMargin = ScreenUtil.statusBarHeight
        binding.searchButton.layoutParams = topMarginLayoutParams
        viewModel.initProvider(
            UserApiProvider(this)
        )
        // commitNow attaches the fragment before the listeners and searches can reach it through
        // searchResultFragment.
        when (viewModel.searchType) {
            SEARCH_TYPE_FANS -> {
                supportFragmentManager.beginTransaction()
                    .add(R.id.anu, fansFragment)
                    .commitNow()
            }
            SEARCH_TYPE_FAV -> {
                supportFragmentManager.beginTransaction()
                    .add(R.id.anu, favFragment)
                    .commitNow()
            }
            else -> {
                supportFragmentManager.beginTransaction()
                    .add(R.id.anu, userFragment)
                    .commitNow()
            }
        }

        // Only the keyboard's search action is consumed; other actions keep their default
        // handling.
        binding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.searchButton.text = TranslateResource.getStringResources("cancel")
        binding.etContent.setHint(TranslateResource.getStringResources("hint_input_nick_name"))
        binding.llHistory.tvSearchHistory.text = TranslateResource.getStringResources("search_foot")
        binding.llHistory.tvClearSearchHistory.text = TranslateResource.getStringResources("clear")
        setUI()
        // The focus and keyboard request waits 500 ms and is skipped if the activity is already
        // finishing.
        binding.etContent.postDelayed({
            if (!isFinishing) {
                binding.etContent.requestFocus()
                OtherUtils.showSoftInputFromWindow(binding.etContent)
            }
        }, 500)

        // The three loads report back through the LiveData observed in dataObserve.
        viewModel.searchHistory()
        viewModel.getTopicTagsData()
        viewModel.getLiveRoomVisitorRecordData()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen is paused.
        hideSoftInput()
    }

    companion object {

        const val SEARCH_TYPE_FANS = "fans" // 粉丝列表搜索
        const val SEARCH_TYPE_FAV = "fav" // 关注列表搜索

        /**
         * Pass SEARCH_TYPE_FANS or SEARCH_TYPE_FAV; any other value opens the user search.
         */
        fun jump(context: Context, searchType: String) {
            val intent = Intent(context, PRhSearchUserActivity::class.java)
            intent.putExtra("searchType", searchType)
            context.startActivity(intent)
        }
    }
}
