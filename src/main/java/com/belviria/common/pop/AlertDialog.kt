/*
 * Shows a one-button alert with an optional title, image, message and "do not remind again"
 * checkbox, and reports how it closed to a listener. The private constructor is reached only
 * through Builder, which creates the dialog at once and forwards each setter to it. show registers
 * an activity-destroy callback and a press effect on the button, and dismiss undoes both. dismiss
 * then calls the listener with the action code and the checkbox state, and resets the action.
 * show(key) uses the shared companion map so that one key has at most one showing dialog.
 */
package com.belviria.common.pop

import android.app.Activity
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.res.AttrResources
import app.res.ThemeResources
import com.mivotec.common.databinding.DialogUniversalBinding
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.DialogStyle
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setWindowAttributes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

/**
 * Alert Dialog
 */
class AlertDialog private constructor(context: Context) :
    AppCompatDialog(
        when (context.theme?.obtainStyledAttributes(AttrResources.AppCompatTheme)?.let {
            /**
             * Picks the theme context. If the caller's theme has a value for the first attribute
             * of AttrResources.AppCompatTheme, the context is used as is; if the theme is null or
             * lacks it, the context is wrapped with Theme_AppCompat_Dialog. The typed array is
             * recycled before its result is returned.
             */
            val hasValue = it.hasValue(0)
            it.recycle()
            hasValue
        }) {
            true -> context
            else -> ContextThemeWrapper(context, ThemeResources.Theme_AppCompat_Dialog)
        },
        ThemeResources.dialog,
    ) {

    // The map lives in the companion object, so every instance shares it; dismiss sets a key's
    // entry to null instead of removing it.
    companion object {
        /**
         * Listener code for a dismissal caused by the positive button.
         */
        const val ACTION_BUTTON_CLICKED = 0

        /**
         * Listener code for any other dismissal, such as a back press or a tap on the content
         * area.
         */
        const val ACTION_DISMISS = -1

        /**
         * 保证一个 key 只出现一个 Dialog
         */
        var showDialog: HashMap<String, AlertDialog?> = hashMapOf()
    }

    // Kept as a field because unregistering in dismiss must pass the same lambda instance that
    // show registered.
    private val activityDestroyCallback: (Activity) -> Unit = {
        dismiss()
    }

    private val binding = DialogUniversalBinding.inflate(layoutInflater)

    // Reset in both show and dismiss, so a click reports 0 only for the showing in which it
    // happened.
    private var action = ACTION_DISMISS

    // Mirrors the Dialog flag, because the content-area tap handler needs to read it.
    private var cancelable: Boolean = true

    // Stays empty when the dialog was shown without a key.
    private var curKey: String = ""

    private var listener: (Int, Boolean) -> Unit = { _, _ ->
    }

    init {
        setWindowAttributes(this, DialogStyle.STYLE_NORMAL_DIALOG)

        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setDimAmount(0.4f)
        setContentView(binding.root)

        // For densityDpi below 360 the minimum width is densityDpi minus 80 dp, otherwise 280 dp.
        // For example, 320 gives 240 dp and 480 gives 280 dp.
        binding.alertLayout.minWidth =
            ScreenUtil.dp2px(
                when (context.resources.displayMetrics.densityDpi < 360) {
                    true -> context.resources.displayMetrics.densityDpi - 80
                    else -> 280
                },
            )

        // Hides the second button and its divider, so only the positive button shows.
        binding.negativeButton.visibility = View.GONE
        binding.lineV.visibility = View.GONE
        binding.positiveButton.text = TranslateResource.getStringResources("i_know")

        binding.contentLayout.onClick {
            if (cancelable) {
                dismiss()
            }
        }

        binding.positiveButton.onClick {
            action = ACTION_BUTTON_CLICKED
            dismiss()
        }
    }

    override fun dismiss() {
        // If the context fails this check, nothing below runs: the key slot stays taken, the
        // callback stays registered and the listener is not called.
        if (!OtherUtils.assertValidRequest(context)) {
            return
        }

        // A null entry counts as free in show(key).
        if (curKey.isNotEmpty()) {
            showDialog[curKey] = null
        }

        ActivityList.unRegisterActivityDestroyCallback(activityDestroyCallback)
        super.dismiss()
        // Runs after super.dismiss and before the reset, so the listener sees the click code.
        listener(action, binding.noPrompt.isChecked)

        action = ACTION_DISMISS
        PressEffectUtil.removePressEffect(binding.positiveButton)
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        this.cancelable = flag
    }

    fun setButtonText(text: CharSequence) {
        this.binding.positiveButton.text = text
    }

    fun setButtonText(
        textId: Int,
    ) {
        setButtonText(context.getString(textId))
    }

    fun setButtonTextColor(
        color: Int,
    ) {
        this.binding.positiveButton.setTextColor(color)
    }

    fun setDoNotRemindAgainText(text: CharSequence) {
        this.binding.noPrompt.text = text
    }

    fun setListener(listener: (Int, Boolean) -> Unit) {
        this.listener = listener
    }

    fun setMessage(message: CharSequence) {
        this.binding.alertMessage.text = message

        // An empty message hides the view so it takes no space.
        if (message.isEmpty()) {
            this.binding.alertMessage.visibility = View.GONE
        } else {
            this.binding.alertMessage.visibility = View.VISIBLE
        }
    }

    fun setMessage(
        messageId: Int,
    ) {
        setMessage(context.getString(messageId))
    }

    fun setMessageGravity(
        gravity: Int,
    ) {
        this.binding.alertMessage.gravity = gravity
    }

    fun setMessageMaxHeight(
        maxHeight: Int,
    ) {
        this.binding.alertMessage.maxHeight = maxHeight
        // The scrollbar and movement method let text taller than maxHeight scroll inside the view.
        this.binding.alertMessage.isVerticalScrollBarEnabled = true
        this.binding.alertMessage.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun setTitle(title: CharSequence?) {
        this.binding.alertTitle.text = title

        // A null or empty title hides the title view.
        if (title.isNullOrEmpty()) {
            this.binding.alertTitle.visibility = View.GONE
        } else {
            this.binding.alertTitle.visibility = View.VISIBLE
        }
    }

    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    fun setTitleImg(
        resImg: Int,
    ) {
        this.binding.alertImg.setImageResource(resImg)
        // A positive resource id shows the image; zero or a negative id hides it.
        if (resImg > 0) {
            this.binding.alertImg.visibility = View.VISIBLE
        } else {
            this.binding.alertImg.visibility = View.GONE
        }
    }

    fun setTitleTextColor(
        color: Int,
    ) {
        this.binding.alertTitle.setTextColor(color)
    }

    fun show(key: String?) {
        // Without a key the dialog is shown untracked, and its curKey stays empty.
        if (key.isNullOrEmpty()) {
            show()
            return
        }

        if (!OtherUtils.assertValidRequest(context)) {
            return
        }

        // Returns only when the key maps to a dialog that is still showing; a null entry or a
        // dialog that is no longer showing lets this one take the key.
        if (showDialog[key] != null && showDialog[key]?.isShowing != false) {
            return
        }

        // The key is recorded before show(), so dismiss can later free it.
        showDialog[key] = this
        curKey = key
        show()
    }

    fun showDoNotRemindAgain(
        show: Boolean,
        checked: Boolean,
    ) {
        this.binding.noPrompt.visibility = if (show) View.VISIBLE else View.GONE
        this.binding.noPrompt.isChecked = checked
    }

    override fun show() {
        if (!OtherUtils.assertValidRequest(context)) {
            return
        }

        super.show()
        // Registered only after a successful super.show; dismiss unregisters it.
        ActivityList.registerActivityDestroyCallback(activityDestroyCallback)
        PressEffectUtil.addPressEffect(binding.positiveButton)
        action = ACTION_DISMISS
    }

    // The dialog exists as soon as the Builder is created, and each setter returns the Builder for
    // chaining. build returns that same instance every time.
    class Builder(context: Context) {
        private val dialog: AlertDialog = AlertDialog(context)

        fun build(): AlertDialog = dialog

        fun setButtonText(text: CharSequence) = apply { dialog.setButtonText(text) }

        fun setButtonText(
            textId: Int,
        ) = apply { dialog.setButtonText(textId) }

        fun setButtonTextColor(
            color: Int,
        ) = apply {
            dialog.setButtonTextColor(color)
        }

        /**
         * Goes through the override, so the content-tap flag follows the Dialog flag.
         */
        fun setCancelable(flag: Boolean) = apply { dialog.setCancelable(flag) }

        fun setDoNotRemindAgainText(text: CharSequence) = apply { dialog.setDoNotRemindAgainText(text) }

        fun setListener(listener: (Int, Boolean) -> Unit) = apply { dialog.setListener(listener) }

        fun setMessage(message: CharSequence) = apply { dialog.setMessage(message) }

        fun setMessage(
            messageId: Int,
        ) = apply { dialog.setMessage(messageId) }

        fun setMessageGravity(
            gravity: Int,
        ) = apply {
            dialog.setMessageGravity(gravity)
        }

        fun setMessageMaxHeight(
            maxHeight: Int,
        ) = apply {
            dialog.setMessageMaxHeight(maxHeight)
        }

        fun setTitle(title: CharSequence) = apply { dialog.setTitle(title) }

        fun setTitle(
            titleId: Int,
        ) = apply { dialog.setTitle(titleId) }

        fun setTitleImg(
            resImg: Int,
        ) = apply { dialog.setTitleImg(resImg) }

        fun setTitleTextColor(
            color: Int,
        ) = apply {
            dialog.setTitleTextColor(color)
        }

        fun showDoNotRemindAgain(
            show: Boolean,
            checked: Boolean,
        ) =
            apply {
                dialog.showDoNotRemindAgain(show, checked)
            }
    }
}
