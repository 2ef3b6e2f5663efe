// Stand-in for EasyFloat (com.lzf.easyfloat, JitPack only, not served): shows a real floating view, added on
// top of the activity's decor view at the given gravity and offset, draggable on request, found again by tag.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator

class EasyFloat {
    companion object {
        private const val DEFAULT_TAG = "default"
        private val floats = HashMap<String, View>()

        @JvmStatic
        fun with(activity: Context) = Builder(activity)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            val view = floats.remove(tag ?: DEFAULT_TAG) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
        }

        @JvmStatic
        @JvmOverloads
        fun hide(tag: String? = null) {
            floats[tag ?: DEFAULT_TAG]?.visibility = View.GONE
        }

        @JvmStatic
        @JvmOverloads
        fun isShow(tag: String? = null): Boolean = floats[tag ?: DEFAULT_TAG]?.visibility == View.VISIBLE
    }

    class Builder(private val activity: Context) {
        private var layoutId = 0
        private var layoutView: View? = null
        private var invokeView: ((View) -> Unit)? = null
        private var showPattern = ShowPattern.CURRENT_ACTIVITY
        private var sidePattern = SidePattern.DEFAULT
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var tag: String? = null
        private var dragEnable = true
        private var immersionStatusBar = false
        private var animator: OnFloatAnimator? = null
        private val filter = HashSet<String>()

        @JvmOverloads
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        @JvmOverloads
        fun setLayout(layoutView: View, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutView = layoutView
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }
        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        @JvmOverloads
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setTag(floatTag: String?) = apply { tag = floatTag }
        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }
        fun setImmersionStatusBar(immersionStatusBar: Boolean) = apply { this.immersionStatusBar = immersionStatusBar }
        fun setAnimator(floatAnimator: OnFloatAnimator?) = apply { animator = floatAnimator }
        fun setFilter(vararg clazz: Class<*>) = apply { clazz.forEach { filter.add(it.name) } }
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { FloatCallbacks.Builder().builder() }

        /** Adds the float to the activity's decor view; nothing is shown without an activity or on a filtered one. */
        fun show() {
            val host = activity as? Activity ?: return
            if (host.javaClass.name in filter) return
            val key = tag ?: DEFAULT_TAG
            if (floats.containsKey(key)) dismiss(key)
            val view = layoutView ?: LayoutInflater.from(host).inflate(layoutId, FrameLayout(host), false)
            val decor = host.window.decorView as ViewGroup
            val lp = FrameLayout.LayoutParams(
                view.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
            view.translationX = offsetX.toFloat()
            view.translationY = offsetY.toFloat()
            if (dragEnable) enableDrag(view, decor)
            decor.addView(view, lp)
            floats[key] = view
            invokeView?.invoke(view)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun enableDrag(view: View, parent: ViewGroup) {
            var lastX = 0f
            var lastY = 0f
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
                    MotionEvent.ACTION_MOVE -> {
                        v.translationX += event.rawX - lastX
                        v.translationY += event.rawY - lastY
                        lastX = event.rawX; lastY = event.rawY
                    }
                    MotionEvent.ACTION_UP -> if (sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        // Snap to the nearer side edge.
                        val centre = v.left + v.translationX + v.width / 2f
                        v.translationX += if (centre < parent.width / 2f) -(v.left + v.translationX)
                        else parent.width - (v.right + v.translationX)
                    }
                }
                false
            }
        }
    }
}
