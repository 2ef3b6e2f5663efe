/*
 * Follows the same paging flow as PRhViewViewListFragment but requests type "viewed" and sets
 * isView false. Each response is parsed into this file's own Model, which uses the same is_vip and
 * view_list keys.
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

class PRhViewedViewListFragment : PRhViewListFragment() {

    override var isView: Boolean = false

    override fun loadDataFromServer(page: Int) {
        apiProvider.getUserInfoByInfos(
            paramMap = mapOf(
                "infos" to Apis.getApiUserInfo("is_vip", "view_list"),
                "type" to "viewed",
                "page" to page.toString()
            ),
            onResultCallback = { code ->
                try {
                    PopLoading.hide()
                    val model = JSONUtil.fromJSON<Model>(code, Model::class.java)
                    // A null list or an invisible fragment leaves the rows untouched and only
                    // resets the status to STATUS_NORMAL.
                    if (model.list != null && this.isVisible()) {
                        this.setVip(model.isVip)
                        this.setListData(model.list)
                        this.errorView.hide()

                        // Fewer than 20 rows means there is no further page: 12 rows set
                        // STATUS_NO_MORE_DATA, while 20 rows keep loading open.
                        if (!model.list.isNullOrEmpty() && model.list.size >= 20) {
                            this.setLoadStatus(LoadStatus.STATUS_NORMAL)
                        } else {
                            this.setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)

                        }
                    } else {
                        this.setLoadStatus(LoadStatus.STATUS_NORMAL)
                    }
                    // Only a first page whose view_list is null shows the empty view; a null later
                    // page only resets the status.
                    if (page == 1 && model.list == null) {
                        this.errorView.showEmptyView()
                    }
                } catch (e: JSONException) {
                    // A malformed response is only logged, so the loading pop is already hidden
                    // but the load status stays as it was.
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
