package com.model

/**
 * A row of the gift wall list: the title row or a gift. level is the wall tab (gift level) the
 * row was loaded for; the list fills it in after parsing.
 */
open class GiftLogV2Base(
    var level: Int = 0
)
