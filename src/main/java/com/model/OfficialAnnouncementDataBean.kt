/*
 * An announcement record whose property names match JSON keys directly; only id and gender have
 * defaults.
 */
package com.model

data class OfficialAnnouncementDataBean(
        var id: Int? = 0,
        var gender: Int? = 0,
        var title: String?,
        var content: String?,
        var cover: String?,
        var end_at: Long,
        var created_at: Long,
        var readed:Int,
        var link: String?,
)
