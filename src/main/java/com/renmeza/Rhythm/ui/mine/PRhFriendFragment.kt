/*
 * Loads pages of the user's friends from the server and feeds them into the inherited contacts
 * list. It also sets that list's load status and error view from each response.
 */
package com.renmeza.Rhythm.ui.mine

import com.belviria.common.net.Apis
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.JSONUtil
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import com.renmeza.Rhythm.ui.mine.subfragment.PRhContactsFragment

/**
 * 我的好友fragment
 */
class PRhFriendFragment : PRhContactsFragment() {

    data class Model(
        @SerializedName("friend_count")
        val count: String,
        @SerializedName("friend_list")
        val list: ArrayList<UserInfo>?
    ) : BaseResponseMode()

    /**
     * Records the requested page on the fragment, then asks the server for that page's friend
     * count and friend list in one request.
     */
    override fun loadDataFromServer(page: Int) {
        this.page = page
        apiProvider.getUserInfoByInfos(mapOf(
            "infos" to Apis.getApiUserInfo("friend_count", "friend_list"),
            "page" to "$page"
        ), { json ->
            try {
                PopLoading.hide()
                val model = JSONUtil.fromJSON(json, Model::class.java)
                // A result is applied only while the fragment is visible. A null list or a hidden
                // fragment just resets the status to normal.
                if (model.list != null && isVisible) {
                    setListData(model.list)
                    errorView.hide()
                    // A page with fewer than 15 items is treated as the last one: 15 items keeps
                    // paging open, while 12 items sets no-more-data.
                    if (model.list?.isNotEmpty() == true && model.list.size >= 15) {
                        setLoadStatus(LoadStatus.STATUS_NORMAL)
                    } else {
                        setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                    }
                } else {
                    setLoadStatus(LoadStatus.STATUS_NORMAL)
                }
                // Only a null list on the first page shows the empty view; an empty but non-null
                // list does not.
                if (page == 1 && model.list == null) {
                    errorView.showEmptyView()
                }
            } catch (e: Exception) {
                // Parse or UI errors are reported as a failed load, the same as the network
                // failure callback below.
                e.printStackTrace()
                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
            }
        }, {
            PopLoading.hide()
            setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
        }
        )
    }

}
