/*
 * Builds a bottom-anchored menu dialog with an optional hint line, a vertical list of text items
 * tagged with integer ids, and a cancel button. Builder wraps one privately constructed dialog and
 * forwards each setter to it at once. build() returns that same instance. Every item shares one
 * click listener, which dismisses the dialog and then passes the item's id to the item callback.
 * Dividers are added as items are appended, based on the hint's visibility at that moment, so
 * setHint should come before addItem.
 */
package com.renmeza.Rhythm.tools.myview.dialog

import android.content.Context
import android.graphics.Color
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

/**
 * Dialog with bottom sheet and items.
 * 底部菜单样式对话框
 * 如果文本为空(setHint传入空字符串)，菜单项第一项就不显示分割线。
 */
class PRhCommonBottomSheetDialog private constructor(context: Context) : AppCompatDialog(context, 0){

    /**
     * Each menu row is full width and 44dp tall. lineParams below gives the 0.5dp divider between
     * rows.
     */
    private val itemViewParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(44f))

    private val lineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(0.5f))

    /**
     * These are assigned from findViewById in init, so they are nullable. The methods dereference
     * them with !!.
     */
    private val hintView: TextView?

    private val itemLayout: LinearLayout?

    private val cancelButton: TextView?

    private var onItemClickListener: ((Int) -> Unit)? = null

    private var cancelButtonClickListener: View.OnClickListener? = null
    /**
     * Makes the window full width and as tall as its content, pinned to the bottom of the screen.
     * Clearing the decor padding lets the sheet reach the screen edges.
     */
    private fun setWindowAttributes() {
        window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.hd)
            setDimAmount(0.4f)
        }
    }

    /**
     * 设置取消按钮文本。
     *
     * @param resId String resource id.
     */
    fun setCancelButtonText(@StringRes resId: Int) {
        val text = context.getString(resId)
        setCancelButtonText(text)
    }

    /**
     * 设置提示文本。
     *
     * @param resId Hint text string resource id.
     */
    fun setHint(@StringRes resId: Int) {
        val text = context.getString(resId)
        setHint(text)
    }

    /**
     * 设置取消按钮监听器。
     *
     * @param listener 监听器。
     */
    fun setOnCancelButtonClickListener(listener: View.OnClickListener?) {
        cancelButtonClickListener = listener
    }

    /**
     * 设置菜单单击事件监听器。
     *
     * @param listener 监听器。
     */
    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * 添加菜单项。
     */
    fun addItem(id: Int, @StringRes resId: Int) {
        // Uses the same default ARGB text colour as the CharSequence overload.
        addItem(id, context.getString(resId), 0xff333333.toInt())
    }

    /**
     * The dialog dismisses before the callback runs. The id is read back from the tag that addItem
     * stores, so any view using this listener must carry an Int tag. Items added with the same id
     * report the same value.
     */
    private val onClickListener = View.OnClickListener {
        dismiss()
        val id = it.tag as Int
        onItemClickListener?.invoke(id)
    }

    /**
     * 设置取消按钮的文本。
     * @param text 提示文本。
     */
    fun setCancelButtonText(text: CharSequence) {
        cancelButton!!.text = text
    }

    /**
     * 设置提示文本。
     * @param hint 提示文本。
     */
    fun setHint(hint: CharSequence) {
        // An empty hint hides the view. After that, addItem adds no divider above the first item.
        hintView!!.text = hint
        hintView.visibility = if (hint.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 添加菜单项。
     */
    fun addItem(id: Int, @StringRes resId: Int, textColor: Int) {
        addItem(id, context.getString(resId), textColor)
    }

    /**
     * 添加菜单项。
     */
    @JvmOverloads
    fun addItem(id: Int, text: CharSequence?, textColor: Int = 0xff333333.toInt()) {
        // A divider goes before an item if anything is already in the list or the hint is visible.
        // For example, with a hidden hint, adding A then B gives children A, divider, B. With a
        // visible hint, a divider also precedes A. childCount counts dividers too, so it is not
        // the number of items.
        if (itemLayout!!.childCount != 0 || hintView!!.visibility == View.VISIBLE) {
            val lineView = View(context)
            lineView.setBackgroundResource(R.color.gray_line)
            itemLayout.addView(lineView, lineParams)
        }

        val itemView = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            this.text = text
            // The id is stored on the view for onClickListener to read back. It is unrelated to
            // the row's position.
            tag = id
            isFocusable = true
            isClickable = true
            setOnClickListener(onClickListener)
            setBackgroundResource(R.drawable.selector_click_default)
        }
        itemLayout.addView(itemView, itemViewParams)
    }

    /**
     * Each Builder call changes the dialog right away and returns the Builder for chaining. Call
     * order therefore matters: a hint set after items leaves the first item without a divider.
     */
    class Builder(context: Context) {
        private val dialog = PRhCommonBottomSheetDialog(context)

        /**
         * 设置取消按钮的文本。
         * @param resId String resource id.
         */
        fun setCancelButtonText(@StringRes resId: Int) = apply {
            dialog.setCancelButtonText(resId)
        }

        /**
         * 设置是否可以被取消。
         */
        fun setCancelable(flag: Boolean) = apply {
            dialog.setCancelable(flag)
        }

        /**
         * 一般用来显示说明，可不设置。
         * @param resId String resource id.
         */
        fun setHint(resId: Int) = apply {
            dialog.setHint(resId)
        }

        /**
         * 取消按钮的点击监听器。
         */
        fun setOnCancelButtonClickListener(listener: View.OnClickListener?) = apply {
            dialog.setOnCancelButtonClickListener(listener)
        }

        /**
         * 设置菜单项的点击监听器。
         * @param listener 点击监听器。所有的菜单项使用同一个。
         */
        fun setOnItemClickListener(listener: ((Int) -> Unit)?) = apply {
            dialog.setOnItemClickListener(listener)
        }

        /**
         * 添加菜单项。
         * @param id 菜单项id，可通过[setOnItemClickListener]监听并根据id来判断点击的是哪个
         * @param nameResId 菜单项显示文字
         */
        fun addItem(id: Int, @StringRes nameResId: Int) = apply {
            dialog.addItem(id, nameResId)
        }

        /**
         * 构造出Dialog。
         */
        fun build() = dialog

        /**
         * 设置取消按钮的文本。
         * @param text 按钮文本。
         */
        fun setCancelButtonText(text: CharSequence) = apply {
            dialog.setCancelButtonText(text)
        }

        /**
         * 设置头部提示文字
         * @param hint 提示文字。
         */
        fun setHint(hint: CharSequence) = apply {
            dialog.setHint(hint)
        }

        /**
         * 添加菜单项。
         * @param id 菜单项id，可通过[setOnItemClickListener]监听并根据id来判断点击的是哪个
         * @param nameResId 菜单项显示文字
         * @param textColor 菜单项颜色
         */
        fun addItem(id: Int, @StringRes nameResId: Int, textColor: Int) = apply {
            dialog.addItem(id, nameResId, textColor)
        }

        /**
         * 添加菜单项。
         * @param id 菜单项id，可通过[setOnItemClickListener]监听并根据id来判断点击的是哪个
         * @param name 菜单项显示文字
         */
        fun addItem(id: Int, name: CharSequence?) = apply {
            dialog.addItem(id, name)
        }

        /**
         * 添加菜单项。
         * @param id 菜单项id，可通过[setOnItemClickListener]监听并根据id来判断点击的是哪个
         * @param name 菜单项显示文字
         * @param textColor 菜单项颜色
         */
        fun addItem(id: Int, name: CharSequence?, textColor: Int) = apply {
            dialog.addItem(id, name, textColor)
        }
    }

    /**
     * This runs after the property initializers above, so the shared onClickListener already
     * exists. setContentView has to come before the findViewById calls, or they return null and
     * the later !! throws.
     */
    init {
        setWindowAttributes()
        setContentView(R.layout.dialog_common_bottom_sheet)
        hintView = findViewById(R.id.a2m)
        itemLayout = findViewById(R.id.a5t)
        cancelButton = findViewById(R.id.j2)
        // This sets the default label, which either setCancelButtonText overload can replace
        // later.
        cancelButton!!.text = TranslateResource.getStringResources(R.string.cancel)
        // The dialog closes first. Then the optional external listener gets the clicked view.
        cancelButton.setOnClickListener {
            dismiss()
            cancelButtonClickListener?.onClick(it)
        }
    }
}
