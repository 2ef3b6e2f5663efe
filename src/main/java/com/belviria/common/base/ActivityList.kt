/*
 * Tracks the app's activities through the lifecycle callbacks that init registers. It keeps live
 * activities in creation order, one MainScope per activity, the currently resumed activity, and a
 * count of started activities that decides whether the app is in the foreground or background.
 * Other code reads this state (top activity, top web window, latest web URL), finishes activities
 * by class name, and subscribes to create, resume, pause, destroy, background-change and fold
 * events. Nothing is tracked until init has been called with the Application. Web URLs are stored
 * newest first, and exitApp finishes every activity and then kills the process.
 */
package com.belviria.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.layout.WindowInfoTracker
import com.belviria.CommonApp
import com.belviria.common.activity.webview.IWebViewWindow
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.net.uploadlog.EaseLogHelper
import com.belviria.common.utils.Log
import com.belviria.common.utils.ScreenUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
object ActivityList {
    private const val tag = "ActivityList"
    /**
     * Starts as true, so the first onActivityStarted counts as a switch to the foreground and
     * notifies listeners.
     */
    private var appIsBackground = true

    fun getCurrentShowingActivity(): Activity? = currentShowingActivity
    // 当前显示的界面
    @get:JvmName("currentShowingActivity")
    var currentShowingActivity: Activity? = null
        /**
         * Set in onActivityResumed and cleared in onActivityPaused, so it is null between one
         * activity pausing and the next one resuming.
         */
        private set

    /**
     * Counts activities between onStart and onStop; when it drops to 0 the app is treated as being
     * in the background.
     */
    private var startedActivityCount = 0

    /**
     * Newest first, without duplicates, because addZoomUrl checks contains before inserting at
     * index 0.
     */
    private val zoomWebViewUrls = CopyOnWriteArrayList<String>()
    /**
     * Newest first and duplicates are allowed; getTopShowingUrl reads only index 0.
     */
    private val webViewUrls = CopyOnWriteArrayList<String>()
    /**
     * Oldest first; the top-activity getters search from the end. Copy-on-write lets the code
     * iterate while finish() or lifecycle callbacks change the list.
     */
    private val activities = CopyOnWriteArrayList<Activity>()
    /**
     * Each scope is created in add and cancelled in remove, so its coroutines end with the
     * activity.
     */
    private val coroutineScopes = ConcurrentHashMap<Activity, CoroutineScope>()
    /**
     * These callbacks are held in sets, so registering the same lambda instance twice stores it
     * once and the second register call returns false.
     */
    private val activityOnCreatedCallbacks = CopyOnWriteArraySet<(Activity) -> Unit>()
    private val activityDestroyCallbacks = CopyOnWriteArraySet<(Activity) -> Unit>()
    private val activityPauseCallbacks = CopyOnWriteArraySet<(Activity) -> Unit>()
    private val appBackgroundStatusChangedCallbacks = CopyOnWriteArraySet<(Boolean) -> Unit>()
    private val activityResumeCallbacks = CopyOnWriteArraySet<(Activity) -> Unit>()

    private val onFoldCallbacks = CopyOnWriteArraySet<() -> Unit>()

    /**
     * Launches nothing. If an instance of the class is already tracked, every tracked activity of
     * any other exact class is finished; if none is tracked, nothing happens.
     */
    fun showActivity(activity: Class<out Activity>) {
        val activityName = activity.name
        val sameActivities = findActivity(activityName)
        if (sameActivities.isNotEmpty()) {
            // 说明已经存在，然后将以下页面关闭
            activities.forEach {
                if (it.javaClass != activity) {
                    if (!it.isFinishing) {
                        it.finish()
                    }
                }
            }
        }
    }

    private fun finishActivities(finishActivities: List<Activity>) {
        finishActivities.forEach {
            if (!it.isFinishing) {
                it.finish()
            }
        }
    }

    /**
     * While the activity is at least STARTED, each window layout emission compares the live
     * display width with ScreenUtil's cached width. For example, if the cache holds 1080 and the
     * device unfolds to 2200, the cache is refreshed and the fold callbacks run once; later
     * emissions at 2200 do nothing.
     */
    internal fun fold(activity: AppCompatActivity) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WindowInfoTracker.getOrCreate(activity)
                    .windowLayoutInfo(activity)
                    .collect {
                        val currentScreenWidth = CommonApp.application.resources.displayMetrics.widthPixels
                        if (currentScreenWidth != ScreenUtil.screenWidth) {
                            ScreenUtil.updateDisplay()
                            onFoldCallbacks.forEach {
                                it.invoke()
                            }
                            CrashStatusLogHelper.writerLog("折叠屏切换：w ${ScreenUtil.screenWidth} h ${ScreenUtil.screenHeight}")
                        }
                    }
            }
        }
    }

    /**
     * Returns true only when the process list was read and no foreground process has the package
     * name. A null list or an exception yields false, which means foreground.
     */
    private fun getBackgroundStatusByProcesses(): Boolean {
        try {
            val manager =
                CommonApp.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcesses = manager.runningAppProcesses ?: return false
            for (runningProcess in runningProcesses) {
                if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (runningProcess.processName == CommonApp.application.packageName) {
                        CrashStatusLogHelper.writerLog("appProcesses ${runningProcess.processName} 处于前台")
                        return false
                    }
                }
            }
            return true
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return false
    }

    internal fun remove(activity: Activity) {
        activities.remove(activity)
        coroutineScopes.remove(activity)?.cancel()
    }

    fun add(activity: Activity) {
        // Appending at size keeps creation order, so the newest activity is always last.
        activities.add(activities.size, activity)
        coroutineScopes[activity] = MainScope()
    }

    fun addUrl(url: String) {
        // Inserting at the front keeps the most recently opened URL at index 0.
        webViewUrls.add(0, url)
    }

    fun addZoomUrl(url: String?) {
        if (url != null) {
            if (!zoomWebViewUrls.contains(url)) {
                zoomWebViewUrls.add(0, url)
            }
        }
    }

    fun appIsBackground(): Boolean {
        return appIsBackground
    }

    fun appIsBackgroundAccurate(): Boolean {
        // Because of short-circuiting, the process list is queried only when the counter-based
        // flag reports the foreground.
        return appIsBackground || getBackgroundStatusByProcesses()
    }

    fun exitApp(errorMsg : String ?= null) {
        // The message is logged before the activities are finished and the process is killed.
        CrashStatusLogHelper.writerLog(errorMsg ?: "退出app", 0)
        activities.forEach {
            it.finish()
        }
        activities.clear()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    fun exitAppAndRestart(
        crashLog : String ?= null,
        reStartMsg : String ?= null
    ) {
        CrashStatusLogHelper.writerLog(reStartMsg ?: "退出重启app", 0)
        // This runs before exitApp because exitApp clears the list, after which topActivity would
        // be null.
        CommonApp.iBridgeListener?.toSplash(topActivity, null, false, null, crashLog)
        exitApp()
    }

    fun findActivity(activityName: String): List<Activity> {
        // Matches either the full or the simple class name, so "MainActivity" and
        // "com.x.MainActivity" both find com.x.MainActivity.
        return activities.filter { it.javaClass.name == activityName || it.javaClass.simpleName == activityName }
    }

    fun finishActivity(activityName: String) {
        val finishActivities = findActivity(activityName)
        finishActivities(finishActivities)
    }

    fun finishAllActivities() {
        finishActivities(activities)
    }

    fun finishAllActivitiesWithOut(activityName: String) {
        finishActivities(activities.filter { it.javaClass.name != activityName && it.javaClass.simpleName != activityName })
    }

    fun getActivityByName(name: String): Activity? {
        // Compares only the simple name and returns the oldest match.
        return activities.find { it.javaClass.simpleName == name }
    }

    fun getCoroutineScope(activity: Activity): CoroutineScope? {
        return coroutineScopes[activity]
    }

    fun getTopActivity(): Activity? = topActivity
    @get:JvmName("topActivity")
    val topActivity: Activity?
        get() = activities.reversed().find { !it.isFinishing }

    /**
     * Returns the newest stored URL only when the top activity's simple name is one of the three
     * web page names. The URL is not linked to that particular activity instance.
     */
    fun getTopShowingUrl(): String? {
        val activity = topActivity
        return if (activity != null) {
            if (activity.javaClass.simpleName == "MyWebActivity"
                || activity.javaClass.simpleName == "MyWebCenterTransparentActivity"
                || activity.javaClass.simpleName == "MyWebTransparentActivity"
            ) {
                if (webViewUrls.isNotEmpty()) {
                    webViewUrls[0]
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    fun getTopWebWindow(): Activity? = topWebWindow
    @get:JvmName("topWebWindow")
    val topWebWindow: Activity?
        get() = activities.asReversed().find { it is IWebViewWindow && it.isCollapse }

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is AppCompatActivity) {
                    fold(activity)
                }
                // The callbacks run before add, so inside them the activity is not yet in the list
                // and getCoroutineScope returns null for it.
                activityOnCreatedCallbacks.forEach {
                    it.invoke(activity)
                }
                add(activity)
                Log.d(tag, "onActivityCreated ${activity.localClassName}")
            }

            @Synchronized
            override fun onActivityDestroyed(activity: Activity) {
                // The destroy callbacks run before remove, so the activity and its scope are still
                // reachable inside them.
                activityDestroyCallbacks.forEach {
                    it.invoke(activity)
                }
                remove(activity)
                Log.d(tag, "onActivityDestroyed ${activity.localClassName}")
            }

            override fun onActivityStarted(activity: Activity) {
                // If activity A starts (count 1), then B starts (2), then A stops (1), the app
                // stays in the foreground; only when B stops and the count reaches 0 is the
                // background state reported.
                startedActivityCount++
                if (appIsBackground) {
                    appIsBackground = false
                    EaseLogHelper.writerLog("切换到前台")
                    appBackgroundStatusChangedCallbacks.forEach {
                        it.invoke(appIsBackground)
                    }
                }
                Log.d(tag, "onActivityStarted ${activity.localClassName}")
            }

            override fun onActivityResumed(activity: Activity) {
                // The resume callbacks run before the field is updated, so they still see the
                // previously resumed activity or null.
                activityResumeCallbacks.forEach {
                    it.invoke(activity)
                }
                currentShowingActivity = activity
                Log.d(tag, "onActivityResumed ${activity.localClassName}")
            }

            override fun onActivityPaused(activity: Activity) {
                // The identity check stops a late pause from an earlier activity clearing an
                // activity that has already resumed.
                if (activity == currentShowingActivity) {
                    currentShowingActivity = null
                }
                activityPauseCallbacks.forEach {
                    it.invoke(activity)
                }
                Log.d(tag, "onActivityPaused ${activity.localClassName}")
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                if (startedActivityCount == 0 && !appIsBackground) {
                    appIsBackground = true
                    EaseLogHelper.writerLog("切换到后台")
                    appBackgroundStatusChangedCallbacks.forEach {
                        it.invoke(appIsBackground)
                    }
                }
                Log.d(tag, "onActivityStopped ${activity.localClassName}")
            }

            // Saving instance state is ignored and leaves all tracked state unchanged.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    val isEmpty: Boolean
        get() = activities.isEmpty()

    fun isExistsZoomWebPage(url: String): Boolean {
        return zoomWebViewUrls.contains(url)
    }

    fun registerActivityDestroyCallback(callback: (Activity) -> Unit): Boolean {
        return activityDestroyCallbacks.add(callback)
    }

    fun registerActivityOnCreatedCallback(callback: (Activity) -> Unit): Boolean {
        return activityOnCreatedCallbacks.add(callback)
    }

    fun registerActivityPauseCallback(callback: (Activity) -> Unit): Boolean {
        return activityPauseCallbacks.add(callback)
    }

    fun registerActivityResumeCallback(callback: (Activity) -> Unit): Boolean {
        return activityResumeCallbacks.add(callback)
    }

    fun registerAppBackgroundStatusChangedCallback(callback: (Boolean) -> Unit): Boolean {
        return appBackgroundStatusChangedCallbacks.add(callback)
    }

    fun registerOnFoldCallback(callback: () -> Unit): Boolean {
        return onFoldCallbacks.add(callback)
    }

    /**
     * 将 url 内存中数据进行删除
     *
     * @param url String
     */
    fun removeUrl(url: String) {
        // forEach walks a snapshot, so removing inside the loop is allowed. Each matching snapshot
        // element removes one occurrence, so ["a","b","a"] with "a" becomes ["b"].
        webViewUrls.forEach {
            if (url == it) {
                webViewUrls.remove(url)
            }
        }
        zoomWebViewUrls.forEach {
            if (url == it) {
                zoomWebViewUrls.remove(url)
            }
        }
    }

    fun unRegisterActivityDestroyCallback(callback: (Activity) -> Unit) {
        activityDestroyCallbacks.remove(callback)
    }

    fun unRegisterActivityOnCreatedCallback(callback: (Activity) -> Unit) {
        // Removes entries equal to the callback while iterating a snapshot of the set.
        activityOnCreatedCallbacks.forEach {
            if(it == callback) {
                activityOnCreatedCallbacks.remove(it)
            }
        }
    }

    fun unRegisterActivityPauseCallback(callback: (Activity) -> Unit) {
        activityPauseCallbacks.remove(callback)
    }

    fun unRegisterActivityResumeCallback(callback: (Activity) -> Unit) {
        activityResumeCallbacks.remove(callback)
    }

    fun unRegisterAppBackgroundStatusChangedCallback(callback: (Boolean) -> Unit) {
        appBackgroundStatusChangedCallbacks.remove(callback)
    }

    fun unRegisterOnFoldCallback(callback: () -> Unit): Boolean {
        // Unlike the other unregister methods, this returns whether the callback was present.
        return onFoldCallbacks.remove(callback)
    }

    fun finishActivity(activity: Class<out Activity>) {
        // Passes the full class name, which findActivity compares with each activity's
        // javaClass.name.
        finishActivity(activity.name)
    }

    fun finishAllActivitiesWithOut(activity: Class<out Activity>) {
        finishAllActivitiesWithOut(activity.name)
    }

}
