/*
 * Serializable gift record mapped by Gson from the filename, price, name and id keys; price and id
 * stay strings.
 */
package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReceiverGift(
    @SerializedName("filename")
    val filename: String = "",

    @SerializedName("price")
    val price: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("id")
    val id: String = ""
) : Serializable
