package com.belviria.common.utils

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import app.res.AnimationResources

/**
 * AnimationUtils extension, use app.res.AnimationResources as animations.
 */
object AnimationUtilsEx {

    /**
     * make slide in animation
     *
     * @param fromLeft if true, use slide_in_left animation else use slide_in_right animation.
     */
    fun makeInAnimation(c: Context, fromLeft: Boolean): Animation {
        val anim: Animation
        if (fromLeft) {
            anim = AnimationUtils.loadAnimation(c, AnimationResources.android_slide_in_left)
        } else {
            anim = AnimationUtils.loadAnimation(c, AnimationResources.android_slide_in_right)
        }
        anim.interpolator = DecelerateInterpolator()
        anim.startTime = AnimationUtils.currentAnimationTimeMillis()
        return anim
    }

    /**
     * make slide in from top animation
     */
    fun makeInTopAnimation(c: Context): Animation {
        val anim = AnimationUtils.loadAnimation(c, AnimationResources.android_slide_in_top)
        anim.interpolator = DecelerateInterpolator()
        anim.startTime = AnimationUtils.currentAnimationTimeMillis()
        return anim
    }

    /**
     * make slide out animation
     *
     * @param toRight if true, use slide_out_right animation else use slide_out_left animation.
     */
    fun makeOutAnimation(c: Context, toRight: Boolean): Animation {
        val anim: Animation
        if (toRight) {
            anim = AnimationUtils.loadAnimation(c, AnimationResources.android_slide_out_right)
        } else {
            anim = AnimationUtils.loadAnimation(c, AnimationResources.android_slide_out_left)
        }
        anim.interpolator = AccelerateInterpolator()
        anim.startTime = AnimationUtils.currentAnimationTimeMillis()
        return anim
    }
}
