package com.model

/**
 *
 * 外部bean
 */
data class IndexChoiceCountryFatherBean(
    var list: List<IndexChoiceCountryBean>,
    var dataCountryNumber: String?,
    var selected_index: String?
)
