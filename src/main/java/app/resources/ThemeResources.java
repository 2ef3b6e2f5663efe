package app.resources;

// Style and theme resource ids, read from this package's R so they follow the linked resource table.
public abstract class ThemeResources {
    public static final int AppTheme = R.style.AppTheme;
    public static final int DialogActivityTheme = R.style.DialogActivityTheme;
    public static final int UniversalDialogAnimationStyle = R.style.UniversalDialogAnimationStyle;
}
