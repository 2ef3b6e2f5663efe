/*
 * Drives the gift grid of a gift panel, mixing an optional banner row (type 0) with gift cells
 * (type 1) that show store data, bag data or both. The hosting fragment's parent, when it
 * implements OnGiftSelectListener, is told which gift is selected. selectPosition is the state
 * shared by clicks, data loads, tab switches and bag updates. Callers load rows through
 * setDataList, which records whether row 0 is a banner before restoring the cached selection.
 * Partial refreshes send string payloads ("bag", "hall", "evolve" or empty), and the payload-aware
 * convert uses them to redraw only the affected views.
 */
package com.torvalia.gift.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvalia.gift.GiftCache
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.GiftItemWrapper
import com.torvalia.gift.bean.response.GiftBagBean
import com.torvalia.gift.bean.response.GiftStoreBean
import com.torvalia.gift.bean.response.GiftTabBean
import com.torvalia.gift.bean.response.HallGiftBean
import com.torvalia.gift.callback.OnGiftSelectListener
import com.torvalia.gift.databinding.GiftItemAdBinding
import com.torvalia.gift.databinding.GiftItemGiftBinding
import com.torvalia.gift.util.getDp
import com.torvalia.gift.util.toIntFix
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@SuppressLint("NotifyDataSetChanged")
class GiftListAdapter(val fragment: Fragment) : BaseDelegateMultiAdapter<GiftItemWrapper, BaseViewHolder>(null) {

    /**
     * -1 means no selection; only this adapter writes it.
     */
    var selectPosition: Int = -1
        private set
    /**
     * Set by updateBag when the selected bag gift's count reaches zero, and cleared by the next
     * tabSwitchSelect, which removes the empty rows at that point.
     */
    private var needRemoveBag: Boolean = false
    /**
     * True when the first wrapper carries a non-empty adList. Row 0 is then the banner, so default
     * selections start at 1.
     */
    private var hasAd: Boolean = false

    /**
     * Resolved on first use. If the parent fragment does not implement the listener, this is null
     * and every callback is skipped.
     */
    private val selectListener: OnGiftSelectListener? by lazy {
        fragment.parentFragment as? OnGiftSelectListener
    }

    /**
     * One animation instance, loaded on first use, is shared by whichever cell is currently
     * selected.
     */
    private val animation: Animation by lazy(LazyThreadSafetyMode.NONE) {
        AnimationUtils.loadAnimation(context, R.anim.gift_anim_select)
    }

    init {
        // Each wrapper supplies its own span, so banner and gift rows can take different widths in
        // a grid layout.
        setGridSpanSizeLookup { gridLayoutManager, itemType, position -> data[position].span }
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<GiftItemWrapper>() {
            override fun getItemType(data: List<GiftItemWrapper>, position: Int): Int {
                return data[position].type
            }
        })
        // 0: 广告位, 1: 礼物
        getMultiTypeDelegate()?.addItemType(0, R.layout.gift_item_ad)
            ?.addItemType(1, R.layout.gift_item_gift)

        // Clicks go through updateSelectGift, which ignores banner rows and repeated clicks on the
        // selected row.
        setOnItemClickListener { _, view, position ->
            updateSelectGift(position)
        }
    }

    /**
     * Returns without touching selectPosition when there is no listener. With an ad, a cached
     * position of 0 becomes 1. A cached position of 7 with only 5 rows clears the selection to -1
     * and reports null.
     */
    private fun initSelect() {
        val needInitSelect = selectListener?.needInitSelect(fragment) ?: return
        if (needInitSelect) {
            selectPosition = GiftCache.getGiftPosition()
            if (hasAd && selectPosition == 0) {
                selectPosition = 1
            }
            if (selectPosition < data.size) {
                selectListener?.giftSelect(data.getOrNull(selectPosition))
                (recyclerViewOrNull?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectPosition, 10)
            } else {
                selectListener?.giftSelect(null)
                selectPosition = -1
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setBagGiftInfo(holder: GiftItemGiftBinding, data: GiftBagBean) {
        data.item?.let { item ->
            GiftProvider.bridge.displayIcon(fragment, item.filename, holder.ivGift, R.drawable.gift_icon_gift_default)
            holder.tvName.text = item.name
            // INVISIBLE rather than GONE keeps the cell layout stable when the price is empty or
            // "0".
            holder.tvPrice.visibility =
                if (item.price.isEmpty() || item.price == "0") View.INVISIBLE else View.VISIBLE
            holder.tvPrice.text = GiftProvider.bridge.format3Num(item.price)
            holder.tvPrice.typeface = GiftProvider.bridge.getDDINExpBold()
        }
        holder.tvNum.visibility = View.VISIBLE
        holder.tvNum.typeface = GiftProvider.bridge.getDDINExpBold()
        holder.tvNum.text = data.formatNumber
        // An empty value or "-1" hides the days label entirely.
        if (data.validDays.isNotEmpty() && data.validDays != "-1") {
            holder.tvDays.typeface = GiftProvider.bridge.getDDINExpBold()
            holder.tvDays.text = "${data.validDays} Days"
            holder.tvDays.visibility = View.VISIBLE
        } else {
            holder.tvDays.visibility = View.GONE
        }
    }

    /**
     * The click callback's index is cast to Int and looks up action_url in the same list that
     * produced the image URLs, so both must stay in the same order.
     */
    private fun setBanner(binding: GiftItemAdBinding, list: List<GiftTabBean.GiftAdBean>) {
        binding.bannerLayout.setData(list.map { it.img_url }) {
            GiftProvider.bridge.routeUrl(context, list[it as Int].action_url)
        }
    }

    /**
     * When the listener allows hall display and the bean already has a hallGift, that entry is
     * first replaced from GiftCache's halls keyed by the integer id. The lit icon shows only when
     * an occupier exists. Otherwise resource 0 clears the icon.
     */
    private fun setHallTag(binding: GiftItemGiftBinding, storeBean: GiftStoreBean?) {
        if (storeBean == null) {
            return
        }
        if (selectListener?.canShowHall() == true && storeBean.hallGift != null) {
            GiftCache.getHalls()[storeBean.id.toIntFix()]?.let {
                storeBean.hallGift = it
            }
            binding.ivHallTag.setImageResource(
                if (storeBean.hallGift?.occupier != null) R.drawable.gift_icon_hall_lit else R.drawable.gift_icon_hall_unlit
            )
        } else {
            binding.ivHallTag.setImageResource(0)
        }
    }

    /**
     * Compares against the holder's layoutPosition, so both the old and new selected rows must be
     * re-notified whenever selection moves.
     */
    private fun setSelectGiftStatus(binding: GiftItemGiftBinding, position: Int) {
        if (position == selectPosition) {
            binding.ivGift.startAnimation(animation)
            binding.giftRoot.background = ContextCompat.getDrawable(context, R.drawable.gift_shape_selected)
            binding.tvName.setTextColor(Color.parseColor("#ffffff"))
            binding.tvPrice.setTextColor(Color.parseColor("#edbe5f"))
            binding.tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gift_icon_gold_select, 0, 0, 0)
            binding.tvName.isSelected = true
        } else {
            // Cancelling and clearing stops a recycled holder from continuing the selection
            // animation.
            binding.ivGift.animation?.cancel()
            binding.ivGift.clearAnimation()
            binding.giftRoot.background = null
            binding.tvName.setTextColor(Color.parseColor("#999999"))
            binding.tvPrice.setTextColor(Color.parseColor("#999999"))
            binding.tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.gift_icon_gold_unselect, 0, 0, 0)
            binding.tvName.isSelected = false
        }
    }

    private fun setStoreGiftInfo(binding: GiftItemGiftBinding, data: GiftStoreBean) {
        binding.tvName.text = data.showName
        GiftProvider.bridge.displayIcon(fragment, data.showIcon, binding.ivGift, R.drawable.gift_icon_gift_default)
        binding.tvPrice.visibility =
            if (data.showPrice.isEmpty() || data.showPrice == "0") View.INVISIBLE else View.VISIBLE
        binding.tvPrice.text = GiftProvider.bridge.format3Num(data.showPrice)
        binding.tvPrice.typeface = GiftProvider.bridge.getDDINExpBold()
        // Holders are recycled, so old tag views are removed before adding one 12dp-tall ImageView
        // with a 4dp top margin per tag.
        binding.tagLayout.removeAllViews()
        data.giftTag.forEach {
            val iv = ImageView(context)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 12.getDp())
            params.topMargin = 4.getDp()
            iv.layoutParams = params
            GiftProvider.bridge.displayImage(fragment, it, iv)
            binding.tagLayout.addView(iv)
        }
        setHallTag(binding, data)
    }

    /**
     * hasAd must be set before initSelect runs, because initSelect reads it to skip the banner.
     */
    fun setDataList(list: List<GiftItemWrapper>) {
        hasAd = list.firstOrNull()?.adList.isNullOrEmpty().not()
        setList(list)
        initSelect()
    }

    /**
     * Out-of-range positions do nothing. Otherwise the current selection is re-reported and every
     * row is redrawn.
     */
    fun sortAndSelect() {
        if (selectPosition < 0 || selectPosition >= data.size || data.isEmpty()) {
            return
        }
        selectListener?.giftSelect(data[selectPosition])
        notifyDataSetChanged()
    }

    /**
     * Example without an ad: rows A, B, C with C selected (position 2) and C's bag count at zero.
     * The removal leaves 2 rows, so selectPosition becomes 1 and B is reported.
     */
    fun tabSwitchSelect() {
        // 未选中时默认选第一个礼物（有广告位时跳过广告位）
        if (selectPosition == -1) {
            selectPosition = if (hasAd) 1 else 0
        }
        if (selectPosition < data.size) {
            // 移除数量为0的背包礼物
            if (needRemoveBag) {
                needRemoveBag = false
                // Only bag rows whose number parses to 0 are removed; store-only rows stay.
                data.removeAll { it.bag != null && it.bag?.number.toIntFix() == 0 }
                if (selectPosition >= data.size) {
                    selectPosition = (selectPosition - 1).coerceAtLeast(if (hasAd) 1 else 0)
                }
                notifyDataSetChanged()
            } else {
                // An empty payload reaches the else branch of the payload convert, which repaints
                // only the selection styling.
                notifyItemChanged(selectPosition, "")
            }
            selectListener?.giftSelect(data.getOrNull(selectPosition))
        } else {
            selectListener?.giftSelect(null)
            selectPosition = -1
        }
    }

    /**
     * Example: a count of 3 with giveNumber 5 clamps to 0. The new count is written only when the
     * selected row's id matches the gift. A row at zero is not removed here; removal waits for
     * tabSwitchSelect through needRemoveBag.
     */
    fun updateBag(gift: GiftItemWrapper?, giveNumber: Int) {
        if (gift == null || gift.bag == null) {
            return
        }
        val num = (gift.bag?.number.toIntFix() - giveNumber).coerceAtLeast(0)
        data.getOrNull(selectPosition)?.takeIf { it.id == gift.id }
            ?.let {
                if (num == 0) {
                    needRemoveBag = true
                }
                it.bag?.number = num.toString()
                notifyItemChanged(selectPosition, "bag")
            }
    }

    /**
     * The "evolve" payload rebinds the store fields of the selected row.
     */
    fun updateEvolve() {
        notifyItemChanged(selectPosition, "evolve")
    }

    /**
     * Ignored unless isUidChange is set. If the selected row's store id matches giftId, that row
     * is updated. Otherwise rows are searched by wrapper id compared with giftId as a string, and
     * nothing happens when no row matches.
     */
    fun updateHallTagIcon(bean: HallGiftBean) {
        if (!bean.isUidChange) {
            return
        }
        val store = data.getOrNull(selectPosition)?.store
        if (store?.id != bean.giftId.toString()) {
            // 不是当前选中的礼物时，按礼物id查找对应item并刷新
            val index = data.indexOfFirst { wrapper -> wrapper.id == bean.giftId.toString() }
            if (index > -1) {
                data[index].store?.hallGift = bean
                notifyItemChanged(index, "hall")
            }
            return
        }
        store?.hallGift = bean
        notifyItemChanged(selectPosition, "hall")
    }

    /**
     * Returns for a missing index, a banner row or the row already selected. The old row is
     * repainted before the new one, both with an empty payload, so only selection styling changes.
     * Scrolling happens only when scrollTo is true.
     */
    fun updateSelectGift(position: Int, scrollTo: Boolean = false) {
        val giftItem = data.getOrNull(position)
        if (giftItem == null || giftItem.type == 0 || selectPosition == position) {
            return
        }
        notifyItemChanged(selectPosition, "")
        selectPosition = position
        notifyItemChanged(position, "")
        selectListener?.giftSelect(giftItem)
        if (!scrollTo) {
            return
        }
        (recyclerViewOrNull?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(selectPosition, 10)
    }

    /**
     * Swaps the store bean of the selected row and rebinds it without a payload, so the full
     * convert runs.
     */
    fun updateShowGiftBySeries(bean: GiftStoreBean) {
        val lastIndex = data.lastIndex
        if (selectPosition < 0 || selectPosition > lastIndex) {
            return
        }
        data[selectPosition].store = bean
        notifyItemChanged(selectPosition)
    }

    /**
     * Store info is bound first, then bag info. When a wrapper has both, bag values overwrite the
     * shared icon, name and price views. Type 0 rows must carry a non-null adList.
     */
    override fun convert(holder: BaseViewHolder, item: GiftItemWrapper) {
        when (holder.itemViewType) {
            1 -> {
                val mBinding = GiftItemGiftBinding.bind(holder.itemView)
                item.store?.let {
                    setStoreGiftInfo(mBinding, it)
                }
                item.bag?.let {
                    setBagGiftInfo(mBinding, it)
                }
                setSelectGiftStatus(mBinding, holder.layoutPosition)
            }

            0 -> {
                setBanner(GiftItemAdBinding.bind(holder.itemView), item.adList!!)
            }
        }
    }

    /**
     * Only gift cells take partial updates, and only the first payload is checked. Any other or
     * empty payload repaints just the selection styling.
     */
    override fun convert(holder: BaseViewHolder, item: GiftItemWrapper, payloads: List<Any>) {
        if (holder.itemViewType != 1) {
            return
        }
        val mBinding = GiftItemGiftBinding.bind(holder.itemView)
        when (payloads.firstOrNull()) {
            "bag" -> {
                mBinding.tvNum.text = item.bag?.formatNumber
            }

            "hall" -> {
                setHallTag(mBinding, item.store)
            }

            "evolve" -> {
                item.store?.let { setStoreGiftInfo(mBinding, it) }
            }

            else -> {
                setSelectGiftStatus(mBinding, holder.layoutPosition)
            }
        }
    }
}
