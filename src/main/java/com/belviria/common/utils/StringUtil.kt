/*
 * Offers three string helpers: a width count where ASCII codes 1 to 126 weigh 1 and every other
 * char weighs 2, removal of whitespace chars, and stripping of non-digits.
 */
package com.belviria.common.utils

import android.text.TextUtils
import java.util.regex.Pattern

object StringUtil {

    /**
     * 计算字符长度
     *
     * @param str /
     * @return 1个中文占2字节否则为1字节
     */
    fun counterChars(str: String): Int {
        if (TextUtils.isEmpty(str)) return 0
        var counter = 0
        for (element in str) {
            // 码值在1到126之间的字符（数字、英文字母、常见符号）记为1
            // 其他字符（中文、全角符号、带音标的字母等）记为2
            counter += if (element.code in 1..126) 1
            else 2
        }
        return counter
    }

    /**
     * 去除字符串里面的回车，TAB字符和空格字符
     *
     * @param content /
     * @return /
     */
    fun removeBlanks(content: String?): String? {
        if (null == content) {
            return null
        }
        val sb = StringBuilder()
        sb.append(content)
        var length = sb.length
        // 去除字符串里面的回车，TAB字符和空格字符
        var i = length - 1
        while (-1 < i) {
            if (' ' == sb[i] || '\n' == sb[i] || '\t' == sb[i] || '\r' == sb[i]) {
                sb.deleteCharAt(i)
            }
            i--
        }
        return sb.toString()
    }

    /**
     * 过滤字符串中的非数字部分
     */
    fun trimPhoneNum(str: String?): String {
        if (str == null) {
            return ""
        }
        // Keeps only ASCII digits, so "(12) 3-4" becomes "1234", and input without digits gives
        // "".
        return Pattern.compile("[^0-9]").matcher(str).replaceAll("")
    }
}
