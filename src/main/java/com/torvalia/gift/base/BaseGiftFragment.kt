/*
 * Base fragment that inflates a view binding and can wrap a view chosen by the subclass in a
 * LoadSir state layout. initView runs from onViewCreated. On each resume while visible,
 * lazyLoadData runs; the back handler, lazyInit, initObserve and initListener run once per view,
 * while lazyResume runs every time. onDestroyView resets isLoadData, so the one-time steps run
 * again for a recreated view.
 */
package com.torvalia.gift.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.torvalia.gift.loadsir.LoadLayout
import com.torvalia.gift.loadsir.LoadSir
import com.torvalia.gift.loadsir.state.GiftEmptyPage
import com.torvalia.gift.util.IViewBinding
import com.torvalia.gift.util.ViewBindingDelegate

abstract class BaseGiftFragment<V : ViewBinding> : Fragment(), IViewBinding<V> by ViewBindingDelegate<V>() {

    private lateinit var loadSir: LoadLayout

    private var isLoadData = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When register returns a view, LoadSir wraps it and the state layout's root replaces the
        // binding root. Otherwise loadSir stays uninitialized, and showDone or showEmpty would
        // throw.
        return createViewBinding(inflater, container, true)?.run {
            val register = register()
            if (register != null) {
                loadSir = LoadSir.register(register) { onStateEvent() }
                return loadSir.rootView ?: this
            }
            this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoadData = false
    }

    open fun register(): View? = null

    open fun onStateEvent() {}

    open fun initObserve() {}

    open fun initListener() {}

    open fun lazyInit() {}

    open fun lazyResume() {}

    /**
     * By default, back press finishes the host activity; subclasses override this to change it.
     */
    open fun onPageBack() {
        requireActivity().finish()
    }

    private fun addBackPressed() {
        // The callback is tied to this fragment's view lifecycle and is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = viewLifecycleOwner,
            onBackPressed = { onPageBack() }
        )
    }

    private fun lazyLoadData() {
        // A hidden fragment skips both the first setup and lazyResume until it is resumed while
        // visible.
        if (!isHidden) {
            if (!isLoadData) {
                addBackPressed()
                lazyInit()
            }
            lazyResume()
            if (!isLoadData) {
                isLoadData = true
                initObserve()
                initListener()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    open fun initView() {}

    //空集合或空数组显示空页面,否则显示成功页面
    fun showDone(any: Any? = null) {
        if (any is Collection<*>) {
            if (any.isEmpty()) {
                loadSir.show<GiftEmptyPage>()
            } else {
                loadSir.showSuccess()
            }
        } else if (any is Array<*>) {
            if (any.isEmpty()) {
                loadSir.show<GiftEmptyPage>()
            } else {
                loadSir.showSuccess()
            }
        } else {
            loadSir.showSuccess()
        }
    }

    fun showEmpty() {
        loadSir.show<GiftEmptyPage>()
    }
}
