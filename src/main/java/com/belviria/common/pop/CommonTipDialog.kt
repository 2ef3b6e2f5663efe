/*
 * Shows a small tip dialog with a title, a message, a positive button and a close icon. Callers
 * fill a Builder with texts and callbacks, build the dialog with the builder's activity, then call
 * show to attach it to that activity. initView copies the builder values into the views, using
 * translated "warm_tips" and "ok" when the title or button text is empty. Both buttons dismiss the
 * dialog first and then run their callback.
 */
package com.belviria.common.pop

import androidx.fragment.app.FragmentActivity
import com.mivotec.common.databinding.DialogCommonTipBinding
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp

class CommonTipDialog(private var activity: FragmentActivity?, private var builder: Builder?) :
    BaseBindingDialogFragment<DialogCommonTipBinding>() {

    /**
     * When the framework re-creates the fragment with this constructor, activity and builder are
     * null, so only default title and button text, an empty message and no callbacks remain.
     */
    constructor() : this(null, null)

    private var actionListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    private fun setActionListener(listener: (() -> Unit)?) {
        actionListener = listener
    }

    private fun setCancelListener(listener: (() -> Unit)?) {
        this.cancelListener = listener
    }

    private fun setTitle(title: String): CommonTipDialog {
        if (title.isEmpty()) {
            binding.tvTitle.text = TranslateResource.getStringResources("warm_tips")
        } else {
            binding.tvTitle.text = title
        }
        return this
    }


    fun show() {
        // Uses the activity given at construction; a dialog made by the no-argument constructor
        // has none.
        this.showContext(this.activity)
    }

    override fun initView() {
        binding.ivClose.setOnClickListener {
            // Dismissal comes before the callback, and the callback runs even when the fragment is
            // no longer added.
            if (isAdded) dismissAllowingStateLoss()
            cancelListener?.invoke()
        }
        binding.tvPositive.setOnClickListener {
            if (isAdded) dismissAllowingStateLoss()
            actionListener?.invoke()
        }
        setTitle(builder?.title ?: "")
        setPositiveButtonText(builder?.positiveButtonText ?: "")
        setMessage(builder?.message ?: "")
        setActionListener(builder?.actionListener)
        setCancelListener(builder?.cancelListener)
    }

    /**
     * Fixes the dialog to 232dp wide whatever the screen size.
     */
    override fun setDialogWidth(): Int {
        return 232.dp
    }


    private fun setMessage(message: String) {
        binding.tvMessage.text = message
    }

    /**
     * Touches binding, so it only works once the view exists; initView also calls it with the
     * builder's text.
     */
    fun setPositiveButtonText(text: String) {
        if (text.isEmpty()) {
            binding.tvPositive.text = TranslateResource.getStringResources("ok")
        } else {
            binding.tvPositive.text = text
        }
    }

    class Builder(private var activity: FragmentActivity) {
        /**
         * Empty strings mean "use the default"; they are turned into translated defaults when the
         * dialog's view is built.
         */
        var title = ""
        var positiveButtonText = ""
        var message = ""
        var actionListener: (() -> Unit)? = null
        var cancelListener: (() -> Unit)? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setPositiveButtonText(positiveButtonText: String): Builder {
            this.positiveButtonText = positiveButtonText
            return this
        }

        fun setActionListener(listener: () -> Unit): Builder {
            this.actionListener = listener
            return this
        }

        fun setCancelListener(listener: () -> Unit): Builder {
            this.cancelListener = listener
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Only creates the dialog; call show() on the result to display it.
         */
        fun build(): CommonTipDialog {
            return CommonTipDialog(activity, this)
        }

    }
}
