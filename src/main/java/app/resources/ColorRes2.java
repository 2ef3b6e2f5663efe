package app.resources;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class ColorRes2 {
    public static final int black80 = R.color.black80;
    public static final int blue = R.color.blue;
    public static final int blue_5259F7 = R.color.blue_5259F7;
    public static final int gray_1 = R.color.gray_1;
    public static final int gray_3 = R.color.gray_3;
    public static final int gray_9 = R.color.gray_9;
    public static final int main_color_purple = R.color.main_color_purple;
    public static final int red_F4333C = R.color.red_F4333C;
    public static final int red_FF4D81 = R.color.red_FF4D81;
    public static final int red_FF6067 = R.color.red_FF6067;
    public static final int room_msg_text_nickname_new = R.color.room_msg_text_nickname_new;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int windowBackground = R.color.windowBackground;
    public static final int yellow_fff799 = R.color.yellow_fff799;
}
