/*
 * The kinds of remote preview; setup picks the layout from these.
 */
package com.renmeza.im.ui.widget

enum class LiveRemotePreviewType {
    LIVE, PARTY, THEMEEVENT,
}
