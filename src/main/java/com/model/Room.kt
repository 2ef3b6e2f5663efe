package com.model

import java.io.Serializable

/**
 * The "room" entry of a homepage answer; no screen reads its fields.
 */
class Room : Serializable
