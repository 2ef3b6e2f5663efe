/*
 * Carries the fields of a login, registration or password-reset step so they can be passed through
 * a Parcel. Getters such as phoneNoCode and verifyPhone are recomputed on every read from the
 * current fields. smsType, isResetPwd, registerTitle and verifyWay are computed only once, when
 * the object is built. writeToParcel and CREATOR must handle the thirteen constructor fields in
 * the same order.
 */
package com.renmeza.Rhythm.api.entity

import android.os.Parcel
import android.os.Parcelable
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

data class PRhLoginParamsBean(
    var exists:Int=0,
    var hasPasswd:Int=0,
    var email:String="",
    var phone:String="",
    var shortName:String="",
    var countryCode:String="",
    var loginType: String = "",
    var type: String = PRhLoginParamsBean.PHONE,
    var banBack: Boolean = false,
    var userid:String = "",
    var phoneMask: String = "",
    var emailMask: String = "",
    var inviterId: Pair<Boolean, String> = Pair(true, "")
) : Parcelable {

    /**
     * Only type is set and every other field keeps its default, so loginType is empty and
     * isResetPwd is false.
     */
    constructor(params_type: String) : this(type = params_type)

    constructor(params_type: String, params_banBack: Boolean) : this(type = params_type, banBack = params_banBack)

    // Fixed at construction time from the initial loginType
    val smsType: String = if (loginType == RESET_PWD) PRhLoginParamsBean.WAY_RESET else "register"

    /**
     * Removes every "+code" occurrence, then all spaces: phone "+1 555 0100" with code "1" gives
     * "5550100".
     */
    val phoneNoCode: String
        get() = phone.replace("+$countryCode", "").replace(" ", "")

    /**
     * The phone with its country code in front, "+1 5550100"; the phone as stored when no code is
     * known.
     */
    val phoneWithCode: String
        get() = if (countryCode.isEmpty()) phone else "+$countryCode $phoneNoCode"

    /** The phone shown where a code was sent: the mask when the server gave one. */
    val verifyPhone: String
        get() = phoneMask.takeIf { it.isNotEmpty() } ?: phoneWithCode

    /** The email shown where a code was sent: the mask when the server gave one. */
    val verifyEmail: String
        get() = emailMask.takeIf { it.isNotEmpty() } ?: email

    val isResetPwd: Boolean = loginType == RESET_PWD

    /**
     * Chosen once from isResetPwd, so later changes to loginType leave the title as it was.
     */
    val registerTitle: String = if (isResetPwd) TranslateResource.getStringResources(R.string.login_retrieve_password) else TranslateResource.getStringResources(R.string.phone_login_title)

    /**
     * A non-blank email wins over the phone, and each side prefers its mask. Unlike verifyEmail,
     * this is fixed at construction; with a blank email and an empty phoneMask it yields the raw
     * phone.
     */
    val verifyWay: String = when {
        email.isNotBlank() -> emailMask.takeIf { it.isNotEmpty() } ?: email
        else -> phoneMask.takeIf { it.isNotEmpty() } ?: phone
    }

    companion object {

        private const val RESET_PWD = "resetPwd"

        const val PHONE = "phone"

        const val WAY_RESET = "resetPwd"

        /**
         * Reads the fields back in exactly the order writeToParcel writes them; reordering either
         * side shifts every later value.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PRhLoginParamsBean> = object : Parcelable.Creator<PRhLoginParamsBean> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = PRhLoginParamsBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Pair<Boolean, String>
            )
            override fun newArray(size: Int) = arrayOfNulls<PRhLoginParamsBean?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(exists)
        dest.writeInt(hasPasswd)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(shortName)
        dest.writeString(countryCode)
        dest.writeString(loginType)
        dest.writeString(type)
        // Stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt((if (banBack) 1 else 0))
        dest.writeString(userid)
        dest.writeString(phoneMask)
        dest.writeString(emailMask)
        // The Pair goes through Java serialization, and CREATOR casts it back without a type
        // check.
        dest.writeSerializable(inviterId)
    }

}
