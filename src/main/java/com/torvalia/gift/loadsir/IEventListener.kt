package com.torvalia.gift.loadsir

/**
 * Retry event of a state page: a click on it (loading pages excepted).
 */
fun interface IEventListener {
    fun onStateEvent()
}
