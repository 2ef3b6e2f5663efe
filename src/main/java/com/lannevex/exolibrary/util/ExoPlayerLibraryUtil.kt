/*
 * Builds a configured ExoPlayer and turns a URL string into a progressive media source. The two
 * methods share no state, so a caller creates the player once and hands it sources built here. The
 * player uses default renderers and track selection, with a load control that keeps very little
 * buffered ahead.
 */
package com.lannevex.exolibrary.util

import android.content.Context
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * Opts in to Media3 APIs marked unstable, such as the load control builder and
 * ProgressiveMediaSource, so they compile without warnings.
 */
@OptIn(UnstableApi::class)
@Suppress("UNUSED")
object ExoPlayerLibraryUtil {


    /**
     * 获取播放器
     *
     * @param context 上下文
     */
     fun getExoPlayer(context: Context): ExoPlayer {
        val rendersFactory = DefaultRenderersFactory(context)
        val trackSelector = DefaultTrackSelector(context)
        //创建缓冲控件，加载
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(1000, 1000, 10, 10)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()
        // The load control keeps 1000 ms as both minimum and maximum buffer, and needs only 10 ms
        // to start or resume after a rebuffer; time thresholds don't take priority over size
        // limits.
        return ExoPlayer.Builder(context, rendersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()
    }

    /**
     * 获取媒体中心
     *
     * @param url  视频的地址
     * @return ProgressiveMediaSource
     */

     @JvmOverloads
     fun getMediaItem(url: String, context: Context): ProgressiveMediaSource {
        // Uri.parse accepts any string, and DefaultDataSource picks local file, asset, content or
        // network loading from the URI scheme.
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(
            MediaItem.fromUri(Uri.parse(url))
        )
    }
}
