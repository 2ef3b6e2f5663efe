/*
 * Privilege tile: a vertical LinearLayout on a fixed background resource, with a 40dp icon above a
 * dark label, both centered. The constructors set orientation and gravity before init, so the
 * children added in initView stack top to bottom in the center. init reads a string and the
 * required icon drawable from the PurchaseGuardPrivilegeItemView styleable; afterwards setDrawable
 * and setPrivilegeText replace the icon and the label.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.belviria.common.extension.getDp
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.Styleables

class PurchaseGuardPrivilegeItemView : LinearLayout {
    var selectedDrawable: Drawable? = null
    var contentDrawable: String = ""

    private lateinit var imageView: ImageView

    private lateinit var centerTextView: TextView

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        init(attrs, defStyle)
    }

    /**
     * Throws IllegalArgumentException unless the styleable's second entry resolves, because that
     * drawable is the initial icon; the first entry is stored as a string in contentDrawable.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, Styleables.PurchaseGuardPrivilegeItemView, defStyle, 0
        )

        if (array.hasValue(0)) {
            contentDrawable = array.getString(0
            )?:""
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
        val imageView = ImageView(context)
        imageView.setImageDrawable(selectedDrawable)
        // CENTER_INSIDE only shrinks: a 24dp drawable stays 24dp inside the 40dp box, while an
        // 80dp drawable is scaled down to 40dp.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val imageViewParams = LayoutParams(
            40.getDp(),
            40.getDp()
        )
        imageView.layoutParams = imageViewParams
        this.imageView = imageView


        val textView = TextView(context)
        textView.setTextColor(Color.parseColor("#ff333333"))
        val textViewParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // An 8dp top margin separates the label from the icon above it; no text is set here, so
        // the label stays empty until setPrivilegeText is called.
        textViewParams.topMargin = 8.getDp()
        textView.layoutParams = textViewParams
        this.centerTextView = textView

        setBackgroundResource(R.drawable.guard_privilege_item_background)

        addView(imageView)
        addView(centerTextView)
    }

    /**
     * Replaces the icon that came from the styleable; the callback set on selectedDrawable in init
     * stays on that old drawable.
     */
    fun setDrawable(@DrawableRes resId : Int){
        imageView.setImageResource(resId)
        invalidate()
    }

    fun setPrivilegeText(period : String){
        centerTextView.text = period
        invalidate()
    }
}
