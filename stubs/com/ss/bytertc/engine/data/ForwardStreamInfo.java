// Stand-in for ByteRTC's ForwardStreamInfo (vendor SDK, not served): a room to relay the stream to, with its token.
package com.ss.bytertc.engine.data;

import java.util.Objects;

public class ForwardStreamInfo {
    public String roomId;
    public String token;

    public ForwardStreamInfo(String roomId, String token) {
        this.roomId = roomId;
        this.token = token;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ForwardStreamInfo)) return false;
        ForwardStreamInfo other = (ForwardStreamInfo) o;
        return Objects.equals(roomId, other.roomId) && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, token);
    }
}
