/*
 * Shows the lucky-gift sending panel for one room and gift, whose ids reach it through the
 * arguments packed by show and read back in initView. initView builds the number picker and a
 * looping lane of win messages. initObserve collects the view model's lucky data into handleData,
 * which fills the pools, rank button, hint text and lane, and registers a topic listener that
 * keeps the pools and win effects live. A send first passes checkCanGive, then goes to
 * viewModel.clickSendGift, and handleSendResult either closes the dialog or updates the coin and
 * send layouts. onDestroyView stops the lane and the win helper.
 */
package com.torvalia.gift.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.base.BaseGiftFragmentDialog
import com.torvalia.gift.bean.response.GiveGiftResultBean
import com.torvalia.gift.bean.response.LuckyBean
import com.torvalia.gift.bean.response.LuckyGiftBean
import com.torvalia.gift.bean.response.LuckyMsgBean
import com.torvalia.gift.databinding.GiftDialogLuckyBinding
import com.torvalia.gift.network.NetworkResult
import com.torvalia.gift.ui.adapter.LuckyNumberAdapter
import com.torvalia.gift.ui.viewmodel.LuckyViewModel
import com.torvalia.gift.util.clickEvent
import com.torvalia.gift.util.dp
import com.torvalia.gift.util.find
import com.torvalia.gift.util.parent_id
import com.torvalia.gift.util.toJson
import com.torvalia.gift.util.toLayoutId
import com.torvalia.gift.util.wrap_content
import com.torvalia.gift.util.LuckyWinHelper
import com.belviria.common.widget.LaneView
import kotlinx.coroutines.launch
import org.json.JSONObject

class LuckyGiftDialog : BaseGiftFragmentDialog<GiftDialogLuckyBinding>() {

    companion object {
        private const val ROOM_ID = "roomId"
        private const val GIFT_ID = "giftId"
        /**
         * giftId may be null; a null value read back with getString becomes an empty string in
         * initView.
         */
        fun show(any: Any, giftId: String?, roomId: String) {
            LuckyGiftDialog().apply {
                arguments = bundleOf(GIFT_ID to giftId, ROOM_ID to roomId)
            }.show(any)
        }
    }

    private val viewModel by viewModels<LuckyViewModel>()
    private val adapter = LuckyNumberAdapter()

    /**
     * Stays null until the first handleData call, so before that checkCanGive skips the price
     * check and the send callback sends nothing.
     */
    private var gift: LuckyGiftBean? = null
    private var roomId = ""
    private var giftId = ""

    /**
     * Fixed height of 412dp with no dimming behind the dialog.
     */
    override fun dialogHeight() = 412.dp
    override fun dimAmount() = 0f

    override fun initView() {
        roomId = arguments?.getString(ROOM_ID).orEmpty()
        giftId = arguments?.getString(GIFT_ID).orEmpty()
        binding.numberRecycler.adapter = adapter

        binding.laneViewMsgHistory.apply {
            setOverlap(0f)
            setVerticalGap(2)
            setHorizontalGap(8)
            setSpeedMode(LaneView.Speed.Sync)
            setLoopMode(LaneView.Loop.Forever)
            setDuration(5000)

            // Each lane item is built in code: a ConstraintLayout 22dp high with 10dp padding at
            // left and right, holding one white 10sp TextView pinned to the parent's start, top
            // and bottom; its wrap_content width is replaced in setBindView.
            setCreateView {
                ConstraintLayout(context).apply {
                    // positive sizes are taken as dp, others (like wrap_content) as they are
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = if (wrap_content.dp > 0) wrap_content.dp else wrap_content.toInt()
                    }
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        height = if (22.dp > 0) 22.dp else 22
                    }

                    setBackgroundResource(R.drawable.bg_lane_msg_history)
                    // The two setPadding calls set left, then right, each keeping the other sides,
                    // so both horizontal paddings end up 10dp.
                    setPadding(10.dp, paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, 10.dp, paddingBottom)

                    addView(AppCompatTextView(context).apply {
                        layoutParams =
                            ((layoutParams as? ConstraintLayout.LayoutParams) ?: ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                            )).apply {
                                startToStart = parent_id.toLayoutId()
                                // -1 is ConstraintLayout's UNSET, clearing the opposing start
                                // constraint so only startToStart applies; the same holds for
                                // topToBottom and bottomToTop below.
                                startToEnd = -1
                            }
                        // setBindView looks the text view up by this same "tvLane" name, so the
                        // two strings must match.
                        id = "tvLane".toLayoutId()

                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                            width = if (wrap_content.dp > 0) wrap_content.dp else wrap_content.toInt()
                        }
                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                            height = if (wrap_content.dp > 0) wrap_content.dp else wrap_content.toInt()
                        }

                        includeFontPadding = false //是否去掉上下padding
                        textSize = 10f
                        setTextColor(Color.parseColor("#ffffff"))
                        layoutParams =
                            ((layoutParams as? ConstraintLayout.LayoutParams) ?: ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                            )).apply {
                                topToTop = parent_id.toLayoutId()
                                topToBottom = -1
                            }
                        layoutParams =
                            ((layoutParams as? ConstraintLayout.LayoutParams) ?: ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams(layoutParams?.width ?: 0, layoutParams?.height ?: 0)
                            )).apply {
                                bottomToBottom = parent_id.toLayoutId()
                                bottomToTop = -1
                            }
                    })
                }
            }
            // Items that are not LuckyMsgBean, or views without the tvLane child, are left
            // unbound.
            setBindView { data, convertView ->
                if (data !is LuckyMsgBean) return@setBindView
                val textView = convertView.find("tvLane") as TextView? ?: return@setBindView
                // msgTranslate reads a message, whose text and custom lie under "data"
                val text = GiftProvider.bridge.msgTranslate(mapOf("data" to data).toJson(), R.color.white)
                // Measured as plain text with the view's paint at 10sp, so spans do not change the
                // width; the item is made text width plus 25dp, covering the 20dp of padding with
                // 5dp to spare, e.g. 120px of text at density 2 gives 170px.
                val textWidth = textView.paint.measureText(text.toString())
                convertView.layoutParams =
                    (convertView.layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply { width = textWidth.toInt() + 25.dp }
                textView.text = text
            }
            setOnEmpty {

            }
            setOnItemClick { _, data ->
                "on lane view item($data) click  "
            }
        }
    }

    override fun initListener() {
        binding.ivHistory.clickEvent { // 历史
            LuckyHistoryDialog().show(this)
        }
        binding.ivRule.clickEvent { // 规则
            LuckyRuleDialog().show(this)
        }
        // The send callback only fires a request when gift data has loaded and the check passed;
        // the count is whatever the number adapter currently holds.
        binding.sendLayout.doSendAction({ checkCanGive() }) { canSend -> // 送礼、赠送
            gift?.takeIf { canSend }?.let {
                viewModel.clickSendGift(roomId, adapter.getNumber(), it.id)
            }
        }
    }

    override fun initObserve() {
        // The flow is collected in the view lifecycle scope, so collection stops when the view is
        // destroyed and restarts with a new view.
        val luckyData = viewModel.getLuckyData(giftId, roomId)
        viewLifecycleOwner.lifecycleScope.launch {
            luckyData.collect {
                handleData(it)
            }
        }
        viewModel.sendResult.observe(viewLifecycleOwner, ::handleSendResult)
    }

    private fun checkCanGive(): Boolean {
        // Sending is refused when the room id equals the current user's id, with a toast.
        if (roomId == GiftProvider.bridge.userId) {
            GiftProvider.bridge.toast("cannot_yourself", true)
            return false
        }
        // Without a loaded gift or price this returns true; otherwise the bridge's price check
        // decides.
        return gift?.price?.let { GiftProvider.bridge.checkUserPrice(it) } ?: true
    }

    private fun handleData(data: LuckyBean?) {
        // A null emission leaves the current state untouched.
        data ?: return
        gift = data.gift
        adapter.setList(data.gift.sendNumber)
        // The first argument is true for any combo value other than 1.
        binding.sendLayout.setGift((data.gift.combo == 1).not(), data.gift.filename)
        // The rank text view is shown and routed to the button's action only when the response has
        // a button; otherwise it is hidden.
        data.button?.run {
            binding.tvGiftLuckyRank.visibility = View.VISIBLE
            binding.tvGiftLuckyRank.text = text
            binding.tvGiftLuckyRank.clickEvent { GiftProvider.bridge.routeUrl(context, action) }
        } ?: run { binding.tvGiftLuckyRank.visibility = View.GONE }

        // Messages the bridge translates to null are skipped; the rest are joined with twelve
        // spaces between them. An empty list leaves the hint as it was.
        if (data.topWinMsgHistory.isNotEmpty()) {
            val spannable = SpannableStringBuilder()
            data.topWinMsgHistory.forEach {
                val text = GiftProvider.bridge.msgTranslate(mapOf("data" to it).toJson(), R.color.white)
                if (text != null) {
                    spannable.append(text).append("            ")
                }
            }
            binding.tvPoolHint.text = spannable
            binding.tvPoolHint.visibility = View.VISIBLE
        }
        // The lane is only refilled when there are messages, so an empty list keeps the previous
        // lane content.
        if (data.winMsgHistory.isNotEmpty()) {
            binding.laneViewMsgHistory.show(data.winMsgHistory)
        }
        data.bigWinMsgHistory?.run {
            LuckyWinDialog.show(this@LuckyGiftDialog, toJson())
        }

        //奖池数据
        setPoolData(data)

        //注册监听
        GiftProvider.bridge.registerLuckyListener(this, data.topic) { topic, content ->
            when (topic) {
                "luck_pool_refresh" -> {
                    // The pool refresh payload is a JSON object whose "data" field holds a
                    // LuckyBean; only the pool layouts are updated from it, not the rest of the
                    // panel. JSONObject throws JSONException if the content is not valid JSON.
                    val dataStr = JSONObject(content).optString("data")
                    val bean = GiftProvider.bridge.fromJson(dataStr, LuckyBean::class.java)
                    setPoolData(bean)
                }

                "luck_pool" -> {
                    LuckyWinHelper.showWinPrizeState(this, content)
                }

                "luck_pool_gift" -> {
                    LuckyWinHelper.showGiftBanners(this, content)
                }
            }
        }
    }

    private fun handleSendResult(result: NetworkResult<GiveGiftResultBean>) {
        // Any non-success result is ignored here.
        if (result !is NetworkResult.SuccessResult) return
        // Exceptions thrown while updating the views are caught, printed and written to the bridge
        // log instead of propagating.
        runCatching {
            result.data.let {
                // The result decides between closing the dialog and refreshing the coin balance
                // and send count.
                if (it.canDismiss()) dismiss()
                else {
                    binding.coinLayout.updateCoin(it)
                    binding.sendLayout.updateNumber(it.gift)
                }
            }
        }.onFailure {
            it.printStackTrace()
            GiftProvider.bridge.writerLog("request Error: $it")
        }
    }

    /**
     * Up to two high pools and three low pools are shown by list position. A shorter list leaves
     * the remaining layouts with their previous data, e.g. a poolList of two entries leaves
     * lowLayout3 unchanged, and extra entries are ignored.
     */
    private fun setPoolData(data: LuckyBean) {
        data.maxPoolList.getOrNull(0)?.let { binding.highLayout1.setData(it) }
        data.maxPoolList.getOrNull(1)?.let { binding.highLayout2.setData(it) }
        data.poolList.getOrNull(0)?.let { binding.lowLayout1.setData(it) }
        data.poolList.getOrNull(1)?.let { binding.lowLayout2.setData(it) }
        data.poolList.getOrNull(2)?.let { binding.lowLayout3.setData(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the looping lane and clears the win helper together with the view.
        binding.laneViewMsgHistory.end()
        LuckyWinHelper.onDestory()
    }
}
