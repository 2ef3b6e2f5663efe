/*
 * Collects shared helpers: unit conversions and screen sizes from the system-wide display metrics,
 * a main-thread coroutine scope that outlives any screen, and JSON and number parsing handed to
 * GiftProvider.bridge. It also covers throttled clicks and fragment and lifecycle lookups. The
 * lazily created scope is the only state kept here.
 */
package com.torvalia.gift.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import com.torvalia.gift.GiftProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Float.sp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)


fun isMimi() = GiftProvider.bridge.cName == "mimi"

val scWidth
    get() = Resources.getSystem().displayMetrics.widthPixels

val scHeight
    get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs work at
 * once when the caller is already on the main thread.
 */
val globalScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

fun Any?.toJson(): String = GiftProvider.bridge.toJson(this)


/**
 * Null or non-numeric text, such as "12a", yields 0.
 */
fun String?.toIntFix() = this?.toIntOrNull() ?: 0
fun String?.toLongFix() = this?.toLongOrNull() ?: 0L

inline fun <reified T> String.fromJson(): T? {
    return GiftProvider.bridge.fromJson(this, T::class.java)
}

inline fun <reified T> String.fromList(): List<T> {
    return GiftProvider.bridge.fromList(this, T::class.java)
}

val Float.dp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

val Number.dp
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * The result is truncated toward zero: 3 at density 2.625 gives 7.875, which becomes 7.
 */
val Int.dp
    get() = toFloat().dp.toInt()

var TextView.drawableEnd: Int?
    get() = 0
    set(value) {
        // Places the resource on the end side; null becomes 0, which clears that drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, value ?: 0, 0)
    }

fun View.clickEvent(time: Int = 250, block: (view: View) -> Unit) {
    setOnClickListener {
        // Clicks that bridge.isFastClick reports as fast for the given time are dropped.
        if (!GiftProvider.bridge.isFastClick(time)) {
            block(it)
        }
    }
}

/**
 * 仅当容器中还没有 Fragment 时才添加 blockFragment 创建的实例，否则返回容器中已有的 Fragment
 */
fun <T : Fragment> Fragment.commitAddOnce(@IdRes containerViewId: Int, blockFragment: () -> T): T {
    val containerView = this.view?.findViewById<FragmentContainerView>(containerViewId)
    // If this fragment has no view yet, containerView is null, so a new fragment is created and
    // added.
    return if (containerView?.getFragment<Fragment?>() == null) {
        blockFragment().also {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(containerViewId, it)
            // Permits committing after state has been saved, but the add may be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    } else containerView.getFragment<Fragment>() as T
}

fun Context.getLifecycleOwner(): LifecycleOwner? {
    // Unwraps ContextWrapper base contexts until one of them is a LifecycleOwner; any other
    // context yields null.
    return if (this is LifecycleOwner) this else {
        (this as? ContextWrapper)?.baseContext?.getLifecycleOwner()
    }
}

fun LifecycleOwner.isFinishingOrRemoving(): Boolean {
    return when (this) {
        is Fragment -> isRemoving()
        is Activity -> isFinishing
        else -> false
    }
}

inline fun <T> List<T>.ifNotEmpty(block: List<T>.() -> Unit) {
    if (isNotEmpty()) {
        block()
    }
}

/** [dp] and [scHeight] for the callers that use the getter form. */
@JvmName("intGetDp")
fun Int.getDp(): Int = dp

/**
 * Int.getDp() and getDp(Int) compile to the same static JVM signature as the Int.dp getter, so
 * each of them needs its own JvmName.
 */
@JvmName("floatGetDp")
fun Float.getDp(): Float = dp

@JvmName("dpOfInt")
fun getDp(value: Int): Int = value.dp

@JvmName("dpOfFloat")
fun getDp(value: Float): Float = value.dp

@JvmName("scHeightOf")
fun getScHeight(): Int = scHeight
