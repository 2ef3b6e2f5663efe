/*
 * Keeps an in-memory map of server-provided translations and resolves UI strings from it, falling
 * back to the app's bundled string resources. Loading starts with getAllTranslateResource, which
 * requests entries newer than the stored version, merges them in through getCompleteMap and writes
 * them to the local database, or falls back to getAllLanguageByDB on error or empty data. Callers
 * that ask for the map while a load is running are queued per lifecycle owner in localMapCallbacks
 * and released together by callBackAll. The observer added for each such owner drops its queue
 * when the owner finishes or is destroyed. The two getStringResources overloads read the map and
 * call retryData while it is still empty.
 */
package com.belviria.common.utils

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.withMainDispatcher
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.TransApiService
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object TranslateResource {
    var map = ConcurrentHashMap<String, String>()
    /**
     * Holds the translations used for lookups: entries from the server are merged in, a database
     * load overwrites matching keys, and retryData may replace the whole map with the stored rows.
     */
    private var completeMap = ConcurrentHashMap<String, String>()
    /**
     * Waiting callbacks keyed by owner class name plus identity hash; each list is removed as a
     * whole either when it is drained or when its owner goes away.
     */
    private var localMapCallbacks = ConcurrentHashMap<String, ArrayList<() -> Unit>>()
    private var retryCount = 0
    /**
     * Set when a network load starts and again when retryData passes its throttle; zero means no
     * load has started, so retryData does nothing.
     */
    private var startTime: Long = 0
    /**
     * Version sent with the request, then overwritten by the version from the response; it is
     * saved to preferences only once the rows are in the database.
     */
    private var version = "0"
    /**
     * True from the start of getAllTranslateResource until callBackAll runs; while it is set, new
     * callers are queued instead of starting a second request.
     */
    private var languageLoading = false
    /**
     * Makes removeCallback a no-op while callBackAll is draining, so lifecycle events raised
     * during a callback cannot remove queues out from under the drain.
     */
    private var handleCallback = false

    private fun addLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // A finishing activity or a removed fragment drops its queue on pause instead of
                // waiting for destroy, so callbacks do not fire into a screen that is closing.
                if (event == Lifecycle.Event.ON_PAUSE && ((lifecycleOwner is Fragment && lifecycleOwner.isRemoving) || (lifecycleOwner is Activity && lifecycleOwner.isFinishing))) {
                    removeCallback(lifecycleOwner)
                    lifecycleOwner.lifecycle.removeObserver(this)
                    return
                }

                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeCallback(lifecycleOwner)
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    internal fun callBackAll() {
        handleCallback = true
        for (key in localMapCallbacks) {
            // Each list is taken out of the map before it runs, so a callback runs at most once
            // even if callBackAll is entered again.
            val list = localMapCallbacks.remove(key.key)
            if (!list.isNullOrEmpty()) {
                // Runs callbacks in the order they were queued.
                while (list.size > 0) {
                    list.removeAt(0).invoke()
                }
            }
        }
        handleCallback = false
        languageLoading = false
    }

    /**
     * The tag is the class's simple name plus the instance identity, so each instance has its own
     * list, and removing it for one instance leaves the callbacks queued by the others.
     */
    internal fun removeCallback(lifecycleOwner: LifecycleOwner) {
        if (handleCallback) {
            return
        }
        val tag = lifecycleOwner.javaClass.simpleName + "@" + System.identityHashCode(lifecycleOwner)
        if (localMapCallbacks.containsKey(tag)) {
            localMapCallbacks.remove(tag)
        }
    }

    fun addLocalMapCallback(lifecycleOwner: LifecycleOwner, callback: () -> Unit) {
        val tag = lifecycleOwner.javaClass.simpleName + "@" + System.identityHashCode(lifecycleOwner)
        // A non-empty map counts as loaded, so the callback runs at once on the caller's thread.
        if (completeMap.isNotEmpty()) {
            callback()
        } else {
            if (languageLoading) {
                addLifecycleObserver(lifecycleOwner)
                val list = localMapCallbacks[tag]
                if (list != null) {
                    list.add(callback)
                } else {
                    localMapCallbacks[tag] = arrayListOf(callback)
                }
            } else {
                // The first caller's callback goes straight to the request and is not queued, so
                // removeCallback cannot cancel it; only the observer is registered here.
                addLifecycleObserver(lifecycleOwner)
                getAllTranslateResource(callback)
            }
        }
    }

    private fun retryData() {
        // Example: a load started 12 s ago returns here; at 45 s it proceeds and resets startTime,
        // so the next retry waits another 30 s.
        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed < 30 * 1000 || startTime == 0L) {
            return
        }
        startTime = System.currentTimeMillis()
        AsyncTaskUtil.executeIOIntensiveTask {
            val list = CommonApp.dbHelper?.getLanguageAll(PreferenceManager.getInstance().appLanguage)
            // Only recovers when no load is running: an empty database restarts the download, and
            // stored rows replace the in-memory map.
            if (!languageLoading) {
                if (list == null || list.isEmpty()) {
                    CrashStatusLogHelper.writerLog("翻译数据丢失，重试 $retryCount ${PreferenceManager.getInstance().languageVersion} $elapsed $languageLoading")
                    // A second 30 000 ms throttle under the key "retryData", on top of the
                    // startTime check.
                    if (!OtherUtils.isFastDoubleClick(30 * 1000, "retryData")) {
                        retryCount++
                        PreferenceManager.getInstance().languageVersion = "0"
                        CrashStatusLogHelper.writerLog("翻译数据丢失，重试 加载中 $retryCount")
                        // Version is reset to "0" just before this, so the new request does not
                        // ask only for changes since a version whose rows are missing.
                        getAllTranslateResource()
                    }
                } else {
                    completeMap = list
                }
            }
        }
    }

    fun getAllTranslateResource(callback: (() -> Unit)? = null) {
        languageLoading = true
        startTime = System.currentTimeMillis()
        version = PreferenceManager.getInstance().languageVersion
        val service = RetrofitManager.getService(TransApiService::class.java)
        // If the service or call is null, no request is sent and the callback is never invoked.
        val call = service?.getAllTranslateResource(version)
        if (call != null) {
            RetrofitManager.performRequest(call, object : NetSubscriber<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    CrashStatusLogHelper.writerLog("接口请求异常 ${e.message} 开始从数据库中获取语言包")
                    // On a network failure the caller's callback runs first, then every queued
                    // callback, once the database load has finished on the main thread.
                    getAllLanguageByDB {
                        callback?.invoke()
                        callBackAll()
                    }
                }

                override fun onNextEvent(t: Any) {
                    t as BaseResponse<*>
                    if (t.data != null) {
                        try {
                            // The payload must be a JSON string; a failed cast or parse is caught
                            // below and falls back to the database.
                            val data = JSONObject(t.data as String)
                            getCompleteMap(data) {
                                callBackAll()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            getAllLanguageByDB {
                                callback?.invoke()
                                callBackAll()
                            }
                            // Returns so the callback below is not invoked a second time.
                            return
                        }
                    } else {
                        callBackAll()
                    }
                    // This runs whether or not data is present, unless parsing failed, and after
                    // callBackAll has already run synchronously when the data was handled.
                    callback?.invoke()
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    internal fun getCompleteMap(json: JSONObject, callback: () -> Unit) {
        // A missing version becomes "0".
        version = json.optLong("version", 0).toString()
        val array = json.optJSONArray("list")
        // A response without a list leaves the map as it is and runs the callback immediately.
        if (array == null) callback()
        array?.let {
            val size = it.length()
            // An empty list means no new entries, so the map is filled from the database rows
            // instead.
            if (size == 0) {
                CrashStatusLogHelper.writerLog("开始从数据库中获取语言包")
                getAllLanguageByDB(callback)
                return@let
            }
            for (i in 0 until size) {
                val item = it.getJSONObject(i)
                val key = item.optString("key")
                val value = item.optString("value")
                // Entries are merged with put, not cleared first, so keys from earlier loads stay;
                // a repeated key keeps its last value.
                completeMap[key] = value
            }
            callback()
            CrashStatusLogHelper.writerLog("从接口中获取语言包 $version ${completeMap.size}")
            AsyncTaskUtil.executeIOIntensiveTask {
                for (item in completeMap) {
                    CommonApp.dbHelper?.putLanguage(item.key, item.value, PreferenceManager.getInstance().appLanguage)
                }
                CrashStatusLogHelper.writerLog("数据库语言包添加完成 ${CommonApp.dbHelper?.getLanguageAll(PreferenceManager.getInstance().appLanguage)?.size}")
                // The version is saved only after every row has been written, so if the write is
                // interrupted the next launch asks for the data again.
                PreferenceManager.getInstance().languageVersion = version
            }
        }
    }

    internal fun getAllLanguageByDB(callback: () -> Unit) {
        AsyncTaskUtil.executeIOIntensiveTask {
            val dbHelper = CommonApp.dbHelper
            val completeNewMap = dbHelper?.getLanguageAll(PreferenceManager.getInstance().appLanguage)
            if (completeNewMap == null) {
                withMainDispatcher {
                    callback()
                }
                return@executeIOIntensiveTask
            }

            // Stops a smaller database snapshot from overwriting a fuller map: e.g. 800 stored
            // rows against 1000 in memory are skipped, while 1000 against 800 are merged in with
            // putAll.
            if (completeNewMap.size < completeMap.size) {
                CrashStatusLogHelper.writerLog("从数据库中获取语言包长度 ${completeNewMap.size} 小于completeMap长度 ${completeMap.size}不赋值")
            } else {
                completeMap.putAll(completeNewMap)
            }
            // The callback runs on the main thread. It also runs if there is no database helper or
            // getLanguageAll returns null.
            withMainDispatcher {
                callback()
            }
            CrashStatusLogHelper.writerLog("从数据库中获取语言包 ${completeNewMap.size}====completeMap==${completeMap.size}=")
        }
    }

    fun getStringResources(resId: Int, vararg params: Any): String {
        val topActivity = ActivityList.getTopActivity()
        // Uses the top activity's resources so formatting and fallback follow that screen's
        // locale; otherwise the application's resources are used.
        val resources = topActivity?.resources ?: CommonApp.getApplication().resources
        var value = if (completeMap.isEmpty()) {
            retryData()
            ""
        } else {
            // The key is the resource entry name, so R.string.ok is looked up as "ok"; a missing
            // key yields "".
            var temp = completeMap[resources.getResourceEntryName(resId)] ?: ""
            if (params.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    temp = String.format(resources.configuration.locales[0], temp, *params)
                } else {
                    @Suppress("DEPRECATION")
                    temp = String.format(resources.configuration.locale, temp, *params)
                }
            }
            temp
        }

        // A missing or empty translation falls back to the bundled string, and an unknown resId
        // gives "".
        if (value.isEmpty()) {
            value = try {
                if (params.isNotEmpty()) resources.getString(resId, *params) else resources.getString(resId)
            } catch (e: Exception) {
                ""
            }
        }
        return value
    }

    fun getStringResources(key: String?, vararg params: Any): String {
        val topActivity = ActivityList.getTopActivity()
        val resources = topActivity?.resources ?: CommonApp.getApplication().resources
        // A null or empty key skips the map, but retryData runs only when the map is empty.
        var value = if (key.isNullOrEmpty() || completeMap.isEmpty()) {
            if (completeMap.isEmpty()) {
                retryData()
            }
            ""
        } else {
            var temp = completeMap[key] ?: ""
            if (params.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    temp = String.format(resources.configuration.locales[0], temp, *params)
                } else {
                    @Suppress("DEPRECATION")
                    temp = String.format(resources.configuration.locale, temp, *params)
                }
            }
            temp
        }
        if (value.isEmpty()) {
            value = try {
                // getIdentifier returns 0 for an unknown name, getString then throws, and the
                // catch returns the key itself, or "" for a null key.
                val resId: Int = resources.getIdentifier(
                    key,
                    "string", CommonApp.getApplication().packageName
                )
                if (params.isNotEmpty()) resources.getString(resId, *params) else resources.getString(resId)
            } catch (e: Exception) {
                key ?: ""
            }
        }
        return value
    }
}
