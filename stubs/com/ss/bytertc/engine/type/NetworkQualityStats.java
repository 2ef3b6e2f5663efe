// Stand-in for ByteRTC's NetworkQualityStats (vendor SDK, not served): a user's uplink/downlink quality (0 unknown .. 6 down).
package com.ss.bytertc.engine.type;

public class NetworkQualityStats {
    public String uid;
    public int txQuality;
    public int rxQuality;
}
