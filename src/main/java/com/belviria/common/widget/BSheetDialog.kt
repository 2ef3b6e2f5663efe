package com.belviria.common.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 底部弹出的操作列表(删除等)，最后一行是取消
 */
class BSheetDialog private constructor(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private val items = ArrayList<Pair<Int, String>>()
        private var onItemClick: ((Int) -> Unit)? = null

        fun addItem(itemId: Int, text: String): Builder = apply { items.add(itemId to text) }

        fun setOnItemClickListener(listener: (itemId: Int) -> Unit): Builder = apply { onItemClick = listener }

        fun build(): BSheetDialog {
            val dialog = BSheetDialog(context)
            val density = context.resources.displayMetrics.density
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
            }
            fun row(text: String, onClick: () -> Unit) = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.parseColor("#333333"))
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * density).toInt())
                setOnClickListener { onClick() }
            }
            items.forEach { (id, text) ->
                content.addView(row(text) {
                    dialog.dismiss()
                    onItemClick?.invoke(id)
                })
            }
            content.addView(row(context.getString(android.R.string.cancel)) { dialog.dismiss() })
            dialog.setContentView(content)
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            return dialog
        }
    }
}
