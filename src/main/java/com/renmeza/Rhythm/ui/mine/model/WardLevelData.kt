/*
 * Describes one purchasable level, with all fields mapped by Gson as strings, and maps its level
 * code to the guard purchase fragment's purchase type.
 */
package com.renmeza.Rhythm.ui.mine.model

import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.renmeza.Rhythm.ui.mine.vip.guard.fragment.PurchasingGuardFragment

data class WardLevelData(
    @SerializedName("level")
    val level: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("coin_price")
    val coin_price: String,
    @SerializedName("discount")
    val discount: String
) : BaseResponseMode() {

    val purchaseType: PurchasingGuardFragment.PurchaseType
        get() {
            // Matching is exact on the string, so "2" gives GOLD, but "02" or "2 " does not match
            // any branch.
            return when (level) {
                "1" -> {
                    PurchasingGuardFragment.PurchaseType.SLIVER
                }
                "2" -> {
                    PurchasingGuardFragment.PurchaseType.GOLD
                }
                "3" -> {
                    PurchasingGuardFragment.PurchaseType.CHAMPION
                }
                else -> {
                    // Any other level code yields NOTYET rather than throwing.
                    PurchasingGuardFragment.PurchaseType.NOTYET
                }
            }
        }
}
