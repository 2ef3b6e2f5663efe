/*
 * Builds a text crash report and sends it both to the local crash log and, except on emulators, to
 * the server. report(Throwable, ...) throttles automatic reports and formats the throwable through
 * getCrashLogStr. It then passes the text to report(String, ...), which writes it through
 * CrashStatusLogHelper and uploads it through reportToServer. lastReportTime is the only shared
 * state, and only the throwable overload reads and sets it.
 */
package com.belviria.common.net.uploadlog

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.lifecycle.Lifecycle
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.OtherUtils
import com.zennoza.lib.devicechecker.DeviceUtil

object CrashReportHelper {
    private const val TAG = "CrashReportHelper"
    /**
     * Wall-clock millis of the last throwable report that passed the throttle. Its starting value
     * of 0 lets the first report through.
     */
    var lastReportTime = 0L
    /**
     * Starts with a bracketed header: channel, thread, background flag, user, room, version and
     * device. The body follows: a timestamp, the outer message, the root cause's class and
     * message, then the outer exception's own stack frames.
     */
    fun getCrashLogStr(exception: Throwable): String {
        val sb = StringBuilder()
        sb.append(DateFormatUtil.formatyyyyMMddHHmmss(System.currentTimeMillis()))
        sb.append("\n")
        sb.append(exception.message)
        sb.append("\n")
        val rootException = getRootException(exception)
        sb.append(rootException.javaClass.name + ": ")
        sb.append(rootException.message)
        sb.append("\n")
        for (traceElement in exception.stackTrace) {
            sb.append(traceElement.toString())
            sb.append("\n")
        }
        val activityName = ActivityList.getCurrentShowingActivity()?.javaClass?.simpleName ?: ""
        var busyMsg = "[${CommonApp.channel} - ${Thread.currentThread().name} " +
                "- ${ActivityList.appIsBackground()} " +
                "- ${PreferenceManager.getInstance().userId} -${CommonApp.liveBridge?.roomId}]\n" +
                "[${CommonApp.getVersionName()}] \n [${Build.MODEL} - ${Build.DEVICE} " +
                "- ${Build.VERSION.SDK_INT}]\nclassName: ${activityName}"
        // Either of these two markers adds the thread count, process and memory figures, and the
        // direct cause's message. That message prints as null when there is no cause.
        if (sb.contains("pthread_create") || sb.contains("java.io.FileNotFoundException")) {
            val activityManager = CommonApp.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val outInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(outInfo)
            val threadCount = OtherUtils.getProcessThreadsStatus(Process.myPid().toString())
            val isMainProcess = OtherUtils.isMainProcess(CommonApp.application)
            val totalMemory = outInfo.totalMem / 1024 / 1024
            val availableMem = outInfo.availMem / 1024 / 1024
            busyMsg += "\nThreadCount: $threadCount isMainProcess: $isMainProcess\n" +
                    "totalMem:$totalMemory availableMem:$availableMem\n$sb" +
                    "\nCause：" + exception.cause?.message
        } else {
            busyMsg += "\n$sb"
        }
        return busyMsg
    }

    enum class CrashLevel {
        ERROR, DEBUG, WARING, INFO
    }

    private fun getRootException(exception: Throwable): Throwable {
        var root = exception
        // Walks the cause chain to its last link. A throwable with no cause is its own root.
        while (root.cause != null) {
            root = root.cause!!
        }
        return root
    }

    @JvmStatic
    fun report(exception: Throwable, level: CrashLevel, active: Int = 1): String {
        val currentCTime = System.currentTimeMillis()
        // Only active == 1 is throttled. With the last report at 10,000 ms, one at 11,500 (gap
        // 1,500 < 2,000) returns "" and is not sent, while one at 12,000 goes through. Any other
        // active value always goes through.
        if (active == 1 && (currentCTime - lastReportTime) < 2 * 1000L) {
            return ""
        }
        lastReportTime = currentCTime
        val content = getCrashLogStr(exception)
        report(content, level, active)
        return content
    }

    /**
     * Sends the content, the level name and active, all as strings. If getService returns null,
     * nothing is sent.
     */
    private fun reportToServer(content: String, level: CrashLevel, active: Int) {
        val params = mapOf(
            "content" to content,
            "level" to level.name,
            "active" to active.toString()
        )
        RetrofitManager.getService(BaseApiService::class.java)?.reportBug(params)?.let {
            RetrofitManager.performRequest(it, {}, true, waitEvent = Lifecycle.Event.ON_DESTROY)
        }
    }

    @JvmStatic
    fun report(message: String, level: CrashLevel, active: Int = 1) {
        // The local copy carries the level prefix and trailing blank lines. The server gets the
        // raw message, with the level as a separate field.
        val msg = "$level  \n $message \n\n\n"
        CrashStatusLogHelper.writerLog(msg)
        // The local write comes first, so emulators still keep the log even though the upload is
        // skipped.
        if (DeviceUtil.isMobileEmlatorDevice()) {
            return
        }
        reportToServer(message, level, active)
    }
}
