package com.renmeza.Rhythm.callback

/**
 * A list page inside the live tab: the tab asks it to refresh (quietly, without the pull-down
 * animation, when insensibilityRefresh) and whether its list is scrolled to the top.
 */
interface LivePageEvent {
    fun doRefresh(insensibilityRefresh: Boolean)

    fun isPageInTop(): Boolean
}
