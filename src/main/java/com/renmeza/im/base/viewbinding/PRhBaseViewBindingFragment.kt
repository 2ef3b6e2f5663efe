/*
 * Base fragment that inflates its view binding through a shared ViewBindingDelegate. It can wrap
 * one view in a LoadSir load layout for switching between loading, empty and content pages.
 * onCreateView inflates first. If register() then returns a view, that view is wrapped and the top
 * of its hierarchy is returned. The show methods use loadSir, so they need register() to have
 * supplied a view.
 */
package com.renmeza.im.base.viewbinding

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torvalia.gift.loadsir.LoadLayout
import com.torvalia.gift.loadsir.LoadSir
import com.torvalia.gift.util.IViewBinding
import com.torvalia.gift.util.ViewBindingDelegate
import com.renmeza.im.base.PRhBaseNewFragment
import com.renmeza.im.base.state.EmptyPage
import com.renmeza.im.base.state.LoadingPage
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class PRhBaseViewBindingFragment<V:ViewBinding>: PRhBaseNewFragment(0), IViewBinding<V> {

    protected lateinit var loadSir: LoadLayout
        private set

    private fun compatibleSmartRefresh(target: View): View {
        // onStateEvent is handed to LoadSir.register as its callback, so subclasses override it to
        // react.
        loadSir = LoadSir.register(target) {
            onStateEvent()
        }
        // When the wrapped view sits inside a SmartRefreshLayout, make the load layout its refresh content
        (loadSir.parent as? SmartRefreshLayout)?.let { refreshLayout ->
            refreshLayout.removeView(loadSir)
            refreshLayout.setRefreshContent(loadSir)
        }
        // Returns the topmost ancestor of the load layout, not the layout itself, so the whole
        // inflated hierarchy becomes the fragment's view.
        return loadSir.rootView
    }

    open fun onStateEvent() {

    }

    /**
     * Subclasses return a view from the binding to wrap; the default null skips wrapping and
     * leaves loadSir uninitialized.
     */
    open fun register(): View? {
        return null
    }

    private val delegate = ViewBindingDelegate<V>()
    override fun Fragment.createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        autoDestroy: Boolean
    ): View? {
        return delegate.run { createViewBinding(inflater, container, autoDestroy) }
    }

    override fun Activity.createViewBinding() {
        delegate.run { createViewBinding() }
    }

    override val binding: V
        get() = delegate.binding

    override val bindingNullable: V?
        get() = delegate.bindingNullable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation yields null, onCreateView returns null and register() is never called.
        return createViewBinding(inflater, container, true)?.run {
            register()?.run {
                compatibleSmartRefresh(this)
            } ?: this
        }
    }

    fun showDone(list: Any? = null, block: ((EmptyPage) -> Unit)? = null) {
        // Only an empty Collection or Array counts as empty; for example, emptyList() shows
        // EmptyPage while null or a non-empty list shows success.
        val empty = when (list) {
            is Collection<*> -> list.isEmpty()
            is Array<*> -> list.isEmpty()
            else -> false
        }
        if (empty) {
            loadSir.show(EmptyPage::class.java, true, block)
        } else {
            loadSir.showSuccess()
        }
    }

    fun showEmpty() {
        loadSir.show(EmptyPage::class.java, true, null)
    }

    fun showLoading() {
        loadSir.show(LoadingPage::class.java, true, null)
    }
}
