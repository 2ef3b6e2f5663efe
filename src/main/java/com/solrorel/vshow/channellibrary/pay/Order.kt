/*
 * Holds one purchase's ids, token, creation info, raw JSON and isHW flag.
 */
package com.solrorel.vshow.channellibrary.pay

data class Order(
	val purchaseId: String,
	val purchaseToken: String,
	val orderId: String,
	val createdIn: String = "",
	val orderJson: String? = "",
	val isHW: Boolean = false
)
