/*
 * Loads one page at a time of "view" type user data from the server and feeds it to the list
 * defined in PRhViewListFragment. Each response is parsed into Model, whose is_vip and view_list
 * fields set the vip flag and the rows. A page with fewer than 15 rows is marked as the last page.
 * The empty view appears only on page 1, and a failed request marks the load as failed.
 */
package com.renmeza.Rhythm.ui.contacts.fragment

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
     * Defaults to true, so rows can be opened until setView(false) is called.
     */
    private var isView = true
    override fun setView(isView: Boolean) {
        this.isView = isView
    }

    override fun isView() = isView

    /**
     * Asks for the is_vip and view_list fields, with type "view" and the requested page number.
     */
    override fun loadDataFromServer(page: Int) {
        apiProvider.getUserInfoByInfos(
            mapOf<String, String>(
                "infos" to Apis.getApiUserInfo("is_vip", "view_list"),
                "type" to "view",
                "page" to page.toString()
            ),
            {
                try {
                    // Hides the loading popup from initView on every successful response, before
                    // parsing.
                    PopLoading.hide()
                    val model = JSONUtil.fromJSON(it, Model::class.java)
                    // Only a response that has a list updates the vip flag and the rows; a missing
                    // list just sets the normal status.
                    if (model.list != null) {
                        setVip(model.isVip())
                        setListData(model.list)
                        errorView.hide()
                        // A full page is 15 rows: 15 keeps loading normal, while 14 or 0 marks no
                        // more data.
                        if (model.list.isNullOrEmpty() || model.list.size < 15) {
                            setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                        } else {
                            setLoadStatus(LoadStatus.STATUS_NORMAL)
                        }
                    } else {
                        setLoadStatus(LoadStatus.STATUS_NORMAL)
                    }

                    // Only a missing view_list field triggers this; an empty list on page 1 does
                    // not show the empty view.
                    if (page == 1 && model.list == null) {
                        errorView.showEmptyView()
                    }
                } catch (e: JSONException) {
                    // A parse error is only logged, and the load status stays as it was.
                    e.printStackTrace()
                }
            },
            {
                // On failure the popup is also hidden, and the list shows the load-failed status.
                PopLoading.hide()
                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
            })
    }

    /**
     * Gson fills the two fields from is_vip and view_list; list is nullable so a response without
     * that field parses to null.
     */
    data class Model(
        @SerializedName("is_vip")
        private val isVip: Int,
        @SerializedName("view_list")
        val list: ArrayList<UserInfo>?
    ) : BaseResponseMode() {
        fun isVip() = isVip
    }

}
