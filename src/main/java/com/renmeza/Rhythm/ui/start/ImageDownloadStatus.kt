package com.renmeza.Rhythm.ui.start

import android.net.Uri

/**
 * 描述: 开屏广告缓存状态
 */
sealed class ImageDownloadStatus {
    // 缓存成功
    data class Downloaded(val uri: Uri): ImageDownloadStatus()
    // 缓存失败
    data class Failed(val error: Throwable?): ImageDownloadStatus()
}
