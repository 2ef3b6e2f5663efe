/*
 * Shows a paged list of notices fetched from the server and lets the user clear them all. onCreate
 * builds the views, then loadData fetches page 1. Pull-to-refresh restarts at page 1, and
 * scrolling near the end requests the next page. Both paths share pageIndex, which holds the last
 * requested page or one of two sentinels that block further paging, and mNoticeListModel.data,
 * which is the adapter's only data source. The adapter maps each notice's type string to a view
 * holder that reuses one row layout, and it appends a footer row that reports paging status.
 */
package com.renmeza.Rhythm.ui.message

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseActivity
import com.belviria.common.pop.ConfirmDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityNoticeBinding
import com.renmeza.Rhythm.ui.dynamic.detail.PRhDynamicDetailActivity
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import org.json.JSONObject

class PRhNoticeActivity : BaseActivity() {
    private lateinit var binding: ActivityNoticeBinding
    /**
     * Page number last requested, PAGE_INDEX_LOADING (0) while a request is in flight, or
     * PAGE_INDEX_NO_MORE_PAGE (-1) once paging has ended; real pages start at 1, so the sentinels
     * never collide with one.
     */
    private var pageIndex = 0
    /**
     * Its data list is assigned in onCreate and force-unwrapped everywhere, so it must never be
     * set back to null; on refresh it may be replaced by the parsed list rather than filled.
     */
    private val mNoticeListModel = NoticeListModel()

    /**
     * Asks for confirmation before clearing; an already empty list only gets the finished toast,
     * with no dialog and no request.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearData() {
        if (mNoticeListModel.data!!.isEmpty()) {
            ToastUtils.showToast(TranslateResource.getStringResources("toast_clean_finish"))
        } else {
            ConfirmDialog.obtain()
                .setTitle(TranslateResource.getStringResources("notice_clear_confirm_title"))
                .setContent(TranslateResource.getStringResources("notice_clear_confirm_text"))
                .setConfirmListener {
                    // Checked again because the list can change between showing the dialog and
                    // confirming, for example by a refresh that returns nothing.
                    if (mNoticeListModel.data!!.isNotEmpty()) {
                        clearDataFromServer()
                    } else {
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        ToastUtils.showToast(TranslateResource.getStringResources("toast_clean_finish"))
                    }
                }
                .show(this)
        }
    }

    /**
     * Asks the server to drop the notices and empties the local list only in onNextEvent, so a
     * failed request leaves the list as shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearDataFromServer() {
        val params: MutableMap<String, String> = LinkedHashMap()
        // The map holds only this one key, sent with an empty value.
        params["type"] = ""
        RetrofitManager.getService(BaseApiService::class.java)?.noticeClear(params)?.also {
            RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(response: BaseResponse<String>) {
                    mNoticeListModel.data!!.clear()
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    ToastUtils.showToast(TranslateResource.getStringResources("toast_clean_finish"))
                }
            }, true, this, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Wires the title bar, pull-to-refresh and endless scrolling; called once from onCreate before
     * the first load.
     */
    private fun initView() {
        binding.titleBarSubpage.topBarRightBtn.visibility = View.VISIBLE
        binding.titleBarSubpage.topBarRightBtn.setOnClickListener { clearData() }
        binding.titleBarSubpage.topBarRightBtnImg.visibility = View.GONE
        binding.titleBarSubpage.backBtn.setOnClickListener { finish() }
        binding.titleBarSubpage.title.text = TranslateResource.getStringResources("notice")
        binding.titleBarSubpage.topBarRightBtnTxt.text =
            TranslateResource.getStringResources("clear")
        binding.titleBarSubpage.topBarRightBtnTxt.visibility = View.VISIBLE

        // 设置下拉刷新
        binding.refreshLayout.setColorSchemeColors(
            -177060, -22208, -16711681, -16776961
        )

        // A refresh always restarts at page 1, even while a load-more request is in flight;
        // loadData then replaces the list instead of appending to it.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        binding.recyclerView.adapter = Adapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
                        ?: 0
                // Fires only on downward scrolls once the last visible row is within nine rows of
                // the end; with 20 notices plus the footer, itemCount is 21, so reaching position
                // 12 requests the next page.
                if (dy > 0 && lastVisibleItemPosition >= recyclerView.adapter!!.itemCount - 9) {
                    // Skipped while a request is in flight (0) or after the last page (-1), so
                    // repeated scroll events during one fetch don't stack requests; from page 1
                    // this moves pageIndex to 2.
                    if (pageIndex != PAGE_INDEX_NO_MORE_PAGE && pageIndex != PAGE_INDEX_LOADING) {
                        pageIndex++
                        loadData()
                    }
                }
            }
        })
    }

    /**
     * Fetches the page held in pageIndex and merges it into mNoticeListModel.data: page 1 replaces
     * the list and later pages append. The page number is captured in finalPageIndex before
     * pageIndex is set to the loading sentinel, and each outcome below restores pageIndex from it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        val params: MutableMap<String, String> = LinkedHashMap()
        val finalPageIndex = pageIndex
        pageIndex = PAGE_INDEX_LOADING
        params["page"] = finalPageIndex.toString()
        RetrofitManager.getService(BaseApiService::class.java)?.noticeList(params)?.also {
            RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(response: BaseResponse<String>) {
                    // The spinner is stopped for every response, whether or not it parses.
                    binding.refreshLayout.isRefreshing = false
                    try {
                        if (response.data != null) {
                            if (response.data != null) {
                                val jsonObject = JSONObject(response.data as String)
                                val noticeModel = JSONUtil.fromJSON(
                                    jsonObject,
                                    NoticeListModel::class.java
                                )
                                // On refresh, a page of fewer than 20 notices is taken as the last
                                // one: 13 notices set pageIndex to -1, while 20 keep it at 1 so
                                // scrolling can request page 2.
                                if (finalPageIndex == 1) { // refresh
                                    mNoticeListModel.data?.clear()
                                    // When the parsed page has no data list, the cleared list
                                    // stays in place and only the footer row remains.
                                    if (noticeModel.data != null) {
                                        mNoticeListModel.data = noticeModel.data
                                    }
                                    pageIndex = if (mNoticeListModel.data!!.size < 20) {
                                        PAGE_INDEX_NO_MORE_PAGE
                                    } else {
                                        finalPageIndex
                                    }
                                } else { // load_more
                                    // An empty or missing page ends paging. Otherwise each notice
                                    // that sameNotice matches against one already held is dropped,
                                    // so an entry that shifted across a page boundary doesn't show
                                    // twice.
                                    pageIndex = if (noticeModel.data == null || noticeModel.data!!.size == 0) {
                                        PAGE_INDEX_NO_MORE_PAGE
                                    } else {
                                        for (dataBean in noticeModel.data!!) {
                                            if (mNoticeListModel.data!!.none { sameNotice(it, dataBean) }) {
                                                mNoticeListModel.data!!.add(dataBean)
                                            }
                                        }
                                        finalPageIndex
                                    }
                                }
                                binding.recyclerView.adapter?.notifyDataSetChanged()
                            }
                        } else {
                            // With no data, a later page steps pageIndex back to the previous page
                            // so scrolling can request it again; for page 1, pageIndex stays at
                            // the loading value.
                            if (finalPageIndex > 1) {
                                pageIndex = finalPageIndex - 1
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Rolls back only if pageIndex still holds the loading value, that is, if
                        // the exception came before any branch above assigned it.
                        if (finalPageIndex > 1 && pageIndex == PAGE_INDEX_LOADING) {
                            pageIndex = finalPageIndex - 1
                        }
                    }
                }

                // A failed request steps a later page back, as in the no-data case, and stops the
                // spinner; a failed page 1 leaves pageIndex at the loading value.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (finalPageIndex > 1) {
                        pageIndex = finalPageIndex - 1
                    }
                    binding.refreshLayout.isRefreshing = false
                }
            }, true, this, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Identity for de-duplication compares seven fields; avatar, nickname, is_new and number are
     * ignored, so a notice whose unread count changed still counts as the same one.
     */
    private fun sameNotice(a: NoticeListModel.DataBean, b: NoticeListModel.DataBean): Boolean {
        return a.type == b.type && a.uid == b.uid && a.type_id == b.type_id &&
            a.time == b.time && a.content == b.content && a.message == b.message &&
            a.picture == b.picture
    }

    /**
     * Shape that JSONUtil.fromJSON fills from the list response; the activity keeps one instance
     * whose data list backs the adapter.
     */
    class NoticeListModel {
        var data: MutableList<DataBean>? = null

        /**
         * Every field is a nullable string, including flags and counts such as is_new and number,
         * which the row code compares against "1" and "0".
         */
        class DataBean {
            var type: String? = null
            var uid: String? = null
            var avatar: String? = null
            var is_new: String? = null
            var content: String? = null
            var time: String? = null
            var type_id: String? = null
            var picture: String? = null
            var number: String? = null
            var nickname: String? = null
            var message: String? = null

        }
    }

    /**
     * Ordinals serve as the adapter's view type ints, so getItemViewType and onCreateViewHolder
     * stay in step as long as both go through this enum.
     */
    private enum class ViewType {
        TYPE_ANN,
        TYPE_SYSTEM,
        TYPE_MESSAGE,
        TYPE_LIKE,
        TYPE_COMMENT,
        TYPE_LOAD_MORE,
        TYPE_EMPTY
    }

    /**
     * Builds the views, creates the empty list and starts the first load of page 1 with the
     * spinner already showing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        pageIndex = 1
        // initView has already attached the adapter, whose methods force-unwrap this list; the
        // adapter can only be asked for items after onCreate returns, and by then the list is set.
        mNoticeListModel.data = ArrayList()
        binding.refreshLayout.isRefreshing = true
        loadData()
        // The caller receives RESULT_OK whenever this screen opens, regardless of whether loading
        // or clearing succeeds.
        setResult(RESULT_OK)
    }

    /**
     * Shows every notice followed by one footer row, so itemCount is at least 1 even when the list
     * is empty.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(this@PRhNoticeActivity)
        }

        override fun getItemCount(): Int {
            return mNoticeListModel.data!!.size + 1
        }

        /**
         * Known type strings map to their holders, and a notice with any other type gets
         * TYPE_EMPTY, a blank view, rather than an error. The position one past the last notice is
         * the footer.
         */
        override fun getItemViewType(position: Int): Int {
            if (position < mNoticeListModel.data!!.size) {
                when (mNoticeListModel.data!![position].type) {
                    "system" -> {
                        return ViewType.TYPE_SYSTEM.ordinal
                    }
                    "ann" -> {
                        return ViewType.TYPE_ANN.ordinal
                    }
                    "like" -> {
                        return ViewType.TYPE_LIKE.ordinal
                    }
                    "comment" -> {
                        return ViewType.TYPE_COMMENT.ordinal
                    }
                    "message" -> {
                        return ViewType.TYPE_MESSAGE.ordinal
                    }
                    else -> {
                    }
                }
            } else if (position == itemCount - 1) {
                return ViewType.TYPE_LOAD_MORE.ordinal
            }
            return ViewType.TYPE_EMPTY.ordinal
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder is LoadMoreViewHolder) {
                var status = viewHolder.STATUS_LOADING
                // Fewer than four notices (itemCount under 5) hide the footer entirely. Otherwise
                // it shows the no-more hint once paging has ended and the loading hint in every
                // other state, including while pageIndex is 0.
                if (itemCount < 5) {
                    status = viewHolder.STATUS_NONE
                } else if (pageIndex == PAGE_INDEX_NO_MORE_PAGE) {
                    status = viewHolder.STATUS_NO_MORE_DATA
                }
                viewHolder.setStatus(status)
            } else {
                if (position < mNoticeListModel.data!!.size) {
                    val dataBean = mNoticeListModel.data!![position]
                    when (viewHolder) {
                        is AnnViewHolder -> {
                            viewHolder.setData(dataBean)
                        }

                        is SystemViewHolder -> {
                            viewHolder.setData(dataBean)
                        }

                        is MessageViewHolder -> {
                            viewHolder.setData(dataBean)
                        }

                        is LikeViewHolder -> {
                            viewHolder.setData(dataBean)
                        }

                        is CommentViewHolder -> {
                            viewHolder.setData(dataBean)
                        }
                    }
                }
            }
        }

        /**
         * Every notice type inflates the same row layout, and the holder class decides which parts
         * are visible and what a tap does; an unknown type gets a bare View with no layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            val v: View
            if (viewType == ViewType.TYPE_ANN.ordinal) {
                v = inflater.inflate(R.layout.item_notice_list, parent, false)
                viewHolder = AnnViewHolder(v)
            } else if (viewType == ViewType.TYPE_SYSTEM.ordinal) {
                v = inflater.inflate(R.layout.item_notice_list, parent, false)
                viewHolder = SystemViewHolder(v)
            } else if (viewType == ViewType.TYPE_MESSAGE.ordinal) {
                v = inflater.inflate(R.layout.item_notice_list, parent, false)
                viewHolder = MessageViewHolder(v)
            } else if (viewType == ViewType.TYPE_LIKE.ordinal) {
                v = inflater.inflate(R.layout.item_notice_list, parent, false)
                viewHolder = LikeViewHolder(v)
            } else if (viewType == ViewType.TYPE_COMMENT.ordinal) {
                v = inflater.inflate(R.layout.item_notice_list, parent, false)
                viewHolder = CommentViewHolder(v)
            } else if (viewType == ViewType.TYPE_LOAD_MORE.ordinal) {
                v = inflater.inflate(R.layout.recycler_view_load_more_list_item, parent, false)
                viewHolder = LoadMoreViewHolder(v)
            } else {
                v = View(parent.context)
                viewHolder = EmptyViewHolder(v)
            }
            return viewHolder
        }

    }

    private inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Footer with a progress view and a hint: STATUS_NONE hides the whole row, the other two
     * statuses toggle the progress view and text, and any other value leaves the row unchanged.
     */
    private inner class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val STATUS_LOADING = 1
        var STATUS_NO_MORE_DATA = 0
            private set
        val STATUS_NONE = -2
        private val progressBar: View = itemView.findViewById(R.id.load_more_progress)
        private val hintView: TextView = itemView.findViewById(R.id.load_more_hint)

        fun setStatus(status: Int) {
            if (status == STATUS_NONE) {
                itemView.visibility = View.GONE
            } else if (status == STATUS_LOADING) {
                itemView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                hintView.text = TranslateResource.getStringResources("load_more_loading")
            } else if (status == STATUS_NO_MORE_DATA) {
                itemView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                hintView.text = TranslateResource.getStringResources("load_more_no_more")
            }
        }

        /**
         * Starts in the loading state before the first bind.
         */
        init {
            setStatus(STATUS_LOADING)
        }
    }

    /**
     * Like rows re-show the like icon and the right-hand picture area after the base reset, and a
     * tap opens the detail screen with type_id as the id.
     */
    private inner class LikeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        public override fun setData(data: NoticeListModel.DataBean) {
            super.setData(data)
            tv_message.visibility = View.GONE
            sdv_like.visibility = View.VISIBLE
            fl_right_picture_content.visibility = View.VISIBLE
            itemView.setOnClickListener {
                val intent2 = Intent(
                    this@PRhNoticeActivity,
                    PRhDynamicDetailActivity::class.java
                )
                intent2.putExtra("id", data.type_id)
                intent2.putExtra("type", "comment")
                this@PRhNoticeActivity.startActivity(intent2)
            }
        }
    }

    /**
     * System rows show the arrow and unread area, and a tap opens a chat keyed by type_id; a
     * missing nickname or avatar is passed as an empty string.
     */
    private inner class SystemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        public override fun setData(data: NoticeListModel.DataBean) {
            super.setData(data)
            sdv_arrow_right.visibility = View.VISIBLE
            fl_unread_count_arrow.visibility = View.VISIBLE
            itemView.setOnClickListener {
                ChatActivity.toChat(
                    this@PRhNoticeActivity,
                    data.type_id.toString(),
                    data.nickname ?: "",
                    data.avatar ?: ""
                )
            }
        }
    }

    /**
     * Announcement rows show the arrow and unread area like system rows; the tap calls H5.notice()
     * without using any field of the notice.
     */
    private inner class AnnViewHolder(itemView: View) : BaseViewHolder(itemView) {
        public override fun setData(data: NoticeListModel.DataBean) {
            super.setData(data)
            sdv_arrow_right.visibility = View.VISIBLE
            fl_unread_count_arrow.visibility = View.VISIBLE
            itemView.setOnClickListener {
                H5.notice()
            }
        }
    }

    /**
     * Message rows re-show the right-hand picture area after the base reset.
     */
    private inner class MessageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        public override fun setData(data: NoticeListModel.DataBean) {
            super.setData(data)
            fl_right_picture_content.visibility = View.VISIBLE
            itemView.setOnClickListener { }
        }
    }

    /**
     * Binds the fields shared by every row type and then hides the optional parts. Subclasses must
     * therefore call super.setData first and re-show what they need afterwards, because calling it
     * last would undo their changes. Views are looked up once per holder and reused across binds.
     */
    private open inner class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        protected var sdv_red_point: ImageView = itemView.findViewById(R.id.sdv_red_point)
        protected var sdv_avatar: ImageFilterView = itemView.findViewById(R.id.sdv_avatar)
        protected var tv_nickname: TextView = itemView.findViewById(R.id.tv_nickname)
        protected var tv_time: TextView = itemView.findViewById(R.id.tv_time)
        protected var tv_message: TextView = itemView.findViewById(R.id.tv_message)
        protected var sdv_like: ImageView = itemView.findViewById(R.id.sdv_like)
        protected var fl_right_picture_content: View = itemView.findViewById(R.id.fl_right_picture_content)
        protected var sdv_picture: ImageView = itemView.findViewById(R.id.sdv_picture)
        protected var tv_content: TextView = itemView.findViewById(R.id.tv_content)
        protected var fl_unread_count_arrow: View = itemView.findViewById(R.id.fl_unread_count_arrow)
        protected var tv_unread: TextView = itemView.findViewById(R.id.tv_unread)
        protected var sdv_arrow_right: ImageView = itemView.findViewById(R.id.sdv_arrow_right)

        protected open fun setData(data: NoticeListModel.DataBean) {
            // The red dot shows only when is_new equals "1"; null or any other value hides it.
            sdv_red_point.visibility = if (TextUtils.equals("1", data.is_new)) View.VISIBLE else View.GONE
            ImageLoader.displayImage(
                this@PRhNoticeActivity,
                data.avatar ?: "",
                sdv_avatar,
                168,
                168
            )
            // An empty uid or "0" means there is no user to open, so the tap is ignored.
            sdv_avatar.setOnClickListener {
                if (!TextUtils.isEmpty(data.uid) && !TextUtils.equals(
                        "0",
                        data.uid
                    )
                ) {
                    val intent = Intent(
                        this@PRhNoticeActivity,
                        PRhHomepageActivity::class.java
                    )
                    intent.putExtra("uid", data.uid)
                    this@PRhNoticeActivity.startActivity(intent)
                }
            }
            tv_nickname.text = data.nickname
            tv_time.text = data.time
            if (!TextUtils.isEmpty(data.message)) {
                // message is rendered as HTML markup, while content is set as plain text.
                tv_message.text = Html.fromHtml(data.message)
                tv_message.visibility = View.VISIBLE
            } else {
                tv_message.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(data.content)) {
                tv_content.text = data.content
                tv_content.visibility = View.VISIBLE
            } else {
                tv_content.visibility = View.GONE
            }
            // A picture takes the place of the content text: when one is present, content is
            // hidden even if it was set above.
            if (!TextUtils.isEmpty(data.picture)) {
                ImageLoader.displayImage(
                    this@PRhNoticeActivity,
                    data.picture ?: "",
                    sdv_picture,
                    168,
                    168
                )
                sdv_picture.visibility = View.VISIBLE
                tv_content.visibility = View.GONE
            } else {
                sdv_picture.visibility = View.GONE
            }
            // The unread count is hidden for null, empty or "0"; any other string, numeric or not,
            // is shown as is.
            if (TextUtils.isEmpty(data.number) || TextUtils.equals("0", data.number)) {
                tv_unread.visibility = View.GONE
            } else {
                tv_unread.text = data.number
                tv_unread.visibility = View.VISIBLE
            }
            // These parts are hidden on every bind so that each subclass decides what to show,
            // re-enabling only its own parts after super returns.
            sdv_like.visibility = View.GONE
            fl_right_picture_content.visibility = View.GONE
            sdv_arrow_right.visibility = View.GONE
            fl_unread_count_arrow.visibility = View.GONE
        }

    }

    /**
     * Comment rows navigate like like rows, to the same detail screen with the same id and the
     * same "comment" type extra, but leave the like icon hidden.
     */
    private inner class CommentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        public override fun setData(data: NoticeListModel.DataBean) {
            super.setData(data)
            fl_right_picture_content.visibility = View.VISIBLE
            itemView.setOnClickListener {
                val intent2 = Intent(
                    this@PRhNoticeActivity,
                    PRhDynamicDetailActivity::class.java
                )
                intent2.putExtra("id", data.type_id)
                intent2.putExtra("type", "comment")
                this@PRhNoticeActivity.startActivity(intent2)
            }
        }
    }

    /**
     * Sentinel values for pageIndex, both below 1, the first real page.
     */
    companion object {
        private const val PAGE_INDEX_NO_MORE_PAGE = -1
        private const val PAGE_INDEX_LOADING = 0
    }
}
