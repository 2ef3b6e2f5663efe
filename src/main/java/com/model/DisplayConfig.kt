package com.model

import java.io.Serializable

/**
 * The user's display_config entry of user/info; no screen reads its fields yet.
 */
class DisplayConfig : Serializable
