package com.norravo.common;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class ColorRes2 {
    public static final int all_mic_gift_number = R.color.all_mic_gift_number;
    public static final int anonymityName_color = R.color.anonymityName_color;
    public static final int black00 = R.color.black00;
    public static final int black30 = R.color.black30;
    public static final int pink_1 = R.color.pink_1;
    public static final int room_msg_gift = R.color.room_msg_gift;
    public static final int room_msg_name_color_gender_man = R.color.room_msg_name_color_gender_man;
    public static final int room_msg_name_color_gender_man_shadow = R.color.room_msg_name_color_gender_man_shadow;
    public static final int room_msg_name_color_gender_woman = R.color.room_msg_name_color_gender_woman;
    public static final int room_msg_name_color_gender_woman_shadow = R.color.room_msg_name_color_gender_woman_shadow;
    public static final int room_msg_text_room_in_shadow = R.color.room_msg_text_room_in_shadow;
    public static final int room_msg_ward_nickname_shadow_color1 = R.color.room_msg_ward_nickname_shadow_color1;
    public static final int room_msg_ward_nickname_shadow_color2 = R.color.room_msg_ward_nickname_shadow_color2;
    public static final int room_msg_ward_nickname_shadow_color3 = R.color.room_msg_ward_nickname_shadow_color3;
    public static final int room_sys_ann_content = R.color.room_sys_ann_content;
    public static final int white = R.color.white;
}
