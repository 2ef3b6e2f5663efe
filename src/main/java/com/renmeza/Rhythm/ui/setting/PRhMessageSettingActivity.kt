/*
 * Shows the new-message notification settings screen, loads the user's saved settings from the
 * server and writes each toggle change back. initData calls getUserSetting, whose response feeds
 * setUserData to set the toggles and copy some values into PreferenceManager. initView fills the
 * labels, seeds several toggles from PreferenceManager and wires the click handlers. Each handler
 * ends in saveSetting(SettingType), which picks the server key and the toggle to read;
 * saveSetting(key, value) then posts it. Turning the reminder or call toggle on first needs
 * notification permission, while turning a toggle off goes through a confirmation dialog, and
 * declining flips the toggle back.
 */
package com.renmeza.Rhythm.ui.setting

import android.view.View
import android.widget.ToggleButton
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.PermissionUtil
import com.belviria.common.utils.TranslateResource
import com.model.UserInfo
import com.renmeza.Rhythm.databinding.ActivityMessageSettingBinding
import com.norravo.avchat.AVChatManager

class PRhMessageSettingActivity : BaseBindingActivity<ActivityMessageSettingBinding>() {
    /**
     * Order in which setUserData applies server values; each SettingType object appears once, so
     * each branch of its when runs once per response.
     */
    private val settingTypeList = listOf(
            SettingType.LiveNotice,
            SettingType.NoAcceptCall,
            SettingType.VibrationNotice,
            SettingType.VoiceNotice,
            SettingType.FriendContactsNotice,
            SettingType.MyFavContactsNotice,
            SettingType.StrangerContactsNotice
    )
    /**
     * Dialog button labels; lateinit, so they must be set in initView before any click handler
     * opens canRestDialog.
     */
    private lateinit var positiveBtnText: String
    private lateinit var negativeBtnText: String
    /**
     * Created on first use, which is the getUserSetting call from initData.
     */
    private val apiProvider: UserApiProvider by lazy { UserApiProvider(this) }

    override fun initData() {
        getUserSetting()
    }

    override fun initView() {
        setTitle(TranslateResource.getStringResources("new_message_notification"))
        binding.acceptCallText.text = TranslateResource.getStringResources("me_agree_be_called")
        binding.videoOnlineText.text = TranslateResource.getStringResources("video_call")

        binding.messageNoticeText.text = TranslateResource.getStringResources("me_msg_notice")
        binding.voiceNoticeText.text = TranslateResource.getStringResources("sound")
        binding.vibrationNoticeText.text = TranslateResource.getStringResources("me_vibrate")
        binding.chatPushNoticeText.text = TranslateResource.getStringResources("me_private_chat")
        binding.tvStartLiveNoticeText.text = TranslateResource.getStringResources("broadcast_reminder")

        binding.tvChatSetting.text = TranslateResource.getStringResources("who_can_send_private_message")
        binding.tvFriendContacts.text = TranslateResource.getStringResources("mutual_attention")
        binding.tvMyFavContacts.text = TranslateResource.getStringResources("my_follow")
        binding.tvStrangerContacts.text = TranslateResource.getStringResources("the_stranger")

        // Seeds these toggles from local preferences so they show the stored value until
        // setUserData overwrites them with the server reply.
        binding.chatPushNotice.isChecked = PreferenceManager.getInstance().chatPushNotice
        binding.vibrationNoticeBtn.isChecked = PreferenceManager.getInstance().settingVibrationNotice
        binding.voiceNoticeBtn.isChecked = PreferenceManager.getInstance().settingVoiceNotice
        binding.tbStartLiveNotice.isChecked = PreferenceManager.getInstance().settingLiveNotice
        positiveBtnText = TranslateResource.getStringResources("confirm_to_close")
        negativeBtnText = TranslateResource.getStringResources("cancel")

        // The call row is shown only when the switch equals 1; any other value, including 0, hides
        // it.
        if (AVChatManager.videoChatSwitch == 1) {
            binding.llCall.visibility = View.VISIBLE
        } else {
            binding.llCall.visibility = View.GONE
        }

        // Handlers treat isChecked as the state after the tap, so saving sends the new value and a
        // cancelled dialog inverts it back.
        binding.videoOnlineBtn.onClick { clickSettingAcceptVoiceCallBtn(it) }
        binding.voiceNoticeBtn.onClick { clickVoiceNoticeBtn(it) }
        binding.vibrationNoticeBtn.onClick { clickVibrationNoticeBtn(it) }
        // Private chat push is kept only in local preferences; saveSetting has no server key for
        // it.
        binding.chatPushNotice.onClick {
            PreferenceManager.getInstance().setChatPushNotice(binding.chatPushNotice.isChecked)
        }
        binding.tbStartLiveNotice.onClick { clickSettingLiveReminderBtn(it) }
        binding.tbFriendContacts.onClick { clickPrivateChat(binding.tbFriendContacts, SettingType.FriendContactsNotice) }
        binding.tbMyFavContacts.onClick { clickPrivateChat(binding.tbMyFavContacts, SettingType.MyFavContactsNotice) }
        binding.tbStrangerContacts.onClick { clickPrivateChat(binding.tbStrangerContacts, SettingType.StrangerContactsNotice) }
    }

    /**
     * Requests only the user_setting and is_show fields, joined with a pipe. The loading popup is
     * hidden on both success and error.
     */
    private fun getUserSetting() {
        PopLoading.show(this)
        val map =
                mapOf(
                        "infos" to
                                "user_setting|is_show"
                )
        apiProvider.getUserInfoByInfos(
                map,
                onResultCallback = { t ->
                    try {
                        PopLoading.hide()
                        // If parsing yields null, the !! throws; the catch prints it and the
                        // toggles keep the values initView gave them.
                        val result = JSONUtil.fromJSON(t, UserInfo::class.java)
                        setUserData(result!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                onCallBackError = { PopLoading.hide() })
    }

    /**
     * Server values are ints where nonzero or positive means on; for example can_chat_stranger = 0
     * leaves tbStrangerContacts unchecked and 1 checks it. A null user_setting leaves every toggle
     * and preference untouched.
     */
    private fun setUserData(user: UserInfo) {
        if (user.user_setting == null) return

        val user_setting = user.user_setting!!

        // Dispatches on each listed type, so a type left out of settingTypeList is never applied
        // from the server.
        for (type in settingTypeList) {
            when (type) {
                SettingType.LiveNotice -> {
                    // live_notice uses != 0, so a negative value also counts as on, unlike the > 0
                    // checks used for the other types.
                    binding.tbStartLiveNotice.isChecked = user_setting.live_notice != 0
                    PreferenceManager.getInstance().setSettingLiveNotice(user_setting.live_notice != 0)
                }
                SettingType.NoAcceptCall -> {
                    binding.videoOnlineBtn.isChecked = user_setting.video_online != 0
                }
                SettingType.VibrationNotice -> {
                    binding.voiceNoticeBtn.isChecked = user_setting.voice_notice > 0
                    PreferenceManager.getInstance().setSettingVibrationNotice(user_setting.vibration_notice > 0)
                }
                SettingType.VoiceNotice -> {
                    binding.vibrationNoticeBtn.isChecked = user_setting.vibration_notice > 0
                    PreferenceManager.getInstance().setSettingVoiceNotice(user_setting.voice_notice > 0)
                }
                SettingType.FriendContactsNotice -> {
                    binding.tbFriendContacts.isChecked = user_setting.can_chat_friend > 0
                }
                SettingType.MyFavContactsNotice -> {
                    binding.tbMyFavContacts.isChecked = user_setting.can_chat_follow > 0
                }
                SettingType.StrangerContactsNotice -> {
                    binding.tbStrangerContacts.isChecked = user_setting.can_chat_stranger > 0
                }
            }
        }
    }


    /**
     * Switching calls on needs notification permission before saving; switching off needs
     * confirmation. Both paths end in saveSetting, which reads videoOnlineBtn.isChecked when the
     * callback runs.
     */
    private fun clickSettingAcceptVoiceCallBtn(view: View) {
        if (binding.videoOnlineBtn.isChecked) {
            requestPermissionsFirstDialog(binding.videoOnlineBtn, doSomething = {
                saveSetting(SettingType.NoAcceptCall)
            })
        } else {
            canRestDialog(
                    view = binding.videoOnlineBtn,
                    message = TranslateResource.getStringResources("setting_notaccept_voice_allmessage"),
                    positiveBtnText = positiveBtnText,
                    negativeBtnText = negativeBtnText,
                    positiveBtn = {
                        saveSetting(SettingType.NoAcceptCall)
                    }
            )
        }
    }

    /**
     * Same flow as the call toggle, for live start reminders; saving also stores the choice in
     * PreferenceManager.
     */
    private fun clickSettingLiveReminderBtn(view: View) {
        if (binding.tbStartLiveNotice.isChecked) {
            requestPermissionsFirstDialog(binding.tbStartLiveNotice,
                    doSomething = {
                        saveSetting(SettingType.LiveNotice)
                    })
        } else {
            canRestDialog(
                    view = binding.tbStartLiveNotice,
                    message = TranslateResource.getStringResources("setting_notaccept_live_reminder"),
                    positiveBtnText,
                    negativeBtnText,
                    positiveBtn = {
                        saveSetting(SettingType.LiveNotice)
                    }
            )
        }
    }

    /**
     * Enabling a who-can-message option saves at once; disabling shows a warning chosen by type
     * and saves only if the user confirms.
     */
    private fun clickPrivateChat(view: ToggleButton, type: SettingType) {
        if (view.isChecked) {
            saveSetting(type)
        } else {
            val msg = when (type) {
                SettingType.FriendContactsNotice -> {
                    TranslateResource.getStringResources("cant_send_you_message")
                }
                SettingType.MyFavContactsNotice -> {
                    TranslateResource.getStringResources("other_party_cannot_send_message")
                }
                else -> {
                    TranslateResource.getStringResources("strangers_cant_send_messages")
                }
            }
            canRestDialog(
                    view = view,
                    message = msg,
                    positiveBtnText,
                    negativeBtnText,
                    positiveBtn = {
                        saveSetting(type)
                    }
            )
        }
    }

    /**
     * Vibration and sound toggles save immediately, with no dialog or permission check.
     */
    private fun clickVibrationNoticeBtn(view: View) {
        saveSetting(SettingType.VibrationNotice)
    }

    private fun clickVoiceNoticeBtn(view: View) {
        saveSetting(SettingType.VoiceNotice)
    }


    /**
     * 保存设置项
     * @param settingType SettingType
     */
    private fun saveSetting(settingType: SettingType) {
        // Maps each type to its server key and sends the toggle's current state; the live,
        // vibration and voice types also update PreferenceManager at once, before the server
        // answers.
        when (settingType) {
            SettingType.LiveNotice -> {
                saveSetting("live_notice", binding.tbStartLiveNotice.isChecked)
                PreferenceManager.getInstance().setSettingLiveNotice(binding.tbStartLiveNotice.isChecked)
            }
            SettingType.NoAcceptCall -> {
                saveSetting("video_online", binding.videoOnlineBtn.isChecked)
            }
            SettingType.VibrationNotice -> {
                saveSetting("vibration_notice", binding.vibrationNoticeBtn.isChecked)
                PreferenceManager.getInstance().setSettingVibrationNotice(binding.vibrationNoticeBtn.isChecked)
            }
            SettingType.VoiceNotice -> {
                saveSetting("voice_notice", binding.voiceNoticeBtn.isChecked)
                PreferenceManager.getInstance().setSettingVoiceNotice(binding.voiceNoticeBtn.isChecked)
            }
            SettingType.FriendContactsNotice -> {
                saveSetting("can_chat_friend", binding.tbFriendContacts.isChecked)
            }
            SettingType.MyFavContactsNotice -> {
                saveSetting("can_chat_follow", binding.tbMyFavContacts.isChecked)
            }
            SettingType.StrangerContactsNotice -> {
                saveSetting("can_chat_stranger", binding.tbStrangerContacts.isChecked)
            }
        }
    }

    /**
     * Sends the flag as "1" or "0". The success callback is empty. On error only the video_online
     * toggle is set back to the opposite of the sent value; other toggles and preferences keep the
     * new state.
     */
    private fun saveSetting(key: String, value: Boolean) {
        val map =
                mapOf(
                        "key" to key,
                        "value" to if (value) "1" else "0",
                )
        apiProvider.settingCreate(map, { }) {
            if (key == "video_online")
                binding.videoOnlineBtn.isChecked = !value
        }
    }

    /**
     * Confirmation before turning a toggle off. The default negative action inverts the toggle,
     * undoing the tap, so it assumes the toggle has already changed when the dialog opens.
     */
    private fun canRestDialog(
            view: ToggleButton,
            message: String,
            positiveBtnText: String,
            negativeBtnText: String,
            positiveBtn: () -> Unit,
            negativeBtn: () -> Unit = { view.isChecked = !view.isChecked }
    ) {
        showDialog(
                message,
                positive = positiveBtnText,
                negative = negativeBtnText,
                clickPos = positiveBtn,
                clickNeg = negativeBtn
        )
    }

    private fun showDialog(
            message: String,
            positive: String,
            negative: String,
            clickPos: () -> Unit,
            clickNeg: () -> Unit = { }
    ) {
        // Built with cancelable false; only the two button action constants trigger a callback,
        // any other value does nothing.
        SelectDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButtonText(negative)
                .setPositiveButtonText(positive)
                .setListener { which, _ ->
                    when (which) {
                        SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED -> clickPos()
                        SelectDialog.ACTION_NEGATIVE_BUTTON_CLICKED -> clickNeg()
                    }
                }
                .build()
                .show()
    }

    /**
     * If notifications are already enabled the action runs at once; otherwise the user is sent to
     * the settings page, and the callback's boolean decides between running the action or running
     * stillHaveNoPermission and inverting the toggle back to its state before the tap.
     */
    private fun requestPermissionsFirstDialog(view: ToggleButton, doSomething: () -> Unit, stillHaveNoPermission: () -> Unit = { }) {
        if (PermissionUtil.isNotificationsEnabled()) {
            doSomething()
        } else {
            PermissionUtil.requestEnableNotificationsInSettingPage(callback = {
                if (it) {
                    doSomething()
                } else {
                    stillHaveNoPermission()
                    // 将状态取反，即让其状态不变
                    view.isChecked = !view.isChecked
                }
            })
        }
    }

    /**
     * One object per toggle; the objects hold no state and are matched in the when blocks of
     * saveSetting, setUserData and clickPrivateChat.
     */
    sealed class SettingType(settingNamedString: String) {
        object LiveNotice : SettingType("setting_live_reminder") // 开播提醒
        object NoAcceptCall : SettingType("setting_accept_voice_call") // 设置接受音视频请求
        object VibrationNotice : SettingType("me_vibrate") // 震动
        object VoiceNotice : SettingType("sound") //声音
        object FriendContactsNotice : SettingType("can_chat_friend") //好友发信息
        object MyFavContactsNotice : SettingType("can_chat_follow") //收藏的发消息
        object StrangerContactsNotice : SettingType("can_chat_stranger") //陌生人发消息
    }
}
