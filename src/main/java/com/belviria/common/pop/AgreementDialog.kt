/*
 * Shows a modal agreement dialog with a title, message, sub-message, optional image, optional "do
 * not remind" checkbox and one or two buttons. Instances come only from the nested Builder, whose
 * setters apply each change straight to one eagerly created dialog. A button click records an
 * action code and then calls dismiss(), which passes that code and the checkbox state to the
 * listener. show() raises a companion flag, registers an activity-destroy callback with
 * ActivityList and adds press effects; dismiss() reverses all three.
 */
package com.belviria.common.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat

import com.mivotec.common.databinding.DialogAgreementBinding
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

/**
 * The private constructor forces creation through Builder.
 */
class AgreementDialog private constructor(context: Context) : AppCompatDialog(context, 0) {
    companion object {
        /**
         * Reported when the dialog closes by any path that did not set a button action, such as a
         * content tap or the activity callback.
         */
        const val ACTION_DISMISS = -1

        const val ACTION_NEGATIVE_BUTTON_CLICKED = 1

        const val ACTION_POSITIVE_BUTTON_CLICKED = 0
        /**
         * A single flag shared by every instance: it is set true in show() and false in dismiss(),
         * so it reflects whichever of those calls ran last.
         */
        var selectDialogIsShowing: Boolean = false
    }

    private val binding: DialogAgreementBinding = DialogAgreementBinding.inflate(layoutInflater)

    /**
     * The no-op default lets dismiss() invoke the listener without a null check.
     */
    private var listener: (action: Int, isRemindNoMore: Boolean) -> Unit = { _, _ -> }

    /**
     * Holds the pending result for the next report; it is reset to ACTION_DISMISS after each
     * report and again in show().
     */
    private var action: Int = ACTION_DISMISS

    /**
     * Mirrors the flag given to setCancelable so the content-tap handler can test it.
     */
    private var cancelable: Boolean = true

    /**
     * Kept in a property so the same function reference is passed to both register and unregister.
     * A finishing activity only unregisters the callback; otherwise dismiss() runs, which also
     * unregisters it.
     */
    private val activityDestroyCallback: (Activity) -> Unit = { activity ->
        if (activity.isFinishing) {
            unRegisterActivityDestroyCallback()
        } else {
            this.dismiss()
        }
    }

    init {
        setWindowAttributes(this, DialogStyle.STYLE_NORMAL_DIALOG)
        // This runs after setWindowAttributes, so the full width applies even if that call sets
        // its own width.
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window!!.setDimAmount(0.4f)

        setContentView(binding.root)

        // Below 360 dpi the minimum width follows the screen density, otherwise it is fixed
        val densityDpi = context.resources.displayMetrics.densityDpi
        // For example, densityDpi 320 gives dp2px(240), while 480 gives dp2px(280).
        val minWidth = if (densityDpi < 360) {
            ScreenUtil.dp2px(densityDpi - 80)
        } else {
            ScreenUtil.dp2px(280)
        }
        binding.alertLayout.minWidth = minWidth

        // These are default labels; the button text setters overwrite them.
        binding.negativeButton.text = TranslateResource.getStringResources("cancel")
        binding.positiveButton.text = TranslateResource.getStringResources("ok")

        // A tap on the content area closes the dialog only when it is cancelable, and the listener
        // then receives ACTION_DISMISS.
        binding.contentLayout.onClick {
            if (cancelable) {
                dismiss()
            }
        }

        binding.negativeButton.onClick {
            // The action is set before dismiss() because dismiss() reads it when it reports to the
            // listener.
            action = ACTION_NEGATIVE_BUTTON_CLICKED
            dismiss()
        }

        binding.positiveButton.onClick {
            action = ACTION_POSITIVE_BUTTON_CLICKED
            dismiss()
        }
    }

    private fun unRegisterActivityDestroyCallback() {
        ActivityList.unRegisterActivityDestroyCallback(this.activityDestroyCallback)
    }

    /**
     * The flag and callback are cleared even when the dialog is not showing. The listener fires
     * only while the dialog is showing, so a repeated dismiss() does not report twice. Because the
     * action is reset after the report, a later dismissal reports ACTION_DISMISS.
     */
    override fun dismiss() {
        selectDialogIsShowing = false
        unRegisterActivityDestroyCallback()
        if (isShowing) {
            super.dismiss()
            // The checkbox state is read at dismiss time, so it includes any change the user made.
            listener.invoke(action, binding.noPrompt.isChecked)
            action = ACTION_DISMISS
            PressEffectUtil.removePressEffect(binding.positiveButton, binding.negativeButton)
        }
    }

    /**
     * Stores the flag as well, because the content-tap handler uses it alongside the framework's
     * own cancel handling.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    fun setDoNotRemindAgainText(text: CharSequence) {
        binding.noPrompt.text = text
    }

    /**
     * A resId of 0 hides the image view.
     */
    fun setImageURI(resId: Int) {
        binding.alertImg.setImageResource(resId)
        binding.alertImg.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }

    /**
     * The image is requested at 68 by 84 dp. An empty uri still goes to the loader, but the view
     * is hidden.
     */
    fun setImageURI(uri: String) {
        ImageLoader.displayImage(
            context, uri, binding.alertImg, ScreenUtil.dp2px(68), ScreenUtil.dp2px(84), false
        )
        binding.alertImg.visibility = if (uri.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setListener(listener: (action: Int, isRemindCheckboxChecked: Boolean) -> Unit) {
        this.listener = listener
    }

    fun setMessage(message: CharSequence) {
        binding.alertMessage.text = message
        binding.alertMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(@StringRes messageId: Int) {
        setMessage(context.getString(messageId))
    }

    fun setMessageGravity(gravity: Int) {
        binding.alertMessage.gravity = gravity
    }

    fun setNegativeButtonText(text: CharSequence) {
        binding.negativeButton.text = text
    }

    fun setNegativeButtonText(@StringRes textId: Int) {
        setNegativeButtonText(context.getString(textId))
    }

    /**
     * Text size is given in sp.
     */
    fun setNegativeButtonTextSize(textSize: Float) {
        binding.negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Switches to single-button mode by hiding the negative button and the lineV divider; no other
     * setter shows them again.
     */
    fun setOneButtonText(text: CharSequence) {
        binding.positiveButton.text = text
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeButton.visibility = View.GONE
        binding.lineV.visibility = View.GONE
    }

    fun setPositiveButtonText(text: CharSequence) {
        binding.positiveButton.text = text
    }

    fun setPositiveButtonText(@StringRes textId: Int) {
        setPositiveButtonText(context.getString(textId))
    }

    /**
     * The argument is a color resource id, which is resolved through ResourcesCompat, not a color
     * value.
     */
    fun setPositiveButtonTextColor(color: Int) {
        binding.positiveButton.setTextColor(
            ResourcesCompat.getColor(context.resources, color, null)
        )
    }

    fun setPositiveButtonTextSize(textSize: Float) {
        binding.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun setSubMessage(message: CharSequence) {
        binding.subAlertMessage.text = message
        binding.subAlertMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubMessage(@StringRes messageId: Int) {
        setSubMessage(context.getString(messageId))
    }

    /**
     * Private, so only the Builder's lambda overload reaches it; it runs the block with the
     * sub-message TextView as receiver and leaves visibility unchanged.
     */
    private fun setSubMessage(block: TextView.() -> Unit) {
        binding.subAlertMessage.block()
    }

    /**
     * A null or empty title hides the title view.
     */
    override fun setTitle(title: CharSequence?) {
        binding.alertTitle.text = title
        binding.alertTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    /**
     * Order: flag, framework show, destroy-callback registration, press effects, then the action
     * reset, so every showing starts with ACTION_DISMISS pending.
     */
    override fun show() {
        selectDialogIsShowing = true
        super.show()
        ActivityList.registerActivityDestroyCallback(this.activityDestroyCallback)
        PressEffectUtil.addPressEffect(binding.positiveButton, binding.negativeButton)
        action = ACTION_DISMISS
    }

    /**
     * The checked state is applied even when the box is hidden, and the listener still receives
     * it.
     */
    fun showDoNotRemindAgain(show: Boolean, checked: Boolean) {
        binding.noPrompt.visibility = if (show) View.VISIBLE else View.GONE
        binding.noPrompt.isChecked = checked
    }

    /**
     * The dialog is created when the Builder is constructed, and every setter changes it at once.
     * Each build() call returns that same instance.
     */
    class Builder(context: Context) {
        private val dialog: AgreementDialog = AgreementDialog(context)

        fun build(): AgreementDialog = dialog

        fun setCancelable(flag: Boolean): Builder {
            dialog.setCancelable(flag)
            return this
        }

        fun setDoNotRemindAgainText(text: CharSequence): Builder {
            dialog.setDoNotRemindAgainText(text)
            return this
        }

        fun setImageURI(resId: Int): Builder {
            dialog.setImageURI(resId)
            return this
        }

        fun setImageURI(uri: String): Builder {
            dialog.setImageURI(uri)
            return this
        }

        fun setListener(listener: ((action: Int, isRemindCheckboxChecked: Boolean) -> Unit)): Builder {
            dialog.setListener(listener)
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            dialog.setMessage(message)
            return this
        }

        fun setMessage(@StringRes messageId: Int): Builder {
            dialog.setMessage(messageId)
            return this
        }

        fun setMessageGravity(gravity: Int): Builder {
            dialog.setMessageGravity(gravity)
            return this
        }

        fun setNegativeButtonText(text: CharSequence): Builder {
            dialog.setNegativeButtonText(text)
            return this
        }

        fun setNegativeButtonText(@StringRes textId: Int): Builder {
            dialog.setNegativeButtonText(textId)
            return this
        }

        fun setNegativeButtonTextSize(textSize: Float): Builder {
            dialog.setNegativeButtonTextSize(textSize)
            return this
        }

        fun setOneButtonText(text: CharSequence): Builder {
            dialog.setOneButtonText(text)
            return this
        }

        fun setPositiveButtonText(text: CharSequence): Builder {
            dialog.setPositiveButtonText(text)
            return this
        }

        fun setPositiveButtonText(@StringRes textId: Int): Builder {
            dialog.setPositiveButtonText(textId)
            return this
        }

        fun setPositiveButtonTextColor(color: Int): Builder {
            dialog.setPositiveButtonTextColor(color)
            return this
        }

        fun setPositiveButtonTextSize(textSize: Float): Builder {
            dialog.setPositiveButtonTextSize(textSize)
            return this
        }

        fun setSubMessage(message: CharSequence): Builder {
            dialog.setSubMessage(message)
            return this
        }

        fun setSubMessage(@StringRes messageId: Int): Builder {
            dialog.setSubMessage(messageId)
            return this
        }

        fun setSubMessage(block: TextView.() -> Unit): Builder {
            dialog.setSubMessage(block)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            dialog.setTitle(title)
            return this
        }

        fun setTitle(@StringRes titleId: Int): Builder {
            dialog.setTitle(titleId)
            return this
        }

        fun showDoNotRemindAgain(show: Boolean, checked: Boolean): Builder {
            dialog.showDoNotRemindAgain(show, checked)
            return this
        }
    }
}
