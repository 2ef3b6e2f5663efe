package com.belviria.common.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * 点击事件，[time] 毫秒内的重复点击被忽略
 */
fun <T : View> T.onClick(time: Long = 500L, block: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= time) {
            lastClickTime = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * 顶部让出状态栏的高度(加在 topMargin 上)，返回自身方便链式调用
 */
fun <T : View> T.fitStatusBar(): T {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin += statusBarHeight(resources)
        layoutParams = it
    }
    return this
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
private fun statusBarHeight(resources: Resources): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/**
 * 背景着色，color 形如 "#RRGGBB"
 */
fun View.bgTint(color: String) {
    backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
}

@JvmName("intGetDp")
fun Int.getDp(): Int = toFloat().getDp().toInt()

@JvmName("floatGetDp")
fun Float.getDp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Int.dp: Int
    get() = getDp()

val Float.dp: Float
    get() = getDp()

/**
 * 条件成立时返回 [value]，否则 null
 */
fun <T> Boolean.then(value: T): T? = if (this) value else null

fun LifecycleOwner.isFinishingOrRemoving(): Boolean {
    return when (this) {
        is Fragment -> isRemoving
        is Activity -> isFinishing
        else -> false
    }
}

/**
 * 弹窗窗口：无标题、透明背景，居中或者贴底铺满宽度。需要在 setContentView 之前调用
 */
fun setWindowAttributes(dialog: Dialog, style: DialogStyle) {
    if (dialog is AppCompatDialog) {
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    } else {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        decorView.setPadding(0, 0, 0, 0)
        when (style) {
            DialogStyle.STYLE_NORMAL_DIALOG -> setGravity(Gravity.CENTER)
            DialogStyle.STYLE_BOTTOM_DIALOG -> {
                setGravity(Gravity.BOTTOM)
                attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            }
        }
    }
}

@JvmName("setDialogWindowAttributes")
fun Dialog.setWindowAttributes(style: DialogStyle) = setWindowAttributes(this, style)
