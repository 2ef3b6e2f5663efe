/*
 * Resolves page links from the system skin configuration and opens them in a web view, either as a
 * full web screen or as a sized dialog. Most entry points call callBack to get the skin's pages,
 * pick an entry by field or by matching name, and pass its link plus extra query text to url or
 * urlDialog. url reads transparent and height_rate from the link's own query to choose the screen,
 * and getParam joins the extra text with the right separator. The object also holds a shared list
 * of listeners for web verification results.
 */
package com.belviria.common.activity.webview

import android.content.Context

import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.SystemSkinModel

object H5 {

    var toVipPage = false

    private const val ACTION_URL = "url"

    /**
     * Shows a toast when no web view is installed and returns the same flag, so url and urlDialog
     * stop before opening anything.
     */
    private fun checkWebView(): Boolean {
        if (!CommonApp.webViewInstalled) {
            ToastUtils.showToast(TranslateResource.getStringResources("no_install_webview"))
        }
        return CommonApp.webViewInstalled
    }

    /**------------------房间内的所有页面--------------------*/
    /**
     * 房间内小时榜的跳转规则
     */
    fun hourRank() {
        // Every main_bar entry named live_hour_rank opens a page, so duplicate entries open
        // several; when liveBridge is null the text becomes "room_id=null".
        callBack {
            if (it?.room?.main_bar != null) {
                for (item in it.room?.main_bar!!) {
                    if (item.name == "live_hour_rank") {
                        item.action?.let {
                            // Because the extra text starts with "&", getParam leaves it unchanged
                            // and it is appended to the link as is.
                            url(it.params.link, "&room_id=" + CommonApp.liveBridge?.roomId)
                        }
                    }
                }
            }
        }
    }

    /**
     * 房间内PK排行榜的跳转规则
     */
    fun pkRankDay() {
        callBack {
            if (it?.room?.main_bar != null) {
                for (item in it.room?.main_bar!!) {
                    if (item.name == "rank_pk") {
                        item.action?.let {
                            url(it.params.link, "&room_id=" + CommonApp.liveBridge?.roomId)
                        }
                    }
                }
            }
        }
    }

    /**
     * 房间内每日排行榜的跳转规则
     */
    fun rankDay() {
        callBack {
            if (it?.room?.main_bar != null) {
                for (item in it.room?.main_bar!!) {
                    if (item.name == "rank_live_daily") {
                        item.action?.let {
                            url(it.params.link, "&room_id=" + CommonApp.liveBridge?.roomId)
                        }
                    }
                }
            }
        }
    }

    /**
     * 房间内粉丝榜的跳转规则
     */
    fun rankFans(roomId: String) {
        callBack {
            if (it?.room?.main_bar != null) {
                for (item in it.room?.main_bar!!) {
                    if (item.name == "rank_room_fans") {
                        item.action?.let {
                            // This text has no leading separator, so getParam adds "?" or "&"
                            // depending on whether the link already has a query.
                            url(it.params.link, "room_id=" + roomId)
                        }
                    }
                }
            }
        }
    }

    /**
     * 房间内区域榜单
     */
    fun rankArea(roomId: String, type: String = "") {
        callBack {
            // With the default empty type the appended query ends in "&type=".
            it?.rank_area?.main?.action?.let {
                url(it.params.link, "room_id=" + roomId + "&type=" + type)
            }
        }
    }

    /**
     * 房间排行榜 右边按钮跳转
     */
    fun rankMoney() {
        callBack {
            //房间排行
            it?.rank_money?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    /**
     * 房间内的主题按钮规则
     */
    fun myPartyTheme() {
        callBack {
            // Returning here when bottom_bar is null or empty means get(0) below only runs on a
            // non-empty list.
            if (it?.room?.bottom_bar.isNullOrEmpty()) {
                return@callBack
            }
            it?.room?.bottom_bar?.get(0)?.action?.let {
                // Integer math multiplies before dividing: a screen height of 2400 gives 2400 * 3
                // / 4 = 1800 pixels.
                urlDialog(it.params.link, "&back=none&isFullScreen=0", ScreenUtil.screenHeight * 3 / 4)
            }
        }
    }

    /**
     * 房间内的积分商城的跳转
     */
    fun scoreExchange() {
        callBack {
            it?.score_exchange?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    /**
     *  房间内的任务页跳转
     */
    fun task() {
        callBack {
            // Each entry named global_task opens a page; a missing link is passed on as an empty
            // string.
            it?.mime?.list3?.forEach {
                if (it.name == "global_task") {
                    url(it.action?.params?.link ?: "")
                }
            }
        }
    }

    /**
     *  房间内的任务页跳转webView半屏
     */
    fun taskHalf() {
        callBack {
            it?.mime?.list3?.forEach {
                if (it.name == "global_task") {
                    val linkUrl = it.action?.params?.link ?: ""
                    urlDialog(linkUrl, "&room_id=" + CommonApp.liveBridge?.roomId, ScreenUtil.screenHeight * 3 / 4)
                }
            }
        }
    }

    /**
     * 房间内贡献榜，半屏打开
     */
    fun roomContributeRank() {
        callBack {
            it?.ranks?.list?.forEach {
                if (it.name == "room_contribute_rank") {
                    it.action?.let {
                        // Half the screen height, e.g. 2400 * 0.5 = 1200 pixels.
                        urlDialog(it.params.link, "&room_id=" + CommonApp.liveBridge?.roomId + "&isFullScreen=0",
                            (ScreenUtil.screenHeight * 0.5).toInt())
                    }
                }
            }
        }
    }

    //点击礼物弹框的里的转盘的按钮
    fun rotaryTable(url: String, uid: String? = null) {
        // The separator is chosen here rather than by getParam; a given uid takes the place of the
        // live room id.
        if (url.contains("?")) {
            //一个参数
            url(url.trim(), "&room_id=" + (uid ?: CommonApp.liveBridge?.roomId))
        } else {
            //0个参数
            url(url.trim(), "?room_id=" + (uid ?: CommonApp.liveBridge?.roomId))
        }
    }

    fun superStoreDialog(roomId: String) {
        callBack {
            // A null horizontal_list ends the lambda without opening anything.
            for (item in it?.mime?.horizontal_list ?: return@callBack) {
                //商城
                if (item.name != "store") continue
                item.action?.params?.link?.let { url ->
                    urlDialog(url, "&isFullScreen=0&back=none&to_guard_uid=$roomId", ScreenUtil.screenHeight * 3 / 4)
                }
                // Only the first entry named store is used, even when its link is null and nothing
                // opens.
                break
            }
        }
    }

    /**-----------------我的相关的所有的跳转地址-----------------------*/
    /**
     * 我的会话
     */
    fun aggregate(context: Context) {
        callBack {
            it.message?.let {
                // Takes the first message entry; an empty list or a null action, params or link
                // throws here.
                url(it.list[0].action?.params?.link!!)
            }
        }
    }

    /**
     * 我的客服
     */
    fun customer(context: Context) {
        callBack {
            it.customer?.main?.action?.let {
                // Opens only when the action type equals "url"; other types are ignored.
                if (it.type == ACTION_URL) url(it.params.link)
            }
        }
    }

    /**
     * 我的车
     */
    fun car() {
        callBack {
            it.my_car?.main?.action?.let {
                if (it.type == ACTION_URL) url(it.params.link)
            }
        }
    }

    /**
     * 我的等级
     */
    fun grade() {
        callBack {
            it.grade?.main?.action?.let {
                url(it.params.link, "type=level")
            }
        }
    }

    /**
     * 收支明细
     */
    @JvmOverloads
    fun goldDetails(type: String = "gold") {
        callBack {
            it.gold_details?.main?.action?.let {
                // JvmOverloads also gives Java callers a no-argument version that uses "gold".
                url(it.params.link, "&type=$type")
            }
        }
    }

    /**
     * 求助页
     */
    fun help() {
        callBack {
            it.help?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    /**
     * 反馈
     */
    fun feedback(params: String = "") {
        callBack {
            it.feedback?.main?.action?.let {
                url(it.params.link, params)
            }
        }
    }

    /**
     * 提现
     */
    fun withDraw() {
        callBack {
            it.withdrawal?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    /**
     * 添加支付宝
     */
    fun withDrawAddAli() {
        callBack {
            it.withdrawal_add_ali_pay?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    /**
     * 添加银行卡
     */
    fun withDrawAddBank() {
        callBack {
            it.withdrawal_add_bank_card?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    @JvmOverloads
    fun fansClubGroup(groupid: String = "") {
        callBack {
            it.fans_club_group?.main?.action?.let {
                // With the default empty groupid the appended text is "&groupid=".
                url(it.params.link, "&groupid=" + groupid)
            }
        }
    }

    /**
     * 领取工资
     */
    fun receiveWages(params: String = "") {
        callBack {
            it.receive_wages?.main?.action?.let {
                // An empty params still appends "type=" with a separator chosen by getParam.
                url(it.params.link, "type=" + params)
            }
        }
    }

    //视频聊天排行跳转
    fun videoChatRank() {
        callBack {
            // index is read without a null check, while top_bar may be null.
            it.index.top_bar?.forEach {
                if (it.name == "video_chat_rank")
                    it.action?.params?.link?.let {
                        url(it)
                    }
            }
        }
    }

    //视频聊天跳转
    fun videoChatJia() {
        callBack {
            // find stops at the first entry named video_chat_jia.
            it.mime?.list4?.find { it.name == "video_chat_jia" }?.action?.params?.link?.let {
                url(it)
            }
        }
    }

    fun inviteFriend() {

    }

    fun integralDetails() {
        callBack {
            it.integral_details?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    fun groupNotice(groupId: String) {
        callBack {
            it.group_notice?.main?.action?.let {
                if (it.type == ACTION_URL) url(it.params.link, "group_id=" + groupId)
            }
        }
    }

    fun notice() {
        callBack {
            val topBar = it.message?.top_bar
            // Only the first top_bar entry is checked, and only a "url" action opens; a null link
            // then throws.
            if (!topBar.isNullOrEmpty() && topBar[0].action?.type == ACTION_URL) {
                url(topBar[0].action?.params?.link!!)
            }
        }
    }

    fun agreement() {
        callBack {
            it.agreement?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    fun agreementPay() {
        callBack {
            it.agreement_pay?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    fun agreementPrivacy() {
        callBack {
            it.agreement_privacy?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    fun agreementGirl() {
        callBack {
            it.agreement_girl?.main?.action?.let {
                url(it.params.link)
            }
        }
    }

    /**
     * 获取系统皮肤的页面配置，没有配置时提示加载失败
     */
    fun callBack(call: (pages: SystemSkinModel.Pages) -> Unit) {
        // When no skin is loaded the callback is skipped and a load_fail toast is shown instead.
        SystemSkinHelper.getSystemSkin()?.let {
            call(it.pages)
        } ?: ToastUtils.showToast(TranslateResource.getStringResources("load_fail"))
    }

    /**
     * 加载地址
     * params 是url可选参数
     * 例如 {link}?params
     */
    @JvmOverloads
    fun url(url: String, params: String = "", isExternalUrl: Boolean = false, lock: Boolean = true) {
        if (!checkWebView()) {
            return
        }
        // Both values come from the query of the link itself, so the server config controls how
        // the page opens.
        var transparent = OtherUtils.getMapParams(url)["transparent"]
        // A missing height_rate counts as 0, which means no dialog height.
        var heightRate = OtherUtils.getMapParams(url)["height_rate"]?.toIntFix() ?: 0
        // Only a rate from 1 to 99 gives a dialog height, taken from screen plus status bar
        // height: 2340 + 60 = 2400 at rate 50 gives 1200. Any other rate gives -1.
        val dialogHeight = 1.takeIf { it <= heightRate && heightRate < 100 }?.let {
            val statusHeight = ScreenUtil.screenHeight + ScreenUtil.statusBarHeight
            (statusHeight * (heightRate / 100f)).toInt()
        } ?: -1
        // A transparent page opens as a dialog even when dialogHeight is -1, and keeps
        // isExternalUrl and lock.
        if (transparent == "1") {
            urlDialog(url, getParam(url, params), dialogHeight, isExternalUrl = isExternalUrl, lock = lock)
        } else {
            // A page with only a valid height_rate also opens as a dialog, but with default
            // isExternalUrl and lock.
            if (dialogHeight != -1) {
                urlDialog(url, getParam(url, params), dialogHeight)
                return
            }
            // The part of the link before the first "?" is passed to the web screen separately
            // from the full address.
            val topActivity = url.split("?").firstOrNull() ?: ""
            // With no top activity nothing opens; the blocked link is written to the crash status
            // log instead.
            ActivityList.getTopActivity()?.let {
                MyWebActivity.toWebView(it, topActivity, url + getParam(url, params), isExternalUrl, lock)
            } ?: CrashStatusLogHelper.writerLog("请求被拦截 getTopActivity = null  url:$url", 1)
        }
    }

    /**
     *  以弹框形式打开网页
     */
    fun urlDialog(
        url: String,
        params: String = "",
        dialogHeight: Int = 0,
        dialogWidth: Int = 0,
        dialogMarginRight: Int = 0,
        dialogMarginBottom: Int = 0,
        isExternalUrl: Boolean = false,
        lock: Boolean = true,
    ) {
        if (!checkWebView()) {
            return
        }
        // Width and margins default to 0; the top activity is passed to the dialog even when it is
        // null.
        val topActivity = url.split("?").firstOrNull() ?: ""
        val topWuiActivity = ActivityList.getTopActivity()
        MyWebTransparentActivity.show(
            topWuiActivity,
            topActivity,
            url + getParam(url, params),
            dialogHeight,
            dialogWidth,
            dialogMarginRight,
            dialogMarginBottom,
            isExternalUrl,
            lock
        )
    }

    /**
     * Returns params unchanged when it is empty or already starts with "&" or "?". Otherwise it
     * adds "&" if the link already has "?" and "?" if not: for "a?x=1" with "type=level" the
     * result is "&type=level", and for "a" it is "?type=level".
     */
    fun getParam(url: String, params: String): String {
        return params.takeIf {
            params.isNotEmpty() && !(params.startsWith("&") || params.startsWith("?"))
        }?.let {
            if (url.contains("?")) {
                "&"
            } else {
                "?"
            } + it
        } ?: params
    }

    /**
     * Shared by all callers of the object; the same lambda may be added more than once and is then
     * called once per entry.
     */
    private val verifyResultCallbacks = mutableListOf<(String) -> Unit>()

    /**
     * 网页人机验证的结果监听(发短信/邮件验证码前)，回调验证的类型，如 "sms_register"
     */
    fun registerVerifyResult(callback: (String) -> Unit) {
        verifyResultCallbacks.add(callback)
    }

    fun unregisterVerifyResult(callback: (String) -> Unit) {
        // Removal matches the same lambda instance and drops one occurrence.
        verifyResultCallbacks.remove(callback)
    }

    /**
     * 网页验证通过后由网页桥调用，通知所有监听
     */
    fun notifyVerifyResult(type: String) {
        // Iterating a copy lets a callback unregister itself while the results are sent out,
        // without changing the list being looped over.
        verifyResultCallbacks.toList().forEach { it(type) }
    }

}
