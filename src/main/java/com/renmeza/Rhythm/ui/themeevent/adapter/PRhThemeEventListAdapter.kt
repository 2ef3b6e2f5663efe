/*
 * Binds each post in the list (author, text, counters, like and vote state, and either photos or a
 * video cover) into a row of a BaseQuickAdapter that also supports load-more. convert fills the
 * row on every bind and sets each visibility in both branches, because holders are recycled. Photo
 * posts go through setPhoto, which sizes a GridLayout and places cells through addImage. Click
 * handlers are attached once per holder in bindViewClickListener; they look up the item at tap
 * time and forward it to the callbacks in clickBuilder.
 */
package com.renmeza.Rhythm.ui.themeevent.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.displayWithFragment
import com.belviria.common.utils.resToColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draggable.library.ImagePreviewUtils
import com.mivotec.chat.livewidget.adapter.fragmentReference
import com.model.Photo
import com.model.ThemeVideoListBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemThemeVideoEventBinding
import com.renmeza.Rhythm.ui.dynamic.adapter.PRhImageViewPool

import kotlin.math.roundToInt

/**
 * Row height and photo cell sizes come from gridViewWidth. A tapped photo opens a preview built by
 * previewPic from the grid's children, which addImage creates.
 */
class PRhThemeEventListAdapter :
    BaseQuickAdapter<ThemeVideoListBean, BaseViewHolder>(R.layout.item_theme_video_event),
    LoadMoreModule {

    /**
     * Ratio of the long side to the short side of a single non-square photo: 4/3 of 160dp, so
     * about 213dp.
     */
    private val defaultProportion = 4.0f / 3.0f

    /**
     * Width available to the photo grid, which is the screen width minus 68dp. setPhoto divides it
     * into two or three cells.
     */
    private var gridViewWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(68)).toFloat()

    /**
     * Ratio of the grid width to a scaled 292. addImage multiplies its 2dp margins by this value
     * before converting them.
     */
    private var scale =
        (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(68)).toFloat() / ScreenUtil.dp2pxByScale(292.toFloat())

    /**
     * Returns a constant true and reads no state.
     */
    fun contextIsFragment(): Boolean {
        return true
    }

    /**
     * Holds one optional callback per tappable part of a row. A callback left null makes that tap
     * do nothing.
     */
    class OnClickListenerBuilder {
        var itemClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
        var titleAvatarListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
        var moreIconClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null

        var followClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
        var shareClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
        var giftClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
        var likeClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
        var voteClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null

        var coverImgClickListener: ((view: ImageView?, item: ThemeVideoListBean) -> Unit)? = null
        var commentClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null

        var translateClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null
    }

    /**
     * Read at click time rather than at bind time, so assigning it after rows exist still takes
     * effect.
     */
    var clickBuilder: OnClickListenerBuilder? = null

    /**
     * Runs once per created holder, not on every bind. Each handler therefore resolves its item
     * from adapterPosition when it fires. getOrNull returns null for a position of -1 or one past
     * the end of data, and return@onClick then drops the tap.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.onClick {
            clickBuilder?.itemClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.ej).onClick {
            clickBuilder?.titleAvatarListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        // Shares titleAvatarListener with the view above, so both views report the same event.
        viewHolder.getView<View>(R.id.avq).onClick {
            clickBuilder?.titleAvatarListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.au1).onClick {
            clickBuilder?.moreIconClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.i2).onClick {
            clickBuilder?.followClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.c05).onClick {
            clickBuilder?.shareClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.btq).onClick {
            clickBuilder?.giftClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.bvn).onClick {
            clickBuilder?.likeClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.c36).onClick {
            clickBuilder?.voteClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        // Passes the tapped view cast to ImageView, or null if it is not one. That is why this
        // callback's view parameter is nullable.
        viewHolder.getView<View>(R.id.c78).onClick {
            clickBuilder?.coverImgClickListener?.invoke(
                it as? ImageView?,
                data.getOrNull(viewHolder.adapterPosition) ?: return@onClick
            )
        }
        viewHolder.getView<View>(R.id.c2k).onClick {
            clickBuilder?.translateClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
        viewHolder.getView<View>(R.id.brc).onClick {
            clickBuilder?.commentClickListener?.invoke(it, data.getOrNull(viewHolder.adapterPosition) ?: return@onClick)
        }
    }

    /**
     * Creates one photo cell and adds it to the grid. The first photo of a "recommended" post is
     * wrapped in a FrameLayout together with a "popular" label. Every other photo goes straight
     * into the GridLayout at the given row and column specs.
     */
    private fun addImage(
        position: Int,
        images: MutableList<Photo>,
        rawSpec: GridLayout.Spec,
        columnSpec: GridLayout.Spec,
        width: Int,
        height: Int,
        itemDynamicPhoto: GridLayout,
        item: ThemeVideoListBean
    ) {
        // The drawable and transition name are cleared next, in case the pool returns a view that
        // was used before.
        val imageView = PRhImageViewPool.getImageView(itemDynamicPhoto.context)
        imageView.setImageDrawable(null)
        imageView.setTransitionName(null)

        // Only index 0 can carry the label, so a recommended post with photos gets exactly one
        // label.
        val isChosenPhoto = (position == 0 && item.checkResult == "recommended")
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.isFocusable = true
        imageView.isClickable = true
        // Preview starts at this cell's index. previewPic rebuilds the view list from the grid
        // when tapped, not when bound.
        imageView.setOnClickListener { v: View? ->
            previewPic(images, itemDynamicPhoto, position)
        }
        imageView.setRound(ScreenUtil.dp2px(4f).toFloat())

        val layoutParams: ViewGroup.MarginLayoutParams

        // A wrapped photo lives inside a FrameLayout, so it needs FrameLayout params. A direct
        // grid child needs GridLayout params carrying its specs.
        if (isChosenPhoto) {
            layoutParams = FrameLayout.LayoutParams(width, height)
        } else {
            layoutParams = GridLayout.LayoutParams(rawSpec, columnSpec)
        }
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams
        // Both kinds of cell get the same scaled 2dp margin on every side. setPhoto's height sums
        // reserve 4dp per row for these margins.
        if (isChosenPhoto) {
            val params = layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale)
            )
        } else {
            val params = layoutParams as GridLayout.LayoutParams
            params.rowSpec = rawSpec
            params.columnSpec = columnSpec
            layoutParams.setMargins(
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale)
            )
        }
        // A lone photo loads big_filename and any cell in a multi-photo grid loads
        // medium_filename. A null name is passed as an empty string.
        ImageLoader.displayImage(
            itemDynamicPhoto.context,
            if (images.size == 1) images.get(position).big_filename ?: "" else images.get(
                position
            ).medium_filename ?: "",
            imageView,
            layoutParams.width,
            layoutParams.height
        )
        // The image is added before the label, so the image is child 0 of the frame. previewPic
        // relies on that order when it reads the frame's first child.
        if (isChosenPhoto) {
            val frameLayout = FrameLayout(itemDynamicPhoto.context)
            val flLayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Aligns the frame to the end side of its grid cell.
            flLayoutParams.gravity = Gravity.END
            frameLayout.setLayoutParams(flLayoutParams)
            frameLayout.addView(imageView)

            val textView = TextView(itemDynamicPhoto.context)
            textView.setText(TranslateResource.getStringResources("popular"))
            textView.setBackgroundResource(R.drawable.gradient_theme_event_chosen_text)
            textView.setTextSize(10f)
            textView.setTextColor(Color.WHITE)
            textView.setPadding(6.getDp(), 2.getDp(), 6.getDp(), 2.getDp())
            // These params object is the one already set on the frame. The label shares the same
            // params, including gravity END and these margins.
            flLayoutParams.setMargins(
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale),
                ScreenUtil.dp2pxByScale(2f * scale)
            )
            textView.setLayoutParams(flLayoutParams)

            frameLayout.addView(textView)
            itemDynamicPhoto.addView(frameLayout)
        } else {
            itemDynamicPhoto.addView(imageView)
        }
    }

    /**
     * Opens a multi-image preview starting at position. It pairs the on-screen image views, used
     * as transition sources, with the full-size filename of each photo.
     */
    private fun previewPic(
        images: MutableList<Photo>,
        itemDynamicPhoto: GridLayout,
        position: Int
    ) {
        val photoViews: MutableList<ImageView> = mutableListOf()
        // Grid children are either plain image views or the labelled frame. For a frame, the image
        // is its first child.
        itemDynamicPhoto.children.forEach {
            if (it is ImageView) {
                photoViews.add(it)
            } else if (it is ViewGroup) {
                val value = it.getChildAt(0) as ImageView
                photoViews.add(value)
            }
        }
        // A null filename becomes an empty string, so the URL list stays the same length as
        // images.
        val picView = mutableListOf<String>()
        images.forEach {
            picView.add(it.filename ?: "")
        }

        ImagePreviewUtils.getPreview().previewMulti(
            itemDynamicPhoto.context!!, ArrayList(photoViews),
            ArrayList(picView), position
        )
    }

    /**
     * Rebuilds the photo grid for one post. It picks a layout by photo count, sets the container's
     * height from the cell size, adds each cell, and reassigns the layout params so the new height
     * is applied.
     */
    fun setPhoto(photoTargetView: GridLayout, item: ThemeVideoListBean) {
        // Clears cells left over from an earlier bind of this recycled view, before any new cell
        // is added.
        photoTargetView.removeAllViews()

        val layoutParams = photoTargetView.layoutParams as ConstraintLayout.LayoutParams
        val list = item.photo_list
        when (list.size) {
            // No cells are added and the height is set to 0.
            0 -> {
                layoutParams.height = 0
            }

            // A single photo spans all six rows and columns. Its size depends on how the post's
            // width compares with its height.
            1 -> {
                photoTargetView.rowCount = 6

                val width: Int
                val height: Int
                if (item.width > 0 && item.height > 0) {
                    if (item.width == item.height) {
                        // 1:1
                        width = ScreenUtil.dp2px(180)
                        height = ScreenUtil.dp2px(180)
                    } else if (item.width > item.height) {
                        // 4:3
                        height = ScreenUtil.dp2px(160)
                        // At density 3 the height is 480px, so the width is 480 × 4/3 = 640px.
                        width = (height * 1.0f * defaultProportion).toInt()
                    } else {
                        // 3:4
                        width = ScreenUtil.dp2px(160)
                        // At density 3 the width is 480px, so the height is 640px. The same values
                        // apply when width or height is missing or not positive.
                        height = (width * 1.0f * defaultProportion).toInt()
                    }
                } else {
                    // 3:4
                    width = ScreenUtil.dp2px(160)
                    height = (width * 1.0f * defaultProportion).toInt()
                }
                // The extra 4dp covers the 2dp margin on the top and on the bottom of the photo.
                layoutParams.height = height + ScreenUtil.dp2px(4)
                addImage(
                    0,
                    list,
                    GridLayout.spec(0, 6),
                    GridLayout.spec(0, 6),
                    width,
                    height,
                    photoTargetView,
                    item
                )
            }

            2, 4 -> {
                val rows = list.size / 2
                // Two cells plus 8dp of margins fill the width. With 900px at density 3: (900 - 24)
                // / 2 = 438px, so 2 photos give a height of 450px and 4 photos give 900px.
                val cellSize = (gridViewWidth - ScreenUtil.dp2px(8).toFloat()) / 2.0f
                layoutParams.height = (rows * cellSize + rows * ScreenUtil.dp2px(4)).roundToInt()
                photoTargetView.rowCount = 6
                val height = cellSize.roundToInt()
                // Indices 0 and 1 fill row 0 and indices 2 and 3 fill row 1, one column each.
                list.forEachIndexed { index, it ->
                    if (index < 2) {
                        addImage(
                            index, list, GridLayout.spec(0), GridLayout.spec(index),
                            height, height, photoTargetView, item
                        )
                    } else {
                        addImage(
                            index, list, GridLayout.spec(1), GridLayout.spec(index - 2),
                            height, height, photoTargetView, item
                        )
                    }
                }
            }

            else -> {
                // Three photos, five photos and any count above four use three columns. Rows are
                // rounded up: 5 photos give 5/3 = 1 plus a remainder, so 2 rows.
                val rows = if (list.size % 3 > 0) (list.size / 3 + 1) else (list.size / 3)
                // Three cells plus 12dp of margins fill the width. With 876px at density 3, (876 −
                // 36) / 3 = 280px, so 5 photos give 2 × 280 + 2 × 12 = 584px.
                val cellSize = (gridViewWidth - ScreenUtil.dp2px(12).toFloat()) / 3.0f
                layoutParams.height = (rows * cellSize + rows * ScreenUtil.dp2px(4)).roundToInt()
                photoTargetView.rowCount = 6
                val height = cellSize.roundToInt()
                // Each cell spans two of the six grid columns and rows. For example, index 4 lands
                // at row 2 and column (4 − 3) × 2 = 2.
                list.forEachIndexed { index, it ->
                    if (index < 3) {
                        addImage(
                            index, list, GridLayout.spec(0, 2), GridLayout.spec(index * 2, 2),
                            height,
                            height,
                            photoTargetView,
                            item
                        )
                    } else if (index < 6) {
                        addImage(
                            index,
                            list,
                            GridLayout.spec(2, 2),
                            GridLayout.spec((index - 3) * 2, 2),
                            height,
                            height,
                            photoTargetView,
                            item
                        )
                    } else if (index < 9) {
                        // Covers indices 6 to 8 in rows 4 and 5. No branch handles index 9 or
                        // later, so only the first nine photos are placed.
                        addImage(
                            index,
                            list,
                            GridLayout.spec(4, 2),
                            GridLayout.spec((index - 6) * 2, 2),
                            height,
                            height,
                            photoTargetView,
                            item
                        )
                    }
                }
            }
        }

        // Reassigning the params applies the height changed above.
        photoTargetView.layoutParams = layoutParams
    }

    /**
     * Fills every view of the row from item. Each visibility, text and icon is set in both
     * branches so nothing carries over from the item this holder showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ThemeVideoListBean) {
        var binding = ItemThemeVideoEventBinding.bind(holder.itemView)
        // The avatar loads only when fragmentReference holds a live fragment. Otherwise this view
        // keeps whatever it showed before.
        fragmentReference?.get()?.let {
            binding.avatar.displayWithFragment(item.userinfo.avatar, it)
        }
        binding.nickname.text = item.userinfo.nickname
        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.userinfo.countryNumber)
        binding.genderAgeView.setGenderAge(
            item.userinfo.gender.toString(),
            item.userinfo.age.toString(),
            1
        )
        binding.content.setText(item.content)

        // Counters show the raw integer values, and a custom typeface is applied on every bind.
        binding.tvShareCount.setText(item.shareCount.toString())
        binding.tvGiftCount.setText(item.tipCount.toString())
        binding.tvLikeCount.setText(item.likeCount.toString())
        binding.tvVoteCount.setText(item.votesCount.toString())

        binding.tvShareCount.typeface = FontsUtil.DDINExpRegular
        binding.tvGiftCount.typeface = FontsUtil.DDINExpRegular
        binding.tvLikeCount.typeface = FontsUtil.DDINExpRegular
        binding.tvVoteCount.typeface = FontsUtil.DDINExpRegular

        // A translation that is already present is shown in gray with no icon and no drawable
        // padding.
        if (item.translateStr.isNotEmpty()) {
            val textView = binding.tvTranslate
            textView.setText(item.translateStr)
            textView.visibility = View.VISIBLE
            textView.setText(item.translateStr)
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            textView.setTextColor(R.color.gray_9.resToColor())
            textView.setCompoundDrawablePadding(0)
        } else {
            // Without a translation the row shows a translate prompt with an icon.
            val textView = binding.tvTranslate
            textView.visibility = View.VISIBLE
            textView.text = TranslateResource.getStringResources("translate")

            // The icon goes in the right slot in right-to-left layouts and the left slot
            // otherwise, so it always leads the text.
            if (OtherUtils.isRtl()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_translate,
                    0
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_translate,
                    0,
                    0,
                    0
                )
            }

            textView.setTextColor(Color.parseColor("#A8ACFB"))
            textView.setCompoundDrawablePadding(4.getDp())
        }

        // Whether the post has pictures picks between the photo grid and the video cover. setPhoto
        // itself builds its cells from photo_list.
        val hasImages = item.pictures.isNotEmpty()
        if (hasImages) {
            binding.ivVideoState.visibility = View.GONE
            binding.photo.visibility = View.VISIBLE
            binding.videoPlayerCover.visibility = View.GONE
            setPhoto(binding.photo, item)
        } else {
            binding.ivVideoState.visibility = View.VISIBLE
            binding.photo.visibility = View.GONE
            // A recycled holder may still have the cover hidden from a photo item
            binding.videoPlayerCover.visibility = View.VISIBLE
            fragmentReference?.get()?.let {
                binding.videoPlayerCover.displayWithFragment(item.videoCover, it)
            }
        }

        // The "popular" label on the video cover shows only for recommended posts without
        // pictures. Photo posts carry it on their first photo through addImage.
        if (item.checkResult == "recommended" && !hasImages) {
            binding.ivBg.visibility = View.VISIBLE
            binding.ivVideoChosen.visibility = View.VISIBLE
            binding.ivVideoChosen.text = TranslateResource.getStringResources("popular")
        } else {
            binding.ivBg.visibility = View.GONE
            binding.ivVideoChosen.visibility = View.GONE
        }

        // The follow button is hidden entirely on the user's own posts.
        if (item.userinfo.id == PreferenceManager.getInstance().userId) {
            binding.btnFollow.visibility = View.GONE
        } else {
            if (item.isFav == 0) {
                binding.btnFollow.visibility = View.VISIBLE
                binding.btnFollow.setImageResource(R.drawable.icon_fan_add)
            } else {
                // INVISIBLE keeps the button's space in the layout, so the row does not shift once
                // a user is followed.
                binding.btnFollow.visibility = View.INVISIBLE
            }
        }

        // Only isLike == 1 counts as liked, so any other value shows the unchecked icon.
        if (item.isLike == 1) {
            binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_theme_event_like_checked,
                0,
                0,
                0
            )
        } else {
            binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_theme_event_like_unchecked,
                0,
                0,
                0
            )
        }
        // Only isCVote == 0 counts as not voted, so any other value shows the checked icon.
        if (item.isCVote == 0) {
            binding.tvVoteCount.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_theme_event_vote_unchecked,
                0,
                0,
                0
            )
        } else {
            binding.tvVoteCount.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_theme_event_vote_checked,
                0,
                0,
                0
            )
        }

        // The comment count is shown as its raw integer.
        binding.tvCommentCount.setText(item.comment_count.toString())
    }
}
