/*
 * Binds SeasonListBean rows into two layouts chosen by seasonState: 1 gets the open-event row with
 * a rounded image and a countdown, and any other value gets the closed-event row with an end tag.
 * Clicking a row opens the theme event screen directly when it already has participants, or
 * through the add entry (the month variant when type is 2) when it has none. On attach the adapter
 * walks the RecyclerView's context chain to a LifecycleOwner and keeps it only weakly. convert
 * later hands that owner, possibly null, to startCountdown. Every bind and attach marks the holder
 * non-recyclable.
 */
package com.mivotec.chat.modules.themeevent.adapter

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.safeDisplay
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.SeasonListBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemThemeClosedEventBinding
import com.renmeza.Rhythm.databinding.ItemThemeOpenEventBinding
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventActivity
import java.lang.ref.WeakReference

class PRhThemeOpenEventListAdapter :
    BaseDelegateMultiAdapter<SeasonListBean, BaseViewHolder>() {
    /**
     * Weak so the adapter never keeps the activity alive. It stays null until
     * onAttachedToRecyclerView finds an owner.
     */
    private var lifecycleOwner: WeakReference<LifecycleOwner>? = null
    init {
        // i indexes data directly. The first branch needs applyUsers > 0, and only rows with no
        // participants are split by type.
        setOnItemClickListener { _, _, i ->
            if (data[i].applyUsers > 0) {
                PRhThemeEventActivity.start(context, data[i].id)
            }else{
                if (data[i].type == 2) {
                    PRhThemeEventActivity.startMonthActivityForJumpToAdd(context, data[i].id)
                }else{
                    PRhThemeEventActivity.startForJumpToAdd(context, data[i].id)
                }
            }
        }
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<SeasonListBean>() {

            override fun getItemType(data: List<SeasonListBean>, position: Int): Int {
                // seasonState 1 maps to type 1 (open). 0, 2 or any other value maps to type 0
                // (closed).
                return if (data[position].seasonState != 1) {
                    0
                } else {
                    1
                }
            }
        })
        // These type numbers must match those returned by getItemType and those checked in
        // convert's when.
        multiTypeDelegate?.let { it ->
            it.addItemType(1, R.layout.item_theme_open_event)
           it.addItemType(0, R.layout.item_theme_closed_event)
        }
    }
    /**
     * Unwraps ContextWrapper.baseContext until it reaches a FragmentActivity or a context that is
     * not a wrapper. It returns null when that context is not a LifecycleOwner.
     */
    private fun getLifecycleOwner(): LifecycleOwner? {
        // 从 RecyclerView 的 Context 向上查找 LifecycleOwner (通常是 FragmentActivity)
        var context: Context = this@PRhThemeOpenEventListAdapter.recyclerView.context
        while (context is ContextWrapper && context !is FragmentActivity) {
            context = context.baseContext
        }
        return context as? LifecycleOwner // 尝试转换为 LifecycleOwner
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // super runs first so the adapter's recyclerView is set before getLifecycleOwner reads it.
        super.onAttachedToRecyclerView(recyclerView)
        // When no owner is found, the previous value is kept, which starts as null.
        getLifecycleOwner()?.let {
            lifecycleOwner = WeakReference(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SeasonListBean) {
        when (holder.itemViewType) {
            0 -> {
                val binding = ItemThemeClosedEventBinding.bind(holder.itemView)
                binding.imageView.safeDisplay(item.attrs.img)
                binding.ivRightTopActivityFlag.safeDisplay(item.category.nameKey)
                binding.titleTextView.text = item.mainHeader
                binding.descriptionTextView.text = item.desc
                // The count and the translated "video_join" text are joined without a separator.
                // With applyUsers 12, the span covers characters 0 to 2 in pink and 2 to the end
                // in gray.
                val strSpanner = "${item.applyUsers}${TranslateResource.getStringResources("video_join")}"
                val span = SpannableString(strSpanner)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4D81")),
                    0,
                    "${item.applyUsers}".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    "${item.applyUsers}".length,
                    strSpanner.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.participantsTextView.text = span
                // Only one of image and text is visible: a non-empty endImage shows the image,
                // otherwise the category name shows as text.
                if (item.attrs.endImage.isNotEmpty()) {
                    binding.tagImageView.visibility = View.VISIBLE
                    binding.tagImageView.safeDisplay(item.attrs.endImage)
                    binding.tagTextView.visibility = View.GONE
                } else {
                    binding.tagImageView.visibility = View.GONE
                    binding.tagTextView.visibility = View.VISIBLE
                    binding.tagTextView.text = item.category.name
                }
            }
            1 -> {
                val binding = ItemThemeOpenEventBinding.bind(holder.itemView)
                // The loaded drawable arrives in the callback and is set on the image view.
                ImageLoader.loadCornersImage(binding.imageView.context,
                    item.attrs.img, 360, 360, "", 6) {
                    binding.imageView.setImageDrawable(it)
                }
                binding.titleTextView.text = item.mainHeader
                binding.descriptionTextView.text = item.desc
                val strSpanner = "${item.applyUsers}${TranslateResource.getStringResources("video_join")}"
                val span = SpannableString(strSpanner)
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4D81")),
                    0,
                    "${item.applyUsers}".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    "${item.applyUsers}".length,
                    strSpanner.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.participantsTextView.text = span
                binding.ivRightTopActivityFlag.safeDisplay(item.category.nameKey)
                binding.timerTextView.apply {
                    typeface = FontsUtil.dDINExpBold
                    // endDate is compared in seconds with the current time divided down from
                    // milliseconds. If endDate is 3600 seconds ahead, 3600 is passed, and a past
                    // endDate gives a negative value.
                    val countDownTime = (item.endDate - System.currentTimeMillis() / 1000)
                    // get() is null if no owner was found or the reference has been cleared.
                    startCountdown(lifecycleOwner?.get(), countDownTime.toLong())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.setIsRecyclable(false) // 禁用ViewHolder回收
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Setting the flag again here covers holders that come back to the window without a fresh
        // bind.
        holder.setIsRecyclable(false) // 禁用ViewHolder回收
    }
}
