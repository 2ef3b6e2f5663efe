/*
 * Kotlin extensions that send ImageView loading to ImageLoader using a Context, LifecycleOwner,
 * Fragment or Activity, optionally with a target width and height. The display overloads with
 * context parameters take the Fragment or Activity from the calling scope, so callers inside one
 * need not pass it. fine unwraps a Context to its Activity and runs a block only while that
 * Activity is alive.
 */
package com.belviria.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun ImageFilterView.displayWithContext(url: String, context: Context = this.context){
    ImageLoader.displayImage(context, url, this)
}

fun ImageView.displayWithContext(url: String, context: Context = this.context){
    ImageLoader.displayImage(context, url, this)
}

fun ImageView.displayWithLifecycleOwner(url: String, lifecycleOwner: LifecycleOwner) = ImageLoader.displayImage(lifecycleOwner, url, this)

fun ImageView.displayWithFragment(url: String, fragment: Fragment) = ImageLoader.displayImage(fragment, url, this)

context(fragment: Fragment)
fun ImageView.display(url: String) = ImageLoader.displayImage(fragment, url, this)

context(activity: Activity)
fun ImageView.display(url: String) = ImageLoader.displayImage(activity, url, this)

fun ImageView.displayWithContext(url: String, width: Int, height: Int, context: Context = this.context) = ImageLoader.displayImage(context, url, this, width, height)

context(fragment: Fragment)
fun ImageView.display(url: String, width: Int, height: Int) = ImageLoader.displayImage(fragment, url, this, width, height)

context(activity: Activity)
fun ImageView.display(url: String, width: Int, height: Int) = ImageLoader.displayImage(activity, url, this, width, height)

/**
 * Unlike displayWithContext, this accepts a null context and loads only inside the
 * ImageLoader.fine callback, using the context that callback passes in.
 */
fun ImageView.safeDisplay(url: String, context: Context? = this.context) {
    ImageLoader.fine(context) {
        ImageLoader.displayImage(it, url, this)
    }
}

fun ImageView.safeDisplay(url: String, width: Int, height: Int, context: Context? = this.context) {
    ImageLoader.fine(context) {
        ImageLoader.displayImage(it, url, this, width, height)
    }
}

/**
 * Follows baseContext links recursively until an Activity turns up; a context with no Activity in
 * its wrapper chain yields null.
 */
private fun Context.findActivity() : Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

private fun isDestroy(activity: Activity?): Boolean {
    return activity == null || activity.isFinishing || activity.isDestroyed
}

/**
 * 判断 context 是否可用
 */
fun Context?.fine(block: (Context) -> Unit = {}) : Boolean {
    // The block gets the original receiver, not the unwrapped Activity, and it runs, with true
    // returned, only when an Activity is found that is neither finishing nor destroyed; a null
    // receiver returns false without calling block.
    val activity = this?.findActivity()
    if (activity != null && !isDestroy(activity)) {
        this?.let(block)
        return true
    }
    return false
}
