/*
 * Fetches one page of a user list with type "view", requesting is_vip and view_list, and hands the
 * parsed Model to the inherited list screen. On success the loading pop is hidden, the VIP state,
 * rows and error view are updated, and a load status is chosen from the page size. On failure the
 * load is marked failed.
 */
package com.renmeza.Rhythm.ui.mine.subfragment

import com.belviria.common.net.Apis
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.JSONUtil
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import org.json.JSONException

class PRhViewViewListFragment : PRhViewListFragment() {

    /**
     * True here and false in PRhViewedViewListFragment, the sibling that requests type "viewed".
     */
    override var isView: Boolean = true

    override fun loadDataFromServer(page: Int) {
        apiProvider.getUserInfoByInfos(
            paramMap = mapOf(
                "infos" to Apis.getApiUserInfo("is_vip", "view_list"),
                "type" to "view",
                "page" to page.toString()
            ),
            onResultCallback = { code ->
                try {
                    PopLoading.hide()
                    val model = JSONUtil.fromJSON<PRhViewViewListFragment.Model>(
                        code,
                        PRhViewViewListFragment.Model::class.java
                    )
                    if (model.list != null && this.isVisible()) {
                        this.setVip(model.isVip)
                        this.setListData(model.list)
                        this.errorView.hide()
                        // A page of 20 or more entries keeps paging open: 20 rows give
                        // STATUS_NORMAL, while 19 or 0 rows give STATUS_NO_MORE_DATA.
                        if (!model.list.isNullOrEmpty() && model.list.size >= 20) {
                            this.setLoadStatus(LoadStatus.STATUS_NORMAL)
                        } else {
                            this.setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)


                        }
                    } else {
                        this.setLoadStatus(LoadStatus.STATUS_NORMAL)

                    }
                    // Runs whether or not the fragment is visible, so a null list on the first
                    // page shows the empty view.
                    if (page == 1 && model.list == null) {
                        this.errorView.showEmptyView()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            onCallBackError = { e ->
                PopLoading.hide()
                this.setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)

            }
        )

    }


    data class Model(
        @SerializedName("is_vip") val isVip: Int,
        @SerializedName("view_list") val list: ArrayList<UserInfo>?,
    ) : BaseResponseMode()

}
