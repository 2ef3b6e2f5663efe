/*
 * Lists official announcements, loading five per page through `MessageApiProvider` and appending
 * each page to the adapter. `onCreate` reads the `only_guild` extra, clears the unread count for
 * the system message target, and then sets up the list, which requests the first page. The list
 * stacks from the end. When scrolling stops with item 0 visible, the next page is requested. The
 * `loading` and `noMore` flags stop overlapping requests and stop further requests once a page
 * comes back empty.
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
import com.belviria.common.utils.Log
import com.belviria.common.utils.TranslateResource

class OfficialAnnouncementActivity : AppBarActivity() {
    lateinit var binding: ActivityOfficialAnnouncementBinding
    lateinit var layoutManager: LinearLayoutManager
    private var lastItemPosition: Int = 0
    /**
     * This is the last page loaded. It starts at 1 and moves on only when a further page comes
     * back with items.
     */
    var page = 1
    /**
     * Set when a request starts and cleared in both callbacks; the scroll listener checks it so
     * only one request runs at a time.
     */
    private var loading = false
    /**
     * Set once a page comes back empty and never reset, so later scrolls request nothing more in
     * this activity instance.
     */
    private var noMore = false
    var adapter: RecyclerAdapter? = null
    /**
     * Taken from the intent extra, or "" when the extra is missing, and sent as the `only_guild`
     * query value.
     */
    private var onlyGuild: String = "";

    private val apiProvider by lazy {
        MessageApiProvider(this)
    }

    companion object {
        /**
         * The value is passed as the "only_guild" extra, which `onCreate` reads back.
         */
        fun start(context: Context, onlyGuild: String = "") {
            context.startActivity(
                Intent(context, OfficialAnnouncementActivity::class.java).putExtra(
                    "only_guild",
                    onlyGuild
                )
            )
        }
    }

    fun getData(page: Int) {
        var args = mapOf(
            "only_guild" to onlyGuild,
            "limit" to "5",
            "page" to page.toString()
        )
        loading = true
        apiProvider.getOfficialAnnouncement(args, { response ->
            loading = false
            val data = response.data
            // Null data changes neither `page` nor `noMore`, so the same page is asked for again
            // on the next scroll. For example, with page = 1, getData(2) sets page to 2 if it
            // returns items, or sets noMore and leaves page at 1 if it returns an empty list.
            if (data != null) {
                if (data.isNotEmpty()) {
                    this@OfficialAnnouncementActivity.page = page
                    adapter?.appendDatas(data)
                } else {
                    noMore = true
                }
            }
        }, { tr ->
            loading = false
            // On error only the log records it; with `loading` cleared, a later scroll retries the
            // same page.
            LoggUtil.logError(tr.message.toString())
        });
    }


    /**
     * Sends the announcement id and forwards the response or error to the callbacks, which do
     * nothing by default; errors are also logged.
     */
    fun getReaded(id: Int, onResultCallback: (BaseResponse<String>) -> Unit = {}, onCallBackError: (Throwable) -> Unit = {}) {
        var args = mapOf(
            "id" to id.toString()
        )
        apiProvider.getAnnReaded(args, { response ->
            onResultCallback(response)
        }, { tr ->
            LoggUtil.logError(tr.message.toString())
            onCallBackError(tr)
        });
    }


    private fun initRecycler() {
        val adapter = RecyclerAdapter(this)
        binding.recyclerView.adapter = adapter
        // Stored in the field so that `getData` can append pages to the adapter the view shows.
        this.adapter = adapter
        //滚动到最后一条
        val layoutManager = LinearLayoutManager(this)
        // Items fill from the bottom, so having item 0 visible means the user has scrolled to the
        // top of the list.
        layoutManager.stackFromEnd = true
        layoutManager.scrollToPositionWithOffset(this.adapter?.itemCount ?: 0, Int.MAX_VALUE)
        binding.recyclerView.layoutManager = layoutManager
        this.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                lastItemPosition = this@OfficialAnnouncementActivity.layoutManager.findLastVisibleItemPosition()
                val firstItemPosition = this@OfficialAnnouncementActivity.layoutManager.findFirstVisibleItemPosition()
                // 停止滚动且第一条可见时，加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstItemPosition == 0 && !loading && !noMore) {
                    // When scrolling stops with item 0 visible, the next page is requested while
                    // no request is in flight and the last page was not empty.
                    getData(page + 1)
                    Log.e("加载更多", " $firstItemPosition")

                }
            }
        })
        // The first page is requested only after the scroll listener is attached.
        getData(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfficialAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onlyGuild = intent.getStringExtra("only_guild") ?: ""
        setTitle(TranslateResource.getStringResources("official_placard"))
        IMHelper.clearMessagesUnread(IMHelper.getSystemMessageTargetId())
        initRecycler()
    }
}
