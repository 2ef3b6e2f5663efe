package com.renmeza.Rhythm.callback

/**
 * Between the main screen and its tab pages: a tab tells the main screen whether its list is at
 * the top (top = null leaves it to the main screen) and when the moments page switched between
 * photos and videos; the main screen asks a tab to scroll back to the top and refresh when its
 * tab is tapped again.
 */
interface MainPageEvent {
    fun onRefreshBackTop() {}

    fun onPageInTop(top: Boolean?) {}

    fun onDynamicUpdateUi(triggerByClick: Boolean) {}
}
