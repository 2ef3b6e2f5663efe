/*
 * Bundles a group, a user and an integer result; Group fields all have defaults.
 */
package com.model

data class GroupApplyInfo(
        var group: Group,
        var result: Int,
        var user: UserInfo
) {
    data class Group(
            var id: String = "",

            var name: String = "",
            var is_my: Boolean = false
    )
}
