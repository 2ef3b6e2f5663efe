/*
 * Shows a gift wall as a grid where title rows span a whole line and gift cells share it four to a
 * row, each drawn from a list of GiftLogV2Base items. The adapter picks the view type by runtime
 * class: TitleGiftWallData becomes a title row and any other item is treated as a GiftLogV2 cell.
 * convert then binds each row. A title row gets level-based colors and a help-icon click that goes
 * to the listener stored by registerOnClickListener. A gift cell gets a computed width, a
 * level-based background, a guarded image load and an optional occupier avatar that follows layout
 * direction.
 */
package com.mivotec.chat.modules.homepage

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mivotec.chat.modules.homepage.bean.TitleGiftWallData
import com.belviria.common.extension.getDp
import com.belviria.common.extension.getGone
import com.belviria.common.extension.getVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.GiftLogV2
import com.model.GiftLogV2Base
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ClHomeGiftSubtitleBinding
import com.renmeza.Rhythm.databinding.RecyclerItemNewUserGiftBinding

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget

import com.bumptech.glide.request.transition.Transition

/**
 * @Description 礼物墙页面adapter
 */



class GiftwallAdapter:
    BaseDelegateMultiAdapter<GiftLogV2Base, BaseViewHolder>(), LoadMoreModule {
    /**
     * Set only by registerOnClickListener and read when the help icon is clicked, not when the row
     * is bound, so a listener registered after binding still takes effect.
     */
    private var clickBuilder: OnClickListenerBuilder? = null
    /**
     * The span lookup hardcodes 1, the value of VIEW_TYPE_TITLE, and 4 matches perRowCount in
     * convert, so a title always fills exactly one grid row.
     */
    init {
        // 标题占满一行
        setGridSpanSizeLookup { _, viewType, _ ->
            if (viewType == 1) 4 else 1
        }
        // Chooses the layout by runtime class, so any item that is not a TitleGiftWallData is
        // later cast to GiftLogV2 in convert.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<GiftLogV2Base>() {
            //选择器
            override fun getItemType(data: List<GiftLogV2Base>, position: Int): Int {
                if (data[position] is TitleGiftWallData) {
                    return VIEW_TYPE_TITLE
                } else {
                    return VIEW_TYPE_ITEM
                }
            }
        })
        //布局
        getMultiTypeDelegate()?.apply {
            //头布局
            addItemType(VIEW_TYPE_TITLE, R.layout.cl_home_gift_subtitle)
            //礼物布局
            addItemType(VIEW_TYPE_ITEM, R.layout.recycler_item_new_user_gift)
        }
    }

    /**
     * Positions are shifted by the header count before indexing data, so header, footer and
     * load-more positions fall through to the base adapter instead of going out of bounds.
     */
    override fun getItemViewType(position: Int): Int {
        val dataPosition = position - headerLayoutCount
        if (dataPosition !in data.indices) return super.getItemViewType(position)
        val item = data[dataPosition]
        return if(item !is TitleGiftWallData){
            VIEW_TYPE_ITEM//可以点亮的礼物布局
        }else{
            VIEW_TYPE_TITLE//标题布局
        }
    }

    override fun convert(holder: BaseViewHolder, item: GiftLogV2Base) {
        when (holder.itemViewType) {
            VIEW_TYPE_TITLE -> {//标题
                val titleBinding = ClHomeGiftSubtitleBinding.bind(holder.itemView)
                val titleItem = item as TitleGiftWallData
                // The translated string is filled with the owned and total counts, and the first
                // slash in it splits the coloring. For "3/10", startIndex is 2, so "3/" gets the
                // solid level color and "10" gets the translucent one.
                val siteStr = TranslateResource.getStringResources("gift_wall_lighten", arrayOf(titleItem.ownedCount, titleItem.totalCount))
                val startIndex = siteStr.indexOf("/") + 1
                val endIndex = siteStr.length
                //按等级选择标题颜色
                val pinkColor = when(titleItem.level){
                    1->{"#FF88520B"}
                    2->{"#FF862DC6"}
                    else->{"#FF2D7AC6"}
                }.run { Color.parseColor(this) }
                // An alpha of 102 out of 255 keeps the level color's RGB but makes the text after
                // the slash about 40 percent opaque.
                val pinkColoralph = 102
                val transParentTagetColor = Color.argb(pinkColoralph, Color.red(pinkColor), Color.green(pinkColor), Color.blue(pinkColor))
                SpannableString(siteStr).apply {//修改颜色
                    setSpan(ForegroundColorSpan(transParentTagetColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(pinkColor), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.run {
                    titleBinding.tvGiftSuitName.typeface = FontsUtil.dDINExpRegular//默认设置字体
                    titleBinding.tvGiftSuitName.text = this//赋值
                    // This plain text color applies only to characters that no span covers.
                    titleBinding.tvGiftSuitName.setTextColor(pinkColor)//赋值
                }
                //点击监听
                titleBinding.ivGiftSuitHelp.setOnClickListener {
                     clickBuilder?.run {
                         helperIconListener?.invoke(it,titleItem)
                     }

                }
            }
            VIEW_TYPE_ITEM -> {//礼物墙
                val binding = RecyclerItemNewUserGiftBinding.bind(holder.itemView)
                //背景色
                val giftItem = item as GiftLogV2
                    // Levels 1 and 2 get their own start and end colors, and every other level
                    // falls back to one shared color.
                    val gradientStartColor = when(giftItem.level){
                        1-> "#FFFFE7BC"
                        2->"#FFBBB5FE"
                        else->"#FFE4F4FE"
                    }
                    val gradientEndColor = when(giftItem.level){
                        1->"#FFFFE9E9"
                        2->"#FFFFE5FE"
                        else->"#FFE4F4FE"
                    }
                // When number is zero or negative, both ends use the same color, so the cell gets
                // a flat background whatever its level.
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(if (giftItem.number<=0) "#FFF7F7F7" else gradientStartColor),
                        Color.parseColor(if (giftItem.number<=0) "#FFF7F7F7" else gradientEndColor)//设置渐变的开始色和结束色
                    )
                )

                gradient.shape = GradientDrawable.RECTANGLE
                gradient.cornerRadius =  ScreenUtil.dp2px(8).toFloat()
                //控件宽度属性设置
                val ls = binding.giftViewParentLayout.layoutParams
                //每行显示的礼物数量
                val perRowCount = 4
                //屏幕宽度
                val screenWidth: Int = ScreenUtil.getScreenWidth()
                //外边距
                var marginWidth = 32.getDp()
                //中间间距
                val marginCenter = 24.getDp()
                //最终宽度
                val finallyWidth = (screenWidth.minus(marginWidth).minus(marginCenter)).div(perRowCount)
                // Each cell width is the screen width minus both margins, divided by 4 with
                // integer division. For example, with a 1080 px screen and margins of 84 px and 63
                // px, the width is (1080 - 84 - 63) / 4 = 233.
                ls.width = finallyWidth
                binding.giftViewParentLayout.layoutParams = ls
                binding.giftViewParentLayout.background = gradient
                //礼物图片赋值
                displayGiftImg(binding.giftView, giftItem.filename)
                //名字赋值
                binding.giftName.text = giftItem.name
                //是否显示拥有者头像
                if(OtherUtils.isRtl()){
                    // The avatar is shown only when an occupier exists and its uid is not 0. All
                    // four views are set in every branch because recycled holders keep whatever
                    // visibility they had before.
                    if (giftItem.occupier!=null&&giftItem.occupier?.uid != 0){
                        binding.tvNumberRtl.visibility = getVisible()
                        binding.tvNumberRtlContainer.visibility = getVisible()
                        binding.tvNumber.visibility = getGone()
                        binding.tvNumberContainer.visibility = getGone()
                        giftItem.occupier?.avatar?.let {
                            // In right-to-left layouts the avatar goes into tvNumberRtl, and the
                            // left-to-right pair stays hidden.
                            ImageLoader.displayImage(context,it,binding.tvNumberRtl,168,168)
                        }
                    }else{
                        binding.tvNumberRtl.visibility = getGone()
                        binding.tvNumberRtlContainer.visibility = getGone()
                        binding.tvNumber.visibility = getGone()
                        binding.tvNumberContainer.visibility = getGone()
                    }
                }else{
                    // This mirrors the RTL branch, using tvNumber and hiding the RTL pair.
                    if (giftItem.occupier!=null&&giftItem.occupier?.uid != 0){
                        binding.tvNumber.visibility = getVisible()
                        binding.tvNumberContainer.visibility = getVisible()
                        binding.tvNumberRtlContainer.visibility = View.GONE
                        binding.tvNumberRtl.visibility = View.GONE
                        giftItem.occupier?.avatar?.let {
                            ImageLoader.displayImage(context,it,binding.tvNumber,168,168)
                        }
                    }else{
                        binding.tvNumberRtlContainer.visibility = View.GONE
                        binding.tvNumberRtl.visibility = View.GONE
                        binding.tvNumberContainer.visibility = View.GONE
                        binding.tvNumber.visibility = View.GONE
                    }
                }
            }
        }
    }

    //图片
    private fun displayGiftImg(iv: ImageView, url: Any) {
        // Tags the view with the requested source before loading, so a late result can be checked
        // against the view's current binding.
        iv.setTag(com.norravo.avchat.R.id.image_id, url)
        Glide
            .with(iv.context)
            .load(when(url){
                is String->{
                    // String sources are resolved through getOSSUrl at 168 by 168, and any other
                    // model type is passed to Glide unchanged.
                    ImageLoader.getOSSUrl(url, 168, 168, "")
                }
                else->{url}
            })
            .transition(DrawableTransitionOptions.withCrossFade(200))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .dontAnimate()
            .into(object : CustomViewTarget<ImageView, Drawable>(iv) {
                override fun onResourceCleared(placeholder: Drawable?) {
                    iv.setImageDrawable(placeholder)
                }
                // A failed load leaves whatever drawable the view already shows.
                override fun onLoadFailed(errorDrawable: Drawable?) {}
                // A recycled view may have been re-tagged with another gift's source by the time
                // this load finishes, so the image is applied only if the tag still equals this
                // request's source.
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // 视图被复用后不再显示旧图片
                    if (iv.getTag(com.norravo.avchat.R.id.image_id) == url) {
                        iv.setImageDrawable(resource)
                    }
                }
                }
                )
    }

    /**
     * 由暗变亮
     */
    private fun makeBright(imageView: ImageView){
        imageView.setImageAlpha(255)
    }

    /**
     * 由亮变暗
     */
    private fun makeGrey(imageView: ImageView){
        // A saturation of 0 turns the image grayscale through a color filter, and the image alpha
        // is left unchanged.
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        val filter = ColorMatrixColorFilter(colorMatrix)
        imageView.colorFilter = filter
    }

    private fun setTransparency(imageView: ImageView){
        // An image alpha of 64 out of 255 leaves about a quarter of the opacity.
        imageView.setImageAlpha(64)
    }

    /**
     * 由暗变亮
     */
    private fun makeBright(textView: TextView){
        // Restores the text color from the gray_3 color resource.
        textView.setTextColor(R.color.gray_3.resToColor())
    }

    private fun setTransparency(textView: TextView){
        // This color carries an alpha byte of 0x40, which is 64 out of 255, matching the image
        // version of setTransparency.
        textView.setTextColor(Color.parseColor("#40333333"))
    }


    /**
     * Builds a fresh OnClickListenerBuilder, runs the caller's block on it and stores the result,
     * so each call replaces every listener registered earlier.
     */
    fun registerOnClickListener(builder: OnClickListenerBuilder.() -> Unit) {
        OnClickListenerBuilder()
            .apply(builder)
            .also { clickBuilder = it }
    }

    /**
     * Holds optional callbacks as nullable fields, so a listener left unset is simply not invoked.
     */
    class OnClickListenerBuilder() {
         // 帮助图标的点击事件
        var helperIconListener: ((View, TitleGiftWallData) -> Unit)? = null

        /**
         * Does the same as assigning helperIconListener directly, for callers that prefer a method
         * inside the builder block.
         */
        fun setOnClickHelperIconListener(action:(View,TitleGiftWallData) -> Unit){
            helperIconListener = action
        }
    }

    /**
     * The title type's value 1 is repeated as a literal in the grid span lookup, so changing it
     * here also requires changing it there.
     */
    companion object{
        //礼物墙子标题
        const val VIEW_TYPE_TITLE = 1
        //礼物墙的礼物
        const val VIEW_TYPE_ITEM = 0
    }
}
