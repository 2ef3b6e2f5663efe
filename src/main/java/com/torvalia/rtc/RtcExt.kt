/*
 * Parses a string as an Int, returning 0 for non-numeric text.
 */
package com.torvalia.rtc

fun String.toIntFix():Int{
    return try {
        this.toInt()
    }catch (e:NumberFormatException){
        0
    }
}
