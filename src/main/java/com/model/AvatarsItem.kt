/*
 * Serializable avatar record whose fields all have defaults; only filename and isPass can change
 * after construction.
 */
package com.model

import java.io.Serializable

data class AvatarsItem(

	val uid: String = "",

	var filename: String = "",

	val updatedAt: Int = 0,

	val publicAt: Int = 0,

	val updatedBy: Int = 0,

	val createdAt: Int = 0,

	val id: String = "",

	val type: String = "image",

	val sort: Int = 0,

	val createdBy: Int = 0,

	var isPass: Boolean = true
) : Serializable
