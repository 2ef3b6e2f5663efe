package com.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer of system/check-version asked with infos=soft_version: the version fields come
 * inside "soft_version". number is the newest version code, support_number the lowest one still
 * allowed (above the installed code the update is forced); filename is the download link.
 */
class SoftVersion : Serializable {
    @SerializedName("soft_version")
    private val softVersion: Info? = null

    val name: String? get() = softVersion?.name
    val number: Int get() = softVersion?.number ?: 0
    val support_number: Int get() = softVersion?.support_number ?: 0
    val filename: String? get() = softVersion?.filename
    val intro: String? get() = softVersion?.intro
    val message: String? get() = softVersion?.message

    private class Info(
        val name: String? = null,
        val number: Int = 0,
        val support_number: Int = 0,
        val filename: String? = null,
        val intro: String? = null,
        val message: String? = null
    ) : Serializable
}
