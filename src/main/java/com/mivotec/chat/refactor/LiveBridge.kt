/*
 * Connects a shared live-bridge interface to the live module: most members read or write the
 * singleton state in LiveRoomManager, its liveDataController LiveData streams, the LiveActivity
 * screen, or open dialog fragments. Each add…Observer method wraps a typed callback in an Observer
 * that filters values by type and binds it to the given activity's lifecycle. It returns that
 * observer so the caller can later pass it to the matching remover. Starting a live runs one of
 * two check flows, chosen by channel name. Both flows use PreferenceManager.liveCheck and
 * rtcService as a cache: an approved host opens LiveActivity at once while the server check runs,
 * and the response then updates the cache. LiveData is reached through safe calls, so these
 * members do nothing when no room controller exists.
 */
package com.mivotec.chat.refactor

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivotec.chat.livewidget.dialog.FansDialogFragment
import com.mivotec.chat.livewidget.dialog.StartLiveTipsDialogFragment
import com.mivotec.chat.livewidget.dialog.UserCardDialogFragment
import com.mivotec.chat.livewidget.dialog.WardListDialog
import com.mivotec.chat.livewidget.model.LiveMode
import com.mivotec.chat.livewidget.model.MultiPKStatus
import com.mivotec.chat.livewidget.model.PKStatus
import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.LiveActivity
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.VideoRoomServiceHelper
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.intface.ILiveBridge
import com.belviria.common.net.uploadlog.AVChatStatusLogHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.IndexLiveApiProvider
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.StringUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.torvalia.gift.GiftProvider
import com.torvalia.rtc.RTCProvider
import com.example.effectplayerlibrary.VideoEffectViewPopupWindow
import com.model.FingerGuessingItem
import com.model.ListItem
import com.model.MiniGameList
import com.model.PkInfoEntity
import com.model.RoomInBean
import com.model.RoomUserListBean
import com.model.SeatListDataItem
import com.model.TalkUserList
import com.model.WishInfoEntity
import com.norravo.common.RtcConfig
import com.solrorel.vshow.channellibrary.ChannelLibrary
import org.json.JSONException
import org.json.JSONObject

/**
 * Declares no fields, so every instance reads and writes the same shared LiveRoomManager and
 * PreferenceManager state.
 */
class LiveBridge:ILiveBridge {
    /**
     * Applies a start-live check result and returns whether the host may go live. A nonzero isAuth
     * hands off to the real-face flow and returns false. A nonzero level shows a wealth-level
     * toast and returns false. Otherwise LiveActivity opens, the approval and rtcType are cached,
     * and true is returned. Example: isAuth=0 and level=3 give the toast and false, with the cache
     * untouched.
     */
    private fun gotoStarLive(
        context: Context,
        isAuth: Int,
        level: Int,
        rtcType: String
    ): Boolean {
        // isAuth is checked before level, so a user who fails both only sees the real-face flow.
        if (isAuth!=0) {
            CommonApp.iBridgeListener?.openStartLiveRealFace(context)
            return false
        }
        if (level != 0) {
            ToastUtils.showToast(TranslateResource.getStringResources("wealth_level_restrictions"))
            return false
        } else {
            // A true liveCheck means the caller already opened LiveActivity before the check ran;
            // this guard keeps it from opening twice.
            if (!PreferenceManager.getInstance().liveCheck) {
                LiveActivity.startLive(context,rtcType)

            }
            // The cache is written after the launch, so the next start opens LiveActivity
            // immediately with this rtcType.
            PreferenceManager.getInstance().liveCheck = true
            PreferenceManager.getInstance().rtcService = rtcType
        }
        return true
    }

    /**
     * Older flow. With a cached approval it reports true and opens LiveActivity right away.
     * Otherwise it opens a cached start-page action in H5, or else shows a loading popup until the
     * check returns. In every branch it still runs the server check to refresh the cache.
     */
    private fun starAndCheckToLiveToOld(
        context: Context?,
        roomType: String,
        callback: (Boolean) -> Unit
    ) {
        val liveCheck = PreferenceManager.getInstance().liveCheck
        if (liveCheck) {
            callback.invoke(true)
            if (context != null) {
                LiveActivity.startLive(context, PreferenceManager.getInstance().rtcService)
            }
        } else if (PreferenceManager.getInstance().liveStartAction.isNotEmpty()) {
            H5.url(PreferenceManager.getInstance().liveStartAction)
        } else {
            PopLoading.show(context)
        }
        // is_h5 is always sent as "0"; roomType is sent and stored as prepareRoomType even when
        // empty, unlike the newer flow.
        val map = mutableMapOf("is_h5" to "0", "room_type" to roomType)
        LiveRoomManager.prepareRoomType = roomType
        // A failed request reports false and hides the loading popup, leaving the cached state
        // unchanged.
        IndexLiveApiProvider(context?.getLifecycleOwner()).checkStarLive(map, { result ->
            callback.invoke(true)
            PopLoading.hide()
            // A blank response skips parsing entirely, so nothing in the cache changes.
            if (result.isNotBlank()) {
                try {
                    val jsonObject = JSONObject(result)
                    // The action key wins over the auth fields; a response carrying both only has
                    // its action handled.
                    if (jsonObject.has("action") && !jsonObject.getString("action").isNullOrBlank()) {
                        val action = jsonObject.getString("action")
                        // Only open the start page here if no action was cached before
                        if (PreferenceManager.getInstance().liveStartAction.isEmpty()) {
                            H5.url(action)
                        }
                        // The action is always cached, so the next call opens it directly in the
                        // branch above instead of showing the loading popup.
                        PreferenceManager.getInstance().liveStartAction = action
                    } else if (jsonObject.has("no_auth") && jsonObject.has("less_level")) {
                        val noAuth = jsonObject.getInt("no_auth")
                        val lessLevel = jsonObject.getInt("less_level")
                        val roomServer = jsonObject.optString("room_server")
                        // Only a double zero opens the live; any other values leave the cache as
                        // it was, with no toast in this flow.
                        if (noAuth == 0 && lessLevel == 0) {
                            if (!PreferenceManager.getInstance().liveCheck && context != null) {
                                LiveActivity.startLive(context, roomServer)
                            }
                            PreferenceManager.getInstance().liveCheck = true
                            PreferenceManager.getInstance().rtcService = roomServer
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed response is only printed, leaving the cache as it was.
                    e.printStackTrace()
                }
            }
        }, {
            callback.invoke(false)
            PopLoading.hide()
        })
    }

    /**
     * Newer flow. roomType is stored only when non-empty, and no H5 action is used. The response
     * goes through gotoStarLive, which can revoke a cached approval and close an already opened
     * LiveActivity. The callback gets true after any successful response, even a blank or
     * unparseable one.
     */
    private fun startAndCheckLiveToNew(
        context: Context?,
        roomType: String,
        callback: (Boolean) -> Unit
    ) {
        if (roomType.isNotEmpty()) {
            LiveRoomManager.prepareRoomType = roomType
        }
        // A cached approval opens LiveActivity optimistically, before the server has confirmed it.
        if (PreferenceManager.getInstance().liveCheck) {
            callback.invoke(true)
            if (context != null) {
                LiveActivity.startLive(context, PreferenceManager.getInstance().rtcService)
            }
        } else {
            PopLoading.show(context)
        }
        val map = mutableMapOf("is_h5" to "0", "room_type" to roomType)
        IndexLiveApiProvider(context?.getLifecycleOwner()).checkStarLive(map, { result ->
            PopLoading.hide()
            if (result.isNotBlank()) {
                try {
                    val jsonObject = JSONObject(result)
                    // Responses lacking either key are ignored, leaving the cache and any opened
                    // LiveActivity in place.
                    if (jsonObject.has("no_auth") && jsonObject.has("less_level")) {
                        val noAuth = jsonObject.getInt("no_auth")
                        val lessLevel = jsonObject.getInt("less_level")
                        val roomServer = jsonObject.optString("room_server")
                        // Without a context the result is not applied, so the cache keeps its
                        // previous value.
                        if (context != null) {
                            val started = gotoStarLive(context, noAuth, lessLevel, roomServer)
                            if (!started) {
                                // A live page opened before the check passed is closed again
                                if (PreferenceManager.getInstance().liveCheck) {
                                    PreferenceManager.getInstance().liveCheck = false
                                    LiveActivity::class.simpleName?.let {
                                        ActivityList.finishActivity(it)
                                    }
                                }
                            }
                            // The cover link is stored only once, while the preference is still
                            // null. optString yields an empty string when the key is absent, so
                            // the stored value is then just the fixed prefix.
                            if (started) {
                                if (PreferenceManager.getInstance().setLiveCoverLink == null) {
                                    val coverLink = jsonObject.optString("upload_cover_link")
                                    PreferenceManager.getInstance().setLiveCoverLink = "lannevex$coverLink"
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Reached after blank, parsed or caught-exception responses alike.
            callback.invoke(true)
        }, {
            // On request failure the loading popup is hidden, and any LiveActivity opened from the
            // cache stays open.
            callback.invoke(false)
            PopLoading.hide()
        })
    }

    /**
     * Registers against the activity's lifecycle and returns the observer for
     * removerPkStatusObserver. With no controller, the observer is returned but never registered.
     */
    override fun addPkStatusObserver(
        activity: AppCompatActivity,
        callback: (Any) -> Unit
    ): Observer<Any> {
        // The stream is typed Any, so only PKStatus values reach the callback.
        val observer = Observer<Any> {
            if (it is PKStatus) {
                callback.invoke(it)
            }
        }
        LiveRoomManager.liveDataController?.pkStatusLiveData?.observe(activity,observer)
        return observer
    }

    /**
     * Reads LiveRoomManager.pkStatus(); pkStatusValueString instead reads the LiveData directly
     * and falls back to IDLE.
     */
    override fun pkStatusValue(): String {
        return LiveRoomManager.pkStatus().value
    }

    override fun showDrawLog(): Boolean {
        return super.showDrawLog()
    }

    override fun showGameMsg(): Boolean {
        return super.showGameMsg()
    }

    override fun mute(): Boolean {
        return LiveRoomManager.mute
    }

    /**
     * Works only when the activity is a LiveActivity, and does nothing if its action fragment,
     * binding or room view is currently null.
     */
    override fun addSticker(activity: Activity, listItem: ListItem) {
        if (activity is LiveActivity){
            activity.liveActionFragment?.binding?.liveRoomView?.addSticker(listItem)
        }

    }

    /**
     * These …Off getters pass LiveRoomManager's strings through unchanged.
     */
    override val roomInOff: String get() {
        return LiveRoomManager.roomInOff

    }

    override val roomRoadOff: String get() {
        return LiveRoomManager.roomRoadOff
    }

    override val bulletOff: String get() {
        return LiveRoomManager.bulletOff
    }

    override val giftOff: String get() {
        return LiveRoomManager.giftOff
    }

    override val drawLogOff: String get() {
        return LiveRoomManager.drawLogOff
    }

    override val roomHornOff: String get() {
        return LiveRoomManager.roomHornOff
    }

    override val liveDataController: Any? get() {
        return LiveRoomManager.liveDataController
    }

    override val liveRoomService: Any? get() {
        return LiveRoomManager.liveRoomService
    }

    override val roomId: String get() {
        return LiveRoomManager.roomId
    }

    /**
     * Null when there is no controller, no gift hall value, or no action.
     */
    override val giftHallURL: String? get() {
        return LiveRoomManager.liveDataController?.gitHallLiveData?.value?.action
    }

    /**
     * Example: a foldWidth of 1080 gives 540 in PARTY_PERSON_4 mode and 360 in any other mode,
     * including when the mode is null.
     */
    override val giftWidth: Int get() {
        val liveModeValue = LiveRoomManager.liveDataController?.liveModeLiveData?.value
        return if (liveModeValue ==LiveMode.PARTY_PERSON_4){
            ScreenUtil.foldWidth /2
        }else{
            ScreenUtil.foldWidth/3
        }
    }

    /**
     * 120 dp for PARTY_PERSON_9 and 180 dp otherwise, converted to pixels.
     */
    override val giftHeight: Int get() {
        val liveModeValue = LiveRoomManager.liveDataController?.liveModeLiveData?.value
        return ScreenUtil.dp2px(if (liveModeValue ==LiveMode.PARTY_PERSON_9){
            120
        }else{
            180
        });
    }

    /**
     * Gets an RTC token for entering a room. If a room is already set and has the same id, it
     * returns without invoking the callback. If a different room is set, that room is exited
     * first. On success the target id is recorded, the status is reset to IDLE and inLive is set
     * before the token is delivered. A null token delivers an empty string, and a room exited
     * above stays exited.
     */
    override fun getToken(enterRoomId: String, callback: (String) -> Unit) {
        AVChatStatusLogHelper.writerLog("web get token\uff1a" + enterRoomId + " " + LiveRoomManager.roomId, 1)
        // An empty roomId means no room is currently entered.
        if (LiveRoomManager.roomId.isNotEmpty()) {
            if (LiveRoomManager.roomId == enterRoomId) {
                AVChatStatusLogHelper.writerLog("\u91cd\u590d\u8fdb\u623f \u62e6\u622a", 1)
                // The callback is never invoked here, so callers must not wait on it for a
                // repeated entry.
                return
            }
            LiveRoomManager.exitRoom()
        }
        RtcConfig.getRTCToken(enterRoomId, RTCProvider.serviceRtcType) { token, roomId, roomServer ->
            if (token != null) {
                LiveRoomManager.destRoomId = enterRoomId
                LiveRoomManager.liveStatus = Status.IDLE
                LiveRoomManager.inLive = true
                callback.invoke(token)
            } else {
                callback.invoke("")
            }
        }
    }

    override fun setRoomCurrentPlayingVideoUid(uid: String) {
        LiveRoomManager.currentPlayingVideoUid = uid
    }

    /**
     * Refreshes room info only while LiveActivity is on top, using this bridge's roomId getter.
     */
    override fun correctRoomIn() {
        val topActivity = ActivityList.getTopActivity()
        if (topActivity!==null&&topActivity is LiveActivity){
            LiveRoomManager.liveDataController?.requestRoomInfo(roomId)
        }
    }

    /**
     * Takes a non-anchor user in a live off their seat. Nothing happens when there is no seat item
     * or the seat is 0.
     */
    override fun downMic() {
        if (LiveRoomManager.inLive) {
            if (!LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())) {
                if (LiveRoomManager.seatListDataItem != null && LiveRoomManager.seatListDataItem?.seat != 0) {
                    CrashStatusLogHelper.writerLog("\u5f3a\u5236\u8e22\u4e0b\u9ea6")
                    LiveRoomManager.liveRoomService?.downMic()
                    // Clearing the seat and local video flags stops updateHeatLiveParam from
                    // reporting a seat or video afterwards.
                    LiveRoomManager.seatListDataItem = null
                    LiveRoomManager.openLocalVideo = false
                }
            }
        }
    }

    override val roomInfo: RoomInBean? get() {
        return LiveRoomManager.roomInInfo
    }

    /**
     * Returns the room's chat topics not already in topics, keeping their order. Example: the room
     * has [a, b, c] and topics holds {b}, giving [a, c]. It returns null without room info or
     * topics, and an empty list when all topics are known.
     */
    override fun getExternalTopic(topics: HashSet<String>): List<String>? {
        val topicList = LiveRoomManager.roomInInfo?.roomChatTopic
        if (topicList != null){
            val mutableList = mutableListOf<String>();
            topicList.forEach {
                if (!topics.contains(it)){
                    mutableList.add(it)
                }
            }
            return mutableList;
        }
        return null;
    }

    override val pkStatusValueString: String get() {
        return LiveRoomManager.liveDataController?.pkStatusLiveData?.value?.value ?: PKStatus.IDLE.value
    }

    override fun hasPkInfo(): Boolean {
        return LiveRoomManager.pkInfoEntity!=null
    }

    override fun hideRoomMessageView(context: Context?) {
        if (context!=null&&context is LiveActivity){
            context.hideRoomMessageView()
        }
    }

    /**
     * Strings pass straight through; remove with removerHourRankObserver, or the observer ends
     * with the activity's lifecycle.
     */
    override fun addHourRankObserver(
        activity: AppCompatActivity,
        callback: (String) -> Unit
    ): Observer<String> {
        val observer = Observer<String> {  callback.invoke(it) }
        LiveRoomManager.liveDataController?.hourRankLiveData?.observe(activity,observer);
        return observer
    }

    override fun removerHourRankObserver(observer: Observer<String>) {
        LiveRoomManager.liveDataController?.hourRankLiveData?.removeObserver(observer)
    }

    /**
     * Same pattern as the hour-rank observer, on the live-rank stream.
     */
    override fun addLiveRankObserver(
        activity: AppCompatActivity,
        callback: (String) -> Unit
    ): Observer<String> {
        val observer = Observer<String> {  callback.invoke(it) }
        LiveRoomManager.liveDataController?.liveRankLiveData?.observe(activity,observer);
        return observer
    }

    override fun removerLiveRankObserver(observer: Observer<String>) {
        LiveRoomManager.liveDataController?.liveRankLiveData?.removeObserver(observer)
    }

    /**
     * Only LiveMode values reach the callback; remove with removerLiveModeObserver.
     */
    override fun addLiveModeObserver(activity: AppCompatActivity, callback: (Any) -> Unit): Observer<Any> {
        val observer = Observer<Any> {  if (it is LiveMode){
            callback.invoke(it)
        }}
        LiveRoomManager.liveDataController?.liveModeLiveData?.observe(activity,observer);
        return observer
    }

    override fun removerLiveModeObserver(observer: Observer<Any>) {
        LiveRoomManager.liveDataController?.liveModeLiveData?.removeObserver(observer)
    }

    override fun inLive(): Boolean {
        return LiveRoomManager.inLive
    }

    override fun isPartyRoom(): Boolean {
        return LiveRoomManager.isPartyRoom()
    }

    override val isParty16Room: Boolean get() {
        return LiveRoomManager.liveMode() == LiveMode.PARTY_PERSON_16
    }

    override fun liveMsgBottomMargin(): MutableLiveData<Int>? {
        return LiveRoomManager.liveDataController?.liveMsgBottomMargin
    }

    override fun showRoomIn(): Boolean {
        return LiveRoomManager.showRoomIn
    }

    override fun setShowRoomIn(showRoomIn: Boolean) {
        LiveRoomManager.showRoomIn = showRoomIn
    }

    /**
     * The join callback is set on the fragment before it is shown, so it is in place for any join
     * made in the dialog.
     */
    override fun showFansGroupDialog(
        activity: AppCompatActivity,
        roomId: String,
        callback: () -> Unit
    ) {
        FansDialogFragment.newInstance(roomId).apply {
            fansClubJoinCallback=callback
            showContext(activity)
        }
    }

    override val fansTicketId: String get() {
        return "259"
    }

    override fun liveStatusValue(): String {
        return LiveRoomManager.liveStatus.value
    }

    override fun setOtherFunctionUserCamera(value: Boolean) {
        LiveRoomManager.otherFunctionUserCamera = value
    }

    /**
     * Counts LIVE, TALK and WANT_TALK as live; IDLE and every other status give false.
     */
    override fun isLiveIng(): Boolean {
        return when(LiveRoomManager.liveStatus){
            Status.LIVE,Status.TALK,Status.WANT_TALK->{
                true
            }
            else->{
                false
            }
        }
    }

    /**
     * Fills params in place. The anchor always reports seat "0", with video "1" only when local
     * video is open and RTC is connected. A seated non-anchor reports its seat number and the
     * seat's video value, forced to "0" without RTC. An unseated non-anchor adds neither key.
     * face_count is written in every case. Example: an anchor with local video open and RTC
     * disconnected gives seat=0, video=0.
     */
    override fun updateHeatLiveParam(params: MutableMap<String, String>) {
        if (LiveRoomManager.inAnchor(PreferenceManager.getInstance().userId.toString())){
            params["seat"] = "0"
            params["video"] = if (LiveRoomManager.openLocalVideo && LiveRoomManager.rtcConnected) "1" else "0"
        }else{
            LiveRoomManager.seatListDataItem?.let {
                params["seat"]="${it.seat}"
                params["video"] = if (LiveRoomManager.rtcConnected) it.video  else "0"
            }
        }
        params["face_count"] = "${LiveRoomManager.faceNum}"
    }

    /**
     * Both the PK and PUNISH phases count as being in a PK.
     */
    override fun inPk(): Boolean {
        return when (LiveRoomManager.pkStatus()) {
            PKStatus.PK,PKStatus.PUNISH->true
            else->false
        }
    }

    override val muteOther: Boolean get() {
        return LiveRoomManager.isMuteOther
    }

    /**
     * The global flag is overwritten by each call whatever the uid, while the map keeps a separate
     * entry per uid.
     */
    override fun setMuteOther(isMuteOther: Boolean, uid: Int) {
        LiveRoomManager.isMuteOther = isMuteOther
        LiveRoomManager.muteRemoteMap.put(uid, isMuteOther)
    }

    override fun isAnchorMultiPk(uid: String): Boolean {
        return LiveRoomManager.isAnchorMultiPk(uid)
    }

    override fun setMicOff(micOff: Boolean) {
        LiveRoomManager.micOff = micOff
    }

    /**
     * Stores the clicked PK view details on LiveActivity for its later use; does nothing for any
     * other context.
     */
    override fun pkViewClickMark(
        context: Context?,
        limit: Int,
        uid: Int,
        avatar: String,
        seatView: View?
    ) {
        val liveActivity = context as? LiveActivity
        if (liveActivity!=null){
            liveActivity.apply {
                this.pkViewClick = limit
                this.pkViewClickUid = uid
                this.pkViewClickAvatar = avatar
                this.seatView = seatView
            }
        }
    }

    override fun needFloat(): Boolean {
        return LiveRoomManager.needFloat
    }

    /**
     * Falls back to LiveMode.LIVE when there is no controller or no value yet.
     */
    override fun liveMode(): Any {
        return LiveRoomManager.liveDataController?.liveModeLiveData?.value ?: LiveMode.LIVE;
    }

    override fun addAnchorFav(uid: Int, isFav: Boolean) {
        LiveRoomManager.liveDataController?.favInfoCache?.put(uid, isFav)

    }

    /**
     * Only the first LiveActivity found is closed, passing stopReason to its close action.
     */
    override fun closeLiveActivity(stopReason: Int) {
        val name = LiveActivity::class.java.name
        val liveActivities = ActivityList.findActivity(name)
        if (liveActivities.isNotEmpty()) {
            (liveActivities[0] as? LiveActivity)?.apply {
                actionCloseClick(stopReason)
            }
        }
    }

    override fun pkWindowHeight(): Int {
        return LiveRoomManager.pkWindowHeight
    }

    override fun pkWindowMarginTop(): Int {
        return LiveRoomManager.pkWindowMarginTop
    }

    override fun multiPKWindowHeight(): Int {
        return LiveRoomManager.multiPKWindowHeight
    }

    override fun multiPkWindowMarginTop(): Int {
        return LiveRoomManager.pkMultiWindowMarginTop
    }

    override fun multiPKRoomId(): String? {
        val roomId = LiveRoomManager.multiPKEntity?.pkRoomId
        return roomId
    }

    override fun pkComplete() {
        LiveRoomManager.pkComplete()
    }

    /**
     * Treats a remote mic as enabled when no controller exists.
     */
    override fun isRemoteMicStateEnabled(uid: Int): Boolean {
        return LiveRoomManager.liveDataController?.isRemoteMicEnabled(uid) ?: true
    }

    override fun pkMultiWindowMarginTop(): Int {
        return LiveRoomManager.pkMultiWindowMarginTop
    }

    /**
     * Closes the floating layer before the live activity, then reports true at once without
     * waiting for either close to finish.
     */
    override fun inAvChatEndLive(callback: (Boolean) -> Unit) {
        closeFloatingLayer()
        closeLiveActivity()
        callback.invoke(true)
    }

    override val pkInfoEntity: PkInfoEntity? get() {
        return LiveRoomManager.pkInfoEntity
    }

    override fun inAnchor(uid: String): Boolean {
        return LiveRoomManager.inAnchor(uid)
    }

    override val talkUserListLiveData: MutableLiveData<TalkUserList>? get() {
        return LiveRoomManager.liveDataController?.talkUserListLiveData
    }

    override val roomInfoNickName: String? get() {
        return LiveRoomManager.roomInInfo?.nickname
    }

    override val roomInfoAvatar: String? get() {
        return LiveRoomManager.roomInInfo?.avatar
    }

    /**
     * True if any LiveActivity is in the activity list; topInLiveActivity instead requires it to
     * be on top.
     */
    override fun isLiveActivity(): Boolean {
        val name = LiveActivity::class.java.name
        val liveActivities = ActivityList.findActivity(name)
       return liveActivities.isNullOrEmpty().not()
    }

    override fun topInLiveActivity(): Boolean {
        return ActivityList.getTopActivity()!=null&&ActivityList.getTopActivity() is LiveActivity
    }

    override fun isOnMicRole(): Boolean {
        return LiveRoomManager.isOnMicRole()
    }

    override fun hideGiftPickerView() {
        GiftProvider.service.dialogDismiss()
    }

    override fun removeHostAudioListener() {
        LiveRoomManager.liveDataController?.multiPKController?.removeHostAudioListener()
    }

    override fun addHostAudioListener() {
        LiveRoomManager.liveDataController?.multiPKController?.addHostAudioListener()
    }

    /**
     * Appends the seat root view for uid to seatList, which is cast and added to, so the list
     * passed in must be mutable. The anchor gets seat 0. Others get the index from
     * getSeatIndexByUid, checked against the seat count. Nothing is added when there is no binding
     * or index, or the index is out of range.
     */
    override fun addSeatView(context:Context?,seatList: List<View>, uid: String) {
        if (hasInLiveActivity(context)&&context is LiveActivity){
            val seatViewBinding = context.liveController?.getSeatViewBinding()
            if (seatViewBinding != null) {
                if (inAnchor(uid)) {
                    if (seatViewBinding.getSeatViewArrSize() > 0) {
                        (seatList as MutableList<View>).add(seatViewBinding.getSeatRootView(0))
                    }
                } else {
                    val seatIndex = context.liveController?.getSeatIndexByUid(uid)
                    if (seatIndex != null) {
                        if (seatViewBinding.getSeatViewArrSize() > seatIndex) {
                            (seatList as MutableList<View>).add(seatViewBinding.getSeatRootView(seatIndex))
                        }
                    }

                }
            }

        }
    }

    override val startFingerGuessingEntityLiveData: MutableLiveData<FingerGuessingItem>? get() {
        return LiveRoomManager.liveDataController?.startFingerGuessingEntityLiveData
    }

    /**
     * The Boolean is true only in a party room whose status is LIVE, TALK or WANT_TALK. Example: a
     * party room at Status.IDLE gives false.
     */
    override fun addLiveStatusObserver(
        activity: AppCompatActivity,
        callback: (Any, Boolean) -> Unit
    ): Observer<Any> {
        val observer = Observer<Any> {
            if (it is Status){
                callback.invoke(it, LiveRoomManager.isPartyRoom()&&(it==Status.LIVE||it==Status.TALK||it==Status.WANT_TALK))
            }
        }
        LiveRoomManager.liveDataController?.liveStatusLiveData?.observe(activity,observer);
        return observer

    }

    override fun removerLiveStatusObserver(observer: Observer<Any>) {
        LiveRoomManager.liveDataController?.liveStatusLiveData?.removeObserver(observer)
    }

    /**
     * Non-Status values are ignored. postValue lets callers post off the main thread, and only the
     * latest posted value is dispatched.
     */
    override fun postLiveStatusValue(value: Any) {
        if (value is Status){
            LiveRoomManager.liveDataController?.liveStatusLiveData?.postValue(value);
        }
    }

    override val roomUserListLiveData: MutableLiveData<RoomUserListBean.Data.SubData>? get() {
       return LiveRoomManager.liveDataController?.roomUserListLiveData
    }

    /**
     * The dialog is shown only for an AppCompatActivity context.
     */
    override fun showWardListDialog(context: Context?, uid: String) {
        if (context!=null&&context is AppCompatActivity){
            WardListDialog(context).apply {
                show(uid,context )
            }
        }

    }

    override fun postPkValue(value: String) {
        LiveRoomManager.liveDataController?.livePkRankLiveData?.postValue(value)
    }

    override fun removerMultiPkStatusObserver(observer: Observer<Any>) {
        LiveRoomManager.liveDataController?.multiPKStatusLiveData?.removeObserver(observer)
    }

    override val tvTab0TextLiveData: MutableLiveData<String>? get() {
        return LiveRoomManager.liveDataController?.tvTab0TextLiveData;
    }

    override fun postHourRankLiveValue(value: String) {
        LiveRoomManager.liveDataController?.hourRankLiveData?.postValue(value)
    }

    override fun postRankLiveValue(value: String) {
        LiveRoomManager.liveDataController?.liveRankLiveData?.postValue(value)
    }

    /**
     * Non-PKStatus values are ignored, so observers never see a wrong type.
     */
    override fun postPkStatusValue(value: Any) {
        if (value is PKStatus){
            LiveRoomManager.liveDataController?.pkStatusLiveData?.postValue(value)
        }
    }

    override fun postMasterVideoValue(value: Int) {
        LiveRoomManager.liveDataController?.masterVideo?.postValue(value)
    }

    override fun addMultiPkStatusObserver(
        activity: AppCompatActivity,
        callback: (Any) -> Unit
    ): Observer<Any> {
        val observer = Observer<Any> {
            if (it is MultiPKStatus) {
                callback.invoke(it)
            }
        }
        LiveRoomManager.liveDataController?.multiPKStatusLiveData?.observe(activity,observer)
        return observer
    }

    override fun removerPkStatusObserver(observer: Observer<Any>) {
        LiveRoomManager.liveDataController?.pkStatusLiveData?.removeObserver(observer)
    }

    /**
     * Non-LiveMode values are ignored, matching the filter in addLiveModeObserver.
     */
    override fun postLiveModeValue(value: Any) {
        if (value is LiveMode){
            LiveRoomManager.liveDataController?.liveModeLiveData?.postValue(value)
        }
    }

    override fun closeFloatingLayer() {
        LiveRoomManager.closeFloatingLayer()
    }

    override val wishInfoEntityLiveData: MutableLiveData<WishInfoEntity>? get() {
        return LiveRoomManager.liveDataController?.wishInfoEntityLiveData
    }

    /**
     * Also false once the LiveActivity is destroyed, so callers don't touch its views after
     * teardown.
     */
    override fun hasInLiveActivity(context: Context?): Boolean {
        return context != null && context is LiveActivity && !context.isDestroyed
    }

    override fun miniGame(): MiniGameList? {
        return LiveRoomManager.miniGame
    }

    override fun openLocalVideo(): Boolean {
        return LiveRoomManager.openLocalVideo
    }

    override fun preloadChannel(channelName: String, roomServer: String?) {
        VideoRoomServiceHelper.preloadChannel(channelName, roomServer)
    }

    /**
     * Clears the state set by a successful getToken plus micOff, leaving liveStatus as it was.
     */
    override fun resetWebRtc() {
        LiveRoomManager.destRoomId = ""
        LiveRoomManager.inLive = false
        LiveRoomManager.micOff = false
    }

    /**
     * Opens the room view's input window only on a LiveActivity whose fragment and binding still
     * exist.
     */
    override fun showFlyScreenButton(activity: Activity, flyType: Int, bagSend: Boolean) {
        if (activity is LiveActivity){
            activity.liveActionFragment?.binding?.liveRoomView?.showInputWindow(flyType, bagSend)
        }
    }

    /**
     * Uses this bridge's roomId getter, so the tips refer to the current room.
     */
    override fun showStartLiveTipsDialog(activity: AppCompatActivity) {
        StartLiveTipsDialogFragment.newInstance(roomId).showContext(activity)
    }

    /**
     * The in-group flag is 1 only when an IM bridge exists and reports the activity as a group
     * activity. Seat views are passed along when a seat item is given, or when the user is the
     * anchor of a party room.
     */
    override fun showUserCard(
        activity: AppCompatActivity,
        uid: String,
        groupId: String?,
        seatListDataItem: SeatListDataItem?,
        seatViewArr: ArrayList<out ViewBinding>,
        atCallback: ((String) -> Unit)?
    ) {
        val imBridge = CommonApp.imBridge
        val fragment = UserCardDialogFragment.newInstance(
            uid,
            if (imBridge != null && imBridge.inGroupActivity(activity)) 1 else 0,
            groupId
        )
        if (seatListDataItem != null) {
            fragment.seatListDataItem = seatListDataItem
            fragment.seatViewArr = seatViewArr
        }
        if (LiveRoomManager.isPartyRoom() && LiveRoomManager.inAnchor(uid)) {
            fragment.seatViewArr = seatViewArr
        }
        fragment.atCallback = atCallback
        fragment.showContext(activity)
    }

    /**
     * The popup is attached to the top activity's window rather than the given context; nothing is
     * shown when no activity is on top.
     */
    override fun showVideoEffectViewPopupWindow(
        context: Context,
        videoEffect1080p: String,
        videoEffect540p: String,
        pagResource: String
    ) {
        val topActivity = ActivityList.getTopActivity()
        if (topActivity != null) {
            VideoEffectViewPopupWindow.show(topActivity, topActivity.window, videoEffect1080p, videoEffect540p, pagResource)
        }
    }

    /**
     * The channel name only has to contain the marker, not equal it, to select the newer flow.
     */
    override fun starAndCheckToLive(context: Context?, roomType: String, callback: (Boolean) -> Unit) {
        // The channel name decides which start-live check flow is used
        if (ChannelLibrary.getCName().contains("lannevex")) {
            startAndCheckLiveToNew(context, roomType, callback)
        } else {
            starAndCheckToLiveToOld(context, roomType, callback)
        }
    }

    override fun startLive(context: Context) {
        LiveActivity.startLive(context)
    }

    /**
     * roomId is passed through StringUtil.trimPhoneNum before LiveActivity is launched; the other
     * arguments go through unchanged.
     */
    override fun watchLive(
        context: Context,
        roomId: String,
        roomServer: String,
        backRoomId: String,
        backRoomAvatar: String,
        wantMic: Boolean
    ) {
        LiveActivity.watchLive(
            context,
            StringUtil.trimPhoneNum(roomId),
            roomServer,
            backRoomId = backRoomId,
            backRoomAvatar = backRoomAvatar,
            wantMic = wantMic
        )
    }

}
