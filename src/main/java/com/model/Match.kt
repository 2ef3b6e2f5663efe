/*
 * Pairs a non-null Meta value with a nullable list of ItemsItem entries.
 */
package com.model

import com.google.gson.annotations.SerializedName

data class Match(

	@field:SerializedName("meta")
	val meta: Meta,

	@field:SerializedName("items")
	val items: List<ItemsItem>?
)
