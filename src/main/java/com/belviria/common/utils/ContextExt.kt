package com.belviria.common.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.LifecycleOwner

/**
 * 沿着 baseContext 往上找 LifecycleOwner(Activity)，找不到返回 null
 */
@JvmName("lifecycleOwnerOf")
fun Context.getLifecycleOwner(): LifecycleOwner? {
    if (this is LifecycleOwner) return this
    return (this as? ContextWrapper)?.baseContext?.getLifecycleOwner()
}

@JvmName("lifecycleOwnerOfNullable")
fun getLifecycleOwner(context: Context?): LifecycleOwner? = context?.getLifecycleOwner()

@JvmName("floatGetDp")
fun Float.getDp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

@JvmName("intGetDp")
fun Int.getDp(): Int = toFloat().getDp().toInt()

@JvmName("dpOf")
fun getDp(value: Int): Int = value.getDp()

@JvmName("dpOfFloat")
fun getDp(value: Float): Float = value.getDp()
