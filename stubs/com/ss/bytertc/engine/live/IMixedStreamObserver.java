// Stand-in for ByteRTC's IMixedStreamObserver (vendor SDK, not served): events of a CDN push.
package com.ss.bytertc.engine.live;

import com.ss.bytertc.engine.video.VideoFrame;

public interface IMixedStreamObserver {
    boolean isSupportClientPushStream();

    void onMixingEvent(ByteRTCStreamMixingEvent event, String taskId, ByteRTCTranscoderErrorCode error, MixedStreamType mixType);

    void onMixingVideoFrame(String taskId, VideoFrame videoFrame);

    void onMixingAudioFrame(String taskId, byte[] audioFrame, int frameNum, long timeStampMs);

    void onMixingDataFrame(String taskId, byte[] dataFrame, long time);

    void onCacheSyncVideoFrames(String taskId, String[] userIds, VideoFrame[] videoFrames, byte[][] dataFrame, int count);
}
