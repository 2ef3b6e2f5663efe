/*
 * Holds a sticker icon plus doodle data, each inner list an ordered run of x/y points.
 */
package com.torvalia.gift.bean.response

data class DoodleListBean(
    /**贴纸图标*/
    val icon: String,

    /**画板信息*/
    val doodles: List<List<DoodleBean>>
) {
    data class DoodleBean(
        /**横坐标*/
        var x: Float = 0F,
        /**纵坐标*/
        var y: Float = 0F
    )
}
