/*
 * Wraps a JSON object whose list holds SeasonListBean entries, defaulting to empty.
 */
package com.model

data class SeasonListWarpperBean(
    val list: List<SeasonListBean> = listOf()
)
