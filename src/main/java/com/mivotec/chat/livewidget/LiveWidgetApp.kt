package com.mivotec.chat.livewidget

object LiveWidgetApp {
    /**
     * Null until the host assigns it; every caller must null-check before use.
     */
    var liveWidgetBridge: ILiveWidgetInterface? = null
}
