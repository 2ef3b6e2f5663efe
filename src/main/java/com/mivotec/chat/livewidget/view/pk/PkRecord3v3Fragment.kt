/*
 * Shows the 3v3 PK history as a header with win rate, earnings and session count, plus a paged
 * list of matches. initView wires the adapter, load-more and pull-to-refresh, then sends the first
 * request. livePkHistory collects the view model's flow into LivePkHistoryCollector, which writes
 * this fragment's binding, adapter and page. Before each first or refreshed request, page is reset
 * to 1 and load-more is disabled, and the collector re-enables load-more when the reply arrives.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filter
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.MultiPkHistoryAdapter
import com.mivotec.chat.livewidget.databinding.FragmentPkRecordBinding
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.mivotec.common.databinding.LayoutEmptyViewBinding
import com.belviria.CommonApp
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.ItemsItem
import com.model.PkUserEntity
import kotlinx.coroutines.launch

class PkRecord3v3Fragment : Fragment() {
    companion object {

        @JvmStatic
        fun newInstance() = PkRecord3v3Fragment()
    }
    private var _binding: FragmentPkRecordBinding? = null
    /**
     * The binding is valid only between onCreateView and onDestroyView; reading it outside that
     * span throws because of the non-null assertion.
     */
    internal val binding: FragmentPkRecordBinding
        get() = _binding!!

    private val viewModel: MultiPkViewModel by viewModels()

    var pkTypeCallBack: ((PkUserEntity, PkType) -> Unit)? = null

    /**
     * The next page to request, starting at 1; the collector increments it after each successful
     * reply.
     */
    var page = 1
    val PAGESIZE: Int = 20
    /**
     * Bumped on every pull-to-refresh. Each request captures the value when it is sent, and its
     * replies pass only while the value still matches.
     */
    private var refreshGeneration = 0
    val list = mutableListOf<ItemsItem>()
    /**
     * Created once per fragment, so it outlives the view and is attached again to the new
     * RecyclerView whenever initView runs.
     */
    internal val multiPkHistoryAdapter by lazy { MultiPkHistoryAdapter() }

    @SuppressLint("SetTextI18n")
    fun initView() {
        val translateResource = TranslateResource
        binding.tvWinningProbabilityName.text = translateResource.getStringResources("win_rate")
        binding.tvProfitName.text = translateResource.getStringResources("points_earnings")
        binding.tvNumberSessionsName.text = translateResource.getStringResources("sessions")
        binding.tvRecord.text = translateResource.getStringResources("historical_record")

        binding.tvWinningProbability.typeface = FontsUtil.dDINExpBold
        binding.tvProfit.typeface = FontsUtil.dDINExpBold
        binding.tvNumberSessions.typeface = FontsUtil.dDINExpBold

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = multiPkHistoryAdapter

        val empty = LayoutEmptyViewBinding.inflate(layoutInflater)
        empty.ivEmpty.visibility = View.GONE
        empty.tvEmpty.text = translateResource.getStringResources("no_more_data")
        multiPkHistoryAdapter.setEmptyView(empty.root)

        multiPkHistoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // The avatar's tag carries the user id as an Int; a missing or non-Int tag becomes
                // 0, and the tap is ignored.
                ViewIds.iv_avatar1_left,ViewIds.iv_avatar2_left, ViewIds.iv_avatar3_left,ViewIds.iv_avatar1_right,ViewIds.iv_avatar2_right, ViewIds.iv_avatar3_right->{
                    (view.tag as? Int ?: 0).takeIf { uId->
                        uId != 0
                    }?.let { uId->
                        OtherUtils.appCompatActivityValid(context){ activity->
                            CommonApp.liveBridge?.showUserCard(activity, uId.toString())
                        }
                    }
                }
                else -> {}
            }
        }

        multiPkHistoryAdapter.loadMoreModule.setOnLoadMoreListener {
            livePkHistory()
        }

        // Disabling load-more keeps a scroll from sending a second request while the refresh is in
        // flight.
        binding.refreshLayout.setOnRefreshListener {
            refreshGeneration++
            page = 1
            multiPkHistoryAdapter.loadMoreModule.isEnableLoadMore = false
            livePkHistory()
        }

        page = 1
        multiPkHistoryAdapter.loadMoreModule.isEnableLoadMore = false
        livePkHistory()
    }

    @SuppressLint("SetTextI18n")
    private fun livePkHistory() {
        // The flow is built with the page current at call time, so page must be set before this is
        // called.
        val flow = viewModel.liveMultiPkHistory(PAGESIZE, page)
        // A refresh drops the replies of requests sent before it.
        val generation = refreshGeneration
        // lifecycleScope follows the fragment, not its view, so a reply can arrive after
        // onDestroyView; the collector has to cope with that.
        lifecycleScope.launch {
            flow.filter { generation == refreshGeneration }.collect(LivePkHistoryCollector(this@PkRecord3v3Fragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPkRecordBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these releases the destroyed view, and binding must not be read again until the
        // next onCreateView.
        pkTypeCallBack = null
        _binding = null
    }

}
