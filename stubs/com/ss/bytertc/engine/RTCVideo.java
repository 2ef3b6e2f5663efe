// Stand-in for ByteRTC's RTCVideo engine (com.ss.bytertc, Volcengine vendor SDK, not served). No camera,
// microphone, renderer or media server here: the engine accepts its settings, reports itself connected when
// created, creates rooms (RTCRoom), and its effect interface and effect player accept calls without effect.
package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.audio.IAudioEffectPlayer;
import com.ss.bytertc.engine.audio.IAudioEffectPlayerEventHandler;
import com.ss.bytertc.engine.data.AudioEffectPlayerConfig;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.MirrorType;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoOrientation;
import com.ss.bytertc.engine.data.VideoSourceType;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.live.ByteRTCStreamMixingEvent;
import com.ss.bytertc.engine.live.ByteRTCTranscoderErrorCode;
import com.ss.bytertc.engine.live.IMixedStreamObserver;
import com.ss.bytertc.engine.live.MixedStreamConfig;
import com.ss.bytertc.engine.live.MixedStreamType;
import com.ss.bytertc.engine.type.AudioProfileType;
import com.ss.bytertc.engine.type.AudioSceneType;
import com.ss.bytertc.engine.type.ConnectionState;
import com.ss.bytertc.engine.video.IFaceDetectionObserver;
import com.ss.bytertc.engine.video.IVideoEffect;

import org.json.JSONObject;

import java.util.List;

public class RTCVideo {
    private static RTCVideo instance;
    private IRTCVideoEventHandler handler;
    private CameraId cameraId = CameraId.CAMERA_ID_FRONT;
    private int playbackVolume = 100;
    private int captureVolume = 100;

    /** The engine's version, as the app writes it into its logs: this stand-in's own. */
    public static String getSDKVersion() {
        return "stand-in";
    }

    private final IVideoEffect videoEffect = new IVideoEffect() {
        @Override
        public int initCVResource(String licenseFile, String algoModelDir) {
            return 0;
        }

        @Override
        public int enableVideoEffect() {
            return 0;
        }

        @Override
        public int disableVideoEffect() {
            return 0;
        }

        @Override
        public int setEffectNodes(List<String> effectNodePaths) {
            return 0;
        }

        @Override
        public int updateEffectNode(String effectNodePath, String nodeKey, float nodeValue) {
            return 0;
        }

        @Override
        public int setColorFilter(String filterRes) {
            return 0;
        }

        @Override
        public int setColorFilterIntensity(float intensity) {
            return 0;
        }

        @Override
        public int enableFaceDetection(IFaceDetectionObserver observer, int intervalMs, String modelPath) {
            return 0;
        }
    };

    private final IAudioEffectPlayer audioEffectPlayer = new IAudioEffectPlayer() {
        @Override
        public int preload(int effectId, String filePath) {
            return 0;
        }

        @Override
        public int start(int effectId, String filePath, AudioEffectPlayerConfig config) {
            return 0;
        }

        @Override
        public int stopAll() {
            return 0;
        }

        @Override
        public int unloadAll() {
            return 0;
        }

        @Override
        public void setEventHandler(IAudioEffectPlayerEventHandler handler) {
        }
    };

    private RTCVideo(IRTCVideoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler,
                                                       Object eglContext, JSONObject parameters) {
        if (instance == null) {
            instance = new RTCVideo(handler);
            if (handler != null) {
                handler.onConnectionStateChanged(ConnectionState.CONNECTION_STATE_CONNECTED.getValue(), 0);
            }
        }
        return instance;
    }

    public static synchronized void destroyRTCVideo() {
        instance = null;
    }

    public RTCRoom createRTCRoom(String roomId) {
        return new RTCRoom(roomId);
    }

    public void setRtcVideoEventHandler(IRTCVideoEventHandler handler) {
        this.handler = handler;
    }

    public void startVideoCapture() {
    }

    public void stopVideoCapture() {
    }

    public void startAudioCapture() {
    }

    public void stopAudioCapture() {
    }

    public int setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas canvas) {
        return 0;
    }

    public int setRemoteVideoCanvas(RemoteStreamKey streamKey, VideoCanvas canvas) {
        return 0;
    }

    public int setLocalVideoMirrorType(MirrorType mirrorType) {
        return 0;
    }

    public int setVideoEncoderConfig(VideoEncoderConfig config) {
        return 0;
    }

    public int setVideoOrientation(VideoOrientation orientation) {
        return 0;
    }

    public int setVideoSourceType(StreamIndex index, VideoSourceType type) {
        return 0;
    }

    public void setAudioProfile(AudioProfileType audioProfile) {
    }

    public int setAudioRoute(AudioRoute audioRoute) {
        return 0;
    }

    public void setAudioScene(AudioSceneType audioScene) {
    }

    public int setPlaybackVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int setCaptureVolume(StreamIndex index, int volume) {
        captureVolume = volume;
        return 0;
    }

    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
    }

    public int switchCamera(CameraId cameraId) {
        this.cameraId = cameraId;
        return 0;
    }

    public int setRuntimeParameters(JSONObject params) {
        return 0;
    }

    public int updateLoginToken(String token) {
        return 0;
    }

    /** There is no CDN here: the push task starts and fails at once. */
    public void startPushMixedStreamToCDN(String taskId, MixedStreamConfig config, IMixedStreamObserver observer) {
        if (observer == null) return;
        observer.onMixingEvent(ByteRTCStreamMixingEvent.STREAM_MIXING_START, taskId,
                ByteRTCTranscoderErrorCode.TRANSCODER_ERROR_OK, MixedStreamType.MIXED_STREAM_TYPE_BY_SERVER);
        observer.onMixingEvent(ByteRTCStreamMixingEvent.STREAM_MIXING_START_FAILED, taskId,
                ByteRTCTranscoderErrorCode.TRANSCODER_ERROR_TIMEOUT, MixedStreamType.MIXED_STREAM_TYPE_BY_SERVER);
    }

    public void stopPushStreamToCDN(String taskId) {
    }

    public IVideoEffect getVideoEffectInterface() {
        return videoEffect;
    }

    public IAudioEffectPlayer getAudioEffectPlayer() {
        return audioEffectPlayer;
    }
}
