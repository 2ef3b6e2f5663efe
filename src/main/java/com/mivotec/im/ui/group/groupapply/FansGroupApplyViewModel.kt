/*
 * Holds the state of the fan-group application screen: the current page, a LiveData list that
 * getData fills and a LiveData that fires when a review succeeds. getData asks the provider for
 * one page and posts the parsed list; on failure it decrements the page field when the request was
 * above page 1. review sets the item's result before calling the server and restores it on
 * failure, so reviewSuccessLiveData carries the already updated item with its position.
 */
package com.mivotec.im.ui.group.groupapply

import androidx.lifecycle.MutableLiveData
import com.mivotec.im.open.IMHelper
import com.belviria.common.base.BaseViewModel
import com.belviria.common.utils.JSONUtil
import com.model.GroupApplyInfo
import io.rong.imlib.model.Conversation

class FansGroupApplyViewModel: BaseViewModel() {
    @JvmField var page : Int = 1

    val reviewSuccessLiveData: MutableLiveData<ReviewSuccessData> by lazy { MutableLiveData() }
    val groupJoinLiveData: MutableLiveData<List<GroupApplyInfo>> by lazy { MutableLiveData() }
    val apiProvider by lazy { FansGroupApplyApiProvider(null) }

    //删除该会话最近的聊天记录，保留最后一条
    fun clearCacheMessages(uid: String) {
        // Fetches up to 50 private messages with uid, starting from 0, and deletes every one
        // except the entry at lastIndex; which message survives depends on the order getHistory
        // returns them in.
        IMHelper.getHistory(
            Conversation.ConversationType.PRIVATE,
            uid,
            0,
            50
        ) { messages ->
            if (!messages.isNullOrEmpty()) {
                for (i in messages.indices) {
                    if (i == messages.lastIndex) continue
                    IMHelper.deleteMessage(messages[i].messageId)
                }
            }
        }
    }

    fun getData(page:Int){
        val params: MutableMap<String, String> = HashMap()
        params["page"]=page.toString()
        apiProvider.getFansGroupApplyList(
            params,
            onResultCallback = {
                groupJoinLiveData.value= if(it.isEmpty()) emptyList() else JSONUtil.fromJson2List(it, GroupApplyInfo::class.java)
            },
            onCallBackError = {
                if (page>1){
                    this.page--
                }
            }
        )
    }
    fun getPage():Int{
        return page
    }

    fun setPage(page: Int){
        this.page = page
    }


    fun review(position: Int,data: GroupApplyInfo, accept: Boolean){
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        // The old result is saved so the failure callback can undo the change made below; 1 and 2
        // match the adapter's accepted and rejected branches.
        val previousResult = data.result
        if (accept){
            params["action"]="accept"
            data.result = 1
        }else{
            params["action"]="reject"
            data.result = 2
        }
        params["user_id"]=data.user.uid
        params["group_id"]=data.group.id
        apiProvider.fansGroupApplyReview(
            params,
            onResultCallback = {
                hideLoading()
                reviewSuccessLiveData.value=ReviewSuccessData(position,data)
            },
            onCallBackError = {
                data.result = previousResult
                hideLoading()
                sendShowToast(it.message)
            }
        )
    }

    /**
     * Pairs the list position with the updated item so the screen can refresh only that row.
     */
    class ReviewSuccessData(var position: Int,var data: GroupApplyInfo)
}
