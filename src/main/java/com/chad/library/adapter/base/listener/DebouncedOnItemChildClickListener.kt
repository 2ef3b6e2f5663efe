/*
 * Passes an item-child click on to onDebouncedItemClick only when more than minimumIntervalMillis
 * of uptime has passed since the last click it let through. Each listener instance keeps its own
 * timestamp.
 */
package com.chad.library.adapter.base.listener

import android.os.SystemClock
import android.view.View

import com.chad.library.adapter.base.listener.OnItemChildClickListener

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 防抖的子View的Item点击监听器。
 */
abstract class DebouncedOnItemChildClickListener
/**
 * 构造函数。
 */
@JvmOverloads
constructor(
    /**
     * 防抖间隔，单位毫秒。
     */
    private val minimumIntervalMillis: Long = 400L,
) : OnItemChildClickListener {

    /**
     * 上次点击时，开机以来的毫秒数（手机睡眠的时间不包括在内）
     */
    private var lastClickTimestamp: Long = 0L

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val nowTimestamp = SystemClock.uptimeMillis()
        // Dropped clicks leave the timestamp unchanged. With 400 ms and an accepted click at 700,
        // a click at 1000 is dropped and one at 1101 passes.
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
