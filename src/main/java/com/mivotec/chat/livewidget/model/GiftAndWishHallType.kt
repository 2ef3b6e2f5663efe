/*
 * Lists the three hall categories: super party, gift and wish.
 */
package com.mivotec.chat.livewidget.model

enum class GiftAndWishHallType { SUPER_PARTY, GIFT, WISH }
