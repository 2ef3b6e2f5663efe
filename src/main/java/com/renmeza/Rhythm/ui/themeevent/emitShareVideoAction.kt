/*
 * Wraps type and the share info in a ShareVideoAction and emits it on the view model's
 * _eventAction.
 */
package com.renmeza.Rhythm.ui.themeevent

import com.model.VideoActivityShareInfo

internal suspend fun ThemeEventViewModel.emitShareVideoAction(
    type: Int,
    videoActivityShareInfo: VideoActivityShareInfo
) {
    _eventAction.emit(ThemeEventPageAction.ShareVideoAction(type, videoActivityShareInfo))
}
