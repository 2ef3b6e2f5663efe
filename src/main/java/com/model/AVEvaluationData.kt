package com.model

import com.google.gson.annotations.SerializedName

/**
 * The call-evaluation pop (broadcast "comment"): the same sub-data as [MessagePopModel.Data.SubData],
 * read with its "list" as the star ratings' tag lists.
 */
data class AVEvaluationData(
    @SerializedName("action") val action: AVEvaluationAction? = null,
    @SerializedName("button") val button: String = "",
    @SerializedName("video_length") val videoLength: String = "",
    @SerializedName("list") val list: AVEvaluationList = AVEvaluationList(),
)

data class AVEvaluationAction(
    @SerializedName("coin_chat_id") val coinChatId: String = "",
)

data class AVEvaluationList(
    @SerializedName("comment") val comment: AVEvaluationComment = AVEvaluationComment(),
)

/** The tags offered for each star rating. */
data class AVEvaluationComment(
    @SerializedName("star1") val star1: List<AVEvaluationBean> = emptyList(),
    @SerializedName("star2") val star2: List<AVEvaluationBean> = emptyList(),
    @SerializedName("star3") val star3: List<AVEvaluationBean> = emptyList(),
    @SerializedName("star4") val star4: List<AVEvaluationBean> = emptyList(),
    @SerializedName("star5") val star5: List<AVEvaluationBean> = emptyList(),
)

/** One tag; [check] is the user's pick in the dialog. */
data class AVEvaluationBean(
    @SerializedName("id") val id: String = "",
    @SerializedName("content") val content: String = "",
    @SerializedName("check") var check: Boolean = false,
)
