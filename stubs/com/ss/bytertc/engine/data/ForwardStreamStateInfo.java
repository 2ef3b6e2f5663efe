// Stand-in for ByteRTC's ForwardStreamStateInfo (vendor SDK, not served): the state of a stream relay.
package com.ss.bytertc.engine.data;

public class ForwardStreamStateInfo {
    public String roomId;
    public ForwardStreamState state;
    public ForwardStreamError error;

    public ForwardStreamStateInfo(String roomId, ForwardStreamState state, ForwardStreamError error) {
        this.roomId = roomId;
        this.state = state;
        this.error = error;
    }
}
