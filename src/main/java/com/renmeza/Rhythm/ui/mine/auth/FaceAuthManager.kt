/*
 * Keeps a process-wide origin marker; when it equals FROM_SETTING, handleFrom closes the
 * real-person and web screens, then clears the marker so this runs only once.
 */
package com.renmeza.Rhythm.ui.mine.auth

import com.belviria.common.activity.webview.MyWebActivity
import com.belviria.common.base.ActivityList

/**
 * 标记人脸认证来源为 setting的时候,手动调整页面逻辑
 */
object FaceAuthManager {

    const val FROM_SETTING = "setting"
    /**
     * An empty string means no origin is set.
     */
    private var from = ""

    fun setFrom(from: String) {
        this.from = from
    }

    fun handleFrom() {
        if (this.from == FROM_SETTING) {
            ActivityList.finishActivity(PRhRealPersonActivity::class.java)
            ActivityList.finishActivity(MyWebActivity::class.java)
            clearFrom()
        }
    }

    fun clearFrom() {
        this.from = ""
    }
}
