/*
 * Holds a prize list, where each prize has a name, a number and a picture.
 */
package com.renmeza.Rhythm.ui.mine.model

data class VipPrizeBean(val prize: List<PrizeItemBean>) {
    data class PrizeItemBean(val name: String, val number: Int, val pic: String)
}
