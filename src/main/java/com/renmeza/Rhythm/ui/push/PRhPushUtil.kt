/*
 * Turns incoming chat and notification messages into either a system tray notification or an
 * in-app toast, and posts standalone system notices. The constructor subscribes to the message
 * repository's push LiveData, so every emitted UIMessage enters pushMessage, which chooses between
 * showNotification and ReplyToast based on whether the app is in the background, the message type
 * and the top activity. showNotification prepares a channel, a PendingIntent and a builder, then
 * fetches images through the async layout builders before showNotify posts it. The counters pushId
 * and requestCode are shared by every posting path, so notification ids and PendingIntent request
 * codes come from one sequence.
 */
package com.renmeza.Rhythm.ui.push

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import app.message.ReplyToast
import combine.BitmapCombiner
import com.mivotec.im.repository.MessageRepository
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.chatlist.SystemMessagesActivity
import com.mivotec.im.ui.chatlist.SystemMessagesSubActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.util.MessageSummary
import com.mivotec.im.vo.DataType
import com.belviria.CommonApplication
import com.belviria.common.activity.webview.MyWebActivity
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseActivity
import com.belviria.common.base.RootActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.Apis
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.MessageData
import com.model.UIMessage
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.tools.router.PRhRouteAction
import com.renmeza.Rhythm.ui.PRhMainActivity
import com.renmeza.Rhythm.ui.login.PRhPerfectInfoActivity
import com.yalantis.ucrop.UCropActivity
import layout.CombineLayoutManager
import listener.OnCombineListener

/**
 * Singleton reached through the companion's instance; the private constructor keeps the LiveData
 * subscription in init from being registered more than once.
 */
class PRhPushUtil  private constructor() {

    // 通知栏实体类
    class SystemNotice {
        /**
         * pushSystemNotice shows nickname and title joined with no separator, so nickname "A" and
         * title "B" give the title "AB".
         */
        var title: String? = null
        var message: String? = null
        var nickname: String? = null
        /**
         * type and type_name are only passed as extras to SystemMessagesSubActivity when the
         * notice is tapped.
         */
        var type: String? = null
        var type_name: String? = null
    }

    /**
     * Id for the next posted notification; showNotify moves it through a cycle of ten values, and
     * pushSystemNotice and reset use its current value.
     */
    private var pushId = 1

    /**
     * Request code for the next PendingIntent, incremented after each use so each notification
     * keeps its own intent extras under FLAG_UPDATE_CURRENT instead of overwriting an earlier
     * one's.
     */
    private var requestCode = 1

    /**
     * TIP messages are always shown as an in-app toast; any other type is shown only when is_push
     * equals 1.
     */
    private fun checkShowTip(uiMessage: UIMessage): Boolean {
        return if (uiMessage.data_type == DataType.TIP.value) {
            true
        } else uiMessage.is_push == 1
    }

    /**
     * Tap handler for the in-app toast: official announcements open the announcement chat,
     * visitor, follow and start-live notifications go to PRhRouteAction with their
     * notification_action, and everything else, including advertise notifications, opens a private
     * or group chat.
     */
    private fun clickNotification(message: UIMessage) {
        // If no activity is currently showing, the tap does nothing.
        val activity: Activity? = ActivityList.currentShowingActivity
        activity?.let {
            val isGroup = isGroup(message)
            val type = message.data_type
            if (type == DataType.OFFICIAL_ANNOUNCEMENT.value) {
                //强推官方公告
                ChatActivity.toOfficialAnnouncement(it, message.uid)
            } else if (type == DataType.NOTIFICATION_VISITOR.value
                || type == DataType.NOTIFICATION_FOLLOW.value
                ||type == DataType.NOTIFICATION_START_LIVE.value
            ) {
                // A missing notification_action is passed on as an empty string.
                val action= message.messageData?.data?.notification_action ?: ""
                PRhRouteAction.launchUrl(it, action)
            } else {
                if (!isGroup) {
                    //个人
                    ChatActivity.toChat(it, message.uid, message.nickname, message.avatar)
                } else {
                    // Reached only when isGroup found a non-empty club_group_id, so the assertion
                    // holds at this point.
                    val groupId = message.messageData?.to?.club_group_id
                    val name = message.messageData?.to?.club_name
                    GroupChatActivity.toChat(
                        it, groupId!!, name ?: ""
                    )
                }
            }
        }
    }

    /**
     * Builds one channel id for each of the four setting combinations; for example, vibration on
     * and voice off gives the package name followed by "vibration_no_voice".
     */
    private fun createChannelId(vibration: Boolean, voice: Boolean): String {
        val packageName = CommonApplication.instance().packageName
        return if (vibration) {
            if (voice) {
                packageName + "vibration_voice"
            } else {
                packageName + "vibration_no_voice"
            }
        } else {
            if (voice) {
                packageName + "no_vibration_voice"
            } else {
                packageName + "no_vibration_no_voice"
            }
        }
    }

    private fun createNotificationChannel(
        mNotificationManager: NotificationManager?,
        channelId: String,
        vibration: Boolean,
        voice: Boolean
    ) {
        // Channels exist only on Android O and later, and a channel's sound and vibration cannot
        // be changed once it is created, which is why each setting combination gets its own id;
        // older versions rely on the builder's setSound and setDefaults instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mNotificationChannel = NotificationChannel(
                channelId, TranslateResource.getStringResources(R.string.notice), importance
            )
            // Vibration and lights are set as opposites: a vibrating channel has no lights, and a
            // non-vibrating one has lights.
            if (vibration) {
                mNotificationChannel.enableVibration(true)
                mNotificationChannel.enableLights(false)
                if (voice) {
                    mNotificationChannel.setSound(
                        Uri.parse(MSG_SOUND_URI), mNotificationChannel.audioAttributes
                    )
                } else {
                    // Passing null for both the sound and its attributes makes the channel silent.
                    mNotificationChannel.setSound(null, null)
                }
            } else {
                mNotificationChannel.enableVibration(false)
                mNotificationChannel.enableLights(true)
                if (voice) {
                    mNotificationChannel.setSound(
                        Uri.parse(MSG_SOUND_URI), mNotificationChannel.audioAttributes
                    )
                } else {
                    mNotificationChannel.setSound(null, null)
                }
            }
            // Nothing is registered when the manager is null.
            mNotificationManager?.createNotificationChannel(mNotificationChannel)
        }
    }

    /**
     * Picks the custom RemoteViews for the message type and applies them to the builder; callback
     * runs only after the async image loads have finished, so the notification is posted with its
     * images in place.
     */
    private fun getCustomLayout(
        uiMessage: UIMessage,
        notify: NotificationCompat.Builder,
        callback: () -> Unit
    ) {
        val nickName = getNickName(uiMessage)
        val type = uiMessage.data_type

        // Live notifications use a single layout for the collapsed, expanded and heads-up views.
        if (type == DataType.NOTIFICATION_START_LIVE.value) {
            //直播通知
            getNotificationLiveLayout(uiMessage) { customView ->
                notify.setCustomContentView(customView)
                notify.setCustomBigContentView(customView)
                notify.setCustomHeadsUpContentView(customView)
                notify.setContentTitle(nickName)
                callback.invoke()
            }
        } else if (type == DataType.NOTIFICATION_ADVERTISE.value) {
            //广告通知
            getNotificationLayout(uiMessage) { customView ->
                notify.setCustomContentView(customView)
                notify.setCustomBigContentView(customView)
                notify.setContentTitle(getNickName(uiMessage))
                // For advertisements the common layout is applied first, then the big layout
                // replaces the expanded view and becomes the heads-up view with BigPictureStyle.
                getNotificationBigLayout(uiMessage) {customBigView->
                    notify.setCustomHeadsUpContentView(customBigView)
                    notify.setCustomBigContentView(customBigView)
                        .setStyle(NotificationCompat.BigPictureStyle())
                    callback.invoke()
                }

            }
        } else {
            //普通用户消息
            getNotificationLayout(uiMessage) { customView ->
                notify.setCustomContentView(customView)
                notify.setCustomBigContentView(customView)
                notify.setCustomHeadsUpContentView(customView)
                notify.setContentTitle(getNickName(uiMessage))
                callback.invoke()
            }
        }
    }

    /**
     * Title resolution order: a group message shows its club name, a notification type shows its
     * data title passed through TranslateResource, and anything else shows the sender's nickname.
     */
    private fun getNickName(message: UIMessage): String? {
        val isGroup = isGroup(message)
        var nickname: String? = null
        if (isGroup) {
            // Only group ids that begin with the "op_server---" prefix have their club name passed
            // through TranslateResource; other club names are used as they are.
            if (message.messageData?.to != null
                && message.messageData?.to?.club_group_id != null
                && message.messageData?.to?.club_group_id?.startsWith("op_server---")!!
            ) {
                nickname = message.messageData?.to?.club_name
                nickname = TranslateResource.getStringResources(nickname)
            } else {
                nickname = message.messageData?.to?.club_name
            }
        } else if (isNotification(message)) {
            // Notification titles go through TranslateResource before display.
            nickname = message.messageData?.data?.title
            nickname = TranslateResource.getStringResources(nickname)
        } else {
            nickname = message.nickname
        }
        return nickname
    }

    /**
     * Builds the expanded advertisement view: it loads the avatar from Apis.assetHost plus the
     * message avatar into a8p as a round bitmap, then loads under_img into a6v if present; every
     * branch ends by calling callback, so a failed image still leaves a postable view.
     */
    @SuppressLint("RemoteViewLayout")
    private fun getNotificationBigLayout(message: UIMessage, callback: (RemoteViews) -> Unit){
        val summary = MessageSummary.getSummary(uiMessage = message)
        val remoteViews = RemoteViews(
            CommonApplication.instance().packageName,
            R.layout.notification_big
        )
        remoteViews.setTextViewText(R.id.tvTitle,  getNickName(message))
        remoteViews.setTextViewText(R.id.bhs, summary)
        try {
            // The avatar here is always prefixed with Apis.assetHost, unlike
            // getNotificationLayout, which loads the avatar string as it is.
            ImageLoader.loadImage(CommonApplication.instance(), Apis.assetHost + message.avatar) {
                if (it != null) {
                    val drawable = it
                    remoteViews.setImageViewBitmap(R.id.a8p, ImageTools.toRoundBitmap(drawable.toBitmap()))
                    val underImg = message.messageData?.data?.under_img
                    // under_img is requested only after the avatar load succeeds; a null avatar
                    // result skips it entirely.
                    if (underImg.isNullOrBlank()) {
                        callback.invoke(remoteViews)
                    } else {
                        ImageLoader.loadImage(
                            CommonApplication.instance(),
                            message.messageData?.data?.under_img.toString()
                        ) { drawableUnder ->
                            drawableUnder?.let { drawableUnderview ->
                                remoteViews.setImageViewBitmap(
                                    R.id.a6v,
                                    drawableUnderview.toBitmap()
                                )
                                callback.invoke(remoteViews)
                            } ?: callback.invoke(remoteViews)
                        }
                    }
                } else callback.invoke(remoteViews)
            }
        } catch (e: Exception) {
            // A synchronous failure still hands back the view with text only.
            e.printStackTrace()
            callback.invoke(remoteViews)
        }

    }
    /**
     * Builds the collapsed view with title, summary and app name, then fills a8p with either a
     * combined group avatar, the single avatar or the R.mipmap.p default, and hands the finished
     * view to callback.
     */
    private fun getNotificationLayout(uiMessage: UIMessage, callback: (RemoteViews) -> Unit) {
        val summary = MessageSummary.getSummary(uiMessage = uiMessage)
        val isGroup = isGroup(uiMessage)
        // Notification types take their avatar from the message data; chat messages use the sender
        // avatar.
        val avatar = if (isNotification(uiMessage)) {
            uiMessage.messageData?.data?.avatar
        } else {
            uiMessage.avatar
        }
        val remoteViews = RemoteViews(
            CommonApplication.instance().packageName,
            R.layout.notification_common
        )
        remoteViews.setTextViewText(R.id.tvTitle, getNickName(uiMessage))
        remoteViews.setTextViewText(R.id.bhs, summary)
        remoteViews.setTextViewText(
            R.id.bg5,
            CommonApplication.instance().getString(R.string.app_name)
        )
        try {
            if (isGroup) {
                // A group with no club_group_avatars list falls through to the single-avatar path
                // below.
                val clubGroupAvatars = uiMessage.messageData?.to?.club_group_avatars
                clubGroupAvatars?.let {
                    val paths = arrayOfNulls<String>(clubGroupAvatars.size)
                    for (i in paths.indices) {
                        // Each avatar path is converted to a full URL by ImageLoader.getOSSUrl
                        // before being combined.
                        paths[i] = ImageLoader.getOSSUrl(clubGroupAvatars[i], 0, 0, "")
                    }
                    // 群组头像拼接成一张图
                    BitmapCombiner.init(
                        CommonApplication.instance()
                    )
                        .setLayoutManager(CombineLayoutManager())
                        .setSize(180)
                        .setGap(3)
                        .setGapColor(Color.parseColor("#E8E8E8"))
                        .setUrls(*paths)
                        .setListener(object : OnCombineListener {
                            override fun onComplete(bitmap: Bitmap?) {
                                bitmap?.let {
                                    remoteViews.setImageViewBitmap(
                                        R.id.a8p,
                                        ImageTools.toRoundBitmap(bitmap)
                                    )
                                    callback.invoke(remoteViews)
                                } ?: callback.invoke(remoteViews)
                            }

                            override fun onStart() {}
                        })
                        .build()
                    // Returning here stops the single-avatar path from also running and calling
                    // callback a second time; the combiner's listener delivers the result instead.
                    return
                }
            }
            // A blank avatar or a failed load both fall back to the R.mipmap.p image.
            if (avatar.isNullOrBlank()) {
                remoteViews.setImageViewResource(R.id.a8p, R.mipmap.p)
                callback.invoke(remoteViews)
            } else {
                ImageLoader.loadImage(CommonApplication.instance(), avatar) {
                    if (it != null) {
                        remoteViews.setImageViewBitmap(R.id.a8p, ImageTools.toRoundBitmap(it.toBitmap()))
                        callback.invoke(remoteViews)
                    } else {
                        remoteViews.setImageViewResource(R.id.a8p, R.mipmap.p)
                        callback.invoke(remoteViews)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(remoteViews)
        }
    }

    /**
     * Builds the live notification view, putting big_img into aaq when present; with no image the
     * view keeps only title and summary.
     */
    private fun getNotificationLiveLayout(message: UIMessage, callback: (RemoteViews) -> Unit) {
        val summary = MessageSummary.getSummary(uiMessage = message)
        val remoteViews = RemoteViews(
            CommonApplication.instance().packageName,
            R.layout.notification_live
        )
        remoteViews.setTextViewText(R.id.tvTitle,  getNickName(message))
        remoteViews.setTextViewText(R.id.bhs, summary)
        try {
            if (message.messageData?.data?.big_img.isNullOrEmpty()) {
                callback.invoke(remoteViews)
            }else {
                ImageLoader.loadImage(CommonApplication.instance(), message.messageData?.data?.big_img!!) {
                    if (it != null) {
                        // The live cover image is set as loaded, without the rounding applied to
                        // avatars.
                        remoteViews.setImageViewBitmap(R.id.aaq, it.toBitmap())
                        callback.invoke(remoteViews)
                    } else {
                        callback.invoke(remoteViews)
                    }

                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(remoteViews)
        }


    }

    /**
     * A message counts as a group message only when club_group_id is non-null and non-empty.
     */
    private fun isGroup(message: UIMessage): Boolean {
        val groupId = message.messageData?.to?.club_group_id
        return !(groupId == null || groupId.isEmpty())
    }

    /**
     * These four types are the notification kinds; all other types are treated as chat messages.
     */
    private fun isNotification(uiMessage: UIMessage): Boolean {
        val type = uiMessage.data_type
        return (type == DataType.NOTIFICATION_VISITOR.value
                || type == DataType.NOTIFICATION_FOLLOW.value
                || type == DataType.NOTIFICATION_START_LIVE.value
                || type == DataType.NOTIFICATION_ADVERTISE.value)
    }

    /**
     * Start-live is the only notification type that still reaches the in-app toast path in
     * pushMessage.
     */
    private fun isNotificationStartLive(message: UIMessage): Boolean {
        val type = message.data_type
        return type == DataType.NOTIFICATION_START_LIVE.value

    }
    /**
     * Entry point for every repository emission; it routes each message to a tray notification, an
     * in-app toast, or drops it.
     */
    private fun pushMessage(uiMessage: UIMessage) {
        //判断是否为后台，后台直接发送通知栏提示即可
        val uid =
            uiMessage.uid.toIntFix()
        // Uids below 1000 are treated as built-in senders; the two fixed nicknames are replaced
        // with localized strings before any display.
        if (uid < 1000) {
            if ("系统消息" == uiMessage.nickname) {
                uiMessage.nickname =
                    TranslateResource.getStringResources(R.string.news_system_msg)
            } else if ("漂流瓶" == uiMessage.nickname) {
                uiMessage.nickname = TranslateResource.getStringResources(R.string.drift_bottle)
            }

        }
        // In the background, and for advertisements at any time, a tray notification is posted and
        // the toast path is skipped.
        val appIsBackground = ActivityList.appIsBackground()
        if (appIsBackground || uiMessage.data_type == DataType.NOTIFICATION_ADVERTISE.value) {
            try {
                showNotification(uiMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // In the foreground, visitor, follow and advertise notifications end here; only start-live
        // continues to the toast.
        var isNotification = isNotification(uiMessage)
        isNotification = isNotification && !isNotificationStartLive(uiMessage)
        if ( isNotification) {
            return
        }
        val currentActivity: Activity? = ActivityList.topActivity
        // Messages whose data is present and whose chat_relation_type is "2" get no toast.
        if (uiMessage.messageData?.data != null) {
            if (uiMessage.messageData?.chat_relation_type == "2") {
                return
            }
        }
        // No toast is shown when there is no top activity or when the profile completion or crop
        // screen is on top.
        if (currentActivity != null && !(currentActivity is PRhPerfectInfoActivity || currentActivity is UCropActivity) ) {
            val summary = MessageSummary.getSummary(uiMessage = uiMessage)
            val isGroup = isGroup(uiMessage)
            val nickName = getNickName(uiMessage)
            var avatar: String? = null
            avatar = if (isNotification) {
                uiMessage.messageData?.data?.avatar
            } else {
                uiMessage.avatar
            }
            // The visibility check runs after the display fields are computed, so a failed check
            // simply discards them.
            if (!checkShowTip(uiMessage)) {
                return
            }
            // Tapping the toast hands the message back to clickNotification.
            ReplyToast.getInstance().show(currentActivity,
                uiMessage.uid,
                nickName,
                avatar,
                if (isGroup) uiMessage.messageData?.to?.club_group_avatars else null,
                summary,
                uiMessage) { message -> clickNotification(message as UIMessage) }
        }
    }

    /**
     * Posts a tray notification whose tap intent carries the message identity; posting waits until
     * getCustomLayout has loaded the images.
     */
    private fun showNotification(uiMessage: UIMessage) {
        val vibration = PreferenceManager.getInstance().settingVibrationNotice
        val voice = PreferenceManager.getInstance().settingVoiceNotice
        val channelId = createChannelId(vibration, voice)
        val notificationManager = CommonApplication.instance()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(notificationManager, channelId, vibration, voice)
        val isNotification = isNotification(uiMessage)
        var avatar: String? = null
        if (isNotification) {
            avatar = uiMessage.messageData?.data?.avatar
        } else {
            avatar = uiMessage.avatar
        }
        val isGroup = isGroup(uiMessage)
        val currentActivity = ActivityList.topActivity
        var intentHome: Intent? = null
        // When a web page is on top, the tap opens the main activity; any other RootActivity or
        // BaseActivity on top is reopened by its own class; otherwise the main activity is used.
        if (currentActivity != null) {
            if (currentActivity is MyWebActivity) {
                //强制退出webview弹通知跳到主页
                intentHome = Intent(
                    CommonApplication.instance(), PRhMainActivity::class.java
                )
            } else if (currentActivity is RootActivity || currentActivity is BaseActivity) {
                intentHome = Intent(
                    CommonApplication.instance(), currentActivity.javaClass
                )
            }
        }
        val intent: Intent = if (intentHome != null) {
            intentHome
        } else {
            Intent(CommonApplication.instance(), PRhMainActivity::class.java)
        }
        // identify is the group id for group messages and the sender uid otherwise; from="notify"
        // marks the launch as coming from a notification.
        intent.putExtra("type", uiMessage.data_type ?: "")
            .putExtra(
                "identify",
                if (isGroup) uiMessage.messageData?.to?.club_group_id!! else uiMessage.uid
            )
            .putExtra("avatar", avatar ?: "")
            .putExtra(
                "notification_action",
                uiMessage.messageData?.data?.notification_action
            )
            .putExtra("nickname", uiMessage.nickname)
            .putExtra("from", "notify")
        if (isGroup) {
            intent.putExtra("isGroup", isGroup)
            val groupName = uiMessage.messageData?.to?.club_name
            intent.putExtra("groupName", groupName)
        }
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; the request
        // code separates this notification's extras from earlier ones.
        val pendingIntent = PendingIntent.getActivity(
            CommonApplication.instance(),
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        requestCode++
        uiMessage.messageData?.data?.name = uiMessage.messageData?.to?.nickname

        // The summary is taken after the data name has been set to the recipient's nickname, so
        // getSummary sees that value.
        var message = MessageSummary.getSummary(uiMessage = uiMessage)
        // setSound and setDefaults take effect only where channels do not exist; on O and later
        // the channel settings apply instead.
        val notify = NotificationCompat.Builder(CommonApplication.instance(), channelId)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setTicker(getNickName(uiMessage) + ":" + message)
            .setWhen(System.currentTimeMillis())
            .setSound(
                if (PreferenceManager.getInstance().settingVoiceNotice) Uri.parse(MSG_SOUND_URI) else Uri.EMPTY
            )
            .setDefaults(if (PreferenceManager.getInstance().settingVibrationNotice) Notification.DEFAULT_VIBRATE else Notification.DEFAULT_LIGHTS)
            .setSmallIcon(R.drawable.ic_logo_small)
        // Posting happens inside the callback, so the notification appears only after image
        // loading finishes.
        getCustomLayout(uiMessage, notify) {
            showNotify(notificationManager, uiMessage, notify)
        }
    }

    /**
     * Builds and posts the notification under the next id from the cycle.
     */
    private fun showNotify(
        manager: NotificationManager?,
        message: UIMessage,
        notify: NotificationCompat.Builder
    ) {
        val notification = notify.build()
        // FLAG_AUTO_CANCEL removes the notification when it is tapped.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // Starting from 1, posts use ids 2 through 10 and then 1, so at most ten stay in the tray
        // and the eleventh replaces the one with the same id.
        if (pushId % 10 == 0) {
            pushId = 1
        } else {
            pushId++
        }
        manager?.notify(pushId, notification)
    }

    /**
     * Prefixes the summary with a colored "[有人@我]" marker when at_uid lists "all" or the current
     * user id.
     */
    private fun summaryAddAtMe(data: MessageData, summary: CharSequence): CharSequence {
        var summary = summary
        val atUid = data.at_uid
        if (atUid != null) {
            // at_uid is a comma-separated list; for example, "12,all" splits into "12" and "all"
            // and matches through "all".
            val atUidList = atUid.split(",").toTypedArray()
            val list = listOf(*atUidList)
            if (list.contains("all") ||
                list.contains("" + PreferenceManager.getInstance().userId)
            ) {
                summary = MessageSummary.getChangeColorText(
                    "[有人@我]" + summary, "[有人@我]", Color.parseColor("#FF4D81")
                )
            }
        }
        return summary
    }

    /**
     * Posts a system notice unless one of the system message screens is already on top; tapping
     * opens SystemMessagesSubActivity for the notice's type.
     */
    fun pushSystemNotice(systemNotice: SystemNotice) {
        // A null nickname or title becomes the text "null" in the concatenation.
        val title = systemNotice.nickname + systemNotice.title
        val message = systemNotice.message
        val currentActivity = ActivityList.topActivity
        if (currentActivity is SystemMessagesActivity) {
            return
        }
        if (currentActivity is SystemMessagesSubActivity) {
            return
        }
        val vibration = PreferenceManager.getInstance().settingVibrationNotice
        val voice = PreferenceManager.getInstance().settingVoiceNotice
        val channelId = createChannelId(vibration, voice)
        val notificationManager = CommonApplication.instance()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        createNotificationChannel(notificationManager, channelId, vibration, voice)
        // Extras identify which system message category the sub-screen should open.
        val intent = Intent(CommonApplication.instance(), SystemMessagesSubActivity::class.java)
        intent.putExtra("type", systemNotice.type)
        intent.putExtra("type_name", systemNotice.type_name)
        // Post-increment uses the current request code and then advances it for the next
        // PendingIntent.
        @SuppressLint("UnspecifiedImmutableFlag") val pendingIntent =
            PendingIntent.getActivity(
                CommonApplication.instance(),
                requestCode++,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        // Message and ticker go through Html.fromHtml, so markup in the notice text is rendered
        // instead of shown as literal tags.
        val notification: Notification = NotificationCompat.Builder(
            CommonApplication.instance(),
            channelId
        )
            .setContentTitle(title)
            .setContentText(Html.fromHtml(message))
            .setContentIntent(pendingIntent)
            .setTicker(Html.fromHtml("$title:$message"))
            .setWhen(System.currentTimeMillis())
            .setSound(if (PreferenceManager.getInstance().settingVoiceNotice) Uri.parse(
                MSG_SOUND_URI
            ) else Uri.EMPTY)
            .setDefaults(if (PreferenceManager.getInstance().settingVibrationNotice) Notification.DEFAULT_VIBRATE else Notification.DEFAULT_LIGHTS)
            .setSmallIcon(R.mipmap.p).build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        // pushId is not advanced here, so the notice replaces whichever notification last used the
        // current id.
        notificationManager?.notify(pushId, notification)
    }

    /**
     * Cancels only the notification under the current pushId, which is the one most recently
     * posted by showNotify or pushSystemNotice.
     */
    fun reset() {
        val notificationManager =
            CommonApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancel(pushId)
    }

    /**
     * Static state is initialized in declaration order, so MSG_SOUND_URI already holds its value
     * when instance is created and its init runs.
     */
    companion object {
        private val TAG = PRhPushUtil::class.java.simpleName

        /**
         * Resource URI for the raw resource msg in the app package, used as the notification sound
         * when voice is enabled.
         */
        private val MSG_SOUND_URI = ("android.resource://"
                + CommonApplication.instance().packageName + "/raw/msg")

        /**
         * Created when the companion is first loaded; this also registers the LiveData observer.
         */
        @JvmStatic
        val instance = PRhPushUtil()
    }

    /**
     * observeForever must be called on the main thread and is never removed here, so the first
     * access to instance has to happen on the main thread, and after that every emission reaches
     * pushMessage for the rest of the process.
     */
    init {
        val inputMutableLiveData: LiveData<UIMessage> =
            MessageRepository.getInstance().pushMessage // 每次修改活动数据都会触发回调
        inputMutableLiveData.observeForever { message ->
            pushMessage(message)
        }

    }
}
