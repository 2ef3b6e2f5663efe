package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

/**
 * 单选组：和系统 RadioGroup 一样同时只选中一个，但单选按钮可以嵌套在子布局里
 */
class RadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGroup, checkedId: Int)
    }

    var checkedRadioButtonId = View.NO_ID
        private set

    private var listener: OnCheckedChangeListener? = null
    private var updating = false

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (updating || !isChecked) return@OnCheckedChangeListener
        setChecked(button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun check(id: Int) {
        if (id != View.NO_ID && id == checkedRadioButtonId) return
        setChecked(id)
    }

    private fun setChecked(id: Int) {
        updating = true
        buttons(this).forEach { it.isChecked = it.id == id && id != View.NO_ID }
        updating = false
        val changed = checkedRadioButtonId != id
        checkedRadioButtonId = id
        if (changed) listener?.onCheckedChanged(this, id)
    }

    private fun buttons(group: ViewGroup): List<CompoundButton> {
        val result = ArrayList<CompoundButton>()
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is CompoundButton -> result.add(child)
                is ViewGroup -> result.addAll(buttons(child))
            }
        }
        return result
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hookButtons()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        hookButtons()
    }

    private fun hookButtons() {
        buttons(this).forEach { button ->
            if (button.id == View.NO_ID) button.id = View.generateViewId()
            button.setOnCheckedChangeListener(childListener)
            if (button.isChecked && checkedRadioButtonId == View.NO_ID) checkedRadioButtonId = button.id
        }
    }
}
