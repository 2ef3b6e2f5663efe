/*
 * Writes every uncaught throwable to the crash-status log, then picks a recovery path. A throwable
 * whose text matches an entry in interruptExceptionArray, raised on the main thread, re-enters the
 * main Looper so the app keeps running. Other main-thread crashes restart the app, unless the last
 * restart was under three minutes ago, and then the app exits. Off the main thread, crashes are
 * only logged.
 */
package com.belviria.common.config

import android.os.Looper
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashReportHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper

/**
 * 自定义异常捕获：记录崩溃日志，可忽略的异常恢复主线程消息循环，主线程崩溃时重启或退出app
 */

class DefaultExceptionHandler : Thread.UncaughtExceptionHandler {


    private val interruptExceptionArray = arrayOf("DeadSystemException")


    private fun isInterruptException(e: Throwable): Boolean {

        interruptExceptionArray.forEach{
            // Matches on a substring of toString(), which holds both the class name and the
            // message.
            if (e.toString().contains(it))  return true

        }
        return false
    }

    private fun resumeMainThreadLoop() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return
        }
        try {
            // Blocks and keeps handling messages; a throwable escaping it comes back here, so
            // later crashes get the same treatment.
            Looper.loop()
        } catch (t: Throwable) {
            uncaughtException(Thread.currentThread(), t)
        }
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {

        val error = CrashReportHelper.getCrashLogStr(ex)
        CrashStatusLogHelper.writerLog(error, 0)
        val now = System.currentTimeMillis()

        if (isInterruptException(ex)) {
            resumeMainThreadLoop()
            return
        }

        if ( Looper.getMainLooper().thread.id == thread.id) {

            // 180000 ms is three minutes: a crash 60 s after a restart exits instead of looping
            // restarts.
            if (now - PreferenceManager.getInstance().lastCrashTime > 180000L) {
                PreferenceManager.getInstance().lastCrashTime = now
                ActivityList.exitAppAndRestart(error,"崩溃重启 app")
            } else {
                ActivityList.exitApp("3分钟内崩溃重启，拦截，直接退出app")
            }


        }

    }

}
