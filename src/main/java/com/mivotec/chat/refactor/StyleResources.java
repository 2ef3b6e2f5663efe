package com.mivotec.chat.refactor;

// Style and theme resource ids, read from this package's R so they follow the linked resource table.
public abstract class StyleResources {
    public static final int CommonBottomDialogAnim = R.style.CommonBottomDialogAnim;
    public static final int CommonBottomDialogStyle = R.style.CommonBottomDialogStyle;
}
