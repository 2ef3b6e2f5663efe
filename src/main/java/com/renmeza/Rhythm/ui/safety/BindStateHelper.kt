/*
 * Reads binding flags from an account JSON object and turns them into a BindSecurityLevel, where
 * both bound gives HIGH, one gives MIDDLE and none gives LOW.
 */
package com.renmeza.Rhythm.ui.safety

import org.json.JSONObject

object BindStateHelper {

    fun getBindSecurityLevel(jsonObject: JSONObject): BindSecurityLevel {
        return if (isPhoneBound(jsonObject) && isEmailBound(jsonObject)) BindSecurityLevel.HIGH
        else if (isPhoneBound(jsonObject) || isEmailBound(jsonObject)) BindSecurityLevel.MIDDLE
        else BindSecurityLevel.LOW
    }

    fun isEmailBound(jsonObject: JSONObject): Boolean {
        return !jsonObject.isNull("email") && jsonObject.optString("email").isNotBlank()
    }

    fun isPhoneBound(jsonObject: JSONObject): Boolean {
        // A missing key reads as 0 through optInt, so only an explicit value of 1 counts as bound.
        return jsonObject.optInt("bind_phone") == 1
    }
}
