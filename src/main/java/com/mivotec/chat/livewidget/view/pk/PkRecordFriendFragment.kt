/*
 * Shows a summary of PK results (win rate, points earnings, session count) and a paged history
 * list, requested from the view model with origin "friend". initView sets up the adapter, empty
 * view, item clicks and listeners, then requests page 1. livePkHistory collects one history page:
 * it fills the summary, replaces or extends the list, and advances page. refreshGeneration is
 * shared by the refresh listener and livePkHistory so that responses to superseded requests are
 * dropped. Tapping an invitation button sends a PK apply and, on success, reports that row's user
 * and type through pkTypeCallBack.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.PkHistoryAdapter
import com.mivotec.chat.livewidget.databinding.FragmentPkRecordBinding
import com.mivotec.chat.livewidget.model.PkType
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.mivotec.common.databinding.LayoutEmptyViewBinding
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.PkUserEntity
import java.text.NumberFormat
import kotlinx.coroutines.launch

class PkRecordFriendFragment : Fragment() {

    private var _binding: FragmentPkRecordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Invoked only after an invitation request succeeds; onDestroyView clears it, so the host must
     * set it again once the view is recreated.
     */
    @JvmField var pkTypeCallBack: ((PkUserEntity, PkType) -> Unit)? = null
    private val viewModel: MultiPkViewModel by viewModels<MultiPkViewModel>()
    companion object {
        @JvmStatic
        fun newInstance(): PkRecordFriendFragment {
            val fragment = PkRecordFriendFragment()

            return fragment
        }
    }
    /**
     * Next page to request: set to 1 for the initial load and on refresh, raised by one after each
     * successful response, so page 1 in a response means the list is replaced.
     */
    var page = 1
    /**
     * Sent as the page size; a response with fewer rows than this ends load-more.
     */
    val PAGESIZE = 20
    /**
     * Raised on each pull-to-refresh; each request captures it and ignores emissions once it
     * differs, so a page-3 load started at generation 0 is dropped after a refresh makes it 1.
     */
    private var refreshGeneration = 0
    private val pkHistoryAdapter: PkHistoryAdapter by lazy {
        PkHistoryAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Assigned before initView, which reads binding.
        _binding = FragmentPkRecordBinding.inflate(inflater, container, false)
        val view = binding.root
        initView()
        return view
    }


    @SuppressLint("SetTextI18n")
    fun initView() {
        binding.tvWinningProbabilityName.text = TranslateResource.getStringResources("win_rate")
        binding.tvProfitName.text = TranslateResource.getStringResources("points_earnings")
        binding.tvNumberSessionsName.text = TranslateResource.getStringResources("sessions")
        binding.tvRecord.text = TranslateResource.getStringResources("historical_record")
        binding.tvWinningProbability.typeface = FontsUtil.dDINExpBold
        binding.tvProfit.typeface = FontsUtil.dDINExpBold
        binding.tvNumberSessions.typeface = FontsUtil.dDINExpBold
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pkHistoryAdapter

        // Shown by the adapter while the list is empty, with the image hidden and a two-line
        // message.
        val headViewBinding = LayoutEmptyViewBinding.inflate(layoutInflater)
        headViewBinding.ivEmpty.visibility = View.GONE
        headViewBinding.tvEmpty.text = TranslateResource.getStringResources("no_record") + "\n" + TranslateResource.getStringResources("invite_friends_pk")
        pkHistoryAdapter.setEmptyView(headViewBinding.root)
        pkHistoryAdapter.setOnItemChildClickListener { _, view1, position ->
            val data = pkHistoryAdapter.getItem(position)
            when (view1.id) {
                ViewIds.invitationButton -> {

                    // Ignores repeat taps within 1200 ms under the key "invitationButton".
                    if (OtherUtils.isFastDoubleClick(1200, "invitationButton")) {
                        return@setOnItemChildClickListener
                    }
                    // Applies only when sent is empty or "0"; any other value makes the tap do
                    // nothing.
                    if (data.sent.isEmpty() || data.sent == "0") {
                        val pkType = PkType.STATUS_HISTORY_MATCHING
                        val flow = viewModel.livePkApply(pkType = pkType, uid = data.id)
                        // Only SuccessResult is handled, so a failed invitation shows no message
                        // and does not invoke the callback.
                        lifecycleScope.launch {
                            flow.collect {
                                when (it) {
                                    is NetworkResult.SuccessResult -> {
                                        try {
                                            val result = it.data
                                            ToastUtils.showToast(
                                                TranslateResource.getStringResources(
                                                    "invitation_sent"
                                                )
                                            )
                                            pkTypeCallBack?.invoke(data, pkType)
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                            GiftProvider.bridge.writerLog("request Error: $e")
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
                ViewIds.headPic -> {
                    OtherUtils.appCompatActivityValid(context) {
                        // liveBridge may be null, in which case no card is shown.
                        CommonApp.liveBridge?.showUserCard(it, data.id)
                    }

                }
            }

        }
        pkHistoryAdapter.loadMoreModule.setOnLoadMoreListener {
            livePkHistory()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshGeneration++
            page = 1
            // Load-more stays off until the page-1 response arrives, so no later page is requested
            // alongside the refresh.
            pkHistoryAdapter.loadMoreModule.isEnableLoadMore = false
            livePkHistory()
        }
        // Same as a refresh, except the generation is not raised.
        page = 1
        pkHistoryAdapter.loadMoreModule.isEnableLoadMore = false
        livePkHistory()

    }

    @SuppressLint("SetTextI18n")
    private fun livePkHistory() {
        val flow = viewModel.livePkHistory(origin = "friend", pageSize = PAGESIZE, page = page)
        // Captured at request time and compared on every emission.
        val generation = refreshGeneration
        lifecycleScope.launch {
            flow.collect {
                if (generation != refreshGeneration) return@collect
                when (it) {
                    is NetworkResult.SuccessResult -> {
                        try {
                            val result = it.data
                            binding.refreshLayout.isRefreshing = false
                            pkHistoryAdapter.loadMoreModule.isEnableLoadMore = true
                            // Read before page is raised at the end of this block.
                            val isRefresh = page == 1
                            // Example: countWin 7 and countTotal 9 give 77.777…, shown as "77.78%"
                            // in the default locale's number format; a total of 0 shows "0" to
                            // avoid division by zero.
                            if (result.countTotal.toInt() == 0) {
                                binding.tvWinningProbability.text = "0"
                            } else {
                                val nf: NumberFormat = NumberFormat.getNumberInstance()
                                nf.maximumFractionDigits = 2
                                binding.tvWinningProbability.text =
                                    nf.format(result.countWin.toFloat() / result.countTotal.toFloat() * 100) + "%"
                            }
                            binding.tvProfit.text = OtherUtils.format3Num(result.money)
                            binding.tvNumberSessions.text = result.countTotal
                            val newResult = result.history
                            if (isRefresh) {
                                pkHistoryAdapter.setList(newResult)
                            } else {
                                if (!newResult.isNullOrEmpty()) {
                                    pkHistoryAdapter.addData(newResult)
                                }
                            }
                            // A null history counts as zero rows. For example, 20 rows call
                            // loadMoreComplete, while 13 rows call loadMoreEnd(true) and stop
                            // further loading.
                            if ((newResult?.size ?: 0) < PAGESIZE) {
                                pkHistoryAdapter.loadMoreModule.loadMoreEnd(true)
                            } else
                                pkHistoryAdapter.loadMoreModule.loadMoreComplete()
                            page += 1
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: $e")
                        }
                    }
                    is NetworkResult.FailedResult -> {
                        val throwable = it.throwable
                        // Uses _binding so a failure arriving after the view is destroyed does not
                        // throw.
                        _binding?.refreshLayout?.isRefreshing = false
                        pkHistoryAdapter.loadMoreModule.isEnableLoadMore = true
                        // page was not raised, so a retry requests the same page again.
                        pkHistoryAdapter.loadMoreModule.loadMoreFail()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callback together with the binding, since both belong to this view instance.
        pkTypeCallBack = null
        _binding = null
    }

    fun setPkTypeCallBack(callBack: ((PkUserEntity, PkType) -> Unit)?) {
        pkTypeCallBack = callBack
    }

    public fun getPkTypeCallBack(): ((PkUserEntity, PkType) -> Unit)? {
        return pkTypeCallBack
    }


}
