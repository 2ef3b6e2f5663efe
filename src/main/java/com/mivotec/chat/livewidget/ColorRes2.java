package com.mivotec.chat.livewidget;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class ColorRes2 {
    public static final int black = R.color.black;
    public static final int color_video_price = R.color.color_video_price;
    public static final int gray_3 = R.color.gray_3;
    public static final int gray_9 = R.color.gray_9;
    public static final int gray_9_14 = R.color.gray_9_14;
    public static final int main_color_purple = R.color.main_color_purple;
    public static final int main_color_purple_14 = R.color.main_color_purple_14;
    public static final int main_color_purple_40 = R.color.main_color_purple_40;
    public static final int member_first_color = R.color.member_first_color;
    public static final int member_second_color = R.color.member_second_color;
    public static final int member_third_color = R.color.member_third_color;
    public static final int pk_button_highlight_bg_end_color = R.color.pk_button_highlight_bg_end_color;
    public static final int pk_button_normal_bg_end_color = R.color.pk_button_normal_bg_end_color;
    public static final int ps_color_4d = R.color.ps_color_4d;
    public static final int room_msg_gift = R.color.room_msg_gift;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int white40 = R.color.white40;
}
