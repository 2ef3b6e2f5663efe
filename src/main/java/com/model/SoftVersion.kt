package com.model

/**
 * The newest app version (system/check-version, infos=soft_version): number is its version code,
 * support_number the lowest one still supported; filename is the download, intro the notes.
 */
data class SoftVersion(
    val name: String? = "",
    val number: Int = 0,
    val support_number: Int = 0,
    val filename: String? = "",
    val intro: String? = "",
    val message: String? = "",
)
