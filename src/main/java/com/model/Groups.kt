/*
 * Wraps the nullable JSON "groups" list; Serializable, so every item type must be too.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Groups(
        @SerializedName("groups") val groups: List<GroupsItem>?
) : Serializable
