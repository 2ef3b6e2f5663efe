/*
 * Plain holder for users to invite and a timeout, both nullable.
 */
package com.model

data class VideoInviteData(val users: List<InviteUser>?, val timeout: Int?)
