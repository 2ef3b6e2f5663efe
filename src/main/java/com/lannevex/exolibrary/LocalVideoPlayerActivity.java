package com.lannevex.exolibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import androidx.media3.common.q_2;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import com.gyf.immersionbar.b_2;
import com.lannevex.exolibrary.util.ExoPlayerLibraryUtil;
import com.lannevex.exolibrary.widget.exoplayer.MyPlayerView;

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
        b_2.Y0(this).S0(this.topBarLayout).W();
        MyPlayerView myPlayerView = (MyPlayerView) findViewById(ViewIds.playView);
        this.playerView = myPlayerView;
        myPlayerView.setPlayer(this.exoPlayer);
        // The playback controls hide after 1000 ms, that is one second, without interaction.
        this.playerView.setControllerShowTimeoutMs(1000);
        // Every callback except onPlaybackStateChanged is passed on to a q_2 static method with
        // this listener as the first argument. onPlaybackStateChanged does nothing.
        this.exoPlayer.addListener(new Player.Listener() {

            @Override // androidx.media3.common.Player.Listener
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
                q_2.kinëkinë(this, audioAttributes);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onAudioSessionIdChanged(int i) {
                q_2.БайГангалодны(this, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onAvailableCommandsChanged(Player.Commands commands) {
                q_2.llllll(this, commands);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onCues(CueGroup cueGroup) {
                q_2.l11111(this, cueGroup);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                q_2.lll1lll(this, deviceInfo);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onDeviceVolumeChanged(int i, boolean z) {
                q_2.l1ll1lll(this, i, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onEvents(Player player, Player.Events events) {
                q_2.l1ll1l1l(this, player, events);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onIsLoadingChanged(boolean z) {
                q_2.a(this, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onIsPlayingChanged(boolean z) {
                q_2.b(this, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onLoadingChanged(boolean z) {
                q_2.c(this, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMaxSeekToPreviousPositionChanged(long j) {
                q_2.d(this, j);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMediaItemTransition(MediaItem mediaItem, int i) {
                q_2.e(this, mediaItem, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                q_2.f(this, mediaMetadata);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onMetadata(Metadata metadata) {
                q_2.g(this, metadata);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayWhenReadyChanged(boolean z, int i) {
                q_2.h(this, z, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                q_2.i(this, playbackParameters);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaybackStateChanged(int i) {
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaybackSuppressionReasonChanged(int i) {
                q_2.k(this, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayerError(PlaybackException playbackException) {
                q_2.l(this, playbackException);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayerErrorChanged(PlaybackException playbackException) {
                q_2.m(this, playbackException);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlayerStateChanged(boolean z, int i) {
                q_2.n(this, z, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
                q_2.o(this, mediaMetadata);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPositionDiscontinuity(int i) {
                q_2.p(this, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
                q_2.q(this, positionInfo, positionInfo2, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onRenderedFirstFrame() {
                q_2.r(this);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onRepeatModeChanged(int i) {
                q_2.s(this, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSeekBackIncrementChanged(long j) {
                q_2.t(this, j);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSeekForwardIncrementChanged(long j) {
                q_2.u(this, j);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSeekProcessed() {
                q_2.v(this);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onShuffleModeEnabledChanged(boolean z) {
                q_2.w(this, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSkipSilenceEnabledChanged(boolean z) {
                q_2.x(this, z);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onSurfaceSizeChanged(int i, int i2) {
                q_2.y(this, i, i2);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onTimelineChanged(Timeline timeline, int i) {
                q_2.z(this, timeline, i);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
                q_2.A(this, trackSelectionParameters);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onTracksChanged(Tracks tracks) {
                q_2.B(this, tracks);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onVideoSizeChanged(VideoSize videoSize) {
                q_2.C(this, videoSize);
            }

            @Override // androidx.media3.common.Player.Listener
            public void onVolumeChanged(float f) {
                q_2.D(this, f);
            }

            // This is the raw List overload of onCues. The CueGroup overload above is passed on to
            // q_2 separately.
            @Override // androidx.media3.common.Player.Listener
            public void onCues(List list) {
                q_2.l1llll1(this, list);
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
        // -1 is the platform's RESULT_OK value.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().addFlags(8192);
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
        getWindow().setNavigationBarColor(-16777216);
    }

    @Override
    protected void onPause() {
        // While finishing, the player is stopped, released and then cleared. A released player
        // cannot be used again.
        if (isFinishing()) {
            this.exoPlayer.stop(true);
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
}
