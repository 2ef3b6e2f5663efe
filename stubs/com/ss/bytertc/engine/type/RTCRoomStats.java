// Stand-in for ByteRTC's RTCRoomStats (vendor SDK, not served): a room session's statistics.
package com.ss.bytertc.engine.type;

public class RTCRoomStats {
    public int duration;
    public int users;
}
