package com.mivotec.chat.refactor.module.live

import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.viewModel.LiveRoomViewModel
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.TranslateResource
import com.norravo.common.lifecycle.DifferentValueLiveData

/**
 * Routes the end of a live, a PK, a multi-PK and a party by stopReason. A reason of 0 is the
 * user's own choice and may ask for confirmation. A positive reason ends without asking.
 */
class LiveController(
    private val activity: LiveActivity,
    private val viewModel: LiveRoomViewModel,
    private val liveStatusLiveData: DifferentValueLiveData<Status>,
    private val multiPKStatusLiveData: DifferentValueLiveData<MultiPKStatus>,
) {

    /**
     * 结束直播
     * stopReason：0 主动关播，2 sdkError，3 主播离开直播间，接通视频来电，
     * 5 在直播间异常回到首页导致的退出直播，其余按异常结束处理
     * endPKType：1 同时结束PK，2 同时结束多人PK（仅 mimi）
     */
    private fun endActionLive(stopReason: Int, endPKType: Int = 0) {
        // The confirmation dialog appears only when the reason is 0, the current user is the
        // anchor and the status is LIVE. Reason 0 in any other state falls through to the
        // immediate branch and is logged as an abnormal end with reason 0.
        if (stopReason == 0 &&
            LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString()) &&
            liveStatusLiveData.value == Status.LIVE
        ) {
            // 主播主动关播前先确认
            SelectDialog.Builder(activity)
                .setMessage(TranslateResource.getStringResources("sure_close_room"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .setListener { which, _ ->
                    if (which == 0) {
                        // PK teardown here depends on endPKType and happens only for the mimi
                        // config. Other configs end the live with any PK still in place.
                        if (CommonApp.configProvider?.cName == "mimi") {
                            if (endPKType == 1) {
                                LiveRoomManager.pkComplete()
                                LiveRoomManager.liveRoomService?.stopPKConnection()
                            } else if (endPKType == 2) {
                                LiveRoomManager.multiConnectionFinish()
                            }
                        }
                        // The server result is ignored, and endLive runs at once without waiting
                        // for it.
                        endLive2Server(stopReason) { }
                        endLive()
                        LiveStatusLogHelper.writerLog("结束直播")
                    }
                }.build().show()
        } else {
            if (CommonApp.configProvider?.cName == "mimi") {
                if (endPKType == 1) {
                    LiveRoomManager.pkComplete()
                    LiveRoomManager.liveRoomService?.stopPKConnection()
                } else if (endPKType == 2) {
                    LiveRoomManager.multiConnectionFinish()
                }
            }
            endLive2Server(stopReason) { }
            endLive()
            // On this path only reasons 2 and 3 finish the activity. Reason 5 and all other values
            // reset the manager but leave the activity open.
            when (stopReason) {
                2 -> {
                    LiveStatusLogHelper.writerLog("sdk原因 报错退出直播间")
                    LiveRoomManager.reset()
                    activity.finish()
                }

                3 -> {
                    LiveStatusLogHelper.writerLog("主播离开直播间，接通视频来电")
                    LiveRoomManager.reset()
                    // The mic is switched off only for the video-call reason, not for the sdk
                    // error.
                    LiveRoomManager.setMicOff(false)
                    activity.finish()
                }

                5 -> {
                    LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 live")
                    LiveRoomManager.reset()
                }

                else -> {
                    LiveRoomManager.reset()
                    LiveStatusLogHelper.writerLog("异常结束直播 $stopReason")
                }
            }
        }
    }

    /**
     * 结束多人PK，需要传给我们 action_type：quitRoom
     */
    private fun endActionMultiPk(stopReason: Int) {
        // A positive reason sends quitRoom with no prompt and ends the live only from the request
        // callback. If the service or the call is null, endActionLive never runs. A missing
        // multiPKEntity sends an empty pk_room_id.
        if (stopReason > 0) {
            LiveStatusLogHelper.writerLog("异常结束多人PK")
            RetrofitManager.getService(BaseApiService::class.java)?.let { service ->
                service.changeMultiPkStatus(
                    mapOf(
                        "action_type" to "quitRoom",
                        "pk_room_id" to (LiveRoomManager.multiPKEntity?.pkRoomId ?: "")
                    )
                )?.let { call ->
                    RetrofitManager.performRequest(call, true, null, Lifecycle.Event.ON_DESTROY) {
                        endActionLive(stopReason, 2)
                    }
                }
            }
        } else {
            LiveStatusLogHelper.writerLog("结束多人PK")
            LiveStatusLogHelper.writerLog("主动结束PK")
            if (CommonApp.configProvider?.cName == "mimi") {
                // On mimi this calls endActionLive with reason 0, which may show the close-room
                // dialog instead of a multi-PK one.
                endActionLive(stopReason, 2)
            } else {
                val topActivity = ActivityList.topActivity
                if (topActivity != null) {
                    // If the top activity is absent or is not a LiveActivity, no dialog is shown
                    // and nothing ends.
                    if (topActivity !is LiveActivity) {
                        return
                    }
                    SelectDialog.Builder(topActivity)
                        .setTitle(
                            TranslateResource.getStringResources(
                                if (multiPKStatusLiveData.value == MultiPKStatus.PK) "multipk_pking_quit" else "multipk_team_quit"
                            )
                        )
                        .setMessage(TranslateResource.getStringResources("multipk_quit_connecting"))
                        .setNegativeButtonText(TranslateResource.getStringResources("multipk_quit_pkingcancel"))
                        .setPositiveButtonText(TranslateResource.getStringResources("multipk_quit_pkingconfirm"))
                        .setListener { which, _ ->
                            if (which == 0) {
                                // Confirming only tells the server to quit the room. No local
                                // teardown or live ending happens here.
                                RetrofitManager.getService(BaseApiService::class.java)?.let { service ->
                                    service.changeMultiPkStatus(
                                        mapOf(
                                            "action_type" to "quitRoom",
                                            "pk_room_id" to (LiveRoomManager.multiPKEntity?.pkRoomId ?: "")
                                        )
                                    )?.let { call ->
                                        RetrofitManager.performRequest(call, true, null, Lifecycle.Event.ON_DESTROY) { }
                                    }
                                }
                            }
                        }.build().show()
                }
            }
        }
    }

    /**
     * 结束PK
     * stopReason：1 后台强制关播（违规等），2 sdkError，3 接通视频来电，
     * 5 在直播间异常回到首页导致的退出直播
     */
    private fun endActionPK(stopReason: Int) {
        // For positive reasons the teardown runs only inside the livePkQuit success callback. Only
        // reasons 3 and 5 also end the live and finish the activity. Reasons 1, 2 and others only
        // log.
        if (stopReason > 0) {
            LiveStatusLogHelper.writerLog("异常结束PK")
            viewModel.livePkQuit(activity, {
                LiveRoomManager.pkComplete()
                LiveRoomManager.liveRoomService?.stopPKConnection()
                when (stopReason) {
                    1 -> LiveStatusLogHelper.writerLog("PK已结束，后台强制关播（违规等）")

                    2 -> LiveStatusLogHelper.writerLog("PK已结束，sdkError")

                    3 -> {
                        endLive2Server(stopReason) { }
                        endLive()
                        LiveStatusLogHelper.writerLog("主动结束PK，主播接通视频来电")
                        LiveRoomManager.reset()
                        LiveRoomManager.setMicOff(false)
                        activity.finish()
                    }

                    5 -> {
                        LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 pk")
                        endLive2Server(stopReason) { }
                        endLive()
                        LiveRoomManager.reset()
                        LiveRoomManager.setMicOff(false)
                        activity.finish()
                    }

                    else -> LiveStatusLogHelper.writerLog("PK已结束，其他未定义原因")
                }
            }, { })
        } else {
            LiveStatusLogHelper.writerLog("主动结束PK")
            // endActionLive with endPKType 1 runs these same two calls again on this config.
            if (CommonApp.configProvider?.cName == "mimi") {
                LiveRoomManager.pkComplete()
                LiveRoomManager.liveRoomService?.stopPKConnection()
                endActionLive(stopReason, 1)
            } else {
                SelectDialog.Builder(activity)
                    .setTitle(TranslateResource.getStringResources("ok_to_exit_pk"))
                    .setMessage(TranslateResource.getStringResources("exit_pk_lose_game"))
                    .setNegativeButtonText(TranslateResource.getStringResources("resolutely_quit"))
                    .setPositiveButtonText(TranslateResource.getStringResources("think_again"))
                    .setListener { which, _ ->
                        if (which == 1) {
                            viewModel.livePkQuit(activity, {
                                LiveRoomManager.pkComplete()
                                LiveRoomManager.liveRoomService?.stopPKConnection()
                            }, { })
                        }
                    }.build().show()
            }
        }
    }

    /**
     * 结束派对
     * stopReason：1 后台强制关播（违规等），2 sdkError，3 主播离开party，接通视频来电，
     * 5 在直播间异常回到首页导致的退出直播
     */
    private fun endActionParty(stopReason: Int) {
        // Reasons 1, 2 and other values end the live on the server and locally but neither reset
        // the manager nor finish the activity.
        if (stopReason > 0) {
            endLive2Server(stopReason) { }
            endLive()
            when (stopReason) {
                1 -> LiveStatusLogHelper.writerLog("派对已结束，后台强制关播（违规等）")

                2 -> LiveStatusLogHelper.writerLog("派对已结束，sdkError")

                3 -> {
                    LiveStatusLogHelper.writerLog("主播离开party，接通视频来电")
                    LiveRoomManager.reset()
                    LiveRoomManager.setMicOff(false)
                    activity.finish()
                }

                5 -> {
                    LiveStatusLogHelper.writerLog("在直播间异常回到首页导致的退出直播 party")
                    LiveRoomManager.reset()
                    LiveRoomManager.setMicOff(false)
                    activity.finish()
                }

                else -> LiveStatusLogHelper.writerLog("派对已结束，其他未定义原因")
            }
        } else {
            SelectDialog.Builder(activity)
                .setMessage(TranslateResource.getStringResources("sure_end_party"))
                .setNegativeButtonText(TranslateResource.getStringResources("cancel"))
                .setPositiveButtonText(TranslateResource.getStringResources("ok"))
                .setListener { which, _ ->
                    if (which == 0) {
                        // The log is written only when the server reports success. endLive does
                        // not wait for it.
                        endLive2Server(stopReason) { success ->
                            if (success) {
                                LiveStatusLogHelper.writerLog("派对已结束，主动关闭")
                            }
                        }
                        endLive()
                    }
                }.build().show()
        }
    }

    companion object
}
