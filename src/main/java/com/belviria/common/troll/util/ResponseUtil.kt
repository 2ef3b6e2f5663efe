/*
 * Decides whether a parsed JSON response should be blocked. A null response always is, and
 * anything but a JSON object never is. An object is judged by
 * ServiceErrorController.isApiErrorStatus from its code and status fields.
 */
package com.belviria.common.troll.util

import com.belviria.common.troll.ServiceErrorController
import com.google.gson.JsonElement
import com.norravo.request.RtcRequestHelper

object ResponseUtil {
  /**
   *  检查响应的状态并确定是否需要拦截该响应
   */
  fun shouldBlockResponse(response: JsonElement?, serviceCode: Int): Boolean {
    if (response == null) {
      return true
    }
    if (response.isJsonObject) {
      val responseObject = response.asJsonObject
      var status: JsonElement? = null
      // status counts only as a primitive; a missing or nested one leaves the empty string, so
      // {"status":{}} passes "".
      val result = if (responseObject.has("status")) {
        status = responseObject["status"]
        status != null && status.isJsonPrimitive
      } else {
        false
      }
      var realServiceCode = ""
      if (result) {
        realServiceCode = status!!.asString
      }
      // The caller's serviceCode stays when code is absent, null, not a primitive or not an
      // integer.
      var realServiceCode1 = serviceCode
      if (responseObject.has("code")) {
        val code = responseObject["code"]
        if (code != null && code.isJsonPrimitive) {
          // asString drops the quotes of a string primitive, so "code":"200" and 200 are both
          // used; anything else is logged, and serviceCode is kept.
          if (code.asString.toIntOrNull() != null) {
            realServiceCode1 = code.asInt
          } else {
            RtcRequestHelper.requestBridge?.logError(
              javaClass.toString() + " 状态码解析失败 + " + code
            )
          }
        }
      }
      if (ServiceErrorController.isApiErrorStatus(realServiceCode1, realServiceCode)) {
        return true
      }
    }
    return false
  }
}
