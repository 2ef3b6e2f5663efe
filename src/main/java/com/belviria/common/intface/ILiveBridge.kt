/*
 * Declares what common code can call on the live room without depending on its implementation.
 * Read-only properties expose room state and settings, and methods start, watch, close or query
 * the room. Observation comes in pairs: each add*Observer call takes an AppCompatActivity and a
 * callback and returns an Observer, which the caller keeps and later passes to the matching
 * remover* method. Only showDrawLog and showGameMsg have bodies, so an implementer must supply
 * every other member.
 */
package com.belviria.common.intface

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.model.FingerGuessingItem
import com.model.ListItem
import com.model.MiniGameList
import com.model.PkInfoEntity
import com.model.RoomInBean
import com.model.RoomUserListBean
import com.model.SeatListDataItem
import com.model.TalkUserList
import com.model.WishInfoEntity

interface ILiveBridge {

    fun addAnchorFav(uid: Int, isFav: Boolean)
    fun addHostAudioListener()
    /**
     * The returned Observer is the handle for undoing the registration, because
     * removerHourRankObserver takes that Observer and not the lambda. Every add*Observer below
     * pairs with a remover* in the same way.
     */
    fun addHourRankObserver(activity: AppCompatActivity, callback: (String) -> Unit): Observer<String>
    fun addLiveModeObserver(activity: AppCompatActivity, callback: (Any) -> Unit): Observer<Any>
    fun addLiveRankObserver(activity: AppCompatActivity, callback: (String) -> Unit): Observer<String>
    /**
     * Unlike the other observer hooks, this callback gets a Boolean along with the value. The
     * returned Observer is still Observer<Any>, so the implementation must produce that flag
     * itself.
     */
    fun addLiveStatusObserver(activity: AppCompatActivity, callback: (Any, Boolean) -> Unit): Observer<Any>
    fun addMultiPkStatusObserver(activity: AppCompatActivity, callback: (Any) -> Unit): Observer<Any>
    fun addPkStatusObserver(activity: AppCompatActivity, callback: (Any) -> Unit): Observer<Any>
    fun addSeatView(context: Context?, seatList: List<View>, uid: String)
    fun addSticker(activity: Activity, listItem: ListItem)
    fun closeFloatingLayer()
    /**
     * Kotlin forbids overrides from redeclaring default values, so the 0 declared here applies to
     * every implementation whenever a caller omits stopReason.
     */
    fun closeLiveActivity(stopReason: Int = 0)
    fun correctRoomIn()
    fun downMic()
    val bulletOff: String
    val drawLogOff: String

    /**
     * 根据主题列表集合判断包含哪个房间主题
     */
    fun getExternalTopic(topics: HashSet<String>): List<String>?

    val fansTicketId: String
    val giftHallURL: String?
    val giftHeight: Int
    val giftOff: String
    val giftWidth: Int
    /**
     * Both are typed Any?, so a caller must null-check and cast either value before using it.
     */
    val liveDataController: Any?
    val liveRoomService: Any?
    val muteOther: Boolean
    val pkInfoEntity: PkInfoEntity?
    val pkStatusValueString: String
    val roomHornOff: String
    val roomId: String
    val roomInOff: String
    val roomInfo: RoomInBean?

    //直播信息
    val roomInfoAvatar: String?
    val roomInfoNickName: String?

    val roomRoadOff: String
    /**
     * These LiveData properties are nullable, so a caller must handle null before observing or
     * posting to any of them.
     */
    val roomUserListLiveData: MutableLiveData<RoomUserListBean.Data.SubData>?
    val startFingerGuessingEntityLiveData: MutableLiveData<FingerGuessingItem>?
    val talkUserListLiveData: MutableLiveData<TalkUserList>?
    fun getToken(enterRoomId: String, callback: (String) -> Unit)
    val tvTab0TextLiveData: MutableLiveData<String>?
    val wishInfoEntityLiveData: MutableLiveData<WishInfoEntity>?
    fun hasInLiveActivity(context: Context?): Boolean
    fun hasPkInfo(): Boolean
    fun hideGiftPickerView()
    fun hideRoomMessageView(context: Context?)
    fun inAnchor(uid: String): Boolean
    fun inAvChatEndLive(callback: (Boolean) -> Unit)
    fun inLive(): Boolean
    fun inPk(): Boolean
    fun isAnchorMultiPk(uid: String): Boolean
    fun isLiveActivity(): Boolean
    fun isLiveIng(): Boolean
    fun isOnMicRole(): Boolean
    val isParty16Room: Boolean
    fun isPartyRoom(): Boolean
    fun isRemoteMicStateEnabled(uid: Int): Boolean
    fun liveMode(): Any
    fun liveMsgBottomMargin(): MutableLiveData<Int>?
    fun liveStatusValue(): String?
    fun miniGame(): MiniGameList?
    fun multiPKRoomId(): String?
    fun multiPKWindowHeight(): Int
    fun multiPkWindowMarginTop(): Int
    fun mute(): Boolean
    fun needFloat(): Boolean
    fun openLocalVideo(): Boolean
    fun pkComplete()
    fun pkMultiWindowMarginTop(): Int
    fun pkStatusValue(): String?
    fun pkViewClickMark(context: Context?, limit: Int = -1, uid: Int, avatar: String, seatView: View? = null)
    fun pkWindowHeight(): Int
    fun pkWindowMarginTop(): Int
    fun postHourRankLiveValue(value: String)
    fun postLiveModeValue(value: Any)
    fun postLiveStatusValue(value: Any)
    fun postMasterVideoValue(value: Int)
    fun postPkStatusValue(value: Any)
    fun postPkValue(value: String)
    fun postRankLiveValue(value: String)

    /**
     * 预先加载渠道
     */
    fun preloadChannel(channelName: String, roomServer: String?)

    fun removeHostAudioListener()
    fun removerHourRankObserver(observer: Observer<String>)
    fun removerLiveModeObserver(observer: Observer<Any>)
    fun removerLiveRankObserver(observer: Observer<String>)
    fun removerLiveStatusObserver(observer: Observer<Any>)
    fun removerMultiPkStatusObserver(observer: Observer<Any>)
    fun removerPkStatusObserver(observer: Observer<Any>)
    fun resetWebRtc()
    fun setMicOff(micOff: Boolean)
    fun setMuteOther(isMuteOther: Boolean, uid: Int)
    fun setOtherFunctionUserCamera(value: Boolean)
    fun setRoomCurrentPlayingVideoUid(uid: String)
    fun setShowRoomIn(show: Boolean)
    /**
     * The body returns true, so an implementer that does not override it reports true. showGameMsg
     * below follows the same rule.
     */
    fun showDrawLog(): Boolean {
        return true
    }
    fun showFansGroupDialog(activity: AppCompatActivity, roomId: String, callback: (() -> Unit))
    fun showFlyScreenButton(activity: Activity, flyType: Int, bagSend: Boolean)
    fun showGameMsg(): Boolean {
        return true
    }
    fun showRoomIn(): Boolean
    fun showStartLiveTipsDialog(activity: AppCompatActivity)
    /**
     * Only activity and uid are required. When seatViewArr is omitted, the default creates a new
     * empty ArrayList on each call. The out projection accepts an ArrayList of any single
     * ViewBinding subclass.
     */
    fun showUserCard(
        activity: AppCompatActivity,
        uid: String,
        groupId: String? = null,
        seatListDataItem: SeatListDataItem? = null,
        seatViewArr: ArrayList<out ViewBinding> = ArrayList(),
        atCallback: ((String) -> Unit)? = null
    )
    fun showVideoEffectViewPopupWindow(context: Context, videoEffect1080p: String, videoEffect540p: String, pagResource: String)
    fun showWardListDialog(context: Context?, uid: String)
    fun starAndCheckToLive(context: Context?, room_type: String = "live", callback: (Boolean) -> Unit)
    fun startLive(context: Context)
    fun topInLiveActivity(): Boolean
    fun updateHeatLiveParam(params: MutableMap<String, String>)
    /**
     * Only context, roomId and roomServer are required. The three trailing parameters have
     * defaults and can be passed by name, as in watchLive(ctx, id, server, wantMic = true).
     */
    fun watchLive(
        context: Context,
        roomId: String,
        roomServer: String,
        backRoomId: String = "",
        backRoomAvatar: String = "",
        wantMic: Boolean = false
    )
}
