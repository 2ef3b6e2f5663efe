package com.norravo.common;

// Layout resource ids, read from this package's R so they follow the linked resource table.
public abstract class LayoutIds {
    public static final int content_hallelujah = R.layout.content_hallelujah;
    public static final int dialog_beauty_download = R.layout.dialog_beauty_download;
    public static final int dialog_live_msg_list_trans = R.layout.dialog_live_msg_list_trans;
    public static final int exo_custom_player_control_view = R.layout.exo_custom_player_control_view;
    public static final int exo_player_control_view = R.layout.exo_player_control_view;
    public static final int item_chat_msg = R.layout.item_chat_msg;
    public static final int item_chat_msg_avchat_fav = R.layout.item_chat_msg_avchat_fav;
    public static final int item_chat_msg_fav = R.layout.item_chat_msg_fav;
    public static final int item_room_bottom_tool = R.layout.item_room_bottom_tool;
    public static final int item_room_bottom_tool_head = R.layout.item_room_bottom_tool_head;
    public static final int item_tag_chat_msg = R.layout.item_tag_chat_msg;
    public static final int layout_hallelujah = R.layout.layout_hallelujah;
    public static final int layout_mqtt_lost_view = R.layout.layout_mqtt_lost_view;
    public static final int live_layout_continue_gift_child = R.layout.live_layout_continue_gift_child;
    public static final int live_layout_continue_gift_parent = R.layout.live_layout_continue_gift_parent;
    public static final int live_layout_doodle_gift_parent = R.layout.live_layout_doodle_gift_parent;
    public static final int live_layout_luxury_gift = R.layout.live_layout_luxury_gift;
    public static final int live_layout_room_allmic = R.layout.live_layout_room_allmic;
}
