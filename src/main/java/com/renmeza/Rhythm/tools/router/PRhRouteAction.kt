/*
 * Turns app deep links and web URLs into in-app navigation, dialogs and chat actions. launchUrl is
 * the only public entry point. For links with the mimi or lannevex scheme, it joins the host and
 * path into a route key and dispatches to one of the private handlers. Each handler reads its own
 * query parameters and silently does nothing when a required one is missing or malformed. http and
 * https links go straight to the H5 page helper, which gets a room_id suffix while the user is in
 * a live room.
 */
package com.renmeza.Rhythm.tools.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.dialog.FansDialogFragment
import com.mivotec.im.open.IMHelper
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.chat.OfficialAnnouncementActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.constants.CreateInType
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.belviria.common.pop.SelectDialog
import com.torvalia.gift.GiftProvider
import com.model.FansGroup
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.contacts.PRhContactsActivity
import com.renmeza.Rhythm.ui.contacts.model.PRhContactsEnum
import com.renmeza.Rhythm.ui.dynamic.add.PRhAddDynamicActivity
import com.renmeza.Rhythm.ui.dynamic.detail.PRhDynamicDetailActivity
import com.renmeza.Rhythm.ui.dynamic.search.PRhSearchUserActivity
import com.renmeza.Rhythm.ui.live.widget.income.UserIncomeWindowManager
import com.renmeza.Rhythm.ui.mine.auth.PRhAuthActivity
import com.renmeza.Rhythm.ui.mine.auth.PRhRealPersonActivity
import com.renmeza.Rhythm.ui.mine.editprofile.PRhEditProfileActivity
import com.renmeza.Rhythm.ui.player.video.PRhDefaultVideoPlayerActivity
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.recharge.PRhRechargeActivity
import com.renmeza.Rhythm.ui.setting.PRhSettingActivity
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventActivity
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventDetailActivity
import com.renmeza.Rhythm.ui.themeevent.PRhThemeOpenEventActivity
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity
import com.norravo.avchat.MyDatingCoverActivity
import io.rong.imlib.model.Conversation
import com.renmeza.Rhythm.ui.recharge.PRhRechargeDialogFragment

object PRhRouteAction {

    private const val TAG = "RouteAction"

    /**
     * Inside launchUrl this name is shadowed by a local holding only the parsed scheme, without
     * "://", so route matching never reads this constant.
     */
    const val scheme = "mimi://"

    //认证
    private fun auth(context: Context) {
        context.startActivity(Intent(context, PRhAuthActivity::class.java))
    }

    //真人认证
    private fun authFace(context: Context, uri: Uri) {
        // The uri is not read here, so this route always opens real-person verification with the
        // activity's default arguments.
        PRhRealPersonActivity.open(context)
    }

    private fun authFaceMimi(context: Context) {
        // Same-person variant with no creation source; compare the created_from overload below,
        // which passes the query value through.
        PRhRealPersonActivity.open(context, true, "", true)
    }

    //真人认证
    private fun authFace(context: Context, uri: Uri, createdFrom: String) {
        PRhRealPersonActivity.open(context, true, createdFrom)
    }

    private fun setting(context: Context) {
        context.startActivity(Intent(context, PRhSettingActivity::class.java))
    }

    private fun recharge(context: Context) {
        // The extras ask the recharge page to show the gold-coin detail entry and mark the entry
        // point as the main screen.
        context.startActivity(
            Intent(
                context,
                PRhRechargeActivity::class.java
            ).putExtra("isVisibleGoldCoinDetail", true).putExtra("from", CreateInType.MAIN.value)
        )
    }

    private fun editInfo(context: Context) {
        context.startActivity(Intent(context, PRhEditProfileActivity::class.java))
    }

    private fun toUserDetail(context: Context, uri: Uri) {
        try {
            // A missing id makes !! throw, and a non-numeric id makes toInt throw. Both are caught
            // below, so for example id=abc just logs a stack trace and opens nothing.
            val uid = uri.getQueryParameter("id")!!.toInt()
            PRhHomepageActivity.toHomepage(context, uid)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //动态
    private fun trend(context: Context) {
        // PRhMainActivity picks its visible tab from the "tab" extra. The other main-screen routes
        // differ only in this value.
        context.startActivity(
            Intent(
                context,
                PRhMainActivity::class.java
            ).also { it.putExtra("tab", "index_dynamic") })
    }

    //动态详情
    private fun trendDetail(context: Context, uri: Uri) {
        // The elvis return leaves the whole function before startActivity, so a missing or
        // non-integer id such as id=x starts no activity.
        context.startActivity(
            Intent(
                context, PRhDynamicDetailActivity::class.java
            ).putExtra("id", uri.getQueryParameter("id")?.toIntOrNull() ?: return)
        )
    }

    //搜索
    private fun search(context: Context, uri: Uri) {
        context.startActivity(Intent(context, PRhSearchUserActivity::class.java))
    }

    //关注
    private fun fav(context: Context) {
        PRhContactsActivity.jump(context, PRhContactsEnum.Fav)
    }

    //访客
    private fun visitors(context: Context) {
        PRhContactsActivity.jump(context, PRhContactsEnum.Visitor)
    }

    //粉丝
    private fun fans(context: Context) {
        PRhContactsActivity.jump(context, PRhContactsEnum.Fans)
    }

    //私信
    private fun userProfile(context: Context) {
        context.startActivity(
            Intent(
                context,
                PRhMainActivity::class.java
            ).also { it.putExtra("tab", "msg_list") })
    }

    //我的
    private fun mine(context: Context) {
        context.startActivity(
            Intent(
                context,
                PRhMainActivity::class.java
            ).also { it.putExtra("tab", "index_me") })
    }

    //派对
    private fun party(context: Context) {
        context.startActivity(
            Intent(
                context,
                PRhMainActivity::class.java
            ).also { it.putExtra("tab", "index_party") })
    }

    private fun checkStarLive(context: Context) {
        CommonApp.liveBridge?.starAndCheckToLive(context) { }
    }

    //直播间
    private fun liveRoom(context: Context, uri: Uri) {
        try {
            // Only id is required. room_server falls back to an empty string, and the microphone
            // is requested only when want_mic is exactly "1"; for example want_mic=true counts as
            // no.
            val id = uri.getQueryParameter("id")
            val room_server = uri.getQueryParameter("room_server") ?: ""
            val want_mic = uri.getQueryParameter("want_mic") ?: "0"
            if (id != null) {
                CommonApp.liveBridge?.watchLive(context, id, room_server, wantMic = want_mic == "1")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //退出app
    private fun exitApp(context: Context, uri: Uri) {
        // The tracked activities are finished first, and then the current process is killed, so
        // nothing after this route runs in the app.
        ActivityList.finishAllActivities()
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    private fun guardExpire(context: Context, uri: Uri) {
        // Both uid and a guard_type that toIntFix turns into a non-null value are required;
        // otherwise the bridge is never called.
        val id = uri.getQueryParameter("uid") ?: return
        val guardType = uri.getQueryParameter("guard_type")?.toIntFix() ?: return
        CommonApp.iBridgeListener?.toGuardTarget(context, guardType, id)
    }

    private fun startDating(context: Context) {
        CommonApp.avChatBridge?.startAvChat(context)
    }

    private fun playVideo(context: Context, uri: Uri) {
        // A missing video_path ends the route, while a missing cover is sent as an empty string.
        val videoCoverUrl: String = uri.getQueryParameter("video_cover") ?: ""
        val videoPath: String = uri.getQueryParameter("video_path") ?: ""
        val width = uri.getQueryParameter("width")
        val height = uri.getQueryParameter("height")
        if (videoPath.isEmpty()) return
        val intent = Intent(context, PRhDefaultVideoPlayerActivity::class.java)
            .putExtra("videoCoverUrl", videoCoverUrl)
            .putExtra("video", videoPath)
        // Width and height are forwarded as strings, and only together; if just one is present,
        // neither is sent.
        if (!width.isNullOrEmpty() && !height.isNullOrEmpty()) {
            intent.putExtra("width", width)
            intent.putExtra("height", height)
        }
        context.startActivity(intent)
    }

    //弹出粉丝团弹框
    private fun fansDialog(context: Context, uri: Uri) {
        // The context must be an AppCompatActivity, because this cast is not guarded and throws
        // otherwise. The dialog is skipped while the activity is finishing.
        if (!(context as AppCompatActivity).isFinishing) {
            val id = uri.getQueryParameter("to_uid")
            if (id != null) {
                FansDialogFragment.newInstance(id).showContext(context)
            }
        }
    }

    private fun chatChatGiftPanelDialog(uri: Uri) {
        val uid = uri.getQueryParameter("uid")
        uid?.let {
            // A uid that is not a valid Long returns from the function without opening the chat
            // gift panel.
            GiftProvider.service.showChat(it.toLongOrNull() ?: return, "")
        }
    }

    private fun roomGiftPanelDialog(context: Context, uri: Uri) {
        // The live gift panel needs a FragmentActivity; any other context is ignored.
        if (context is FragmentActivity) {
            val uid = uri.getQueryParameter("uid")
            uid?.let {
                GiftProvider.service.showLive(context, it.toLongOrNull() ?: return, "")
            }
        }
    }

    private fun toUserCard(context: Context, uri: Uri) {
        try {
            val uid = uri.getQueryParameter("uid") ?: return
            // Unlike fansDialog, a failed cast here is caught by the surrounding try block and
            // only logged.
            if (!(context as AppCompatActivity).isFinishing) {
                CommonApp.liveBridge?.showUserCard(context, uid)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun luckyPool(context: Context, uri: Uri) {
        val gift_id = uri.getQueryParameter("gift_id") ?: return
        // The safe call makes it null when there is no live bridge or no current room, and the
        // inner elvis then returns, so the lucky pool opens only inside a known room.
        CommonApp.liveBridge?.roomId.let {
            GiftProvider.service.showLucky(gift_id, it ?: return)
        }
    }

    //随机匹配
    private fun dating(context: Context) {
        context.startActivity(
            Intent(
                context,
                PRhMainActivity::class.java
            ).also { it.putExtra("tab", "match_avchat") })
    }

    private fun chatText(context: Context, uri: Uri) {
        // The target user comes from to_uid, not uid as in the gift routes.
        val uid = uri.getQueryParameter("to_uid") ?: return
        ChatActivity.toChat(context, uid)
    }

    private fun officialAnnouncement(context: Context, uri: Uri) {
        val onlyGuild = uri.getQueryParameter("only_guild") ?: ""
        OfficialAnnouncementActivity.start(context, onlyGuild)
    }

    //一键充值入口
    private fun oneKeyRecharge(context: Context, uri: Uri) {
        // The one-tap recharge dialog is only shown from a FragmentActivity and is tagged with the
        // main-screen entry type.
        if (context is FragmentActivity) {
            PRhRechargeDialogFragment(context, CreateInType.MAIN.value).show()
        }
    }

    private fun incomeWindow(context: Context, uri: Uri) {
        // The uri is not read; this route only asks the income window manager to reload its data.
        UserIncomeWindowManager.refreshData()
    }

    private fun groupDelHistory(context: Context, uri: Uri) {
        // Clears the history of a group conversation keyed by the id parameter; without an id
        // nothing happens.
        uri.getQueryParameter("id")?.let {
            IMHelper.clearChatHistory(it, Conversation.ConversationType.GROUP, null)
        }
    }

    // 群消息免打扰
    private fun groupFreeMessage(context: Context, uri: Uri) {
        val id = uri.getQueryParameter("id")
        val switch = uri.getQueryParameter("switch")
        if (id != null && switch != null) {
            // Only the exact value "0" turns notifications on. Any other value, such as "1" or
            // "off", sets do-not-disturb.
            val status = if (switch == "0") {
                Conversation.ConversationNotificationStatus.NOTIFY
            } else {
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            }
            IMHelper.setConversationNotificationStatus(
                id, Conversation.ConversationType.GROUP, status
            )
        }
    }

    private fun deleteExitGroupChat(context: Context, uri: Uri) {
        val id = uri.getQueryParameter("id")
        // Both a missing id and an empty id stop here, so neither a page is closed nor a
        // conversation removed.
        if (id.isNullOrEmpty()) {
            return
        }
        // 当前打开的是该群聊天页时关闭
        val activityReferences = ActivityList.findActivity(GroupChatActivity::class.java.simpleName)
        // Only the first tracked GroupChatActivity is checked. It is closed only when its view
        // model's uid equals the group id, so other group chats stay open.
        val activity = activityReferences?.firstOrNull() as? GroupChatActivity
        if (activity != null && activity.viewModel.uid == id) {
            activity.finish()
        }
        // The conversation is removed whether or not a matching page was open.
        IMHelper.removeOneConversation(
            id, Conversation.ConversationType.GROUP
        )
    }

    @JvmOverloads
    fun launchUrl(context: Context, url: String, lock: Boolean = true) {
        if ("" == url) return
        val uri = Uri.parse(url) ?: return
        val scheme = uri.scheme
        val path = uri.host + uri.path
        val isMimi = "mimi".equals(scheme, true) || "lannevex".equals(scheme, true)

        if (isMimi) {

            if (TextUtils.isEmpty(path)) return
            when (path) {
                "mine" -> mine(context)
                "user/edit" -> editInfo(context)
                "party/list" -> party(context)
                "moment/list" -> trend(context)
                "chat/list" -> userProfile(context)
                "user/info" -> toUserDetail(context, uri)
                "user_card" -> toUserCard(context, uri)
                "moment" -> trendDetail(context, uri)
                "moment/publish" -> context.startActivity(Intent(context, PRhAddDynamicActivity::class.java))
                "focus/list" -> fav(context)
                "visitor/list" -> visitors(context)
                "fans/list" -> fans(context)
                "setting" -> setting(context)
                "auth" -> auth(context)
                "auth/face" -> authFace(context, uri)
                "auth/face-same-person-mimi" -> authFaceMimi(context)
                "auth/face-same-person" -> authFace(
                    context, uri, uri.getQueryParameter("created_from") ?: ""
                )

                "pay" -> recharge(context)

                "vip" -> {
                    // vip_level is one-based in the link and zero-based for the bridge.
                    // vip_level=3 becomes 2, and a missing level becomes 0.
                    val vipLevel = (uri.getQueryParameter("vip_level")?.toIntFix() ?: 1) - 1
                    val heightRate = (uri.getQueryParameter("height_rate") ?: "0").toIntFix()
                    // 按屏幕高度百分比计算弹窗高度
                    val height = if (heightRate in 1 until 100) {
                        // Integer math gives a pixel height. On a 2000-pixel screen,
                        // height_rate=50 gives 2000*50/100 = 1000. Rates of 0, 100 or above give
                        // 0.
                        ScreenUtil.getScreenHeight() * heightRate / 100
                    } else {
                        0
                    }
                    CommonApp.iBridgeListener?.toVip(context, vipLevel, height)
                }

                "search" -> search(context, uri)

                "dating/start" -> startDating(context)

                "dating/set-cover" -> context.startActivity(Intent(context, MyDatingCoverActivity::class.java))

                //直播间
                "live/room" -> liveRoom(context, uri)

                "live/list" -> context.startActivity(
                    Intent(
                        context,
                        PRhMainActivity::class.java
                    ).also { it.putExtra("tab", "index_live") })

                "guard/expire" -> guardExpire(context, uri)

                //播放视频
                "play/video" -> playVideo(context, uri)

                "fans_club_dialog" -> fansDialog(context, uri)

                "live/start" -> checkStarLive(context)

                "homepage" -> toUserDetail(context, uri)

                "chat/text" -> chatText(context, uri)

                "official_announcement" -> officialAnnouncement(context, uri)

                "one_key_pay" -> oneKeyRecharge(context, uri)

                "income/window" -> incomeWindow(context, uri)

                "group/del-history" -> groupDelHistory(context, uri)

                "group/message-free" -> groupFreeMessage(context, uri)

                "group/delete-exit-group-chat" -> deleteExitGroupChat(context, uri)

                "luck_pool" -> luckyPool(context, uri)

                "room_open_panel" -> roomGiftPanelDialog(context, uri)

                "chat_open_panel" -> chatChatGiftPanelDialog(uri)

                "video/events" -> PRhThemeOpenEventActivity.start(context)

                "video/event" -> {
                    // toIntFix is used here, unlike the "video" and "moment/topic" routes, which
                    // return when toIntOrNull fails.
                    uri.getQueryParameter("id")?.let {
                        PRhThemeEventActivity.start(context, it.toIntFix())
                    }
                }

                "video" -> {
                    uri.getQueryParameter("id")?.let {
                        // This return exits launchUrl itself, which is harmless because the when
                        // is the last work in the mimi branch.
                        PRhThemeEventDetailActivity.start(context, it.toIntOrNull() ?: return)
                    }
                }

                "moment/topic" -> {
                    uri.getQueryParameter("id")?.let {
                        PRhTopicDetailActivity.start(context, it.toIntOrNull() ?: return)
                    }
                }

                "exit/app" -> exitApp(context, uri)

                "fans_club_renew" -> {
                    // 粉丝团续费弹窗
                    uri.getQueryParameter("to_uid")?.let { anchor_uid ->
                        val map = mutableMapOf("uid" to anchor_uid)
                        // The flow has three steps. It fetches the fans-club detail for the anchor
                        // and parses it as FansGroup. It then shows the club's renew title and
                        // content in a dialog. Only a positive-button click sends the join
                        // request. If the service or the parsed entity is null, the chain stops
                        // quietly.
                        RetrofitManager.getService(BaseApiService::class.java)?.fansClubDetail(map)?.let { call ->
                            RetrofitManager.performRequest(call, object : NetSubscriber<BaseResponse<String>>() {
                                override fun onNextEvent(t: BaseResponse<String>) {
                                    t.data?.let { result ->
                                        // 解析结果
                                        JSONUtil.fromJSON(result, FansGroup::class.java)?.let { entity ->
                                            SelectDialog.Builder(context).setTitle(entity.club.renew_title)
                                                .setMessageGravity(Gravity.START)
                                                .setMessage(entity.club.renew_content)
                                                .setListener { index, _ ->
                                                    if (index == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                                                        // 申请加入粉丝团
                                                        val map2 = mutableMapOf("to_uid" to anchor_uid)
                                                        // The join request carries the anchor id under
                                                        // to_uid, while the detail request above used uid.
                                                        RetrofitManager.getService(BaseApiService::class.java)
                                                            ?.fansClubJoin(map2)?.let { joinCall ->
                                                                RetrofitManager.performRequest(
                                                                    joinCall,
                                                                    object : NetSubscriber<BaseResponse<String>>() {
                                                                        override fun onNextEvent(response2: BaseResponse<String>) {
                                                                            // Success is judged only by non-null data. The
                                                                            // current room's join flag is then set to 1 locally
                                                                            // and a success toast is shown.
                                                                            if (response2.data != null) {
                                                                                CommonApp.liveBridge?.roomInfo?.fansClubIsJoin =
                                                                                    1
                                                                                ToastUtils.showToast(
                                                                                    TranslateResource.getStringResources("succed")
                                                                                )
                                                                            }
                                                                        }
                                                                    },
                                                                    true,
                                                                    null,
                                                                    Lifecycle.Event.ON_DESTROY
                                                                )
                                                            }
                                                    }
                                                }
                                                .build().show()
                                        }
                                    }
                                }
                            }, true, null, Lifecycle.Event.ON_DESTROY)
                        }
                    }
                }

                "random/invite" -> startDating(context)

                "browser", "webview" -> {
                    try {
                        val heightRate = uri.getQueryParameter("height_rate")
                        val fragment = uri.fragment
                        var targetUrl = uri.getQueryParameter("url") ?: ""
                        if (!fragment.isNullOrEmpty()) {
                            targetUrl = "$targetUrl#$fragment"
                        }
                        if (path == "browser") {
                            // Logs the target before handing it to the system browser.
                            CrashStatusLogHelper.writerLog(
                                "PATH_APP_BROWSER\u8df3\u8f6c\u7cfb\u7edf\u6d4f\u89c8\u5668\uff1a$targetUrl", 0
                            )
                            // The "browser" route opens the link in an external app through
                            // ACTION_VIEW and returns before any room suffix or H5 handling.
                            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(targetUrl)))
                            return
                        }
                        // The room suffix is built separately and passed to H5 as its own argument
                        // rather than being appended to targetUrl.
                        val buffer = StringBuffer()
                        // 站内链接在直播中时追加房间号
                        if (!PRhCommonUtil.isExternalUrl(targetUrl)) {
                            // room_id is added only for internal links, only while in a live room,
                            // and only when the url does not already mention room_id. "&" is used
                            // when the url already has a query and "?" otherwise.
                            if (CommonApp.liveBridge?.inLive() == true && !targetUrl.contains("room_id")) {
                                val roomParams = if (targetUrl.contains("?")) "&room_id=${CommonApp.liveBridge?.roomId}"
                                else "?room_id=${CommonApp.liveBridge?.roomId}"
                                buffer.append(roomParams)
                            }
                        }
                        // A rate from 1 to 99 opens the page as a dialog whose height is that
                        // share of the screen. For example, 30 on a 2400-pixel screen gives 720.
                        // Any other value opens a full page.
                        if (!heightRate.isNullOrEmpty() && heightRate.toIntFix() > 0 && heightRate.toIntFix() < 100) {
                            H5.urlDialog(
                                targetUrl,
                                buffer.toString(),
                                (ScreenUtil.getScreenHeight() * (heightRate.toIntFix() / 100.0f)).toInt()
                            )
                        } else {
                            H5.url(targetUrl, buffer.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {

                }
            }
            // The mimi branch ends here, so unknown routes fall through the empty else and do
            // nothing.
            return
        }
        if ("http".equals(scheme, true) || "https".equals(scheme, true)) {
            var schemeParams = ""
            // Unlike the webview route, plain web links get room_id while in a live room even if
            // the url already contains one, and no internal-link check is made.
            if (CommonApp.liveBridge?.inLive() == true) {
                schemeParams = if (url.contains("?")) "&room_id=${CommonApp.liveBridge?.roomId}"
                else "?room_id=${CommonApp.liveBridge?.roomId}"
            }

            // lock is passed through as the fourth argument with a fixed false before it. Links
            // with any other scheme reach neither branch and are ignored.
            H5.url(url, schemeParams, false, lock)
            return
        }
    }
}
