/*
 * Builds a new MultiAccountEntity from a copy of the map, with the chosen entries replaced. Each
 * non-null argument overwrites its key, null arguments keep the old value, and the original map
 * stays unchanged.
 */
@file:JvmName("MultiAccountEntityKt")

package com.model

inline fun MultiAccountEntity.change(
    name: String? = null,
    publicKey: String? = null,
    avatar: String? = null,
    userId: String? = null,
    loginType: String? = null
): MultiAccountEntity {
    val map = this.map.toMutableMap().apply {
        name?.let { put("name", it) }
        publicKey?.let { put("publicKey", it) }
        avatar?.let { put("avatar", it) }
        userId?.let { put("userId", it) }
        loginType?.let { put("loginType", it) }
    }
    return MultiAccountEntity(map)
}
