package com.model

/**
 * Common base of the gift-wall rows: a gift entry (GiftLogV2) or a title row; itemType tells
 * them apart for the list.
 */
open class GiftLogV2Base(val itemType: Int)
