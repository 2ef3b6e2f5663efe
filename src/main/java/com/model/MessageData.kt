package com.model

import java.io.Serializable

/**
 * Extra data of a stored chat message; at_uid lists the users the message mentions, comma
 * separated ("all" mentions everyone).
 */
data class MessageData(
    var at_uid: String? = null
) : Serializable
