/*
 * Serializable holder that pairs an optional list of chosen users, null by default, with a
 * required serializable extra payload.
 */
package com.model

import java.io.Serializable

data class SelectContactsShareInfo(var selectUser: List<UserInfo>? = null, var extra: Serializable) : Serializable
