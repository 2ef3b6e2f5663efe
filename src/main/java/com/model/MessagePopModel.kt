/*
 * Describes a pop-up message payload as nested Gson-mapped data classes. The outer record carries
 * message metadata such as category, type, unread count and push flag. Its data holds an action
 * string and a SubData with the pop-up's display fields, a nested Action and an optional UserData.
 * Each JSON key is bound with @SerializedName, so renaming a Kotlin property keeps the wire
 * format, but editing an annotation value changes it.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * data is nullable, so a payload without a data object still yields a model, and callers must
 * check it before reaching SubData.
 */
data class MessagePopModel(
    @SerializedName("category")
    val category: String,
    @SerializedName("chat_relation_type")
    val chatRelationType: Int,
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("is_push")
    val isPush: Int,
    @SerializedName("msg_id")
    val msgId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("unread")
    val unread: Int
) {
    /**
     * Pairs an action string with a SubData read from a second "data" key one level deeper.
     */
    data class Data(
        @SerializedName("action")
        val action: String,
        @SerializedName("data")
        val `data`: SubData
    ) {
        data class SubData(
            @SerializedName("action")
            val action: Action,
            @SerializedName("auto_hidden")
            val autoHidden: Int = 0,
            @SerializedName("auto_pop")
            val autoPop: Int = 0,
            @SerializedName("button")
            val button: String = "",
            @SerializedName("icon")
            val icon: String = "",
            @SerializedName("is_show")
            val isShow: Int = 1,
            @SerializedName("label")
            val label: String = "",
            @SerializedName("list")
            @JsonAdapter(RawStringJsonAdapter::class)
            val list: String = "",

            @SerializedName("name")
            val name: String = "",
            @SerializedName("pop_style")
            val popStyle: String = "",
            @SerializedName("chat_type")
            val chatType: String = "",
            @SerializedName("mai_type")
            val maiType: String = "",
            @SerializedName("video_chat_ji_jia_text")
            val videoChatJiJiaText: String = "",
            @SerializedName("user")
            val user: UserData?,
            @SerializedName("broad_cast")
            val broad_cast:String?,
            @SerializedName("pop_position")
            val popPosition: List<String>,
            @SerializedName("text")
            val text: String = "",
            @SerializedName("title")
            val title: String = "",
            @SerializedName("video_length")
            val videoLength: String = "",
            val source:String? = "",
            val from:String? = "",
        ) {
            // toUid is numeric, while popId and coin_chat_id are strings.
            data class Action(
                @SerializedName("pop_id")
                val popId: String = "",
                @SerializedName("coin_chat_id")
                val coin_chat_id: String = "",
                @SerializedName("to_uid")
                val toUid: Int = 0,
                @SerializedName("content")
                val content: String = ""
            )

            // uid accepts either a "uid" or an "id" key through its alternate name. isNewUsr is
            // the only var here, so it can be changed after parsing.
            data class UserData(
                @SerializedName("age")
                val age: Int = 0,
                @SerializedName("avatar")
                val avatar: String = "",
                @SerializedName("city")
                val city: String = "",
                @SerializedName("country_number")
                val countryNumber: String = "",
                @SerializedName("gender")
                val gender: String = "",
                @SerializedName("is_fresh")
                val isFresh: String = "",
                @SerializedName("nickname")
                val nickname: String = "",
                @SerializedName("is_new_usr")
                var isNewUsr: Int = 0,
                @SerializedName(value = "uid",alternate = ["id"])
                val uid: String = "",
                @SerializedName("wealth_level")
                val wealthLevel: String = ""
            )
        }
    }
}
