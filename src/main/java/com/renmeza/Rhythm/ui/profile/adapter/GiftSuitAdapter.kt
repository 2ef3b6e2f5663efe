/*
 * Binds a list of GiftSuit groups into RecyclerView rows, each with a rounded card background, a
 * gradient-tinted title, a collected/total counter and a grid of sub-gift tiles. The tiles are
 * inflated during binding and arranged by a ConstraintLayout Flow helper. Assigning giftLogList
 * rebinds every row. Tile clicks and help-icon clicks go to the lambdas held by the
 * OnClickListenerBuilder passed to registerOnClickListener. Tiles with a quantity above zero get a
 * press effect and are recorded, so removeItemPressEffect can strip all of them later.
 */
package com.renmeza.Rhythm.ui.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.model.GiftSuit
import com.model.SubGiftSuit
import com.noober.background.drawable.DrawableCreator
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemHomeSubGiftSuitBinding

import kotlin.properties.Delegates

class GiftSuitAdapter(context: Context) : RecyclerView.Adapter<GiftSuitAdapter.GiftSuitViewHolder>() {

    /**
     * Every assignment, including the same list or null, calls notifyDataSetChanged, so all rows
     * are rebound with no diffing.
     */
    @set:SuppressLint("NotifyDataSetChanged")
    var giftLogList: List<GiftSuit>? by Delegates.observable(null) { p, old, new ->
        notifyDataSetChanged()
    }

    private var clickBuilder: OnClickListenerBuilder? = null

    /**
     * Each call builds a fresh builder from the DSL block and replaces the previous one. Bound
     * rows read clickBuilder when clicked, so a later registration also applies to rows that are
     * already on screen.
     */
    fun registerOnClickListener(builder: OnClickListenerBuilder.() -> Unit) {
        val builder = OnClickListenerBuilder().apply(builder)
        clickBuilder = builder
    }

    /**
     * A null list and an empty list both give zero rows.
     */
    override fun getItemCount() =
        if (giftLogList.isNullOrEmpty()) 0 else giftLogList!!.size

    //记录添加了press效果的view，以便统一去掉
    private val giftSuitPressViewList = arrayListOf<View>()
    /**
     * Visits every tile recorded by onBindViewHolder across all rows bound so far. The list itself
     * is not emptied, so a later call visits the same views again.
     */
    fun removeItemPressEffect() {
        giftSuitPressViewList.forEach {
            PressEffectUtil.removePressEffect(it)
        }
    }

    /**
     * Fills one tile with its name, its image, a solid 8dp-rounded background and an optional
     * badge. The hex strings itemColor and textColor go through Color.parseColor, which throws
     * IllegalArgumentException if a string cannot be parsed.
     */
    @SuppressLint("SetTextI18n")
    private fun ItemHomeSubGiftSuitBinding.setSubGiftSuitData(
        itemData: SubGiftSuit,
        position: Int,
        itemColor: String,
        textColor: String
    ) {
        this.giftName.text = itemData.name
        ImageLoader.displayImage(
            this.giftView, itemData.filename, this.giftView, 168, 168
        )

        val giftTextColor = Color.parseColor(textColor)
        val bgColor = Color.parseColor(itemColor)
        // A tile with quantity 0 is drawn dimmed: text and background at alpha 153 of 255 (60%),
        // image at alpha 0.4, and no "xN" text.
        if (itemData.number == 0) {
            //item 背景
            val alphaGiftTextColor = ColorUtils.setAlphaComponent(giftTextColor, 153)
            val alphaBgColor = ColorUtils.setAlphaComponent(bgColor, 153)

            this.giftName.setTextColor(alphaGiftTextColor)
            this.giftView.alpha = 0.4f

            // Both gradient stops are the same color, so the result is a flat fill; angle 0 has no
            // visible effect here.
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(8).toFloat())
                .setGradientAngle(0)
                .setGradientColor(alphaBgColor, alphaBgColor)
                .build()
            this.giftViewParentLayout.background = drawable
        } else {
            //item 背景
            this.giftName.setTextColor(giftTextColor)
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(ScreenUtil.dp2px(8).toFloat())
                .setGradientAngle(0)
                .setGradientColor(bgColor, bgColor)
                .build()
            this.giftViewParentLayout.background = drawable
            //数量
            if (OtherUtils.isRtl()) {
                tvNumberRtl.text = "x" + itemData.number
                tvNumberRtl.visibility = View.VISIBLE
                tvNumber.visibility = View.GONE
            } else {
                tvNumber.text = "x" + itemData.number
                tvNumber.visibility = View.VISIBLE
                tvNumberRtl.visibility = View.GONE
            }
        }

        // A non-empty label gets a 135° pink/blue gradient badge with a 1dp white stroke and two
        // rounded corners. The corners and colour order are mirrored between directions. In RTL
        // the label is written into tvNumber and in LTR into tvNumberRtl, the opposite view from
        // the one the quantity branch uses.
        if (itemData.label.isNotEmpty()) {
            if (OtherUtils.isRtl()) {
                val stateListDrawable = DrawableCreator.Builder()
                    .setCornersRadius(
                        ScreenUtil.dp2px(8).toFloat(), 0f,
                        0f, ScreenUtil.dp2px(8).toFloat()
                    )
                    .setGradientAngle(135)
                    .setStrokeColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(ScreenUtil.dp2px(1).toFloat())
                    .setGradientColor(
                        Color.parseColor("#FE55FF"),
                        Color.parseColor("#718FFF")
                    )
                    .build()
                this.tvNumber.setBackgroundDrawable(stateListDrawable)
                this.tvNumber.text = itemData.label
                this.tvNumber.visibility = View.VISIBLE
            } else {
                val stateListDrawable = DrawableCreator.Builder()
                    .setCornersRadius(
                        0f,
                        ScreenUtil.dp2px(8).toFloat(),
                        ScreenUtil.dp2px(8).toFloat(),
                        0f
                    )
                    .setGradientAngle(135)
                    .setStrokeColor(Color.parseColor("#FFFFFF"))
                    .setStrokeWidth(ScreenUtil.dp2px(1).toFloat())
                    .setGradientColor(
                        Color.parseColor("#718FFF"),
                        Color.parseColor("#FE55FF")
                    )
                    .build()
                this.tvNumberRtl.setBackgroundDrawable(stateListDrawable)
                this.tvNumberRtl.text = itemData.label
                this.tvNumberRtl.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("Range")
    override fun onBindViewHolder(holder: GiftSuitViewHolder, position: Int) {
        // A null list or missing item binds nothing and leaves the holder as it is.
        val item = this@GiftSuitAdapter.giftLogList?.get(position) ?: return
        // A suit with no sub-gifts collapses its row to zero height. The holder is also kept out
        // of the recycle pool, so the collapsed state is not handed to another position.
        if (item.list.isEmpty()) {
            holder.constraintLayout.visibility = View.GONE
            holder.constraintLayout.layoutParams.height = 0
            holder.setIsRecyclable(false)
            return
        }

        //背景
        val bgDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = ScreenUtil.dp2px(8).toFloat()
            setColor(Color.parseColor(item.bgColor))
        }
        // The card is inset 4dp on the left and right, 14dp from the top and 0 from the bottom, so
        // its colored area starts 14dp below the row's top edge.
        val layerDrawable = LayerDrawable(arrayOf(bgDrawable)).also {
            it.setLayerInset(0, ScreenUtil.dp2px(4), ScreenUtil.dp2px(14), ScreenUtil.dp2px(4), 0)
        }
        holder.constraintLayout.background = layerDrawable


        //suit名
        holder.giftSuitName.text = item.name
        // The title shader runs vertically from titleColor to #BE7DE8 over one line's height
        // (descent minus ascent). With CLAMP, any text below the first line keeps the end colour.
        val colors = intArrayOf(
            Color.parseColor(item.titleColor),
            Color.parseColor("#BE7DE8")
        )
        val positions = floatArrayOf(0f, 1f)
        val paint: TextPaint = holder.giftSuitName.paint
        val lg = LinearGradient(
            0f, 0f, 0f, paint.descent() - paint.ascent(),
            colors, positions, Shader.TileMode.CLAMP
        )
        paint.setShader(lg)
        holder.giftSuitName.text = item.name
        //Suit数量
        val numberStr = "(${item.collected}/${item.allCount})"
        val colonSymbolIndex = numberStr.indexOf("/")
        val originalColor = Color.parseColor(item.titleColor)
        // 修改透明度为60%
        val newColor = Color.argb(
            102,
            Color.red(originalColor),
            Color.green(originalColor),
            Color.blue(originalColor)
        )
        val spannableString = SpannableString(numberStr)
        spannableString.setSpan(
            ForegroundColorSpan(newColor),
            0,
            numberStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span is added after the translucent one and overlaps it, so its full-opacity color
        // wins for the collected count. If there were no "/", indexOf would return -1 and setSpan
        // would throw.
        spannableString.setSpan(
            ForegroundColorSpan(originalColor),
            1,
            colonSymbolIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.giftSuitNumber.text = spannableString
        holder.giftSuitNumber.typeface = FontsUtil.getDDINExpRegular()

        // The listener reads clickBuilder only when tapped, so an unset builder or helper lambda
        // makes the tap do nothing.
        holder.giftSuitHelpImg.setOnClickListener {
            clickBuilder?.helperIconListener?.invoke(it, item)
        }
        ImageLoader.displayImage(
            holder.giftSuitHelpImg.context,
            item.ruleIcon,
            holder.giftSuitHelpImg,
            ScreenUtil.getScreenWidth(),
            0
        )
        ImageLoader.displayImage(
            holder.itemView.context,
            item.bgImage,
            holder.backgroundImg,
            ScreenUtil.getScreenWidth(),
            0
        )

        //单个gift item
        val viewIds = IntArray(item.list.size)
        // Each tile is inflated against the row's layout without attaching, then given a generated
        // id and added to the row. The Flow can only reference children by id.
        item.list.forEachIndexed { index, giftItem ->
            val binding: ItemHomeSubGiftSuitBinding =
                ItemHomeSubGiftSuitBinding.inflate(
                    LayoutInflater.from(holder.itemView.context),
                    holder.constraintLayout,
                    false
                )

            val giftItemParentLayout = binding.root
            binding.setSubGiftSuitData(
                giftItem,
                index,
                item.itemColor,
                item.textColor
            )
            giftItemParentLayout.setOnClickListener {
                clickBuilder?.giftSuitItemListener?.invoke(
                    giftItemParentLayout,
                    giftItem
                )
            }

            // Only tiles with a positive quantity get the press effect and are remembered for
            // removeItemPressEffect; dimmed zero-quantity tiles get neither.
            if (giftItem.number > 0) {
                //添加底层按压效果
                giftSuitPressViewList.add(giftItemParentLayout)
                PressEffectUtil.addPressEffect(giftItemParentLayout)
            }
            //添加到flow中
            val id = View.generateViewId()
            giftItemParentLayout.id = id
            viewIds[index] = id
            holder.constraintLayout.addView(giftItemParentLayout)
        }
        // The Flow positions exactly the views whose ids are listed here and ignores other
        // children.
        holder.flowLayout.setReferencedIds(viewIds)

        //测量flow，按测量结果设置其高度
        holder.flowLayout.measure(
            View.MeasureSpec.makeMeasureSpec(
                holder.flowLayout.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The Flow is measured at its current width, exact, with no height limit. Its layout
        // height is then pinned to the measured pixels, replacing the WRAP_CONTENT set when the
        // holder was created.
        holder.flowLayout.layoutParams.height = holder.flowLayout.measuredHeight

        //避免重复执行holder内部的子View的addView，避免产生错误
        holder.setIsRecyclable(false)
    }

    /**
     * Holds the two optional click callbacks. Each setter and its public property write the same
     * field, and a callback left null makes the matching click do nothing.
     */
    class OnClickListenerBuilder {
        fun setOnGiftSuitItemClickListener(action: (ViewGroup, SubGiftSuit) -> Unit) {
            this.giftSuitItemListener = action
        }

        var giftSuitItemListener: ((ViewGroup, SubGiftSuit) -> Unit)? = null

        fun setOnClickHelperIconListener(action: (View, GiftSuit) -> Unit) {
            this.helperIconListener = action
        }

        var helperIconListener: ((View, GiftSuit) -> Unit)? = null
    }

    /**
     * Only one view type is used, so viewType is not consulted. The row is inflated without
     * attaching to parent, as RecyclerView requires.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftSuitViewHolder {
        val giftSuitParentLayout = LayoutInflater.from(parent.context).inflate(
            R.layout.cl_home_gift_suit, parent,
            false
        )
        return GiftSuitViewHolder(giftSuitParentLayout)
    }

    //各个Suit的层
    class GiftSuitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.mw)!!
        val backgroundImg = view.findViewById<ImageView>(R.id.aci)!!
        val giftSuitHelpImg = view.findViewById<ImageView>(R.id.afe)!!
        val giftSuitName = view.findViewById<TextView>(R.id.btx)!!
        val giftSuitNumber = view.findViewById<TextView>(R.id.bty)!!
        /**
         * WRAP_CONTENT is only the starting height; each bind overwrites it with the Flow's
         * measured height.
         */
        val flowLayout = view.findViewById<Flow>(R.id.zo)!!.apply {
            this.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
