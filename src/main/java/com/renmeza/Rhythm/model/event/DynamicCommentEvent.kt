/*
 * Immutable value pairing a dynamic's id with its comment count; equality compares both fields.
 */
package com.renmeza.Rhythm.model.event

data class DynamicCommentEvent(val dynamicId: Int, val commentCount: Int)
