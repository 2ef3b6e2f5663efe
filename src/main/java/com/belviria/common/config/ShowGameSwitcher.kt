/*
 * Caches a per-user show_game flag read from the user-info API. getSwitch returns the cached
 * value, or false while it starts a background fetch that fills the cache. setSwitch and
 * clearSwitch let callers seed or reset the cache, for example on login or logout.
 */
package com.belviria.common.config

import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.utils.JSONUtil
import com.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *是否显示游戏入口，和游戏中心进入
 * 开关通过用户信息接口（infos=show_game）获取
 */

object ShowGameSwitcher {
    /**
     * Null means not fetched yet, as distinct from a fetched false.
     */
    private var showGameSwitch: Boolean? = null

    private val apiProvider: BaseApiProvider by lazy {
        BaseApiProvider(null)
    }

    private fun getShowGame(callBack: ((Boolean) -> Unit)? = null) {
        val uid = PreferenceManager.getInstance().userId
        // No logged-in user: no request, and any callback is never invoked.
        if (uid == 0) return
        val param = mutableMapOf<String, String>()
        param["infos"] = "show_game"
        param["uid"] = uid.toString()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val userInfo = apiProvider.getUserInfoByInfos(param)
                val currentUserInfo = JSONUtil.fromJSON(userInfo, UserInfo::class.java)
                showGameSwitch = currentUserInfo.showGame
                // Invoked on the IO dispatcher, not the main thread.
                callBack?.invoke(showGameSwitch == true)
            } catch (e: Exception) {
                // On failure the callback gets the previously cached value, or false if none.
                callBack?.invoke(showGameSwitch == true)
            }
        }
    }

    fun clearSwitch() {
        showGameSwitch = null
    }

    fun getSwitch(): Boolean {
        if (showGameSwitch != null) {
            return showGameSwitch!!
        }
        // Each call made before a fetch finishes starts another request.
        getShowGame()
        return false
    }

    fun setSwitch(showGame: Boolean) {
        showGameSwitch = showGame
    }
}
