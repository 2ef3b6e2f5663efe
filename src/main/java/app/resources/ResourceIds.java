package app.resources;

// String resource ids, read from this package's R so they follow the linked resource table.
public abstract class ResourceIds {
    public static final int forward_success = R.string.forward_success;
    public static final int forwarding = R.string.forwarding;
    public static final int multi_select = R.string.multi_select;
    public static final int pop_loading = R.string.pop_loading;
    public static final int toast_clean_finish = R.string.toast_clean_finish;
}
