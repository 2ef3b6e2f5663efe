/*
 * Shows the user's favourites page by page by asking the user-info API for the fav_count and
 * fav_list fields, parsing the reply into Model and passing the list to the inherited contacts
 * list. Each reply hides the loading popup. When a list arrives and the fragment is visible, the
 * reply switches the buttons, sets the count label and list, and sets the load status from the
 * page size. A missing list on page 1 shows the empty view, which uses its own drawable. Any parse
 * error or failed request marks the load as failed.
 */
package com.renmeza.Rhythm.ui.mine.subfragment

import android.content.Context
import android.util.AttributeSet

import com.belviria.common.base.PageMappingManager
import com.belviria.common.net.Apis
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.widget.recyclerview2.defaultimpl.DefaultEmptyView
import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import com.renmeza.Rhythm.R

class PRhFavFragment : PRhContactsFragment() {
    class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        DefaultEmptyView(context, attrs, defStyleAttr) {
        override fun getNoMoreDataRes(): Int {
            return R.drawable.img_empty
        }
    }

    /**
     * Reply body; a missing fav_list parses to null, which the loader treats differently from an
     * empty list.
     */
    data class Model(
        @SerializedName("fav_count") val count: String,
        @SerializedName("fav_list") val list: ArrayList<UserInfo>?
    ) :
        BaseResponseMode()

    override fun initRecyclerView() {
        super.initRecyclerView()
        /**
         * The parent setup runs first, then its empty view is replaced with this fragment's own.
         */
        fragmentRecyclerView!!.setEmptyView(EmptyView(requireContext()))
    }

    override fun loadDataFromServer(page: Int) {
        this.page = page
        apiProvider.getUserInfoByInfos(mapOf(
            "infos" to Apis.getApiUserInfo("fav_count", "fav_list"),
            "page" to page.toString()
        ), {
            try {
                PopLoading.hide()
                val m = JSONUtil.fromJSON(it, Model::class.java)
                // Views are only touched while the fragment is visible, so a late reply after
                // leaving the page only resets the load status.
                if (m.list != null && isVisible) {
                    showFavButton(false)
                    showUnFavButton(true)
                    setCount(TranslateResource.getStringResources("fav_num") + ": " + m.count, m.count)
                    setListData(m.list)
                    adapter?.notifyDataSetChanged()
                    errorView!!.hide()
                    // A page of fewer than 15 users (for example 9), or an empty one, ends paging;
                    // exactly 15 keeps paging on.
                    if (m.list?.isNullOrEmpty() != false || m.list!!.size < 15) {
                        setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                    } else {
                        setLoadStatus(LoadStatus.STATUS_NORMAL)
                    }
                } else {
                    setLoadStatus(LoadStatus.STATUS_NORMAL)
                }
                // This check runs whether or not the fragment is visible.
                if (page == 1 && m.list == null) {
                    errorView!!.showEmptyView()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
            }
        }, {
            PopLoading.hide()
            setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
        })
    }

    override fun onResume() {
        super.onResume()
        PageMappingManager.setStringPageKey("focus/list")

    }
}
