/*
 * Share data for a dynamic, with nested config and user, is Serializable at every level so it can
 * be passed whole.
 */
package com.model

import java.io.Serializable

/**
 * config has no default, so every caller must pass it, though null is accepted.
 */
data class DynamicShareInfo(
    var h5: String = "",
    var app: String = "",
    var config: Config?
) : Serializable {
    data class Config(
        var shareTitle: String? = "",
        var shareIntro: String? = "",
        var user: UserInfo? = null
    ): Serializable

    data class UserInfo(
        var id: String? = "",
        var nickname: String? = "",
        var avatar: String? = "",
        var country_number: String? = ""
    ): Serializable
}
