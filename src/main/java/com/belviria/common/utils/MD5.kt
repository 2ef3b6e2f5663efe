package com.belviria.common.utils

import java.security.MessageDigest

object MD5 {

    /**
     * 32 位 md5，[upperCase] 为 true 时输出大写
     */
    fun encrypt(content: String?, upperCase: Boolean): String? {
        if (content == null) return null
        val hex = MessageDigest.getInstance("MD5").digest(content.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        return if (upperCase) hex.uppercase() else hex
    }
}
