/*
 * Fetches the "viewed" user list one page at a time through apiProvider and passes the results to
 * the inherited list fragment. Each reply is parsed into the nested Model, whose VIP flag and user
 * list go to setVip and setListData. The list's size then sets the paging status. The loading
 * popup is hidden on both the success path and the failure path.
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

class PRhViewedViewListFragment : PRhViewListFragment() {


    /**
     * Backs the isView()/setView() override pair; it only changes through setView.
     */
    private var isView: Boolean = false

    override fun isView(): Boolean {
        return isView
    }


    override fun loadDataFromServer(page: Int) {
        // Asks for only the is_vip and view_list fields of "viewed" entries, with the page number
        // sent as a string.
        apiProvider.getUserInfoByInfos(
            mapOf(
                Pair("infos", Apis.getApiUserInfo("is_vip", "view_list")),
                Pair("type", "viewed"),
                Pair("page", "$page")
            ),
            { jsonStr ->
                try {
                    PopLoading.hide()

                    val basePlmodel = JSONUtil.fromJSON(jsonStr, Model::class.java)
                    // A null list leaves the current list data untouched and only resets the load
                    // status.
                    if (basePlmodel.list == null) {
                        setLoadStatus(LoadStatus.STATUS_NORMAL)
                    } else {
                        setVip(basePlmodel!!.isVip)
                        setListData(basePlmodel.list)
                        errorView.hide()

                        // A page with fewer than 15 users counts as the last one: 12 users give
                        // NO_MORE_DATA, while 15 keep NORMAL so another page can load.
                        if (basePlmodel?.list.isNullOrEmpty() || basePlmodel?.list!!.size < 15) {
                            setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                        } else {
                            setLoadStatus(LoadStatus.STATUS_NORMAL)
                        }
                    }

                    // The empty view appears only when the first page has a null list; an empty
                    // but non-null list does not trigger it.
                    if (page == 1 && basePlmodel.list == null) {
                        errorView.showEmptyView()
                    }

                } catch (e: JSONException) {
                    // A parse failure only prints the stack trace, so the load status stays as it
                    // was.
                    e.printStackTrace()
                }

            },
            {
                PopLoading.hide()
                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
            })
    }

    override fun setView(isView: Boolean) {
        this.isView = isView
    }


    data class Model(@SerializedName("is_vip") val isVip: Int, @SerializedName("view_list") val list: ArrayList<UserInfo>?): BaseResponseMode()

}
