/*
 * Generic serializable reply envelope that Gson fills from the JSON keys named by each
 * SerializedName; data holds the typed payload and code starts at CODE_SUCCESS.
 */
package com.belviria.common.troll

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 
 *基础回复钜形
 */
open class BaseResponse<T>: Serializable {
    /** 
     *具体数据
     */
    @SerializedName("data")
    var data: T? = null

    /**
     *状态
     */
    @SerializedName("status")
    open val status: String = "ok"

    /** 
     *错误码
     */
    @SerializedName("err_code")
    val errCode: String = ""

    /**
     *错误描述
     */
    @SerializedName("err_msg")
    val errMsg: String = ""
    @SerializedName("code")
    var code: Int = CODE_SUCCESS
    @SerializedName("message")
    var message: String = "ok"

    companion object {
        /**
         * Default for code, kept by BaseResponseDeserializer when a reply has no primitive code
         * field.
         */
        const val CODE_SUCCESS: Int = 200
    }
}
