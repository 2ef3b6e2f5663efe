/*
 * Gson response model holding a nullable list of blocked users.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class BlackList(
	@SerializedName("black_list")
	val blackList: ArrayList<User>?
) : BaseResponseMode() {

	data class User(
		@SerializedName("id", alternate = ["uid"])
		val uid:Int,
		@SerializedName("token")
		val token: String,
		@SerializedName("avatar")
		val avatar: String,
		@SerializedName("nickname")
		val nickname: String,
	)
}
