package com.model

/**
 * Sending state of a chat message: SENDING until the server confirms it, then NORMAL, or FAILURE
 * when the send fails (the view offers a resend).
 */
enum class MessageState {
    NORMAL,
    SENDING,
    FAILURE
}
