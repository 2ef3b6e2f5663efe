/*
 * Persists app-wide and per-user settings in one private SharedPreferences file through a single
 * process-wide instance. The companion creates that instance on the first init(cxt) call or the
 * first instance access. The constructor stores the preferences object and one shared Editor in
 * companion fields, and every accessor uses them. Reads go to the preferences on every call, and
 * each write ends with commit(); apart from one in-memory flag, the class keeps no copies of
 * values. Many keys have the stored userId appended, so writing userId changes which per-user
 * entries later reads and writes touch. Two JSON-encoded lists, purchase strings and Order
 * objects, are decoded, edited and written back whole.
 */
package com.belviria.common.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.belviria.CommonApplication
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.LocaleUtil
import com.belviria.common.utils.ScreenUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.model.MultiAccountEntity
import com.solrorel.vshow.channellibrary.pay.Order

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * The lint suppression covers the pattern used throughout the class. One Editor is created once
 * and reused for every write, and each write ends in commit(). commit() writes synchronously on
 * the calling thread and returns a success flag that none of these setters passes back.
 */
@SuppressLint("CommitPrefEdits")
class PreferenceManager private constructor(cxt: Context) {
    /**
     * Set only by the Boolean overload of setNeedLocatePermit and never written to the file. It
     * therefore starts as false each time the instance is built in a new process.
     */
    private var needLocatePermit = false

    /**
     * The preferences object and its single Editor go into companion fields rather than instance
     * fields. Puts from any caller collect in that one Editor until the next commit() writes them
     * all.
     */
    init {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        editor = mSharedPreferences.edit()
    }

    /**
     * Removes every key in the file, including userId, tokens and all per-user entries. Afterwards
     * userId reads back as 0, so per-user accessors resolve to the user-0 keys, for example
     * "vip_Level_0".
     */
    fun clear() {
        editor.clear().commit()
    }

    companion object {
        /**
         * Name of the backing file. Renaming it would leave every value already saved under the
         * old name unread.
         */
        private const val PREFERENCE_NAME = "saveInfo"
        /**
         * Most key constants are used unchanged. Others have the userId, or a peer id, appended by
         * the accessors below, sometimes after an underscore and sometimes without one. The stored
         * key name can therefore differ from the constant's text.
         */
        private const val SHARED_KEY_USER_ID_ = "SHARED_KEY_USER_ID_"
        private const val FIRST_INTO_MAIN = "first_into_main"
        private const val SHARED_KEY_USER_NICKNAME = "SHARED_KEY_USER_NICKNAME"
        private const val SHARED_KEY_USER_GENDER = "SHARED_KEY_USER_GENDER"
        private const val SHARED_KEY_USER_TOKEN = "SHARED_KEY_USER_TOKEN"
        private const val SHARED_KEY_SERVER_PUBLIC_KEY = "SHARED_KEY_SERVER_PUBLIC_KEY"
        private const val SHARED_KEY_IM_TOKEN = "SHARED_KEY_IM_TOKEN"
        private const val SHARED_KEY_USER_AVATAR = "SHARED_KEY_USER_AVATAR"
        private const val SHARED_KEY_USER_AVATAR_FRAME_IMAGE = "SHARED_KEY_USER_AVATAR_FRAME_IMAGE"

        private const val INSTALL_ID = "install_id"

        private const val SHARED_KEY_USER_LIVE_LEVEL = "SHARED_KEY_USER_LIVE_LEVEL"
        private const val SHARED_KEY_USER_WEALTH_LEVEL = "SHARED_KEY_USER_WEALTH_LEVEL"

        private const val KEY_RESUME_MULTI_ACCOUNT_ENTITY = "resume_multi_account_entity"

        private const val USER_PHONE = "user_phone"
        private const val HAS_RESET_MSG_HISTORY = "has_reset_msg_history"
        private const val REGISTER_TIME = "register_time"
        private const val IS_SHOW_AGREEMENT_DIALOG = "is_show_agreement_dialog"
        private const val HAS_SET_EMAIL = "has_set_email"
        private const val LAUNCH_BG = "launch_bg"
        private const val NEW_BOY_FIRST_INTO = "new_boy_first_into"
        private const val LAST_TIME_LOGIN_MODE = "last_time_login_mode"

        private const val QUICK_TOP_UP_SP = "quick_top_up_web"
        private const val QUICK_TOP_UP_HALF_SP = "quick_top_up_half_web"

        private const val FILE_DOMAIN_ = "_FILE_DOMAIN_"
        private const val TAG_NEW_VERSION_STARTED = "tag_new_version_started"
        private const val COUNTRY_NUMBER_FROM_SERVER = "country_number_from_server"
        private const val CUR_COUNTRY_SHORT_CODE = "cur_country_short_code"
        private const val CAN_PLAY_HD_EFFECT = "can_play_hd_effect"
        private const val PURCHASES_DATA = "purchases_data"
        private const val GOLD_TOKEN_DATA = "gold_token_data"
        private const val DEVICE_SCORE = "device_score"
        private const val INVITATION_TO_REGISTER_USERID = "INVITATION_TO_REGISTER_USERID"
        private const val INVITATION_TO_REGISTER_CUSTOM_PARAM =
            "INVITATION_TO_REGISTER_CUSTOM_PARAM"
        private const val INVITATION_TO_REGISTER_WOMENLIVE_IMG =
            "INVITATION_TO_REGISTER_WOMENLIVE_IMG"
        private const val NEED_PERFECT_INFO = "need_perfect_info"
        private const val USER_VIBRATION = "user_vibration"
        private const val VIP_LEVEL = "vip_Level"

        private const val LAST_CRASH_LOG = "last_crash_log"

        private const val LAST_CRASH_TIME = "last_crash_time"
        private const val CHAT_SEARCH_HISTORY = "chat_search_history"
        private const val DNS_TIME = "dns_time"
        private const val DNS_VALUE = "dns_value"
        private const val VIP_SERVER_DOMAIN = "vip_server_domain"
        private const val SEND_GIFT_VIBRATION = "send_gift_vibration"
        private const val SPLASH_STABLE_EVENT = "splash_stable_event"
        private const val _WHITE_DOMAIN_ = "_WHITE_DOMAIN_"

        private const val APP_LANGUAGE = "app_language"
        private const val SMEI_ID = "smei_id"
        private const val UUID = "uuid"
        private const val USE_SYSTEM_LANGUAGE = "use_system_language"
        private const val LANGUAGE_VERSION = "language_version"

        private const val AGREE_AGREEMENT = "agree_agreement"

        private const val ACTIVITY_TIMESTAMP = "activity_timestamp"
        private const val TEENAGER_PWD = "teenager_pwd"
        private const val TEENAGER_MODEL_OPEN = "teenager_model_open"
        private const val TEENAGER_MODEL_DIALOG = "teenager_model_dialog"
        private const val CHECK_START_LIVE_LEVEL = "check_start_live_level"
        private const val CHECK_START_LIVE_AUTH = "check_start_live_auth"
        private const val LIVE_START_ACTION = "live_start_action"
        private const val LIVE_CHECK = "live_check"
        private const val RTC_SERVICE = "rtc_service"
        private const val SET_LIVE_COVER_LINK = "set_live_cover_link"

        private const val EFFECT_TIME = "effect_time"
        private const val SOFT_KEYBOARD_HEIGHT = "soft_keyboard_height"
        private const val LOGIN_TYPE = "login_type"
        private const val AVAIL_MEMORY_CHECK_TIME = "avail_memory_check_time"

        private const val _RED_PACKET_SOUND_ = "_red_packet_sound_"
        private const val _AV_CHAT_KAN_TA_ = "_av_chat_kan_ta_"
        private const val _CHAT_GIF_ON_ = "_chat_gif_on_"

        private const val SPLASH_AD_ = "_SPLASH_AD_"

        private const val LIVE_TITLE = "LIVE_TITLE"
        private const val LIVE_TYPE = "LIVE_TYPE"
        private const val LONGITUDE_ = "_longitude_"
        private const val LATITUDE_ = "_latitude_"

        private const val NEED_LOCATE_PERMIT_ = "need_locate_permit"
        private const val SHOW_CAPTCHA_PHONE_ = "_SHOW_CAPTCHA_PHONE_"

        private const val LUCKY_STAR_GIFT_TIPS = "_lucky_star_gift_tips_"

        private const val AUDIO_MODE_ = "_audio_mode_"
        private const val COMMENT_PERMISSION_ = "_comment_permission"
        private const val BURIED_POINT_UUID_ = "_buried_point_uuid_"
        private const val DATING_COVER = "dating_cover"
        private const val SHOW_NEW_FEAT_FLAG = "show_new_feat_flag"
        private const val SAY_HELLO = "say_hello"
        private const val FAKE_AVCHAT_REQUIRE_ = "_fake_avchat_require_"

        private const val BAG_NEW_TIP_ = "_bag_new_tip_"
        private const val CHAT_BG = "chat_bg"
        private const val SHOW_ROOM_BULLET_DIALOG = "show_room_bullet_dialog"
        private const val SHOW_GLOBAL_BULLET_DIALOG = "show_global_bullet_dialog"

        private const val LIAN_SONG_TI_SHI_YU_ = "_lian_song_ti_shi_yu_"
        private const val _NOTIFICATION_SWITCH_ = "_notification_switch_"
        private const val _CHAT_PUSH_NOTICE_ = "_chat_push_notice_"
        private const val REBOOT_REQUEST_PERMISSIONS = "reboot_request_permissions"
        private const val _ROOM_ENTER_COVER_ = "_room_enter_cover_"
        private const val _FIRST_MENU_ = "_first_menu_"
        private const val _MSG_TOP_NOTIFY = "_MSG_TOP_NOTIFY"
        private const val _MSG_TOP_NOTIFY_VISIBILITY = "_MSG_TOP_NOTIFY_VISIBILITY"
        private const val _LIMO_SOUND_ = "_limo_sound_"
        private const val _AWARD_SOUND_ = "_award_sound_"
        private const val _SLOT_MACHINE_SOUND_ = "_slot_machine_sound_"
        private const val GIFT_MUSIC = "gift_music"
        private const val _RECHARGE_PRE_SELECTED_ = "_recharge_pre_selected_"
        private const val _GRADE_CHAT_VIDEO_ = "_grade_chat_video_"
        private const val LIVE_PREPARE_TIPS = "LIVE_PREPARE_TIPS"
        private const val _SETTING_VOICE_NOTICE = "_SETTING_VOICE_NOTICE"
        private const val _SETTING_VIBRATION_NOTICE = "_SETTING_VIBRATION_NOTICE"
        private const val _SETTING_LIVE_NOTICE = "_SETTING_LIVE_NOTICE"
        private const val MULTI_PK_RESULT_DIALOG = "multi_pk_result_dialog"
        private const val MULTI_PK_TIME = "multi_pk_time"
        private const val _DATING_NEXT_TIME_ = "_dating_next_time_"
        private const val CHANNEL_CHECK = "channel_check"
        private const val SHOW_DYNAMIC_GUIDE = "show_dynamic_guide"
        private const val ONLINE_ = "_ONLINE_"
        private const val _SHOW_GIRL_INCOME_ = "_show_girl_income_"
        private const val _SHOW_DATING_PRICE_ = "_show_dating_price_"
        private const val SHOW_SPEAKER_DIALOG = "show_speaker_dialog"
        private const val SHOW_CITY_GUIDE = "show_city_guide"

        /**
         * Assigned only by the constructor. Because they live in the companion, every accessor
         * shares the same preferences object and the same Editor.
         */
        private lateinit var mSharedPreferences: SharedPreferences
        private lateinit var editor: SharedPreferences.Editor

        /**
         * Holds the one instance for the rest of the process. The constructor uses the Context
         * only to open the preferences and does not keep it in a field.
         */
        @SuppressLint("StaticFieldLeak")
        private var mPreferenceManager: PreferenceManager? = null

        /**
         * Synchronized, so racing first calls still create a single instance. Later calls do
         * nothing, even when they pass a different Context.
         */
        @Synchronized
        @JvmStatic
        fun init(cxt: Context) {
            if (mPreferenceManager == null) {
                mPreferenceManager = PreferenceManager(cxt)
            }
        }

        /**
         * Lazy fallback for callers that never called init: it builds the instance from
         * CommonApplication.instance. If that is also null, it throws RuntimeException.
         */
        @JvmStatic
        val instance: PreferenceManager
            /**
             * Names the Java getter instance(), so it does not clash with the explicit
             * getInstance() function below, which returns the same object.
             */
            @JvmName("instance")
            @Synchronized
            get() {
                if (mPreferenceManager == null) {
                    if (CommonApplication.instance == null) {
                        throw RuntimeException("please init preferenceManager first!")
                    }
                    mPreferenceManager = PreferenceManager(CommonApplication.instance!!)
                }
                return mPreferenceManager!!
            }

        @JvmStatic
        fun getInstance(): PreferenceManager = instance
    }

    /**
     * Per-user key made of ACTIVITY_TIMESTAMP, an underscore and the current userId; for example,
     * userId 1024 gives "activity_timestamp_1024". Returns 0L when nothing is stored for that
     * user.
     */
    fun getActivityTimestamp(): Long {
        return mSharedPreferences.getLong(ACTIVITY_TIMESTAMP + "_" + userId, 0L)
    }

    fun setActivityTimestamp(activityTimestamp: Long) {
        editor.putLong(ACTIVITY_TIMESTAMP + "_" + userId, activityTimestamp).commit()
    }

    /**
     * Global flag, not per user. It stays false until setAgreeAgreement(true) is committed.
     */
    fun getAgreeAgreement(): Boolean {
        return mSharedPreferences.getBoolean(AGREE_AGREEMENT, false)
    }

    fun setAgreeAgreement(agree: Boolean) {
        editor.putBoolean(AGREE_AGREEMENT, agree).commit()
    }

    /**
     * Falls back to the device locale's language code both when the key is absent and when
     * getString yields null, so it never returns null. Until a value is saved, the result follows
     * changes to the system locale.
     */
    fun getAppLanguage(): String {
        return mSharedPreferences.getString(APP_LANGUAGE, Locale.getDefault().language)?: Locale.getDefault().language
    }

    fun setAppLanguage(languageString: String) {
        editor.putString(APP_LANGUAGE, languageString).commit()
    }

    var smeiId: String
        get() = mSharedPreferences.getString(SMEI_ID, "").toString()
        set(smeiId) {
            editor.putString(SMEI_ID, smeiId).commit()
        }

    var uuid: String
        get() = mSharedPreferences.getString(UUID, "").toString()
        set(uuid) {
            editor.putString(UUID, uuid).commit()
        }

    /**
     * Defaults to true, so a fresh install follows the system language until false is stored.
     */
    fun getUseSystemLanguage(): Boolean {
        return mSharedPreferences.getBoolean(USE_SYSTEM_LANGUAGE, true)
    }

    fun setUseSystemLanguage(use: Boolean) {
        editor.putBoolean(USE_SYSTEM_LANGUAGE, use).commit()
    }

    /**
     * Absent key gives "0". The ?: "" branch only covers a null coming back from getString.
     */
    fun getLanguageVersion(): String {
        return mSharedPreferences.getString(LANGUAGE_VERSION, "0") ?: ""
    }

    fun setLanguageVersion(version: String) {
        editor.putString(LANGUAGE_VERSION, version).commit()
    }

    /**
     * Nullable on both sides. Passing null to putString removes the key in Android, after which
     * the getter returns "" again.
     */
    var teenagerPwd: String?
        get() = mSharedPreferences.getString(TEENAGER_PWD, "")
        set(pwd) {
            editor.putString(TEENAGER_PWD, pwd).commit()
        }

    /**
     * Wealth and live levels are global keys, not keyed by userId. They default to 0 until a value
     * is saved.
     */
    fun getUserWealthLevel(): Int {
        return mSharedPreferences.getInt(SHARED_KEY_USER_WEALTH_LEVEL, 0)
    }

    fun setUserWealthLevel(wealth_level: Int) {
        editor.putInt(SHARED_KEY_USER_WEALTH_LEVEL, wealth_level).commit()
    }

    fun getUserLiveLevel(): Int {
        return mSharedPreferences.getInt(SHARED_KEY_USER_LIVE_LEVEL, 0)
    }

    fun setUserLiveLevel(live_level: Int) {
        editor.putInt(SHARED_KEY_USER_LIVE_LEVEL, live_level).commit()
    }

    /**
     * Absent keys read as -1 for the result dialog value and 5 for the PK time. A stored -1 cannot
     * be told apart from an unset key.
     */
    var multiPKResultDialogValue: Int
        get() = mSharedPreferences.getInt(MULTI_PK_RESULT_DIALOG, -1)
        set(value) {
            editor.putInt(MULTI_PK_RESULT_DIALOG, value).commit()
        }

    var multiPKTime: Int
        get() = mSharedPreferences.getInt(MULTI_PK_TIME, 5)
        set(value) {
            editor.putInt(MULTI_PK_TIME, value).commit()
        }

    /**
     * Reads only the persisted flag written by the Int overload below and defaults to true. The
     * Boolean overload never changes what this returns.
     */
    fun getNeedLocatePermit(): Boolean {
        return mSharedPreferences.getBoolean(NEED_LOCATE_PERMIT_, true)
    }

    //临时存储位置许可权判断结果
    fun setNeedLocatePermit(needLocatePermit: Boolean) {
        this.needLocatePermit = needLocatePermit
    }

    /**
     * Stores true only when need is exactly 1. Values such as 0 or 2, or any other number, store
     * false.
     */
    fun setNeedLocatePermit(need: Int) {
        editor.putBoolean(NEED_LOCATE_PERMIT_, need == 1).commit()
    }

    fun getUserNickName(): String = userNickName
    fun setUserNickName(value: String) { userNickName = value }
    /**
     * The !! depends on getString returning its non-null "" default when the key is absent.
     */
    @get:JvmName("userNickName")
    @set:JvmName("userNickName")
    var userNickName: String
        get() = mSharedPreferences.getString(SHARED_KEY_USER_NICKNAME, "")!!
        set(nickName) {
            editor.putString(SHARED_KEY_USER_NICKNAME, nickName).commit()
        }

    /**
     * Coordinates are kept as strings, and "0" is returned until one has been saved. Latitude and
     * longitude are stored under separate keys, so they are written independently.
     */
    fun getLatitude(): String{
        return mSharedPreferences.getString(LATITUDE_, "0")!!
    }

    fun setLatitude(s: String) {
        editor.putString(LATITUDE_, s).commit()
    }

    fun getLongitude(): String{
        return mSharedPreferences.getString(LONGITUDE_, "0")!!
    }

    fun setLongitude(s: String) {
        editor.putString(LONGITUDE_, s).commit()
    }

    /**
     * Default "1" when unset. This is a string value, not a Boolean.
     */
    fun getShowCaptchaPhone(): String {
        return mSharedPreferences.getString(SHOW_CAPTCHA_PHONE_, "1")!!
    }

    fun setShowCaptchaPhone(s: String) {
        editor.putString(SHOW_CAPTCHA_PHONE_, s).commit()
    }

    /**
     * The key is LUCKY_STAR_GIFT_TIPS with userId appended without a separator; for example,
     * userId 42 gives "_lucky_star_gift_tips_42". instance is the same singleton, so
     * instance.userId reads the same stored user id as userId.
     */
    fun setLuckyStarGiftTips(b: Boolean) {
        editor.putBoolean(LUCKY_STAR_GIFT_TIPS + instance.userId, b).commit()
    }

    fun getLuckyStarGiftTips(): Boolean {
        return mSharedPreferences.getBoolean(
            LUCKY_STAR_GIFT_TIPS + instance.userId,
            true
        )
    }

    /**
     * Per user, with an underscore: userId 42 gives "first_into_main_42". It reads true for any
     * user whose flag has not been set yet.
     */
    fun setFirstIntoMain(value: Boolean) {
        editor.putBoolean(
            FIRST_INTO_MAIN + "_" + userId,
            value
        ).commit()
    }

    fun getFirstIntoMain(): Boolean {
        return mSharedPreferences.getBoolean(
            FIRST_INTO_MAIN + "_" + userId, true
        )
    }

    fun getNeedPerfectInfo(): String {
        return mSharedPreferences.getString(NEED_PERFECT_INFO, "") ?: ""
    }

    fun setNeedPerfectInfo(flag: String) {
        editor.putString(NEED_PERFECT_INFO, flag).commit()
    }

    /**
     * No separator here: userId 42 gives "has_set_email42". The reset-message flag below uses the
     * same form.
     */
    fun setHasSetEmail(setting: Boolean) {
        editor.putBoolean(HAS_SET_EMAIL + userId, setting).commit()
    }

    fun getHasSetEmail(): Boolean {
        return mSharedPreferences.getBoolean(HAS_SET_EMAIL + userId, false)
    }

    fun setHasResetMsgHistory(hasResetMsgHistory: Boolean) {
        editor.putBoolean(HAS_RESET_MSG_HISTORY + userId, hasResetMsgHistory).commit()
    }

    fun getHasResetMsgHistory(): Boolean {
        return mSharedPreferences.getBoolean(HAS_RESET_MSG_HISTORY + userId, false)
    }

    /**
     * Here the userId comes first: userId 42 gives "42_register_time". The getter returns "0" when
     * nothing is stored.
     */
    fun setRegisterTime(time: String) {
        editor.putString(userId.toString() + "_" + REGISTER_TIME, time).commit()
    }

    fun getRegisterTime(): String {
        return mSharedPreferences.getString(userId.toString() + "_" + REGISTER_TIME, "0")?:"0"
    }

    fun setUserPhone(phone: String) {
        editor.putString(USER_PHONE, phone).commit()
    }

    fun getUserPhone(): String {
        return mSharedPreferences.getString(USER_PHONE, "")?:""
    }

    /**
     * Device-wide vibration switch, off (false) until stored.
     */
    fun setUseVibration(isUse: Boolean) {
        editor.putBoolean(USER_VIBRATION, isUse).commit()
    }

    fun useVibration(): Boolean {
        return mSharedPreferences.getBoolean(USER_VIBRATION, false)
    }

    /**
     * Defaults to true. Unlike most flags it is not per user, so one device score decision covers
     * every account.
     */
    fun getCanPlayHdEffect(): Boolean {
        return mSharedPreferences.getBoolean(CAN_PLAY_HD_EFFECT, true)
    }

    fun setCanPlayHdEffect(b: Boolean) {
        editor.putBoolean(CAN_PLAY_HD_EFFECT, b).commit()
    }

    fun getNewVersionStart(): Int {
        return mSharedPreferences.getInt(TAG_NEW_VERSION_STARTED, 0)
    }

    fun setNewVersionStart(newVersionStart: Int) {
        editor.putInt(TAG_NEW_VERSION_STARTED, newVersionStart).commit()
    }

    /**
     * Per user with an underscore: userId 42 gives "new_boy_first_into_42". Defaults to true.
     */
    fun getNewBoyFirstInto(): Boolean {
        return mSharedPreferences.getBoolean(NEW_BOY_FIRST_INTO + "_" + instance.userId, true)
    }

    fun setNewBoyFirstInto(isFirstInto: Boolean) {
        editor.putBoolean(NEW_BOY_FIRST_INTO + "_" + instance.userId, isFirstInto)
            .commit()
    }

    /**
     * Read-modify-write of the current user's purchase list. purchasesData decodes a fresh list.
     * With isAdd the string is appended only if no equal entry exists; otherwise the first equal
     * entry is removed. The whole list is then re-encoded with JSONUtil and committed. Example:
     * stored ["a"]; adding "a" keeps ["a"], adding "b" gives ["a","b"], and removing "c" changes
     * nothing but still rewrites the value. Exceptions are printed and swallowed, leaving the
     * stored value unchanged if the failure occurs before commit.
     */
    fun setPurchasesData(purchase: String, isAdd: Boolean) {
        try {
            val purchasesList = purchasesData
            if (isAdd) {
                var isOverWrite = false
                // Scans the whole list without breaking out. isOverWrite only records whether the
                // purchase is already present.
                for (p in purchasesList) {
                    if (p == purchase) {
                        isOverWrite = true
                    }
                }
                if (!isOverWrite) {
                    purchasesList.add(purchase)
                }
            } else if (!purchasesList.isEmpty()) {
                purchasesList.remove(purchase)
            }
            val purchasesJson = JSONUtil.toJSON(purchasesList)
            editor.putString(
                PURCHASES_DATA + "_" + userId,
                purchasesJson
            ).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCountryNumberFromServer(countryNum: String) {
        editor.putString(COUNTRY_NUMBER_FROM_SERVER, countryNum).commit()
    }

    fun getCountryNumberFromServer(): String {
        return mSharedPreferences.getString(COUNTRY_NUMBER_FROM_SERVER, "") ?: ""
    }

    fun setCurCountryShortCode(countryShortCode: String) {
        editor.putString(CUR_COUNTRY_SHORT_CODE, countryShortCode).commit()
    }

    /**
     * The Java-style function delegates to the property, whose JVM getter is renamed to
     * curCountryShortCode().
     */
    fun getCurCountryShortCode(): String = curCountryShortCode
    @get:JvmName("curCountryShortCode")
    val curCountryShortCode: String
        get() {
            // Starts from the code that LocaleUtil maps the current app language to. A non-empty
            // stored code then replaces it. Example: with nothing stored, the code comes from the
            // language; after storing "US" it is "US"; storing "" restores the language-derived
            // code.
            var shortCode =
                LocaleUtil.getCountryShortCodeByLanguage(getAppLanguage())
            val cur = mSharedPreferences.getString(CUR_COUNTRY_SHORT_CODE, "")
            if (!cur.isNullOrEmpty()) {
                shortCode = cur
            }
            return shortCode
        }

    /**
     * Builds a new mutable list on each call, decoded with Gson from PURCHASES_DATA plus "_" plus
     * userId. An absent or empty value, or any decoding exception, gives an empty ArrayList. Edits
     * to the returned list are saved only when written through setPurchasesData.
     */
    val purchasesData: MutableList<String>
        get() = try {
            val purchasesJson =
                mSharedPreferences.getString(PURCHASES_DATA + "_" + userId, "")
            if (purchasesJson!!.isEmpty()) {
                ArrayList()
            } else {
                val gson = GsonBuilder().create()
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds a list of String elements.
                val listType = object : TypeToken<MutableList<String>>() {}.type
                gson.fromJson<MutableList<String>>(purchasesJson, listType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }

    fun setDeviceScore(score: Int) {
        editor.putInt(DEVICE_SCORE, score).commit()
    }

    fun getDeviceScore(): Int {
        return mSharedPreferences.getInt(DEVICE_SCORE, 0)
    }

    fun setInstallId(installId: String) {
        editor.putString(INSTALL_ID, installId).commit()
    }

    fun getInstallId(): String {
        return mSharedPreferences.getString(INSTALL_ID, "")!!
    }

    /**
     * Effect time is a global long that defaults to 0 when never saved.
     */
    fun setEffectTime(time: Long) {
        editor.putLong(EFFECT_TIME, time).commit()
    }

    fun getEffectTime(): Long {
        return mSharedPreferences.getLong(EFFECT_TIME, 0)
    }

    /**
     * Per user with an underscore: userId 42 gives "vip_Level_42". Defaults to 0.
     */
    fun setVipLevel(vipLevel: Int) {
        editor.putInt(VIP_LEVEL + "_" + userId, vipLevel).commit()
    }

    fun getVipLevel(): Int {
        return mSharedPreferences.getInt(VIP_LEVEL + "_" + userId, 0)
    }

    /**
     * Crash log text and crash time are separate keys. Each write replaces the previous value
     * rather than appending.
     */
    fun getLastCrashLog(): String {
        return mSharedPreferences.getString(LAST_CRASH_LOG, "") ?: ""
    }

    fun setLastCrashLog(lastLog: String) {
        editor.putString(LAST_CRASH_LOG, lastLog).commit()
    }

    fun getLastCrashTime(): Long {
        return mSharedPreferences.getLong(LAST_CRASH_TIME, 0)
    }

    fun setLastCrashTime(lastTime: Long) {
        editor.putLong(LAST_CRASH_TIME, lastTime).commit()
    }

    fun getChatSearchHistory(): String {
        return mSharedPreferences.getString(CHAT_SEARCH_HISTORY, "") ?: ""
    }

    fun setChatSearchHistory(value: String) {
        editor.putString(CHAT_SEARCH_HISTORY, value).commit()
    }

    /**
     * The dialog flag is shared by every account on the device, while the mode switch below is
     * stored per user.
     */
    fun setTeenagerModeDialog(isShowDialog: Boolean) {
        editor.putBoolean(TEENAGER_MODEL_DIALOG, isShowDialog).commit()
    }

    fun getTeenagerModeDialog(): Boolean {
        return mSharedPreferences.getBoolean(TEENAGER_MODEL_DIALOG, true)
    }

    fun setTeenagerModeOpen(isOpen: Boolean) {
        editor.putBoolean(TEENAGER_MODEL_OPEN + "_" + userId, isOpen).commit()
    }

    fun getTeenagerModeOpen(): Boolean {
        return mSharedPreferences.getBoolean(TEENAGER_MODEL_OPEN + "_" + userId, false)
    }

    /**
     * The cached address lives under DNS_VALUE and its timestamp under DNS_TIME. They default to
     * "" and 0L, so a never-resolved state shows as time 0.
     */
    var curIP: String
        get() = mSharedPreferences.getString(DNS_VALUE, "") ?: ""
        set(value) {
            editor.putString(DNS_VALUE, value).commit()
        }

    var lastDnsTime: Long
        get() = mSharedPreferences.getLong(DNS_TIME, 0L)
        set(value) {
            editor.putLong(DNS_TIME, value).commit()
        }

    fun getLastTimeLoginMode(): Int {
        return mSharedPreferences.getInt(LAST_TIME_LOGIN_MODE, 0)
    }

    fun setLastTimeLoginMode(value: Int) {
        editor.putInt(LAST_TIME_LOGIN_MODE, value).commit()
    }

    /**
     * Both live-start checks are per user, with an underscore, and default to 1 when unset.
     */
    fun getCheckStartLiveLevel(): Int {
        return mSharedPreferences.getInt(CHECK_START_LIVE_LEVEL + "_" + userId, 1)
    }

    fun setCheckStartLiveLevel(value: Int) {
        editor.putInt(CHECK_START_LIVE_LEVEL + "_" + userId, value).commit()
    }

    fun getCheckStartLiveAuth(): Int {
        return mSharedPreferences.getInt(CHECK_START_LIVE_AUTH + "_" + userId, 1)
    }

    fun setCheckStartLiveAuth(value: Int) {
        editor.putInt(CHECK_START_LIVE_AUTH + "_" + userId, value).commit()
    }

    /**
     * Only the setter needs a JVM rename here, because no getLiveStartAction() function exists to
     * collide with the generated getter. The same holds for liveCheck below.
     */
    fun setLiveStartAction(value: String) { liveStartAction = value }
    @set:JvmName("liveStartAction")
    var liveStartAction: String
        get() = mSharedPreferences.getString(LIVE_START_ACTION + "_" + userId, "") ?: ""
        set(value) {
            editor.putString(LIVE_START_ACTION + "_" + userId, value).commit()
        }

    fun setLiveCheck(value: Boolean) { liveCheck = value }
    @set:JvmName("liveCheck")
    var liveCheck: Boolean
        get() = mSharedPreferences.getBoolean(LIVE_CHECK + "_" + userId, false)
        set(value) {
            editor.putBoolean(LIVE_CHECK + "_" + userId, value).commit()
        }

    /**
     * Defaults to "agora" when unset. The ?: "" branch applies only if getString yields null.
     */
    var rtcService: String
        get() = mSharedPreferences.getString(RTC_SERVICE, "agora") ?: ""
        set(value) {
            editor.putString(RTC_SERVICE, value).commit()
        }

    /**
     * The explicit functions delegate to the property, whose JVM accessors are renamed to
     * softKeyboardHeight().
     */
    fun getSoftKeyboardHeight(): Int = softKeyboardHeight
    fun setSoftKeyboardHeight(value: Int) { softKeyboardHeight = value }
    @get:JvmName("softKeyboardHeight")
    @set:JvmName("softKeyboardHeight")
    var softKeyboardHeight: Int
        get() {
            // The default converts 240 dp to pixels through ScreenUtil on each read, so an unset
            // height follows the current screen density. Once a height is stored, that stored
            // pixel value is returned instead.
            val height = mSharedPreferences.getInt(SOFT_KEYBOARD_HEIGHT, ScreenUtil.dp2px(240))
            return height
        }
        set(height) {
            editor.putInt(SOFT_KEYBOARD_HEIGHT, height).commit()
        }

    /**
     * String flag that defaults to "0"; a null from the setter removes the key.
     */
    var gradeChatVideo: String?
        get() = mSharedPreferences.getString(_GRADE_CHAT_VIDEO_, "0")
        set(s) {
            editor.putString(_GRADE_CHAT_VIDEO_, s).commit()
        }

    /**
     * Boolean defaults to true until false is stored.
     */
    var lianSongTiShiYu: Boolean
        get() = mSharedPreferences.getBoolean(LIAN_SONG_TI_SHI_YU_, true)
        set(b) {
            editor.putBoolean(LIAN_SONG_TI_SHI_YU_, b).commit()
        }

    fun getChatPushNotice(): Boolean {
        return mSharedPreferences.getBoolean(_CHAT_PUSH_NOTICE_, true)
    }

    fun setChatPushNotice(setting: Boolean) {
        editor.putBoolean(_CHAT_PUSH_NOTICE_, setting).commit()
    }

    /**
     * The sound switches are stored as ints rather than Booleans and default to 1 when unset. The
     * same applies to awardSound below.
     */
    fun getLimoSound(): Int = limoSound
    fun setLimoSound(value: Int) { limoSound = value }
    @get:JvmName("limoSound")
    @set:JvmName("limoSound")
    var limoSound: Int
        get() = mSharedPreferences.getInt(_LIMO_SOUND_, 1)
        set(open) {
            editor.putInt(_LIMO_SOUND_, open).commit()
        }

    var awardSound: Int
        get() = mSharedPreferences.getInt(_AWARD_SOUND_, 1)
        set(open) {
            editor.putInt(_AWARD_SOUND_, open).commit()
        }

    fun getSlotMachineSound(): Int = slotMachineSound
    fun setSlotMachineSound(value: Int) { slotMachineSound = value }
    @get:JvmName("slotMachineSound")
    @set:JvmName("slotMachineSound")
    var slotMachineSound: Int
        get() = mSharedPreferences.getInt(_SLOT_MACHINE_SOUND_, 1)
        set(open) {
            editor.putInt(_SLOT_MACHINE_SOUND_, open).commit()
        }

    /**
     * Per-user key without a separator: userId 42 gives "_av_chat_kan_ta_42". Defaults to true.
     */
    var avChatKanTa: Boolean
        get() {
            val get = mSharedPreferences.getBoolean(
                _AV_CHAT_KAN_TA_ + instance.userId,
                true
            )
            return get
        }
        set(b) {
            editor.putBoolean(_AV_CHAT_KAN_TA_ + instance.userId, b).commit()
        }

    /**
     * Timestamp of the last memory check; 0 when none has been stored.
     */
    var availMemoryCheckTime: Long
        get() = mSharedPreferences.getLong(AVAIL_MEMORY_CHECK_TIME, 0)
        set(availMemoryCheckTime) {
            editor.putLong(AVAIL_MEMORY_CHECK_TIME, availMemoryCheckTime).commit()
        }

    var sendGiftVibration: Boolean
        get() = mSharedPreferences.getBoolean(SEND_GIFT_VIBRATION, true)
        set(b) {
            editor.putBoolean(SEND_GIFT_VIBRATION, b).commit()
        }

    /**
     * The explicit setter delegates to the property, which is renamed for the JVM so the two
     * setters do not clash.
     */
    fun setVipServerDomain(value: String) { vipServerDomain = value }
    @set:JvmName("vipServerDomain")
    var vipServerDomain: String
        get() = mSharedPreferences.getString(VIP_SERVER_DOMAIN, "")!!
        set(s) {
            editor.putString(VIP_SERVER_DOMAIN, s).commit()
        }

    /**
     * The key is built with a string template: userId 42 gives "show_speaker_dialog_42". It
     * defaults to true, while the city-guide flag below defaults to false.
     */
    var showSpeakerDialog: Boolean
        get() = mSharedPreferences.getBoolean("show_speaker_dialog_$userId", true)
        set(value) {
            editor.putBoolean("show_speaker_dialog_$userId", value).commit()
        }

    var showCityGuide: Boolean
        get() = mSharedPreferences.getBoolean("show_city_guide_$userId", false)
        set(value) {
            editor.putBoolean("show_city_guide_$userId", value).commit()
        }

    /**
     * Stored under FAKE_AVCHAT_REQUIRE_ and defaults to true, so the query is needed until false
     * is saved.
     */
    var needQueryAvchatInfo: Boolean
        get() = mSharedPreferences.getBoolean(FAKE_AVCHAT_REQUIRE_, true)
        set(require) {
            editor.putBoolean(FAKE_AVCHAT_REQUIRE_, require).commit()
        }

    /**
     * No separator: userId 42 gives "LIVE_TYPE42". Defaults to -1, while the title below defaults
     * to "".
     */
    var liveType: Int
        get() = mSharedPreferences.getInt(LIVE_TYPE + userId, -1)
        set(liveType) {
            editor.putInt(LIVE_TYPE + userId, liveType).commit()
        }

    var liveTitle: String
        get() = mSharedPreferences.getString(LIVE_TITLE + userId, "")!!
        set(liveTitle) {
            editor.putString(LIVE_TITLE + userId, liveTitle).commit()
        }

    /**
     * Global int that reads -1 until a value is stored.
     */
    var launchBg: Int
        get() = mSharedPreferences.getInt(LAUNCH_BG, -1)
        set(launchBg) {
            editor.putInt(LAUNCH_BG, launchBg).commit()
        }

    var livePrepareTips: Int
        get() = mSharedPreferences.getInt(LIVE_PREPARE_TIPS, 0)
        set(livePrepareTips) {
            editor.putInt(LIVE_PREPARE_TIPS, livePrepareTips).commit()
        }

    /**
     * Unlike most string accessors, this defaults to null. Setting null removes the per-user key,
     * so the getter returns null again.
     */
    var setLiveCoverLink: String?
        get() = mSharedPreferences.getString(SET_LIVE_COVER_LINK + "_" + userId, null)
        set(value) {
            editor.putString(SET_LIVE_COVER_LINK + "_" + userId, value).commit()
        }

    /**
     * No separator: userId 42 gives "show_dynamic_guide42". Defaults to true.
     */
    var showDynamicGuide: Boolean
        get() = mSharedPreferences.getBoolean(SHOW_DYNAMIC_GUIDE + userId, true)
        set(setting) {
            editor.putBoolean(SHOW_DYNAMIC_GUIDE + userId, setting).commit()
        }

    /**
     * Absent key reads 10.
     */
    var datingNextTime: Int
        get() = mSharedPreferences.getInt(_DATING_NEXT_TIME_, 10)
        set(value) {
            editor.putInt(_DATING_NEXT_TIME_, value).commit()
        }

    /**
     * The explicit functions delegate to the property, whose JVM accessors are named online(). An
     * absent key reads 2.
     */
    fun getOnline(): Int = online
    fun setOnline(value: Int) { online = value }
    @get:JvmName("online")
    @set:JvmName("online")
    var online: Int
        get() = mSharedPreferences.getInt(ONLINE_, 2)
        set(b) {
            editor.putInt(ONLINE_, b).commit()
        }

    /**
     * Reads any int key with a caller-chosen default. Together with getString, putString and put,
     * it lets callers use keys not defined in this class in the same file. If a key already holds
     * another type, Android's getInt throws ClassCastException.
     */
    fun getInt(key: String, defValue: Int = 0): Int {
        return mSharedPreferences.getInt(key, defValue)
    }

    /**
     * Global int that defaults to 0.
     */
    var channelCheck: Int
        get() = mSharedPreferences.getInt(CHANNEL_CHECK, 0)
        set(i) {
            editor.putInt(CHANNEL_CHECK, i).commit()
        }

    /**
     * Read-only property; writes go through setGiftMusic.
     */
    val giftMusic: String?
        get() = mSharedPreferences.getString(GIFT_MUSIC, "")

    fun setGiftMusic(b: String) {
        editor.putString(GIFT_MUSIC, b).commit()
    }

    /**
     * Both string flags default to "0", and storing null removes them.
     */
    var showDatingPrice: String?
        get() = mSharedPreferences.getString(_SHOW_DATING_PRICE_, "0")
        set(s) {
            editor.putString(_SHOW_DATING_PRICE_, s).commit()
        }

    var showGirlIncome: String?
        get() = mSharedPreferences.getString(_SHOW_GIRL_INCOME_, "0")
        set(s) {
            editor.putString(_SHOW_GIRL_INCOME_, s).commit()
        }

    /**
     * Defaults to "", and null from the setter removes the key.
     */
    var bagNewTip: String?
        get() = mSharedPreferences.getString(BAG_NEW_TIP_, "")
        set(s) {
            editor.putString(BAG_NEW_TIP_, s).commit()
        }

    var chatGifOn: Boolean
        get() = mSharedPreferences.getBoolean(_CHAT_GIF_ON_, true)
        set(b) {
            editor.putBoolean(_CHAT_GIF_ON_, b).commit()
        }

    var firstMenu: String?
        get() = mSharedPreferences.getString(_FIRST_MENU_, "0")
        set(s) {
            editor.putString(_FIRST_MENU_, s).commit()
        }

    /**
     * Per user with an underscore: userId 42 gives "show_room_bullet_dialog_42". Both bullet flags
     * default to true.
     */
    var showRoomBulletDialog: Boolean
        get() = mSharedPreferences.getBoolean(SHOW_ROOM_BULLET_DIALOG + "_" + userId, true)
        set(value) {
            editor.putBoolean(SHOW_ROOM_BULLET_DIALOG + "_" + userId, value).commit()
        }

    var showGlobalBulletDialog: Boolean
        get() = mSharedPreferences.getBoolean(SHOW_GLOBAL_BULLET_DIALOG + "_" + userId, true)
        set(value) {
            editor.putBoolean(SHOW_GLOBAL_BULLET_DIALOG + "_" + userId, value).commit()
        }

    /**
     * Keyed by both the current userId and the peer uid: userId 42 and uid "7" give
     * "42_7_chat_bg". Passing null to setCurrentChatBg removes the entry, and the getter then
     * returns "".
     */
    fun getCurrentChatBg(uid: String): String? {
        return mSharedPreferences.getString(userId.toString() + "_" + uid + "_" + CHAT_BG, "")
    }

    fun setCurrentChatBg(bgUri: String?, uid: String) {
        editor.putString(userId.toString() + "_" + uid + "_" + CHAT_BG, bgUri).commit()
    }

    var datingCover: String
        get() = mSharedPreferences.getString(DATING_COVER, "") ?: ""
        set(datingCover) {
            editor.putString(DATING_COVER, datingCover).commit()
        }

    /**
     * The overloads without uid use the single global "say_hello" key. The overloads with uid use
     * SAY_HELLO + userId + "_" + uid, for example "say_hello42_7". All of them default to true.
     */
    fun getCanSayHello(): Boolean {
        return mSharedPreferences.getBoolean(SAY_HELLO, true)
    }

    fun setCanSayHello(canSayHello: Boolean) {
        editor.putBoolean(SAY_HELLO, canSayHello).commit()
    }

    fun getCanSayHello(uid: String): Boolean {
        return mSharedPreferences.getBoolean(SAY_HELLO + userId + "_" + uid, true)
    }

    fun setCanSayHello(canSayHello: Boolean, uid: String) {
        editor.putBoolean(SAY_HELLO + userId + "_" + uid, canSayHello)
            .commit()
    }

    /**
     * Mirrors purchasesData for Order objects under GOLD_TOKEN_DATA plus "_" plus userId. It
     * returns a new list on each call, and an absent value, an empty value or a decoding exception
     * gives an empty ArrayList.
     */
    val goldTokenData: MutableList<Order>
        get() = try {
                val tokenData =
                    mSharedPreferences.getString(GOLD_TOKEN_DATA + "_" + userId, "")
                if (!tokenData.isNullOrEmpty()) {
                    GsonBuilder().create()
                        .fromJson(tokenData,
                            object : TypeToken<MutableList<Order>>() {}.type)
                } else {
                    ArrayList()
                }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }

    /**
     * Adds the order only when no stored order carries the same purchaseToken. Removal goes
     * through the list's remove, which relies on Order's equals, so only a stored order equal to
     * the given one is removed. The list is re-encoded with JSONUtil and committed, and exceptions
     * are printed and swallowed.
     */
    fun setGoldTokenData(order: Order, isAdd: Boolean) {
        try {
            val goldTokenList = goldTokenData
            if (isAdd) {
                var isOverWrite = false
                // Destructuring takes each stored Order's second component as purchaseToken. If
                // Order's component order changes, this comparison changes with it.
                for ((_, purchaseToken) in goldTokenList) {
                    if (purchaseToken == order.purchaseToken) {
                        isOverWrite = true
                    }
                }
                if (!isOverWrite) {
                    goldTokenList.add(order)
                }
            } else if (goldTokenList.isNotEmpty()) {
                goldTokenList.remove(order)
            }
            val goldTokenJson = JSONUtil.toJSON(goldTokenList)
            editor.putString(
                GOLD_TOKEN_DATA + "_" + userId,
                goldTokenJson
            ).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keyed by the given uid, not by the current userId, and without a separator: uid 7 gives
     * "_MSG_TOP_NOTIFY7". Defaults to 0.
     */
    fun getMsgTopNotifyId(uid: Int): Int {
        return mSharedPreferences.getInt(_MSG_TOP_NOTIFY + uid, 0)
    }

    fun setMsgTopNotifyId(uid: Int, notify_id: Int) {
        editor.putInt(_MSG_TOP_NOTIFY + uid, notify_id).commit()
    }

    /**
     * Concatenates uid and notify_id without separators: uid 7 and notify_id 3 give
     * "_MSG_TOP_NOTIFY_VISIBILITY73". Defaults to visible (true).
     */
    fun getMsgTopNotifyVisibility(uid: Int, notify_id: Int): Boolean {
        return mSharedPreferences
            .getBoolean(_MSG_TOP_NOTIFY_VISIBILITY + uid + notify_id, true)
    }

    fun setMsgTopNotifyVisibility(uid: Int, notify_id: Int, visible: Boolean) {
        editor.putBoolean(_MSG_TOP_NOTIFY_VISIBILITY + uid + notify_id, visible)
            .commit()
    }

    /**
     * Global string that defaults to "". The !! depends on that default.
     */
    var imToken: String
        get() = mSharedPreferences.getString(SHARED_KEY_IM_TOKEN, "")!!
        set(imToken) {
            editor.putString(SHARED_KEY_IM_TOKEN, imToken).commit()
        }

    /**
     * Every accessor that appends userId rereads this value. After setUserId, all those reads and
     * writes move to the new user's keys. With no stored user, 0 is used.
     */
    fun getUserId(): Int = userId
    fun setUserId(value: Int) { userId = value }
    @get:JvmName("userId")
    @set:JvmName("userId")
    var userId: Int
        get() = mSharedPreferences.getInt(SHARED_KEY_USER_ID_, 0)
        set(uid) {
            editor.putInt(SHARED_KEY_USER_ID_, uid).commit()
        }

    /**
     * Defaults to -1 when no gender has been saved.
     */
    fun getUserGender(): Int = userGender
    fun setUserGender(value: Int) { userGender = value }
    @get:JvmName("userGender")
    @set:JvmName("userGender")
    var userGender: Int
        get() = mSharedPreferences.getInt(SHARED_KEY_USER_GENDER, -1)
        set(gender) {
            editor.putInt(SHARED_KEY_USER_GENDER, gender).commit()
        }

    /**
     * The explicit setters for the token and the server key delegate to the properties, whose JVM
     * setters are renamed to avoid duplicate signatures.
     */
    fun setUserToken(value: String) { userToken = value }
    @set:JvmName("userToken")
    var userToken: String
        get() = mSharedPreferences.getString(SHARED_KEY_USER_TOKEN, "")!!
        set(token) {
            editor.putString(SHARED_KEY_USER_TOKEN, token).commit()
        }

    fun setServerPublicKey(value: String) { serverPublicKey = value }
    @set:JvmName("serverPublicKey")
    var serverPublicKey: String
        get() = mSharedPreferences.getString(SHARED_KEY_SERVER_PUBLIC_KEY, "")!!
        set(serverPublicKey) {
            editor.putString(SHARED_KEY_SERVER_PUBLIC_KEY, serverPublicKey).commit()
        }

    fun getUserAvatar(): String = userAvatar
    fun setUserAvatar(value: String) { userAvatar = value }
    @get:JvmName("userAvatar")
    @set:JvmName("userAvatar")
    var userAvatar: String
        get() = mSharedPreferences.getString(SHARED_KEY_USER_AVATAR, "")!!
        set(avatar) {
            editor.putString(SHARED_KEY_USER_AVATAR, avatar).commit()
        }

    /**
     * Generic string read that returns "" for an absent key. Like getInt, it throws if the key
     * holds another type.
     */
    fun getString(key: String): String {
        return mSharedPreferences.getString(key, "")!!
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    /**
     * Generic int write that commits immediately. It pairs with getInt above.
     */
    fun put(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    var userAvatarFrameImage: String
        get() = mSharedPreferences.getString(SHARED_KEY_USER_AVATAR_FRAME_IMAGE, "")!!
        set(avatarFrame) {
            editor.putString(
                SHARED_KEY_USER_AVATAR_FRAME_IMAGE,
                avatarFrame
            ).commit()
        }

    /**
     * Returns the stored set, or a new empty HashSet. Android's SharedPreferences contract forbids
     * changing the returned set, so copy it before editing and write the copy back through the
     * setter.
     */
    fun getWhiteDomain(): Set<String> = whiteDomain
    @get:JvmName("whiteDomain")
    var whiteDomain: Set<String>
        get() {
            return mSharedPreferences.getStringSet(_WHITE_DOMAIN_, HashSet<String>()) ?: HashSet()
        }
        set(whiteDomain) {
            editor.putStringSet(_WHITE_DOMAIN_, whiteDomain).commit()
        }

    /**
     * Defaults to true until false is stored.
     */
    var showNewFeatFlag: Boolean
        get() = mSharedPreferences.getBoolean(SHOW_NEW_FEAT_FLAG, true)
        set(value) {
            editor.putBoolean(SHOW_NEW_FEAT_FLAG, value).commit()
        }

    /**
     * Holds a JSON string exactly as given. Nothing here parses or checks it.
     */
    var splashAd: String
        get() = mSharedPreferences.getString(SPLASH_AD_, "")!!
        set(splashJson) {
            editor.putString(SPLASH_AD_, splashJson).commit()
        }

    /**
     * Stored under REBOOT_REQUEST_PERMISSIONS and defaults to false. The explicit setter delegates
     * to the property, whose JVM setter is renamed.
     */
    fun setNeedRootWithPermissions(value: Boolean) { needRootWithPermissions = value }
    @set:JvmName("needRootWithPermissions")
    var needRootWithPermissions: Boolean
        get() = mSharedPreferences.getBoolean(REBOOT_REQUEST_PERMISSIONS, false)
        set(value) {
            editor.putBoolean(REBOOT_REQUEST_PERMISSIONS, value)
                .commit()
        }

    /**
     * Global domain string that defaults to "".
     */
    var fileDomain: String
        get() = mSharedPreferences.getString(FILE_DOMAIN_, "")!!
        set(str) {
            editor.putString(FILE_DOMAIN_, str).commit()
        }

    var roomEnterCover: String?
        get() = mSharedPreferences.getString(_ROOM_ENTER_COVER_, "")
        set(str) {
            editor.putString(_ROOM_ENTER_COVER_, str).commit()
        }

    /**
     * The three invitation values are independent global strings, each defaulting to "".
     */
    var invitationUserId: String
        get() = mSharedPreferences.getString(INVITATION_TO_REGISTER_USERID, "")!!
        set(invitationUserId) {
            editor.putString(INVITATION_TO_REGISTER_USERID, invitationUserId).commit()
        }

    var invitationCustomParams: String
        get() = mSharedPreferences.getString(INVITATION_TO_REGISTER_CUSTOM_PARAM, "")!!
        set(invitationCustomParams) {
            editor.putString(
                INVITATION_TO_REGISTER_CUSTOM_PARAM,
                invitationCustomParams
            ).commit()
        }

    var invitationWomenLiveImg: String
        get() = mSharedPreferences.getString(INVITATION_TO_REGISTER_WOMENLIVE_IMG, "")!!
        set(invitationWomenLiveImg) {
            editor.putString(
                INVITATION_TO_REGISTER_WOMENLIVE_IMG,
                invitationWomenLiveImg
            ).commit()
        }

    /**
     * Defaults to 1 for audio mode and 0 for comment permission when unset.
     */
    var audioMode: Int
        get() = mSharedPreferences.getInt(AUDIO_MODE_, 1)
        set(i) {
            editor.putInt(AUDIO_MODE_, i).commit()
        }

    var commentPermission: Int
        get() = mSharedPreferences.getInt(COMMENT_PERMISSION_, 0)
        set(permission) {
            editor.putInt(COMMENT_PERMISSION_, permission).commit()
        }

    /**
     * Defaults to ""; a null from the setter removes the key.
     */
    var buriedPointUuid: String?
        get() = mSharedPreferences.getString(BURIED_POINT_UUID_, "")
        set(s) {
            editor.putString(BURIED_POINT_UUID_, s).commit()
        }

    /**
     * Login type is a string here, separate from the int stored under LAST_TIME_LOGIN_MODE.
     */
    var loginType: String
        get() = mSharedPreferences.getString(LOGIN_TYPE, "")?: ""
        set(loginType) {
            editor.putString(LOGIN_TYPE, loginType).commit()
        }

    /**
     * Returns null when the key is absent; otherwise Gson decodes the stored JSON into
     * MultiAccountEntity, using a new Gson instance on each call. Setting null stores the JSON
     * text "null", which decodes back to null. Unlike the list getters, decoding errors are not
     * caught here.
     */
    var resumeAccountEntity: MultiAccountEntity?
        get() {
            val accountEntityJson = mSharedPreferences
                .getString(KEY_RESUME_MULTI_ACCOUNT_ENTITY, null)
                ?: return null
            return Gson().fromJson(accountEntityJson, MultiAccountEntity::class.java)
        }
        set(value) {
            val json = Gson().toJson(value)
            editor.putString(KEY_RESUME_MULTI_ACCOUNT_ENTITY, json).commit()
        }

    /**
     * The explicit functions delegate to the property, whose JVM accessors are named
     * redPacketSound(). Defaults to 1.
     */
    fun getRedPacketSound(): Int = redPacketSound
    fun setRedPacketSound(value: Int) { redPacketSound = value }
    @get:JvmName("redPacketSound")
    @set:JvmName("redPacketSound")
    var redPacketSound: Int
        get() = mSharedPreferences.getInt(_RED_PACKET_SOUND_, 1)
        set(open) {
            editor.putInt(_RED_PACKET_SOUND_, open).commit()
        }

    /**
     * Global int that defaults to 0.
     */
    fun getRechargePreSelected(): Int {
        return mSharedPreferences.getInt(_RECHARGE_PRE_SELECTED_, 0)
    }

    fun setRechargePreSelected(select: Int) {
        editor.putInt(_RECHARGE_PRE_SELECTED_, select).commit()
    }

    /**
     * Voice, vibration and live notice settings each default to true. Only their setters are
     * renamed for the JVM.
     */
    fun setSettingVoiceNotice(value: Boolean) { settingVoiceNotice = value }
    @set:JvmName("settingVoiceNotice")
    var settingVoiceNotice: Boolean
        get() = mSharedPreferences.getBoolean(_SETTING_VOICE_NOTICE, true)
        set(setting) {
            editor.putBoolean(_SETTING_VOICE_NOTICE, setting)
                .commit()
        }

    fun setSettingVibrationNotice(value: Boolean) { settingVibrationNotice = value }
    @set:JvmName("settingVibrationNotice")
    var settingVibrationNotice: Boolean
        get() = mSharedPreferences.getBoolean(_SETTING_VIBRATION_NOTICE, true)
        set(setting) {
            editor.putBoolean(_SETTING_VIBRATION_NOTICE, setting)
                .commit()
        }

    fun setSettingLiveNotice(value: Boolean) { settingLiveNotice = value }
    @set:JvmName("settingLiveNotice")
    var settingLiveNotice: Boolean
        get() = mSharedPreferences.getBoolean(_SETTING_LIVE_NOTICE, true)
        set(setting) {
            editor.putBoolean(_SETTING_LIVE_NOTICE, setting)
                .commit()
        }

    /**
     * Global notification switch that defaults to true.
     */
    fun getSettingNotificationSwitch(): Boolean {
        return mSharedPreferences.getBoolean(_NOTIFICATION_SWITCH_, true)
    }

    fun setSettingNotificationSwitch(setting: Boolean) {
        editor.putBoolean(_NOTIFICATION_SWITCH_, setting).commit()
    }

    /**
     * The full and half top-up values are separate global strings, each defaulting to "".
     */
    var webTopUp: String
        get() = mSharedPreferences.getString(QUICK_TOP_UP_SP, "")?: ""
        set(webTopUp) {
            editor.putString(QUICK_TOP_UP_SP, webTopUp).commit()
        }

    var webTopUpHalf: String
        get() = mSharedPreferences.getString(QUICK_TOP_UP_HALF_SP, "")?: ""
        set(webTopUp) {
            editor.putString(QUICK_TOP_UP_HALF_SP, webTopUp).commit()
        }

    /**
     * Absent key reads as "NO_SET", so callers can tell "never stored" apart from a stored empty
     * string.
     */
    var splashStableEvent: String
        get() = mSharedPreferences.getString(SPLASH_STABLE_EVENT, "NO_SET")?: ""
        set(value) {
            editor.putString(SPLASH_STABLE_EVENT, value).commit()
        }

    /**
     * The following properties wrap the explicit get/set functions above. Their JVM accessors get
     * a Value suffix, such as appLanguageValue(), because the default names would duplicate those
     * functions' signatures, for example getAppLanguage().
     */
    var appLanguage: String
        @JvmName("appLanguageValue") get() = getAppLanguage()
        @JvmName("appLanguageValue") set(value) = setAppLanguage(value)

    var chatPushNotice: Boolean
        @JvmName("chatPushNoticeValue") get() = getChatPushNotice()
        @JvmName("chatPushNoticeValue") set(value) = setChatPushNotice(value)

    var countryNumberFromServer: String
        @JvmName("countryNumberFromServerValue") get() = getCountryNumberFromServer()
        @JvmName("countryNumberFromServerValue") set(value) = setCountryNumberFromServer(value)

    var deviceScore: Int
        @JvmName("deviceScoreValue") get() = getDeviceScore()
        @JvmName("deviceScoreValue") set(value) = setDeviceScore(value)

    var effectTime: Long
        @JvmName("effectTimeValue") get() = getEffectTime()
        @JvmName("effectTimeValue") set(value) = setEffectTime(value)

    /**
     * Delegates to the per-user functions, so this property follows the current userId, for
     * example "has_set_email42".
     */
    var hasSetEmail: Boolean
        @JvmName("hasSetEmailValue") get() = getHasSetEmail()
        @JvmName("hasSetEmailValue") set(value) = setHasSetEmail(value)

    var installId: String
        @JvmName("installIdValue") get() = getInstallId()
        @JvmName("installIdValue") set(value) = setInstallId(value)

    var languageVersion: String
        @JvmName("languageVersionValue") get() = getLanguageVersion()
        @JvmName("languageVersionValue") set(value) = setLanguageVersion(value)

    var lastCrashTime: Long
        @JvmName("lastCrashTimeValue") get() = getLastCrashTime()
        @JvmName("lastCrashTimeValue") set(value) = setLastCrashTime(value)

    var lastTimeLoginMode: Int
        @JvmName("lastTimeLoginModeValue") get() = getLastTimeLoginMode()
        @JvmName("lastTimeLoginModeValue") set(value) = setLastTimeLoginMode(value)

    var latitude: String
        @JvmName("latitudeValue") get() = getLatitude()
        @JvmName("latitudeValue") set(value) = setLatitude(value)

    var longitude: String
        @JvmName("longitudeValue") get() = getLongitude()
        @JvmName("longitudeValue") set(value) = setLongitude(value)

    /**
     * Goes through getLuckyStarGiftTips, so it is keyed by instance.userId and defaults to true.
     */
    var luckyStarGiftTips: Boolean
        @JvmName("luckyStarGiftTipsValue") get() = getLuckyStarGiftTips()
        @JvmName("luckyStarGiftTipsValue") set(value) = setLuckyStarGiftTips(value)

    var needPerfectInfo: String
        @JvmName("needPerfectInfoValue") get() = getNeedPerfectInfo()
        @JvmName("needPerfectInfoValue") set(value) = setNeedPerfectInfo(value)

    var newBoyFirstInto: Boolean
        @JvmName("newBoyFirstIntoValue") get() = getNewBoyFirstInto()
        @JvmName("newBoyFirstIntoValue") set(value) = setNewBoyFirstInto(value)

    var newVersionStart: Int
        @JvmName("newVersionStartValue") get() = getNewVersionStart()
        @JvmName("newVersionStartValue") set(value) = setNewVersionStart(value)

    /**
     * Inherits the userId-first key, "42_register_time" for userId 42, and the "0" default.
     */
    var registerTime: String
        @JvmName("registerTimeValue") get() = getRegisterTime()
        @JvmName("registerTimeValue") set(value) = setRegisterTime(value)

    var useSystemLanguage: Boolean
        @JvmName("useSystemLanguageValue") get() = getUseSystemLanguage()
        @JvmName("useSystemLanguageValue") set(value) = setUseSystemLanguage(value)

    var userLiveLevel: Int
        @JvmName("userLiveLevelValue") get() = getUserLiveLevel()
        @JvmName("userLiveLevelValue") set(value) = setUserLiveLevel(value)

    var userWealthLevel: Int
        @JvmName("userWealthLevelValue") get() = getUserWealthLevel()
        @JvmName("userWealthLevelValue") set(value) = setUserWealthLevel(value)

    /**
     * Delegates to the per-user vip level key, for example "vip_Level_42", and defaults to 0.
     */
    var vipLevel: Int
        @JvmName("vipLevelValue") get() = getVipLevel()
        @JvmName("vipLevelValue") set(value) = setVipLevel(value)
}
