/*
 * Holds int constants named after raw resources. All of them have literal initializers except
 * lucky_gift_draw, which the static block sets to 2131820565.
 */
package com.mivotec.chat.refactor;

/**
 * 资源文件序号辅助类
 */
public  abstract class RawResources {
    public static  final int caiqian_jinbi = 2131820549;
    public static  final int caiquan_draw = 2131820550;
    public static  final int caiquan_lose = 2131820551;
    public static  final int caiquan_win = 2131820552;

    public static  final int firebase_common_keep = 2131820556;
    public static  final int firebase_crashlytics_keep = 2131820557;
    public static  final int ps_click_music = 2131820566;

    /**
     * As a blank final, this is read from this class at run time rather than inlined into callers.
     */
    public static  final int lucky_gift_draw;

    public static  final int com_android_billingclient_heterodyne_info = 2131820553;
    public static  final int com_android_billingclient_registration_info = 2131820554;

    static {
        lucky_gift_draw = 2131820565;
    }
}
