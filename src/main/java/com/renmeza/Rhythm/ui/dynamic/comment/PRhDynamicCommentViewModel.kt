/*
 * Runs the comment actions of a post's detail screen through IndexDynamicApiProvider and reports
 * the results through LiveData. getDynamicDetail loads one page of the post with its comments.
 * sendComment and deleteComment show a loading pop-up and call the API. On success they post the
 * comment on LiveDataBus for other screens and also set a LiveData for this one. The add path
 * publishes the parsed Comment, and the delete path publishes the list position passed in by the
 * caller.
 */
package com.renmeza.Rhythm.ui.dynamic.comment

import androidx.lifecycle.MutableLiveData

import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.Comment
import com.model.Dynamic
import com.renmeza.im.base.PRhBaseViewModelApi

class PRhDynamicCommentViewModel :
    PRhBaseViewModelApi<IndexDynamicApiProvider>() {

    /**
     * Set from sendComment's success callback with the new comment, after the bus event is posted.
     */
    val operateByAddCommonLiveData: MutableLiveData<Comment> by lazy {
        MutableLiveData()
    }

    // 返回删除position
    val operateByDeleteCommonLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    val dynamicCommentLiveData: MutableLiveData<Dynamic?> by lazy {
        MutableLiveData()
    }

    fun deleteComment(dynamicId: String,comment: Comment, position: Int) {
        showLoading(TranslateResource.getStringResources("is_processing"))
        val map = mutableMapOf<String, String>(
            "id" to dynamicId,
            "comment_id" to comment.id.toString()
        )
        // Fills in the post id for a comment that lacks one, so the Comment posted on the bus
        // carries its post. An id that is not a number becomes 0.
        if (comment.dynamicId == 0){
            comment.dynamicId = dynamicId.toIntOrNull() ?: 0
        }
        // On success the removed comment goes to bus listeners and the position to this screen's
        // observer. The position is set at once, as on the add path, so this screen removes the row
        // before the posted bus event comes back to it and finds that comment gone.
        apiProvider.dynamicDeleteComment(
            map,
            onResultCallback = {
                hideLoading()
                sendShowToast(TranslateResource.getStringResources("delete_success"))
                LiveDataBus.get().with("dynamic_comment_event_delete", Comment::class.java).postValue(comment)
                operateByDeleteCommonLiveData.value = position
            },
            onCallBackError = {
                hideLoading()
            }
        )
    }

    fun getDynamicDetail(currentDynamicId: String, page: Int) {
        /**
         * id: 动态id, page: 评论分页
         */
        val map = mutableMapOf<String, String>(
            "id" to currentDynamicId,
            "page" to page.toString()
        )
        // Failure sets null rather than keeping the old value, so observers must read null as a
        // failed load.
        apiProvider.dynamicDetail(
            map,
            onResultCallback = {
                dynamicCommentLiveData.value = it
            },
            onCallBackError = {
                dynamicCommentLiveData.value = null
            }
        )
    }

    /**
     *
    动态 评论
     * @param dynamicId
     * @param commentContent
     */
    fun sendComment(
        dynamicId: String,
        commentContent: String,
        dynamicReplyId: String, //要回复的用户ID
    ) {
        showLoading(TranslateResource.getStringResources("is_processing"))
        val params = mutableMapOf<String, String>(
            "created_in" to "dynamic",
            "created_in_id" to dynamicId,
            "content" to commentContent, //['content'] 评论信息
        )
        // to_uid is sent only when replying to a user. An empty id makes a plain comment on the
        // post.
        if (dynamicReplyId.isNotEmpty()) {
            params["to_uid"] = dynamicReplyId
        }
        apiProvider.createComment(
            params,
            onResultCallback = {
                PopLoading.hide()
                sendShowToast(TranslateResource.getStringResources("send_success2"))
                JSONUtil.fromJSON(it, Comment::class.java)?.let { comment ->
                    if (dynamicId.isNotEmpty()) {
                        // The post id is copied into the parsed comment before it is published. If
                        // the reply does not parse into a Comment, neither the bus nor the
                        // LiveData fires, though the success toast has already shown.
                        comment.dynamicId = dynamicId.toInt()
                    }
                    LiveDataBus.get().with("dynamic_comment_event", Comment::class.java).postValue(comment)
                    operateByAddCommonLiveData.value = comment
                }
            },
            onCallBackError = {
                PopLoading.hide()
            },
        )

    }
}
