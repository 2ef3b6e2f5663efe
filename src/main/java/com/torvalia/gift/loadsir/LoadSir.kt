/*
 * Holds one lazily created StateConfig shared by every LoadLayout, and puts a LoadLayout in the
 * place of either a given view or an Activity's content view. StateConfig maps state classes to
 * factories: registerState installs a factory, and otherwise getState builds one instance by
 * reflection and hands out clones of it.
 */
package com.torvalia.gift.loadsir

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import kotlin.math.max

/**
 * Description: 加载页分发者
 */
object LoadSir {
    private var _config: StateConfig? = null
    /**
     * Creates a default config on first read, so calling init is optional.
     */
    internal val config
        get() = _config ?: StateConfig().also { _config = it }

    fun init(initConfig: StateConfig.() -> Unit) {
        // A second init call changes the existing config instead of replacing it.
        _config?.apply(initConfig) ?: StateConfig().apply(initConfig)
            .also { _config = it }
    }

    /**
     * 注册页面
     *  @param [targetView]目标页面
     *  @param pageState LoadLayout中的占位页
     *  @param listener 若需处理重试事件，需要注册
     *  @return [LoadLayout]
     *  */
    fun register(
        targetView: View,
        vararg pageState: PageState,
        listener: IEventListener? = null
    ): LoadLayout {
        val loadingView = LoadLayout(targetView.context, listener)

        (targetView.parent as ViewGroup?)?.let {
            // indexOf gives -1 when the view is not found, and max clamps that to 0.
            val index = max(it.children.indexOf(targetView), 0)
            it.removeView(targetView)
            // Copies the id so that constraints referring to the target now position the wrapper.
            if (it is ConstraintLayout) {
                loadingView.id = targetView.id
            }
            // The wrapper takes the target's slot and layoutParams; the target was removed first
            // so that initTargetView can add it to the wrapper.
            it.addView(loadingView, index, targetView.layoutParams)
        }
        // If the target has no parent, nothing is swapped and the caller must place the returned
        // layout.
        loadingView.initTargetView(targetView, *pageState)
        return loadingView
    }

    fun register(
        activity: Activity,
        vararg pageState: PageState,
        listener: IEventListener? = null
    ): LoadLayout {
        val loadingView = LoadLayout(activity, listener)

        activity.findViewById<FrameLayout>(android.R.id.content).apply {

            // The first child of android.R.id.content moves into the wrapper, which takes index 0
            // and that child's layout params.
            val contentView = getChildAt(0)
            removeView(contentView)
            addView(loadingView, 0, contentView.layoutParams)
            loadingView.initTargetView(contentView, *pageState)
        }
        return loadingView
    }


    class StateConfig {
        @PublishedApi
        internal val stateConstructors =
            mutableMapOf<Class<out PageState>, (() -> PageState?)?>()
        var defaultState: Class<out PageState>? = null
        /**
         * In milliseconds: the fade-in uses the full value and the fade-out uses 100 less.
         */
        var animDuration: Long = 230

        @Suppress("UNCHECKED_CAST")
        fun <T : PageState> getState(state: Class<T>): T {
            if (!stateConstructors.containsKey(state)) {
                //如果这个类没有空参构造呢?
                val s = state.getDeclaredConstructor().newInstance()
                // The no-argument constructor runs once, and every later call returns a clone of
                // that instance with no view or listener.
                stateConstructors[state] = { s.clone() }
            }
            // A factory that returns null, or a class mapped to null, ends in
            // NullPointerException.
            return stateConstructors[state]?.invoke() as? T?
                ?: throw NullPointerException("没有找到构造器关于这个类:${state.simpleName}")
        }

        /**
         * 按类型注册状态页的构造器
         */
        inline fun <reified T : PageState> registerState(noinline constructor: () -> T?) {
            stateConstructors[T::class.java] = constructor
        }
    }

}
