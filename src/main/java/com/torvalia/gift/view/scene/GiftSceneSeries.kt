/*
 * Shows the gifts of the current gift's series as a horizontal strip, with a title header, and
 * reports taps on them through FlowBus. On each notifyChanged the handler rebuilds the list only
 * when the store's aggregateId differs from the one on screen; otherwise it only moves the
 * highlight. SeriesAdapter keeps the selected id in hostGiftId and redraws item backgrounds
 * through a payload, so gift images are not loaded again. What a tap posts depends on the current
 * store's aggregateDisplay.
 */
package com.torvalia.gift.view.scene

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.util.FlowBus
import com.torvalia.gift.util.getDp
import com.torvalia.gift.util.toIntFix
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftSceneSeries : IGiftSceneViewHandler() {
    private lateinit var recyclerView: RecyclerView
    private val adapter = SeriesAdapter()
    private var showAggregateId: Int? = null
    private var tvTitle: TextView? = null

    override fun initView(view: View) {
        recyclerView = view as RecyclerView
        recyclerView.adapter = adapter
        // With a zero change duration, the payload redraws of the selection border swap at once
        // instead of cross-fading.
        recyclerView.itemAnimator?.changeDuration = 0L
        recyclerView.setHasFixedSize(true)
        TextView(recyclerView.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#ffffff"))
            setPaddingRelative(0, 0, 8.getDp(), 0)
            // The title is a header placed with horizontal orientation, so it sits in the same row
            // as the series items, to their left.
            adapter.setHeaderView(this, orientation = LinearLayout.HORIZONTAL)
            tvTitle = this
        }
        adapter.setOnItemClickListener { _, _, position ->
            clickSeriesGiftUpdate(adapter.data[position])
        }
    }

    override fun notifyChanged() {
        gift.store?.run {
            val id = aggregateId
            // Example: going from one gift to another in aggregate 7 only moves the border, while
            // moving to aggregate 8 reloads the list and the title.
            if (showAggregateId == null || id != showAggregateId) {
                showAggregateId = id
                val showSeries = GiftCache.getAggregates()?.get(id)
                adapter.setSeriesData(gift.store?.id, showSeries?.seriesList)
                tvTitle?.text = GiftProvider.bridge.translate(showSeries?.nameKey)
            } else {
                adapter.notifySelect(gift.store?.id)
            }
        }
    }

    override fun onDestroy() {
        // Drops the series list of each cached aggregate, so later setSeriesData calls for those
        // aggregates receive null.
        GiftCache.getAggregates()?.forEach { _, aggregate ->
            aggregate.seriesList = null
        }
    }

    private fun clickSeriesGiftUpdate(giftItem: GiftStoreBean) {
        // Tapping the gift that is already selected does nothing.
        if (giftItem.id == gift.store?.id) return
        // When aggregateDisplay is 1, the border moves here and the tapped gift is posted. Any
        // other value posts its position in the full gift list instead, which is -1 when the gift
        // is absent.
        if (gift.store?.aggregateDisplay == 1) {
            adapter.notifySelect(giftItem.id)
            FlowBus.with<GiftStoreBean>("key_series_data").post(lifecycleOwner, giftItem)
        } else {
            val index = adapter.getIndexInListById(giftItem.id)
            FlowBus.with<Int>("key_series_index").post(lifecycleOwner, index)
        }
    }

    class SeriesAdapter : BaseQuickAdapter<GiftStoreBean, BaseViewHolder>(R.layout.gift_item_series) {
        /**
         * Maps toIntFix(id) to the gift's position in GiftCache.getGiftList().
         */
        private val cacheIndexs = SparseIntArray()
        /**
         * The item whose id equals this value gets the stroke, and a null id on both sides also
         * counts as a match.
         */
        private var hostGiftId: String? = null

        // Position of the gift in the full gift list, cached by its numeric id.
        fun getIndexInListById(curId: String): Int {
            val gifts = GiftCache.getGiftList()
            val cacheIndex = cacheIndexs.get(curId.toIntFix(), -1)
            val curGift: GiftItemWrapper? = gifts?.getOrNull(cacheIndex)
            // A cached position is trusted only if that slot still holds the same id. Example: id
            // "12" cached at 3 when slot 3 now holds "15" triggers a rescan that stores the new
            // position, or -1 if the id is gone.
            if (curGift?.id != curId) {
                var curIndex: Int = -1
                if (gifts != null) {
                    curIndex = gifts.indexOfFirst { it.id == curId }
                }
                cacheIndexs.put(curId.toIntFix(), curIndex)
            }
            // Reads back after any put, so it returns either the checked cache entry or the
            // freshly scanned value.
            return cacheIndexs.get(curId.toIntFix())
        }

        fun notifySelect(id: String?) {
            hostGiftId = id
            // The "notifyBg" payload routes each rebind to the payload convert, which only redraws
            // the background.
            notifyItemRangeChanged(0, itemCount, "notifyBg")
        }

        fun setSeriesData(hostId: String?, newData: List<GiftStoreBean>?) {
            hostGiftId = hostId
            setList(newData)
        }

        /**
         * A full bind draws the border and loads the gift image.
         */
        public override fun convert(holder: BaseViewHolder, item: GiftStoreBean) {
            setBackground(holder, item.id)
            GiftProvider.bridge.displayImage(holder.itemView, item.filename, holder.getView<ImageView>(R.id.ivGift), false)
        }

        /**
         * A payload bind skips the image load and only refreshes the selection border.
         */
        override fun convert(holder: BaseViewHolder, item: GiftStoreBean, payloads: List<Any>) {
            setBackground(holder, item.id)
        }

        private fun setBackground(holder: BaseViewHolder, id: String?) {
            // Each bind builds a new dark rounded drawable and adds a 1dp yellow stroke only on
            // the selected item.
            holder.itemView.background = GradientDrawable().apply {
                cornerRadius = 4f.getDp().toFloat()
                setColor(Color.parseColor("#2e2f3a"))
                if (hostGiftId == id) {
                    setStroke(1.getDp(), Color.parseColor("#f8e71c"))
                }
            }
        }
    }
}
