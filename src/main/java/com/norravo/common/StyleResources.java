package com.norravo.common;

// Style and theme resource ids, read from this package's R so they follow the linked resource table.
public abstract class StyleResources {
    public static final int BSheetDialog = R.style.BSheetDialog;
}
