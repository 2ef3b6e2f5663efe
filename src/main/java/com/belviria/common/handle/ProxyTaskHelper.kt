package com.belviria.common.handle

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.lzf.easyfloat.EasyFloat
import org.json.JSONObject

/**
 * 代理任务(插播)：心跳带回 proxy_task 时在页面上挂一个浮动图标，点击打开任务页；
 * 没有 proxy_task 时收起。工资代理的未读数给"我的"页的入口。
 */
object ProxyTaskHelper {

    private const val TAG = "proxy_task"

    /** Unread count of the salary-proxy entry on the mine page. */
    val salaryUnreadCnt = MutableLiveData<Int>()

    /** The task page opened from the icon is on screen; the icon waits until it closes. */
    private var webOpen = false

    fun showFloatIcon(activity: Activity, task: JSONObject) {
        if (webOpen) return
        val icon = task.optString("icon")
        val url = task.optString("url")
        EasyFloat.dismiss(TAG)
        val view = ImageView(activity)
        if (icon.isNotEmpty()) {
            ImageLoader.displayImage(activity, OtherUtils.getFileDomainUrl(icon), view)
        }
        view.setOnClickListener {
            if (url.isNotEmpty()) {
                webOpen = true
                dismiss()
                CommonApp.iBridgeListener?.routeUrl(activity, url)
            }
        }
        EasyFloat.with(activity)
            .setLayout(view)
            .setTag(TAG)
            .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            .setDragEnable(true)
            .show()
    }

    fun dismiss() {
        EasyFloat.dismiss(TAG)
    }

    /** The task page closed: the next heartbeat may show the icon again. */
    fun webFinish() {
        webOpen = false
    }
}
