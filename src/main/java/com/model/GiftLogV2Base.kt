package com.model

/**
 * Common base of the gift-wall rows: a gift entry (GiftLogV2) or a title row; itemType tells
 * them apart for the list. level is the wall tab (gift level) the row was loaded for; the list
 * fills it in after parsing.
 */
open class GiftLogV2Base(val itemType: Int) {
    var level: Int = 0
}
