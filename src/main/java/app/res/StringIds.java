package app.res;

// String resource ids, read from this package's R so they follow the linked resource table.
public abstract class StringIds {
    public static final int app_name = R.string.app_name;
    public static final int copy_success = R.string.copy_success;
    public static final int gender_age_view_only_age = R.string.gender_age_view_only_age;
    public static final int lannevex_running_background = R.string.lannevex_running_background;
    public static final int load_more_failed = R.string.load_more_failed;
    public static final int load_more_no_more = R.string.load_more_no_more;
    public static final int notification_id_living = R.string.notification_id_living;
    public static final int notification_id_talk = R.string.notification_id_talk;
    public static final int notification_title_living = R.string.notification_title_living;
    public static final int notification_title_living_msg = R.string.notification_title_living_msg;
    public static final int notification_title_video_talking_msg = R.string.notification_title_video_talking_msg;
}
