/*
 * A selection dialog with an optional title, message, image and "do not remind again" checkbox,
 * set up through setters or the nested Builder, that reports its outcome to a single listener. A
 * button click records an action code and calls dismiss. dismiss frees the dialog's key,
 * unregisters the activity-destroy callback and, if the dialog is showing, passes the action and
 * checkbox state to the listener. show registers that callback and the press effects. show(key)
 * also records the dialog in the shared companion map, so a second dialog under the same key is
 * skipped while the first is still showing.
 */
package com.belviria.common.pop

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.res.ResourcesCompat

import com.mivotec.common.databinding.DialogUniversalBinding
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

import app.res.AttrResources
import app.res.ThemeResources

/**
 * The constructor is private, so instances come only from Builder; the chosen context is paired
 * with ThemeResources.dialog as the dialog theme.
 */
class SelectDialog private constructor(context: Context) : AppCompatDialog(
    // Fall back to an AppCompat dialog theme when the context has no AppCompat theme
    if (context.theme != null && context.theme.obtainStyledAttributes(AttrResources.AppCompatTheme)
            .let { val has = it.hasValue(0); it.recycle(); has }
    ) {
        context
    } else {
        ContextThemeWrapper(context, ThemeResources.Theme_AppCompat_Dialog)
    }, ThemeResources.dialog
) {
    // Inflated at construction from the dialog's own inflater, so every view exists before init
    // runs and before any setter is called.
    private val binding = DialogUniversalBinding.inflate(layoutInflater)
    // The default is a no-op, so dismiss can call the listener without a null check.
    private var listener: (Int, Boolean) -> Unit = { _, _ -> }
    // Holds the result of the latest interaction; it is reset to ACTION_DISMISS on show and after
    // each listener call, so a dismiss that no button click precedes reports -1.
    private var action = ACTION_DISMISS
    // Mirrors the flag given to setCancelable so that the content-layout tap can honour it.
    private var cancelable = true
    // Empty means the dialog was shown without a key, and then the showDialog map is left
    // untouched.
    private var curKey = ""
    // While registered, this closes the dialog when its own activity is destroyed (finishing or
    // not) and frees its key; another activity's destroy leaves it alone.
    private val activityDestroyCallback = { activity: Activity ->
        if (activity == OtherUtils.scanForActivity(context)) {
            if (curKey.isNotEmpty()) showDialog[curKey] = null
            unRegisterActivityDestroyCallback()
            // Calls super.dismiss directly, skipping this class's dismiss, so the listener is not
            // called and the action is not reset.
            super.dismiss()
        }
    }

    init {
        setWindowAttributes(this, DialogStyle.STYLE_NORMAL_DIALOG)
        // The window spans the full screen width.
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setDimAmount(0.4f)
        setContentView(binding.root)
        val dpi = context.resources.displayMetrics.densityDpi
        // The minimum width in dp depends on densityDpi: 320 gives 320 - 80 = 240 passed to
        // ScreenUtil.dp2px, while 360 or more gives a fixed 280.
        binding.alertLayout.minWidth = ScreenUtil.dp2px(if (dpi < 360) dpi - 80 else 280)

        // Default translated labels, which the button-text setters replace.
        binding.negativeButton.text = TranslateResource.getStringResources("cancel")
        binding.positiveButton.text = TranslateResource.getStringResources("ok")

        // A tap on the content area dismisses only when the dialog is cancelable, and the action
        // stays ACTION_DISMISS.
        binding.contentLayout.onClick(500L) { if (cancelable) dismiss() }
        binding.negativeButton.onClick(500L) {
            // The action must be set before dismiss, because dismiss reads it when calling the
            // listener.
            action = ACTION_NEGATIVE_BUTTON_CLICKED
            dismiss()
        }
        binding.positiveButton.onClick(500L) {
            action = ACTION_POSITIVE_BUTTON_CLICKED
            dismiss()
        }

        // With this flag the dialog window does not interact with the input method.
        window?.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    private fun unRegisterActivityDestroyCallback() {
        ActivityList.unRegisterActivityDestroyCallback(activityDestroyCallback)
    }

    override fun dismiss() {
        // Returns early, before any state changes, when OtherUtils.assertValidRequest rejects the
        // context.
        if (!OtherUtils.assertValidRequest(context)) {
            return
        }
        // Clearing the entry unblocks a later show(key) with the same key.
        if (curKey.isNotEmpty()) {
            showDialog[curKey] = null
        }
        unRegisterActivityDestroyCallback()
        // The isShowing guard means repeated dismiss calls reach the listener only once per show.
        if (isShowing) {
            super.dismiss()
            // The listener runs after the window is dismissed and receives the action code and the
            // checkbox state at that moment.
            listener.invoke(
                action,
                binding.noPrompt.isChecked
            )
            action = ACTION_DISMISS
            PressEffectUtil.removePressEffect(binding.positiveButton, binding.negativeButton)
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    fun setDoNotRemindAgainText(text: CharSequence) {
        binding.noPrompt.setText(text)
    }

    fun setImageURI(uri: String) {
        ImageLoader.displayImage(
            context, uri, binding.alertImg,
            ScreenUtil.dp2px(68), ScreenUtil.dp2px(84), false
        )
        // A non-empty URI is loaded into a 68 by 84 dp target; an empty URI hides the image view.
        binding.alertImg.visibility = if (uri.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setImageURI(resId: Int) {
        binding.alertImg.setImageResource(resId)
        // A resource id of 0 hides the image view.
        binding.alertImg.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }

    fun setListener(listener: (Int, Boolean) -> Unit) {
        this.listener = listener
    }

    fun setMessage(message: CharSequence) {
        binding.alertMessage.text = message
        // An empty message hides the message view, so no blank gap is left.
        binding.alertMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setMessage(messageId: Int) {
        setMessage(context.getString(messageId))
    }

    fun setMessageGravity(gravity: Int) {
        binding.alertMessage.gravity = gravity
    }

    fun setNegativeButtonText(text: CharSequence) {
        binding.negativeButton.text = text
    }

    fun setNegativeButtonText(textId: Int) {
        setNegativeButtonText(context.getString(textId))
    }

    fun setNegativeButtonTextSize(textSize: Float) {
        // The size is read in sp units.
        binding.negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    // Hides the negative button and the lineV divider, leaving only the positive button, which
    // reports ACTION_POSITIVE_BUTTON_CLICKED (0).
    fun setOneButtonText(text: CharSequence) {
        binding.positiveButton.text = text
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeButton.visibility = View.GONE
        binding.lineV.visibility = View.GONE
    }

    fun setPositiveButtonText(text: CharSequence) {
        binding.positiveButton.text = text
    }

    fun setPositiveButtonText(textId: Int) {
        setPositiveButtonText(context.getString(textId))
    }

    // Resolves a color resource id, not a color value, with no theme.
    fun setPositiveButtonTextColor(@ColorRes color: Int) {
        binding.positiveButton.setTextColor(
            ResourcesCompat.getColor(
                context.resources,
                color,
                null
            )
        )
    }

    fun setPositiveButtonTextSize(textSize: Float) {
        binding.positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    // A null or empty title hides the title view.
    override fun setTitle(title: CharSequence?) {
        binding.alertTitle.text = title
        binding.alertTitle.visibility =
            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    // A null or empty key behaves like plain show, and no map entry is made.
    fun show(key: String?) {
        if (key.isNullOrEmpty()) {
            show()
            return
        }
        if (!OtherUtils.assertValidRequest(context)) {
            return
        }
        // Skip when a dialog registered under the same key is still showing
        if (null != showDialog[key] && showDialog[key]?.isShowing != false) {
            return
        }
        // A stale entry that is no longer showing is overwritten here; dismiss or the destroy
        // callback later sets it back to null.
        showDialog[key] = this
        curKey = key
        show()
    }

    override fun show() {
        if (!OtherUtils.assertValidRequest(context)) {
            return
        }
        super.show()
        // Registered on every successful show and unregistered in dismiss, so the callback lives
        // only while the dialog is up.
        ActivityList.registerActivityDestroyCallback(activityDestroyCallback)
        PressEffectUtil.addPressEffect(binding.positiveButton, binding.negativeButton)
        // Each show starts from ACTION_DISMISS, whatever the last session recorded.
        action = ACTION_DISMISS
    }

    // Sets visibility and the initial checked state; the state at dismiss time is what the
    // listener receives.
    fun showDoNotRemindAgain(show: Boolean, checked: Boolean) {
        binding.noPrompt.visibility = if (show) View.VISIBLE else View.GONE
        binding.noPrompt.isChecked = checked
    }

    // Creates the dialog at once in its constructor, and each setter applies straight to that
    // instance and returns the builder; build hands back the same instance every time and does not
    // show it.
    class Builder(context: Context) {
        private val dialog = SelectDialog(context)

        fun build(): SelectDialog {
            return dialog
        }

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

        fun setListener(listener: (Int, Boolean) -> Unit): Builder {
            dialog.setListener(listener)
            return this
        }

        fun setMessage(messageId: Int): Builder {
            dialog.setMessage(messageId)
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            dialog.setMessage(message)
            return this
        }

        fun setMessageGravity(gravity: Int): Builder {
            dialog.setMessageGravity(gravity)
            return this
        }

        fun setNegativeButtonText(textId: Int): Builder {
            dialog.setNegativeButtonText(textId)
            return this
        }

        fun setNegativeButtonText(text: CharSequence): Builder {
            dialog.setNegativeButtonText(text)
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

        fun setPositiveButtonText(textId: Int): Builder {
            dialog.setPositiveButtonText(textId)
            return this
        }

        fun setPositiveButtonText(text: CharSequence): Builder {
            dialog.setPositiveButtonText(text)
            return this
        }

        fun setPositiveButtonTextColor(@ColorRes color: Int): Builder {
            dialog.setPositiveButtonTextColor(color)
            return this
        }

        fun setPositiveButtonTextSize(textSize: Float): Builder {
            dialog.setPositiveButtonTextSize(textSize)
            return this
        }

        fun setTitle(titleId: Int): Builder {
            dialog.setTitle(titleId)
            return this
        }

        fun setTitle(title: CharSequence): Builder {
            dialog.setTitle(title)
            return this
        }

        fun showDoNotRemindAgain(show: Boolean, checked: Boolean): Builder {
            dialog.showDoNotRemindAgain(show, checked)
            return this
        }
    }

    companion object {
        /**
         * These action codes are the listener's first argument: positive 0, negative 1, dismissed
         * without a button -1.
         */
        const val ACTION_DISMISS = -1
        const val ACTION_NEGATIVE_BUTTON_CLICKED = 1
        const val ACTION_POSITIVE_BUTTON_CLICKED = 0
        /**
         * Shared by all dialogs; each key maps to the dialog last shown under it, and entries are
         * set to null rather than removed.
         */
        var showDialog: HashMap<String, SelectDialog?> = HashMap()
    }
}
