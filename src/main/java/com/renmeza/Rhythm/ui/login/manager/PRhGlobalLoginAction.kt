package com.renmeza.Rhythm.ui.login.manager

/**
 * The account a login or re-verification is working on, kept between its screens: the phone
 * number (with its country code), the e-mail and the user id last entered or checked.
 */
object PRhGlobalLoginAction {
    private var currentPhone: String = ""
    private var currentEmail: String = ""
    private var currentUserid: String = ""

    val phoneNumber: String get() = currentPhone
    val email: String get() = currentEmail
    val userid: String get() = currentUserid

    fun setPhoneNumber(phone: String) {
        currentPhone = phone
    }

    fun setEmail(email: String) {
        currentEmail = email
    }

    fun setData(phone: String, email: String, userid: String) {
        currentPhone = phone
        currentEmail = email
        currentUserid = userid
    }
}
