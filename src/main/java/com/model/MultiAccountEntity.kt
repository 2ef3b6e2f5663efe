/*
 * Reads five named properties from the backing map; a missing key throws on access.
 */
package com.model

data class MultiAccountEntity(val map: Map<String, String>) {
    val avatar: String by map
    val loginType: String by map
    val name: String by map
    val publicKey: String by map
    val userId: String by map
}
