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

/**
 * Plays the one Video passed in the "video" intent extra and hands the same object back as the
 * result when the user leaves.
 */
public class LocalVideoPlayerActivity extends AppCompatActivity {
    private ExoPlayer exoPlayer;
    private MyPlayerView playerView;
    private Video video;
    private ConstraintLayout topBarLayout;

    /**
     * If filename is null, nothing is set on the player, so it stays idle and the screen shows an
     * empty player.
     */
    private void preparePlayback() {
        String str = this.video.filename;
        if (str != null) {
            ExoPlayer exoPlayer = this.exoPlayer;
            ExoPlayerLibraryUtil exoPlayerLibraryUtil = ExoPlayerLibraryUtil.INSTANCE;
            // The media source must be set before prepare(), because prepare() loads whatever
            // source is set at that moment.
            exoPlayer.setMediaSource(exoPlayerLibraryUtil.getMediaItem(str, this));
            this.exoPlayer.prepare();
            // Playback starts by itself once enough is buffered, with no tap on the controls
            // needed.
            this.exoPlayer.setPlayWhenReady(true);
        }
    }

    private void initData() {
        preparePlayback();
    }

    /**
     * Must run after exoPlayer is assigned in onCreate. Both setPlayer and addListener dereference
     * it.
     */
    private void initView() {
        findViewById(ViewIds.backButton).setOnClickListener(v -> onBackButtonClicked(v));
        this.topBarLayout = (ConstraintLayout) findViewById(ViewIds.topBar);
        ImmersionBar.with(this).titleBar(this.topBarLayout).init();
        MyPlayerView myPlayerView = (MyPlayerView) findViewById(ViewIds.playView);
        this.playerView = myPlayerView;
        myPlayerView.setPlayer(this.exoPlayer);
        // The playback controls hide after 1000 ms, that is one second, without interaction.
        this.playerView.setControllerShowTimeoutMs(1000);
        // Every callback except onPlaybackStateChanged is passed on to Player.Listener's default
        // method. onPlaybackStateChanged does nothing.
        this.exoPlayer.addListener(new Player.Listener() {

            @Override // androidx.media3.common.Player.Listener
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                Player.Listener.super.onAudioAttributesChanged(audioAttributes);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onAudioSessionIdChanged(int i) {
                Player.Listener.super.onAudioSessionIdChanged(i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onAvailableCommandsChanged(Player.Commands commands) {
                Player.Listener.super.onAvailableCommandsChanged(commands);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onCues(CueGroup cueGroup) {
                Player.Listener.super.onCues(cueGroup);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onDeviceVolumeChanged(int i, boolean z) {
                Player.Listener.super.onDeviceVolumeChanged(i, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onIsLoadingChanged(boolean z) {
                Player.Listener.super.onIsLoadingChanged(z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onIsPlayingChanged(boolean z) {
                Player.Listener.super.onIsPlayingChanged(z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onLoadingChanged(boolean z) {
                Player.Listener.super.onLoadingChanged(z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMaxSeekToPreviousPositionChanged(long j) {
                Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMediaItemTransition(MediaItem mediaItem, int i) {
                Player.Listener.super.onMediaItemTransition(mediaItem, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMetadata(Metadata metadata) {
                Player.Listener.super.onMetadata(metadata);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayWhenReadyChanged(boolean z, int i) {
                Player.Listener.super.onPlayWhenReadyChanged(z, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaybackStateChanged(int i) {
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaybackSuppressionReasonChanged(int i) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayerError(PlaybackException playbackException) {
                Player.Listener.super.onPlayerError(playbackException);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayerErrorChanged(PlaybackException playbackException) {
                Player.Listener.super.onPlayerErrorChanged(playbackException);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayerStateChanged(boolean z, int i) {
                Player.Listener.super.onPlayerStateChanged(z, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPositionDiscontinuity(int i) {
                Player.Listener.super.onPositionDiscontinuity(i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
                Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override // androidx.media3.common.Player.Listener
            public void onRepeatModeChanged(int i) {
                Player.Listener.super.onRepeatModeChanged(i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSeekBackIncrementChanged(long j) {
                Player.Listener.super.onSeekBackIncrementChanged(j);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSeekForwardIncrementChanged(long j) {
                Player.Listener.super.onSeekForwardIncrementChanged(j);
            }

            public void onSeekProcessed() {
                // no longer a Player.Listener callback in media3
            }

            @Override // androidx.media3.common.Player.Listener
            public void onShuffleModeEnabledChanged(boolean z) {
                Player.Listener.super.onShuffleModeEnabledChanged(z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSkipSilenceEnabledChanged(boolean z) {
                Player.Listener.super.onSkipSilenceEnabledChanged(z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSurfaceSizeChanged(int i, int i2) {
                Player.Listener.super.onSurfaceSizeChanged(i, i2);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onTimelineChanged(Timeline timeline, int i) {
                Player.Listener.super.onTimelineChanged(timeline, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onVideoSizeChanged(VideoSize videoSize) {
                Player.Listener.super.onVideoSizeChanged(videoSize);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onVolumeChanged(float f) {
                Player.Listener.super.onVolumeChanged(f);
            }

            // This is the raw List overload of onCues. The CueGroup overload above is passed on to
            // Player.Listener's default separately.
            @Override // androidx.media3.common.Player.Listener
            public void onCues(List list) {
                Player.Listener.super.onCues(list);
            }
        });
    }

    /**
     * The on-screen back button goes through onBackPressed, so both exits return the same result.
     */
    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The Video read in onCreate is put back under the same "video" key, so the caller gets it
        // back as it was passed in.
        Intent intent = new Intent();
        intent.putExtra("video", this.video);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The extra must be a serializable Video. If it is missing, the activity closes before any
        // view or player exists.
        this.video = (Video) getIntent().getSerializableExtra("video");
        if (this.video == null) {
            supportFinishAfterTransition();
            // Returning here leaves exoPlayer and playerView null for the rest of the lifecycle.
            return;
        }
        setContentView(LayoutIds.activity_video_player);
        // The player is created before initView, which attaches it to the view and registers the
        // listener.
        this.exoPlayer = ExoPlayerLibraryUtil.INSTANCE.getExoPlayer(this);
        initView();
        initData();
        // setNavigationBarColor takes an ARGB colour int, and it is applied after the content view
        // is set.
        getWindow().setNavigationBarColor(Color.BLACK);
    }

    @Override
    protected void onPause() {
        // While finishing, the player is stopped, released and then cleared. A released player
        // cannot be used again.
        if (isFinishing()) {
            this.exoPlayer.stop();
            this.exoPlayer.release();
            // With the field cleared, the null check below skips the second stop() on a released
            // player.
            this.exoPlayer = null;
        }
        this.playerView.onPause();
        // If the activity is not finishing, the player is only stopped and the same instance stays
        // in the field.
        Player player = this.exoPlayer;
        if (player != null) {
            player.stop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume() and only resumes the view. The player is not prepared again
        // here.
        this.playerView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (this.exoPlayer != null) {
            this.exoPlayer.release();
            this.exoPlayer = null;
        }
        super.onDestroy();
    }
}
