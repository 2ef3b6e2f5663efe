package com.mivotec.chat.livewidget;

// Integer resource ids, read from this package's R so they follow the linked resource table.
public abstract class IntegerResources {
    public static final int anchor_info_type_left = R.integer.anchor_info_type_left;
    public static final int anchor_info_type_right = R.integer.anchor_info_type_right;
}
