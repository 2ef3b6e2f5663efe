/*
 * Holds the private-dynamic config for the process and keeps per-user unlock flags for single
 * dynamics in preferences. requestDynamicPrivateConfig first fills the config from a JSON copy in
 * preferences, then asks the server, replaces the value with the reply and stores it back as JSON.
 * Once a value is in memory, later calls do nothing.
 */
package com.mivotec.im.ui.widget

import androidx.lifecycle.Lifecycle
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.model.DynamicPrivateConfig

object DynamicPrivateManager {

    var dynamicPrivateConfig: DynamicPrivateConfig? = null
        private set

    fun saveUnlockCache(dynamicId: Int) {
        // The key joins the user id with the dynamic id, so unlocks are tracked per account and
        // one user's unlock does not show for another on the same device.
        val key = PreferenceManager.getInstance().userId.toString() + "_unlockDynamicId_" + dynamicId
        PreferenceManager.getInstance().putString(key, "1")
    }

    fun getUnlockCache(dynamicId: Int): Boolean {
        val key = PreferenceManager.getInstance().userId.toString() + "_unlockDynamicId_" + dynamicId
        val unlock = PreferenceManager.getInstance().getString(key) == "1"
        return unlock
    }

    /**
     * 请求加密动态的配置信息
     */
    fun requestDynamicPrivateConfig() {
        if (dynamicPrivateConfig != null) return

        val dynamicPrivateConfigCache = PreferenceManager.getInstance().getString("dynamicPrivateConfig")
        if (dynamicPrivateConfigCache.isNotEmpty()) {
            // A stored value that fails to parse is dropped silently, and the config stays null
            // until the server replies.
            runCatching {
                dynamicPrivateConfig = JSONUtil.fromJSON(dynamicPrivateConfigCache, DynamicPrivateConfig::class.java)
            }
        }

        val baseApiService = RetrofitManager.getService(BaseApiService::class.java)
        baseApiService?.dynamicPrivateConfig(HashMap())?.let {
            RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<DynamicPrivateConfig>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: BaseResponse<DynamicPrivateConfig>) {
                    // A reply with null data clears the in-memory config, so the next call runs
                    // the whole lookup again; only non-null data is written to preferences.
                    dynamicPrivateConfig = t.data
                    if (t.data != null) {
                        runCatching {
                            PreferenceManager.getInstance().putString("dynamicPrivateConfig", JSONUtil.toJson(t.data))
                        }
                    }
                }
            }, true, null, Lifecycle.Event.ON_DESTROY)
        }


    }


}
