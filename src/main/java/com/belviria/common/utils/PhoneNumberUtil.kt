/*
 * Wraps libphonenumber to format and validate numbers given as a digit string plus a country code
 * as a string or int. Input is cleaned of separators and converted to a Long national number. That
 * number is combined with the code into a PhoneNumber object, which is then formatted in
 * INTERNATIONAL style or checked with isValidNumber. The formatting methods let parse errors
 * propagate, while the validation methods turn them into false.
 */
package com.belviria.common.utils

import com.belviria.common.extension.then
import com.google.i18n.phonenumbers.Phonenumber

object PhoneNumberUtil {

    private val phoneNumberUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()

    private fun createPhoneNumber(phoneNumber: Long, countryCode: Int): Phonenumber.PhoneNumber {
        return Phonenumber.PhoneNumber().apply {
            setCountryCode(countryCode)
            setNationalNumber(phoneNumber)
        }
    }

    fun formatPhoneNumber(phoneNumber: String, countryCode: String) =
        formatPhoneNumber(phoneNumber, parseCountryCode(countryCode))

    fun formatPhoneNumberWithOutCode(phoneNumber: String, countryCode: String): String{
        if (phoneNumber.isEmpty()) return ""
        // Only spaces are removed here, whereas formatPhoneNumber also strips dashes and
        // parentheses.
        val number = phoneNumber.replace(" ", "").toLoneFix().toLong()
        val phoneNumber1 = createPhoneNumber(number, parseCountryCode(countryCode))
        val formatted = phoneNumberUtil.format(phoneNumber1, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        // This cuts the plus sign and country code off the front. Example: "+44" and formatted "+44
        // 7700 900123" give " 7700 900123", keeping the leading space.
        val prefix = "+" + phoneNumber1.countryCode
        return formatted.substring(if (formatted.startsWith(prefix)) prefix.length else 0, formatted.length)
    }

    fun isValidPhoneNumber(phoneNumber: String, countryCode: String): Boolean {
        // A country code that does not parse makes the number invalid rather than throwing.
        val code = runCatching { parseCountryCode(countryCode) }.getOrElse { return false }
        return isValidPhoneNumber(phoneNumber, code)
    }

    fun formatPhoneNumber(phoneNumber: String, countryCode: Int): String {
        if (phoneNumber.isEmpty()) return ""
        val number = phoneNumber.replace(" ", "").replace("-", "").replace("(", "").replace(")", "").toLoneFix().toLong()
        val phoneNumber1 = createPhoneNumber(number, countryCode)
        val formatted = phoneNumberUtil.format(phoneNumber1, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        return formatted
    }

    fun init() {
    }

    fun isValidPhoneNumber(phoneNumber: String, countryCode: Int): Boolean {
        if (phoneNumber.isEmpty()) return false
        // Only spaces are stripped, so a dash or bracket makes toLong fail and the result false.
        val number = runCatching { phoneNumber.replace(" ", "").toLong() }.getOrElse { return false }
        val phoneNumber1 = createPhoneNumber(number, countryCode)
        return phoneNumberUtil.isValidNumber(phoneNumber1)
    }

    fun parseCountryCode(countryCode: String): Int {
        // Examples: "+44" and "44+" both become 44. Anything left that is not an integer, such as
        // "+4a", throws NumberFormatException.
        if (countryCode.startsWith("+"))
            return countryCode.substring(1).toInt()
        if (countryCode.endsWith("+"))
            return countryCode.substring(0, countryCode.length -1).toInt()
        return countryCode.isEmpty().then(0.toInt()) ?: countryCode.toInt()
    }
}
