/*
 * Shows the comment list of one dynamic in a dialog-style activity and lets the user post and
 * delete comments. initView parses the Dynamic passed as JSON in the intent, shows it through the
 * adapter, registers the observers and then asks the view model for a page of comments. Results
 * return through three LiveData streams and a uiEvent flow, and each of them updates the adapter,
 * the paging status and the title count. Every count change is posted to other screens on
 * LiveDataBus. A local broadcast receiver removes comments by users who have just been
 * blacklisted.
 */
package com.renmeza.Rhythm.ui.dynamic.comment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseKeyBoardDialogActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.UiEvent
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.Comment
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.DialogDynamicCommentBinding
import com.renmeza.Rhythm.model.event.DynamicCommentEvent
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonInputTextDialog
import com.renmeza.im.base.extension.clickEvent

import kotlinx.coroutines.launch

class PRhDynamicCommentDialog : BaseKeyBoardDialogActivity<DialogDynamicCommentBinding>() {

    /**
     * The adapter is lazy and takes isDark when it is built, so it must not be touched until
     * initView has read isDark from the intent. The observer lambdas refer to it but only run when
     * data arrives.
     */
    private val adapter: PRhDynamicCommentAdapter by lazy {
        PRhDynamicCommentAdapter(
            this,
            object : PRhDynamicCommentAdapter.DynamicCommentOperateListener {
                override fun onClickDeleteComment(
                    currentDynamicId: String,
                    comment: Comment,
                    position: Int
                ) {
                    viewModel.deleteComment(currentDynamicId, comment, position)
                }

                override fun onClickSendComment(
                    currentDynamicId: String,
                    commentContent: String,
                    dynamicReplyId: String
                ) {
                    showInputDialog(currentDynamicId, commentContent, dynamicReplyId)
                }

            }, isDark
        )
    }

    private var isDark: Boolean = false
    private var currentDynamicId: String = ""
    private var dynamicReplyId: String = ""
    private val viewModel: PRhDynamicCommentViewModel by viewModels()
    /**
     * The comment page number starts at 1. Load-more raises it, pull-to-refresh resets it to 1,
     * and a failed load lowers it again.
     */
    private var page = 1

    /**
     * Makes sure the input dialog opens by itself at most once, the first time the count is seen
     * as zero.
     */
    private var isFirst = true

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter also delivers "unSetAsBlack", but that action falls through here with no
            // effect.
            if (intent.action == "setAsBlack") {
                val uid = intent.getStringExtra("uid")
                if (!uid.isNullOrEmpty()) {
                    changeBlackListUserUI(uid)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun changeBlackListUserUI(uid: String?) {
        if (uid.isNullOrEmpty()) {
            return
        }
        if (isFinishing) {
            return
        }
        // Removing through the iterator avoids a ConcurrentModificationException. The whole list
        // is refreshed because the removed rows may be scattered.
        val iterator = adapter.data.iterator()
        var isRemove = false
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.created_by_user?.uid == uid) {
                iterator.remove()
                isRemove = true
            }
        }
        if (isRemove) {
            adapter.notifyDataSetChanged()
        }
    }

    private fun dataObserve() {
        viewModel.operateByAddCommonLiveData.observe(this) {
            adapter.addComment(it)
            setCount()
            // Scrolls back to the first position so the list view moves to the top after a comment
            // is added.
            binding.rcComment.scrollToPosition(0)
        }

        viewModel.operateByDeleteCommonLiveData.observe(this) {
            adapter.remove(it)
            setCount()
        }

        viewModel.dynamicCommentLiveData.observe(this) {
            handleComment(it)
        }
        lifecycleScope.launch {
            viewModel.uiEvent.collect { onUiAction(it) }
        }
    }

    private fun handleComment(it: Dynamic?) {
        // A null result on page 1 closes the activity. On a later page, the page is stepped back
        // so the next load-more asks for the same page again.
        if (it == null) {
            if (page == 1) {
                finish()
            }
            if (page > 1) {
                page--
            }
            binding.refreshLayout.finishRefresh()
            binding.rcComment.setStatus(LoadMoreRecyclerView.Status.STATUS_NORMAL)
            binding.rcComment.loadingComplete()
            return
        }
        var status = LoadMoreRecyclerView.Status.STATUS_NORMAL
        if (page == 1) {
            adapter.setDynamicReal(it)
        } else {
            adapter.addDynamicReal(it)
        }
        binding.refreshLayout.finishRefresh()
        // Paging stops on an empty list, or on a first page shorter than 20. For example, 12
        // comments on page 1 give NO_MORE_DATA, while 20 keep load-more on. A later page only
        // stops the paging when it comes back empty.
        if (it.comment_list.isNullOrEmpty()) {
            status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
        } else if (page == 1 && it.comment_list!!.size < 20) {
            status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
        }
        binding.rcComment.setStatus(status)
        binding.rcComment.loadingComplete()
        // Uses the comment_count from the server rather than the adapter's count, and it notifies
        // other screens.
        setCount(it.comment_count)
    }

    private fun initListener() {
        binding.root.clickEvent {
            finish()
        }
        binding.ivCancel.clickEvent {
            finish()
        }
        binding.etInput.clickEvent {
            showInputDialog(currentDynamicId, "", dynamicReplyId)
        }
        binding.btnEmoticon.clickEvent {
            showInputDialog(currentDynamicId, "", dynamicReplyId)
        }
        binding.tvSend.clickEvent {
            showInputDialog(currentDynamicId, "", dynamicReplyId)
        }
    }

    private fun loadData() {
        viewModel.getDynamicDetail(currentDynamicId, page)
    }

    private fun onUiAction(it: UiEvent) {
        when (it) {
            is UiEvent.ShowToast -> ToastUtils.showToast(it.text)
            is UiEvent.Show -> {
                PopLoading.setText(it.text)
            }

            is UiEvent.Hide -> {
                PopLoading.hide()
            }

            else -> {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCount(count: Int = adapter.getCommentCount(), isNotify: Boolean = true) {
        if (count > 0) {
            binding.tvTitle.text = TranslateResource.getStringResources("comment_content") + "（$count）"
            binding.ivEmpty.visibility = View.GONE
        } else {
            binding.tvTitle.text = TranslateResource.getStringResources("comment_content")
            binding.ivEmpty.visibility = View.VISIBLE
            if (isFirst) {
                isFirst = false
                // Posting to etInput's queue opens the dialog after the current layout pass, not
                // inside the observer callback.
                binding.etInput.post {
                    showInputDialog(currentDynamicId, "", dynamicReplyId)
                }
            }
        }
        if (isNotify) {
            // 通知其他页面更新该动态的评论数
            LiveDataBus.get()
                .with("dynamic_comment_count_event", DynamicCommentEvent::class.java)
                .postValue(DynamicCommentEvent(currentDynamicId.toInt(), count))
        }
    }

    /**
     * The parameters shadow the fields of the same names. A new input dialog is built on every
     * call, and viewCover stays visible until it is dismissed.
     */
    private fun showInputDialog(currentDynamicId: String, hit: String, dynamicReplyId: String) {
        val dialog = PRhCommonInputTextDialog(this)
        if (hit.isNotEmpty()) {
            dialog.setHint(hit)
        }
        binding.viewCover.setVisible()
        dialog.setOnSendListener(object : PRhCommonInputTextDialog.OnSendListener {
            override fun onDismiss() {
                binding.viewCover.setGone()
            }

            override fun onSend(inputTextDialog: PRhCommonInputTextDialog?, content: CharSequence?) {
                val text = content.toString()
                // An empty input is never sent to the view model.
                if (text.isNotEmpty()) {
                    viewModel.sendComment(currentDynamicId, text, dynamicReplyId)
                }
            }
        })
        dialog.show()
    }

    override fun initBinding() {
        super.initBinding()
        binding = DialogDynamicCommentBinding.inflate(layoutInflater)
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        super.initView()
        viewModel.initProvider(IndexDynamicApiProvider(this))
        dataObserve()
        initListener()
        binding.tvSend.text = TranslateResource.getStringResources("send")
        binding.etInput.hint = TranslateResource.getStringResources("say_something")
        try {
            isDark = intent.getBooleanExtra("isDark", false)
            // A missing extra falls back to "{}". Any parse failure, or a null from the !! below,
            // is caught and logged, which leaves currentDynamicId empty.
            val dynamic = JSONUtil.fromJSON(intent.getStringExtra("dynamic") ?: "{}", Dynamic::class.java)
            binding.rcComment.adapter = adapter
            binding.rcComment.layoutManager = LinearLayoutManager(this)
            // This first setDynamicReal uses the copy from the intent. loadData at the end of this
            // method replaces it with the page-1 result.
            adapter.setDynamicReal(dynamic!!)
            currentDynamicId = dynamic.id.toString()
            setCount(dynamic.comment_count, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Light colors are set in code only when isDark is false.
        if (!isDark) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray_3))
            binding.clContent.setBackgroundResource(R.color.white)
            binding.root.setBackgroundColor(Color.parseColor("#40000000"))
        }
        if (OtherUtils.isRtl) {
            binding.etInput.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        binding.rcComment.setEnabledLoadMore(true)
        binding.rcComment.setPreloadOffset(0)
        // Each load-more request moves to the next page before it loads, and handleComment undoes
        // the step if the load fails.
        binding.rcComment.setOnLoaMoreListener {
            page++
            loadData()
        }
        // Paging belongs to rcComment, so the refresh layout's own load-more is turned off and it
        // only refreshes page 1.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        loadData()
        val filter = IntentFilter()
        filter.addAction("setAsBlack")
        filter.addAction("unSetAsBlack")
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from within this app.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // initView stopped early, so the exception is caught here.
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        // draft is shared on the input dialog class. A non-blank draft is copied back into
        // etInput, and the send button is enabled.
        if (PRhCommonInputTextDialog.draft.isNotBlank()) {
            binding.etInput.setText(PRhCommonInputTextDialog.draft)
            binding.tvSend.isEnabled = true
        }
    }
}
