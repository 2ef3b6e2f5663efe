/*
 * Lists theme-event seasons with two layouts, closed and open, chosen by whether seasonState is 1.
 * The delegate set up in init maps each position to a view type. convert then binds that layout's
 * images, texts and a two-colour participant count, plus a countdown to endDate for open seasons.
 * On attach, the adapter finds a LifecycleOwner through the RecyclerView's context and keeps it
 * weakly for the countdowns. Every holder is made non-recyclable.
 */
package com.renmeza.Rhythm.ui.themeevent.adapter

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
import java.lang.ref.WeakReference

class PRhThemeOpenEventListAdapter() : BaseDelegateMultiAdapter<SeasonListBean, BaseViewHolder>() {
    companion object {
        const val TYPE_CLOSED = 0
        const val TYPE_OPEN = 1
    }

    /**
     * Held weakly so the adapter does not keep the owner reachable; it is null until a lookup on
     * attach succeeds.
     */
    private var lifecycleOwner: WeakReference<LifecycleOwner>? = null

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<SeasonListBean>() {
            // Any seasonState other than 1, for example 0 or 2, maps to the closed layout.
            override fun getItemType(
                data: List<SeasonListBean>,
                position: Int
            ): Int {
                // 动态返回 viewType
                return if (data[position].seasonState != 1) TYPE_CLOSED else TYPE_OPEN

            }
        })
        // Registers one layout for each type that getItemType can return.
        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_OPEN, R.layout.item_theme_open_event)
            addItemType(TYPE_CLOSED, R.layout.item_theme_closed_event)
        }
    }

    /**
     * 通过 recyclerView.context 回溯到 FragmentActivity
     */
    private fun getLifecycleOwner(): LifecycleOwner? {
        // This needs the adapter's attached RecyclerView, which is why it is called from
        // onAttachedToRecyclerView.
        var ctx = recyclerView.context
        // 逐层 unwrap ContextWrapper
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        // If unwrapping ends on a context that is not a wrapper, that context is returned only if
        // it is itself a LifecycleOwner; otherwise the result is null.
        return ctx as? LifecycleOwner
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        getLifecycleOwner()?.let {
            lifecycleOwner = WeakReference(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SeasonListBean) {
        // itemViewType comes from getItemType, so each branch binds the binding class of the
        // layout registered for that type.
        when (holder.itemViewType) {
            TYPE_CLOSED -> {
                val binding = ItemThemeClosedEventBinding.bind(holder.itemView)

                binding.imageView.safeDisplay(item.attrs.img)

                binding.ivRightTopActivityFlag.safeDisplay(item.category.nameKey)

                binding.titleTextView.text = item.mainHeader

                // Description
                binding.descriptionTextView.text = item.desc

                // Participants
                val text = item.applyUsers.toString() + TranslateResource.getStringResources("video_join")
                // For example, applyUsers 12 gives "12" followed by the translated suffix;
                // characters 0 until 2 get #FF4D81 and the rest get #666666.
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4D81")),
                    0,
                    item.applyUsers.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    item.applyUsers.toString().length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.participantsTextView.text = spannableString

                // An end image takes the tag slot; without one, the category name is shown as text
                // instead.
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
            TYPE_OPEN -> {
                val binding = ItemThemeOpenEventBinding.bind(holder.itemView)

                // The drawable is set in the callback, so the image appears only once loading
                // finishes.
                ImageLoader.loadCornersImage(binding.imageView.context, item.attrs.img, 360, 360, "", 6) { drawable ->
                    binding.imageView.setImageDrawable(drawable)
                }
                binding.titleTextView.text = item.mainHeader
                // Description
                binding.descriptionTextView.text = item.desc
                // Participants
                val text = "${item.applyUsers}${TranslateResource.getStringResources("video_join")}"
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF4D81")),
                    0,
                    item.applyUsers.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#666666")),
                    item.applyUsers.toString().length,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.participantsTextView.text = spannableString

                val flagView = binding.ivRightTopActivityFlag

                flagView.safeDisplay(item.category.nameKey)
                // endDate 为秒级时间戳
                val remainingTime = item.endDate - System.currentTimeMillis() / 1000
                binding.timerTextView.apply {
                    typeface = FontsUtil.DDINExpBold
                    // The owner can be null if none was found on attach or it has since been
                    // collected.
                    startCountdown(lifecycleOwner?.get(), remainingTime)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A non-recyclable holder is not pooled for reuse at another position, so each bound view
        // keeps its own image and countdown.
        holder.setIsRecyclable(false)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The flag is set again on attach, so a holder that comes back onto the screen stays
        // non-recyclable.
        holder.setIsRecyclable(false)
    }
}
