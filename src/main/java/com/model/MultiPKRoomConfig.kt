package com.model

import java.io.Serializable

/** The seat limits of a multi-PK room. */
data class MultiPKRoomConfig(
    val maxUsersCnt: Int = 4,
    val teamMaxUsersCnt: Int = 2,
) : Serializable
