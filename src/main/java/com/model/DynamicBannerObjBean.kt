/*
 * Pairs a list of banner entries with a list of ad entries.
 */
package com.model

data class DynamicBannerObjBean(
    var banners: ArrayList<DynamicInfo.Active>,
    var ad: ArrayList<DatingListBannerBean.Data>
)
