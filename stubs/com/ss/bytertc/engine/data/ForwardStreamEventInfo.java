// Stand-in for ByteRTC's ForwardStreamEventInfo (vendor SDK, not served): an event of a stream relay.
package com.ss.bytertc.engine.data;

public class ForwardStreamEventInfo {
    public String roomId;
    public ForwardStreamEvent event;

    public ForwardStreamEventInfo(String roomId, ForwardStreamEvent event) {
        this.roomId = roomId;
        this.event = event;
    }
}
