/*
 * Drives the main screen's start-up checks and one-shot navigation. initData looks up the country
 * code by IP and stores it. checkPerfectInfo reads the cached profile-completion flag from
 * PreferenceManager, or asks the server when it is empty, then sends a navigation UiEvent.
 * checkAuthJumpToLive turns a successful new-user room result into a redirect link delivered
 * through a channel. getUserIncome passes each successful income result to
 * UserIncomeWindowManager.
 */
package com.renmeza.Rhythm.ui

import androidx.lifecycle.viewModelScope
import com.belviria.common.base.ActivityList
import com.belviria.common.base.event.UiEvent
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.provider.LoginApiProvider
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.NewToRoomBean
import com.model.NewUserRandomRoom
import com.renmeza.Rhythm.api.entity.PRhLoginParamsBean
import com.renmeza.Rhythm.api.entity.UserIncome
import com.renmeza.Rhythm.ui.avchat.AvChatRepository
import com.renmeza.Rhythm.ui.live.widget.income.UserIncomeWindowManager
import com.renmeza.Rhythm.ui.login.PRhLoginActivity
import com.renmeza.Rhythm.ui.login.PRhPerfectInfoActivity
import com.renmeza.Rhythm.ui.login.manager.PRhUserInfoManager
import com.renmeza.im.base.PRhBaseViewModelApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.json.JSONObject

class PRhMainViewModel : PRhBaseViewModelApi<LoginApiProvider>() {
    /**
     * Created lazily, so the repository is first built by checkAuthJumpToLive or getUserIncome,
     * not by construction.
     */
    private val repository by lazy { AvChatRepository() }

    /**
     * A default Channel has no buffer, so trySend only delivers when a collector of jumpToRoomFlow
     * is already waiting; otherwise the link is dropped. receiveAsFlow hands each link to one
     * collector only.
     */
    private val _jumpToRoomEvent = Channel<NewToRoomBean>()
    val jumpToRoomFlow: Flow<NewToRoomBean> = _jumpToRoomEvent.receiveAsFlow()

    fun checkAuthJumpToLive() {
        viewModelScope.launch {
            // distinctUntilChanged skips a result equal to the previous one, so the same response
            // does not send the same link twice in a row.
            val newUserRoomFlow = repository.getNewUserRoomRes().distinctUntilChanged()
            launch {
                newUserRoomFlow.collect { it ->
                    if (it is NetworkResult.SuccessResult) {
                        try {
                            // A payload of another type throws here and is caught and logged
                            // below, so the collection keeps running.
                            val data = (it.data as NewUserRandomRoom)
                            // A null redirectLink sends nothing, so no navigation happens.
                            data.redirectLink?.let { it1 ->
                                _jumpToRoomEvent.trySend(NewToRoomBean(it1))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            GiftProvider.bridge.writerLog("request Error: ${e}")
                        }
                    }
                    if (it is NetworkResult.FailedResult) {
                        it.throwable
                    }
                }
            }

        }
    }


    /**
     * The only start-up work here is the country-code lookup; the profile check waits for an
     * explicit checkPerfectInfo call.
     */
    override fun initData() {
        getCountryCode()
    }

    // "need_improve_info" == "1" means the user still has to complete the profile
    fun checkPerfectInfo() {
        // An empty value means the answer is not known yet, so the server is queried. "1" means
        // navigate at once. Any other value does nothing.
        val needPerfectInfo = PreferenceManager.getInstance().needPerfectInfo
        CrashStatusLogHelper.writerLog("完善信息needPerfect = $needPerfectInfo")
        if (needPerfectInfo.isEmpty()) {
            apiProvider.getUserInfoByInfos(
                mapOf(Pair("infos", "need_improve_info")),
                {
                    val jsonObject = JSONObject(it)
                    // optString returns "" for a missing key and "null" for a JSON null. Mapping
                    // "null" to "" keeps the cache empty, so the next call asks the server again.
                    var value = jsonObject.optString("need_improve_info")
                    if (value == "null") {
                        value = ""
                    }
                    // The answer is cached before it is checked, so later calls with a non-empty
                    // value skip the network.
                    PreferenceManager.getInstance().needPerfectInfo = value
                    CrashStatusLogHelper.writerLog("完善信息请求成功 = $value")
                    if ("1" == value) {
                        jumpPerfect()
                    }
                },
                {
                    CrashStatusLogHelper.writerLog("完善信息请求失败 = ${it.message}")
                    // If the request fails, the user is sent to login and every other activity is
                    // finished.
                    sendEvent(UiEvent.Navigate(PRhLoginActivity::class.java) {})
                    ActivityList.finishAllActivitiesWithOut(PRhLoginActivity::class.java)
                }
            )
        } else if ("1" == needPerfectInfo) {
            jumpPerfect()
        }
    }

    private fun getCountryCode() {
        apiProvider.getCountryCodeByIP({
            // Empty or null codes are ignored, so any previously stored country code stays. No
            // failure callback is passed.
            if (!it.locationCode.isNullOrEmpty()) {
                PreferenceManager.getInstance().setCurCountryShortCode(it.locationCode!!)
            }

        })
    }


    private fun jumpPerfect() {
        sendEvent(UiEvent.Navigate(PRhPerfectInfoActivity::class.java) {
            putExtra(
                "loginParams",
                PRhLoginParamsBean(PRhUserInfoManager.getLoginType(), false)
            )
        })
    }

    fun getUserIncome() {
        // Collection runs in viewModelScope and is cancelled when the ViewModel is cleared.
        // Non-success results are ignored.
        val income = repository.getIncome()
        viewModelScope.launch {
            income.collect {
                if (it is NetworkResult.SuccessResult) {
                    try {
                        val data = it.data as UserIncome
                        UserIncomeWindowManager.currentUserIncome = data
                        UserIncomeWindowManager.handleShowOrDismiss()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        GiftProvider.bridge.writerLog("request Error: ${e}")
                    }
                }
            }
        }

    }
}
