/*
 * Shows a paged list of recommended topics under a header of hot topics, and opens the detail
 * screen when a topic is tapped. initView wires pull-to-refresh and load-more to the view model's
 * currentPage and LoadAllTopics action, and observeData collects allTopicsList results back into
 * the adapter. A first-page result rebuilds the header and replaces the list, while later pages
 * append rows and retag the previous last row. currentPage is shared with the view model, so the
 * listeners change it before each request and the failure path steps it back.
 */
package com.renmeza.Rhythm.ui.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.modules.topic.HotMoreTopicAdapter
import com.mivotec.chat.modules.topic.TopicListAdapter
import com.mivotec.chat.modules.topic.TopicListDividerItemDecoration
import com.mivotec.chat.modules.topic.TopicRecommendTypeItemBean
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.utils.getDp
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.model.Dynamic
import com.renmeza.Rhythm.databinding.ActivityMoreTopicBinding
import com.renmeza.Rhythm.databinding.ItemMoreTopicHeaderBinding

class PRhMoreTopicActivity : BaseBindingActivity<ActivityMoreTopicBinding>() {

    /**
     * Holds the current header so the next page-1 result can remove it before adding a fresh one.
     */
    private var headerView: View? = null
    private val viewmodel: PRhTopicDetailViewModel by viewModels()

    private val adapter: TopicListAdapter by lazy {
        TopicListAdapter()
    }

    /**
     * Marks the row at size - 1, the current last data row, as a middle row (type 2) and refreshes
     * it. The header count is added because header views take adapter positions ahead of the data:
     * with 20 rows and one header, data index 19 is adapter position 20.
     */
    private fun changeLastIndexType(size: Int) {
        val bean = adapter.data[size - 1].apply {
            itemType = 2
        }
        adapter.notifyItemChanged(size - 1 + adapter.headerLayoutCount, bean)
    }

    /**
     * Inflates a new header on each call. With no hot topics, the hot title and list are hidden;
     * otherwise the hot list gets its own adapter, divider and a click that opens the detail
     * screen. The recommend title is set in both cases.
     */
    private fun getHeaderView(hotList: List<Dynamic.TopicInfo>): View {
        return ItemMoreTopicHeaderBinding.inflate(layoutInflater).apply {
            if (hotList.isEmpty()) {
                tvHotTopicTitle.visibility = View.GONE
                rvHotTopicList.visibility = View.GONE
            } else {
                tvHotTopicTitle.visibility = View.VISIBLE
                rvHotTopicList.visibility = View.VISIBLE
                // The dot goes before the translated label in left-to-right layouts and after it
                // in right-to-left ones, and the recommend title below does the same.
                tvHotTopicTitle.text =
                    if (!OtherUtils.isRtl()) "\u00b7${TranslateResource.getStringResources("topic_hot")}" else "${
                        TranslateResource.getStringResources(
                            "topic_hot"
                        )
                    }\u00b7"
                rvHotTopicList.let { rv ->
                    rv.layoutManager = LinearLayoutManager(rv.context)
                    val adapter = HotMoreTopicAdapter(hotList)
                    rv.addItemDecoration(
                        TopicListDividerItemDecoration(this@PRhMoreTopicActivity,
                            0xFFEEEEEE.toInt(), 1, true,
                            false
                        )
                    )
                    adapter.setOnItemClickListener { quickAdapter, _, position ->
                        val bean = quickAdapter.data[position] as Dynamic.TopicInfo
                        PRhTopicDetailActivity.start(
                            adapter.context,
                            bean
                        )
                    }
                    rv.adapter = adapter
                }
            }
            tvRecommendTopicTitle.text =
                if (!OtherUtils.isRtl()) "\u00b7${TranslateResource.getStringResources("topic_suggest")}" else "${
                    TranslateResource.getStringResources(
                        "topic_suggest"
                    )
                }\u00b7"
        }.root
    }

    private fun observeData() {
        collectWhenCreated(this, viewmodel.allTopicsList) {
            if (it.isSuccess) {
                val data = it.getOrThrow()
                binding.refreshLayout.finishRefresh()
                adapter.loadMoreModule.isEnableLoadMore = true
                // A page-1 result counts as a fresh list: it gets the header and a type 0 first
                // row, and it replaces all rows.
                val isHeaderCell = viewmodel.currentPage == 1
                val hotList = data.hot
                val recommendList = data.list
                // Row types: 0 first on page 1, 1 last, 2 otherwise. Page 1 with 3 items gives
                // 0,2,1; a later page gives 2,2,1. A single item on page 1 takes type 0, and on a
                // later page type 1.
                ArrayList<TopicRecommendTypeItemBean>(recommendList.mapIndexed { index, value ->
                    when (index) {
                        0 -> if (isHeaderCell) TopicRecommendTypeItemBean(
                            0,
                            value
                        )
                        else TopicRecommendTypeItemBean(
                            if (recommendList.size == 1) 1 else 2,
                            value
                        )

                        recommendList.lastIndex -> TopicRecommendTypeItemBean(
                            1,
                            value
                        )

                        else -> TopicRecommendTypeItemBean(
                            2,
                            value
                        )
                    }
                }).apply {
                    if (isHeaderCell) {
                        // Removing the old header first keeps a refresh from stacking a second
                        // header on the list.
                        headerView?.let { adapter.removeHeaderView(it) }
                        headerView = getHeaderView(hotList)
                        adapter.addHeaderView(headerView!!)
                        adapter.setList(this)
                    } else {
                        if (this.isNotEmpty())
                            // This runs before addData so the index still points at the previous
                            // page's last row, which stops being last. It is skipped for an empty
                            // page, so that row keeps type 1.
                            changeLastIndexType(adapter.data.size)
                        adapter.addData(this)
                    }
                    // A short page ends paging: 20 rows leave load-more open, while 7 rows or an
                    // empty page end it.
                    if (this.size < PAGESIZE) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
            if (it.exceptionOrNull() != null) {
                binding.refreshLayout.finishRefresh()
                adapter.loadMoreModule.isEnableLoadMore = true
                // Re-enabled so the user can retry; currentPage steps back so the retry
                // requests the failed page again.
                if (viewmodel.currentPage > 1) viewmodel.currentPage -= 1
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initData() {
        binding.rvRecommendTopicList.let { rv ->
            adapter.loadMoreModule.isEnableLoadMore = false
            // The cast is checked, so a position whose item is not a TopicRecommendTypeItemBean
            // opens nothing.
            adapter.setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as? TopicRecommendTypeItemBean)?.let { tp ->
                    PRhTopicDetailActivity.start(
                        this@PRhMoreTopicActivity,
                        tp.data
                    )
                }
            }
            rv.adapter = adapter
        }
        // Requests whatever page the view model currently holds.
        viewmodel.onAction(PRhTopicAction.LoadAllTopics(viewmodel.currentPage))
    }

    override fun initView() {
        setTitle(TranslateResource.getStringResources("topic"))
        binding.refreshLayout.setOnRefreshListener {
            // Load-more is turned off during a refresh so a page request cannot run alongside the
            // reload; the result turns it back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            viewmodel.currentPage = 1
            viewmodel.onAction(PRhTopicAction.LoadAllTopics(viewmodel.currentPage))
        }
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request, and a failed load steps it back in
            // observeData.
            viewmodel.currentPage += 1
            viewmodel.onAction(PRhTopicAction.LoadAllTopics(viewmodel.currentPage))
        }
        binding.rvRecommendTopicList.let { rv ->
            rv.layoutManager =
                LinearLayoutManager(this)
            rv.addItemDecoration(
                TopicListDividerItemDecoration(
                    this@PRhMoreTopicActivity,
                    0xFFEEEEEE.toInt(),
                    1,
                    false,
                    false,getDp(12),getDp(12)
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts collecting results once the activity is created; each emission goes through the
        // success branch or the failure branch.
        observeData()
    }

    companion object {

        /**
         * Rows in a full page; a page with fewer rows ends load-more.
         */
        const val PAGESIZE = 20

        /**
         * Opens the screen with no extras, since it loads all its data through the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, PRhMoreTopicActivity::class.java)
            context.startActivity(intent)
        }
    }
}
