package com.mivotec.im.api

import org.json.JSONObject

/**
 * 接口返回的JSON与解析出的数据. The request counts as successful unless the JSON reports an error
 * (status "error" or a non-empty err_code).
 */
class JSONObjectResponse<T>(val json: JSONObject, val body: T?) {

    fun isSuccessful(): Boolean {
        return json.optString("status") != "error" && json.optString("err_code").isEmpty()
    }

    fun errorMessage(): String {
        return json.optString("err_msg").ifEmpty { json.optString("err_code") }
    }

    companion object {
        fun <T> create(json: JSONObject, body: T?): JSONObjectResponse<T> {
            return JSONObjectResponse(json, body)
        }
    }
}
