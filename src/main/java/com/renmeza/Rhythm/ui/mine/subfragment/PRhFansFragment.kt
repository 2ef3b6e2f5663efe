/*
 * Fans list. Each page of followers is requested through the inherited UserApiProvider, asking for
 * the follow_count and follow_list fields. The response is parsed into FansInfo and handed to the
 * base list with the favourite button turned on. Every response hides the loading popup opened by
 * the base initView and sets a load status.
 */
package com.renmeza.Rhythm.ui.mine.subfragment

import com.belviria.common.base.PageMappingManager
import com.belviria.common.net.Apis
import com.belviria.common.pop.PopLoading
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.renmeza.Rhythm.api.entity.FansInfo

class PRhFansFragment : PRhContactsFragment() {

    override fun loadDataFromServer(page: Int) {
        this.page = page
        apiProvider.getUserInfoByInfos(
            mapOf(
                "infos" to Apis.getApiUserInfo("follow_count", "follow_list"),
                "page" to "$page"
            ),
            onResultCallback = {
                try {
                    PopLoading.hide()
                    val fansFriendsBean = JSONUtil.fromJSON(it, FansInfo::class.java)
                    // Rows are set only while the fragment is visible. Favourite mode is switched
                    // on before setListData so the rows bind with the add button. A null count
                    // leaves the stored total unchanged.
                    if (fansFriendsBean.list != null && isVisible) {
                        showFavButton(true)
                        setCount(
                            TranslateResource.getStringResources("fans_num") + ": " + fansFriendsBean.count,
                            fansFriendsBean.count
                        )
                        setListData(fansFriendsBean.list)
                        errorView.hide()
                        // A page shorter than 15 rows counts as the last one. For example, 12 rows
                        // stop further paging, while 15 keep it open.
                        if (fansFriendsBean.list.size < 15) {
                            setLoadStatus(LoadStatus.STATUS_NO_MORE_DATA)
                        } else {
                            setLoadStatus(LoadStatus.STATUS_NORMAL)
                        }
                    } else {
                        setLoadStatus(LoadStatus.STATUS_NORMAL)
                    }
                    // The empty view appears only for a null list on page 1. A null list on a
                    // later page just returns to normal status.
                    if (page == 1 && fansFriendsBean.list == null) {
                        errorView.showEmptyView()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
                }
            },
            onCallBackError = {
                PopLoading.hide()
                setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
            })
    }

    override fun onResume() {
        super.onResume()
        // Sets the page key again on every resume.
        PageMappingManager.setStringPageKey("fans/list")
    }

}
