/*
 * Turns each network result into the user and video identity that the view model publishes. A
 * success payload is cast to MyThemeEventVideoDetailBean and becomes a MyThemeEventVideoBean
 * pushed with tryEmit, while failed results are ignored.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.belviria.common.data.PreferenceManager
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.MyThemeEventVideoDetailBean
import kotlinx.coroutines.flow.FlowCollector

class AuthConfigCollector(private val viewModel: ThemeEventViewModel) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(value: NetworkResult<*>) {
        when (value) {
            is NetworkResult.SuccessResult -> {
                // runCatching catches a cast or field-access exception and logs it, so it is not
                // thrown out of emit into the collecting coroutine.
                runCatching {
                    val result = value.data as MyThemeEventVideoDetailBean
                    // A video id of 0 takes the else branch, which pairs the stored user id and
                    // gender with that 0 id instead of using the payload's user.
                    if (result.video.id != 0) {
                        viewModel._myThemeEventVideoBean.tryEmit(
                            MyThemeEventVideoBean(result.user.id,result.user.gender,result.video.id)
                        )
                    }else{
                        // No video yet: fall back to the locally stored user
                        viewModel._myThemeEventVideoBean.tryEmit(
                            MyThemeEventVideoBean(
                                PreferenceManager.instance.userId,
                                PreferenceManager.instance.userGender,
                                result.video.id
                            )
                        )
                    }
                }.onFailure {
                    it.printStackTrace()
                    GiftProvider.bridge.writerLog("request Error: $it")
                }
            }

            is NetworkResult.FailedResult -> {
            }


        }

    }
}
