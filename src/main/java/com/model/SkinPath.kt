/*
 * Gson-mapped response, extending BaseResponseMode, that holds one SkinStub for each of seven
 * sections named by its JSON keys.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class SkinPath(

    @SerializedName("index")
    val index: SkinStub,

    @SerializedName("dynamic")
    val dynamic: SkinStub,

    @SerializedName("game")
    val game: SkinStub,

    @SerializedName("live")
    val live: SkinStub,

    @SerializedName("party")
    val party: SkinStub,

    @SerializedName("msg")
    val msg: SkinStub,

    @SerializedName("my")
    val my: SkinStub

) : BaseResponseMode() {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and a key missing
     * from the JSON keeps its empty string.
     */
    data class SkinStub(

        @SerializedName("un_selected")
        val unSelected: String = "",

        @SerializedName("selected")
        val selected: String = ""

    )
}
