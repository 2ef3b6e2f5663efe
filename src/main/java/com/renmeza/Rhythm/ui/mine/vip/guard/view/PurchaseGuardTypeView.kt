/*
 * Selectable type tile: a FrameLayout holding a centered column of a 58dp icon and a 14sp label,
 * with a full-size selection image layered over it. init requires both drawables from the
 * PurchaseTypeView styleable, the icon at the first entry and the selection image at the second.
 * initView then builds the column and the overlay, so textView and backgroundImageView exist only
 * once construction finishes. select changes the overlay visibility and the label color together,
 * and setTypeText fills the label.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belviria.common.extension.getDp
import com.renmeza.Rhythm.Styleables

class PurchaseGuardTypeView : FrameLayout {
    var selectedDrawable: Drawable? = null
    var contentDrawable: Drawable? = null

    private lateinit var backgroundImageView: ImageView

    private lateinit var textView : TextView


    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Each drawable is checked in turn, and the first missing one raises IllegalArgumentException,
     * which stops construction.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
            attrs, Styleables.PurchaseTypeView, defStyle, 0
        )

        if (array.hasValue(0)) {
            contentDrawable = array.getDrawable(
                0
            )
            // With this view as callback, the drawable can ask the view to redraw when it
            // invalidates itself.
            contentDrawable?.callback = this
        }else{
            throw IllegalArgumentException("contentDrawable is null")
        }

        if (array.hasValue(1)) {
            selectedDrawable = array.getDrawable(
                1
            )
            selectedDrawable?.callback = this
        }else{
            throw IllegalArgumentException("selectedDrawable is null")
        }

        array.recycle()

        initView()
    }
    private fun initView(){
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER
        linearLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        val contentImageView = ImageView(linearLayout.context)
        contentImageView.setImageDrawable(contentDrawable)
        // CENTER applies no scaling, so a drawable larger than 58dp is cropped to the box and a
        // smaller one sits centered inside it.
        contentImageView.scaleType = ImageView.ScaleType.CENTER
        contentImageView.layoutParams = LinearLayout.LayoutParams(
            58.getDp(),
            58.getDp()
        )
        linearLayout.addView(contentImageView)

        val textView = TextView(linearLayout.context)
        textView.textSize = 14F
        textView.setTextColor(Color.parseColor("#FAFAFA"))
        textView.gravity = Gravity.CENTER
        val textViewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)
        textViewParams.topMargin = 9.getDp()
        textViewParams.gravity = Gravity.CENTER
        textView.layoutParams = textViewParams
        this.textView = textView
        linearLayout.addView(textView)


        // This image is added after the column with MATCH_PARENT size, so it is drawn over the
        // icon and label and covers the whole tile.
        val backgroundImageView = ImageView(context)
        backgroundImageView.setImageDrawable(selectedDrawable)
        backgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        backgroundImageView.layoutParams = layoutParams
        this.backgroundImageView = backgroundImageView

        addView(linearLayout)
        addView(backgroundImageView)
    }

    /**
     * The overlay starts VISIBLE while the label starts in the unselected color, so calling select
     * once makes the two match; true shows the overlay and tints the label, and false hides the
     * overlay with GONE and restores the label's initial color.
     */
    fun select(select : Boolean){
        if(select){
            backgroundImageView.visibility = VISIBLE
            textView.setTextColor(Color.parseColor("#ACD4FF"))
        }else{
            backgroundImageView.visibility = GONE
            textView.setTextColor(Color.parseColor("#FAFAFA"))
        }
    }


    /**
     * Only the label text changes here; the icon and the selection state keep whatever init and
     * select last set.
     */
    fun setTypeText(str : String){
        textView.text = str
        invalidate()
    }

}
