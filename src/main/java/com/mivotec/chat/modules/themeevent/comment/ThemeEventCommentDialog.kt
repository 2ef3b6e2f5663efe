/*
 * A dialog-styled activity shows the paged comments of one themed video, lets the user post new
 * ones, and keeps the comment count in step with other screens. showDialog passes the video and
 * creator ids as extras, and initView reads them, builds the adapter and wires pull-to-refresh and
 * load-more to loadData. loadData, sendComment and the adapter callback all change the shared
 * commentCount and then call setCount, which redraws the title and empty image and posts the count
 * on the LiveDataBus. The on-screen field only opens a separate input dialog, whose text comes
 * back through sendComment. A local broadcast receiver registered in initView removes comments by
 * blocked users and is unregistered in onDestroy.
 */
package com.mivotec.chat.modules.themeevent.comment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseKeyBoardDialogActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.extension.onClick
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.Comment
import com.renmeza.Rhythm.api.entity.VideoThemeCommentEvent
import com.renmeza.Rhythm.databinding.DialogDynamicVideoCommentBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonInputTextDialog
import com.norravo.avchat.R

class ThemeEventCommentDialog:BaseKeyBoardDialogActivity<DialogDynamicVideoCommentBinding>() {

    private lateinit var adapter:ThemeEventCommentAdapter
    /**
     * Running total shown in the title; it is replaced by the server's comment_count after each
     * successful load and moved by one on adapter callbacks and successful sends.
     */
    private var commentCount=0
    private var createUserId = 0
    private var videoId=0
    /**
     * When non-empty, this is sent as to_uid with a new comment.
     */
    private var replyId=""
    /**
     * One-based page number; load-more raises it before fetching, and a failed later page lowers
     * it again.
     */
    private var page=1
    private val apiProvider: IndexDynamicApiProvider by lazy {
        IndexDynamicApiProvider(this)
    }
    companion object{
        /**
         * Both ids travel as intent extras, and initView falls back to 0 for any that are missing.
         */
        fun showDialog(context: Context,videoId:Int,createUserId:Int){
            val intent = Intent(context,ThemeEventCommentDialog::class.java)
            intent.putExtra("videoId",videoId)
            intent.putExtra("createUserId", createUserId)
            context.startActivity(intent)
        }
    }

    override fun initBinding() {
        super.initBinding()
        binding=DialogDynamicVideoCommentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        try {
            videoId = intent.getIntExtra("videoId",0)
            createUserId=intent.getIntExtra("createUserId", 0)
            // Passes false so the start-up count of zero is drawn without posting a count event
            // that would overwrite listeners with 0.
            setCount(commentCount, false)
        }catch (e:Exception){
            e.printStackTrace()
            finish()
        }
        // The callback gets true when a comment is added and false when one is removed, so the
        // count moves by one and is posted again.
        adapter= ThemeEventCommentAdapter(this,createUserId,videoId, true){
            if (it) commentCount++ else commentCount --
            setCount(commentCount)
        }
        binding.rcComment.layoutManager = LinearLayoutManager(this)
        binding.rcComment.adapter = adapter
        initListener()
        binding.tvSend.text = TranslateResource.getStringResources("send")
        binding.etInput.hint = TranslateResource.getStringResources("say_something")
        binding.root.onClick { finish() }
        // Consume clicks on the content so they don't close the dialog
        binding.clContent.onClick {}
        binding.ivCancel.onClick { finish() }

        //分享过来草稿
        if(!PRhCommonInputTextDialog.draft.isBlank()){
            binding.etInput.setText(PRhCommonInputTextDialog.draft)
            binding.tvSend.isEnabled = true
        }


        binding.rcComment.setEnabledLoadMore(true)
        binding.rcComment.setPreloadOffset(0)
        binding.rcComment.setOnLoaMoreListener {
            // Load-more is ignored while a refresh runs, so page is not advanced past the page 1
            // reload in flight.
            if (binding.refreshLayout.isRefreshing){
                return@setOnLoaMoreListener
            }
            page++
            loadData()
        }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes loadData replace the list rather than append to it.
            page=1
            loadData()
        }


        loadData()
        setAsBlackListener()
        if (OtherUtils.isRtl()){
            binding.etInput.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }




    override fun onDestroy() {
        super.onDestroy()
        try {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(receiver)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        //分享过来草稿
        if(!PRhCommonInputTextDialog.draft.isBlank()){
            binding.etInput.setText(PRhCommonInputTextDialog.draft)
            binding.tvSend.isEnabled = true
        }
    }




    private fun setAsBlackListener(){
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("setAsBlack")
        intentFilter.addAction("unSetAsBlack")
        localBroadcastManager.registerReceiver(receiver, intentFilter)
    }
    /**
     * Acts on setAsBlack broadcasts that carry a non-empty uid by removing that user's comments
     * from the list.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (action == "setAsBlack") {
                val uid = intent.getStringExtra("uid")
                if(!uid.isNullOrEmpty()) {
                    changeBlackListUserUI(uid)
                }
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun changeBlackListUserUI(id: String?) {
        if (id.isNullOrEmpty()) return
        if (isFinishing) return

        // The iterator's remove lets entries be dropped during the walk. Every comment by the
        // given uid goes, and the list is redrawn once, only if something was removed.
        val iterator = adapter.data.iterator()
        var isDelete = false
        while (iterator.hasNext()){
            val item  =  iterator.next()
            val commentuid = item.created_by_user?.uid
            if (commentuid==id){
                iterator.remove()
                isDelete=true
            }
        }

        if (isDelete)
            adapter.notifyDataSetChanged()
    }

    private fun initListener() {
        binding.etInput.setOnClickListener {
            showInputDialog()
        }
        binding.btnEmoticon.setOnClickListener {
            showInputDialog()
        }
        binding.tvSend.setOnClickListener {
            showInputDialog()
        }
    }



    private fun loadData(){
        val params = mutableMapOf<String,String>("video_id" to videoId.toString(),"page" to page.toString())
        apiProvider.getVideoThemeCommentList(params,{
            var status= LoadMoreRecyclerView.Status.STATUS_NORMAL
            // Page 1 replaces the adapter data and later pages append to it.
            if (page==1)
                adapter.setData(it.comment_list)
            else
                adapter.addData(it.comment_list)
            binding.refreshLayout.finishRefresh()
            // Example: if page 1 returns 12 comments, fewer than 20 marks the end. A later page
            // stops only when it comes back empty.
            if (it.comment_list.isEmpty()){
                status= LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
            }else if (page == 1 && it.comment_list.size < 20){
                status= LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
            }
            binding.rcComment.setStatus(status)
            binding.rcComment.loadingComplete()

            // The server's total overrides local counting, so drift from adapter callbacks is
            // corrected on each load.
            commentCount=it.comment_count
            setCount(commentCount)
        },{

            // A failed first load closes the screen. For a failed later page, e.g. page 3, page
            // goes back to 2 so the next scroll asks for 3 again.
            if (page ==1){
                finish()
            }
            if (page > 1){
                page --
            }
            binding.refreshLayout.finishRefresh()
            var status= LoadMoreRecyclerView.Status.STATUS_NORMAL
            binding.rcComment.setStatus(status)
            binding.rcComment.loadingComplete()
        })
    }

    private fun sendComment(commentContent:String){
        val params = mutableMapOf<String,String>("video_id" to videoId.toString(),"content" to commentContent)
        if(replyId.length > 0){
            params["to_uid"] = replyId
        }
        IndexDynamicApiProvider(this).createVideoThemeComment(params,{
            try {
                ToastUtils.showToast(TranslateResource.getStringResources(R.string.send_success2))
                // If parsing yields null, neither the list nor the count changes. Otherwise the
                // comment is added, the count rises and the comment is posted on
                // video_comment_event for other observers.
                val comment = JSONUtil.fromJSON(it, Comment::class.java)
                if (comment != null ){
                    adapter.addComment(comment)
                    commentCount++
                    setCount(commentCount)

                    LiveDataBus.get()
                        .with("video_comment_event")
                        .postValue((comment))
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        },{
            ToastUtils.showToast(TranslateResource.getStringResources(R.string.send_failed))
        })
    }



    @SuppressLint("SetTextI18n")
    private fun setCount(itemCount: Int, isNotifyEvent:Boolean = true) {
        if (itemCount > 0) {
            binding.tvTitle.text = TranslateResource.getStringResources("comment_content") + "（" + itemCount + "）"
            binding.ivEmpty.visibility = View.GONE
        } else {
            binding.tvTitle.text = TranslateResource.getStringResources("comment_content")
            binding.ivEmpty.visibility = View.VISIBLE
        }
        if (!isNotifyEvent) return
        LiveDataBus.get().with("video_comment_count_event",VideoThemeCommentEvent::class.java).postValue(VideoThemeCommentEvent(videoId,commentCount))
    }


    private fun showInputDialog() {
        // Taps within 800 ms under the showInputDialog key are dropped, so a double tap opens only
        // one input dialog.
        if(OtherUtils.isFastDoubleClick(800L, "showInputDialog"))
            return
        val inputTextDialog = PRhCommonInputTextDialog(this)
        // The cover view stays visible while the input dialog is open and is hidden again in
        // onDismiss.
        binding.viewCover.visibility=View.VISIBLE
        inputTextDialog.setOnSendListener(object : PRhCommonInputTextDialog.OnSendListener {
            override fun onDismiss() {
                binding.viewCover.visibility=View.GONE
            }

            override fun onSend(inputTextDialog: PRhCommonInputTextDialog?, content: CharSequence?) {
                val cont = content.toString()
                // Empty input is never sent, and the dialog's own handling decides whether it
                // closes.
                if (cont.isNotEmpty()) {
                    sendComment(cont)
                }
            }
        })

        inputTextDialog.show()
    }
}
