/*
 * Mutable user record in which every field has a default; seat starts at -1.
 */
package com.torvalia.gift.bean

data class GiveUserBean(var uid: Long = 0,
                        var avatar: String = "",
                        var nickname: String = "",
                        var seat: Int = -1)
