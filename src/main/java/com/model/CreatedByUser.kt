/*
 * Three mutable nullable fields; uid is Int here but String in AnonymousDynamic.
 */
package com.model

data class CreatedByUser(
    var anonymity: String?,
    var avatar: String?,
    var uid: Int?
)
