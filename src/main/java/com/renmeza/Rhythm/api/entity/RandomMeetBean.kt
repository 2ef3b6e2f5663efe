/*
 * Maps a JSON message, holding a top-level action string and a nested data object, onto Kotlin
 * classes that Gson fills by their SerializedName keys. Every property in each class has a
 * default, so Kotlin emits a no-argument constructor that Gson can use. Keys missing from the JSON
 * therefore keep these defaults, but an explicit JSON null can still land in a non-null field.
 */
package com.renmeza.Rhythm.api.entity

import com.google.gson.annotations.SerializedName

/**
 * The action string is kept as raw text, and nothing here checks its value.
 */
data class RandomMeetBean(
    @SerializedName("action")
    val action: String = "",
    @SerializedName("data")
    val `data`: InnerData = InnerData()
){
    /**
     * Fields typed Any, the list elements and notify, come back as Gson's generic forms such as
     * maps, lists, strings or doubles, so callers must cast them. The is_show, auto_hidden and
     * auto_pop keys are read as plain Ints that stay 0 when absent.
     */
    data class InnerData(
        @SerializedName("list")
        val list: List<Any> = emptyList(),
        @SerializedName("name")
        val name: String = "",
        @SerializedName("is_show")
        val isShow: Int = 0,
        @SerializedName("auto_hidden")
        val autoHidden: Int = 0,
        @SerializedName("button")
        val button: String = "",
        @SerializedName("text")
        val text: String = "",
        @SerializedName("avatars")
        val avatars: List<String> = emptyList(),
        @SerializedName("title")
        val title: String = "",
        @SerializedName("action")
        val action: Action = Action(),
        @SerializedName("icon")
        val icon: String = "",
        @SerializedName("label")
        val label: String = "",
        @SerializedName("notify")
        val notify: Any = Any(),
        @SerializedName("auto_pop")
        val autoPop: Int = 0,
        @SerializedName("pop_position")
        val popPosition: List<String> = emptyList(),
        @SerializedName("pop_style")
        val popStyle: String = "",
        @SerializedName("chat_type")
        val chatType: String = "",
        @SerializedName("cards")
        val cards: Int = 0,
        @SerializedName("user")
        val user: User = User()
    ) {
        // 定义嵌套的 action 对象对应的实体类
        data class Action(
            @SerializedName("pop_id")
            val popId: String = "",
            @SerializedName("girl_uid")
            val girlUid: String = ""
        )

        // 定义嵌套的 user 对象对应的实体类
        data class User(
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("avatar")
            val avatar: String = "",
            @SerializedName("gender")
            val gender: Int = 0,
            @SerializedName("country_number")
            val countryNumber: String = "",
            @SerializedName("age")
            val age: Int = 0,
            @SerializedName("uid")
            val uid: Int = 0,
            @SerializedName("status")
            val status: String = ""
        )
    }
}
