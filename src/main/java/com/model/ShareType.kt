/*
 * Compile-time string tags for share kinds; the values mix lowercase, hyphens and capitals, so
 * matches must be exact.
 */
package com.model

object ShareType {
    const val ROOM = "room"
    const val TOPIC = "topic"
    const val DYNAMIC = "dynamic"
    const val NORMAL = "normal"
    const val VIDEO_ACTIVITY = "video-activity"
    const val INVITE_BOY_REGISTER = "InviteBoyRegister"
    const val INVITE_GIRL_REGISTER = "InviteGirlRegister"
}
