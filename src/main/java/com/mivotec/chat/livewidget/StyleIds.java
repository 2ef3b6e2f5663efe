package com.mivotec.chat.livewidget;

// Style and theme resource ids, read from this package's R so they follow the linked resource table.
public abstract class StyleIds {
    public static final int BottomDialog = R.style.BottomDialog;
    public static final int CommonBottomDialogAnim = R.style.CommonBottomDialogAnim;
    public static final int CommonBottomDialogStyle = R.style.CommonBottomDialogStyle;
    public static final int DialogBottomStyle = R.style.DialogBottomStyle;
    public static final int Dialog_Fullscreen = R.style.Dialog_Fullscreen;
    public static final int JifenTaskDialog = R.style.JifenTaskDialog;
    public static final int UniversalDialogAnimationStyle = R.style.UniversalDialogAnimationStyle;
    public static final int dialog = R.style.dialog;
}
