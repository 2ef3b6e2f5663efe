/*
 * Declares what the live-room widgets need from their host: room data and id, the audio/video chat
 * service, per-seat mute calls, PK shielding and status queries, navigation to rooms, profiles,
 * gifts and calls, and observable talk-user data. LiveWidgetApp holds one implementation in its
 * nullable liveWidgetBridge, so callers there must handle a missing host.
 */
package com.mivotec.chat.livewidget

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

import com.torvalia.rtc.IAVChatService
import com.model.GiftHall
import com.model.PkInfoEntity
import com.model.RoomInBean
import com.model.SeatListDataItem
import com.model.SuperPartyEntrance
import com.model.TalkUserList
import com.model.WishInfoEntity

//直播间依赖接口

interface ILiveWidgetInterface {

    /**
     * 直播间数据
     */
    val roomInInfo: RoomInBean?


    /**
     * 房间id
     */
    val roomId: String


    /**
     * 麦上音视频 连接服务
     */
    val liveRoomService: IAVChatService?

    /**
     * 直播间的消息列表 y 坐标
     */
    fun getRoomMsgListLocationY(activity: Activity):Int


    /**
     * 上传视频流
     */
    fun muteVideo(context : Context?, uidUserCard: String?, seatListDataItem: SeatListDataItem?, seatViewArr: ArrayList<out ViewBinding>)
    /**
     * 上传音频流
     */
    fun muteAudio(uidUserCard: String?, seatListDataItem: SeatListDataItem?, seatViewArr: ArrayList<out ViewBinding>,channelId:String="")

    val pkInfoEntity: PkInfoEntity?

    fun setShieldPkHostVideo(shield: Boolean)
    /**
     * Single-host PK shielding pairs a setter with a read-only value, so through this interface
     * the flag changes only via setShieldPkHostVideo, and likewise for audio.
     */
    val shieldPkHostVideo: Boolean
    fun setShieldPkHostAudio(shield: Boolean)
    val shieldPkHostAudio: Boolean


     /**
      * Multi-PK shielding is kept per host uid, unlike the single flags above; each setter has a
      * getter taking the same uid.
      */
     fun setShieldMultiPkHostVideo(uid: String, shield: Boolean)
     fun getShieldMultiPkHostVideo(uid: String):Boolean
     fun setShieldMultiPkHostAudio(uid: String, shield: Boolean)
    fun getShieldMultiPkHostAudio(uid: String):Boolean


    fun inMultiPkMode():Boolean

    fun isAnchorMultiPkEscaped(uid: String):Boolean

    fun isAnchorMultiPkMuted(uid: String):Boolean
    fun isAnchorMultiPk(uid: String):Boolean

    /**
     * backRoomId and backRoomAvatar have default values, so callers may pass only context, room id
     * and server.
     */
    fun watchLive(context: Context, roomId:String, roomServer:String , backRoomId : String = "",backRoomAvatar: String = "")

    fun showPKHostVideo(show:Boolean)

    fun showBeforeCallDialog(context: Context,toUid:String)

    /**
     * 显示或者隐藏 多pk 主持视频
     */
    fun showMultiPKHostVideo(uid : String, show: Boolean)

    fun showUserHomePage(activity: Activity,uid:String,roomId:String,createIn:String)

    fun setLiveMultiPKView(view: View)


    val currentPlayingVideoUid: String

    val masterVideo: Int

    /**
     * The type is nullable and mutable, so callers must null-check it and can post to it as well
     * as observe it.
     */
    val talkUserListLiveData: MutableLiveData<TalkUserList>?


    fun showGiftView(activity: FragmentActivity?, uid:String,avatar:String)


    fun openOrCloseUserVideo(uid:String,close:Boolean)

    fun isCloseUserVideo(uid:String) : Boolean

    fun isCloseUserVolume(uid:String) : Boolean

    /**
     * 获取当前用户组队顺序
     */
    fun teamOrder(): Int

    fun multiConnectionFinish()

    val isParty16Room: Boolean
    val isPartyRoom: Boolean

    val isPKing: Boolean

    val wishInfoEntity: WishInfoEntity?

    val giftHallData: GiftHall?

    val superPartyData: SuperPartyEntrance?

    fun inAnchor(uid:String):Boolean

}
