/*
 * Plain data holder of three text fields: is_show, name and icon.
 */
package com.renmeza.Rhythm.ui.mine.model

data class GainCoinInfo(
    val is_show:String,
    val name:String,
    val icon:String
)
