/*
 * Preview player contract: resume, pause and room-entry hooks, plus nullable callbacks for preview
 * success or failure.
 */
package com.renmeza.im.ui.widget

interface IPreviewPlayerFunction {
    var previewSuccessCallback: (() -> Unit)?
    var previewFailedCallback: (() -> Unit)?

    fun onResume(roomId: String, datingCover: String?)

    fun onPause()

    fun sdkRoomIn(roomId: String, datingCover: String?)
}
