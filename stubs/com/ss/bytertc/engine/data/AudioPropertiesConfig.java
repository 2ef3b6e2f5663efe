// Stand-in for ByteRTC's AudioPropertiesConfig (vendor SDK, not served): how often volumes are reported.
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public int interval;
    public boolean enableSpectrum;
    public boolean enableVad;

    public AudioPropertiesConfig(int interval, boolean enableSpectrum, boolean enableVad) {
        this.interval = interval;
        this.enableSpectrum = enableSpectrum;
        this.enableVad = enableVad;
    }
}
