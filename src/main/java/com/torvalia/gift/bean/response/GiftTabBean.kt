/*
 * Maps a Gson response of gift tabs, each with a name, a type and a list of ad images with action
 * links, plus a grade link; each tab's sort state picks its sort icon.
 */
package com.torvalia.gift.bean.response

import com.torvalia.gift.R
import com.google.gson.annotations.SerializedName

data class GiftTabBean(
        @SerializedName("gift_tab_position") val giftTabs: ArrayList<TabBean>?,
        @SerializedName("grade_link") val gradeLink: String?
) {

    /**
     * @param name Tab名称
     * @param type Tab类型
     * @param adList 广告列表
     */
    data class TabBean(
            val name: String,
            val type: String,
            @SerializedName("ad_list") val adList: List<GiftAdBean>
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; 1 gives the
         * ascending icon, 2 descending, any other value the default.
         */
        @SerializedName("custom_sort")
        var sort = 0

        fun getSortIcon(): Int {
            return if (sort == 1) {
                R.drawable.gift_icon_sort_asc
            } else if (sort == 2) {
                R.drawable.gift_icon_sort_desc
            } else {
                R.drawable.gift_icon_sort_default
            }
        }
    }

    data class GiftAdBean(
            val img_url: String,
            val action_url: String
    )
}
