package com.model

import com.google.gson.annotations.SerializedName

/**
 * 弹窗列表：每项是一个按 name 区分的提示弹窗(如 "FinishData" 完善资料、"SetGreet" 设置打招呼)
 */
class PopListData2 {

    /**
     * is_show 为 1 时才弹
     */
    data class Data(
        @SerializedName("name") val name: String = "",
        @SerializedName("is_show") val isShow: Int = 0,
        @SerializedName("text") val text: String = "",
        @SerializedName("button") val button: String = ""
    )
}
