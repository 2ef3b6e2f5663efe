package app.res;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class ColorRes2 {
    public static final int black = R.color.black;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorAccentPink = R.color.colorAccentPink;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int gray_3 = R.color.gray_3;
    public static final int gray_9 = R.color.gray_9;
    public static final int gray_f7 = R.color.gray_f7;
    public static final int ps_color_33 = R.color.ps_color_33;
    public static final int ps_color_5259f7 = R.color.ps_color_5259f7;
    public static final int ps_color_9b = R.color.ps_color_9b;
    public static final int ps_color_black = R.color.ps_color_black;
    public static final int ps_color_f7 = R.color.ps_color_f7;
    public static final int ps_color_white = R.color.ps_color_white;
    public static final int room_msg_gift = R.color.room_msg_gift;
    public static final int room_msg_name_color_gender_man = R.color.room_msg_name_color_gender_man;
    public static final int room_msg_name_color_gender_woman = R.color.room_msg_name_color_gender_woman;
    public static final int transparent = R.color.transparent;
    public static final int ward_text_color1 = R.color.ward_text_color1;
    public static final int ward_text_color2 = R.color.ward_text_color2;
    public static final int ward_text_color3 = R.color.ward_text_color3;
    public static final int white = R.color.white;
}
