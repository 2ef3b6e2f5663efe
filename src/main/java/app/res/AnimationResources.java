package app.res;

// Animation resource ids, read from this package's R so they follow the linked resource table.
public abstract class AnimationResources {
    public static final int android_slide_in_left = R.anim.android_slide_in_left;
    public static final int android_slide_in_right = R.anim.android_slide_in_right;
    public static final int android_slide_in_top = R.anim.android_slide_in_top;
    public static final int android_slide_out_left = R.anim.android_slide_out_left;
    public static final int android_slide_out_right = R.anim.android_slide_out_right;
    public static final int anim_no = R.anim.anim_no;
    public static final int room_anim_in = R.anim.room_anim_in;
    public static final int room_anim_out = R.anim.room_anim_out;
    public static final int slide_in_from_bottom_fast = R.anim.slide_in_from_bottom_fast;
    public static final int slide_in_from_top = R.anim.slide_in_from_top;
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slide_out_right = R.anim.slide_out_right;
    public static final int slide_out_to_bottom_fast = R.anim.slide_out_to_bottom_fast;
}
