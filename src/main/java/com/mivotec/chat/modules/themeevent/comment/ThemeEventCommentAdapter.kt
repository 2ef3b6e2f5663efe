/*
 * Shows the comments of a themed video event in a RecyclerView and handles the actions on each
 * row. The adapter owns the comment list: setData replaces it, addData appends to it and
 * addComment puts a new comment at the top. Each view holder attaches its listeners once and reads
 * its current `comment` field when a tap happens, so the listeners follow whatever comment the row
 * was last bound to. Delete, like, reply, translate and report call server or helper APIs, then
 * change the shared list or the comment object. After a post or a delete the adapter calls
 * commentAction with true or false, and it also posts to LiveDataBus when isNotifyEvent is set.
 */
package com.mivotec.chat.modules.themeevent.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.intface.ITranslateResult
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.TranslateUtil
import com.belviria.common.utils.dp
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.BSheetDialog
import com.model.Comment
import com.renmeza.Rhythm.databinding.ItemDynamicCommentBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonInputTextDialog
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.norravo.avchat.R

/**
 * createUserId is checked against the logged-in user to allow deletion, videoId is sent with every
 * new comment or reply, and commentAction gets true after a successful post and false after a
 * successful delete.
 */
@SuppressLint("NotifyDataSetChanged")
class ThemeEventCommentAdapter(
    val activity: Activity,
    private var createUserId: Int,
    private var videoId: Int,
    private var isNotifyEvent: Boolean,
    private val commentAction: (Boolean) -> Unit
) : RecyclerView.Adapter<ThemeEventCommentAdapter.CommentViewHolder>() {
    /**
     * Public and mutable: view holders remove items from it directly, so its indices must always
     * match adapter positions.
     */
    val data = ArrayList<Comment>()

    /**
     * An empty list does nothing and sends no notification.
     */
    fun addData(newData: List<Comment>) {
        if (newData.isNotEmpty()) {
            try {
                this.data.addAll(newData)
                // The start index is worked out after the append, so with 10 old and 5 new items
                // it notifies positions 10 to 14.
                notifyItemRangeInserted(this.data.size - newData.size, newData.size)
            } catch (e: Exception) {
                // If the range notification throws, a full refresh is used instead.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Notifies even when the new list is empty, so passing an empty list clears the view.
     */
    fun setData(newData: List<Comment>) {
        this.data.clear()
        if (newData.isNotEmpty()) {
            this.data.addAll(newData)
        }
        notifyDataSetChanged()
    }

    fun addComment(comment: Comment) {
        // Newest comments go to the top, which shifts every existing position down by one and
        // needs the full refresh below.
        data.add(0, comment)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.setData(data[position], position)
    }

    /**
     * Every holder gets this adapter's own commentAction, so callbacks from any row reach the same
     * listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            activity,
            this,
            ItemDynamicCommentBinding.inflate(
                LayoutInflater.from(activity),
                parent,
                false
            ),
            commentAction
        )
    }

    /**
     * Inner, so its handlers read the outer adapter's createUserId, videoId and isNotifyEvent at
     * the moment of the tap.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class CommentViewHolder(
        val activity: Activity,
        val adapter: ThemeEventCommentAdapter,
        val binding: ItemDynamicCommentBinding,
        val commentAction: (Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        private var pos = 0
        /**
         * Assigned by setData before the row is shown; the listeners set up in init read it only
         * when a tap arrives.
         */
        lateinit var comment: Comment

        /**
         * Listeners are attached once per holder, not on every bind, so they must go through the
         * `comment` field and never capture a bound value.
         */
        init {
            binding.run {
                root.setBackgroundResource(R.color.white)
                commentNickname.setTextColor(Color.parseColor("#656565"))
                commentContent.setTextColor(Color.parseColor("#343434"))

                clComment.setOnLongClickListener {
                    // Only the event creator or the comment's author may delete it
                    if (createUserId != PreferenceManager.getInstance().userId && comment.created_by_user?.uid != PreferenceManager.getInstance().userId.toString()) {
                        // Returning false leaves the long press unhandled, so the user gets no
                        // menu.
                        return@setOnLongClickListener false
                    }
                    BSheetDialog.Builder(activity)
                        .addItem(1, TranslateResource.getStringResources(R.string.delete, *arrayOf<Any>()))
                        .setOnItemClickListener { itemId ->
                            if (itemId == 1) {
                                val target = comment
                                deleteComment(activity, target.id.toString()) {
                                    // Removes the comment captured at the tap rather than a
                                    // position, because rows can shift or rebind while pending.
                                    adapter.data.remove(target)
                                    // A full refresh, because the removed comment's position is
                                    // not tracked.
                                    adapter.notifyDataSetChanged()
                                    commentAction.invoke(false)
                                    if (isNotifyEvent) {
                                        val postValue =
                                            LiveDataBus.get().with("video_comment_event_delete")
                                        // Listeners receive the removed Comment object itself.
                                        postValue.postValue(target)
                                    }
                                }
                            }
                        }
                        .build()
                        .show()
                        // Consuming the long press stops the normal click, which opens the reply
                        // dialog, from firing as well.
                        true
                }

                clComment.onClick {
                    // The reply goes to the comment's author: the hint carries their nickname plus
                    // a colon, and an empty uid posts a comment that is not addressed to anyone.
                    showInputDialog(
                        videoId.toString(),
                        TranslateResource.getStringResources(
                            "reply_someone",
                            arrayOf(comment.created_by_user?.nickname ?: "")
                        ) + "：",
                        comment.created_by_user?.uid?.toString() ?: ""
                    )
                }

                tvCommentMore.setOnClickListener {
                    showMoreDialog(comment)
                }

                tvTranslate.onClick {
                    translate()
                }
                tvTranslate.text = TranslateResource.getStringResources("translate", *arrayOf<Any>())

                commentAvatar.onClick {
                    // Tapping the avatar does nothing when the comment has no author.
                    if (comment.created_by_user != null) {
                        val intent = Intent(activity, PRhHomepageActivity::class.java)
                        intent.putExtra("uid", comment.created_by_user?.uid)
                        activity.startActivity(intent)
                    }
                }

                tvLikeCount.onClick {
                    // The comment is captured at the tap, so the server result changes the liked
                    // comment even if the row has since been bound to another one.
                    val likedComment = comment
                    RetrofitManager.getService(BaseApiService::class.java)
                        ?.videoThemeCommentLike(likedComment.id.toString())?.run {
                            RetrofitManager.performRequest(
                                this,
                                onNext = {
                                    if (likedComment.is_like > 0) {
                                        likedComment.is_like = 0
                                        likedComment.like_count--
                                    } else {
                                        likedComment.is_like = 1
                                        likedComment.like_count++
                                    }
                                    if (comment === likedComment) {
                                        setLike()
                                    }
                                },
                                needCatchError = true,
                                lifecycleOwner = it.context.getLifecycleOwner(),
                            )
                        }
                }
            }
        }

        /**
         * Shows a loading pop-up, then calls the delete API. The callback runs only on success,
         * and the pop-up is hidden on both the success and the error path.
         */
        private fun deleteComment(context: Context, commentId: String, callback: () -> Unit) {
            PopLoading.show(context)
            PopLoading.setText(TranslateResource.getStringResources(R.string.is_processing, *arrayOf<Any>()))
                .show(context)
            // Falls back to a null owner when the context is not a LifecycleOwner.
            IndexDynamicApiProvider(context.runCatching { context as LifecycleOwner }.getOrNull())
                .videoThemeDeleteComment(
                    hashMapOf("id" to commentId),
                    onResultCallback = {
                        ToastUtils.showToast(
                            TranslateResource.getStringResources(R.string.delete_success, *arrayOf<Any>())
                        )
                        callback.invoke()
                        PopLoading.hide()
                    },
                    onCallBackError = {
                        PopLoading.hide()
                    }
                )
        }

        /**
         * Called from onBindViewHolder on every bind and on recycled holders, so it must reset all
         * per-row view state.
         */
        fun setData(comment: Comment, pos: Int) {
            this@CommentViewHolder.comment = comment
            this@CommentViewHolder.pos = pos

            binding.run {
                // Assumes clComment sits in a LinearLayout; any other parent's layout params would
                // make this cast throw.
                val layoutParams = clComment.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 16.dp

                clComment.layoutParams = layoutParams

                commentNickname.text = comment.created_by_user?.nickname
                commentTime.text = comment.created_at_text
                comment.created_by_user?.avatar?.let {
                    ImageLoader.displayImage(activity, it, commentAvatar, 168, 168)
                }
                setLike()
                setContent(commentContent, comment.content ?: "")
                // Resets the translation views because a recycled holder may still show the result
                // for an earlier comment.
                tvTranslateResult.visibility = View.GONE
                tvTranslate.visibility = View.VISIBLE
            }
        }

        /**
         * Translates the original content, not the reply-prefixed text. On success the button is
         * swapped for the result, and on error the button comes back.
         */
        private fun translate() {
            TranslateUtil.translateText(
                activity,
                comment.content ?: "",
                CreateInType.DYNAMIC.value,
                object : ITranslateResult {
                    override fun onTranslateSuccess(translateResult: String) {
                        binding.tvTranslate.visibility = View.GONE
                        binding.tvTranslateResult.visibility = View.VISIBLE
                        // The translated text gets the same reply prefix and highlight as the
                        // original.
                        setContent(binding.tvTranslateResult, translateResult)
                    }

                    override fun onError(error: String) {
                        binding.tvTranslateResult.visibility = View.GONE
                        binding.tvTranslate.visibility = View.VISIBLE
                    }
                })
        }

        /**
         * Draws the count and picks one of two start drawables based on is_like; anything above
         * zero counts as liked.
         */
        fun setLike() {
            binding.tvLikeCount.text = comment.like_count.toString()

            if (comment.is_like > 0) {
                binding.tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.renmeza.Rhythm.R.mipmap.h,
                    0,
                    0,
                    0
                )
            } else {
                binding.tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    com.renmeza.Rhythm.R.mipmap.i,
                    0,
                    0,
                    0
                )
            }
        }

        private fun showInputDialog(
            videoId: String,
            hint: String,
            replyId: String
        ) {
            PRhCommonInputTextDialog(activity).run {
                setHint(hint)
                setOnSendListener(object : PRhCommonInputTextDialog.OnSendListener {
                    override fun onSend(context: PRhCommonInputTextDialog?, it: CharSequence?) {
                        val commentContent = it.toString()
                        // Empty input is dropped, so nothing is posted.
                        if (commentContent.length > 0) {
                            sendComment(videoId, commentContent, replyId)
                        }
                    }

                    override fun onDismiss() {
                    }
                })
                show()
            }
        }

        private fun sendComment(videoId: String, commentContent: String, replyId: String) {
            val params = mutableMapOf<String, String>(
                "video_id" to videoId,
                "content" to commentContent,
            )
            // to_uid is added only for replies; an empty replyId gives a top-level comment.
            if (replyId.isNotEmpty()) {
                params["to_uid"] = replyId
            }
            IndexDynamicApiProvider(activity.getLifecycleOwner())
                .createVideoThemeComment(
                    params, onResultCallback = {
                        try {
                            ToastUtils.showToast(
                                TranslateResource.getStringResources(R.string.send_success2, *arrayOf<Any>())
                            )
                            // The response is parsed into a Comment and inserted at the top. If it
                            // cannot be parsed, the success toast has already been shown but no
                            // row is added. A thrown error is only printed.
                            JSONUtil.fromJSON(it, Comment::class.java)?.run {
                                adapter.addComment(this)
                                commentAction.invoke(true)
                                if (isNotifyEvent) {
                                    LiveDataBus.get().with("video_comment_event").postValue(this)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, onCallBackError = {
                        ToastUtils.showToast(
                            TranslateResource.getStringResources(R.string.send_failed, *arrayOf<Any>())
                        )
                    }
                )
        }


        //展示更多弹出框
        private fun showMoreDialog(comment: Comment) {
            // Rows with no author show no menu.
            val createdByUser = comment.created_by_user ?: return
            val popMenuView = PopMenuView.getInstance()
            val uid = createdByUser.uid.toString()
            popMenuView.setHasCancelItem(true)
            popMenuView.setLineColor(R.color.gray_f7)
            // Reply reuses the row's click handler, so it opens the same dialog with the same
            // hint.
            popMenuView.addMenu(TranslateResource.getStringResources("reply", *arrayOf<Any>())) {
                binding.clComment.performClick()
            }
            // Report is offered only on other users' comments.
            if (PreferenceManager.getInstance().userId != uid.toIntFix()) {
                popMenuView.addMenu(TranslateResource.getStringResources("jubao", *arrayOf<Any>())) {
                    H5.feedback("show_title_bar=0&sub_type_id=22&not_select_type=1&report_uid=${comment.created_by_user?.uid}")
                }
            }
            popMenuView.show(activity)
        }

        /**
         * When the comment is addressed to a user, the content gets a reply_someone prefix with
         * that user's nickname shown in colour; otherwise the content is shown as it is.
         */
        fun setContent(textview: TextView, content: String) {
            if (comment.to_user != null && !comment.to_user?.nickname.isNullOrEmpty()) {
                val createName = comment?.to_user?.nickname ?: ""
                val text = TranslateResource.getStringResources("reply_someone", arrayOf(createName))
                val contentText = "${text}:${content}"
                // The index is found in the prefix, which starts contentText, so it is also valid
                // in the full text. For example, "Reply Ann" gives iat 6, and the span covers 6 to
                // 9.
                val iat = text.indexOf(createName)
                // If the translated prefix does not contain the nickname, no colour is applied.
                if (iat < 0) {
                    textview.text = contentText
                } else {
                    val sp = SpannableString(contentText)
                    val foreColor = ResourcesCompat.getColor(
                        textview.context.resources,
                        com.torvalia.gift.R.color.main_color_purple,
                        null
                    )
                    sp.setSpan(
                        ForegroundColorSpan(foreColor),
                        iat,
                        iat + (comment?.to_user?.nickname?.length ?: 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textview.text = sp
                }
            } else {
                textview.text = content
            }
        }
    }

}
