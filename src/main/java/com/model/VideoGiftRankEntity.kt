/*
 * Gson-mapped gift ranking entry that pairs numeric ids, rank, amount and integer timestamps with
 * two nullable UserInfo objects.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only user and fromUser have no default value, so building an entry in code means passing both,
 * even if as null.
 */
data class VideoGiftRankEntity(
        @SerializedName("uid")
        val uid: Int=0,
        @SerializedName("amount")
        val amount: Int=0,
        @SerializedName("updated_at")
        val updatedAt: Int=0,
        @SerializedName("activity_id")
        val activityId: Int=0,
        @SerializedName("created_at")
        val createdAt: Int=0,
        @SerializedName("rank")
        val rank: Int=0,
        @SerializedName("id")
        val id: Int=0,
        @SerializedName("user")
        val user: UserInfo?,
        @SerializedName("from_uid")
        val fromUid: Int=0,
        @SerializedName("video_id")
        val videoId: Int=0,
        @SerializedName("from_user")
        val fromUser: UserInfo?
) : Serializable
