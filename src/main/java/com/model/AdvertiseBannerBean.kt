/*
 * Mutable banner record holding image and action URLs plus sort and position.
 */
package com.model

data class AdvertiseBannerBean(
    var sort: String?,
    var position: String?,
    var img_url: String?,
    var action_url: String?
)
