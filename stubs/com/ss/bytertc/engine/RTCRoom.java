// Stand-in for ByteRTC's RTCRoom (com.ss.bytertc, vendor SDK, not served). There is no media server here: joining
// succeeds at once (onRoomStateChanged with state 0), leaving reports onLeaveRoom, publishing reports
// onStreamPublishSuccess, and stream relays report their state; no remote users or media ever arrive.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.ForwardStreamError;
import com.ss.bytertc.engine.data.ForwardStreamInfo;
import com.ss.bytertc.engine.data.ForwardStreamState;
import com.ss.bytertc.engine.data.ForwardStreamStateInfo;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.RTCRoomStats;

import java.util.List;

public class RTCRoom {
    private final String roomId;
    private IRTCRoomEventHandler handler;
    private String userId;
    private boolean joined;
    private boolean visible = true;

    RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        if (token == null || userInfo == null) return -1;
        userId = userInfo.getUid();
        joined = true;
        if (handler != null) handler.onRoomStateChanged(roomId, userId, 0, "{\"elapsed\":0,\"join_type\":0}");
        if (config != null && config.isAutoPublish && handler != null) handler.onStreamPublishSuccess(userId, false);
        return 0;
    }

    public int leaveRoom() {
        if (!joined) return 0;
        joined = false;
        if (handler != null) handler.onLeaveRoom(new RTCRoomStats());
        return 0;
    }

    public void destroy() {
        handler = null;
        joined = false;
    }

    public int setUserVisibility(boolean enable) {
        visible = enable;
        return 0;
    }

    public int publishStream(MediaStreamType type) {
        if (joined && visible && handler != null) handler.onStreamPublishSuccess(userId, false);
        return 0;
    }

    public int unpublishStream(MediaStreamType type) {
        return 0;
    }

    public int subscribeStream(String uid, MediaStreamType type) {
        return 0;
    }

    public int unsubscribeStream(String uid, MediaStreamType type) {
        return 0;
    }

    public int startForwardStreamToRooms(List<ForwardStreamInfo> infos) {
        reportForward(infos, ForwardStreamState.FORWARD_STREAM_STATE_SUCCESS);
        return 0;
    }

    public int updateForwardStreamToRooms(List<ForwardStreamInfo> infos) {
        reportForward(infos, ForwardStreamState.FORWARD_STREAM_STATE_SUCCESS);
        return 0;
    }

    public void stopForwardStreamToRooms() {
    }

    private void reportForward(List<ForwardStreamInfo> infos, ForwardStreamState state) {
        if (handler == null || infos == null) return;
        ForwardStreamStateInfo[] states = new ForwardStreamStateInfo[infos.size()];
        for (int i = 0; i < states.length; i++) {
            states[i] = new ForwardStreamStateInfo(infos.get(i).roomId, state, ForwardStreamError.FORWARD_STREAM_ERROR_OK);
        }
        handler.onForwardStreamStateChanged(states);
    }
}
