package com.torvalia.gift.bean.response

import com.google.gson.annotations.SerializedName

/**
 * 礼物信息，包含聚合礼物列表信息以及礼物列表信息
 */
data class GiftStoreDataBean(
    @SerializedName("gift_aggregate_settings") val aggregates: List<AggregateBean> = emptyList(),
    @SerializedName("gift_list") val list: List<GiftStoreBean> = emptyList()
)
