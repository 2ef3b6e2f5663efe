/*
 * Maps one group's snake_case JSON keys to properties, each defaulted except the nullable avatars
 * list.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because avatars has no default, there is no no-arg constructor, so Gson may leave missing fields
 * zero or null despite these defaults.
 */
data class GroupsItem(
        @SerializedName("group_serial") val groupSerial: Int = 0,
        @SerializedName("group_name") val groupName: String = "",
        @SerializedName("join_status") val joinStatus: Int = 0,
        @SerializedName("owner_uid") val ownerUid: Int = 0,
        @SerializedName("id") val id: String = "",
        @SerializedName("club_group_id") val clubGroupId: String = "",
        @SerializedName("member_count") val memberCount: Int = 0,
        @SerializedName("avatars") val avatars: List<String>?
) : Serializable
