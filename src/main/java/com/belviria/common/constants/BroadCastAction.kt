package com.belviria.common.constants

object BroadCastAction {
    const val ACTION_LOGIN = "com.pelvonor.chat.action.userLogin"
    const val ACTION_REFRESH_COINS = "com.pelvonor.chat.action.refreshCoins"
    const val ACTION_RELOAD_MENU_CONFIG = "com.pelvonor.chat.action.reloadMenuConfig"
    const val ACTION_REFRESH_COMMENT_WORDS = "com.pelvonor.chat.action.refreshCommentWords"
}
