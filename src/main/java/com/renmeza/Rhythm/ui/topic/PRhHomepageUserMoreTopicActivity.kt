/*
 * Shows a paged list of the topics a user has joined, inside a transparent activity opened through
 * jump. jump puts the uid in the intent, and initData reads it back and requests page currentPage
 * from PRhTopicDetailViewModel. The pull-to-refresh and load-more listeners send the same request
 * for other pages. observeData collects each result. It gives every item a position type, then
 * replaces or appends the adapter list and ends paging when a page is short. currentPage lives in
 * the viewmodel: it is set or advanced before each request and rolled back on failure.
 */
package com.renmeza.Rhythm.ui.topic

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.modules.topic.TopicListAdapter
import com.mivotec.chat.modules.topic.TopicListDividerItemDecoration
import com.mivotec.chat.modules.topic.TopicRecommendTypeItemBean
import com.belviria.common.utils.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.resToDrawable
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityHomepageUserMoreTopicBinding
import com.renmeza.Rhythm.ui.mine.vip.base.QuickTransparentActivity

class PRhHomepageUserMoreTopicActivity : QuickTransparentActivity() {
    companion object {
        const val HOMEPAGE_UID = "homepage_uid"
        /**
         * Compared with each returned page's size to decide whether more pages exist; it is never
         * passed in the request.
         */
        const val PAGESIZE = 20

        fun jump(context: Context, uid: String, dialogHeight: Int = 0) {
            val intent = buildBaseIntent(dialogHeight)
            intent.putExtra(HOMEPAGE_UID, uid)
            intent.setClass(context, PRhHomepageUserMoreTopicActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val mBinding by lazy { ActivityHomepageUserMoreTopicBinding.inflate(layoutInflater) }
    private val viewmodel by viewModels<PRhTopicDetailViewModel>()
    private val adapter by lazy {
        TopicListAdapter()
    }
    private var uid: String? = null

    // 把原来的最后一项改为中间项类型
    private fun changeLastIndexType(size: Int) {
        // Retypes the adapter's current last item from 1 to 2, so that it sits as a middle item
        // before the appended page, and passes the item as the change payload.
        adapter.data[size - 1].apply {
            itemType = 2
            adapter.notifyItemChanged(size - 1, this)
        }
    }

    override fun initView() {
        super.initView()
        setSwipeBackEnable(false) // 禁止滑动返回
        mBinding.activityTitle.text = TranslateResource.getStringResources("joind_topic")
        mBinding.backButton.onClick {
            finish()
        }

        // 下拉刷新，从第一页重新加载
        mBinding.refreshLayout.setOnRefreshListener {
            // Load-more is switched off during a refresh so that no next-page request races the
            // page 1 reload. Both result handlers switch it back on.
            adapter.loadMoreModule.isEnableLoadMore = false
            viewmodel.currentPage = 1
            uid?.let {
                viewmodel.onAction(PRhTopicAction.LoadHomepageUserJoinedTopics(it, viewmodel.currentPage))
            }
        }

        // 加载更多
        adapter.loadMoreModule.isEnableLoadMore = false
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request. The failure handler decrements it so that
            // the same page is requested again.
            viewmodel.currentPage++
            uid?.let {
                viewmodel.onAction(PRhTopicAction.LoadHomepageUserJoinedTopics(it, viewmodel.currentPage))
            }
        }
        mBinding.rvRecommendTopicList.apply {
            layoutManager = LinearLayoutManager(this@PRhHomepageUserMoreTopicActivity)
            addItemDecoration(
                TopicListDividerItemDecoration(
                    this@PRhHomepageUserMoreTopicActivity,
                    0xFFEEEEEE.toInt(),
                    1,
                    false,
                    false,
                    getDp(12),
                    getDp(12)
                )
            )
        }

        initData()
    }

    override val contentView: View get() = mBinding.root

    override var rootBackgroundColor: Drawable = R.color.black20.resToDrawable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies when the activity's views
        // are created.
        setTheme(R.style.hl)
        super.onCreate(savedInstanceState)
        observeData()
    }

    fun initData(){
        uid = intent.getStringExtra(HOMEPAGE_UID)

        mBinding.rvRecommendTopicList.let {
            adapter.loadMoreModule.isEnableLoadMore = false
            // Only TopicRecommendTypeItemBean rows open the detail screen, and those are the only
            // rows observeData adds.
            adapter.setOnItemClickListener { adapter, view, position ->
                adapter.data[position].let {
                    if (it is TopicRecommendTypeItemBean) {
                        PRhTopicDetailActivity.start(this, it.data)
                    }
                }
            }
            it.adapter = adapter
            // The first load uses currentPage as the viewmodel holds it; only a refresh resets it
            // to 1.
            uid?.let { uid ->
                viewmodel.onAction(PRhTopicAction.LoadHomepageUserJoinedTopics(uid, viewmodel.currentPage))
            }
        }
    }


    private fun observeData() {
        collectWhenCreated(this, viewmodel.userJoinedTopicsList) { result ->
            result.onSuccess {
                mBinding.refreshLayout.finishRefresh()
                adapter.loadMoreModule.isEnableLoadMore = true
                // This flag chooses between replacing and appending the list, and it decides how
                // index 0 is typed.
                val isFirst = viewmodel.currentPage == 1
                val list = it.list.mapIndexed { index, item ->
                    val itemType = when {
                        // Example: page 1 with three items gives 0, 2, 1, and page 1 with one item
                        // gives 3. A later page with three items gives 2, 2, 1, and a later single
                        // item gives 1.
                        index == 0 && isFirst -> {
                            // 只有一条数据
                            if (it.list.size == 1) {
                                3
                            } else {
                                // 第一条数据
                                0
                            }
                        }
                        // On pages after the first, index 0 follows an existing last item, so it
                        // is a middle item unless it is also the last item of the page.
                        index == 0 && index != it.list.lastIndex -> 2   // 中间
                        index == it.list.lastIndex ->1    // 最后一条数据
                        else -> 2
                    }
                    TopicRecommendTypeItemBean(itemType, item)
                }
                if (isFirst) {
                    adapter.setList(list)
                } else {
                    // An empty later page skips retyping, so the existing last item keeps type 1.
                    if (list.isNotEmpty()){
                        changeLastIndexType(adapter.data.size)
                    }
                    adapter.addData(list)
                }
                // 全部加载完毕
                if (list.size < PAGESIZE) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    // A full page of 20 keeps load-more open. When the total is an exact multiple
                    // of 20, the next request returns fewer items (possibly none) and ends paging
                    // there.
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            result.onFailure {
                mBinding.refreshLayout.finishRefresh()
                adapter.loadMoreModule.isEnableLoadMore = true
                // Page 1 is never decremented, so a failed first load or refresh retries page 1.
                if (viewmodel.currentPage > 1) viewmodel.currentPage--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }
}
