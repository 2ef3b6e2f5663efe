/*
 * Base for a placeholder page that builds its view once, from layoutId if it is non-zero or else
 * from createView, and keeps that view across attach and detach cycles. Subclasses override
 * onStateEvent, onAttach and onDetach, and clone gives a copy without view or listener, which
 * LoadSir's config uses to hand out instances.
 */
package com.torvalia.gift.loadsir

import android.content.Context
import android.view.View
import android.view.ViewParent
import com.torvalia.gift.util.clickEvent

/**
 * Description: 页面抽象
 */
abstract class PageState : Cloneable {
    private var _view: View? = null
    val view: View
        get() = _view!!

    protected var listener: IEventListener? = null
        private set
    open val isLoading = false

    internal fun createStateView(
        context: Context, listener: IEventListener? = null
    ): View {
        _view = if (_view == null) {
            if (layoutId() != 0) {
                View.inflate(context, layoutId(), null)
            } else {
                createView(context)?.let {
                    it
                }
                    ?: throw NullPointerException("stateView must not be null")
            }.apply {
                // Clicks are wired only when the view is first created and only if a listener is
                // passed then; the listener is read at click time.
                if (listener != null) {
                    onStateEvent(this)
                }
            }
        } else {
            _view
        }
        this.listener = listener
        // Resets alpha because a fade-out leaves a reused view transparent.
        view.alpha = 1f
        return view
    }

    public override fun clone(): PageState {
        return (super.clone() as PageState).apply {
            // The clone is shallow, so clearing _view stops copies from sharing one View, which
            // can have only one parent.
            _view = null
            listener = null
        }
    }

    /**
     * 绑定监听用来实现，不重写则默认CLICK以及不为Loading的点击实现
     */
    protected open fun onStateEvent(view: View) {
        // Loading pages get no click handler.
        if (!isLoading) {
            view.clickEvent {
                listener?.onStateEvent()
            }
        }
    }

    //使用layoutId初始化，接口优先
    protected open fun layoutId(): Int = 0

    //使用view初始化
    protected open fun createView(context: Context): View? = null

    open fun onAttach(parent: ViewParent?) {}

    open fun onDetach(parent: ViewParent?) {}
}
