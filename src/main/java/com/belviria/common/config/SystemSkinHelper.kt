/*
 * Keeps a SystemSkinModel fetched via MenuConfigApiProvider in memory and mirrors it into a
 * LiveData. getSystemSkin returns the cache or triggers getSystemSkinByServer and returns null;
 * the server result fills the cache and posts to the LiveData. getSystemSkinOnce builds on that
 * LiveData to hand the skin to a lifecycle owner once it arrives. getSystemSkinByParam refreshes
 * single page sections inside the cached model, and getSystemMultiConfig fetches a fixed list of
 * system values.
 */
package com.belviria.common.config

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belviria.common.provider.MenuConfigApiProvider
import com.belviria.common.utils.JSONUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.model.SystemSkinModel
import com.model.SystemVal

object SystemSkinHelper {
    /**
     * Null until the first server result arrives, and again after clearSystemSkin.
     */
    private var systemSkinMode: SystemSkinModel? = null
    const val LIVE_ROOM_START="live_room_start"
     const val  SETTING="setting"
     const val  ROOM="room"
    fun getSystemSkinModeLiveData() = systemSkinModeLiveData
    /**
     * Renames the JVM getter so it does not clash with getSystemSkinModeLiveData() above.
     */
    @get:JvmName("systemSkinModeLiveData")
    val systemSkinModeLiveData = MutableLiveData<SystemSkinModel?>()
    private val menuConfigApiProvider: MenuConfigApiProvider by lazy {
        MenuConfigApiProvider()
    }

    fun clearSystemSkin() {
        systemSkinMode = null
        // setValue must run on the main thread, unlike the postValue used after a server fetch.
        systemSkinModeLiveData.value = null
    }


    fun getSystemMultiConfig(
        onResultCallback:(result:SystemVal) -> Unit = {}
    ){
        // Sent as {"keys":[...]}; each key names one system value to return.
        val keys=JsonArray()
        keys.add("next_room_api")
        keys.add("pk_stream_channel")  // pk 拉流方式
        keys.add("goldenflower_fee")  // 炸金花房间费
        keys.add("enable_preload")  // 是否支持打开视频流预加载
        keys.add("enable_back_room")  // 返回房间
        keys.add("android_collect_temperature")      // 采集温度功能
        keys.add("android_open_beauty_quality_score")      // 开启或关闭美颜画质分数评估
        keys.add("system_android_screenshot_original_frame")   //获取原始帧截图

        val params = JsonObject()
        params.add("keys",keys)

         // Failures are ignored, so onResultCallback is not called on error.
         menuConfigApiProvider.getSystemVal(
            onResultCallback = {
                onResultCallback.invoke(it)
            },
            {},
            params = JSONUtil.toJson(params)
        )
    }
    fun getSystemSkin(): SystemSkinModel? {
        if (systemSkinMode != null) {
            return systemSkinMode
        }
        // Returns null even though a fetch is now running; callers needing the result should
        // observe the LiveData.
        getSystemSkinByServer()
        return null
    }

    fun getSystemSkinByParam(callBack: (SystemSkinModel.Pages.Index) -> Unit, paramPage: String) {
        menuConfigApiProvider.getSystemSkinByServerPage(
            onResultCallback = { value ->
                if (paramPage == LIVE_ROOM_START) {
                    // Safe calls make this a no-op on the cache when no model is loaded yet; the
                    // callback still fires.
                    systemSkinMode?.pages?.live_room_start = value
                    callBack.invoke(value)
                }

                else  if (paramPage == ROOM) {
                    systemSkinMode?.pages?.room = value
                    callBack.invoke(value)

                }else {
                    // Pages other than LIVE_ROOM_START and ROOM, such as SETTING, are passed on
                    // without touching the cache.
                    callBack.invoke(value)
                }
            },
            {},
            paramPage=paramPage
        )

    }

    @JvmOverloads
    fun getSystemSkinByServer(callBack: ((SystemSkinModel) -> Unit)? = {}, paramPage: String = "") {
        menuConfigApiProvider.getSystemSkinByServer(onResultCallback = { value ->
            systemSkinMode = value
            systemSkinModeLiveData.postValue(value)
            callBack?.invoke(value)
        })

    }

    fun getSystemSkinOnce(owner: LifecycleOwner, observer: androidx.lifecycle.Observer<SystemSkinModel>) {
        // Checked only for the cached path; LiveData itself ignores observe calls from a destroyed
        // owner.
        val mDestroyed = owner.lifecycle.currentState == Lifecycle.State.DESTROYED
        // A cache miss here starts the fetch whose postValue reaches the observer registered
        // below.
        val skinMode = getSystemSkin()
        if (skinMode != null) {
            if (!mDestroyed)
                observer.onChanged(skinMode)

        } else {
            systemSkinModeLiveData.observe(owner, object : Observer<SystemSkinModel?> {
                override fun onChanged(skin: SystemSkinModel?) {
                    // Removed on the first non-null delivery, so the caller's observer is called
                    // at most once.
                    if (skin == null) return
                    systemSkinModeLiveData.removeObserver(this)
                    skin?.let { observer.onChanged(it) }
                }
            })
        }
    }
}
