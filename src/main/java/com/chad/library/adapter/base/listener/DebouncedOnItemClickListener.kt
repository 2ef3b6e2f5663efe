/*
 * Gives subclasses item clicks through onDebouncedItemClick, but only after more than
 * minimumIntervalMillis of uptime since the last click it accepted. Each instance tracks its own
 * timestamp.
 */
package com.chad.library.adapter.base.listener

import android.os.SystemClock
import android.view.View

import com.chad.library.adapter.base.listener.OnItemClickListener

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 防抖的Item点击监听器。
 */
abstract class DebouncedOnItemClickListener
/**
 * 构造函数。
 */
@JvmOverloads
constructor(
    /**
     * 防抖间隔，单位毫秒。
     */
    private val minimumIntervalMillis: Long = 400L,
) : OnItemClickListener {

    /**
     * 上次点击时，开机以来的毫秒数（手机睡眠的时间不包括在内）
     */
    private var lastClickTimestamp: Long = 0L

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val nowTimestamp = SystemClock.uptimeMillis()
        // The difference must exceed the interval strictly. With 400 ms and an acceptance at 700,
        // a click at 1100 is dropped and one at 1101 passes.
        if (nowTimestamp - lastClickTimestamp > minimumIntervalMillis) {
            lastClickTimestamp = nowTimestamp
            onDebouncedItemClick(adapter, view, position)
        }
    }

    /**
     * 防抖后的点击事件回调。
     */
    abstract fun onDebouncedItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)

}
