// Stand-in for ByteRTC's StreamSycnInfoConfig (com.ss.bytertc, vendor SDK, not served).
package com.ss.bytertc.engine.data;

public class StreamSycnInfoConfig {
    public enum SyncInfoStreamType {
        SYNC_INFO_STREAM_TYPE_AUDIO(0);

        private final int code;

        SyncInfoStreamType(int code) {
            this.code = code;
        }

        public int value() {
            return code;
        }

        public int getValue() {
            return code;
        }
    }
}
