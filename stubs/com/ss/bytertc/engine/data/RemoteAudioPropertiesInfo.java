// Stand-in for ByteRTC's RemoteAudioPropertiesInfo (vendor SDK, not served).
package com.ss.bytertc.engine.data;

public class RemoteAudioPropertiesInfo {
    public RemoteStreamKey streamKey;
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();

    public RemoteAudioPropertiesInfo(RemoteStreamKey streamKey) {
        this.streamKey = streamKey;
    }
}
