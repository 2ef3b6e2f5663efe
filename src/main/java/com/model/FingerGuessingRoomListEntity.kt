package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds room items parsed from the JSON "list" key; nullable, so callers must handle null.
 */
data class FingerGuessingRoomListEntity(
    @SerializedName("list")
    val list: List<FingerGuessingItem>?
):Serializable
