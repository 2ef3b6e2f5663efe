/*
 * Starts a PK preview for the given host id; a null id or service skips it.
 */
package com.mivotec.chat.refactor.module.live

/**
 * 展示PK主播的实时视频
 */
fun LiveController.showPKHostVideo(enemyHost: Int?) {
    val liveUrl: String? = LiveRoomManager.pkInfoEntity?.info2?.user?.livePlayUrl
    enemyHost?.apply {
        LiveRoomManager.liveRoomService?.startPKPreview(this, null)
    }
}
