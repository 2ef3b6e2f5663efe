package com.model

/**
 * 索引选择国籍类
 */
data class IndexChoiceCountryBean(
    var checked: Boolean = false,
    var id: Int = -1,
    var icon: String? = null,
    var icon_x: String? = null,
    var icon_y: String? = null,
    var country_number: List<String>? = null,
    var sort: String? = null,
    var index: String?
)
