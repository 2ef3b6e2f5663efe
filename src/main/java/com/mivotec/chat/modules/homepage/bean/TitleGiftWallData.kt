package com.mivotec.chat.modules.homepage.bean

import com.model.GiftLogV2Base

/**
 * The title row of a gift wall tab: how many of the tab's gifts are lit, out of how many, and the
 * rule page link. Its item type is the list's title type (1).
 */
class TitleGiftWallData(
    val ownedCount: Int,
    val totalCount: Int,
    val ruleLink: String
) : GiftLogV2Base(1)
