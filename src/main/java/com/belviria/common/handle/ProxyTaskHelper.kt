package com.belviria.common.handle

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.belviria.CommonApp
import com.belviria.common.utils.ImageLoader
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 代理任务(心跳 user/info 里的 proxy_task)：在当前页面右下角显示一个悬浮图标，点开任务页面；
 * 同时记录工资未读数给"我的"页面显示。
 * 任务数据的字段按下面的名字读取：icon(图标)、url(点击打开的地址)、salary_unread_cnt(未读数)
 */
object ProxyTaskHelper {

    val salaryUnreadCnt = MutableLiveData<Int>()

    private var floatIcon: WeakReference<ImageView>? = null
    private var lastTask: JSONObject? = null
    private var webOpened = false

    /**
     * 在 [activity] 上显示(或更新)悬浮图标
     */
    fun showFloatIcon(activity: Activity, task: JSONObject) {
        lastTask = task
        if (task.has("salary_unread_cnt")) salaryUnreadCnt.postValue(task.optInt("salary_unread_cnt"))
        if (webOpened) return
        val icon = task.optString("icon")
        if (icon.isEmpty()) {
            dismiss()
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val existing = floatIcon?.get()
        val view = if (existing != null && existing.parent === content) existing else {
            dismiss()
            val size = (56 * activity.resources.displayMetrics.density).toInt()
            val margin = (16 * activity.resources.displayMetrics.density).toInt()
            ImageView(activity).also {
                content.addView(it, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END).apply {
                    setMargins(margin, margin, margin, margin * 6)
                })
                floatIcon = WeakReference(it)
            }
        }
        ImageLoader.displayImage(activity, icon, view)
        view.setOnClickListener {
            val url = lastTask?.optString("url").orEmpty()
            if (url.isNotEmpty()) {
                webOpened = true
                dismiss()
                CommonApp.iBridgeListener?.routeUrl(activity, url)
            }
        }
    }

    /**
     * 没有代理任务时移除悬浮图标
     */
    fun dismiss() {
        floatIcon?.get()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        floatIcon = null
    }

    /**
     * 任务页面关闭，下一次心跳重新显示悬浮图标
     */
    fun webFinish() {
        webOpened = false
    }
}
