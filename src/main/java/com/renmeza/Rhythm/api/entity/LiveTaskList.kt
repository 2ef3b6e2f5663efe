/*
 * Flattens a skin top-bar entry into a name plus optional title, icons and link.
 */
package com.renmeza.Rhythm.api.entity

import com.model.SystemSkinModel

data class LiveTaskList(

    val name:String,

    val title:String?,

    val icon: String?,

    val iconBig:String?,

    val link: String?
) {
    /**
     * A missing style or action gives null fields instead of failing, while name is always copied.
     */
    constructor(bar:SystemSkinModel.TopBar) : this(
        bar.name,
        bar.style?.label,
        bar.style?.icon,
        bar.style?.icon_label,
        bar.action?.params?.link)
}
