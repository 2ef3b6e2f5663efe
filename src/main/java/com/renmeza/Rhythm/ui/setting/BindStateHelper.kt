/*
 * Reads binding flags from an account JSON object and folds them into a BindSecurityLevel; each
 * check reads the object and does not change it.
 */
package com.renmeza.Rhythm.ui.setting

import org.json.JSONObject

object BindStateHelper {
    fun hasPasswd(jsonObject: JSONObject):Boolean{
        // optInt gives 0 for a missing key, so an absent flag reads as not set.
        return jsonObject.optInt("has_passwd")==1
    }

    fun isEmailBound(jsonObject: JSONObject):Boolean{
        // A null email, a missing email or one of only spaces counts as unbound.
        return !jsonObject.isNull("email") && jsonObject.optString("email").isNotBlank()
    }

    fun isPhoneBound(jsonObject: JSONObject):Boolean{
        return jsonObject.optInt("bind_phone") == 1
    }

    fun isFacebookBound(jsonObject: JSONObject):Boolean{
        return jsonObject.optInt("bind_facebook") == 1
    }

    fun isGoogleBound(jsonObject:JSONObject):Boolean{
        return jsonObject.optInt("bind_google") == 1
    }

    fun getBindSecurityLevel(jsonObject: JSONObject): BindSecurityLevel {

        // HIGH needs all four bindings; for example, phone and email bound but Google unbound
        // gives MIDDLE.
        return if (isPhoneBound(jsonObject) && isEmailBound(jsonObject) && isGoogleBound(jsonObject) && isFacebookBound(jsonObject)){
            BindSecurityLevel.HIGH
        }else{
            // LOW only when neither phone nor email is bound, whatever the Google or Facebook
            // flags are.
            if (!isPhoneBound(jsonObject) && !isEmailBound(jsonObject)){
                BindSecurityLevel.LOW
            }else{
                BindSecurityLevel.MIDDLE
            }

        }
    }


}
