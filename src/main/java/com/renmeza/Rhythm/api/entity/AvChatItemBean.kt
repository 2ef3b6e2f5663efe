/*
 * Holds one list item, which is either a user entry or a banner list, with a type code and a span.
 */
package com.renmeza.Rhythm.api.entity

import com.model.DatingListBannerBean

data class AvChatItemBean(
    val type: Int = DEFAULT,
    val span: Int = 1,
    var list: AvChatUserBean? = null,
    val banner: List<DatingListBannerBean.Data>? = null
) {

    /**
     * Makes a BANNER item with span 2 and leaves list null.
     */
    constructor(banner: List<DatingListBannerBean.Data>?) : this(
        BANNER,
        2,
        banner = banner
    )

    companion object {
        const val DEFAULT = 0
        const val MALE = 1
        const val BANNER = 99
    }
}
