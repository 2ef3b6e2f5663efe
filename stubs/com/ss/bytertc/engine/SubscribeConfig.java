// Stand-in for ByteRTC's SubscribeConfig (vendor SDK, not served): what was subscribed of a remote stream.
package com.ss.bytertc.engine;

public class SubscribeConfig {
    public boolean isScreen;
    public boolean subVideo;
    public boolean subAudio;
}
