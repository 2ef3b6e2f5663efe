/*
 * Drop-down picker of city/state tags shown under an anchor view. show slides the panel in, fills
 * a flexbox grid from the given list and stores a callback, and tapping a tag marks it selected
 * and dismisses. dismiss plays a slide-out and closes the window only after the animation time.
 * The dismiss listener then hands the selected entry, or null, to the callback once. The grid
 * toggles between a fixed-height, non-scrolling collapsed view and a taller scrollable one.
 */
package com.renmeza.Rhythm.ui.live.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.extension.dp
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.model.ListEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.PopupCityStateFilterBinding
import com.renmeza.Rhythm.ui.login.helper.AnimDirection
import com.renmeza.Rhythm.ui.login.helper.AnimViewHelper
import com.renmeza.im.base.extension.clickEvent
import kotlin.math.min

class CityStateFilterPopupWindow(val context: Context) : PopupWindow(context) {

    /**
     * Set on each show and cleared in the dismiss listener, so each callback runs at most once.
     */
    private var dismissSelectBlock: ((ListEntity?) -> Unit)? = null

    private val binding: PopupCityStateFilterBinding =
        PopupCityStateFilterBinding.inflate(LayoutInflater.from(context))
    private val adapter = CityStateAdapter()
    /**
     * Milliseconds, shared by both slide animations and the delay before the real dismiss.
     */
    private val animDuration = 280

    /**
     * Starts collapsed; the layout manager reads it to block scrolling while collapsed.
     */
    private var isExpand = false

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()
    }

    /**
     * Flips isExpand, then resizes the grid. Expanded uses wrap_content capped at the smaller of
     * 576dp and 79% of screen height, e.g. 1580px on a 2000px-tall screen when 576dp is larger.
     * Collapsed pins the height to 180dp.
     */
    private fun expandList() {
        isExpand = !isExpand
        if (isExpand) {
            binding.recyclerView.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintMaxHeight =
                    min(576.dp, (ScreenUtil.getScreenHeight() * 0.79).toInt())
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
            binding.tvTitle.text = TranslateResource.getStringResources("all")
            binding.tvExpand.text = TranslateResource.getStringResources("filterpage_countrytags_hide")
            binding.ivExpand.rotation = 0f
        } else {
            // The collapsed grid can't scroll, so it is reset to the top or the first tags would
            // stay hidden.
            binding.recyclerView.scrollToPosition(0)
            binding.recyclerView.apply {
                val params = layoutParams
                params.height = 180.dp
                layoutParams = params
            }
            binding.tvTitle.text = TranslateResource.getStringResources("state_hot")
            binding.tvExpand.text = TranslateResource.getStringResources("filterpage_countrytags_show")
            binding.ivExpand.rotation = 180f
        }
    }

    private fun initView() {
        // Overridden so the collapsed grid shows only what fits its fixed height and ignores
        // scroll gestures.
        binding.recyclerView.layoutManager = object : FlexboxLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return if (isExpand) super.canScrollVertically() else false
            }
        }
        binding.recyclerView.adapter = adapter

        binding.tvTitle.text = TranslateResource.getStringResources("state_hot")
        binding.tvExpand.text = TranslateResource.getStringResources("filterpage_countrytags_show")

        // Both the label and the arrow toggle the list
        binding.tvExpand.clickEvent {
            expandList()
        }
        binding.ivExpand.clickEvent {
            expandList()
        }

        // The selection is stored before dismiss so the dismiss listener reports the tapped entry.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectCity(position)
            dismiss()
        }
    }

    override fun dismiss() {
        // Repeat calls are skipped while the root still has an animation attached, and when the
        // window isn't showing. super.dismiss runs after the slide time and fires the dismiss
        // listener.
        if (isShowing && binding.root.animation == null) {
            AnimViewHelper.slideOut(
                binding.root,
                animDuration,
                true,
                AnimDirection.BOTTOM_TO_TOP
            )
            binding.root.postDelayed({
                super.dismiss()
            }, animDuration.toLong())
        }
    }

    fun show(view: View, list: List<ListEntity>?, block: (ListEntity?) -> Unit) {
        // A second show while visible is ignored, so the first callback stays in place.
        if (isShowing) return
        AnimViewHelper.slideIn(
            binding.root,
            animDuration,
            true,
            AnimDirection.TOP_TO_BOTTOM
        )
        showAsDropDown(view, 0, 0)
        setOnDismissListener {
            dismissSelectBlock?.invoke(adapter.getSelectCity())
            dismissSelectBlock = null
        }
        dismissSelectBlock = block
        // select is not reset here, so the same position stays highlighted when a new list is
        // shown.
        adapter.setList(list)
    }

    inner class CityStateAdapter :
        BaseQuickAdapter<ListEntity, BaseViewHolder>(R.layout.item_city_state) {
        /**
         * Index into data; it is 0 by default, so the first tag starts selected. getSelectCity
         * yields null when the list is empty.
         */
        private var select = 0

        fun selectCity(position: Int) {
            // Both the old and the new rows are rebound so that only one row draws the selected
            // colors.
            if (select == position) return
            notifyItemChanged(select)
            select = position
            notifyItemChanged(select)
        }

        fun getSelectCity() = data.getOrNull(select)

        override fun convert(
            holder: BaseViewHolder, item: ListEntity
        ) {
            val tvName = holder.getView<TextView>(R.id.bl9)
            val ivHot = holder.getView<ImageView>(R.id.ajx)
            tvName.text = item.name
            tvName.setTextColor(
                Color.parseColor(
                    if (select == holder.layoutPosition) "#ffffff" else (item.textColor ?: "").ifEmpty {
                        "#66000000"
                    }
                )
            )
            val drawable = GradientDrawable()
            drawable.cornerRadius = 12.0f.dp
            drawable.setColor(
                Color.parseColor(
                    if (select == holder.layoutPosition) "#ff003e" else (item.bgColor ?: "").ifEmpty { "#0d000000" }
                )
            )
            tvName.background = drawable
            // Only the exact string "1" shows the hot icon; INVISIBLE still keeps its space in the
            // row.
            ivHot.visibility = if (item.isHot == "1") View.VISIBLE else View.INVISIBLE
        }
    }
}
