package com.mivotec.chat.refactor;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class ColorRes2 {
    public static final int black60 = R.color.black60;
    public static final int gray_3 = R.color.gray_3;
    public static final int gray_f7 = R.color.gray_f7;
    public static final int room_msg_name_color_gender_man = R.color.room_msg_name_color_gender_man;
    public static final int room_msg_name_color_gender_woman = R.color.room_msg_name_color_gender_woman;
    public static final int white = R.color.white;
    public static final int whiteD = R.color.whiteD;
}
