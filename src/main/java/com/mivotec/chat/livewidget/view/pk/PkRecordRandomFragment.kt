/*
 * Shows the player's random PK history: win rate, points earnings and session count at the top,
 * with a paged list of past matches below. initView sets up labels, fonts, the RecyclerView and
 * its listeners, then makes the first request. Each request goes through livePkHistory, which
 * collects a view-model flow in lifecycleScope with a RandomPkHistoryCollector. That collector
 * reads page, binding and the adapter back from this fragment and advances page itself. A refresh
 * bumps refreshGeneration so that replies from earlier requests are filtered out.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.PkHistoryRandomAdapter
import com.mivotec.chat.livewidget.databinding.FragmentPkRecordBinding
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.mivotec.common.databinding.LayoutEmptyViewBinding
import com.belviria.CommonApp
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import kotlinx.coroutines.launch

class PkRecordRandomFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): PkRecordRandomFragment {
            return PkRecordRandomFragment()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!
    private var _binding: FragmentPkRecordBinding? = null
    private  val viewModel :MultiPkViewModel by viewModels()
    /**
     * Next page to request. Reset to 1 for a refresh and advanced by RandomPkHistoryCollector only
     * after a successful response.
     */
    var page = 1
    /**
     * Used both as the requested page size and as the threshold the collector uses to detect the
     * last page.
     */
    val PAGESIZE = 20
    /**
     * Captured by each request; only pull-to-refresh increments it.
     */
    private var refreshGeneration = 0


    @SuppressLint("SetTextI18n")
    private fun livePkHistory(  ) {
        // The flow is built with the current page, so this request asks for the page as it stands
        // at call time.
        val resultFlow = viewModel.livePkHistory(
            "season",
            PAGESIZE,
            page
        )
        // The collector compares page with 1 to choose between replacing and appending rows, so
        // page must not change before the result arrives. A refresh drops older replies.
        val generation = refreshGeneration
        lifecycleScope.launch {
           // Example: a load-more sent with generation 0 is still in flight when the user
           // refreshes, making it 1, so its reply is dropped and cannot append onto the refreshed
           // list.
           resultFlow.filter { generation == refreshGeneration }
               .collect(RandomPkHistoryCollector(this@PkRecordRandomFragment))
        }
    }

    /**
     * Lazy and owned by the fragment, not the view, so the collector can reach it even when the
     * view is gone.
     */
    val pkHistoryRandomAdapter by lazy {
        PkHistoryRandomAdapter()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.tvWinningProbabilityName.text =
            TranslateResource.getStringResources("win_rate")
        binding.tvProfitName.text =
            TranslateResource.getStringResources("points_earnings")
        binding.tvNumberSessionsName.text =
            TranslateResource.getStringResources("sessions")
        binding.tvRecord.text =
            TranslateResource.getStringResources("historical_record")
        binding.tvWinningProbability.setTypeface(FontsUtil.dDINExpBold)
        binding.tvProfit.setTypeface(FontsUtil.dDINExpBold)
        binding.tvNumberSessions.setTypeface(FontsUtil.dDINExpBold)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = pkHistoryRandomAdapter
        // Adds the spacing decoration only once to this RecyclerView, so repeated setup does not
        // stack spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                SpacesItemDecoration(
                    ScreenUtil.dp2px(6),
                    ScreenUtil.dp2px(8),
                    false
                )
            )
        }
        // The adapter shows this view when the list is empty; the image is hidden, leaving only
        // the "no record" text.
        val binding1 =
            LayoutEmptyViewBinding.inflate(layoutInflater)
        binding1.ivEmpty.visibility = View.GONE
        binding1.tvEmpty.text =
            TranslateResource.getStringResources("no_record")
        pkHistoryRandomAdapter.setEmptyView(binding1.root)
        // Only the avatar child view is handled: it opens the user card for that row's id,
        // provided the context resolves to an AppCompatActivity and a liveBridge is set.
        pkHistoryRandomAdapter.setOnItemChildClickListener { _, view, position ->
            val item = pkHistoryRandomAdapter.getItem(position)

            when (view.id) {
                ViewIds.headPic -> {
                    // 点击头像
                    OtherUtils.appCompatActivityValid(
                        context
                    ) { appCompatActivity: AppCompatActivity ->
                        CommonApp.liveBridge?.let {
                            it.showUserCard(appCompatActivity, item.id)
                        }
                    }
                }
            }
        }
        // Requests the current page, which the collector has already advanced after the previous
        // success.
        pkHistoryRandomAdapter.loadMoreModule.setOnLoadMoreListener {
            livePkHistory()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Incremented before the new request, so the new request carries the new generation
            // and older ones are ignored.
            refreshGeneration++
            page = 1
            // Load-more stays off until the collector re-enables it, so no append can race the
            // refresh.
            pkHistoryRandomAdapter.loadMoreModule.isEnableLoadMore = false
            livePkHistory()
        }
        // Initial load follows the same steps as a refresh, without bumping the generation.
        page = 1
        pkHistoryRandomAdapter.loadMoreModule.isEnableLoadMore = false
        livePkHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPkRecordBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Must run after _binding is set, because initView reads binding throughout.
        initView()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
