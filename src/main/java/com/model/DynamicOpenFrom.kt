/*
 * Three fixed constants; reordering them changes their ordinal values.
 */
package com.model

enum class DynamicOpenFrom {
    DYNAMIC_LIST, DYNAMIC_DETAIL, DYNAMIC_HOME_PAGE
}
