/*
 * Shows an announcement list that loads pages of 100 entries from MessageApiProvider and fetches
 * the next page when the user scrolls to the top. onCreate sets the title, clears an unread count
 * through IMHelper and calls initRecycler. initRecycler builds the adapter and layout manager,
 * attaches the scroll listener and requests the first page. The loading and noMore flags gate the
 * requests made on scroll, and page only advances when a request returns a non-empty list.
 * getReaded posts a read mark for one id and hands the response or error to the caller's
 * callbacks.
 */
package com.mivotec.im.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.im.databinding.ActivityOfficialAnnouncementBinding
import com.mivotec.im.open.IMHelper
import com.belviria.common.base.AppBarActivity
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.troll.BaseResponse
import com.belviria.common.utils.TranslateResource

class ActivityAnnouncementActivity : AppBarActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context, ActivityAnnouncementActivity::class.java
                )
            )
        }
    }

    lateinit var binding: ActivityOfficialAnnouncementBinding

    var adapter: RecyclerAdapter? = null

    lateinit var layoutManager: LinearLayoutManager

    var page = 1

    private var loading = false

    private var noMore = false

    private fun initRecycler() {
        adapter = RecyclerAdapter(this)
        binding.recyclerView.adapter = adapter
        layoutManager = LinearLayoutManager(this@ActivityAnnouncementActivity).apply {
            // Stacking from the end keeps the list anchored at the bottom, so position 0 is
            // reached by scrolling up, and reaching it triggers the next page.
            this.stackFromEnd = true

            this.scrollToPositionWithOffset(
                adapter?.itemCount ?: 0, Int.MAX_VALUE
            )
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                lastItemPosition = layoutManager.findLastVisibleItemPosition()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // An idle stop at the first item requests the next page while no request is in
                // flight and the last page was not empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItemPosition == 0 && !loading && !noMore) {
                        //移动到头部加载更多
                        getData(page + 1)
                        com.belviria.common.utils.Log.e("加载更多", " " + firstVisibleItemPosition)
                    }
                }
            }
        })
        getData(page)
    }

    /**
     * The page parameter shadows the field, hence the qualified assignment in the callback.
     * Example: after page 1 has loaded and the user reaches the top, getData(2) runs; a non-empty
     * list sets page to 2 so the next request asks for 3, while an empty list sets noMore and
     * stops further requests. An error or non-list data leaves page at 1, so the same page is
     * asked for again.
     */
    fun getData(page: Int) {
        val map = mapOf(
            "limit" to "100",
            "code" to "activity_msg",
            "page" to "$page"
        )
        // Set before the call and cleared in both callbacks, so a second request cannot start
        // while one is in flight.
        loading = true
        apiProvider.getOfficialAnnouncement(
            map, { r ->
                loading = false
                r.data?.let {
                    if (it is List<*>) {
                        if (it.isNotEmpty()) {
                            this@ActivityAnnouncementActivity.page = page
                            adapter?.appendDatas(it)
                        } else {
                            noMore = true
                        }
                    }
                }

            }, {
                loading = false
                LoggUtil.logError(it.message.toString())
            })

    }

    fun getReaded(
        id: Int,
        onResultCallback: (BaseResponse<String>) -> Unit = {},
        onCallBackError: (Throwable) -> Unit = {}
    ) {
        val map = mapOf(
            "id" to "$id"
        )
        apiProvider.getAnnReaded(
            map, {
                onResultCallback(it)
            }, {
                LoggUtil.logError(it.message.toString())
                onCallBackError(it)
            })
    }

    private var lastItemPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfficialAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = TranslateResource.getStringResources("sys_activity_news")
        IMHelper.clearMessagesUnread("8")
        initRecycler()
    }


    private val apiProvider by lazy {
        MessageApiProvider(this)
    }
}
