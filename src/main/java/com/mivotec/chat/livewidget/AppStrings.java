package com.mivotec.chat.livewidget;

// String resource ids, read from this package's R so they follow the linked resource table.
public abstract class AppStrings {
    public static final int block_audio = R.string.block_audio;
    public static final int block_mic = R.string.block_mic;
    public static final int cancel_administtrator = R.string.cancel_administtrator;
    public static final int cancel_block_mic = R.string.cancel_block_mic;
    public static final int cancel_mute = R.string.cancel_mute;
    public static final int cannot_yourself = R.string.cannot_yourself;
    public static final int close_mic = R.string.close_mic;
    public static final int close_video = R.string.close_video;
    public static final int copy_success = R.string.copy_success;
    public static final int do_at_tips = R.string.do_at_tips;
    public static final int do_private_chat_tips = R.string.do_private_chat_tips;
    public static final int handling = R.string.handling;
    public static final int invite_open_mic = R.string.invite_open_mic;
    public static final int is_processing = R.string.is_processing;
    public static final int kick_out_of_room = R.string.kick_out_of_room;
    public static final int kick_tips = R.string.kick_tips;
    public static final int mute = R.string.mute;
    public static final int open_video = R.string.open_video;
    public static final int pop_loading = R.string.pop_loading;
    public static final int set_up_administtrator = R.string.set_up_administtrator;
    public static final int suspended = R.string.suspended;
    public static final int text_stop_live = R.string.text_stop_live;
    public static final int toast_not_at_room = R.string.toast_not_at_room;
    public static final int turn_on_audio = R.string.turn_on_audio;
}
