/*
 * Shows a horizontal list of a gift's evolution stages behind a bold text header and lets the user
 * pick an unlocked stage. The chosen index lives in gift.store as evolveSelect, so it is shared
 * through the store rather than kept in this class. notifyChanged rebinds every row from
 * store.evolutions and scrolls to the selection. updateEvolve replaces the data and refreshes only
 * each row's state views. A click repaints the old and new rows and posts "key_evolve" on FlowBus.
 * When a row has shadow and shadowing both 1, its content is hidden and a blurred snapshot of it
 * is shown instead.
 */
package com.torvalia.gift.view.scene

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.response.EvolveBean
import com.torvalia.gift.databinding.GiftItemEvolveBinding
import com.torvalia.gift.util.FlowBus
import com.torvalia.gift.util.getDp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GiftSceneEvolve : IGiftSceneViewHandler() {

    private lateinit var recyclerView: RecyclerView

    private val adapter = EvolveAdapter()

    /**
     * Reads fall back to 0 when the store is null, and writes are silently dropped in that case.
     */
    private var evolveSelect: Int
        get() = gift.store?.evolveSelect ?: 0
        set(value) {
            gift.store?.evolveSelect = value
        }

    override fun initView(view: View) {
        view.visibility = View.VISIBLE
        // The view handed in must itself be a RecyclerView, or this cast throws; initView must run
        // before notifyChanged because recyclerView is lateinit.
        recyclerView = view as RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // A zero change duration makes payload refreshes of backgrounds and state views take
        // effect without a cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0

        adapter.setHeaderView(TextView(recyclerView.context).apply {
            text = GiftProvider.bridge.translate("evolvable_gift")
            gravity = Gravity.CENTER_VERTICAL
            typeface = Typeface.DEFAULT_BOLD
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(Color.parseColor("#ffffff"))
            setPaddingRelative(0, 0, getDp(8), 0)
        }, orientation = LinearLayout.HORIZONTAL)
        // position is used as a data index, since notiftSelect indexes data with it and adds
        // headerLayoutCount back to reach the adapter row.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.notiftSelect(position)
        }
    }

    override fun notifyChanged() {
        // When the store or its evolutions is null the list keeps its old rows; the cast below
        // requires a LinearLayoutManager to be attached already.
        gift.store?.evolutions?.let { adapter.setList(it) }
        (recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(evolveSelect, 1)
    }

    fun updateEvolve(evolves: List<EvolveBean>) {
        // Calls made before the view is initialized are ignored entirely, so the store is not
        // updated either.
        if (!isInitialized()) return
        gift.store?.evolutions = evolves
        adapter.notiftData(evolves)
    }

    inner class EvolveAdapter : BaseQuickAdapter<EvolveBean, BaseViewHolder>(R.layout.gift_item_evolve) {

        fun notiftData(evolves: List<EvolveBean>) {
            data.clear()
            data.addAll(evolves)
            // The "ViewState" payload routes to the three-argument convert, so only setViewState
            // reruns and names, icons and blur bitmaps stay as they were.
            notifyItemRangeChanged(0, this@GiftSceneEvolve.adapter.itemCount, "ViewState")
        }

        fun notiftSelect(position: Int) {
            // Clicks on the current selection or on a row whose unlock is not 1 do nothing; e.g.
            // with selection 0, a click on unlocked data index 2 repaints adapter rows 0 and 2
            // plus the header count.
            if (evolveSelect != position && data[position].unlock == 1) {
                // Repainting before the index changes removes the stroke from the old row; the
                // second call after the change adds it to the new one.
                notifyItemChanged(evolveSelect + headerLayoutCount, "Background")
                evolveSelect = position
                notifyItemChanged(evolveSelect + headerLayoutCount, "Background")
                FlowBus.post(lifecycleOwner, "key_evolve")
            }
        }

        override fun convert(holder: BaseViewHolder, item: EvolveBean) {
            val binding = GiftItemEvolveBinding.bind(holder.itemView)
            setBackground(holder, item.shadow)
            setViewState(holder, item)
            binding.tvName.text = item.name
            // Both images are cleared first so a recycled holder does not show the previous item's
            // picture while the icon loads.
            binding.ivGift.setImageDrawable(null)
            binding.ivBlur.setImageBitmap(null)
            GiftProvider.bridge.loadImage(binding.root, item.icon) {
                binding.ivGift.setImageDrawable(it)
                if (item.shadow == 1 &&
                    item.shadowing == 1
                ) {
                    // The snapshot is taken inside the load callback so that the blurred bitmap
                    // already contains the loaded icon.
                    binding.ivBlur.setImageBitmap(blurView(binding.contentLayout))
                    binding.tvBlurTxt.text = GiftProvider.bridge.translate("evolvable_gift_hidden")
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: EvolveBean, payloads: List<Any>) {
            // Only the first payload is looked at; any other value leaves the row unchanged.
            when (payloads.firstOrNull()) {
                "Background" -> setBackground(holder, item.shadow)
                "ViewState" -> setViewState(holder, item)
            }
        }

        /**
         * The view is measured and laid out at exactly its layoutParams size, so those must be
         * positive pixel sizes rather than MATCH_PARENT or WRAP_CONTENT. The view is then drawn
         * into a bitmap and blurred with the RenderScript intrinsic, whose radius must lie in (0,
         * 25]. Every RenderScript object is created and destroyed on each call.
         */
        private fun blurView(view: View, radius: Float = 15f): Bitmap {
            val width = view.layoutParams.width;
            val height = view.layoutParams.height;
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, width, height)
            val bitmapOriginal =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapOriginal)
            view.draw(canvas)
            // This copy supplies a separate output bitmap of the same size, so input and output
            // allocations differ.
            val bitmapBlur = Bitmap.createBitmap(bitmapOriginal)
            val rs = RenderScript.create(view.context)
            val inputAllocation = Allocation.createFromBitmap(rs, bitmapOriginal)
            val outputAllocation = Allocation.createFromBitmap(rs, bitmapBlur)
            val blur =
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(radius)
            blur.setInput(inputAllocation)
            blur.forEach(outputAllocation)
            outputAllocation.copyTo(bitmapBlur)
            inputAllocation.destroy()
            outputAllocation.destroy()
            blur.destroy()
            rs.destroy()
            return bitmapBlur
        }

        private fun setBackground(holder: BaseViewHolder, shadow: Int) {
            // The header rows are subtracted so the row can be compared with evolveSelect, which
            // is a data index.
            val position = holder.layoutPosition - headerLayoutCount
            val view = holder.itemView
            val drawable = GradientDrawable().apply {
                cornerRadius = getDp(4f)
                if (evolveSelect == position) {
                    setStroke(getDp(1), Color.parseColor("#f8e71c"))
                }
                // Rows with shadow 1 get a two-color left-to-right gradient; all others get a flat
                // fill.
                if (shadow == 1) {
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    colors = intArrayOf(
                        Color.parseColor("#ff4d81"),
                        Color.parseColor("#ffa940")
                    )
                } else {
                    setColor(Color.parseColor("#2e2f3a"))
                }
            }
            view.background = drawable
        }

        private fun setViewState(holder: BaseViewHolder, item: EvolveBean) {
            val binding = GiftItemEvolveBinding.bind(holder.itemView)
            if (item.shadow == 1 && item.shadowing == 1) {
                binding.contentLayout.alpha = 0f
            } else {
                // Clearing the blur text and bitmap keeps a recycled row from showing another
                // item's blurred snapshot.
                binding.contentLayout.alpha = 1f
                binding.tvBlurTxt.text = ""
                binding.ivBlur.setImageBitmap(null)
            }
            if (item.unlock == 1) {
                binding.tvState.text = GiftProvider.bridge.translate("evolvable_gift_unlock")
                binding.ivGift.alpha = 1.0f
                binding.ivState.visibility = View.GONE
            } else {
                // Locked rows show progress, e.g. finish 3 and target 10 give "3/10", with the
                // icon dimmed to 0.6.
                binding.tvState.text = "${item.finish}/${item.target}"
                binding.ivGift.alpha = 0.6f
                if (item.shadow == 1) { // 未解锁，看是否获取到可进化礼物
                    // ivState is hidden for a locked row only when shadow is 1 and shadowing is
                    // not 1.
                    binding.ivState.visibility = if (item.shadowing == 1) View.VISIBLE else View.GONE
                } else {
                    binding.ivState.visibility = View.VISIBLE
                }
            }
        }
    }
}
