/*
 * Holds one required redirectLink string, which has no default value.
 */
package com.model

data class NewToRoomBean(
    val redirectLink: String
)
