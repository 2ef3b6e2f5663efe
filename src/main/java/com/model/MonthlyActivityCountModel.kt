/*
 * Holds a count, image and action, with visibility derived from the count.
 */
package com.model

data class MonthlyActivityCountModel(
    val count: Int? = null,
    var image: String = "",
    var action: String? = ""
) {
    /**
     * A null or negative count hides it; zero still shows.
     */
    val visibility: Boolean
        get() = count != null && count >= 0
}
