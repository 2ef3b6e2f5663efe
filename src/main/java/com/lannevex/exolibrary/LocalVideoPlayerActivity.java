/*
 * Plays a single local video in a screen whose window is flagged secure, then returns that video
 * to the caller when the user goes back. onCreate takes a Video from the launching intent's
 * "video" extra and closes at once if there is none. Otherwise it sets the layout, obtains an
 * ExoPlayer from ExoPlayerLibraryUtil, binds it to the player view and attaches a listener in
 * initView, and loads and starts the file in initData. The lifecycle callbacks share the exoPlayer
 * field: onPause stops the player, and when the activity is finishing it also releases it and sets
 * it to null; onDestroy releases any player still held.
 */
package com.lannevex.exolibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import com.gyf.immersionbar.ImmersionBar;
import com.lannevex.exolibrary.util.ExoPlayerLibraryUtil;
import com.lannevex.exolibrary.widget.exoplayer.MyPlayerView;
import com.model.Video;

import java.util.List;

import app.res.LayoutIds;
import app.res.ViewIds;

public class LocalVideoPlayerActivity extends AppCompatActivity {
    /**
     * Created in onCreate and set to null once released, either in onPause when the activity is
     * finishing or in onDestroy; code that runs after that point has to check it for null, as
     * onPause and onDestroy do.
     */
    private ExoPlayer exoPlayer;
    private MyPlayerView playerView;
    /**
     * Set from the "video" intent extra in onCreate; once onCreate gets past its null check it
     * stays non-null, and it is handed back as the activity's result on back.
     */
    private Video video;
    private ConstraintLayout topBarLayout;

    /**
     * Loads the video's filename through ExoPlayerLibraryUtil into the player and starts it; with
     * a null filename nothing is loaded, so the player stays idle and the view shows no video.
     */
    private void preparePlayback() {
        String filename = this.video.filename;
        if (filename != null) {
            this.exoPlayer.setMediaSource(ExoPlayerLibraryUtil.INSTANCE.getMediaItem(filename, this));
            this.exoPlayer.prepare();
            // With playWhenReady true, playback begins by itself once prepare has buffered enough
            // to reach the ready state; no separate play call is made.
            this.exoPlayer.setPlayWhenReady(true);
        }
    }

    private void initData() {
        // Needs exoPlayer to exist already, which onCreate ensures by creating it before calling
        // initView and this method.
        preparePlayback();
    }

    /**
     * Binds the view to exoPlayer and registers a listener on it, so exoPlayer must be created
     * before this runs.
     */
    private void initView() {
        findViewById(ViewIds.backButton).setOnClickListener(v -> onBackButtonClicked(v));
        this.topBarLayout = findViewById(ViewIds.topBar);
        ImmersionBar.with(this).titleBar(this.topBarLayout).init();
        this.playerView = findViewById(ViewIds.playView);
        this.playerView.setPlayer(this.exoPlayer);
        // Controls hide after 1000 ms, one second, without user interaction.
        this.playerView.setControllerShowTimeoutMs(1000);
        // Every callback except onPlaybackStateChanged is passed on to Player.Listener's default
        // method. onPlaybackStateChanged does nothing.
        this.exoPlayer.addListener(new Player.Listener() {

            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                Player.Listener.super.onAudioAttributesChanged(audioAttributes);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                Player.Listener.super.onAvailableCommandsChanged(availableCommands);
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                Player.Listener.super.onCues(cueGroup);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.Listener.super.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
                Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.Listener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
                Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
            }

            @Override
            public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
                Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
            }

            public void onSeekProcessed() {
                // no longer a Player.Listener callback in media3
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(parameters);
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }

            // This is the raw List overload of onCues. The CueGroup overload above is passed on to
            // Player.Listener's default separately.
            @Override
            public void onCues(List cues) {
                Player.Listener.super.onCues(cues);
            }
        });
    }

    private void onBackButtonClicked(View view) {
        // Routing through onBackPressed makes the on-screen back button and the system back key
        // return the same result.
        onBackPressed();
    }

    /**
     * Does not call the superclass; instead it puts the video under the same "video" key that
     * onCreate read, sets RESULT_OK and finishes, so the caller's result handler gets it back.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("video", this.video);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The cast throws ClassCastException if the extra under "video" holds some other
        // Serializable type.
        this.video = (Video) getIntent().getSerializableExtra("video");
        if (this.video == null) {
            // Returns before any layout or player is made; no result is set, so the caller
            // receives RESULT_CANCELED.
            supportFinishAfterTransition();
            return;
        }
        setContentView(LayoutIds.activity_video_player);
        // The player must exist before initView binds it to the view and attaches the listener,
        // and before initData loads media into it.
        this.exoPlayer = ExoPlayerLibraryUtil.INSTANCE.getExoPlayer(this);
        initView();
        initData();
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    @Override
    protected void onPause() {
        // Only a finishing activity releases the player here and nulls the field, so the null
        // check below skips stopping a released player; otherwise the player is kept and only
        // stopped.
        if (isFinishing()) {
            this.exoPlayer.stop();
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
        this.playerView.onPause();
        Player player = this.exoPlayer;
        if (player != null) {
            player.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the view is resumed; the player is not prepared again here.
        this.playerView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check covers both a player already released in onPause and the early return in
        // onCreate, where no player was ever created.
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
        super.onDestroy();
    }
}
