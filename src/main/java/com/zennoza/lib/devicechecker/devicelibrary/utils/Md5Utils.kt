package com.zennoza.lib.devicechecker.devicelibrary.utils

import java.security.MessageDigest

object Md5Utils {

    /** Lower-case hex MD5 of the bytes. */
    fun md5(bytes: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5").digest(bytes)
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    /** Lower-case hex MD5 of the string's UTF-8 bytes. */
    fun string2MD5(text: String): String = md5(text.toByteArray(Charsets.UTF_8))
}
