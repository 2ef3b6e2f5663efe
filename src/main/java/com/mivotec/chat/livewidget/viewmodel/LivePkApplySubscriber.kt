/*
 * Handles the reply to a PK request: the data string is read as JSON for a timeout, a countdown
 * coroutine is started on the view model, and the raw data is then handed to onNext. The countdown
 * job lives in viewModel.job, so a newer request cancels the older countdown before storing its
 * own. When the countdown ends it calls overtime, and for friend matching it also refreshes the PK
 * user list.
 */
package com.mivotec.chat.livewidget.viewmodel

import com.mivotec.chat.livewidget.model.PkType
import com.belviria.common.ToastUtils
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.TranslateResource

import kotlinx.coroutines.delay

import org.json.JSONObject

class LivePkApplySubscriber(
    private val pkType: PkType,
    private val viewModel: LiveViewViewModel,
    private val onNext: (PkType, String) -> Unit,
    private val overtime: () -> Unit,
    private val onCallBackError: (Any?) -> Unit
) : NetSubscriber<Any>() {
    override fun onError(e: Throwable) {
        super.onError(e)
        onCallBackError(e)
    }

    override fun onNextEvent(t: Any) {
        val baseResponse = t as BaseResponse<*>
        (baseResponse.data as String?)?.apply {
            val apply = this
            // Only the two matching types show a toast and may start a countdown; any other type
            // goes straight to onNext.
            when (pkType) {
                PkType.STATUS_FRIEND_MATCHING -> {
                    ToastUtils.showToast(
                        TranslateResource.getStringResources(
                            "invitation_sent",
                            *arrayOf<Any>()
                        )
                    )
                    // A missing timeout reads as 0, and any value of 0 or less starts no
                    // countdown; for example, a timeout of 15 waits 15000 ms before overtime runs.
                    val timeout = JSONObject(apply)
                        .optInt("timeout", 0)
                    // The list is refreshed at once and again after the countdown, so it shows the
                    // state both on sending and on expiry.
                    viewModel.pkUserList()
                    if (timeout > 0) {
                        // Replace any pending countdown with one that fires after the timeout
                        viewModel.job?.cancel()
                        viewModel.job = AsyncTaskUtil.executeMainIntensiveTask(
                            viewModel
                        ) {
                            delay(timeout * 1000L)
                            overtime()
                            viewModel.pkUserList()
                        }
                    }
                }
                // Same flow as friend matching, but without a user list refresh before or after
                // the countdown.
                PkType.STATUS_HISTORY_MATCHING -> {
                    ToastUtils.showToast(
                        TranslateResource.getStringResources(
                            "invitation_sent",
                            *arrayOf<Any>()
                        )
                    )
                    val timeout = JSONObject(apply).optInt("timeout", 0)
                    if (timeout > 0) {
                        viewModel.job?.cancel()
                        viewModel.job = AsyncTaskUtil.executeMainIntensiveTask(
                            viewModel
                        ) {
                            delay(timeout * 1000L)
                            overtime()
                        }
                    }
                }
                else -> {

                }
            }
            // Runs for every type after any countdown has been scheduled, passing the unparsed
            // data string; a null data field skips this too.
            onNext.invoke(pkType, apply)
        }
    }

}
