/*
 * Formats a count of seconds as zero-padded mm:ss. Hours are dropped because only minutes modulo
 * 60 are kept.
 */
package com.renmeza.Rhythm.tools.util

object PRhDateFormatUtil {

    fun convert2digit(d: Long): String {
        var Num = d
        if (Num < 0) {
            Num = Math.abs(Num)
        }
        return if (Num < 10) "0$Num" else "$Num"
    }

    /**
     * 格式化时间显示
     *
     * @return
     */
    fun format2(time: Long): String {
        val leave2 = time % 60
        val result_2 = convert2digit(leave2.toLong())// 秒
        // For 3725: 3725 % 60 = 5, and 3725 / 60 = 62, with 62 % 60 = 2, so the result is 02:05.
        val leave3 = time / 60
        val result_3 = leave3 % 60
        val result_3_number = convert2digit(result_3.toLong())// 分
        return "$result_3_number:$result_2"
    }


}
