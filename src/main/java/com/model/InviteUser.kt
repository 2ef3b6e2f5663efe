/*
 * Holds an invited user's avatar and id, both nullable and without defaults.
 */
package com.model

data class InviteUser(
    val avatar: String?,
    val id: Int?
)
