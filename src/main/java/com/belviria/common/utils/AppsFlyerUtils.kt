/*
 * Sends analytics events to the AppsFlyer SDK and reports the SDK's device ID to the app's own
 * backend. addEvent adds shared user fields, read from CommonApp and PreferenceManager, to a
 * caller's map before logging. The registration and purchase helpers build their own maps with the
 * SDK's standard af_ keys. All three log calls pass CommonApp.application as the context, and the
 * constants are event names that callers pass as key.
 */
package com.belviria.common.utils

import android.content.Context
import android.os.Build

import androidx.lifecycle.Lifecycle

import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

/**
 * Holds no state of its own, so every call reads login and profile data fresh from
 * PreferenceManager.
 */
object AppsFlyerUtils {
    /**
     * Writes into the caller's map, so existing entries with the same cmn_ keys are overwritten,
     * and the caller sees the added fields afterwards.
     */
    fun addEvent(key: String, eventValue: HashMap<String, Any>) {
        eventValue["cmn_u_id"] = CommonApp.sMeiId
        eventValue["cmn_app_version"] = CommonApp.versionCode
        eventValue["cmn_os"] = "安卓"
        // A userId above 0 counts as logged in; 0 or a negative id takes the placeholder branch.
        if (PreferenceManager.instance.userId > 0) {
            eventValue["cmn_user_id"] = PreferenceManager.instance.userId
            val userGender = PreferenceManager.instance.userGender
            // Gender 1 and 2 map to their own labels; any other value, such as 0, gets the third
            // label.
            eventValue["cmn_gender"] = (if (userGender == 1) "男" else if (userGender == 2) "女" else "未选择性别")
            eventValue["cmn_country"] = PreferenceManager.instance.countryNumberFromServer
        } else {
            eventValue["cmn_user_id"] = "未登录"
            eventValue["cmn_gender"] = "未登录"
            eventValue["cmn_country"] = "未登录"
        }
        // Logged under the caller's key, typically one of the constants below.
        AppsFlyerLib.getInstance().logEvent(CommonApp.application, key, eventValue)
    }

    /**
     * Logged under the SDK's standard registration event name, not through addEvent, so no cmn_
     * fields are added.
     */
    fun addRegisterEvent(
        registrationMethod: String,
        id: String,
        contentType: String? = null
    ) {
        val eventValue = HashMap<String, Any>()
        eventValue["af_registration_method"] = registrationMethod
        eventValue["af_content_id"] = id
        // af_content_type is left out entirely when contentType is null, rather than sent empty.
        if (contentType != null) {
            eventValue["af_content_type"] = contentType
        }
        AppsFlyerLib.getInstance().logEvent(CommonApp.application, "af_complete_registration", eventValue)
    }

    /**
     * Sent as the SDK's standard purchase event, without the cmn_ fields that addEvent adds.
     */
    fun addPayEvent(
        money: String,
        id: String,
        isHW: Boolean = false
    ) {
        val eventValue = HashMap<String, Any>()
        // The amount is sent as the given string and is not parsed, so its format must already
        // suit the revenue field.
        eventValue["af_revenue"] = money
        // isHW only switches the payment label; the currency stays USD either way.
        eventValue["af_content_type"] = if (isHW) "HuaWei Pay" else "Google Pay"
        eventValue["af_content_id"] = id
        eventValue["af_currency"] = "USD"
        eventValue["userid"] = PreferenceManager.instance.userId
        eventValue["os_version"] = Build.VERSION.RELEASE //系统版本
        AppsFlyerLib.getInstance().logEvent(CommonApp.application, AFInAppEventType.PURCHASE, eventValue)
    }

    fun reportAppsFlyerUid(context: Context) {
        // A null UID is sent as an empty string so the map holds only non-null strings.
        val params = mapOf(
            "appsflyer_id" to (AppsFlyerLib.getInstance().getAppsFlyerUID(context) ?: "")
        )
        // getService can return null, in which case the safe calls skip the request without an
        // error.
        with(RetrofitManager) {
            getService(BaseApiService::class.java)
                ?.reportAppsFlyerUid(params)
                ?.performRequest(true, null, Lifecycle.Event.ON_DESTROY)
        }
    }

    /**
     * Event names passed to addEvent as key.
     */
    const val ACCOUNT_LOGIN_CLICK = "account_login_click"
    const val APPLE_LOGIN_CLICK = "apple_login_click"
    const val AV_CHAT_SUCCESS = "af_av_chat_success"
    const val LIVE_DEVICE_ERROR = "af_live_device_error"
    const val LIVE_ROOM_IN_SUCCESS = "af_watch_live_success"
    const val START_LIVE = "af_start_live"
    const val EMAIL_LOGIN_CLICK = "email_login_click"
    const val FACEBOOK_LOGIN_CLICK = "facebook_login_click"
    const val PRELIVEPAGE_LIVE_CLICK = "prelivepage_live_click"
    const val GOOGLE_LOGIN_CLICK = "google_login_click"
    const val SEND_MESSAGE_BY_BOY = "af_send_message_success"
    const val REWARD_POP_IMP = "reward_pop_imp"
    const val REWARD_POP_CLICK = "reward_pop_click"
    /**
     * These three names end in an underscore rather than a complete word.
     */
    const val AF_SHOW_SUFFIX = "splash_show_mode_"
    const val AF_REGISTER_SUFFIX = "splash_register_mode_"
    const val AF_SPLIT_REGISTER_SUFFIX = "splash_split_register_mode_"
    const val COMPLETE_PERSONAL_NICKNAME = "complete_personal_nickname"
    const val COMPLETE_PERSONAL_AVATAR = "complete_personal_avatar"
    const val COMPLETE_PERSONAL_BIRTHDAY = "complete_personal_birthday"
    const val COMPLETE_PERSONAL_INTO = "complete_personal_into"
    const val COMPLETE_PERSONAL_SIX = "complete_personal_six"
    const val COMPLETE_PERSONAL_COUNTRY = "complete_personal_country"
    const val COMPLETE_PERSONAL_SUBMIT = "complete_personal_submit"
    const val COMPLETE_SIX_SELECT_INTO = "complete_six_select_into"
    const val COMPLETE_SIX_SUBMIT = "complete_six_submit"
    const val PAY_FIRST_INDEX_CLICK = "af_pay_first_index_click"
    const val PAY_FIRST_BTN_CLICK = "af_pay_first_btn_click"
    const val PAY_FIRST_SUCCESS_FAST = "af_pay_first_success_fast"
    const val PAY_FIRST_SUCCESS_DIALOG = "af_pay_first_success_dialog"
    const val PAY_FIRST_SUCCESS_ACTIVITY = "af_pay_first_success_activity"

    const val PHONE_LOGIN_CLICK = "phone_login_click"
    const val PHONE_LOGIN_CONTINUE_CLICK = "phone_login_continue_click"
    const val PHONE_LOGIN_CAPTCHA_ENTER = "phone_login_captcha_enter"
    const val PHONE_LOGIN_SUBMIT_CLICK = "phone_login_submit_click"

    /**
     * Aliases of the plain login-click names, so a quick-login click is logged under the same
     * event name as the normal one.
     */
    const val QUICK_ACCOUNT_LOGIN_CLICK = ACCOUNT_LOGIN_CLICK
    const val QUICK_EMAIL_LOGIN_CLICK = EMAIL_LOGIN_CLICK
    const val QUICK_PHONE_LOGIN_CLICK = PHONE_LOGIN_CLICK


    const val ENTER_SPLASH_PAGE = "app_launch_event"  //打开启动页
    const val ENTER_LOGIN_PAGE = "show_login_page_event"  //打开登录页
    const val FILL_IN_PERSONAL_INFO_ENTER = "fill_in_personal_info_enter"  //填写个人信息页面
    const val FILL_IN_PERSONAL_INFO_SUBMIT_CLICK = "fill_in_personal_info_submit_click"  //提交完成资料

    const val MAINPAGE_IMP = "mainpage_imp"
    const val NEWUSER_POP_IMP = "newuser_pop_imp"
    const val NEWUSER_POP_CLICK = "newuser_pop_click"
    const val NEWUSER_FLOAT_IMP = "newuser_float_imp"
    const val NEWUSER_FLOAT_CLICK = "newuser_float_click"
    const val AUTHENTICATIONPAGE_IMP = "authenticationpage_imp"
    const val AUTPAGE_UPLOADPHOTO_CLICK = "autpage_uploadphoto_click"
    const val AUTPAGE_UPLOADPHOTO_CALLBACK = "autpage_uploadphoto_callback"
    const val AUTPAGE_AUTHENTICATION_CLICK = "autpage_authentication_click"
    const val AUTPAGE_AUTHENTICATION_CALLBACK = "autpage_authentication_callback"
    const val AUTPAGE_BUTTON_CLICK = "autpage_button_click"

}
