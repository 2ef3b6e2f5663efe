/*
 * Serializable gift record that Gson fills from JSON. The price stays a String, and every field
 * defaults to empty.
 */
package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiatorGift(

    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("price")
    val price: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: String = "") :Serializable
