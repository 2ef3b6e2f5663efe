/*
 * Serializable record of a user's uid, nickname and avatar, all defaulting empty.
 */
package com.model

import java.io.Serializable

data class WardStar(
	val uid: String = "",
	val nickname: String = "",
	val avatar: String = ""
) : Serializable
