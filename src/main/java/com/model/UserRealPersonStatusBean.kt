/*
 * Holds a list of status entries, and every entry field has a default value.
 */
package com.model

data class UserRealPersonStatusBean(val list: List<StatusBean>) {
    data class StatusBean(
        val name: String = "",
        val phone: String? = null,
        val hide: Int = 0,
        val status: Int = 0,
        val action: String = ""
    )
}
