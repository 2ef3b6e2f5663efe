package com.mivotec.chat.livewidget;

// Colour resource ids, read from this package's R so they follow the linked resource table.
public abstract class AppColors {
    public static final int gray_3 = R.color.gray_3;
    public static final int gray_f7 = R.color.gray_f7;
    public static final int white = R.color.white;
}
