/*
 * A picker overlay that offers two publish options, a post and a little video. On construction it
 * inflates its layout into itself and makes a spacer as tall as the status bar plus 52dp. It also
 * sets translated titles and wires up its clicks. Each option starts PRhAddDynamicActivity, with
 * type "video" for the video option, and then closes the overlay. viewVisibleToggle switches
 * between VISIBLE and GONE and runs a 200 ms fade for the new state.
 */
package com.renmeza.Rhythm.ui.dynamic.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.renmeza.Rhythm.databinding.LayoutAddDynamicPopWindowBinding
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicActivity
import com.renmeza.Rhythm.ui.login.helper.AnimViewHelper
import com.renmeza.im.base.extension.clickEvent

/***
 * 朋友圈发布-选择popView
 */
class AddDynamicPopWindowView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Because this view is passed as the parent, the layout's children attach directly to this
     * ConstraintLayout.
     */
    private val binding = LayoutAddDynamicPopWindowBinding.inflate(LayoutInflater.from(context), this)

    init{
        initView(context)
    }

    private fun hideView(){
        AnimViewHelper.fadeOut(this,200,true)
    }
    private fun showView(){
        AnimViewHelper.fadeIn(this,200,true)
    }

    fun initView(context: Context) {
        val layoutParams = binding.space.layoutParams
        binding.space.layoutParams =
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.height = ScreenUtil.getStatusBarHeight() + 52.dp
                layoutParams
            } else {
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams(binding.space.layoutParams?.width ?: 0, binding.space.layoutParams?.height ?: 0))
                    .run {
                        height = ScreenUtil.getStatusBarHeight() + 52.dp
                        this
                    }
            }


        binding.tvPublishNewsTitle.text = TranslateResource.getStringResources("publish_news")
        binding.tvLittleVideoTitle.text = TranslateResource.getStringResources("little_video")

        // Clicking the root catches taps that no child consumes. Since the overlay is visible at
        // that moment, the toggle closes it.
        clickEvent {
           viewVisibleToggle()
        }

        binding.videoClickableOverlay.clickEvent{
            context.startActivity(Intent(context, PRhAddDynamicActivity::class.java).apply {
                putExtra("type","video")
            })
            viewVisibleToggle()
        }
        binding.cameraClickableOverlay.clickEvent{
            // Unlike the video option, this launch carries no type extra.
            context.startActivity(Intent(context, PRhAddDynamicActivity::class.java))
            viewVisibleToggle()
        }
    }

    fun viewVisibleToggle(){
        // Visibility changes before the fade starts. For example, VISIBLE becomes GONE and then
        // hideView runs.
        visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
        if(visibility == View.VISIBLE){
            showView()
        }else{
            hideView()
        }
    }
}
