package com.mivotec.chat.livewidget

object LiveWidgetApp {
    /**
     * Null until the host assigns it; every caller must null-check before use.
     */
    @get:JvmName("liveWidgetBridgeValue")
    var liveWidgetBridge: ILiveWidgetInterface? = null

    /** The getter form some Kotlin callers use. */
    fun getLiveWidgetBridge(): ILiveWidgetInterface? = liveWidgetBridge
}
