/*
 * Holds int constants named after animation resources, in an abstract class that is only read
 * through its static fields. Every field except audio_used_anim, slide_in_bottom and slide_out_top
 * has a literal initializer, so it is a compile-time constant that javac copies into each caller.
 * Those three are blank finals that the static block fills in when the class is first initialized.
 * The values rise in steps of one from 2130771968, with gaps where no name is listed, and nothing
 * here checks them against anything else.
 */
package com.mivotec.chat.refactor;

/**
 * 资源文件序号辅助类
 */
public  abstract class AnimResources {
    /**
     * These are blank finals, not constants: callers read them from this class at run time, so
     * they cannot be used as switch case labels or in other constant expressions.
     */
    public static  final int audio_used_anim;
    public static  final int slide_in_bottom;
    public static  final int slide_out_top;
    /**
     * The sequence starts here at 2130771968 and each following name takes the next number, e.g.
     * abc_fade_out = 2130771968 + 1 = 2130771969. Because these literals are inlined, changing one
     * does not reach classes compiled against the old value until they are recompiled.
     */
    public static  final  int abc_fade_in = 2130771968;
    public static  final  int abc_fade_out = 2130771969;
    public static  final  int abc_grow_fade_in_from_bottom = 2130771970;
    public static  final  int abc_popup_enter = 2130771971;
    public static  final  int abc_popup_exit = 2130771972;
    public static  final  int abc_shrink_fade_out_from_bottom = 2130771973;
    public static  final  int abc_slide_in_bottom = 2130771974;
    public static  final  int abc_slide_in_top = 2130771975;
    public static  final  int abc_slide_out_bottom = 2130771976;
    public static  final  int abc_slide_out_top = 2130771977;
    public static  final  int abc_tooltip_enter = 2130771978;
    public static  final  int abc_tooltip_exit = 2130771979;
    public static  final  int android_slide_in_left = 2130771980;
    public static  final  int android_slide_in_right = 2130771981;
    public static  final  int android_slide_in_top = 2130771982;
    public static  final  int android_slide_out_left = 2130771983;
    public static  final  int android_slide_out_right = 2130771984;
    /**
     * 2130771985 through 2130771988 have no name here; the run resumes at 2130771989.
     */
    public static  final  int anim_come_in = 2130771989;
    public static  final  int anim_common_award_show = 2130771990;
    public static  final  int anim_common_award_show2 = 2130771991;
    public static  final  int anim_dialog_av_chat_to_avatar_bg = 2130771992;
    /**
     * 2130771993 is skipped between the previous field and this one.
     */
    public static  final  int anim_get_out = 2130771994;
    public static  final  int anim_heart_beat = 2130771995;
    /**
     * The next number after this one, 2130772000, belongs to audio_used_anim, which the static
     * block sets rather than an initializer here.
     */
    public static  final  int anim_no = 2130771999;
    public static  final  int board_enter = 2130772001;
    public static  final  int board_exit = 2130772002;

    /**
     * 2130772003 has no name; the btn_ entries continue the run from 2130772004.
     */
    public static  final  int btn_checkbox_to_checked_box_inner_merged_animation = 2130772004;
    public static  final  int btn_checkbox_to_checked_box_outer_merged_animation = 2130772005;
    public static  final  int btn_checkbox_to_checked_icon_null_animation = 2130772006;
    public static  final  int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772007;
    public static  final  int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772008;
    public static  final  int btn_checkbox_to_unchecked_icon_null_animation = 2130772009;
    public static  final  int btn_radio_to_off_mtrl_dot_group_animation = 2130772010;
    public static  final  int btn_radio_to_off_mtrl_ring_outer_animation = 2130772011;
    public static  final  int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772012;
    public static  final  int btn_radio_to_on_mtrl_dot_group_animation = 2130772013;
    public static  final  int btn_radio_to_on_mtrl_ring_outer_animation = 2130772014;
    public static  final  int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772015;
    public static  final  int continue_gift_show = 2130772016;
    public static  final  int design_bottom_sheet_slide_in = 2130772017;
    public static  final  int design_bottom_sheet_slide_out = 2130772018;
    public static  final  int design_snackbar_in = 2130772019;
    public static  final  int design_snackbar_out = 2130772020;
    public static  final  int fade_in = 2130772021;
    /**
     * This is 2130772023, not 2130772022, and 2130772024 is also skipped before focusview_show.
     */
    public static  final  int fade_out = 2130772023;
    public static  final  int focusview_show = 2130772025;
    public static  final  int fragment_fast_out_extra_slow_in = 2130772026;
    public static  final  int gift_anim_award = 2130772027;
    public static  final  int gift_anim_bottom_in = 2130772028;
    public static  final  int gift_anim_bottom_out = 2130772029;
    public static  final  int gift_anim_lucky = 2130772030;
    public static  final  int gift_anim_select = 2130772031;
    public static  final  int lib_video_eidt_image_dialog_enter = 2130772032;
    public static  final  int lib_video_eidt_image_dialog_exit = 2130772033;
    public static  final  int live_anim_continue_gift = 2130772034;
    public static  final  int live_anim_luxury_gift = 2130772035;
    /**
     * This is the widest gap: 2130772036 to 2130772042 are unnamed between live_anim_luxury_gift
     * and this entry.
     */
    public static  final  int mtrl_bottom_sheet_slide_in = 2130772043;
    public static  final  int mtrl_bottom_sheet_slide_out = 2130772044;
    public static  final  int mtrl_card_lowers_interpolator = 2130772045;
    public static  final  int pickerview_dialog_scale_in = 2130772046;
    public static  final  int pickerview_dialog_scale_out = 2130772047;
    public static  final  int pickerview_slide_in_bottom = 2130772048;
    public static  final  int pickerview_slide_out_bottom = 2130772049;
    /**
     * 2130772050 is unnamed.
     */
    public static  final  int ps_anim_album_dismiss = 2130772051;
    public static  final  int ps_anim_album_show = 2130772052;
    public static  final  int ps_anim_alpha_enter = 2130772053;
    public static  final  int ps_anim_alpha_exit = 2130772054;
    public static  final  int ps_anim_anticipate_interpolator = 2130772055;
    public static  final  int ps_anim_down_out = 2130772056;
    public static  final  int ps_anim_enter = 2130772057;
    public static  final  int ps_anim_exit = 2130772058;
    public static  final  int ps_anim_fade_in = 2130772059;
    public static  final  int ps_anim_fade_out = 2130772060;
    public static  final  int ps_anim_fall_enter = 2130772061;
    public static  final  int ps_anim_layout_fall_enter = 2130772062;
    public static  final  int ps_anim_modal_in = 2130772063;
    public static  final  int ps_anim_modal_out = 2130772064;
    public static  final  int ps_anim_overshoot_interpolator = 2130772065;
    public static  final  int ps_anim_up_in = 2130772066;
    public static  final  int room_anim_in = 2130772067;
    public static  final  int room_anim_out = 2130772068;
    public static  final  int rotate_anim = 2130772069;
    public static  final  int scale_in = 2130772070;
    public static  final  int scale_out = 2130772071;
    /**
     * 2130772072, which falls between scale_out and this field, is slide_in_bottom from the static
     * block, so the literal run only looks broken here.
     */
    public static  final  int slide_in_from_bottom = 2130772073;
    public static  final  int slide_in_from_bottom_fast = 2130772074;
    public static  final  int slide_in_from_bottom_long = 2130772075;
    public static  final  int slide_in_from_top = 2130772076;
    public static  final  int slide_in_right = 2130772077;
    public static  final  int slide_out_right = 2130772078;
    public static  final  int slide_out_to_bottom = 2130772079;
    public static  final  int slide_out_to_bottom_fast = 2130772080;
    public static  final  int slide_out_to_top = 2130772081;
    /**
     * 2130772082, which falls between slide_out_to_top and top_in, is slide_out_top from the
     * static block.
     */
    public static  final  int top_in = 2130772083;
    public static  final  int top_out = 2130772084;

    public static  final  int ucrop_item_animation_fall_down = 2130772085;
    public static  final  int ucrop_layout_animation_fall_down = 2130772086;
    public static  final  int ucrop_loader_circle_path = 2130772087;
    /**
     * At 2130772088, this is the highest value in the class.
     */
    public static  final  int ucrop_loader_circle_scale = 2130772088;

    static {
        // Runs once during class initialization, before any read of these three fields completes;
        // the values fill 2130772000, 2130772072 and 2130772082 in the literal sequence.
        audio_used_anim = 2130772000;
        slide_in_bottom = 2130772072;
        slide_out_top = 2130772082;
    }
}
