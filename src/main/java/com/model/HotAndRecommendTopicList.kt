package com.model

import com.google.gson.annotations.SerializedName

/**
 * The topics answer of dynamic/topic-recommend: the hot topics and the recommended (or the
 * user's joined) topics of the page asked for.
 */
class HotAndRecommendTopicList(
    listHot: List<Dynamic.TopicInfo>,
    listRecommend: List<Dynamic.TopicInfo>
) {
    @SerializedName("hot")
    val hot: List<Dynamic.TopicInfo> = listHot

    @SerializedName(value = "list", alternate = ["recommend"])
    val list: List<Dynamic.TopicInfo> = listRecommend
}
