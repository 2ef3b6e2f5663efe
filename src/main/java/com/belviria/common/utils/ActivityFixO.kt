/*
 * Clears the requested screen orientation of translucent or floating activities, but only when
 * running on API 26 exactly. hookOrientation is the entry point. isTranslucentOrFloating asks the
 * platform's hidden check through reflection. Only when that check answers true does
 * fixOrientation overwrite the orientation stored in the activity's private ActivityInfo.
 */
package com.belviria.common.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build

import kotlin.jvm.JvmStatic

/**
 * Fix orientation crash of translucent or floating activities in Android 8.0.
 */
object ActivityFixO {

    /**
     * 将Activity方向重置为未指定
     */
    private fun fixOrientation(activity: Activity) {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            // The cast yields the activity's own ActivityInfo object, so the write below changes
            // the activity itself; a reflection failure is printed and leaves the orientation
            // unchanged.
            val o = field.get(activity) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun hookOrientation(activity: Activity) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating(activity)) {
                fixOrientation(activity)
            }
        }
    }

    /**
     * 判断Activity是否是Translucent或者Floating
     */
    private fun isTranslucentOrFloating(activity: Activity): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reflection on the internal Window styleable supplies the attribute array that is
            // passed to obtainStyledAttributes.
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableRes.getDeclaredField("Window")
            windowField.isAccessible = true
            val styleableObject = windowField.get(null)
            val windowStyle = styleableObject as IntArray

            val typedArray = activity.obtainStyledAttributes(windowStyle)
            try {
                val m = ActivityInfo::class.java!!.getDeclaredMethod("isTranslucentOrFloating",
                    TypedArray::class.java!!)
                m.isAccessible = true
                isTranslucentOrFloating = m.invoke(null, typedArray) as Boolean
            } finally {
                // Recycled in finally, so the TypedArray is released even if the hidden call
                // throws.
                typedArray.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Stays false on any exception, so a failure never triggers fixOrientation.
        return isTranslucentOrFloating
    }
}
