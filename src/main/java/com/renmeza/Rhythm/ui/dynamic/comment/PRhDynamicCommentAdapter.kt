/*
 * Shows the comments of one post (a Dynamic) in a RecyclerView and keeps that post's comment_count
 * in step as comments are added or removed. Each view holder binds one comment, including any
 * reply prefix, and sets up its own taps: long-press delete, reply, like, translate, avatar and a
 * more menu with report. Delete and reply requests leave through DynamicCommentOperateListener,
 * while likes call the network service directly. A post must be set through addAll, addDynamicReal
 * or setDynamicReal before rows bind, because convert dereferences it with !!.
 */
package com.renmeza.Rhythm.ui.dynamic.comment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.intface.ITranslateResult
import com.belviria.common.pop.PopMenuView
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.TranslateUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.toIntFix
import com.model.Comment
import com.model.CommentLikeResult
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemDynamicCommentBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonBottomSheetDialog
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter
import com.renmeza.im.base.extension.clickEvent

/**
 * mContext is used to build every view holder, load avatars and start the profile screen; isDark
 * is read only in a holder's init block, so changing it later affects only holders created
 * afterwards.
 */
class PRhDynamicCommentAdapter(
    private val mContext: Activity,
    private val listener: DynamicCommentOperateListener,
    var isDark: Boolean = false
) : PRhAbstractRecycleAdapter<Comment, PRhDynamicCommentAdapter.MyDynamicCommentViewHolder>() {
    /**
     * Post shared by every row; while it is null the count setters store nothing and
     * getCommentCount returns 0.
     */
    private var dynamic: Dynamic? = null
    fun addAll(dynamic: Dynamic) {
        this.dynamic = dynamic
        // Rebinds position 0 against the new post before the new comments are appended.
        notifyItemChanged(0)
        dynamic.comment_list?.let { comments ->
            if (comments.isNotEmpty()) {
                // itemCount is read before the append, so the inserted range starts after the
                // existing rows; with 10 rows and 5 new comments, positions 10 to 14 are
                // announced.
                val startPosition = itemCount
                data.addAll(comments)
                notifyItemRangeInserted(startPosition, comments.size)
            }
        }
    }

    /**
     * 新增一条评论.
     *
     * @param comment 新增的评论.
     */
    fun addComment(comment: Comment) {
        // A null count counts as 0, so the first added comment gives 1; without a post nothing is
        // stored, though the row is still inserted.
        dynamic?.comment_count = (dynamic?.comment_count ?: 0) + 1
        // New comments go to the top, which shifts every existing row down by one.
        data.add(0, comment)
        notifyItemInserted(0)
    }

    /**
     * 添加动态评论.
     *
     * @param dynamic 动态.
     */
    fun addDynamicReal(dynamic: Dynamic) {
        this.dynamic = dynamic
        dynamic.comment_list?.let { comments ->
            if (comments.isNotEmpty()) {
                // If announcing the inserted range throws, the catch falls back to a full refresh
                // so the list still matches data.
                try {
                    val startPosition = data.size
                    data.addAll(comments)
                    notifyItemRangeInserted(startPosition, comments.size)
                } catch (e: Exception) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 获取评论数
     */
    fun getCommentCount(): Int {
        return dynamic?.comment_count ?: 0
    }

    /**
     * 删除一条评论.
     *
     * @param position 要删除的评论位置.
     */
    fun remove(position: Int) {
        removeItem(position)
        // The row is removed first; a null count is treated as 1, so it drops to 0.
        dynamic?.comment_count = (dynamic?.comment_count ?: 1) - 1
    }

    /**
     * 设置评论数
     */
    fun setCommentCount(commentCount: Int) {
        dynamic?.comment_count = commentCount
    }

    /**
     * 设置动态.
     *
     * @param dynamic 动态.
     */
    fun setDynamicReal(dynamic: Dynamic) {
        this.dynamic = dynamic
        // Replaces the whole list; a post without comment_list shows an empty list.
        setData(dynamic.comment_list ?: ArrayList())
    }

    override fun convert(
        viewHolder: MyDynamicCommentViewHolder,
        item: Comment,
        position: Int
    ) {
        // Throws if no post has been set; the position is kept in the holder as pos.
        viewHolder.setData(dynamic!!, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDynamicCommentViewHolder {
        val binding = ItemDynamicCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyDynamicCommentViewHolder(mContext, binding)
    }

    /**
     * Inner so it can read isDark, listener, mContext and the adapter's notifyDataSetChanged. The
     * listeners set up in init read comment and dynamic only when clicked, so they act on whatever
     * comment the holder is bound to at that moment.
     */
    inner class MyDynamicCommentViewHolder(val context: Activity, val binding: ItemDynamicCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        lateinit var comment: Comment
        private var pos: Int = 0
        lateinit var dynamic: Dynamic

        init {
            // Only the light theme forces colors here; in dark mode the layout's own colors stay.
            if (!isDark) {
                binding.root.setBackgroundResource(R.color.white)
                binding.commentNickname.setTextColor(Color.parseColor("#656565"))
                binding.commentContent.setTextColor(Color.parseColor("#343434"))
            }
            // 只有动态作者或评论作者可以长按删除
            binding.clComment.setOnLongClickListener {
                // Compares the current user id, as a string, with both the post author's uid and
                // the comment author's uid; returning false leaves the long press unconsumed.
                if (dynamic.created_by_user.uid!= PreferenceManager.getInstance().getUserId().toString()&&comment.created_by_user?.uid!=PreferenceManager.getInstance().getUserId().toString()) {
                    return@setOnLongClickListener false
                }
                PRhCommonBottomSheetDialog.Builder(context)
                    .addItem(1, TranslateResource.getStringResources("delete"))
                    .setOnItemClickListener {
                        if (it == 1){
                            // adapterPosition is read at click time, so it reflects rows inserted
                            // or removed since this holder was bound.
                            listener.onClickDeleteComment(dynamic.id.toString(),comment,adapterPosition)
                        }
                    }
                    .build()
                    .show()

                true
            }
            binding.clComment.clickEvent {
                // The reply prefix ends with a full-width colon. When there is no author, the uid
                // argument is empty, so a top-level comment is sent.
                listener.onClickSendComment(dynamic.id.toString(),"${TranslateResource.getStringResources("reply_someone",comment.created_by_user?.nickname?:"")}：",comment.created_by_user?.uid?.toString() ?: "")
            }

            binding.tvCommentMore.clickEvent {
                showMoreDialog(comment)
            }
            //点击翻译
            binding.tvTranslate.clickEvent {
                translate()
            }
            binding.tvTranslate.text = TranslateResource.getStringResources("translate")
            //点击头像进入用户个人主页
            binding.commentAvatar.clickEvent {
                // Avatars of comments without an author do nothing when tapped.
                if (comment.created_by_user==null){
                    return@clickEvent
                }
                val intent = Intent(mContext, PRhHomepageActivity::class.java)
                intent.putExtra("uid", comment.created_by_user?.uid)
                mContext.startActivity(intent)
            }
            // 点击点赞
            binding.tvLikeCount.clickEvent {
                // Captures the comment tapped now, because the holder may be rebound to another
                // comment before the response arrives.
                val likedComment = comment
                with(RetrofitManager) {
                    // If the service is null, no request is sent. The call is tied to the
                    // lifecycle owner of the tapped view's context and ends at ON_DESTROY.
                    getService(BaseApiService::class.java)?.dynamicCommentLike(likedComment.id.toString())?.let { call -> performRequest(call,
                        object : NetSubscriber<BaseResponse<CommentLikeResult>>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                ToastUtils.showToast(e.message)
                            }

                            override fun onNextEvent(response: BaseResponse<CommentLikeResult>) {
                                // A response with null data leaves the like state unchanged.
                                if (response.data != null) {
                                    val commentData = response.data as CommentLikeResult
                                    likedComment.is_like = commentData.is_like
                                    likedComment.like_count = commentData.like_count
                                    try {
                                        // The captured comment is always updated, but the views
                                        // refresh only if this holder still shows that same
                                        // object.
                                        if (comment === likedComment) {
                                            setLike()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        },
                        true,
                        getLifecycleOwner(it.context),
                        Lifecycle.Event.ON_DESTROY
                    ) }
                }
            }

            binding.tvCommentMore.clickEvent {
                showMoreDialog(this.comment)
            }

            // 监听评论事件，当前动态的评论发生变化时刷新列表
            val owner = getLifecycleOwner(binding.root.context)
            // Each holder registers its own observer on the owner; without a lifecycle owner, no
            // observer is added.
            owner?.let {
                LiveDataBus.get().with("dynamic_comment_event", Comment::class.java).observe(it, Observer {
                    if (it == null) {
                        return@Observer
                    }
                    // The event may arrive before the first setData, hence the isInitialized
                    // check; only events whose dynamicId matches the bound post refresh the list.
                    if (this@MyDynamicCommentViewHolder::dynamic.isInitialized && dynamic.id == it.dynamicId) {
                        notifyDataSetChanged()
                    }
                })
            }
        }

        fun setData(dynamic: Dynamic, comment: Comment, pos: Int) {
            this.dynamic = dynamic
            this.comment = comment
            this.pos = pos
            // The cast requires clComment to sit inside a LinearLayout; the 16dp start margin is
            // set again on every bind.
            val layoutParams = binding.clComment.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = 16.getDp()
            binding.clComment.layoutParams = layoutParams
            //呢称
            binding.commentNickname.text = comment.created_by_user?.nickname
            //时间
            binding.commentTime.text = comment.created_at_text
            //头像
            comment.created_by_user?.avatar?.let { url ->
                ImageLoader.displayImage(mContext, url, binding.commentAvatar, 3 * 56, 3 * 56)
            }
            //点赞
            setLike()
            // A null content is shown as empty text.
            setComment(binding.commentContent, comment.content ?: "")
            // Resets the translation views so a recycled holder does not show the previous
            // comment's translation.
            binding.tvTranslateResult.setGone()
            binding.tvTranslate.setVisible()

        }

        /**
         * 设置评论.
         *
         * @param textview 文本
         */
        fun setComment(textview: TextView, content: String) {
            // The reply prefix is added only when to_user exists and has a non-empty nickname.
            if (comment.to_user != null && !comment.to_user?.nickname.isNullOrEmpty()) {
                //有回复用户
                val replyText = TranslateResource.getStringResources("reply_someone",(comment.to_user?.nickname ?: ""))
                // Here the prefix and content are joined with an ASCII colon.
                val atNick = "$replyText:$content"
                //设置回复的用户名颜色
                val spannableString = SpannableString(atNick)
                // The nickname's position is searched in the localized reply text, because the
                // template decides where it appears; for "Reply Ann" and nickname "Ann", start is
                // 6 and the colored span covers 6 to 9.
                val start =
                    replyText.indexOf(
                        comment.to_user?.nickname ?: "",
                        ignoreCase = false
                    )
                // If the nickname is not found in the reply text, start is -1 and the text is
                // shown without color.
                if (start >= 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                textview.context.resources,
                                R.color.main_color_purple,
                                null
                            )
                        ),
                        start,
                        start + (comment.to_user?.nickname ?: "").length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textview.text = spannableString
                } else {
                    textview.text = atNick
                }
            } else {
                textview.text = content
            }
        }
        /**
         * 点赞
         */
        fun setLike(){
            binding.tvLikeCount.text = comment.like_count.toString()
            // A positive is_like picks the first start drawable; zero or less picks the other one.
            if (comment.is_like>0){
                binding.tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.h,
                    0,
                    0,
                    0
                )
            }else{
                binding.tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.i,
                    0,
                    0,
                    0
                )
            }
        }

        /**
         * 更多对话框.
         *
         * @param comment 回复.
         */
        private fun showMoreDialog(comment: Comment) {
            // Comments without an author open no menu.
            val createdByUser = comment.created_by_user ?: return
            val uid = createdByUser.uid.toString()

            PopMenuView.getInstance().apply {
                setHasCancelItem(true)
                setLineColor(R.color.gray_f7)
                addMenu(TranslateResource.getStringResources("reply")) {
                    listener.onClickSendComment(
                        dynamic.id.toString(),
                        TranslateResource.getStringResources("reply_someone",
                        comment.created_by_user?.nickname ?: "") + "：",
                        comment.created_by_user?.uid.toString()
                    )
                }
                // Report is offered only when the comment author is not the current user; the uid
                // string is turned into an Int with toIntFix for this comparison.
                if (PreferenceManager.getInstance().getUserId() != uid.toIntFix()) {
                    addMenu(TranslateResource.getStringResources("jubao")) {
                        // The report page gets the comment author's uid and the report type in its
                        // query string.
                        H5.feedback("type=report&report_uid=$uid&report_type=comment&created_in=dynamic&sub_type_id=46")
                    }
                }
                show(binding.root.context)
            }
        }

        private fun translate() {
            // The result view is shown before the request returns; on error it is hidden again and
            // the translate button stays visible.
            binding.tvTranslateResult.setVisible()
            TranslateUtil.translateText(
                binding.tvTranslateResult.context,
                comment.content ?: "",
                CreateInType.DYNAMIC.value,
                object : ITranslateResult {
                    override fun onError(error: String) {
                        binding.tvTranslateResult.setGone()
                        binding.tvTranslate.setVisible()
                    }

                    override fun onTranslateSuccess(translateResult: String) {
                        // The translation is stored on the bound post and shown through
                        // setComment, so the same reply prefix is put in front of it.
                        dynamic.translateResult = translateResult
                        binding.tvTranslate.setGone()
                        setComment(binding.tvTranslateResult, translateResult)
                    }
                }
            )
        }
    }

    /**
     * Implemented by the host screen, which does the actual deletion and sending; the delete
     * callback gets the adapter position and the send callback gets the reply prefix text and the
     * uid being replied to.
     */
    interface DynamicCommentOperateListener {
        /**
         * 删除评论
         */
        fun onClickDeleteComment(dynamicId: String, comment: Comment,position: Int)

        /**
         * 点击评论
         */
        fun onClickSendComment(dynamicId: String, commentContent: String, dynamicReplyId: String)
    }
}
