/*
 * Builds the list of tools shown in a live room's bottom sheet and makes the network calls behind
 * those tools. liveToolbox, msgDisplayOptions, setScreenRecording and endTalk each run a request
 * through RetrofitManager.performRequest with a NetSubscriber. Each casts the untyped payload to
 * the expected BaseResponse shape and passes its data to a caller callback. chartlet and
 * configLiveAcceptVideo instead return the Observable, so the caller subscribes. getToolList takes
 * the ToolBoxEntity that liveToolbox delivers, reads room state from LiveRoomManager, RTCHandle
 * and CommonApp, writes each shown item's resImg in place and returns an ordered list of titles
 * and items. The view model keeps no state of its own, so getToolList must be run again after
 * mute, mic or video state changes for the icons to match.
 */
package com.mivotec.chat.refactor.module.live.viewModel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.BoxItem
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.MsgDisplayOptionsEntity
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBean
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBoxEntity
import com.mivotec.chat.refactor.net.LiveApiService
import com.belviria.CommonApp
import com.belviria.common.base.BaseViewModel
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.RTCHandle
import com.model.ChartLetEntity
import com.model.TalkUserList
import org.json.JSONObject
import io.reactivex.rxjava3.core.Observable

/**
 * 底部bar
 */
class RoomBottomAnchorMoreViewModel : BaseViewModel() {
    /**
     * Fetches the tool box for the current room. The callback runs only on success with non-null
     * data, so a failed request or an empty data field leaves it uninvoked.
     */
    fun liveToolbox(callback: (data: ToolBoxEntity) -> Unit) {
        val params: MutableMap<String, String> = LinkedHashMap()
        // When no live bridge is present the room id falls back to an empty string, and the
        // request is still sent.
        val roodId = CommonApp.liveBridge?.roomId ?: ""
        params["room_id"] = roodId
        // If getService yields null, the let block is skipped and nothing is requested or
        // reported.
        RetrofitManager.getService(LiveApiService::class.java)?.liveToolbox(params)?.let { request ->
            RetrofitManager.performRequest(request,
                object : NetSubscriber<Any>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onNextEvent(data: Any) {
                        // Generic types are erased, so this cast only checks for BaseResponse; the
                        // inner ToolBoxEntity type is taken on faith from the service declaration.
                        val subData = data as BaseResponse<ToolBoxEntity>
                        subData.data?.let(callback)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Same request pattern as liveToolbox, with no parameters, delivering the list of message
     * display options when data is non-null.
     */
    fun msgDisplayOptions(callback: (data: MutableList<MsgDisplayOptionsEntity>) -> Unit) {
        RetrofitManager.getService(LiveApiService::class.java)?.msgDisplayOptions()?.let { request ->
            RetrofitManager.performRequest(request,
                object : NetSubscriber<Any>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onNextEvent(data: Any) {
                        val subData = data as BaseResponse<MutableList<MsgDisplayOptionsEntity>>
                        subData.data?.let(callback)
                    }
                }, true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Returns a flat list in which title rows (isTitle = true) head the sections that follow them:
     * host tools (anchor only), base tools, then games. For a viewer who is on the mic
     * (Status.TALK) in a non-party room, the list starts with the base-tools title, then may hold
     * the microphone, message, sound, video, share, report, down-mic and animation items, with no
     * host section.
     */
    fun getToolList(toolBoxEntity: ToolBoxEntity?): MutableList<ToolBean> {
        val dataList = arrayListOf<ToolBean>()
        // A null entity returns an empty list. The play section below is read from the same entity
        // even when tools is null.
        toolBoxEntity?.let {
            it?.tools?.let {
                // The host section is built only when the logged-in user id is the anchor's.
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    val dataListCopy = arrayListOf<ToolBean>()
                    dataListCopy.add(
                        ToolBean(
                            isTitle = true, title = TranslateResource.getStringResources("livegongju_hosttool")
                        )
                    )
                    // Each item follows the same rule. It is added only when isShow is exactly 1,
                    // so a missing item or any other value skips it. Its icon is set on the shared
                    // entity before it is wrapped.
                    if (it.admin?.isShow == 1) {
                        it.admin?.resImg = DrawableIds.ic_room_bottom_administration
                        dataListCopy.add(ToolBean(isTitle = false, entity = it.admin))
                    }
                    // The background tool is offered only in party rooms.
                    if (LiveRoomManager.isPartyRoom) {
                        if (it.background?.isShow == 1) {
                            it.background?.resImg = DrawableIds.ic_room_bottom_background
                            dataListCopy.add(ToolBean(isTitle = false, entity = it.background))
                        }
                    }
                    if (it.sticker?.isShow == 1) {
                        it.sticker?.resImg = DrawableIds.ic_room_bottom_sticker
                        dataListCopy.add(ToolBean(isTitle = false, entity = it.sticker))
                    }
                    if (it.fansClub?.isShow == 1) {
                        it.fansClub?.resImg = DrawableIds.ic_room_bottom_fansclub
                        dataListCopy.add(ToolBean(isTitle = false, entity = it.fansClub))
                    }
                    if (it.videoLog?.isShow == 1) {
                        it.videoLog?.resImg = DrawableIds.ic_room_bottom_video_log
                        dataListCopy.add(ToolBean(isTitle = false, entity = it.videoLog))
                    }
                    if (it.roomBroadcastManagement?.isShow == 1) {
                        it.roomBroadcastManagement?.resImg = DrawableIds.ic_room_bottom_live_set
                        dataListCopy.add(
                            ToolBean(isTitle = false, entity = it.roomBroadcastManagement)
                        )
                    }
                    if (it.createAnAtmosphere?.isShow == 1) {
                        it.createAnAtmosphere?.resImg = DrawableIds.ic_room_bottom_atmosphere
                        dataListCopy.add(ToolBean(isTitle = false, entity = it.createAnAtmosphere))
                    }
                    if (it.screenRecording?.isShow == 1) {
                        // A status of 1 picks the recording-on icon. Any other value, including
                        // null, picks the off icon.
                        it.screenRecording?.resImg = when (it.screenRecording?.status) {
                            1 -> DrawableIds.ic_room_luping_on
                            else -> DrawableIds.ic_room_luping_off
                        }
                        dataListCopy.add(ToolBean(isTitle = false, entity = it.screenRecording))
                    }
                    // Host items are collected in a separate list and appended at the end, so the
                    // host title always comes before them.
                    dataList.addAll(dataListCopy)
                }
                // The base-tools title is added whenever tools is non-null, even if no base item
                // follows it.
                dataList.add(ToolBean(isTitle = true, title = TranslateResource.getStringResources("livegongju_basetool")))
                // The microphone entry is considered only for the anchor or for a user currently
                // on the mic (Status.TALK).
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString()) || LiveRoomManager.liveStatus == Status.TALK) {
                    var isAddMic = false
                    // Narrow screens always get the mic item. At 320 dp it is added
                    // unconditionally. At 411 dp it needs showDatingCallButton == 1 and
                    // videoChatSwitch() returning true.
                    if (CommonApp.application.resources.configuration.screenWidthDp < 360) {
                        isAddMic = true
                    } else {
                        if (LiveRoomManager.roomInInfo?.showDatingCallButton == 1 && CommonApp.avChatBridge?.videoChatSwitch() == true) {
                            isAddMic = true
                        }
                    }
                    if (isAddMic) {
                        // The icon reflects LiveRoomManager.micOff at the moment the list is
                        // built.
                        val resImg =
                            if (LiveRoomManager.micOff) DrawableIds.ic_microphone_off_tool else DrawableIds.ic_microphone_on_tool
                        // This item is built locally rather than taken from the server response,
                        // so it appears whenever the conditions above hold.
                        dataList.add(
                            ToolBean(
                                isTitle = false,
                                entity = BoxItem(
                                    "",
                                    resImg,
                                    TranslateResource.getStringResources("text_microphone"),
                                    "",
                                    "microphone",
                                    1,
                                    ""
                                )
                            )
                        )
                    }
                }
                // The message tool is shown to every role whenever the server marks it visible.
                if (it.message?.isShow == 1) {
                    it.message?.resImg = DrawableIds.ic_room_bottom_message
                    dataList.add(ToolBean(isTitle = false, entity = it.message))
                }
                // The sound toggle is for non-anchors only. Its icon shows off while
                // LiveRoomManager.mute is true.
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString()).not()) {
                    if (it.sound?.isShow == 1) {
                        if (LiveRoomManager.mute) {
                            it.sound?.resImg = DrawableIds.ic_room_bottom_sound_off
                        } else {
                            it.sound?.resImg = DrawableIds.ic_room_bottom_sound_on
                        }
                        dataList.add(ToolBean(isTitle = false, entity = it.sound))
                    }
                }
                // The video-related group requires the anchor or an on-mic user, and is skipped
                // entirely in LiveMode.PARTY_PERSON_16.
                if ((LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString()) || LiveRoomManager.liveStatus == Status.TALK) && LiveRoomManager.liveMode() != LiveMode.PARTY_PERSON_16) {
                    // The anchor gets the video toggle only in party rooms, while an on-mic user
                    // gets it in any room.
                    if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                        if (LiveRoomManager.isPartyRoom) {
                            if (it.video?.isShow == 1) {
                                if (LiveRoomManager.openLocalVideo) {
                                    it.video?.resImg = DrawableIds.ic_room_bottom_video_on
                                } else {
                                    it.video?.resImg = DrawableIds.ic_room_bottom_video_off
                                }
                                dataList.add(ToolBean(isTitle = false, entity = it.video))
                            }
                        }
                    } else {
                        if (it.video?.isShow == 1) {
                            if (LiveRoomManager.openLocalVideo) {
                                it.video?.resImg = DrawableIds.ic_room_bottom_video_on
                            } else {
                                it.video?.resImg = DrawableIds.ic_room_bottom_video_off
                            }
                            dataList.add(ToolBean(isTitle = false, entity = it.video))
                        }
                    }
                    // Camera, beauty and mirror only make sense with local video open, so they
                    // appear only while openLocalVideo is true.
                    if (LiveRoomManager.openLocalVideo) {
                        if (it.camera?.isShow == 1) {
                            it.camera?.resImg = DrawableIds.ic_room_bottom_camera
                            dataList.add(ToolBean(isTitle = false, entity = it.camera))
                        }
                        // Beauty additionally requires RTCHandle.enableEffect, so it stays hidden
                        // when effects are unavailable even if the server shows it.
                        if (it.beauty?.isShow == 1 && RTCHandle.enableEffect) {
                            it.beauty?.resImg = DrawableIds.ic_room_bottom_beauty
                            dataList.add(ToolBean(isTitle = false, entity = it.beauty))
                        }
                        if (it.mirror?.isShow == 1) {
                            it.mirror?.resImg = DrawableIds.ic_room_bottom_mirror
                            dataList.add(ToolBean(isTitle = false, entity = it.mirror))
                        }
                    }
                }
                if (it.share?.isShow == 1) {
                    it.share?.resImg = DrawableIds.ic_room_bottom_share
                    dataList.add(ToolBean(isTitle = false, entity = it.share))
                }
                // Report is for non-anchors only.
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString()).not()) {
                    if (it.report?.isShow == 1) {
                        it.report?.resImg = DrawableIds.ic_room_bottom_report
                        dataList.add(ToolBean(isTitle = false, entity = it.report))
                    }
                }
                // Down-mic is shown only while the user is on the mic. Party rooms use a different
                // icon.
                if (LiveRoomManager.liveStatus == Status.TALK) {
                    if (it.downMic?.isShow == 1) {
                        if (LiveRoomManager.isPartyRoom) {
                            it.downMic?.resImg = DrawableIds.ic_room_bottom_party_downmic
                        } else {
                            it.downMic?.resImg = DrawableIds.ic_room_bottom_downmic
                        }
                        dataList.add(ToolBean(isTitle = false, entity = it.downMic))
                    }
                }
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    // The video-call toggle requires the anchor, isShow == 1 and a specific
                    // configured name from configProvider. A null provider makes the comparison
                    // false, so the item is skipped.
                    if (it.vichatPhoneUp?.isShow == 1 && CommonApp.configProvider?.getCName() == "mimi") {
                        if (LiveRoomManager.videoCall) {
                            it.vichatPhoneUp?.resImg = DrawableIds.ic_room_bottom_video_call_on
                        } else {
                            it.vichatPhoneUp?.resImg = DrawableIds.ic_room_bottom_video_call_off
                        }
                        dataList.add(ToolBean(isTitle = false, entity = it.vichatPhoneUp))
                    }
                }
                if (it.animationSetting?.isShow == 1) {
                    it.animationSetting?.resImg = DrawableIds.ic_room_bottom_notification_effect
                    dataList.add(ToolBean(isTitle = false, entity = it.animationSetting))
                }
                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())) {
                    if (it.liveSettingNoisesuppress?.isShow == 1) {
                        // An empty stored "noise_suppress_open" value selects the on icon. Any
                        // non-empty value selects the off icon.
                        if (PreferenceManager.instance.getString("noise_suppress_open").isEmpty()) {
                            it.liveSettingNoisesuppress?.resImg =
                                DrawableIds.ic_room_bottom_noise_reduction_on
                        } else {
                            it.liveSettingNoisesuppress?.resImg =
                                DrawableIds.ic_room_bottom_noise_reduction_off
                        }
                        dataList.add(ToolBean(isTitle = false, entity = it.liveSettingNoisesuppress))
                    }
                }
            }
            // The games title is added whenever play is non-null, even if the list is empty or
            // every item is hidden.
            if (it.play != null) {
                dataList.add(ToolBean(isTitle = true, title = TranslateResource.getStringResources("livegongju_game")))
                it.play?.forEach { baseItem ->
                    if (baseItem.isShow == 1) {
                        // Known types get a fixed icon and some get role rules. Unknown types are
                        // still added, but their resImg is left as it was.
                        when (baseItem.type) {
                            "pk" -> {
                                // PK is offered only to the anchor of a non-party room.
                                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString()) && LiveRoomManager.isPartyRoom.not()) {
                                    baseItem.resImg = DrawableIds.ic_room_bottom_play_pk
                                    dataList.add(ToolBean(isTitle = false, entity = baseItem))
                                }
                            }

                            "reward" -> {
                                baseItem.resImg = DrawableIds.ic_room_bottom_play_reward
                                dataList.add(ToolBean(isTitle = false, entity = baseItem))
                            }

                            "guard" -> {
                                // Guard is offered only to non-anchors.
                                if (LiveRoomManager.inAnchor(PreferenceManager.instance.userId.toString())
                                        .not()
                                ) {
                                    baseItem.resImg = DrawableIds.ic_room_bottom_play_guard
                                    dataList.add(ToolBean(isTitle = false, entity = baseItem))
                                }
                            }

                            "store" -> {
                                baseItem.resImg = DrawableIds.ic_room_bottom_play_store
                                dataList.add(ToolBean(isTitle = false, entity = baseItem))
                            }

                            "vip" -> {
                                baseItem.resImg = DrawableIds.ic_room_bottom_play_vip
                                dataList.add(ToolBean(isTitle = false, entity = baseItem))
                            }

                            else -> {
                                dataList.add(ToolBean(isTitle = false, entity = baseItem))
                            }
                        }
                    }
                }
            }
        }
        // The result is a new list on each call, but the entities in it are the same objects held
        // by toolBoxEntity, with their resImg changed.
        return dataList
    }

    /**
     * Sends the new screen-recording status for the current room. The callback receives the
     * integer "result" field parsed from the response's JSON string data.
     */
    fun setScreenRecording(
        status: Int, lifeCycleOwner: LifecycleOwner?, callback: (result: Int) -> Unit
    ) {
        val params: MutableMap<String, String> = LinkedHashMap()
        val roodId = CommonApp.liveBridge?.roomId ?: ""
        params["room_id"] = roodId
        params["status"] = status.toString()
        RetrofitManager.getService(LiveApiService::class.java)?.settingScreenRecording(params)?.let { request ->
            RetrofitManager.performRequest(request,
                object : NetSubscriber<Any>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                    }

                    override fun onNextEvent(data: Any) {
                        val subData = data as BaseResponse<String>
                        // If data is null, not valid JSON or lacks an integer "result", the
                        // exception is caught and the callback is never invoked.
                        try {
                            subData.data?.let {
                                val res = JSONObject(it)
                                callback.invoke(res.getInt("result"))
                            }
                        } catch (e: Exception) {
                        }
                    }
                }, true, lifeCycleOwner, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Returns the request without subscribing, so nothing is sent until the caller subscribes. It
     * uses LiveRoomManager.roomId rather than the live bridge's room id.
     */
    fun chartlet(): Observable<BaseResponse<ChartLetEntity>> {
        val params: MutableMap<String, String> = LinkedHashMap()
        params["live_uid"] = LiveRoomManager.roomId
        return apiService.chartlet(params)
    }

    /**
     * Ends the on-mic session for uid in the current room. The callback receives false and null on
     * error, or true and the response data, which may be null, on success.
     */
    fun endTalk(
        uid: String, lifeCycleOwner: LifecycleOwner?, callback: ((Boolean, TalkUserList?) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, String>()
        params["id"] = LiveRoomManager.roomId
        params["uid"] = uid
        // created_from is always sent as "agree" by this method.
        params["created_from"] = "agree"
        RetrofitManager.performRequest(apiService.endTalk(params),
            object : NetSubscriber<Any>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    callback?.invoke(false, null)
                }

                override fun onNextEvent(data: Any) {
                    val subData = data as BaseResponse<TalkUserList>
                    callback?.invoke(true, subData.data)
                }
            }, true, lifeCycleOwner, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Maps the boolean to "1" or "0" for with_dating. Returns null when the service is
     * unavailable, and otherwise returns a request that runs only once subscribed.
     */
    fun configLiveAcceptVideo(acceptVideo: Boolean): Observable<BaseResponse<String>>? {
        val params = mutableMapOf<String, String>()
        params["with_dating"] = if (acceptVideo) "1" else "0"

        return RetrofitManager.getService(BaseApiService::class.java)?.liveConfig(params)
    }
}
