package com.model

/**
 * The room announcement shown at the top of the message list: its text and an optional
 * "#RRGGBB" colour (empty means the list's default announcement colour).
 */
class RoomAnnounceBean {
    var content: String = ""
    var font_color: String = ""
}
