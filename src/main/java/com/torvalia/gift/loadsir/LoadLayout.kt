/*
 * Wraps a target view in a FrameLayout that keeps the target at child index 0 and at most one
 * state view at index 1, switching between them by state class. show records the previous state,
 * takes or creates that class's PageState in tempPool, and detaches the old state view, calling
 * its onDetach. For SuccessState it then reveals the target; for any other state it hides the
 * target, adds the state's view and calls onAttach. initTargetView must run first, because
 * targetView is lateinit, and it also shows the configured default state.
 */
package com.torvalia.gift.loadsir

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import com.torvalia.gift.loadsir.state.GiftEmptyPage

/**
 * Description: 状态管理,需要确实点击事件时监听[IEventListener]
 */
class LoadLayout constructor(
    context: Context,
    private val listener: IEventListener? = null
) : FrameLayout(context) {

    /**
     * 指向原先页面/[initTargetView]指向的目标页
     */
    private lateinit var targetView: View

    /**
     * Set only by show, and null until the first show, so the first request is never skipped as a
     * duplicate.
     */
    var currentState: Class<out PageState>? = null
        private set

    private var lastState: Class<out PageState>? = null

    /**
     * The state whose view is at index 1
     */
    private var attachedState: Class<out PageState>? = null


    /**
     * 临时需要的PageState
     */
    private val tempPool = ArrayMap<Class<out PageState>, PageState>()

    /**
     * 加入到临时缓存池
     * @param state [PageState]扩展的新类
     */
    private fun checkPageState(state: Class<out PageState>) {
        // Each state class is instantiated once and then reused, so later shows of that class get
        // the same instance and its cached view.
        if (!tempPool.containsKey(state)) {
            if (state == GiftEmptyPage::class.java) {
                tempPool[state] = GiftEmptyPage()
            } else {
                // getState returns a fresh instance on each call, but it is reached only when the
                // class is not yet pooled.
                tempPool[state] = LoadSir.config.getState(state)
            }
        }

    }

    /**
     * 尝试隐藏[state],不销毁
     * @param state 目前要展示的页面类
     */
    private fun detachState(state: Class<out PageState>?, useAnim: Boolean) {
        if (childCount > 1) {
            if (useAnim) {
                // The fade-out lasts animDuration minus 100 ms (130 ms with the default 230), and
                // the view is removed only when the fade ends.
                getChildAt(1)?.animate()
                    ?.alpha(0f)
                    ?.setDuration(LoadSir.config.animDuration - 100)
                    ?.setInterpolator(LinearInterpolator())
                    ?.withEndAction {
                        detach(state)
                    }?.start()
            } else {
                detach(state)
            }
        }
    }

    /**
     * 隐藏[c]
     * @param c 目前要展示的页面类
     */
    private fun detach(c: Class<out PageState>?) {
        var detached = c
        if (childCount > 1) {
            //保证只有targetView和stateView保持
            getChildAt(1)?.animate()?.cancel()
            // Index 1 is always the state view because targetView sits at index 0, so the state
            // that owned it comes from attachedState, not from the argument.
            removeViewAt(1)
            detached = attachedState
        }
        tempPool[detached]?.onDetach(parent)
    }

    /**
     * 执行动画
     */
    private fun executeAnim(view: View) {
        // Starts fully transparent so the fade-in is visible even on a reused view.
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(LoadSir.config.animDuration)
            .setInterpolator(LinearInterpolator())
            .start()
    }

    /**
     * 初始化要管理的目标页，首次会直接[show]默认页,右本地化注册的也会一并添加进入临时缓存池
     * @param targetView 业务逻辑展页面,即目标页
     */
    internal fun initTargetView(targetView: View, vararg localState: PageState) {
        // SuccessState is pooled first, and a local state of the same class replaces it.
        tempPool[SuccessState::class.java] = SuccessState()
        //保证先后顺序(按注册顺序)
        for (state in localState) {
            tempPool[state.javaClass] = state
        }
        this.targetView = targetView.apply {
            // Stays hidden until SuccessState is shown, so with no defaultState configured it
            // stays invisible.
            this.visibility = View.INVISIBLE
            addView(
                this,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        //加载默认页
        LoadSir.config.defaultState?.let {
            // Shown without animation, and never skipped, because currentState is still null here.
            show(it, false)
        }
    }

    /**
     * 注册状态，需要在[initTargetView]已经被初始化时才能调用
     */
    fun registerStates(vararg localState: PageState) {
        //保证先后顺序(按注册顺序)
        for (state in localState) {
            tempPool[state.javaClass] = state
        }
    }

    /**
     * 展示[T]，[block]变量是尝试处理Loading/Error/Empty视图
     */
    inline fun <reified T : PageState> show(useAnim: Boolean = true, block: IUpdateUIListener<T>? = null) {
        // The reified form passes T's class to the @PublishedApi internal overload, which public
        // inline code is allowed to call.
        show(T::class.java, useAnim, block)
    }

    /**
     * 默认展示[LoadSir.config.defaultState]
     */
    fun showDefault(useAnim: Boolean = true) =
        LoadSir.config.defaultState?.let {
            show(it, useAnim)
        }

    /**
     * [show]+[registerStates],用于不能被[show]控制的页面
     * @param state 需要展示的页
     */
    fun showOnce(state: PageState) {
        // Replaces any pooled instance of this class; if that class is already current, show
        // returns before the new instance's view is attached.
        tempPool[state.javaClass] = state
        show(state.javaClass, false)
    }

    /**
     * [show]成功页面
     */
    fun showSuccess(useAnim: Boolean = true) {
        show(SuccessState::class.java, useAnim)
    }

    /**
     * @param state 展示的页面类
     */
    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal fun <T : PageState> show(
        state: Class<T>,
        useAnim: Boolean = true,
        block: IUpdateUIListener<T>? = null
    ) {
        lastState = currentState
        //避免相同展位展示多次
        if (lastState == state) return
        currentState = state
        //检查缓存池中是否存在这个类,没有则创建并存入缓存池
        checkPageState(state)
        // Starts fading out the old state view; for SuccessState that view stays on top of the
        // target until the fade ends.
        detachState(lastState, useAnim)
        if (state == SuccessState::class.java) {
            //加载成功将targetView显示出来
            targetView.visibility = View.VISIBLE
            if (useAnim) {
                executeAnim(targetView)
            }
        } else {
            tempPool[state]?.let {
                //隐藏targetView
                targetView.visibility = View.INVISIBLE
                //若不是Success,将stateView添加进布局，并执行生命周期
                val pageView = it.createStateView(context, listener)
                // This detach runs without animation: it cancels the fade just started and removes
                // the old view at once, so the new view is added at index 1.
                detachState(lastState, false)
                attachedState = state
                addView(pageView)
                it.onAttach(parent)

                // block receives the pooled instance after its view is attached, cast to T.
                block?.onUpdate(it as T)
                // Loading states appear at full alpha, with no fade-in.
                if (useAnim && !it.isLoading) {
                    executeAnim(pageView)
                }
            }
        }

    }
}
