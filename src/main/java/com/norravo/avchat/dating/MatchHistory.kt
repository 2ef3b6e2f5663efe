package com.norravo.avchat.dating

import com.google.gson.annotations.SerializedName

/** ********************************************************************
 * 聊天记录列表的响应数据类
 ***********************************************************************/
data class MatchHistory(
    val id: String,
    @SerializedName("length_text")
    val lengthText: String,
    val length: Long,
    val user: MatchHistoryUser,
    @SerializedName("error_code_text")
    val errorCodeText: String?
)
