/*
 * Runs a caller's block again and again while a page is resumed, and pushes the next run back when
 * the user touches the screen. doRefresh wraps the window's Window.Callback in a dynamic proxy
 * that stamps touch-down times into manualTouchTime. It then starts a coroutine loop that checks
 * lastTime, manualTouchTime and nextDelay to decide whether to run the block or wait longer. The
 * touch hook and the loop share these fields.
 */
package com.belviria.common.utils

import android.app.Activity
import android.view.MotionEvent
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PageTimedRefresh(private val owner: LifecycleOwner) {
    var lastTime = 0L
    var manualTouchTime = 0L
    /**
     * Five minutes in milliseconds (300000), used as the default wait between runs.
     */
    var nextDelay = 5 * 60 * 1000L

    class ProxyWindowCallback(
        private val callback: Any,
        private val eventBlock: () -> Unit
    ) : InvocationHandler {
        /**
         * Every callback method is forwarded to the original callback; a dispatchTouchEvent
         * carrying ACTION_DOWN also fires eventBlock first.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
            if (method?.name == "dispatchTouchEvent") {
                val event = args?.get(0) as? MotionEvent
                event?.let {
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        eventBlock()
                    }
                }
            }
            return method?.invoke(callback, *(args ?: emptyArray()))
        }
    }

    private fun monitorPageEvent(event: () -> Unit) {
        // Owners that are neither an Activity nor a Fragment attached to one get no hook, so
        // touches never delay the refresh.
        val window = (owner as? Activity)?.window
            ?: ((owner as? Fragment)?.activity?.window)
            ?: return
        val agent = window.callback
        val handler = ProxyWindowCallback(agent) {
            if (owner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                event()
            }
        }
        val windowProxy = Proxy.newProxyInstance(
            Window.Callback::class.java.classLoader,
            arrayOf(Window.Callback::class.java),
            handler
        ) as Window.Callback
        window.callback = windowProxy
    }

    /**
     * 页面不操作5分钟，后台执行block，否则，有操作时block在5分钟后才执行
     */
    fun doRefresh(block: () -> Unit) {
        // A Fragment uses its view lifecycle, so the loop stops when its view is destroyed.
        val mOwner = (owner as? Fragment)?.viewLifecycleOwner ?: owner
        monitorPageEvent {
            // Touches before the loop's first pass ends, while lastTime is still 0, are ignored.
            if (lastTime > 0) {
                manualTouchTime = System.currentTimeMillis()
            }
        }
        mOwner.lifecycleScope.launch {
            mOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    // When the page resumes after more than five minutes away, lastTime is stale
                    // and the block runs almost at once; on the first pass lastTime is 0, so it
                    // waits instead.
                    if (System.currentTimeMillis() - lastTime > 5 * 60 * 1000L && lastTime != 0L) {
                        delay(10L)
                        block()
                    } else {
                        delay(nextDelay)
                        if (lastTime >= manualTouchTime) {
                            nextDelay = 5 * 60 * 1000L
                            block()
                        } else {
                            // Example: a touch 120000 ms after lastTime, checked after a 300000 ms
                            // wait, gives nextDelay = 120000, so the next check falls five minutes
                            // after that touch.
                            nextDelay = manualTouchTime + 5 * 60 * 1000L - System.currentTimeMillis()
                        }
                    }
                    lastTime = System.currentTimeMillis()
                }
            }
        }
    }
}
