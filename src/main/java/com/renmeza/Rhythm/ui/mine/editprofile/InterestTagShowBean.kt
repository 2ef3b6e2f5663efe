/*
 * Holds one row of the tag list; itemType picks the layout, and chosen is changed in place.
 */
package com.renmeza.Rhythm.ui.mine.editprofile

import com.chad.library.adapter.base.entity.MultiItemEntity

data class InterestTagShowBean(
    val id: Int,
    val image: String?,
    val name: String,
    override val itemType: Int,
    var category: String?,
    var chosen: Boolean = false
) :
    MultiItemEntity
