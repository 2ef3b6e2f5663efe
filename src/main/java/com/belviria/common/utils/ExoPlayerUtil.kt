/*
 * Builds an ExoPlayer with small buffer limits and chooses a media source type from the form of a
 * stream URL. getExoPlayer and getMediaItem are separate. The caller is expected to attach the
 * source returned by getMediaItem to a player made by getExoPlayer.
 */
package com.belviria.common.utils

import android.content.Context
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.rtmp.RtmpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.belviria.common.net.DefaultHttpDataSourceWithHeadersFactory

object ExoPlayerUtil {
    fun getExoPlayer(context: Context): ExoPlayer {
        val renderersFactory = DefaultRenderersFactory(context)
        val trackSelector = DefaultTrackSelector(context)
        // Minimum and maximum buffer are both 1000 ms. Playback starts, and resumes after a
        // rebuffer, once 10 ms is buffered, which favours a fast start over a long buffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(1000, 1000, 10, 10)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        val exoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
        return exoPlayer
    }

    @JvmOverloads
    fun getMediaItem(url: String, isLiveStream: Boolean = false, context: Context? = null): BaseMediaSource? {
        // The order matters. An rtmp scheme is checked first, then an ".m3u8" ending, then the
        // live flag. A URL with text after ".m3u8", such as a query string, skips the HLS branch.
        return when {
            url.startsWith("rtmp://") -> {
                ProgressiveMediaSource.Factory(RtmpDataSource.Factory())
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            }
            url.endsWith(".m3u8") -> {
                // Without a context, the user agent passed is null. Redirects between http and
                // https are allowed.
                HlsMediaSource.Factory(
                    DefaultHttpDataSource.Factory().setUserAgent(
                        context?.applicationInfo?.name,
                    ).setAllowCrossProtocolRedirects(true),
                ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            }
            isLiveStream -> {
                ProgressiveMediaSource.Factory(
                    DefaultHttpDataSourceWithHeadersFactory(HashMap<String, String>()),
                ).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
            }
            else -> {
                // The same map goes to OtherUtils.setDataSource and then to the data source
                // factory. If setDataSource returns null, getMediaItem returns null.
                val headerMap = HashMap<String, String>()
                OtherUtils.setDataSource(OtherUtils.getFileDomainUrl(url), headerMap)?.let {
                    ProgressiveMediaSource.Factory(
                        DefaultHttpDataSourceWithHeadersFactory(headerMap),
                    ).createMediaSource(MediaItem.fromUri(it))
                }
            }
        }
    }
}
