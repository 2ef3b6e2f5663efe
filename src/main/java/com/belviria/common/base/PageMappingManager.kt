/*
 * Holds the key of the screen and popup currently shown, as global mutable state read through
 * currentPage and currentPop and logged on every change. setPageMapping translates a screen's
 * simple class name into one of the route-like keys, while setStringPageKey and setPopKey store a
 * key as given.
 */
package com.belviria.common.base

import com.belviria.common.utils.Log

object PageMappingManager {

    const val DATING_LUCK = "dating_luck"
    const val USER_EDIT = "user/edit"
    const val MOMENT_PUBLISH = "moment/publish"
    const val MOMENT_LIST = "moment/list"
    const val USER_INFO = "user/info"
    const val NEAR_LIST = "near/list"
    const val MUTUAL_FOLLOW_LIST = "mutual/list"
    const val FANS_LIST = "fans/list"
    const val FOCUS_LIST = "focus/list"
    const val VISITOR_LIST = "visitor/list"
    const val LIVE_START = "live/start"
    const val LIVE_LIST = "live/list"
    const val LIVE_ROOM = "live/room"
    const val VOICE_LIST = "voice/list"
    const val VOICE_ROOM = "voice/room"
    const val MOMENT = "moment"
    const val BOTTLE_LIST = "bottle/list"
    const val BOTTLE = "bottle"
    const val CHAT_LIST = "chat/list"
    const val MINE = "mine"
    const val SEARCH = "search"
    const val SETTING = "setting"
    const val CHAT_VIDEO = "chat/video"
    const val CHAT_TEXT = "chat/text"
    const val PAY_POP = "pay_pop"
    const val PAY = "pay"
    const val CHAT_POP = "chat_pop"

    /**
     * Fallback key for any page name not listed in setPageMapping.
     */
    const val UNDEFINE = "undefine"


    // 记录当前窗口key
    var currentPage: String = ""
        private set
    /**
     * Both keys are empty until a setter runs, and only this object can write them.
     */
    var currentPop: String = ""
        private set

    fun setPageMapping(pageName: String) {
        // Matching is by exact string, so an unlisted name falls to UNDEFINE; for example
        // "ChatActivity" gives "chat/text", while constants such as MINE or FANS_LIST are never
        // produced here and can only reach currentPage through setStringPageKey.
        currentPage = when (pageName) {
            "IndexMatchFragment" -> DATING_LUCK
            "EditProfileActivity" -> "user/edit"
            "DynamicAddActivity" -> MOMENT_PUBLISH
            "IndexDynamicChildFragment" -> MOMENT_LIST
            "HomepageActivity" -> USER_INFO
            "IndexNearByFragment3" -> NEAR_LIST
            "VisitorActivity" -> VISITOR_LIST
            "BaseRoomActivityBefore" -> LIVE_START
            "MainLiveFragment" -> LIVE_LIST
            "LiveRoomFragment" -> LIVE_ROOM
            "VoiceChatFragment" -> VOICE_LIST
            "VoiceRoomFragment" -> VOICE_ROOM
            "DynamicDetailActivity2" -> MOMENT
            "MyBottleActivity" -> BOTTLE_LIST
            "BottleActivity" -> BOTTLE
            "ChatActivity" -> CHAT_TEXT
            "AVChatNewActivity" -> CHAT_VIDEO
            "SearchActivity" -> SEARCH
            "SettingActivity" -> SETTING
            else -> UNDEFINE
        }
        Log.d("PageMappingManager","currentPage==========="+currentPage)
    }

    fun setPopKey(key: String){
        currentPop = key
        Log.d("PageMappingManager","currentPop==========="+currentPop)
    }
    fun setStringPageKey(key: String) {
        // Bypasses the name table, so any string, including an empty one, is stored as is.
        currentPage = key
        Log.d("PageMappingManager","currentPage==========="+currentPage)
    }
}
