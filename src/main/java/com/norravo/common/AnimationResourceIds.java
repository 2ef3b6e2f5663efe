/*
 * Holds a fixed table of int resource ids, one public static final per named animation or
 * interpolator entry, for code that needs to pass those ids to animation or transition APIs.
 * Nothing here is computed or mutated after class initialization. Most constants carry their value
 * in the declaration and are therefore compile-time constants. Four are blank finals whose values
 * are set in the static block at the end, so they behave differently for inlining and switch
 * labels, as noted at each of them.
 */
package com.norravo.common;

/**
 * Declared abstract and holding only static constants, so it is used through the class name and
 * never instantiated directly. The values increase strictly in declaration order, including the
 * four set in the static block, so no two names share an id.
 */
public abstract class AnimationResourceIds {
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  public static final int android_slide_in_left = 2130771980;

  public static final int android_slide_in_right = 2130771981;

  public static final int android_slide_in_top = 2130771982;

  public static final int android_slide_out_left = 2130771983;

  public static final int android_slide_out_right = 2130771984;

  public static final int anim_come_in = 2130771989;

  public static final int anim_get_out = 2130771994;

  public static final int anim_no = 2130771999;

  public static final int board_enter = 2130772001;

  public static final int board_exit = 2130772002;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772004;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772005;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130772006;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772007;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772008;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772009;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772010;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772011;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772012;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772013;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772014;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772015;

  public static final int design_bottom_sheet_slide_in = 2130772017;

  public static final int design_bottom_sheet_slide_out = 2130772018;

  public static final int design_snackbar_in = 2130772019;

  public static final int design_snackbar_out = 2130772020;

  public static final int fade_in = 2130772021;

  public static final int fade_out = 2130772023;

  public static final int focusview_show = 2130772025;

  public static final int fragment_fast_out_extra_slow_in = 2130772026;

  public static final int gift_anim_award = 2130772027;

  public static final int gift_anim_bottom_in = 2130772028;

  public static final int gift_anim_bottom_out = 2130772029;

  public static final int gift_anim_lucky = 2130772030;

  public static final int gift_anim_select = 2130772031;

  public static final int lib_video_eidt_image_dialog_enter = 2130772032;

  public static final int lib_video_eidt_image_dialog_exit = 2130772033;

  /**
   * A blank final with no initializer: it is not a compile-time constant, so other classes read it
   * at run time instead of inlining it, and it cannot serve as a case label in a switch. Its value
   * is assigned in the static block.
   */
  public static final int live_anim_continue_gift;

  /**
   * Same blank-final form as live_anim_continue_gift, so it too is read at run time and is not
   * usable as a switch case label.
   */
  public static final int live_anim_luxury_gift;

  public static final int mtrl_bottom_sheet_slide_in = 2130772043;

  public static final int mtrl_bottom_sheet_slide_out = 2130772044;

  public static final int mtrl_card_lowers_interpolator = 2130772045;

  public static final int ps_anim_album_dismiss = 2130772051;

  public static final int ps_anim_album_show = 2130772052;

  public static final int ps_anim_alpha_enter = 2130772053;

  public static final int ps_anim_alpha_exit = 2130772054;

  public static final int ps_anim_anticipate_interpolator = 2130772055;

  public static final int ps_anim_down_out = 2130772056;

  public static final int ps_anim_enter = 2130772057;

  public static final int ps_anim_exit = 2130772058;

  public static final int ps_anim_fade_in = 2130772059;

  public static final int ps_anim_fade_out = 2130772060;

  public static final int ps_anim_fall_enter = 2130772061;

  public static final int ps_anim_layout_fall_enter = 2130772062;

  public static final int ps_anim_modal_in = 2130772063;

  public static final int ps_anim_modal_out = 2130772064;

  public static final int ps_anim_overshoot_interpolator = 2130772065;

  public static final int ps_anim_up_in = 2130772066;

  /**
   * Another blank final assigned only in the static block; code needing a constant expression,
   * such as an annotation argument or case label, cannot use it.
   */
  public static final int room_anim_in;

  /**
   * Last of the four blank finals; like room_anim_in it is set once when the class is initialized.
   */
  public static final int room_anim_out;

  public static final int scale_in = 2130772070;

  public static final int scale_out = 2130772071;

  public static final int slide_in_from_bottom = 2130772073;

  public static final int slide_in_from_bottom_fast = 2130772074;

  public static final int slide_in_from_bottom_long = 2130772075;

  public static final int slide_in_from_top = 2130772076;

  public static final int slide_in_right = 2130772077;

  public static final int slide_out_right = 2130772078;

  public static final int slide_out_to_bottom = 2130772079;

  public static final int slide_out_to_bottom_fast = 2130772080;

  public static final int slide_out_to_top = 2130772081;

  public static final int top_in = 2130772083;

  public static final int top_out = 2130772084;

  public static final int ucrop_item_animation_fall_down = 2130772085;

  public static final int ucrop_layout_animation_fall_down = 2130772086;

  public static final int ucrop_loader_circle_path = 2130772087;

  public static final int ucrop_loader_circle_scale = 2130772088;

  static {
    // Each blank final must be assigned exactly once here before initialization completes, or the
    // class does not compile. Changing these four values affects callers without recompiling them.
    // Changing any of the inline constants above only takes effect in classes compiled against the
    // new value.
    live_anim_continue_gift = 2130772034;
    live_anim_luxury_gift = 2130772035;
    room_anim_in = 2130772067;
    room_anim_out = 2130772068;
  }
}
