/*
 * Holds client display switches and settings from configuration, mostly as nullable strings;
 * property names are the snake_case keys themselves, with no serialization annotations.
 */
package com.model

class SysConfig {
    var first_menu: String? = null //底部tab配置
    var show_live_girl_level: String? = null //是否显示直播列表的女生等级
    var show_dating_girl_level: String? = null //是否显示陪遇列表的女生等级
    var show_chat_price: String? = null //聊天室是否显示金币
    var show_dating_price: String? = null //陪遇金额是否显示金币
    var show_girl_income: String? = null //是否显示女生收益
    var end_talk_cdn: String? = null //通话结束后的图片地址
    /**
     * The only non-string field, so it defaults to 0 rather than null.
     */
    var need_locate_permit = 0//是否开启 定位权限
    var grade_chat_video: String? = null
    var copy_text: String? = null

    /**
     * Builds a debug string that leaves out end_talk_cdn and grade_chat_video; a null value prints
     * as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "SysConfig{" +
                "first_menu='" + first_menu + '\'' +
                ", show_live_girl_level='" + show_live_girl_level + '\'' +
                ", show_dating_girl_level='" + show_dating_girl_level + '\'' +
                ", show_chat_price='" + show_chat_price + '\'' +
                ", show_dating_price='" + show_dating_price + '\'' +
                ", show_girl_income='" + show_girl_income + '\'' +
                ", need_locate_permit=" + need_locate_permit +
                ", copy_text='" + copy_text + '\'' +
                '}'
    }
}
