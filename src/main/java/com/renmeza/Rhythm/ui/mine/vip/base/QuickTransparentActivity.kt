/*
 * Hosts a subclass's contentView in a transparent activity, either filling the screen or as a
 * sized panel, based on intent extras written by buildBaseIntent. Callers build the intent with
 * buildBaseIntent and set the target class on it. Subclasses supply contentView and may override
 * rootBackgroundColor. initView reads the extras, picks the mode and records it in isFullScreen,
 * which fullScreen() reports afterwards. In panel mode a tap on the backdrop finishes the
 * activity, while taps on the panel are swallowed.
 */
package com.renmeza.Rhythm.ui.mine.vip.base

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.base.BaseTransparentActivity
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.resToDrawable
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityQuickTransparentBinding

abstract class QuickTransparentActivity : BaseTransparentActivity<ActivityQuickTransparentBinding>() {

    /**
     * Used only in panel mode, where it becomes the root background behind the panel.
     */
    open var rootBackgroundColor : Drawable = R.color.transparent.resToDrawable()
    /**
     * Starts as true, so fullScreen() reports full screen until initView has read the extras.
     */
    private var isFullScreen = true
    fun fullScreen() : Boolean{
        return isFullScreen
    }



    override fun initBinding() {
        binding = ActivityQuickTransparentBinding.inflate(layoutInflater)
    }

    override fun initView(){
        val height = intent.getIntExtra(DIALOG_HEIGHT,0)
        val width = intent.getIntExtra(DIALOG_WIDTH,0)
        // Full screen only when both sizes are zero or negative. For example, width 600 with
        // height 0 gives a panel 600 wide and as tall as the screen minus the status bar.
        isFullScreen = width<=0&&height<=0
        if(isFullScreen){
            // The root background is left as the layout's own here.
            binding.root.addView(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            return
        }


        binding.dialogViewParent.visibility = View.VISIBLE
        binding.root.background = rootBackgroundColor
        val marginRight = intent.getIntExtra(DIALOG_MARGIN_RIGHT,0)
        val marginBottom = intent.getIntExtra(DIALOG_MARGIN_BOTTOM,0)

        binding.dialogViewParent.apply {
            val parentParams = layoutParams as ConstraintLayout.LayoutParams
            // Only an exact zero is replaced by a screen size; a negative value is passed straight
            // to the layout params.
            parentParams.height  = if(height == 0) ScreenUtil.screenHeight-ScreenUtil.statusBarHeight else height
            parentParams.width = if(width ==0) ScreenUtil.screenWidth else width
            parentParams.setMargins(0,0,marginRight,marginBottom)
            addView(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // Assigning the params back makes the panel lay out again with the new size and
            // margins.
            layoutParams = parentParams
        }

        binding.root.setOnClickListener { finish() }
        // consume clicks on the dialog area so they don't close the activity
        binding.dialogViewParent.setOnClickListener { }
    }


    /**
     * Read in initView, so it must be ready by the time the base class calls initView.
     */
    abstract val contentView : View

    companion object {
        private const val DIALOG_HEIGHT = "dialog_height"
        private const val DIALOG_WIDTH = "dialog_width"
        private const val DIALOG_MARGIN_RIGHT = "dialog_margin_right"
        private const val DIALOG_MARGIN_BOTTOM = "dialog_margin_bottom"

        /**
         * With every argument left at its default of zero, the activity opens in full-screen mode.
         */
        fun buildBaseIntent(dialogHeight: Int = 0, dialogWidth: Int = 0,
                            dialogMarginRight: Int = 0,dialogMarginBottom: Int = 0) : Intent {
            return Intent().apply {
                putExtra(DIALOG_HEIGHT, dialogHeight)
                putExtra(DIALOG_WIDTH, dialogWidth)
                putExtra(DIALOG_MARGIN_RIGHT, dialogMarginRight)
                putExtra(DIALOG_MARGIN_BOTTOM, dialogMarginBottom)
            }
        }
    }

}
