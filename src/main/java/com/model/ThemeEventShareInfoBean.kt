/*
 * Holds three link strings and a season record, every field defaulted.
 */
package com.model

data class ThemeEventShareInfoBean(
    val appLink: String = "",
    val appUrl: String = "",
    val link: String = "",
    val season: SeasonListBean = SeasonListBean()
)
