package com.model

/**
 * Row kinds of the multi-PK MVP list; type is the adapter's item view type.
 */
enum class MultiPkMvpItemType(val type: Int) {
    TYPE_HEADER(0),
    TYPE_DATA(1),
    TYPE_NO_DATA(2)
}
