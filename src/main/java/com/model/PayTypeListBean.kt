package com.model

import com.google.gson.annotations.SerializedName

/** One payment channel of the recharge page (code: google_pay, alipay, wx, ...). */
data class PayTypeListBean(
    @SerializedName("code") val code: String = "",
)
