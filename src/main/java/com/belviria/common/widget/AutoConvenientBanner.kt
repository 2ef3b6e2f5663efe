/*
 * Ties the banner's auto-scrolling to the lifecycle owner found for the view. Starting registers
 * one observer that restarts turning on resume, stops it on pause, and stops it for good on
 * destroy. stopTurning always removes and clears the observer; the pause handler calls the
 * parent's stop directly so the observer survives a pause/resume cycle, unless the owner is
 * finishing or being removed.
 */
package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.extension.isFinishingOrRemoving
import com.belviria.common.utils.lifecycleOwner
import com.bigkoo.convenientbanner.ConvenientBanner

/**
 * 自动播放，并且根据ConvenientBanner生命周期自动开启关闭
 */
class AutoConvenientBanner<T>(context: Context, attrs: AttributeSet? = null) :
    ConvenientBanner<T>(context, attrs) {
    /**
     * Non-null only while the banner is following a lifecycle.
     */
    var observer: DefaultLifecycleObserver? = null
    override fun startTurning(autoTurningTime: Long): ConvenientBanner<*>? {
        context ?: return null
        val lifecycleOwner = this.lifecycleOwner ?: return null
        // The observer captures autoTurningTime from the call that created it; later calls reuse
        // the same observer.
        if (observer == null) {
            observer = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // Calls back into this method, which adds the same observer again; the
                    // lifecycle registry ignores an observer that is already added.
                    startTurning(autoTurningTime)
                }

                override fun onPause(owner: LifecycleOwner) {
                    //直接super，stopTurning会进行removeObserver
                    super@AutoConvenientBanner.stopTurning()
                    if (lifecycleOwner.isFinishingOrRemoving()) {
                        lifecycleOwner.lifecycle.removeObserver(this)
                        observer = null
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    stopTurning()
                }
            }
        }
        observer?.also {
            lifecycleOwner.lifecycle.addObserver(it)
        } ?: return null
        // If the owner is already going away, the observer is dropped and turning never starts.
        if (lifecycleOwner.isFinishingOrRemoving()) {
            lifecycleOwner.lifecycle.removeObserver(observer!!)
            return null
        }
        return super.startTurning(autoTurningTime)
    }

    /**
     * 不管从onDestroy或者其他地方调用都把observer设置为null
     */
    override fun stopTurning() {
        super.stopTurning()
        // With no observer the elvis returns early, so the reset below is skipped, since it is
        // already null.
        this.lifecycleOwner?.lifecycle?.removeObserver(observer ?: return)
        observer = null
    }
}
