/*
 * Holds the topic wrapper list and ad banner list shown together in a header.
 */
package com.renmeza.Rhythm.ui.dynamic.square

import com.model.DynamicInfo
import com.renmeza.Rhythm.ui.dynamic.adapter.DynamicTopicInfoWrapper

data class HeaderMultiItem(val moreTopicList: List<DynamicTopicInfoWrapper>, val adBannerList: List<DynamicInfo.AdBanner>)
