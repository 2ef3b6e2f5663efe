/*
 * Shows one dynamic post at the top (recyclerViewDetail with the post adapter) and its paged
 * comments below it (recyclerView with the comment adapter). loadData asks apiProvider for the
 * post and one page of comments. setUI then either replaces everything on page 1 or appends
 * comments on later pages, and refreshes the header count. Comments added or deleted through the
 * comment view model, or announced on LiveDataBus by other screens, update the comment adapter and
 * the count. setCommentCount can post the count back onto the bus so that other observers stay in
 * step. Pressing back scrolls to the top and then finishes with the shared-element transition.
 */
package com.renmeza.Rhythm.ui.dynamic.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.UiEvent
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.Comment
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityDynamicDetailBinding
import com.renmeza.Rhythm.model.event.DynamicCommentEvent
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonInputTextDialog
import com.renmeza.Rhythm.ui.dynamic.adapter.PRhDynamicAdapter
import com.renmeza.Rhythm.ui.dynamic.comment.PRhDynamicCommentAdapter
import com.renmeza.Rhythm.ui.dynamic.comment.PRhDynamicCommentViewModel
import com.renmeza.Rhythm.ui.dynamic.square.PRhSquareViewModel
import kotlinx.coroutines.launch

class PRhDynamicDetailActivity :
    BaseActivity(), PRhDynamicAdapter.OnItemOperateListener {

    private lateinit var binding: ActivityDynamicDetailBinding
    /**
     * Dynamic id taken from the intent; 0 means no usable id was supplied, and onCreate then
     * finishes.
     */
    private var id = 0
    /**
     * 1-based comment page. A refresh resets it to 1, load-more increments it, and a failed later
     * page rolls it back.
     */
    private var currentPage = 1
    private val viewModel: PRhDynamicCommentViewModel by viewModels()
    /**
     * Used only by loadData; each view model is given its own provider in onCreate.
     */
    private val apiProvider by lazy {
        IndexDynamicApiProvider(this)
    }
    private val dynamicViewModel: PRhSquareViewModel by viewModels()
    private val adapter by lazy {
        PRhDynamicAdapter(this, this)
    }

    private lateinit var dynamicCommentAdapter: PRhDynamicCommentAdapter

    override fun onBlackCreate(dynamic: Dynamic, isBlack: Boolean) = dynamicViewModel.doBlackCreate(isBlack, dynamic.uid)
    override fun onDynamicDelete(position: Int, dynamic: Dynamic) {
        // The lambda passed in removes the post row at the same position from the post adapter.
        dynamicViewModel.doDynamicDelete(dynamic.id, position) {
            adapter.remove(position)
        }
    }
    override fun onCommentLike(position: Int, dynamic: Dynamic) {
        dynamicViewModel.doCommentLike(dynamic.id)
    }

    /**
     * Looks at the topmost child of the decor view. If its tag is the text "isBigVideoView", it
     * clicks that view and returns true, so onBackPressed consumes the press and goes no further.
     */
    private fun checkHasBigVideoView(): Boolean {
        val contentView = window.decorView as? ViewGroup ?: return false
        val last = contentView.getChildAt(contentView.childCount - 1)
        val tag = last.tag ?: return false
        if (tag !is CharSequence) return false
        if (!TextUtils.equals("isBigVideoView", tag)) return false
        last.performClick()
        return true
    }

    override fun onBackPressed() {
        if (checkHasBigVideoView()) {
            return
        }
        // The scroll is queued first, and finishing is posted so it runs after that scroll. The
        // isFinishing check stops a second back press from finishing twice.
        binding.recyclerView.scrollToPosition(0)
        binding.recyclerView.post {
            if (!isFinishing) {
                finishAfterTransition()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions must be requested before super.onCreate and setContentView add
        // content, or requestFeature throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = TranslateResource.getStringResources("dynamic_details")
        viewModel.initProvider(IndexDynamicApiProvider(this))
        dynamicViewModel.initProvider(IndexDynamicApiProvider(this))
        binding.refreshLayout.setColorSchemeColors(
            -0x2b3a4,
            -0x56c0,
            -0xff0001,
            -0xffff01
        )
        binding.back.setOnClickListener { onBackPressed() }
        binding.back.setImageResource(R.drawable.icon_back_hei)
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            loadData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        dynamicCommentAdapter = PRhDynamicCommentAdapter(this, object :
            PRhDynamicCommentAdapter.DynamicCommentOperateListener {
            override fun onClickDeleteComment(dynamicId: String, comment: Comment, position: Int) {
                viewModel.deleteComment(dynamicId, comment, position)
            }

            override fun onClickSendComment(
                dynamicId: String,
                commentContent: String,
                dynamicReplyId: String
            ) {
                showInputDialog(dynamicId, commentContent, dynamicReplyId)
            }
        })
        binding.recyclerView.adapter = dynamicCommentAdapter
        binding.recyclerView.setOnLoaMoreListener {
            currentPage++
            loadData()
        }
        // The id may arrive as an Int or as a String. A String extra makes getIntExtra return the
        // default 0, so the String is read and parsed instead; for example, "42" becomes 42.
        if (intent.hasExtra("id")) {
            id = intent.getIntExtra("id", 0)
            if (id == 0) {
                val mid = intent.getStringExtra("id")
                if (mid != null) id = mid.toInt()
            }
        }
        if (intent.hasExtra("transitionName"))
            binding.recyclerView.transitionName = intent.getStringExtra("transitionName")
        // The first load starts before the id check. When no id was found, the activity finishes
        // before the transition callback, the post list and the observers are set up.
        loadData()
        if (id == 0) return finish()
        // When the shared-element enter transition ends, the current page is loaded again.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                sharedElementNames: MutableList<String>?,
                sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)
                loadData()
            }
        })
        binding.recyclerViewDetail.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewDetail.adapter = adapter
        observer()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        apiProvider.dynamicDetail(
            mutableMapOf(
                "id" to id.toString(),
                "page" to currentPage.toString()
            ), { list ->
                setUI(list)
            }
        ) {
            // On failure, page 1 closes the screen. A later page steps back one, so the next
            // load-more asks for the same page again; for example, a failed page 3 returns to 2,
            // and the next scroll requests 3 again.
            if (currentPage == 1) finish()
            if (currentPage > 1) currentPage--
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        // Both view models emit UiEvents, and each stream is collected separately in the
        // activity's lifecycle scope, feeding registerUiEvent.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        lifecycleScope.launch {
            dynamicViewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        // A comment sent from this screen is added to the adapter. The new count is shown and
        // broadcast, and the list jumps to position 0.
        viewModel.operateByAddCommonLiveData.observe(this) {
            val comment = it as Comment
            dynamicCommentAdapter.addComment(comment)
            setCommentCount(dynamicCommentAdapter.getCommentCount())
            binding.recyclerView.scrollToPosition(0)
        }
        viewModel.operateByDeleteCommonLiveData.observe(this) {
            val deleteIndex = it as Int
            dynamicCommentAdapter.remove(deleteIndex)
            setCommentCount(dynamicCommentAdapter.getCommentCount())
        }
        // Count changes for this same dynamic update the adapter and header with isNotifyEvent
        // false. Posting again here would re-emit onto the very key being observed.
        LiveDataBus.get()
            .with("dynamic_comment_count_event", DynamicCommentEvent::class.java)
            .observe(this) {
                if (it.dynamicId == id) {
                    dynamicCommentAdapter.setCommentCount(it.commentCount)
                    setCommentCount(it.commentCount, false)
                }
            }
        // A comment with an id already in the adapter is skipped by returning from the observer
        // lambda; otherwise it is added.
        LiveDataBus.get()
            .with("dynamic_comment_event", Comment::class.java)
            .observe(this, { comment ->
                dynamicCommentAdapter.data.forEach { c ->
                    if (c.id == comment.id) return@observe
                }
                dynamicCommentAdapter.addComment(comment)
            })
        LiveDataBus.get()
            .with("dynamic_comment_event_delete", Comment::class.java)
            .observe(this, { comment ->
                run {
                    // Removes only the first comment whose id matches, lowers the adapter's count
                    // by one and redraws the whole list.
                    val mutableList = dynamicCommentAdapter.data.iterator()
                    while (mutableList.hasNext()) {
                        if (mutableList.next().id != comment.id) continue
                        mutableList.remove()
                        dynamicCommentAdapter.setCommentCount(dynamicCommentAdapter.getCommentCount() - 1)
                        dynamicCommentAdapter.notifyDataSetChanged()
                        break
                    }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun setCommentCount(commentCount: Int, isNotifyEvent: Boolean = true) {
        // The header shows the label followed by the count in brackets; for example, 5 gives the
        // label then "(5）". With the default isNotifyEvent, the count is also posted with this
        // activity's id.
        binding.tvCount.text = "${TranslateResource.getStringResources("comment_reply")}($commentCount）"
        if (!isNotifyEvent) return
        LiveDataBus.get()
            .with("dynamic_comment_count_event", DynamicCommentEvent::class.java)
            .postValue(DynamicCommentEvent(id, commentCount))
    }

    private fun setUI(data: Dynamic) {
        // The status becomes NO_MORE_DATA when a page has no comments, or when page 1 has fewer
        // than 20. For example, 12 comments on page 1 stops paging. A later page with 5 comments
        // stays NORMAL, so one more empty page is needed to reach no-more.
        var arrowStatus = LoadMoreRecyclerView.Status.STATUS_NORMAL
        if (currentPage == 1) {
            // Page 1 replaces the single post shown above and resets the comment adapter from it;
            // later pages only append comments.
            adapter.dynamicData.clear()
            adapter.addData(arrayListOf(data))
            dynamicCommentAdapter.setDynamicReal(data)
        } else {
            dynamicCommentAdapter.addAll(data)
        }
        val list = data.comment_list
        if (list == null || list.isEmpty()) {
            arrowStatus = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
        } else {
            if (currentPage == 1)
                if (list.size < 20) arrowStatus =
                    LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
        }
        binding.recyclerView.setStatus(arrowStatus)
        // Redraws the comment list, stops the refresh spinner, ends the load-more state and shows
        // the server's comment_count, which is also broadcast.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.refreshLayout.isRefreshing = false
        binding.recyclerView.loadingComplete()
        setCommentCount(data.comment_count)
    }

    private fun showInputDialog(dynamicId: String, hint: String, dynamicReplyId: String) {
        val dialog = PRhCommonInputTextDialog(this)
        // The hint is set only when one is given. An empty input is never sent.
        if (hint.isNotEmpty()) {
            dialog.setHint(hint)
        }
        dialog.setOnSendListener(object : PRhCommonInputTextDialog.OnSendListener {
            override fun onSend(inputTextDialog: PRhCommonInputTextDialog?, content: CharSequence?) {
                val commentContent = content.toString()
                if (commentContent.isNotEmpty()) {
                    viewModel.sendComment(dynamicId, commentContent, dynamicReplyId)
                }
            }

            override fun onDismiss() {

            }

        })
        dialog.show()
    }

    override fun onMoreJoinedItemClickListener() {

    }

    /**
     * Show opens the loading popup, with text when the event carries any. Hide closes it,
     * ShowToast shows a toast, and all other event kinds are ignored.
     */
    internal fun registerUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.Show -> {
                if (uiEvent.text.isNotEmpty()) {
                    PopLoading.setText(uiEvent.text).show(this)
                } else {
                    PopLoading.show(this)
                }
            }

            is UiEvent.Hide -> {
                PopLoading.hide(this)
            }

            is UiEvent.ShowToast -> {
                ToastUtils.showToast(uiEvent.text)
            }

            else -> Unit
        }
    }
}
