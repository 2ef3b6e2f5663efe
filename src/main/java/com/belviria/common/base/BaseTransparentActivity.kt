/*
 * Base for dialog-like activities whose window is widened to full width, optionally pinned to the
 * bottom or top, dimmed by getBackgroundTransparency, and given matching enter and exit
 * animations. onCreate calls initBinding before setContentView, so subclasses must assign binding
 * there, and calls initView only after the window is configured.
 */
package com.belviria.common.base

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.res.AnimationResources

abstract class BaseTransparentActivity<T: ViewBinding> : RootActivity() {

    lateinit var binding:T

    abstract fun initBinding()
    abstract fun initView()
    open fun isBottomShow(): Boolean {
        return false
    }

    open fun isTopShow(): Boolean {
        return false
    }

    open fun shutJumpAnim(): Boolean {
        return true
    }

    open fun touchOutCancel(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        // Bottom takes priority over top, then shutJumpAnim; when none returns true the default
        // transition is kept.
        if (isBottomShow()) {
            overridePendingTransition(AnimationResources.anim_no, AnimationResources.slide_out_to_bottom_fast)
        } else if (isTopShow()) {
            overridePendingTransition(AnimationResources.anim_no, AnimationResources.slide_in_from_top)
        } else if (shutJumpAnim()) {
            overridePendingTransition(
                0,
                0
            )
        }
    }

    open fun  getBackgroundTransparency(): Float {
        // Zero gives no dimming behind the window.
        return 0.0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so initBinding must assign it before its root is read on the next
        // line.
        initBinding()
        setContentView(binding.root)
        // 设置 Activity 的宽度为全屏宽度
        window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (isBottomShow()) {
            //设置Window 显示在底部
            window.setGravity(Gravity.BOTTOM)
        }
        if (isTopShow()) {
            //设置Window 显示在顶部
            window.setGravity(Gravity.TOP)
        }
        // 设置 Windows 背景的透明度
        window.setDimAmount(getBackgroundTransparency())
        val actionBar = actionBar
        actionBar?.hide()
        initView()
        if (isBottomShow()) {
            overridePendingTransition(AnimationResources.slide_in_from_bottom_fast, AnimationResources.anim_no)
        } else if (isTopShow()) {
            overridePendingTransition(AnimationResources.slide_in_from_top, AnimationResources.anim_no)
        } else if (shutJumpAnim()) {
            //实现启动关闭Activity动画无效果
            overridePendingTransition(0, 0)
        }

    }


}
