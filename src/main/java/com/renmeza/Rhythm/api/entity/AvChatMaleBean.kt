/*
 * Wraps a list of male user entries with an optional accost message.
 */
package com.renmeza.Rhythm.api.entity

data class AvChatMaleBean(var users: List<AvChatMaleUserBean>, var accost_msg_content: String?=null, )
