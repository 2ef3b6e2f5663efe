/*
 * Adapts the gift module's requests to app-wide services: user and room state come from the
 * CommonApp bridges, images go through Glide or ImageLoader, settings are read from
 * PreferenceManager, JSON goes through JSONUtil, and push messages through MsgCenter. Many members
 * depend on topActivity or on a nullable bridge, and they return a fallback or do nothing when
 * either is absent. Each lucky-pool listener pairs a MsgCenter receiver with a lifecycle observer
 * that removes the receiver on ON_DESTROY. The hall listener is kept in the hallReceiver field
 * instead, so it stays registered until unRegisterHallListener is called.
 */
package com.tellevio

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.res.DrawableIds
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import banner.BannerHolderCreator
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.ad.LocalImageHolderView
import com.belviria.common.utils.toIntFix
import com.belviria.common.utils.toLoneFix
import com.torvalia.gift.bean.GiveUserBean
import com.torvalia.gift.bean.response.GiftUserBean
import com.torvalia.gift.repository.GiftRepository
import com.torvalia.gift.service.IGiftBridge
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.model.ReceiveData
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.json.JSONObject
import java.io.File

class GiftBridgeImpl : IGiftBridge {
    override fun bannerViewHolder(): BannerHolderCreator {
        // The holder width is 75% of the screen width minus 32dp, and its height is 83dp; on a
        // 1080 px wide screen where dp2px(32) is 96, the width is 810 − 96 = 714 px.
        return BannerHolderCreator {
            LocalImageHolderView(
                ((ScreenUtil.getScreenWidth() * 0.75) - ScreenUtil.dp2px(32)).toInt(),
                ScreenUtil.dp2px(83)
            )

        }
    }

    /**
     * Compares the user's coins with the price parsed by toLoneFix, so coins 50 against price
     * "100" returns false. When there is no current user, the check is skipped and the method
     * returns true.
     */
    override fun checkUserPrice(giftPrice: String): Boolean {
        CommonApp.iBridgeListener?.userHelperUser?.let {
            if (it.coins < giftPrice.toLoneFix()) {
                // The recharge dialog opens only when a top activity exists, but the result is
                // false either way.
                topActivity?.let { ctx ->
                    CommonApp.iBridgeListener?.showRechargeDialogFragment(ctx)
                }
                return false
            }
        }
        return true
    }

    /**
     * The order is fixed: the normal indicator first, then the focused one.
     */
    override fun getIndicatorIcon(): IntArray {
        return intArrayOf(
            app.res.R.drawable.ic_page_indicator,
            app.res.R.drawable.ic_page_indicator_focused
        )
    }

    /**
     * With 5 wealth icons, level 9 maps to index 4, while level 2 stays at index 2.
     */
    override fun getLevelIcon(level: Int): Int {
        val imageWealthRes = ImageRes.imageWealthRes
        // Levels beyond the last icon use the highest one
        return imageWealthRes[level.coerceAtMost(imageWealthRes.size - 1)]
    }

    /**
     * String URLs are rewritten by getOSSUrl to a 168×168 variant; any other url type (for example
     * a resource id or file) is handed to Glide unchanged. The request is tied to the lifecycle of
     * the given view.
     */
    override fun displayAvatar(with: View, url: Any, target: ImageView) {
        Glide.with(with)
            .load(
                if (url is String) ImageLoader.getOSSUrl(
                    url,
                    168,
                    168,
                    ""
                ) else url
            )
            .placeholder(
                CommonApp.uiProvider?.defaultLoadImg ?: app.res.R.drawable.shape_image_default
            )
            .transition(
                DrawableTransitionOptions.withCrossFade(200)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .dontAnimate()
            .into(target)
    }

    /**
     * Like displayAvatar, but it passes 0×0 to getOSSUrl, binds the request to the fragment's
     * lifecycle and uses the caller's placeholder.
     */
    override fun displayIcon(with: Fragment, url: Any, target: ImageView, placeholder: Int) {
        Glide.with(with)
            .load(
                if (url is String) ImageLoader.getOSSUrl(
                    url,
                    0,
                    0,
                    ""
                ) else url
            )
            .placeholder(placeholder)
            .into(target)
    }

    override fun displayImage(with: Any, url: Any, target: ImageView, showPlaceHolder: Boolean) {
        ImageLoader.displayImage(
            with,
            url,
            target,
            showPlaceHolder
        )
    }

    override fun displayAnimWebp(with: Any, url: Any, target: ImageView) {
        ImageLoader.displayAnimatedWebp(with, url, target)
    }

    override fun displayLoadingIcon(context: Context, target: ImageView) {
        ImageLoader.displayAnimatedWebp(context, DrawableIds.webp_loading_round, target)
    }

    override fun loadFile(lifecycle: LifecycleOwner, fileUrl: String, callback: (Boolean, File?) -> Unit) {
        OtherUtils.loadFile(lifecycle, fileUrl, callback)
    }

    override fun loadImage(with: Any, url: Any, callback: (Drawable?) -> Unit) {
        ImageLoader.loadImage(with, url, callback)
    }

    /**
     * Returns null when there is no top activity, because the activity is the context the
     * spannable is built with.
     */
    override fun msgTranslate(jsonString: String, colorRes: Int): SpannableString? {
        return topActivity?.let {
            CustomTextUtil(jsonString).getSpannableString(
                it,
                colorRes
            )
        }
    }

    override fun registerCrystalListener(
        owner: LifecycleOwner,
        result: Observer<String>
    ) {
        // Hands the observer the inner data string, or an empty string when it is missing.
        // Anything thrown by the observer is printed and swallowed, and the receiver returns true
        // in every case.
        val receiver: (String, String, ReceiveData) -> Boolean = { type, msg, messageData ->
            try {
                val data = messageData.data?.data ?: ""
                result.onChanged(data)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            true
        }
        // Only messages of type "refresh_max_luck_pool" reach this receiver.
        MsgCenter.registerMsgReceiver(receiver, "refresh_max_luck_pool")
        // Unregistering on ON_DESTROY stops the observer from being called after its owner is
        // gone; the observer then removes itself so it runs only once.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    MsgCenter.unRegisterMsgReceiver(receiver)
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    override fun registerLuckyListener(
        owner: LifecycleOwner,
        topic: List<String>,
        result: (String?, String) -> Unit
    ) {
        // The topics are unsubscribed and then subscribed again. The same array is unsubscribed on
        // ON_DESTROY, so subscription and cleanup cover the same topics.
        val array = topic.toTypedArray()
        MsgCenter.unSubscribe(*array)
        MsgCenter.subscribe(*array)
        val receiver: (type: String, msg: String, messageData: ReceiveData) -> Boolean =
            { type, msg, messageData ->
                try {
                    // Passes the message's action, which may be null, together with the raw msg
                    // text.
                    result.invoke(messageData.data?.action, msg)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                true
            }
        // One receiver serves all three luck-pool message types.
        MsgCenter.registerMsgReceiver(
            receiver,
            "luck_pool_refresh",
            "luck_pool_gift",
            "luck_pool"
        )
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    MsgCenter.unSubscribe(*array)
                    MsgCenter.unRegisterMsgReceiver(receiver)
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Does nothing unless both a top activity and liveBridge are available.
     */
    override fun showFlyScreenButton(flyType: Int, bagSend: Boolean) {
        topActivity?.let { ctx ->
            CommonApp.liveBridge?.showFlyScreenButton(
                ctx,
                flyType,
                bagSend
            )
        }
    }

    /**
     * Null contexts, and null or empty actions, are dropped before routing.
     */
    override fun routeUrl(context: Context?, action: String?) {
        if (context != null && action != null && action.isNotEmpty()) {
            CommonApp.iBridgeListener?.routeUrl(context, action)
        }
    }

    /**
     * Routing happens only when liveBridge supplies a non-empty gift hall URL.
     */
    override fun showGiftHallH5(context: Context) {
        CommonApp.liveBridge?.giftHallURL?.let {
            if (it.isNotEmpty()) {
                CommonApp.iBridgeListener?.routeUrl(context, it)
            }
        }
    }

    /**
     * The user card is shown only when the top activity is an AppCompatActivity; otherwise the
     * call does nothing.
     */
    override fun showUserCard(uid: String) {
        topActivity?.let { ctx ->
            if (ctx is AppCompatActivity) {
                CommonApp.liveBridge?.showUserCard(ctx, uid)
            }
        }
    }

    /**
     * Changes only the cached user object, and does nothing when there is no current user.
     */
    override fun updateCoins(coins: Long) {
        CommonApp.iBridgeListener?.userHelperUser?.also {
            it.coins = coins
        }
    }

    /**
     * Null or blank input is parsed as "{}" instead of being handed to JSONUtil.
     */
    override fun <T> fromJson(json: String?, clazz: Class<T>): T {
        val localJson = if (json.isNullOrBlank()) "{}" else json
        return JSONUtil.fromJSON(localJson, clazz)
    }

    /**
     * Only null or empty input is replaced by "{}" here, so a whitespace-only string reaches
     * JSONUtil. A null result becomes an empty list.
     */
    override fun <T> fromList(json: String?, clazz: Class<T>): List<T> {
        val localJson = if (json.isNullOrEmpty()) "{}" else json
        return JSONUtil.fromJson2List(localJson, clazz).orEmpty()
    }

    override fun toJson(any: Any?): String {
        return JSONUtil.toJson(any)
    }

    override fun toast(text: String, translate: Boolean) {
        if (translate) {
            ToastUtils.showToast(TranslateResource.getStringResources(text))
        } else {
            ToastUtils.showToast(text)
        }
    }

    override fun isFastClick(time: Int): Boolean {
        return OtherUtils.isFastDoubleClick(time)
    }

    override fun translate(key: String?, vararg params: Any): String {
        return TranslateResource.getStringResources(key, *params)
    }

    /**
     * True only when liveBridge reports the uid in a multi-PK and the top activity is inside a
     * live activity.
     */
    override fun isMultiPkRoom(uid: String): Boolean {
        if (CommonApp.liveBridge?.isAnchorMultiPk(uid) == true) {
            if (CommonApp.liveBridge?.hasInLiveActivity(topActivity) == true) {
                return true
            }
        }
        return false
    }

    /**
     * Returns null when there is no talk-user LiveData. Otherwise each read builds a new mapped
     * LiveData in which seats without a user are dropped and a null seat list becomes an empty
     * list.
     */
    override val micUsers: LiveData<List<GiveUserBean>>? get() {
        val userLiveData = CommonApp.liveBridge?.talkUserListLiveData ?: return null
        return userLiveData.map { userList ->
            return@map userList?.seatListData?.map { userData ->
                return@map userData?.user?.let {
                    GiveUserBean(
                        it.uid.toLoneFix(),
                        it.avatar,
                        it.nickname,
                        userData.seat
                    )
                }
            }?.filterNotNull() ?: emptyList()
        }
    }

    /**
     * Each read creates a new GiftRepositoryImpl, so no state is shared between reads.
     */
    override val repository: GiftRepository get() {
        return GiftRepositoryImpl()
    }

    override val statusBarHeight: Int
        get() {
            return ScreenUtil.getStatusBarHeight()
        }

    override fun hasNotchScreen(activity: Activity): Boolean {
        return ScreenUtil.hasNotchScreen(activity)
    }

    override fun getDDINExpBold(): Typeface {
        return FontsUtil.getDDINExpBold()
    }

    /**
     * Falls back to the userId stored in preferences, converted to a string, when there is no
     * current user.
     */
    override val userId: String get() {
        return CommonApp.iBridgeListener?.userHelperUser?.uid
            ?: PreferenceManager.getInstance().userId.toString()
    }

    /**
     * The getter returns a snapshot, or a default GiftUserBean when there is no user. The setter
     * writes the values back, turning coins "1200" into the long 1200 and wealthLevel 3 into "3";
     * with no current user the setter does nothing.
     */
    override var cacheUser: GiftUserBean
        get() {
            return CommonApp.iBridgeListener?.userHelperUser?.let {
                GiftUserBean(
                    it.coins.toString(),
                    it.wealthLevel.toIntFix(),
                    it.wealth_next_level,
                    it.wealth_level_percent
                )
            } ?: GiftUserBean()
        }
        set(value) {
            CommonApp.iBridgeListener?.userHelperUser?.also {
                it.coins = value.coins.toLoneFix()
                it.wealthLevel = value.wealthLevel.toString()
                it.wealth_next_level = value.wealthNextLevel
                it.wealth_level_percent = value.wealthLevelPercent
            }
        }

    /**
     * Missing providers give an empty string here, as they do for roomId and fansTicketId.
     */
    override val cName: String get() {
        return CommonApp.configProvider?.cName ?: ""
    }

    override val roomId: String get() {
        return CommonApp.liveBridge?.roomId ?: ""
    }

    /**
     * Null when there is no room info; only the host's id, parsed to a long, and the avatar are
     * copied.
     */
    override val roomHost: GiveUserBean? get() {
        return CommonApp.liveBridge?.roomInfo?.let {
            GiveUserBean(
                it.id.toLoneFix(),
                it.avatar
            )
        }
    }

    override fun isRtl(): Boolean {
        return OtherUtils.isRtl()
    }

    override val fansTicketId: String get() {
        return CommonApp.liveBridge?.fansTicketId ?: ""
    }

    /**
     * Stored in preferences, so the value is read fresh on each access and survives restarts.
     */
    override var showLianSongTiShiYu: Boolean
        get() {
            return PreferenceManager.getInstance().lianSongTiShiYu
        }
        set(value) {
            PreferenceManager.getInstance().lianSongTiShiYu = value
        }

    override fun sentGiftMessage(uid: String, data: String, type: Int) {
        CommonApp.imBridge?.sentGiftMessage(uid, data, type)
    }

    override fun format3Num(any: Any?): String {
        return OtherUtils.format3Num(any)
    }

    override fun writerLog(log: String, enter: Int) {
        CrashStatusLogHelper.writerLog(log, enter)
    }


    /**
     * Looked up on every read, so callers always get the current top activity.
     */
    override val topActivity: Activity? get() {
        return ActivityList.getTopActivity()
    }

    override fun goRecharge() {
        topActivity?.let {
            CommonApp.iBridgeListener?.showRechargeDialogFragment(
                it
            )
        }
    }


    override fun isPartyRoom(): Boolean {
        return CommonApp.liveBridge?.isPartyRoom() ?: false
    }


    /**
     * Plays only when awardSound is 1. Vibration takes priority, then a configured music file
     * resolved through the file domain, and otherwise the bundled lucky_gift_draw sound.
     */
    override fun luckyGiftDrawMusic() {
        if (PreferenceManager.getInstance().awardSound == 1) {
            if (PreferenceManager.getInstance().useVibration()) {
                OtherUtils.vibrator(CommonApp.getApplication())
            } else if (!TextUtils.isEmpty(PreferenceManager.getInstance().giftMusic)) {
                CommonApp.iBridgeListener?.startMusic(
                    OtherUtils.getFileDomainUrl(
                        PreferenceManager.getInstance().giftMusic!!
                    ), 0
                )
            } else {
                CommonApp.iBridgeListener?.startLocalMusic(
                    CommonApp.getApplication(),
                    "lucky_gift_draw",
                    app.res.R.raw.lucky_gift_draw,
                    0
                )
            }
        }
    }

    /**
     * A non-null value means the hall listener is registered; it is the same reference that
     * unRegisterHallListener removes.
     */
    private var hallReceiver: ((type: String, msg: String, messageData: ReceiveData) -> Boolean)? =
        null

    override fun registerHallListener(result: (type: String?, msg: JSONObject) -> Unit) {
        // Repeated calls are ignored, so the first result callback stays in use until the listener
        // is unregistered.
        if (hallReceiver != null) return
        val receiver: (type: String, msg: String, messageData: ReceiveData) -> Boolean =
            { type, msg, messageData ->
                try {
                    // The raw extra text is checked for the quoted key before anything is parsed.
                    // Only the "gift" object of a matching message is passed on, with the type
                    // defaulting to an empty string. Malformed JSON is caught and dropped.
                    if (messageData.extra?.contains("\"gift_hall_progress\"") == true) {
                        messageData.extra?.let {
                            JSONObject(it).optJSONObject("gift")?.also { value ->
                                result.invoke(
                                    messageData.type ?: "",
                                    value
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // ignore
                }
                true
            }
        hallReceiver = receiver
        // Nothing ties this receiver to a lifecycle, so callers must call unRegisterHallListener
        // themselves.
        MsgCenter.registerMsgReceiver(receiver, "gift", "group_gift")
    }

    override fun unRegisterHallListener() {
        hallReceiver?.let {
            MsgCenter.unRegisterMsgReceiver(it)
        }
        // Clearing the field lets a later registerHallListener call register again.
        hallReceiver = null
    }

}
