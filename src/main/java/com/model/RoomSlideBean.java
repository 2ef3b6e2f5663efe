/*
 * Holds five text fields. The getters for live_play_type, room_enter_cover and room_server turn
 * null into an empty string, while id and status come back exactly as stored.
 */
package com.model;

public class RoomSlideBean {

    private String id;
    private String live_play_type;
    private String room_enter_cover;
    private String room_server;
    private String status;

    public String getId() {
        return id;
    }

    public String getLive_play_type() {
        return live_play_type == null ? "" : live_play_type;
    }

    public String getRoom_enter_cover() {
        return room_enter_cover == null ? "" : room_enter_cover;
    }

    public String getRoom_server() {
        return room_server == null ? "" : room_server;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLive_play_type(String live_play_type) {
        this.live_play_type = live_play_type;
    }

    public void setRoom_enter_cover(String room_enter_cover) {
        this.room_enter_cover = room_enter_cover;
    }

    public void setRoom_server(String room_server) {
        this.room_server = room_server;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Leaves live_play_type and room_server unset, so their getters return an empty string rather
     * than null. A null room_enter_cover argument also reads back as empty.
     */
    public RoomSlideBean(String id, String room_enter_cover, String status) {
        this.id = id;
        this.room_enter_cover = room_enter_cover;
        this.status = status;
    }

    public RoomSlideBean() {

    }
}
