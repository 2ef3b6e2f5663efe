package app.res;

// Style and theme resource ids, read from this package's R so they follow the linked resource table.
public abstract class ThemeResources {
    public static final int BottomDialog = R.style.BottomDialog;
    public static final int PopMenu = R.style.PopMenu;
    public static final int Theme_AppCompat_Dialog = R.style.Theme_AppCompat_Dialog;
    public static final int UniversalDialogAnimationStyle = R.style.UniversalDialogAnimationStyle;
    public static final int beautyDialogAnim = R.style.beautyDialogAnim;
    public static final int dialog = R.style.dialog;
}
