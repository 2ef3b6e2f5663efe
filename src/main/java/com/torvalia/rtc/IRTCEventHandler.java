package com.torvalia.rtc;

import com.torvalia.rtc.model.TRTCNetStatistics;

import java.util.ArrayList;

/**
 * Engine events as every RTC provider (Agora, Volc, CDN) reports them to RTCRoomService and the
 * other listeners added with IRTCInterface.addHandler. Uids are the numeric user ids of the app.
 * Every event has an empty default, so a listener overrides only what it needs.
 */
public interface IRTCEventHandler {

    default void connected() {
    }

    default void connectionLost() {
    }

    default void onAudioVolumeIndication(ArrayList<AudioVolumeInfo> speakers, int totalVolume) {
    }

    default void onUserOffline(int uid, int reason) {
    }

    default void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    default void onLocalVideoStats(int sentFrameRate) {
    }

    default void onNetworkQuality(int state) {
    }

    default void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    default void onUserJoined(int uid, int elapsed) {
    }

    default void onUserJoinedEx(int uid, int elapsed) {
    }

    default void onWarning(int warn) {
    }

    default void onError(int err) {
    }

    default void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    default void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    default void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    default void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    default void onLeaveChannel() {
    }

    /** errorType: "audio_device_error" or "video_device_error". */
    default void onLocalDeviceError(String errorType) {
    }

    default void onUserMuteAudio(int uid, boolean muted) {
    }

    default void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    /** stats: the provider's own remote video stats object. */
    default void onStreamSizeChange(Object stats) {
    }

    default void onTokenPrivilegeWillExpire() {
    }

    default void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    default void onRtcStats(TRTCNetStatistics stats) {
    }

    default void onChannelMediaRelayEvent(int code) {
    }

    default void onChannelMediaRelayStateChanged(int state, int code) {
    }

    default void onFacePositionChanged(int num) {
    }

    /** Volume of one speaker; channelId carries the speaker's uid as text. */
    class AudioVolumeInfo {
        private String channelId;
        private int uid;
        private int vad;
        private int volume;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getVad() {
            return vad;
        }

        public void setVad(int vad) {
            this.vad = vad;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
