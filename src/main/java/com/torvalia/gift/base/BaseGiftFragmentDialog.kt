/*
 * Base dialog fragment that inflates a view binding through a shared delegate, can wrap the view
 * in a load/reload layout, and sets window gravity, size, dim and animation from overridable
 * hooks. onCreateView builds the content. onViewCreated then sets up the window and runs initView,
 * initObserve and initListener in that order. hide and show switch an existing dialog's visibility
 * without removing the fragment. callHide and cancelableBeforeHide hold that state so onStart can
 * hide the dialog again and show can restore cancelability. The inner dialog drops show requests
 * while its host activity is finishing or destroyed.
 */
package com.torvalia.gift.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.torvalia.gift.R
import com.torvalia.gift.loadsir.LoadLayout
import com.torvalia.gift.loadsir.LoadSir
import com.torvalia.gift.util.IViewBinding
import com.torvalia.gift.util.ViewBindingDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseGiftFragmentDialog<V : ViewBinding> : DialogFragment(), IViewBinding<V> {
    private val viewBindingDelegate = ViewBindingDelegate<V>()

    override fun Fragment.createViewBinding(inflater: LayoutInflater, container: ViewGroup?, autoDestroy: Boolean): View? {
        return with(viewBindingDelegate) {
            this@createViewBinding.createViewBinding(inflater, container, autoDestroy)
        }
    }

    override fun Activity.createViewBinding() {
        with(viewBindingDelegate) {
            this@createViewBinding.createViewBinding()
        }
    }

    override val binding: V
        get() = viewBindingDelegate.binding

    override val bindingNullable: V?
        get() = viewBindingDelegate.bindingNullable

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), dialogTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when the delegate produces no view, and then no load layout is registered;
        // autoDestroy is passed as true to the delegate.
        var that = createViewBinding(inflater, container, true) ?: return null
        register()?.also {
            // When register returns a view, LoadSir wraps it and retries call onReload; loadSir is
            // initialized only on this path.
            loadSir = LoadSir.register(it) { onReload() }
            // Falls back to the binding root when the load layout has no root view.
            that = loadSir.rootView ?: that
        }
        return that
    }

    override fun onResume() {
        super.onResume()
        // onStop sets the window animation to 0, and this restores dialogAnim 300 ms after each
        // resume.
        lifecycleScope.launch {
            delay(300L)
            dialog?.window?.setWindowAnimations(dialogAnim())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.also { iWindow ->
            iWindow.setWindowAnimations(dialogAnim())
            // The default of -1 keeps the theme's dim amount. A value of 0 also clears
            // FLAG_DIM_BEHIND so nothing behind the dialog is dimmed.
            if (-1f != dimAmount()) {
                iWindow.setDimAmount(dimAmount())
            }
            if (0f == dimAmount()) {
                iWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }


            val params = iWindow.attributes
            params.gravity = dialogGravity()
            params.height = dialogHeight()
            when {
                // Example: dialogHMargin 40 on a 1080 px wide display gives a width of 1080 - 40 *
                // 2 = 1000 px. A margin of 0 or less uses dialogWidth instead.
                dialogHMargin() <= 0 -> params.width = dialogWidth()
                else -> params.width = Resources.getSystem().displayMetrics.widthPixels - dialogHMargin() * 2
            }
            iWindow.attributes = params
        }
        // Window setup finishes before the subclass hooks, which always run in this order.
        initView()
        initObserve()
        initListener()
    }

    protected open fun dialogGravity(): Int {
        return Gravity.BOTTOM
    }

    protected open fun dialogTheme(): Int {
        return R.style.Theme_Dialog_Gift
    }

    protected open fun dialogAnim(): Int {
        return R.style.GiftAnimBottom
    }

    protected open fun dialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    protected open fun dialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    protected open fun dialogHMargin(): Int {
        return 0
    }

    protected open fun dimAmount(): Float {
        return -1f
    }

    open fun register(): View? = null

    open fun onReload() {}  //加载重试

    protected open fun initObserve() {}

    protected open fun initListener() {}

    abstract fun initView()


    override fun dismiss() {
        // Dismisses only while attached, and allows state loss so dismissing after state is saved
        // does not throw.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog, so a dialog hidden through hide is hidden again when the
        // fragment restarts.
        if (callHide) {
            dialog?.hide()
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.window?.setWindowAnimations(0)
    }

    private lateinit var loadSir: LoadLayout

    private var callHide = false

    private var cancelableBeforeHide = true

    fun hide() {
        // Saves cancelability only on the first hide, so repeated hides do not record the forced
        // false value.
        if (!callHide) cancelableBeforeHide = isCancelable
        isCancelable = false
        callHide = true
        dialog?.hide()
    }

    fun show(any: Any?) {
        if (callHide) isCancelable = cancelableBeforeHide
        callHide = false
        // An existing dialog is only shown again, and the fragment is not re-added.
        if (dialog != null) {
            dialog?.show()
            return
        }
        // DialogFragment is checked before Fragment, so a dialog host gives its parent manager and
        // not its child manager.
        val manager: FragmentManager? = when (any) {
            is DialogFragment -> any.parentFragmentManager
            is Fragment -> any.childFragmentManager
            is FragmentActivity -> any.supportFragmentManager
            is FragmentManager -> any
            else -> null
        }
        if (any is FragmentActivity) {
            if (any.isFinishing || any.isDestroyed) return
        }
        // Adds the fragment only when it is not yet added and the manager is neither destroyed nor
        // state-saved. The class simple name is the tag, and any exception from show is swallowed.
        if (!isAdded && manager != null && !manager.isDestroyed && !manager.isStateSaved) {
            kotlin.runCatching { super.show(manager, this::class.java.simpleName) }
        }
    }


    inner class BaseDialog(context: Context, themeResId: Int) : ComponentDialog(context, themeResId) {

        override fun show() {
            // Dismisses instead of showing when the host activity is finishing or destroyed; a
            // null activity takes the show branch.
            if (activity?.isDestroyed == true || activity?.isFinishing == true) {
                if (this@BaseGiftFragmentDialog.isAdded) dismissAllowingStateLoss()
            } else {
                kotlin.runCatching { super.show() }
            }
        }
    }

}
