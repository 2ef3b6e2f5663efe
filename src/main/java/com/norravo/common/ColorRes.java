package com.norravo.common;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class ColorRes {
    public static final int room_msg_gift = R.color.room_msg_gift;
    public static final int room_msg_name_color_gender_man = R.color.room_msg_name_color_gender_man;
    public static final int room_msg_name_color_gender_woman = R.color.room_msg_name_color_gender_woman;
    public static final int white = R.color.white;
}
