/*
 * Data class holding one required nick string, with no Gson name annotations.
 */
package com.model

data class ThemeEventConfigBean(

    val nick: String
)
