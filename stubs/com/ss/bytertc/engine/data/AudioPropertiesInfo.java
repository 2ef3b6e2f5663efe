// Stand-in for ByteRTC's AudioPropertiesInfo (vendor SDK, not served): one stream's volume and voice activity.
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    public int linearVolume;
    public int nonlinearVolume;
    public int vad;
}
