/*
 * Declares what the gift module needs from the host app: the gift repository, JSON conversion,
 * image loading, logging, the top activity, user and room state, balance checks, navigation and
 * event listeners. GiftServiceImpl reaches it through GiftProvider.bridge for the repository, the
 * top activity and error logging. loadFile, registerCrystalListener, registerLuckyListener and
 * luckyGiftDrawMusic have empty default bodies, and msgTranslate returns null by default, so an
 * implementation may leave them out.
 */
package com.torvalia.gift.service

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import banner.BannerHolderCreator
import com.torvalia.gift.bean.GiveUserBean
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.repository.GiftRepository
import java.io.File
import org.json.JSONObject

/**
 * 获取房主
 * 获取用户信息
 *
 */

interface IGiftBridge {
    /**
     * GiftServiceImpl reads this once and keeps that instance, so a different value returned later
     * is not seen there.
     */
    val repository:GiftRepository

    fun getLevelIcon(level: Int): Int

    fun showGiftHallH5(context: Context)

    fun registerHallListener(result: (message: String?, data: JSONObject) -> Unit)

    fun unRegisterHallListener()

    fun toast(text: String,translate:Boolean = false)

    fun <T> fromJson(json: String?, clazz: Class<T>): T

    fun <T> fromList(json: String?, clazz: Class<T>): List<T>

    fun toJson(any: Any?): String

    /**
     * The default body ignores the request and never invokes callback.
     */
    fun loadFile(
        lifecycle: LifecycleOwner,
        fileUrl: String,
        callback: (Boolean, File?) -> Unit
    ) {}

    fun loadImage(with: Any, url: Any, callback: (Drawable?) -> Unit)

    fun displayImage(with: Any, url: Any, target: ImageView, showPlaceHolder: Boolean = true)

    fun displayAvatar(with: View, url: Any, target: ImageView)

    fun displayAnimWebp(with: Any, url: Any, target: ImageView)

    fun displayIcon(with: Fragment, url: Any, target: ImageView, placeholder: Int)

    fun displayLoadingIcon(context: Context, target: ImageView)

    /**
     * GiftServiceImpl logs caught send errors here with enter left at 0.
     */
    fun writerLog(log: String,enter: Int = 0)

    /**
     * May be null; showLucky then does nothing, while the chat and video show methods pass the
     * null on to GiftManager.
     */
    val topActivity: Activity?

    fun hasNotchScreen(activity: Activity):Boolean

    val cName:String

    val userId:String

    val fansTicketId: String

    /**
     * 房间id
     */
    val roomId: String

    fun isPartyRoom(): Boolean


    fun goRecharge()

    fun isMultiPkRoom(uid:String): Boolean

    /**
     * 当前房间的主播
     */
    val roomHost:GiveUserBean?

    /**
     * 连送礼物确定提示
     */
    var showLianSongTiShiYu :Boolean

    /**
     * 余额是否充足
     */
    fun checkUserPrice(giftPrice:String): Boolean


    /**
     * 上麦的用户
     */
    val micUsers: LiveData<List<GiveUserBean>>?

    fun format3Num(any: Any?): String

    fun updateCoins(coins: Long)

    fun showUserCard(uid:String)

    fun translate(key:String?,vararg params:Any):String

    fun sentGiftMessage(uid:String,data:String,type:Int)

    fun showFlyScreenButton(flyType:Int,bagSend:Boolean)

    fun getIndicatorIcon(): IntArray

    fun bannerViewHolder() : BannerHolderCreator

    val statusBarHeight:Int

    var cacheUser: GiftUserBean

    /**
     * Returns null unless overridden.
     */
    fun msgTranslate(jsonString:String,colorRes:Int):SpannableString?{ return null}

    fun registerCrystalListener(owner: LifecycleOwner, result: Observer<String>){}

    fun isFastClick(time:Int):Boolean

    /**
     * The default body registers nothing, so result is never called unless overridden.
     */
    fun registerLuckyListener(owner: LifecycleOwner,topic:List<String>, result: (eventId:String?, topic:String) -> Unit){}

    fun luckyGiftDrawMusic(){}

    fun routeUrl(context: Context?, action: String?)

    fun isRtl(): Boolean
    fun getDDINExpBold(): Typeface
}
