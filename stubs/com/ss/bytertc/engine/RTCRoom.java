// Stand-in for ByteRTC's RTCRoom (com.ss.bytertc, vendor SDK, not served). There is no media server here: joining
// succeeds at once (onRoomStateChanged with state 0), leaving reports onLeaveRoom, publishing reports
// onStreamPublishSuccess, and stream relays report their state. No media ever arrive; the only other users are the
// phones the backend stand-in plays (a call's partner), which join a room by id (phoneJoined) and publish at once.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.ForwardStreamError;
import com.ss.bytertc.engine.data.ForwardStreamInfo;
import com.ss.bytertc.engine.data.ForwardStreamState;
import com.ss.bytertc.engine.data.ForwardStreamStateInfo;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.RTCRoomStats;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class RTCRoom {
    /** The rooms this app has joined, and the other phones' users in each room id. */
    private static final Set<RTCRoom> JOINED = new CopyOnWriteArraySet<>();
    private static final Map<String, Set<String>> PHONES = new ConcurrentHashMap<>();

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
        JOINED.add(this);
        for (String uid : PHONES.getOrDefault(roomId, Set.of())) {
            if (handler != null) handler.onUserPublishStream(uid, MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH);
        }
        return 0;
    }

    /** Another phone's user joins room roomId and publishes her audio and video: the app's rooms of that id are told. */
    public static void phoneJoined(String roomId, String uid) {
        PHONES.computeIfAbsent(roomId, k -> new CopyOnWriteArraySet<>()).add(uid);
        for (RTCRoom room : JOINED) {
            if (room.roomId.equals(roomId) && room.handler != null) room.handler.onUserPublishStream(uid, MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH);
        }
    }

    /** That phone's user leaves the room. */
    public static void phoneLeft(String roomId, String uid) {
        if (PHONES.getOrDefault(roomId, new CopyOnWriteArraySet<>()).remove(uid)) {
            for (RTCRoom room : JOINED) {
                if (room.roomId.equals(roomId) && room.handler != null) room.handler.onUserLeave(uid, 0);
            }
        }
    }

    public int leaveRoom() {
        if (!joined) return 0;
        joined = false;
        JOINED.remove(this);
        if (handler != null) handler.onLeaveRoom(new RTCRoomStats());
        return 0;
    }

    public void destroy() {
        handler = null;
        joined = false;
        JOINED.remove(this);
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
