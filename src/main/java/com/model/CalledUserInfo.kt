/*
 * Gson response model for a user's profile and that user's voice and video chat prices and money
 * amounts, plus a nested Tag model.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing fields, so Gson maps the snake_case keys onto them; tagList
 * is typed List<Any>, so Gson does not parse its items into Tag.
 */
data class CalledUserInfo(

	@field:SerializedName("avatar")
	val avatar: String,

	@field:SerializedName("city")
	val city: String,

	@field:SerializedName("distance_text")
	val distanceText: String,

	@field:SerializedName("gender")
	val gender: Int,

	@field:SerializedName("is_fav")
	val isFav: Int,

	@field:SerializedName("nickname")
	val nickname: String,

	@field:SerializedName("s_t_ms")
	val sTMs: Long,

	@field:SerializedName("sign")
	val sign: String,

	@field:SerializedName("tag_list")
	val tagList: List<Any>,

	@field:SerializedName("uid")
	val uid: String,

	@field:SerializedName("video_chat_money")
	val videoChatMoney: Long,

	@field:SerializedName("video_chat_price")
	val videoChatPrice: Long,

	@field:SerializedName("voice_chat_money")
	val voiceChatMoney: Long,

	@field:SerializedName("voice_chat_price")
	val voiceChatPrice: Long


): BaseResponseMode(){

	data class Tag(

		@field:SerializedName("id")
	val id: String,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("category")
	val category: String
	)
}
