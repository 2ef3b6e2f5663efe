/*
 * Base for dialog fragments that supply their own root view and tune their window through
 * overridable hooks. onCreate applies the theme and cancelability. onCreateDialog makes an inner
 * dialog that won't show over a destroyed or finishing activity. onCreateView takes getRootView
 * and then runs initView, and each onStart reapplies back-key handling, outside-touch cancel,
 * gravity, size, dim and animation. show and the dismiss variants are guarded, so repeated or late
 * calls are ignored rather than throwing.
 */
package com.belviria.common.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.ComponentDialog
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.belviria.common.utils.OtherUtils

import app.res.ThemeResources

abstract class BaseDialogFragment : DialogFragment(){

    open fun getBackgroundTransparency(): Float = 0.4f

    protected open fun setTheme(): Int = ThemeResources.dialog

    protected open fun getAnimationStyle(): Int {
        return ThemeResources.UniversalDialogAnimationStyle
    }

    protected open fun setDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    protected open fun setDialogWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    abstract fun getRootView(): View

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog, which reads theme when building BaseDialog.
        setStyle(STYLE_NO_TITLE, setTheme())
        isCancelable = setCancelable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), theme)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs after getRootView so it can reach views from that root.
        val view = getRootView()
        initView()
        return view
    }

    abstract fun initView()

    protected open fun setCancelable(): Boolean {
        return true
    }

    /**
     * If getRootView returns the same View instance next time, this detach is what lets it join
     * the new dialog without an already-has-a-parent error.
     */
    override fun onDestroyView() {
        // 清空rootView所在的父布局
        view?.let {
            (it.parent as? ViewGroup)?.removeAllViews()
        }
        super.onDestroyView()
    }

    @CallSuper
    override fun dismiss() {
        // Skipped when the fragment is not added, as with a second dismiss or one before show.
        if (isAdded) {
            super.dismiss()
        }
    }

    @CallSuper
    override fun dismissAllowingStateLoss() {
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }

    @CallSuper
    override fun dismissNow() {
        if (isAdded) {
            super.dismissNow()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Consumes only the release of the back key and routes it to onKeyBack, so the
            // dialog's default back cancel does not run; other keys return false and keep their
            // normal handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    onKeyBack()
                    true
                } else {
                    false
                }
            }
            setCanceledOnTouchOutside(touchOutCancel())
        }
        dialog?.window?.run {
            // The attributes are written back so the window applies the new gravity and size.
            val params = attributes
            params.gravity = setGravity()
            params.width = setDialogWidth()
            params.height = setDialogHeight()
            attributes = params
            setDimAmount(getBackgroundTransparency())//阴影程度
            setWindowAnimations(getAnimationStyle())//进场出场动画
        }
    }

    open fun touchOutCancel(): Boolean  = false

    /**
     * 返回键回调，可取消时关闭弹窗
     */
    @CallSuper
    open fun onKeyBack() {
        // Back closes the dialog only while isCancelable is true.
        if (isCancelable && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    open fun isTopShow(): Boolean = false

    open fun isBottomShow(): Boolean = false

    protected open fun setGravity(): Int {
        // Top wins when both isTopShow and isBottomShow are true.
        return when {
            isTopShow() -> Gravity.TOP
            isBottomShow() -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val originDialog = dialog
            if (originDialog != null && originDialog.isShowing) {
                return
            }
            // When state is already saved, the call is silently skipped. Otherwise any earlier
            // entry for this fragment is removed before re-adding, and failures are printed and
            // swallowed.
            if (!manager.isStateSaved) {
                manager.beginTransaction().remove(this)
                    .commitAllowingStateLoss()
                super.show(manager, tag)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun showContext(context: Context?){
        OtherUtils.appCompatActivityValid(context) {
            show(it.supportFragmentManager,this.javaClass.simpleName)
        }
    }

    var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        // The callback fires before the superclass dismiss handling.
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * 设置dialog dismiss回调，内部监听dialog  dismiss，会提前回调到这里的lambda
     */
    fun withDismissCallback(callback: () -> Unit): BaseDialogFragment {
        // Replaces any earlier callback and returns this for chaining.
        dismissCallback = callback
        return this
    }


    //activity已销毁或正在结束时不显示，改为关闭弹窗
    inner class BaseDialog(context: Context, themeResId: Int) : ComponentDialog(context, themeResId){
        override fun show() {
            // A null activity passes both checks, so the dialog still shows; exceptions from
            // super.show are swallowed.
            if (this@BaseDialogFragment.activity?.isDestroyed != true
                && this@BaseDialogFragment.activity?.isFinishing != true
            ) {
                runCatching { super.show() }
            } else {
                if (this@BaseDialogFragment.isAdded) {
                    this@BaseDialogFragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
