/*
 * Three lists make up the feed payload. Every property has a default, so the class gets a
 * no-argument constructor and omitted lists stay empty.
 */
package com.model

import com.google.gson.annotations.SerializedName

/**
 * 热门动态 model
 */
data class DynamicInfo(
    var banners:List<Active> = emptyList(),
    var ad:List<AdBanner> = emptyList(),
    var list:List<Dynamic> = emptyList(),
){
    data class AdBanner(
        var sort: Int = 0,
        var position: String = "",
        var img_url: String = "",
        var action_url: String = ""
    )

    /**
     * Only mainHeader is renamed for JSON and read-only. The other fields keep snake_case names
     * that match their keys directly.
     */
    data class Active(
        var action_url: String="",//	活动链接
        var apply_users: Int=0,//	报名人数
        var banner: String="",//	简介图片
        @SerializedName("main_header")
        val mainHeader: String="",//	简介头部图片
        var img: String="",//	顶部广告图
        var is_more: Int=0,//是否还有活动
    )

}
