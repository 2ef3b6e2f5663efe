/*
 * Gson maps the JSON keys name, icon, id and faces into one group; only faces is nullable.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class PartyFaceEntity(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("icon")
    val icon: String = "",

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("faces")
    val faces: List<FacesItem>?
)
