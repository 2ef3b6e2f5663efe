/*
 * An immutable event that pairs a video id with its comment count.
 */
package com.renmeza.Rhythm.api.entity

data class VideoThemeCommentEvent(val videoId:Int,val commentCount:Int) {
}
