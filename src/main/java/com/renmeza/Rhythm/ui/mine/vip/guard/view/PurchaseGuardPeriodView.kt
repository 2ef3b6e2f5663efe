/*
 * Selectable period tile: a FrameLayout that stacks a centered white label under a full-size image
 * shown only while selected. Each constructor calls init, which reads the label text and the
 * required selection drawable from the PurchasePeriodView styleable and only then builds the
 * children, so the attributes are in place before initView uses them. After construction, callers
 * drive the tile through select and setPeriodText.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.Styleables

class PurchaseGuardPeriodView : FrameLayout {
    var selectedDrawable: Drawable? = null
    var contentText: String = ""

    private lateinit var backgroundImageView: ImageView

    private lateinit var centerTextView: TextView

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
     * Throws IllegalArgumentException when the styleable's second entry resolves to nothing, so
     * the view cannot be created without a selection drawable; a missing first entry just leaves
     * the label empty.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, Styleables.PurchasePeriodView, defStyle, 0
        )

        if (array.hasValue(0)) {
            contentText = array.getString(0
            )?:""
        }

        if (array.hasValue(1)) {
            selectedDrawable = array.getDrawable(
                1
            )
            // With this view as callback, an animated or state-changing drawable can ask this view
            // to redraw.
            selectedDrawable?.callback = this
        }else{
            throw IllegalArgumentException("selectedDrawable is null")
        }

        array.recycle()

        initView()
    }
    private fun initView(){
        val textView = TextView(context)
        textView.text = contentText
        textView.setTextSize(14f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(textView.resources.getColor(R.color.white))
        val textViewParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        textViewParams.gravity = Gravity.CENTER
        textView.layoutParams = textViewParams
        this.centerTextView = textView


        // No layout params are given, so FrameLayout's defaults make the image fill the frame;
        // because it is added after the label, it is drawn above it.
        val imageView = ImageView(context)
        imageView.setImageDrawable(selectedDrawable)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        backgroundImageView = imageView

        addView(centerTextView)
        addView(backgroundImageView)
    }

    /**
     * The image starts VISIBLE after construction, so the tile looks selected until select(false)
     * is called; GONE rather than INVISIBLE also removes it from layout.
     */
    fun select(select : Boolean){
        if(select){
            backgroundImageView.visibility = VISIBLE
        }else{
            backgroundImageView.visibility = GONE
        }
    }
    fun setPeriodText(period : String){
        centerTextView.text = period
        invalidate()
    }
}
