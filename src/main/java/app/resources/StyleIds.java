package app.resources;

// Style and theme resource ids, read from this package's R so they follow the linked resource table.
public abstract class StyleIds {
    public static final int CustomEditDialogAnim = R.style.CustomEditDialogAnim;
}
