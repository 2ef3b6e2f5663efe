package com.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//首充奖励
data class FirstPayPrizes(
    // 奖励id
    val id: Int = 0,
    // 商品id
    @SerializedName("p_id")
    val pId: String = "",
    // 是否展示
    @SerializedName("is_show")
    val isShow: Int = 0,
    @SerializedName("package")
    val packageX: String = "",
    // 最大次数
    @SerializedName("max_times")
    val maxTimes: Int = 0,
    // 美元价格
    val usd: String = "",
    // 价格符号
    val mark: String = "",
    // 金币
    val coins: Int = 0,
    // 额外赠送金币
    @SerializedName("award_coins")
    val awardCoins: Int = 0,
    // 价钱
    val price: String = "",
    @SerializedName("first_pay_prizes")
    val firstPayPrizes: String = "",
    // 首充奖励性别
    @SerializedName("first_pay_gender")
    val firstPayGender: Int = 0,
    // 奖励金币数
    val coin: Int = 0,
    // 奖励聊天卡
    @SerializedName("chat_card")
    val chatCard: String = "",
    // 奖励最大次数
    @SerializedName("award_max_times")
    val awardMaxTimes: Int = 0,
    // 是否可购买
    @SerializedName("can_buy")
    val canBuy: Int = 0,
    // 奖励详情
    @SerializedName("first_pay_prizes_detail")
    val firstPayPrizesDetail: List<FirstPayPrizesDetail> = emptyList(),
) : Serializable
