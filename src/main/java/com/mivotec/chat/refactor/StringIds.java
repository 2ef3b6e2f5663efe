package com.mivotec.chat.refactor;

// String resource ids, read from this package's R so they follow the linked resource table.
public abstract class StringIds {
    public static final int cancel = R.string.cancel;
    public static final int close_mic = R.string.close_mic;
    public static final int close_video = R.string.close_video;
    public static final int earn_points = R.string.earn_points;
    public static final int lannevex_running_background = R.string.lannevex_running_background;
    public static final int live_duration = R.string.live_duration;
    public static final int live_duration_today = R.string.live_duration_today;
    public static final int live_ended = R.string.live_ended;
    public static final int live_service_error_tips = R.string.live_service_error_tips;
    public static final int my_follow = R.string.my_follow;
    public static final int new_followers = R.string.new_followers;
    public static final int notification_id_app = R.string.notification_id_app;
    public static final int notification_id_living = R.string.notification_id_living;
    public static final int notification_title_common_msg = R.string.notification_title_common_msg;
    public static final int notification_title_living = R.string.notification_title_living;
    public static final int notification_title_living_msg = R.string.notification_title_living_msg;
    public static final int number_of_audiences = R.string.number_of_audiences;
    public static final int ok = R.string.ok;
    public static final int open_video = R.string.open_video;
    public static final int permission_audio = R.string.permission_audio;
    public static final int pop_loading = R.string.pop_loading;
    public static final int request_error = R.string.request_error;
    public static final int save_qr_img_failed = R.string.save_qr_img_failed;
    public static final int start_speed_dating_permission_denied_hint = R.string.start_speed_dating_permission_denied_hint;
    public static final int tips_title = R.string.tips_title;
    public static final int view_pensonal_homepage = R.string.view_pensonal_homepage;
}
