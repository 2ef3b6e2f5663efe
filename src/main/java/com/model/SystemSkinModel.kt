/*
 * Models the skin configuration as a tree of Gson-bound data classes: a version string, global
 * start settings naming the default page, and a Pages table with one section per screen. Sections
 * reuse a few shapes (Index, Store, Live, Mime, Message), which hold lists of TopBar and Menu
 * entries; these carry a Style for appearance, and bars and Store mains may also carry an Action.
 * The classes only hold parsed data, with no logic or shared state.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SystemSkinModel(
    val version: String,    //皮肤版本
    val global: Global,
    val pages: Pages
) {

    data class Global(
        val start_info: StartInfo
    ) {
        data class StartInfo(
            val default_page: String
        )
    }

    data class Pages(
        val login: Index?,
        val index: Index,
        val home: Index?,
        val moment: Index,
        val gam: Index,
        val live: Live?,
        val party: Live?,
        val store: Store?,
        val message: Message?,
        val gold_details: Store?,
        val integral_details: Store?,
        val score_exchange: Store?,
        val mime: Mime?,
        val task: Store?,           //任务
        val grade: Store?,          //升级
        val ranks: Index?,         //排行榜
        val feedback: Store?,       //反馈
        val customer: Store?,       //客服中心
        val receive_wages: Store?,  //收款工资

        val withdrawal: Store?,     //提现
        val withdrawal_add_bank_card : Store?,      //添加提现银行卡
        val withdrawal_add_ali_pay : Store?,      //添加支付宝
        val help :  Store?,       //常见问题
        val agreement : Store?,       //协议
        val agreement_pay : Store?,       //协议
        val agreement_privacy : Store?,       //隐私协议
        val agreement_girl : Store?,     // 主持人协议

        val rank_fans : Store?,       //粉丝榜
        val rank_money : Store?,       //送礼榜
        val rank_prominen : Store?,       //魅力榜
        val rank_area : Store?,      //地区榜
        val my_car : Store?,      //我的座驾
        val store_car : Store?,      //座驾商城
        val group_notice : Store?,      //群通知
        var live_room_start : Index?,     //开播设置
        val setting : Index?,      //系统设置
        val child_pattern : Store?, //青少年模式
        val spread : Store?,  //推广

        val select_gender : Store?, //选择性别

        val chat: Chat?,
        var room: Index?,           //房间
        var fans_club_group : FansClubGroup?
    ) {
        // top_bar may be absent, but list is declared non-null.
        data class Message(
            val top_bar: List<TopBar>?,
            val list: List<TopBar>
        )

        data class FansClubGroup(
            val main: Main
        ) {
            data class Main(
                val name: String,
                val is_show: Int,
                val style: Style?,
                val action: Action?
            )
        }

        // Shared by most single-screen entries. Its Main has the same fields as
        // FansClubGroup.Main, but the two are separate types and cannot be assigned to each other.
        data class Store(
            val main: Main
        ) {
            data class Main(
                val name: String,
                val is_show: Int,
                val style: Style?,
                val action: Action?
            )
        }

        // Only menu is non-null; every bar list and account_and_security may be absent.
        data class Index(
            val pop: List<Pop>?,
            val top_bar: List<TopBar>?,
            val main_bar: List<TopBar>?,
            val bottom_bar: List<TopBar>?,
            val menu: List<Menu>,
            val list: List<TopBar>?,
            val account_and_security: List<TopBar>?//账号与安全
        )

        // Used for both the live and party sections. Unlike Index, every list here is declared
        // non-null.
        data class Live(
            val is_show: Int,
            val top_bar: List<TopBar>,
            val menu: List<Menu>,
            val list: List<TopBar>,
            val youxi_bar : List<TopBar> //游戏
        )

        data class Near(
            val top_bar: List<TopBar>,
            val middle_bar: List<TopBar>?,
            val menu: List<Menu>
        )

        data class Mime(
            val list: List<TopBar>?,
            val list1: List<TopBar>?,
            val list2: List<TopBar>?,
            val horizontal_list: List<TopBar>?,
            val list3: List<TopBar>?,
            val list4: List<TopBar>?,
            val list5: List<TopBar>?,
            val list6: List<TopBar>?,
        )

        data class Pop(
            val name: String,
            val is_show: Int
        )
    }

    data class Chat(
        @SerializedName("bottom_bar")
        val bottomBar: List<BottomBar>
    ) {
        data class BottomBar(
            @SerializedName("is_show")
            val isShow: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("style")
            val style: Style,
            val action: Action?
        )
    }

    /**
     * Menu and every type it holds (Children, IndexData, IndexDataChildren, Style) implement
     * Serializable, so a whole menu tree can be Java-serialized. Children.children holds Menus
     * again, so menus nest to any depth.
     */
    data class Menu(
        val is_show: Int,
        val pick: String, //tabkey
        val name: String,   //tabtitle
        val style: Style,
        val children: List<Children>?,
        val index_data: IndexData
    ) : Serializable {
        data class Children(
            val pick: String,
            val name: String,
            val style: Style,
            val children: List<Menu>
        ):Serializable

        /**
         * Each entry is optional; IndexDataChildren.index is a plain Int read from the skin.
         */
        data class IndexData(
            val newcomer: IndexDataChildren?,    //新人
            val broadcast_list: IndexDataChildren?,    //播报
            val voice: IndexDataChildren?,    //房间
            val voice_banner: IndexDataChildren?,    //广告
        ):Serializable

        data class IndexDataChildren(
            val name: String,
            val is_show: Int,
            val index: Int,
        ):Serializable

    }

    /**
     * is_open is declared with a default of 0; name and is_show have no default.
     */
    data class TopBar(
        val name: String,
        val is_show: Int,
        val is_show_text: String?,

        val is_open: Int = 0,
        val style: Style?,
        val action: Action?
    )

    /**
     * Style is Serializable because Menu and Children hold it. extend is read through
     * RawStringJsonAdapter instead of Gson's usual String handling.
     */
    data class Style(
        val label: String,
        val icon: String,
        val icon_label: String,
        val text_normal_color: String,
        val background_normal_color: String,
        val background_selected_color: String?,
        val text_selected_color: String,

        @JsonAdapter(RawStringJsonAdapter::class)
        val extend: String? //json
    ) : Serializable

    /**
     * Action is not Serializable, and no Serializable type in this model holds one.
     */
    data class Action(
        val action_type: String,
        val type: String,
        val title: String,
        val params: Params
    ) {
        /**
         * link is declared with a default of an empty string, while is_open has none.
         */
        data class Params(
            val link: String = "",
            val is_open: Int
        )
    }

}
