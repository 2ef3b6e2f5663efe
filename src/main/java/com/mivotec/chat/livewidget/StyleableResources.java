package com.mivotec.chat.livewidget;

// Styleable attribute arrays and their indices, read from this package's R so they follow the linked resource table.
public abstract class StyleableResources {
    public static final int[] PkMultiAnchorInfoView = R.styleable.PkMultiAnchorInfoView;
    public static final int PkMultiAnchorInfoView_type = R.styleable.PkMultiAnchorInfoView_type;
    public static final int[] PkViewGroup = R.styleable.PkViewGroup;
    public static final int PkViewGroup_pk_type = R.styleable.PkViewGroup_pk_type;
}
