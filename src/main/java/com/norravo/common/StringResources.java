package com.norravo.common;

// String resource ids, read from this package's R so they follow the linked resource table.
public abstract class StringResources {
    public static final int cancel = R.string.cancel;
}
