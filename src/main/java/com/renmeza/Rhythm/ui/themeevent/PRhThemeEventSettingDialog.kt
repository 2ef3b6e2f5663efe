/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an optional tip, an optional
 * hint, a column of tappable text rows and a cancel button. The caller adds rows with integer ids
 * and sets texts and listeners, either directly or through the nested Builder, which wraps one
 * dialog instance and returns it from build(). A row tap dismisses the dialog and passes that
 * row's id to the item listener. A cancel tap dismisses the dialog and then calls the cancel
 * listener.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog

import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

class PRhThemeEventSettingDialog private constructor(context: Context) :
    AppCompatDialog(context, 0) {

    private val tipView: TextView?
    private val hintView: TextView?
    private val itemLayout: LinearLayout?
    private val cancelButton: TextView?
    private val itemViewParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(56f)
    )
    private val lineParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(.5f)
    )

    private var onItemClickListener: ((Int) -> Unit)? = null
    private var cancelButtonClickListener: View.OnClickListener? = null

    init {
        // The window attributes are applied before setContentView, so the layout is inflated into
        // a window that has already been made transparent and full width.
        setWindowAttributes()
        setContentView(R.layout.dialog_theme_event_setting)
        tipView = findViewById(R.id.bdt)
        hintView = findViewById(R.id.a2m)
        itemLayout = findViewById(R.id.a5t)
        cancelButton = findViewById(R.id.j2)
        // After this non-null assertion, cancelButton is smart-cast to non-null, so the next line
        // needs no check.
        cancelButton!!.text = TranslateResource.getStringResources(R.string.cancel)
        // The dialog is dismissed before the caller's listener runs, so the listener sees a dialog
        // that is already closing. The listener is read at click time, so setting it after
        // construction still takes effect.
        cancelButton.setOnClickListener { v: View? ->
            dismiss()
            if (null != cancelButtonClickListener) {
                cancelButtonClickListener!!.onClick(v)
            }
        }
    }

    private fun setWindowAttributes() {
        val dialogWindow = this.window
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows. The next line clears the decor padding, which lets the content reach the screen
        // edges.
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(0))
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.h6)
        dialogWindow.setDimAmount(0.4f)
    }

    @JvmOverloads
    fun addItem(id: Int, name: CharSequence?, textColor: Int = 0xff333333.toInt()) {
        if (! (itemLayout!!.childCount == 0 && hintView!!.visibility != View.VISIBLE)) {
            itemLayout.addView(View(context).apply {
                setBackgroundResource(R.color.gray_line)
            }, lineParams)
        }

        val itemView = TextView(context)
        itemView.apply {
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            text = name
            // The id is kept in the view's tag, and the shared click listener reads it back from
            // there.
            tag = id
            isFocusable = true
            isClickable = true
            setOnClickListener(onClickListener)
            setBackgroundResource(R.drawable.bottom_sheet_item_background)
            ScreenUtil.dp2px(16f)
        }
        itemLayout.addView(itemView, itemViewParams)
    }

    /**
     * Both resource overloads resolve the string immediately, so the text does not follow later
     * locale changes.
     */
    fun addItem(id: Int, @StringRes nameResId: Int) {
        addItem(id, context.getString(nameResId), 0xff333333.toInt())
    }

    fun addItem(id: Int, @StringRes nameResId: Int, textColor: Int) {
        addItem(id, context.getString(nameResId), textColor)
    }


    fun setCancelButtonText(@StringRes resId: Int) {
        setCancelButtonText(context.getString(resId))
    }

    fun setCancelButtonText(text: CharSequence) {
        cancelButton!!.text = text
    }

    fun setHint(@StringRes resId: Int) {
        setHint(context.getString(resId))
    }

    fun setHint(hint: CharSequence) {
        hintView!!.text = hint
        // An empty hint hides the hint view, so setHint("") removes it. This visibility also
        // decides whether the first row gets a divider.
        hintView.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setOnCancelButtonClickListener(onClickListener: View.OnClickListener?) {
        cancelButtonClickListener = onClickListener
    }

    fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setTip(@StringRes resId: Int) {
        setTip(context.getString(resId))
    }

    fun setTip(hint: CharSequence) {
        tipView!!.text = hint
        // Works the same as setHint: empty text hides the tip view.
        tipView.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * This is declared after the init block, so it is initialized after init. Only addItem reads
     * it, and addItem can only be called once construction has finished.
     */
    private val onClickListener = View.OnClickListener { v: View ->
        dismiss()
        // The cast relies on every row's tag being the Int id set in addItem.
        val tag = v.tag as Int
        onItemClickListener?.invoke(tag)
    }

    class Builder(context: Context) {
        /**
         * Every Builder call changes this one dialog right away, and build() returns that same
         * instance each time it is called.
         */
        private val dialog = PRhThemeEventSettingDialog(context)
        fun addItem(
            id: Int, name: CharSequence?
        ): Builder {
            dialog.addItem(id, name)
            return this
        }

        fun addItem(id: Int, @StringRes nameResId: Int): Builder {
            dialog.addItem(id, nameResId)
            return this
        }

        fun addItem(id: Int, @StringRes nameResId: Int, textColor: Int): Builder {
            dialog.addItem(id, nameResId, textColor)
            return this
        }

        fun addItem(
            id: Int, name: CharSequence?, textColor: Int
        ): Builder {
            dialog.addItem(id, name, textColor)
            return this
        }

        fun build(): PRhThemeEventSettingDialog {
            // Calling build() does not show the dialog; the caller still has to call show().
            return dialog
        }

        fun setCancelButtonText(text: CharSequence): Builder {
            dialog.setCancelButtonText(text)
            return this
        }

        fun setCancelButtonText(@StringRes resId: Int): Builder {
            dialog.setCancelButtonText(resId)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            dialog.setCancelable(cancelable)
            return this
        }

        fun setHint(hint: CharSequence): Builder {
            dialog.setHint(hint)
            return this
        }

        fun setHint(@StringRes resId: Int): Builder {
            dialog.setHint(resId)
            return this
        }

        fun setOnCancelButtonClickListener(onClickListener: View.OnClickListener?): Builder {
            dialog.setOnCancelButtonClickListener(onClickListener)
            return this
        }

        fun setOnItemClickListener(onItemClickListener: ((Int) -> Unit)?): Builder {
            dialog.setOnItemClickListener(onItemClickListener)
            return this
        }

        fun setTip(tip: CharSequence): Builder {
            dialog.setTip(tip)
            return this
        }

        fun setTip(@StringRes resId: Int): Builder {
            dialog.setTip(resId)
            return this
        }
    }
}
