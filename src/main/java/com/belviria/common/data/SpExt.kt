package com.belviria.common.data

import android.content.Context
import android.content.SharedPreferences

private const val SP_NAME = "common_sp"

private fun Context.sp(): SharedPreferences = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

/**
 * 按默认值的类型读取，没有存过返回默认值
 */
fun Context.getSpValue(key: String, default: Any): Any {
    val sp = sp()
    return when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        is String -> sp.getString(key, default) ?: default
        else -> throw IllegalArgumentException("unsupported type: ${default.javaClass.name}")
    }
}

fun Context.putSpValue(key: String, value: Any) {
    val editor = sp().edit()
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is String -> editor.putString(key, value)
        else -> throw IllegalArgumentException("unsupported type: ${value.javaClass.name}")
    }
    editor.apply()
}

@JvmName("putSpValueOf")
fun putSpValue(context: Context, key: String, value: Any) = context.putSpValue(key, value)
