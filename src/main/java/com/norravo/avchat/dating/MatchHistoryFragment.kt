/*
 * Shows match history rows in a RecyclerViewFragment, with one MatchHistoryViewHolder per row and
 * EmptyMatchHistoryLayout as the empty view. loadDataFromServer asks MatchHistoryApiProvider for a
 * page. On success it passes the rows to the list, hides the error view, tells a hosting
 * MatchHistoryActivity whether to show its clear button, and sets the load status. On error it
 * shows the error view and marks the load as failed.
 */
package com.norravo.avchat.dating

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.norravo.avchat.api.provider.MatchHistoryApiProvider
import com.norravo.avchat.databinding.ItemMatchHistoryBinding

class MatchHistoryFragment : RecyclerViewFragment<MatchHistory>() {
    /**
     * Lazy because the activity exists only once the fragment is attached, and a null activity
     * gives the provider a null owner.
     */
    private val apiProvider: MatchHistoryApiProvider by lazy {
        MatchHistoryApiProvider(activity?.let { getLifecycleOwner(it) })
    }

    override fun initView() {
        super.initView()
        setViewHolder(object : OnCreateViewHolder<MatchHistory> {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseRecyclerViewHolder<MatchHistory> {
                var view = ItemMatchHistoryBinding.inflate(
                    LayoutInflater.from(
                        activity
                    ), parent, false
                )
                return MatchHistoryViewHolder(view)
            }
        })

        // Set only when fragmentRecyclerView exists, so the empty layout appears whenever the list
        // has no rows.
        fragmentRecyclerView?.setEmptyView(EmptyMatchHistoryLayout(activity))
    }

    /**
     * 从服务器加载数据
     */
    public override fun loadDataFromServer(page: Int) {
        apiProvider.getMatchLog(page, onResultCallback = {
            setListData(it as ArrayList<MatchHistory>)
            errorView.hide()
            (activity as? MatchHistoryActivity)?.let { activity ->
                // 有数据才显示按钮
                activity.showClearBtnLiveData.value = it.size > 0
            }

            var loadStatus = LoadStatus.STATUS_NORMAL
            if (it.size < 20 && it.isNotEmpty()) {
                // A non-empty page shorter than 20 rows is treated as the last page. For example,
                // 7 rows give NO_MORE_DATA, while exactly 20 rows or an empty page keep
                // STATUS_NORMAL.
                loadStatus = LoadStatus.STATUS_NO_MORE_DATA
            }
            setLoadStatus(loadStatus)
        }, onCallBackError = {
            errorView.showErrorView()
            setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
        })
    }

}
