package com.torvalia.gift.loadsir

/**
 * Called with the page just shown, after it is attached, to adjust its views.
 */
fun interface IUpdateUIListener<T : PageState> {
    fun onUpdate(state: T)
}
