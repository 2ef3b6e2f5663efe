package app.resources;

// String resource ids, read from this package's R so they follow the linked resource table.
public abstract class Strings {
    public static final int cancel = R.string.cancel;
    public static final int chat_set_read = R.string.chat_set_read;
    public static final int clean_chat_list = R.string.clean_chat_list;
    public static final int room_gift_number_100w = R.string.room_gift_number_100w;
    public static final int room_gift_number_10w = R.string.room_gift_number_10w;
}
