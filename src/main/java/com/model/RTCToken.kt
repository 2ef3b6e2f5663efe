/*
 * Gson-mapped token holder with nested token-and-uid guest entries.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class RTCToken(@SerializedName("token") val token: String = "") {
  /**
   * Body properties, so data-class equals, copy and toString ignore them.
   */
  @SerializedName("agora") val agora: String = ""
  @SerializedName("guest_token") val guestToken: ArrayList<GuestToken> = ArrayList()

  data class GuestToken(@SerializedName("token") val token: String = "",
    @SerializedName("uid") val uid: String)
}
