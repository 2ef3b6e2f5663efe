package com.mivotec.chat.livewidget;

// Animation resource ids, read from this package's R so they follow the linked resource table.
public abstract class AnimResIds {
    public static final int anim_common_award_show = R.anim.anim_common_award_show;
    public static final int rotate_anim = R.anim.rotate_anim;
    public static final int slide_in_bottom = R.anim.slide_in_bottom;
    public static final int slide_out_top = R.anim.slide_out_top;
}
