/*
 * Maps drawable resource names to int ids through public static final fields on an abstract class
 * that declares no constructor or method, so it cannot be created with new and callers just read
 * its fields. Each field gets its value in one of two ways: a literal or another field's value in
 * its declaration, or one assignment in the static initializer at the end, which runs once when
 * the class is initialized. Within each numbered family the ids rise in the string-sorted order of
 * the names, not in the order of the numeric suffix. For a family such as caifu_level_N, the id
 * must therefore be read from the named field and not computed from N. Declaration order is not
 * sorted by value either, so where a field sits in the listing says nothing about its id.
 */
package app.res;

// Drawable resource ids. Fields declared without a value are assigned in the
// static block at the end, so they are not compile-time constants.
public abstract class DrawableIds {
	/**
	 * Declared first, but its literal 2131234339 is larger than siliao_jianpan_black (2131234313)
	 * and smaller than tab_fst_0 (2131234352). As a literal it is a constant variable, so any
	 * class that reads it has the number fixed in when that class is compiled and must be
	 * recompiled if this literal changes.
	 */
	public static final int splash_bg2 = 2131234339;

	/**
	 * Takes the value of R.drawable.ic_logo instead of a literal. By the language rules this field
	 * is a constant variable only if that field is one. Otherwise it is set during class
	 * initialization, in textual order ahead of the static block, so it already holds its value
	 * when that block runs.
	 */
	public static final int ic_logo = R.drawable.ic_logo;

	/**
	 * The literals from here through abc_vector_test are contiguous: 79 fields take every id from
	 * 2131230969 to 2131231047, one per name in sorted order. A changed value here can land on a
	 * neighbour's id, and two fields with the same id would resolve to the same drawable.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230969;

	public static final int abc_action_bar_item_background_material = 2131230970;

	public static final int abc_btn_borderless_material = 2131230971;

	public static final int abc_btn_check_material = 2131230972;

	public static final int abc_btn_check_material_anim = 2131230973;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230974;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230975;

	public static final int abc_btn_colored_material = 2131230976;

	public static final int abc_btn_default_mtrl_shape = 2131230977;

	public static final int abc_btn_radio_material = 2131230978;

	public static final int abc_btn_radio_material_anim = 2131230979;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230980;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230981;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230982;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230983;

	public static final int abc_cab_background_internal_bg = 2131230984;

	public static final int abc_cab_background_top_material = 2131230985;

	public static final int abc_cab_background_top_mtrl_alpha = 2131230986;

	public static final int abc_control_background_material = 2131230987;

	public static final int abc_dialog_material_background = 2131230988;

	public static final int abc_edit_text_material = 2131230989;

	public static final int abc_ic_ab_back_material = 2131230990;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230991;

	public static final int abc_ic_clear_material = 2131230992;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230993;

	public static final int abc_ic_go_search_api_material = 2131230994;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230995;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230996;

	public static final int abc_ic_menu_overflow_material = 2131230997;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230998;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230999;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131231000;

	public static final int abc_ic_search_api_material = 2131231001;

	public static final int abc_ic_voice_search_api_material = 2131231002;

	public static final int abc_item_background_holo_dark = 2131231003;

	public static final int abc_item_background_holo_light = 2131231004;

	public static final int abc_list_divider_material = 2131231005;

	public static final int abc_list_divider_mtrl_alpha = 2131231006;

	public static final int abc_list_focused_holo = 2131231007;

	public static final int abc_list_longpressed_holo = 2131231008;

	public static final int abc_list_pressed_holo_dark = 2131231009;

	public static final int abc_list_pressed_holo_light = 2131231010;

	public static final int abc_list_selector_background_transition_holo_dark = 2131231011;

	public static final int abc_list_selector_background_transition_holo_light = 2131231012;

	public static final int abc_list_selector_disabled_holo_dark = 2131231013;

	public static final int abc_list_selector_disabled_holo_light = 2131231014;

	public static final int abc_list_selector_holo_dark = 2131231015;

	public static final int abc_list_selector_holo_light = 2131231016;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231017;

	public static final int abc_popup_background_mtrl_mult = 2131231018;

	public static final int abc_ratingbar_indicator_material = 2131231019;

	public static final int abc_ratingbar_material = 2131231020;

	public static final int abc_ratingbar_small_material = 2131231021;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231022;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231023;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231024;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131231025;

	public static final int abc_scrubber_track_mtrl_alpha = 2131231026;

	public static final int abc_seekbar_thumb_material = 2131231027;

	public static final int abc_seekbar_tick_mark_material = 2131231028;

	public static final int abc_seekbar_track_material = 2131231029;

	public static final int abc_spinner_mtrl_am_alpha = 2131231030;

	public static final int abc_spinner_textfield_background_material = 2131231031;

	public static final int abc_star_black_48dp = 2131231032;

	public static final int abc_star_half_black_48dp = 2131231033;

	public static final int abc_switch_thumb_material = 2131231034;

	public static final int abc_switch_track_mtrl_alpha = 2131231035;

	public static final int abc_tab_indicator_material = 2131231036;

	public static final int abc_tab_indicator_mtrl_alpha = 2131231037;

	public static final int abc_text_cursor_material = 2131231038;

	public static final int abc_text_select_handle_left_mtrl = 2131231039;

	public static final int abc_text_select_handle_middle_mtrl = 2131231040;

	public static final int abc_text_select_handle_right_mtrl = 2131231041;

	public static final int abc_textfield_activated_mtrl_alpha = 2131231042;

	public static final int abc_textfield_default_mtrl_alpha = 2131231043;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131231044;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131231045;

	public static final int abc_textfield_search_material = 2131231046;

	public static final int abc_vector_test = 2131231047;

	/**
	 * The run breaks here. No field in this class holds 2131231048, 2131231049 or 2131231051, so
	 * add is 2131231050 and add_normal is 2131231052. Names that sit next to each other do not
	 * promise adjacent ids.
	 */
	public static final int add = 2131231050;

	public static final int add_normal = 2131231052;

	public static final int add_selected = 2131231053;

	public static final int arrow_right = 2131231067;

	/**
	 * These eight literals follow the string order of their suffixes: _1 is 2131231232, _10 is
	 * 2131231233, and _5 comes last at 2131231239 because "5" sorts after "35". Mapping a level to
	 * one of these means naming each field, not adding an offset to bg_live_level_1.
	 */
	public static final int bg_live_level_1 = 2131231232;

	public static final int bg_live_level_10 = 2131231233;

	public static final int bg_live_level_15 = 2131231234;

	public static final int bg_live_level_20 = 2131231235;

	public static final int bg_live_level_25 = 2131231236;

	public static final int bg_live_level_30 = 2131231237;

	public static final int bg_live_level_35 = 2131231238;

	public static final int bg_live_level_5 = 2131231239;

	/**
	 * Declared after the bg_live_level group, yet its id 2131231070 is lower than theirs and sits
	 * between arrow_right_gray (2131231069) and arrow_right_small_black (2131231071). The three
	 * form one contiguous run even though they are declared out of order.
	 */
	public static final int arrow_right_message = 2131231070;

	public static final int arrow_right_gray = 2131231069;

	public static final int arrow_right_small_black = 2131231071;

	/**
	 * The pair is adjacent in sorted order: hide is 2131231088 and show is 2131231089.
	 */
	public static final int avd_hide_password = 2131231088;

	public static final int avd_show_password = 2131231089;

	public static final int bg_black = 2131231108;

	/**
	 * First of a family split across both ways of setting a value. bg_caifu_20 has its literal in
	 * its declaration, and the other thirteen are blank finals filled in the static block. Their
	 * ids still form one run from 2131231122 to 2131231135, sorted by name, so _100 (2131231124)
	 * comes before _120 and _150.
	 */
	public static final int bg_caifu_1;

	public static final int bg_caifu_10;

	public static final int bg_caifu_100;

	public static final int bg_caifu_120;

	public static final int bg_caifu_150;

	/**
	 * The only bg_caifu member with a literal, so it is the only one usable as a switch case label
	 * or an annotation value, and reading it does not by itself start class initialization. Its
	 * 2131231127 falls between bg_caifu_150 (2131231126) and bg_caifu_200 (2131231128), exactly
	 * where "20" sorts.
	 */
	public static final int bg_caifu_20 = 2131231127;

	public static final int bg_caifu_200;

	public static final int bg_caifu_30;

	public static final int bg_caifu_40;

	public static final int bg_caifu_50;

	public static final int bg_caifu_60;

	public static final int bg_caifu_70;

	public static final int bg_caifu_80;

	public static final int bg_caifu_90;

	/**
	 * Four contiguous literals, from 2131231117 (_dis) to 2131231120 (_pre). No field in this
	 * class takes 2131231121, the value just before bg_caifu_1 at 2131231122.
	 */
	public static final int bg_btn_dis = 2131231117;

	public static final int bg_btn_max_game = 2131231118;

	public static final int bg_btn_nor = 2131231119;

	public static final int bg_btn_pre = 2131231120;

	/**
	 * A blank final assigned 2131231152 in the static block. If a static initializer anywhere read
	 * this field while this class was still mid-initialization, the language would give it the
	 * default 0 until that assignment runs.
	 */
	public static final int bg_deflut_homepage;

	/**
	 * 2131231189 is skipped between the _4 variant (2131231188) and the green gradient
	 * (2131231190). Each of these literals is independent of its neighbours.
	 */
	public static final int bg_gradient_blue_63cefc_8850ff = 2131231187;

	public static final int bg_gradient_blue_63cefc_8850ff_4 = 2131231188;

	public static final int bg_gradient_green_26ff7f_06d15a = 2131231190;

	public static final int bg_gradient_login_ff5cf3_0001ff = 2131231191;

	/**
	 * In the static block, "10_19" sorts before "1_4" because '0' precedes '_'. So bg_in_pd_10_19
	 * gets 2131231201, bg_in_pd_1_4 gets 2131231203 and bg_in_pd_5_9 gets 2131231205. Each _rtl
	 * variant is exactly one above its base: for example bg_in_pd_1_4_rtl is 2131231204.
	 */
	public static final int bg_in_pd_1_4;

	public static final int bg_in_pd_1_4_rtl;

	public static final int bg_in_pd_5_9;

	public static final int bg_in_pd_5_9_rtl;

	public static final int bg_in_pd_10_19;

	public static final int bg_in_pd_10_19_rtl;

	/**
	 * Literal ids resume here after the blank finals above, and the bg_in_pd run ending at
	 * 2131231206 leaves 2131231207 to no field before this 2131231208.
	 */
	public static final int bg_interest_tag_no_data = 2131231208;

	public static final int bg_item_dynamic = 2131231209;

	public static final int bg_lane_msg_history = 2131231217;

	/**
	 * Blank finals assigned 2131231222 to 2131231229 in sorted suffix order (_1, _10, _15, ...
	 * _35, _5), the same layout as the bg_live_level literals exactly ten ids higher. bg_live_15
	 * is 2131231224 and bg_live_level_15 is 2131231234.
	 */
	public static final int bg_live_1;

	public static final int bg_live_10;

	public static final int bg_live_15;

	public static final int bg_live_20;

	public static final int bg_live_25;

	public static final int bg_live_30;

	public static final int bg_live_35;

	public static final int bg_live_5;

	/**
	 * Here string order and numeric order agree, because every suffix after _1 has two digits.
	 * bg_lucky_1 is 2131231255, bg_lucky_10 is 2131231256, and each further step of ten adds one,
	 * up to bg_lucky_90 at 2131231264.
	 */
	public static final int bg_lucky_1;

	public static final int bg_lucky_10;

	public static final int bg_lucky_20;

	public static final int bg_lucky_30;

	public static final int bg_lucky_40;

	public static final int bg_lucky_50;

	public static final int bg_lucky_60;

	public static final int bg_lucky_70;

	public static final int bg_lucky_80;

	public static final int bg_lucky_90;

	/**
	 * Declared after the bg_lucky group, yet its 2131231246 is below bg_lucky_1 (2131231255),
	 * matching "location" sorting before "lucky".
	 */
	public static final int bg_location_permission = 2131231246;

	/**
	 * Four contiguous literals, 2131231273 to 2131231276, in sorted name order.
	 */
	public static final int bg_max_game_fruit = 2131231273;

	public static final int bg_max_game_number = 2131231274;

	public static final int bg_max_game_slot = 2131231275;

	public static final int bg_max_golden_flower = 2131231276;

	/**
	 * Blank finals set to 2131231281 (_sr) and 2131231282 (_ssr). "sr" sorts before "ssr", so the
	 * shorter name takes the lower id.
	 */
	public static final int bg_nice_number_sr;

	public static final int bg_nice_number_ssr;

	public static final int bg_pk_type_normal = 2131231308;

	public static final int bg_pk_type_select = 2131231309;

	public static final int bg_progress_zbj_level = 2131231327;

	/**
	 * Blank finals 2131231329, 2131231330 and 2131231331 for suffixes 1, 2 and 3. With one-digit
	 * suffixes, numeric and sorted order coincide.
	 */
	public static final int bg_qp_shh_1;

	public static final int bg_qp_shh_2;

	public static final int bg_qp_shh_3;

	/**
	 * Blank finals in base-then-_rtl pairs: bg_sh_room_in_1 is 2131231353 and its _rtl is
	 * 2131231354, on through bg_sh_room_in_3_rtl at 2131231358. So each _rtl id is its base plus
	 * one.
	 */
	public static final int bg_sh_room_in_1;

	public static final int bg_sh_room_in_1_rtl;

	public static final int bg_sh_room_in_2;

	public static final int bg_sh_room_in_2_rtl;

	public static final int bg_sh_room_in_3;

	public static final int bg_sh_room_in_3_rtl;

	/**
	 * These radius literals follow string order of the suffix: _100 is 2131231363, _15 is
	 * 2131231364, _4 is 2131231366, _50 is 2131231367 and _8 is 2131231368. 2131231365 belongs to
	 * no field here, so even within this group the step is not always one.
	 */
	public static final int bg_solid_222_radius_100 = 2131231363;

	public static final int bg_solid_222_radius_15 = 2131231364;

	public static final int bg_solid_222_radius_4 = 2131231366;

	public static final int bg_solid_222_radius_50 = 2131231367;

	public static final int bg_solid_222_radius_8 = 2131231368;

	public static final int bg_super_party_home = 2131231376;

	public static final int bg_task_reward = 2131231380;

	public static final int bg_task_reward_top = 2131231381;

	public static final int bg_theme_event_item = 2131231382;

	public static final int bg_theme_event_preview_layout = 2131231383;

	public static final int bg_theme_event_preview_layout_fold = 2131231384;

	/**
	 * Blank finals paired like bg_sh_room_in: bg_top1paodao is 2131231387 and bg_top1paodao_rtl is
	 * 2131231388, up to bg_top3paodao_rtl at 2131231392.
	 */
	public static final int bg_top1paodao;

	public static final int bg_top1paodao_rtl;

	public static final int bg_top2paodao;

	public static final int bg_top2paodao_rtl;

	public static final int bg_top3paodao;

	public static final int bg_top3paodao_rtl;

	public static final int bg_vote_tag = 2131231400;

	public static final int bg_vote_tag_no = 2131231401;

	/**
	 * String order again: "20" sorts before "5", so bg_wealth_20 (2131231404) is one below
	 * bg_wealth_5 (2131231405).
	 */
	public static final int bg_wealth_20 = 2131231404;

	public static final int bg_wealth_5 = 2131231405;

	/**
	 * These three names form one run: this literal is 2131231435, bsheet_dialog_item_bg is a blank
	 * final set to 2131231436 in the static block, and btn_checkbox_checked_mtrl is the literal
	 * 2131231437. How a field is initialized says nothing about its place in the id run.
	 */
	public static final int brvah_sample_footer_loading = 2131231435;

	public static final int bsheet_dialog_item_bg;

	/**
	 * The checkbox literals run 2131231437 to 2131231440. The radio ones resume at 2131231447, so
	 * 2131231441 to 2131231446 belong to no field in this class.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231437;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231438;

	public static final int btn_checkbox_unchecked_mtrl = 2131231439;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231440;

	public static final int btn_radio_off_mtrl = 2131231447;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131231448;

	public static final int btn_radio_on_mtrl = 2131231449;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131231450;

	/**
	 * Declared in string order, like its assignments in the static block, so caifu_level_1 is
	 * followed by _10 and _100 rather than _2. The 200 blank finals cover every id from 2131231453
	 * to 2131231652 with no gap, each one above the previous name in sorted order.
	 */
	public static final int caifu_level_1;

	public static final int caifu_level_10;

	public static final int caifu_level_100;

	public static final int caifu_level_101;

	public static final int caifu_level_102;

	public static final int caifu_level_103;

	public static final int caifu_level_104;

	public static final int caifu_level_105;

	public static final int caifu_level_106;

	public static final int caifu_level_107;

	public static final int caifu_level_108;

	public static final int caifu_level_109;

	/**
	 * Listed after caifu_level_109 because the names are in string order. Its id 2131231465 is 12
	 * above caifu_level_1 (2131231453), not 10, because 10 and 100 to 109 sort in between.
	 */
	public static final int caifu_level_11;

	public static final int caifu_level_110;

	public static final int caifu_level_111;

	public static final int caifu_level_112;

	public static final int caifu_level_113;

	public static final int caifu_level_114;

	public static final int caifu_level_115;

	public static final int caifu_level_116;

	public static final int caifu_level_117;

	public static final int caifu_level_118;

	public static final int caifu_level_119;

	public static final int caifu_level_12;

	public static final int caifu_level_120;

	public static final int caifu_level_121;

	public static final int caifu_level_122;

	public static final int caifu_level_123;

	public static final int caifu_level_124;

	public static final int caifu_level_125;

	public static final int caifu_level_126;

	public static final int caifu_level_127;

	public static final int caifu_level_128;

	public static final int caifu_level_129;

	public static final int caifu_level_13;

	public static final int caifu_level_130;

	public static final int caifu_level_131;

	public static final int caifu_level_132;

	public static final int caifu_level_133;

	public static final int caifu_level_134;

	public static final int caifu_level_135;

	public static final int caifu_level_136;

	public static final int caifu_level_137;

	public static final int caifu_level_138;

	public static final int caifu_level_139;

	public static final int caifu_level_14;

	public static final int caifu_level_140;

	public static final int caifu_level_141;

	public static final int caifu_level_142;

	public static final int caifu_level_143;

	public static final int caifu_level_144;

	public static final int caifu_level_145;

	public static final int caifu_level_146;

	public static final int caifu_level_147;

	public static final int caifu_level_148;

	public static final int caifu_level_149;

	public static final int caifu_level_15;

	public static final int caifu_level_150;

	public static final int caifu_level_151;

	public static final int caifu_level_152;

	public static final int caifu_level_153;

	public static final int caifu_level_154;

	public static final int caifu_level_155;

	public static final int caifu_level_156;

	public static final int caifu_level_157;

	public static final int caifu_level_158;

	public static final int caifu_level_159;

	public static final int caifu_level_16;

	public static final int caifu_level_160;

	public static final int caifu_level_161;

	public static final int caifu_level_162;

	public static final int caifu_level_163;

	public static final int caifu_level_164;

	public static final int caifu_level_165;

	public static final int caifu_level_166;

	public static final int caifu_level_167;

	public static final int caifu_level_168;

	public static final int caifu_level_169;

	public static final int caifu_level_17;

	public static final int caifu_level_170;

	public static final int caifu_level_171;

	public static final int caifu_level_172;

	public static final int caifu_level_173;

	public static final int caifu_level_174;

	public static final int caifu_level_175;

	public static final int caifu_level_176;

	public static final int caifu_level_177;

	public static final int caifu_level_178;

	public static final int caifu_level_179;

	public static final int caifu_level_18;

	public static final int caifu_level_180;

	public static final int caifu_level_181;

	public static final int caifu_level_182;

	public static final int caifu_level_183;

	public static final int caifu_level_184;

	public static final int caifu_level_185;

	public static final int caifu_level_186;

	public static final int caifu_level_187;

	public static final int caifu_level_188;

	public static final int caifu_level_189;

	public static final int caifu_level_19;

	public static final int caifu_level_190;

	public static final int caifu_level_191;

	public static final int caifu_level_192;

	public static final int caifu_level_193;

	public static final int caifu_level_194;

	public static final int caifu_level_195;

	public static final int caifu_level_196;

	public static final int caifu_level_197;

	public static final int caifu_level_198;

	public static final int caifu_level_199;

	/**
	 * Assigned 2131231564, which is 111 above caifu_level_1. The names 10, 11 to 19 and 100 to 199
	 * (110 in all) sort between "1" and "2", so level N cannot be reached as 2131231453 + N - 1.
	 */
	public static final int caifu_level_2;

	public static final int caifu_level_20;

	/**
	 * Level 200 gets 2131231566, between caifu_level_20 (2131231565) and caifu_level_21
	 * (2131231567), because "200" sorts right after "20".
	 */
	public static final int caifu_level_200;

	public static final int caifu_level_21;

	public static final int caifu_level_22;

	public static final int caifu_level_23;

	public static final int caifu_level_24;

	public static final int caifu_level_25;

	public static final int caifu_level_26;

	public static final int caifu_level_27;

	public static final int caifu_level_28;

	public static final int caifu_level_29;

	public static final int caifu_level_3;

	public static final int caifu_level_30;

	public static final int caifu_level_31;

	public static final int caifu_level_32;

	public static final int caifu_level_33;

	public static final int caifu_level_34;

	public static final int caifu_level_35;

	public static final int caifu_level_36;

	public static final int caifu_level_37;

	public static final int caifu_level_38;

	public static final int caifu_level_39;

	public static final int caifu_level_4;

	public static final int caifu_level_40;

	public static final int caifu_level_41;

	public static final int caifu_level_42;

	public static final int caifu_level_43;

	public static final int caifu_level_44;

	public static final int caifu_level_45;

	public static final int caifu_level_46;

	public static final int caifu_level_47;

	public static final int caifu_level_48;

	public static final int caifu_level_49;

	public static final int caifu_level_5;

	public static final int caifu_level_50;

	public static final int caifu_level_51;

	public static final int caifu_level_52;

	public static final int caifu_level_53;

	public static final int caifu_level_54;

	public static final int caifu_level_55;

	public static final int caifu_level_56;

	public static final int caifu_level_57;

	public static final int caifu_level_58;

	public static final int caifu_level_59;

	public static final int caifu_level_6;

	public static final int caifu_level_60;

	public static final int caifu_level_61;

	public static final int caifu_level_62;

	public static final int caifu_level_63;

	public static final int caifu_level_64;

	public static final int caifu_level_65;

	public static final int caifu_level_66;

	public static final int caifu_level_67;

	public static final int caifu_level_68;

	public static final int caifu_level_69;

	public static final int caifu_level_7;

	public static final int caifu_level_70;

	public static final int caifu_level_71;

	public static final int caifu_level_72;

	public static final int caifu_level_73;

	public static final int caifu_level_74;

	public static final int caifu_level_75;

	public static final int caifu_level_76;

	public static final int caifu_level_77;

	public static final int caifu_level_78;

	public static final int caifu_level_79;

	public static final int caifu_level_8;

	public static final int caifu_level_80;

	public static final int caifu_level_81;

	public static final int caifu_level_82;

	public static final int caifu_level_83;

	public static final int caifu_level_84;

	public static final int caifu_level_85;

	public static final int caifu_level_86;

	public static final int caifu_level_87;

	public static final int caifu_level_88;

	public static final int caifu_level_89;

	public static final int caifu_level_9;

	public static final int caifu_level_90;

	public static final int caifu_level_91;

	public static final int caifu_level_92;

	public static final int caifu_level_93;

	public static final int caifu_level_94;

	public static final int caifu_level_95;

	public static final int caifu_level_96;

	public static final int caifu_level_97;

	public static final int caifu_level_98;

	/**
	 * The last of the family in sort order; its 2131231652 is the top of the 200-id run.
	 */
	public static final int caifu_level_99;

	/**
	 * Literal ids resume here. 2131231653 to 2131231660 belong to no field in this class, and
	 * check_box_bg_blue through check_box_bg_blue_black continue contiguously from 2131231662 to
	 * 2131231665.
	 */
	public static final int channel_me_zone_entry_bg = 2131231661;

	public static final int check_box_bg_blue = 2131231662;

	public static final int check_box_bg_blue_12 = 2131231663;

	public static final int check_box_bg_blue_14 = 2131231664;

	public static final int check_box_bg_blue_black = 2131231665;

	public static final int close = 2131231668;

	/**
	 * A contiguous run of 23 literals, from 2131231916 to 2131231938, sorted by the rest of the
	 * name after the shared prefix. 2131231939 is skipped before the next field.
	 */
	public static final int com_facebook_auth_dialog_background = 2131231916;

	public static final int com_facebook_auth_dialog_cancel_background = 2131231917;

	public static final int com_facebook_auth_dialog_header_background = 2131231918;

	public static final int com_facebook_button_background = 2131231919;

	public static final int com_facebook_button_icon = 2131231920;

	public static final int com_facebook_button_like_background = 2131231921;

	public static final int com_facebook_button_like_icon_selected = 2131231922;

	public static final int com_facebook_button_send_background = 2131231923;

	public static final int com_facebook_button_send_icon_blue = 2131231924;

	public static final int com_facebook_button_send_icon_white = 2131231925;

	public static final int com_facebook_close = 2131231926;

	public static final int com_facebook_favicon_blue = 2131231927;

	public static final int com_facebook_profile_picture_blank_portrait = 2131231928;

	public static final int com_facebook_profile_picture_blank_square = 2131231929;

	public static final int com_facebook_send_button_icon = 2131231930;

	public static final int com_facebook_tooltip_black_background = 2131231931;

	public static final int com_facebook_tooltip_black_bottomnub = 2131231932;

	public static final int com_facebook_tooltip_black_topnub = 2131231933;

	public static final int com_facebook_tooltip_black_xout = 2131231934;

	public static final int com_facebook_tooltip_blue_background = 2131231935;

	public static final int com_facebook_tooltip_blue_bottomnub = 2131231936;

	public static final int com_facebook_tooltip_blue_topnub = 2131231937;

	public static final int com_facebook_tooltip_blue_xout = 2131231938;

	/**
	 * The literals from here through compat_splash_screen_no_icon_background run contiguously from
	 * 2131231940 to 2131231960. The icon names sort before the text ones because "icon" precedes
	 * "text".
	 */
	public static final int common_full_open_on_phone = 2131231940;

	public static final int common_google_signin_btn_icon_dark = 2131231941;

	public static final int common_google_signin_btn_icon_dark_focused = 2131231942;

	public static final int common_google_signin_btn_icon_dark_normal = 2131231943;

	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231944;

	public static final int common_google_signin_btn_icon_disabled = 2131231945;

	public static final int common_google_signin_btn_icon_light = 2131231946;

	public static final int common_google_signin_btn_icon_light_focused = 2131231947;

	public static final int common_google_signin_btn_icon_light_normal = 2131231948;

	public static final int common_google_signin_btn_icon_light_normal_background = 2131231949;

	public static final int common_google_signin_btn_text_dark = 2131231950;

	public static final int common_google_signin_btn_text_dark_focused = 2131231951;

	public static final int common_google_signin_btn_text_dark_normal = 2131231952;

	public static final int common_google_signin_btn_text_dark_normal_background = 2131231953;

	public static final int common_google_signin_btn_text_disabled = 2131231954;

	public static final int common_google_signin_btn_text_light = 2131231955;

	public static final int common_google_signin_btn_text_light_focused = 2131231956;

	public static final int common_google_signin_btn_text_light_normal = 2131231957;

	public static final int common_google_signin_btn_text_light_normal_background = 2131231958;

	public static final int compat_splash_screen = 2131231959;

	public static final int compat_splash_screen_no_icon_background = 2131231960;

	/**
	 * 2131231971 is not used between default_check (2131231970) and design_fab_background
	 * (2131231972). The design_ literals then run to 2131231976.
	 */
	public static final int default_check = 2131231970;

	public static final int design_fab_background = 2131231972;

	public static final int design_ic_visibility = 2131231973;

	public static final int design_ic_visibility_off = 2131231974;

	public static final int design_password_eye = 2131231975;

	public static final int design_snackbar_background = 2131231976;

	public static final int dialog_background = 2131231978;

	public static final int dlbg = 2131231981;

	public static final int effect_item_icon_bg = 2131231993;

	public static final int effect_settings_dialog_bg = 2131231994;

	/**
	 * Blank finals assigned 2131231995 and 2131231996, directly followed by the literal
	 * emoji_tab_bg at 2131231997. The blank and literal fields interleave in the id sequence.
	 */
	public static final int emoji_del_black;

	public static final int emoji_del_gray;

	public static final int emoji_tab_bg = 2131231997;

	public static final int emotion_tab_bg = 2131231998;

	/**
	 * A contiguous block of 93 literals, from 2131232001 to 2131232093, ordered by the full name:
	 * _controls_, _ic_, _icon_, _legacy_controls_, _notification_, _rounded_ and
	 * _styled_controls_.
	 */
	public static final int exo_controls_fastforward = 2131232001;

	public static final int exo_controls_fullscreen_enter = 2131232002;

	public static final int exo_controls_fullscreen_exit = 2131232003;

	public static final int exo_controls_next = 2131232004;

	public static final int exo_controls_pause = 2131232005;

	public static final int exo_controls_play = 2131232006;

	public static final int exo_controls_previous = 2131232007;

	public static final int exo_controls_repeat_all = 2131232008;

	public static final int exo_controls_repeat_off = 2131232009;

	public static final int exo_controls_repeat_one = 2131232010;

	public static final int exo_controls_rewind = 2131232011;

	public static final int exo_controls_shuffle_off = 2131232012;

	public static final int exo_controls_shuffle_on = 2131232013;

	public static final int exo_controls_vr = 2131232014;

	public static final int exo_edit_mode_logo = 2131232015;

	public static final int exo_ic_audiotrack = 2131232016;

	public static final int exo_ic_check = 2131232017;

	public static final int exo_ic_chevron_left = 2131232018;

	public static final int exo_ic_chevron_right = 2131232019;

	public static final int exo_ic_default_album_image = 2131232020;

	public static final int exo_ic_forward = 2131232021;

	public static final int exo_ic_fullscreen_enter = 2131232022;

	public static final int exo_ic_fullscreen_exit = 2131232023;

	public static final int exo_ic_pause_circle_filled = 2131232024;

	public static final int exo_ic_play_circle_filled = 2131232025;

	public static final int exo_ic_rewind = 2131232026;

	public static final int exo_ic_settings = 2131232027;

	public static final int exo_ic_skip_next = 2131232028;

	public static final int exo_ic_skip_previous = 2131232029;

	public static final int exo_ic_speed = 2131232030;

	public static final int exo_ic_subtitle_off = 2131232031;

	public static final int exo_ic_subtitle_on = 2131232032;

	public static final int exo_icon_circular_play = 2131232033;

	public static final int exo_icon_fastforward = 2131232034;

	public static final int exo_icon_fullscreen_enter = 2131232035;

	public static final int exo_icon_fullscreen_exit = 2131232036;

	public static final int exo_icon_next = 2131232037;

	public static final int exo_icon_pause = 2131232038;

	public static final int exo_icon_play = 2131232039;

	public static final int exo_icon_previous = 2131232040;

	public static final int exo_icon_repeat_all = 2131232041;

	public static final int exo_icon_repeat_off = 2131232042;

	public static final int exo_icon_repeat_one = 2131232043;

	public static final int exo_icon_rewind = 2131232044;

	public static final int exo_icon_shuffle_off = 2131232045;

	public static final int exo_icon_shuffle_on = 2131232046;

	public static final int exo_icon_stop = 2131232047;

	public static final int exo_icon_vr = 2131232048;

	public static final int exo_legacy_controls_fastforward = 2131232049;

	public static final int exo_legacy_controls_fullscreen_enter = 2131232050;

	public static final int exo_legacy_controls_fullscreen_exit = 2131232051;

	public static final int exo_legacy_controls_next = 2131232052;

	public static final int exo_legacy_controls_pause = 2131232053;

	public static final int exo_legacy_controls_play = 2131232054;

	public static final int exo_legacy_controls_previous = 2131232055;

	public static final int exo_legacy_controls_repeat_all = 2131232056;

	public static final int exo_legacy_controls_repeat_off = 2131232057;

	public static final int exo_legacy_controls_repeat_one = 2131232058;

	public static final int exo_legacy_controls_rewind = 2131232059;

	public static final int exo_legacy_controls_shuffle_off = 2131232060;

	public static final int exo_legacy_controls_shuffle_on = 2131232061;

	public static final int exo_legacy_controls_vr = 2131232062;

	public static final int exo_notification_fastforward = 2131232063;

	public static final int exo_notification_next = 2131232064;

	public static final int exo_notification_pause = 2131232065;

	public static final int exo_notification_play = 2131232066;

	public static final int exo_notification_previous = 2131232067;

	public static final int exo_notification_rewind = 2131232068;

	public static final int exo_notification_small_icon = 2131232069;

	public static final int exo_notification_stop = 2131232070;

	public static final int exo_rounded_rectangle = 2131232071;

	public static final int exo_styled_controls_audiotrack = 2131232072;

	public static final int exo_styled_controls_check = 2131232073;

	public static final int exo_styled_controls_fastforward = 2131232074;

	public static final int exo_styled_controls_fullscreen_enter = 2131232075;

	public static final int exo_styled_controls_fullscreen_exit = 2131232076;

	public static final int exo_styled_controls_next = 2131232077;

	public static final int exo_styled_controls_overflow_hide = 2131232078;

	public static final int exo_styled_controls_overflow_show = 2131232079;

	public static final int exo_styled_controls_pause = 2131232080;

	public static final int exo_styled_controls_play = 2131232081;

	public static final int exo_styled_controls_previous = 2131232082;

	public static final int exo_styled_controls_repeat_all = 2131232083;

	public static final int exo_styled_controls_repeat_off = 2131232084;

	public static final int exo_styled_controls_repeat_one = 2131232085;

	public static final int exo_styled_controls_rewind = 2131232086;

	public static final int exo_styled_controls_settings = 2131232087;

	public static final int exo_styled_controls_shuffle_off = 2131232088;

	public static final int exo_styled_controls_shuffle_on = 2131232089;

	public static final int exo_styled_controls_speed = 2131232090;

	public static final int exo_styled_controls_subtitle_off = 2131232091;

	public static final int exo_styled_controls_subtitle_on = 2131232092;

	public static final int exo_styled_controls_vr = 2131232093;

	/**
	 * Three contiguous literals, 2131232097 to 2131232099, in sorted name order: failed, focused,
	 * focusing.
	 */
	public static final int focus_failed = 2131232097;

	public static final int focus_focused = 2131232098;

	public static final int focus_focusing = 2131232099;

	/**
	 * A blank final set to 2131232105 in the static block. The nearby literals and blank finals
	 * after it (generous_reward 2131232115, gender_age_view_bg_boy 2131232112, gif_loading_circle
	 * 2131232116, gif_maker 2131232117) show that both kinds share one sorted numbering.
	 */
	public static final int fuhaobang_bg;

	public static final int generous_reward = 2131232115;

	public static final int gender_age_view_bg_boy;

	public static final int gender_age_view_bg_girl;

	public static final int gif_loading_circle;

	public static final int gif_maker = 2131232117;

	/**
	 * The gift_ literals from here through gift_svg_user_card fill every id from 2131232119 to
	 * 2131232206, 88 fields in sorted name order.
	 */
	public static final int gift_anim_crystal = 2131232119;

	public static final int gift_anim_crystal_top = 2131232120;

	public static final int gift_anim_doodle_hint = 2131232121;

	public static final int gift_btn_text = 2131232122;

	public static final int gift_icon_all_select = 2131232123;

	public static final int gift_icon_all_unselect = 2131232124;

	public static final int gift_icon_award_golden = 2131232125;

	public static final int gift_icon_award_silver = 2131232126;

	public static final int gift_icon_bag_no = 2131232127;

	public static final int gift_icon_bag_yes = 2131232128;

	/**
	 * Sorted by name, _8 follows _16. The five literals run 2131232129 (_10), 2131232130 (_12),
	 * 2131232131 (_14), 2131232132 (_16) and 2131232133 (_8), so the smallest suffix holds the
	 * largest id.
	 */
	public static final int gift_icon_coin_10 = 2131232129;

	public static final int gift_icon_coin_12 = 2131232130;

	public static final int gift_icon_coin_14 = 2131232131;

	public static final int gift_icon_coin_16 = 2131232132;

	public static final int gift_icon_coin_8 = 2131232133;

	public static final int gift_icon_continuous_btn = 2131232134;

	public static final int gift_icon_default_hall_avatar = 2131232135;

	public static final int gift_icon_demand = 2131232136;

	public static final int gift_icon_doodle = 2131232137;

	public static final int gift_icon_doodle_back = 2131232138;

	public static final int gift_icon_doodle_close = 2131232139;

	public static final int gift_icon_doodle_delete = 2131232140;

	public static final int gift_icon_evolve_lock = 2131232141;

	public static final int gift_icon_first_give_hint = 2131232142;

	public static final int gift_icon_gift_default = 2131232143;

	public static final int gift_icon_gold_select = 2131232144;

	public static final int gift_icon_gold_top = 2131232145;

	public static final int gift_icon_gold_unselect = 2131232146;

	public static final int gift_icon_hall_lit = 2131232147;

	public static final int gift_icon_hall_unlit = 2131232148;

	public static final int gift_icon_particle_bbt = 2131232149;

	public static final int gift_icon_particle_hg = 2131232150;

	public static final int gift_icon_particle_sj = 2131232151;

	public static final int gift_icon_particle_sjx = 2131232152;

	public static final int gift_icon_particle_xx = 2131232153;

	public static final int gift_icon_particle_zt = 2131232154;

	public static final int gift_icon_sort_asc = 2131232155;

	public static final int gift_icon_sort_default = 2131232156;

	public static final int gift_icon_sort_desc = 2131232157;

	public static final int gift_image_continuous_btn = 2131232158;

	public static final int gift_image_data_empty = 2131232159;

	public static final int gift_layer_progress_bar = 2131232160;

	public static final int gift_layer_progress_bar_lucky_high = 2131232161;

	public static final int gift_layer_progress_bar_lucky_low = 2131232162;

	public static final int gift_lucky_bg = 2131232163;

	public static final int gift_lucky_bg_banner = 2131232164;

	public static final int gift_lucky_bg_banner_me = 2131232165;

	public static final int gift_lucky_bg_gift = 2131232166;

	public static final int gift_lucky_bg_send = 2131232167;

	public static final int gift_lucky_bg_win_high1 = 2131232168;

	public static final int gift_lucky_bg_win_high2 = 2131232169;

	public static final int gift_lucky_bg_win_low = 2131232170;

	public static final int gift_lucky_box_test = 2131232171;

	public static final int gift_lucky_coin_bg = 2131232172;

	public static final int gift_lucky_coin_bubble = 2131232173;

	public static final int gift_lucky_icon_close = 2131232174;

	public static final int gift_lucky_icon_crystal_big = 2131232175;

	public static final int gift_lucky_icon_crystal_small = 2131232176;

	public static final int gift_lucky_icon_history = 2131232177;

	public static final int gift_lucky_icon_number_no = 2131232178;

	public static final int gift_lucky_icon_number_yes = 2131232179;

	public static final int gift_lucky_icon_rule = 2131232180;

	public static final int gift_lucky_icon_title_bg = 2131232181;

	public static final int gift_selector_bag_icon = 2131232182;

	public static final int gift_selector_give_all = 2131232183;

	public static final int gift_shape_award_bg = 2131232184;

	public static final int gift_shape_corners_max = 2131232185;

	public static final int gift_shape_corners_top_8 = 2131232186;

	public static final int gift_shape_crystal_big = 2131232187;

	public static final int gift_shape_crystal_small = 2131232188;

	public static final int gift_shape_doodle_bottom = 2131232189;

	public static final int gift_shape_give_btn = 2131232190;

	public static final int gift_shape_lucky_bg = 2131232191;

	public static final int gift_shape_lucky_high = 2131232192;

	public static final int gift_shape_lucky_high_ing = 2131232193;

	public static final int gift_shape_lucky_low_ing = 2131232194;

	public static final int gift_shape_number = 2131232195;

	public static final int gift_shape_recharge = 2131232196;

	public static final int gift_shape_selected = 2131232197;

	public static final int gift_shape_top_btn = 2131232198;

	public static final int gift_svg_avatar_common = 2131232199;

	public static final int gift_svg_avatar_host = 2131232200;

	public static final int gift_svg_avatar_host_no = 2131232201;

	public static final int gift_svg_avatar_mic = 2131232202;

	public static final int gift_svg_avatar_mic_no = 2131232203;

	public static final int gift_svg_icon_arrow = 2131232204;

	public static final int gift_svg_level_into = 2131232205;

	public static final int gift_svg_user_card = 2131232206;

	/**
	 * Three contiguous literals, 2131232210 to 2131232212, for suffixes 1 to 3.
	 */
	public static final int gj_shh_1 = 2131232210;

	public static final int gj_shh_2 = 2131232211;

	public static final int gj_shh_3 = 2131232212;

	public static final int googleg_disabled_color_18 = 2131232214;

	public static final int googleg_standard_color_18 = 2131232215;

	public static final int gradient_theme_event_chosen_text = 2131232216;

	public static final int gradient_theme_event_publish = 2131232217;

	public static final int gradient_theme_open_event_timer = 2131232218;

	/**
	 * A blank final set to 2131232220 in the static block, between gradient_theme_open_event_timer
	 * (2131232218) and the ic_ literals that start at 2131232262.
	 */
	public static final int guanliyuan;

	public static final int ic_arrow_left = 2131232262;

	public static final int ic_arrow_left_white_10 = 2131232264;

	public static final int ic_back = 2131232304;

	public static final int ic_back_20dp_white = 2131232305;

	public static final int ic_back_black_20dp = 2131232307;

	/**
	 * These ic_beauty_ literals fill 2131232310 to 2131232338 without a gap, 29 fields in
	 * full-name order, so ic_beauty_mb_ sorts after ic_beauty_hyq and ic_beauty_sl_ after
	 * ic_beauty_sharpen.
	 */
	public static final int ic_beauty_bright_eye = 2131232310;

	public static final int ic_beauty_cheek_reshape = 2131232311;

	public static final int ic_beauty_clarity = 2131232312;

	public static final int ic_beauty_eye_reshape = 2131232313;

	public static final int ic_beauty_filter = 2131232314;

	public static final int ic_beauty_flw = 2131232315;

	public static final int ic_beauty_hyq = 2131232316;

	public static final int ic_beauty_mb_baixi = 2131232317;

	public static final int ic_beauty_mb_ziran = 2131232318;

	public static final int ic_beauty_reshape_cheek = 2131232319;

	public static final int ic_beauty_reshape_chin = 2131232320;

	public static final int ic_beauty_reshape_eye_rotate = 2131232321;

	public static final int ic_beauty_reshape_eye_yj = 2131232322;

	public static final int ic_beauty_reshape_eye_yjd = 2131232323;

	public static final int ic_beauty_reshape_face_cut = 2131232324;

	public static final int ic_beauty_reshape_face_small = 2131232325;

	public static final int ic_beauty_reshape_forehead = 2131232326;

	public static final int ic_beauty_reshape_jaw = 2131232327;

	public static final int ic_beauty_reshape_mouth_smile = 2131232328;

	public static final int ic_beauty_reshape_mouth_zoom = 2131232329;

	public static final int ic_beauty_reshape_nose_lean = 2131232330;

	public static final int ic_beauty_reshape_nose_long = 2131232331;

	public static final int ic_beauty_sharpen = 2131232332;

	public static final int ic_beauty_sl_nanshen = 2131232333;

	public static final int ic_beauty_sl_nvshen = 2131232334;

	public static final int ic_beauty_sl_ziranlian = 2131232335;

	public static final int ic_beauty_smooth = 2131232336;

	public static final int ic_beauty_wc = 2131232337;

	public static final int ic_beauty_whiten = 2131232338;

	/**
	 * Contiguous literals 2131232349 to 2131232354. Each _low variant is one above its base, for
	 * example ic_call_decline 2131232353 and ic_call_decline_low 2131232354.
	 */
	public static final int ic_call_answer = 2131232349;

	public static final int ic_call_answer_low = 2131232350;

	public static final int ic_call_answer_video = 2131232351;

	public static final int ic_call_answer_video_low = 2131232352;

	public static final int ic_call_decline = 2131232353;

	public static final int ic_call_decline_low = 2131232354;

	public static final int ic_camera = 2131232355;

	public static final int ic_check_bg_normal_black = 2131232364;

	/**
	 * Declared among ids near 2131232364, but assigned 2131232473 to 2131232475 in the static
	 * block, so nearness in the listing does not mean nearness in value.
	 */
	public static final int ic_frame_ward_level_1;

	public static final int ic_frame_ward_level_2;

	public static final int ic_frame_ward_level_3;

	public static final int ic_clock_black_24dp = 2131232372;

	public static final int ic_close = 2131232373;

	public static final int ic_close_20dp = 2131232375;

	public static final int ic_close_24dp = 2131232376;

	public static final int ic_close_28 = 2131232377;

	public static final int ic_collapse_holo_light = 2131232387;

	public static final int ic_collapse_large_holo_light = 2131232388;

	public static final int ic_collapse_small_holo_light = 2131232389;

	public static final int ic_collapsed = 2131232390;

	public static final int ic_copy_id = 2131232392;

	public static final int ic_device_hint = 2131232401;

	public static final int ic_dialog_close = 2131232402;

	public static final int ic_dialog_set_white_24dp = 2131232405;

	public static final int ic_diqu_select = 2131232406;

	public static final int ic_dynamic_menu = 2131232419;

	public static final int ic_email_48 = 2131232429;

	public static final int ic_error = 2131232436;

	public static final int ic_exo_pause = 2131232442;

	public static final int ic_exo_play = 2131232443;

	public static final int ic_expand_holo_light = 2131232445;

	public static final int ic_expand_large_holo_light = 2131232446;

	public static final int ic_expand_small_holo_light = 2131232447;

	public static final int ic_expanded = 2131232448;

	public static final int ic_face_input_black = 2131232449;

	public static final int ic_face_input_dark = 2131232450;

	public static final int ic_face_input_voice = 2131232451;

	/**
	 * A blank final set to 2131232639, one above the literal ic_nice_number (2131232638) declared
	 * much further down.
	 */
	public static final int ic_nice_number_mask;

	/**
	 * Blank finals assigned four contiguous ids in the static block: 2131232652 for the base name,
	 * then _focused, _gray and _white up to 2131232655.
	 */
	public static final int ic_page_indicator;

	public static final int ic_page_indicator_focused;

	public static final int ic_page_indicator_gray;

	public static final int ic_page_indicator_white;

	public static final int ic_game_max_fastthree = 2131232479;

	public static final int ic_global_country_icon = 2131232494;

	public static final int ic_group_admin = 2131232499;

	public static final int ic_group_official_service_agent_help = 2131232504;

	public static final int ic_group_official_service_agent_help_close = 2131232505;

	public static final int ic_help_black = 2131232515;

	public static final int ic_keyboard_black_24dp = 2131232535;

	public static final int ic_location_checked = 2131232561;

	public static final int ic_location_close = 2131232562;

	public static final int ic_location_unchecked = 2131232564;

	public static final int ic_m3_chip_check = 2131232568;

	public static final int ic_m3_chip_checked_circle = 2131232569;

	public static final int ic_m3_chip_close = 2131232570;

	/**
	 * The ic_makeup_ literals fill 2131232574 to 2131232599, 26 fields. The blusher and lip
	 * sub-variants each directly follow their base name, for example ic_makeup_lip at 2131232587
	 * and ic_makeup_lip_ds at 2131232588.
	 */
	public static final int ic_makeup_blusher = 2131232574;

	public static final int ic_makeup_blusher_mt = 2131232575;

	public static final int ic_makeup_blusher_qp = 2131232576;

	public static final int ic_makeup_blusher_rc = 2131232577;

	public static final int ic_makeup_blusher_ss = 2131232578;

	public static final int ic_makeup_blusher_tc = 2131232579;

	public static final int ic_makeup_blusher_wx = 2131232580;

	public static final int ic_makeup_blusher_xj = 2131232581;

	public static final int ic_makeup_eye = 2131232582;

	public static final int ic_makeup_eyebrow = 2131232583;

	public static final int ic_makeup_eyelash = 2131232584;

	public static final int ic_makeup_facial = 2131232585;

	public static final int ic_makeup_hair = 2131232586;

	public static final int ic_makeup_lip = 2131232587;

	public static final int ic_makeup_lip_ds = 2131232588;

	public static final int ic_makeup_lip_fg = 2131232589;

	public static final int ic_makeup_lip_mz = 2131232590;

	public static final int ic_makeup_lip_sh = 2131232591;

	public static final int ic_makeup_lip_sn = 2131232592;

	public static final int ic_makeup_lip_sr = 2131232593;

	public static final int ic_makeup_lip_xg = 2131232594;

	public static final int ic_makeup_lip_xy = 2131232595;

	public static final int ic_makeup_lip_yq = 2131232596;

	public static final int ic_makeup_lip_zj = 2131232597;

	public static final int ic_makeup_pupil = 2131232598;

	public static final int ic_makeup_teeth = 2131232599;

	public static final int ic_media_item_nor = 2131232600;

	public static final int ic_media_item_sel = 2131232601;

	public static final int ic_meiya = 2131232603;

	public static final int ic_mtrl_checked_circle = 2131232616;

	public static final int ic_mtrl_chip_checked_black = 2131232617;

	public static final int ic_mtrl_chip_checked_circle = 2131232618;

	public static final int ic_mtrl_chip_close_circle = 2131232619;

	public static final int ic_new_pro_use_top_bg = 2131232634;

	public static final int ic_new_user_award = 2131232635;

	public static final int ic_newuseraward_close = 2131232637;

	public static final int ic_nice_number = 2131232638;

	public static final int ic_none = 2131232649;

	/**
	 * Blank finals set to 2131232717, 2131232731 and 2131232732. The last two are adjacent because
	 * "normal" and "select" are neighbours in sort order.
	 */
	public static final int ic_quality_agent;

	public static final int ic_rating_normal;

	public static final int ic_rating_select;

	public static final int ic_private_photo = 2131232713;

	public static final int ic_refresh_code = 2131232734;

	public static final int ic_room_game = 2131232773;

	public static final int ic_room_sys_msg = 2131232788;

	public static final int ic_rule_grey_18dp = 2131232792;

	public static final int ic_state_live = 2131232824;

	public static final int ic_state_live_big = 2131232825;

	public static final int ic_state_party = 2131232826;

	public static final int ic_state_party_big = 2131232827;

	public static final int ic_state_view = 2131232828;

	public static final int ic_state_view_big = 2131232829;

	public static final int ic_theme_event_bubble_triangle = 2131232846;

	public static final int ic_user_tag_new = 2131232865;

	public static final int ic_video_give_gift_more = 2131232872;

	/**
	 * Blank finals: the five full-size stars take 2131232931 to 2131232935 and the _small_
	 * variants follow at 2131232936 to 2131232940. So each small star is its full-size one plus
	 * five, for example star_3 2131232933 and star_small_3 2131232938.
	 */
	public static final int ic_wealth_level_star_1;

	public static final int ic_wealth_level_star_2;

	public static final int ic_wealth_level_star_3;

	public static final int ic_wealth_level_star_4;

	public static final int ic_wealth_level_star_5;

	public static final int ic_wealth_level_star_small_1;

	public static final int ic_wealth_level_star_small_2;

	public static final int ic_wealth_level_star_small_3;

	public static final int ic_wealth_level_star_small_4;

	public static final int ic_wealth_level_star_small_5;

	public static final int ic_yytonghua = 2131232946;

	public static final int icon_back_bai = 2131232986;

	public static final int icon_back_black = 2131232987;

	public static final int icon_back_hei = 2131232988;

	public static final int icon_back_login_bai = 2131232989;

	public static final int icon_background = 2131232991;

	/**
	 * A blank final set to 2131232994, unrelated to icon_gender_boy (2131233075) further on. The
	 * two names carry separate ids, and swapping one for the other changes which drawable is
	 * loaded.
	 */
	public static final int icon_boy;

	public static final int icon_call_card_white = 2131232997;

	public static final int icon_check_box_blue = 2131233004;

	public static final int icon_check_box_blue_12 = 2131233005;

	public static final int icon_check_box_blue_14 = 2131233006;

	/**
	 * String order puts the bare name first: icon_coin is 2131233023, then _10, _16 and _20 at
	 * 2131233024 to 2131233026.
	 */
	public static final int icon_coin = 2131233023;

	public static final int icon_coin_10 = 2131233024;

	public static final int icon_coin_16 = 2131233025;

	public static final int icon_coin_20 = 2131233026;

	public static final int icon_default_view_error = 2131233035;

	public static final int icon_default_view_loading = 2131233036;

	public static final int icon_delete_normal = 2131233038;

	public static final int icon_delete_selected = 2131233039;

	public static final int icon_dialog_cancel = 2131233040;

	public static final int icon_download_black = 2131233044;

	public static final int icon_editor = 2131233048;

	public static final int icon_editor_white = 2131233049;

	public static final int icon_effect_refresh = 2131233050;

	/**
	 * Blank finals set to 2131233075 and 2131233076. icon_girl, declared a few fields later, is
	 * set to 2131233084, so the gender_ pair and the bare icon_ names are separate ids.
	 */
	public static final int icon_gender_boy;

	public static final int icon_gender_girl;

	public static final int icon_generate_pic = 2131233077;

	public static final int icon_generate_pic_white = 2131233078;

	public static final int icon_gengduo = 2131233079;

	public static final int icon_gengduo_white = 2131233080;

	public static final int icon_girl;

	public static final int icon_gold = 2131233088;

	public static final int icon_heimaoyanjing = 2131233119;

	public static final int icon_home_live_ing = 2131233126;

	public static final int icon_home_party_ing = 2131233127;

	public static final int icon_home_room_ing_small = 2131233128;

	public static final int icon_huafeivip = 2131233134;

	public static final int icon_huahua = 2131233135;

	public static final int icon_integral_small = 2131233142;

	/**
	 * Declared here in numeric order 1 to 99, but the static block assigns them in string order.
	 * So icon_level_lucky_1 is 2131233154, icon_level_lucky_2 is 2131233165 and icon_level_lucky_9
	 * is 2131233242. The 99 ids cover 2131233154 to 2131233252 with no gap.
	 */
	public static final int icon_level_lucky_1;

	public static final int icon_level_lucky_2;

	public static final int icon_level_lucky_3;

	public static final int icon_level_lucky_4;

	public static final int icon_level_lucky_5;

	public static final int icon_level_lucky_6;

	public static final int icon_level_lucky_7;

	public static final int icon_level_lucky_8;

	public static final int icon_level_lucky_9;

	/**
	 * Gets 2131233155, just one above icon_level_lucky_1, because "10" is the next name in sort
	 * order. icon_level_lucky_11 through _19 then take 2131233156 to 2131233164.
	 */
	public static final int icon_level_lucky_10;

	public static final int icon_level_lucky_11;

	public static final int icon_level_lucky_12;

	public static final int icon_level_lucky_13;

	public static final int icon_level_lucky_14;

	public static final int icon_level_lucky_15;

	public static final int icon_level_lucky_16;

	public static final int icon_level_lucky_17;

	public static final int icon_level_lucky_18;

	public static final int icon_level_lucky_19;

	public static final int icon_level_lucky_20;

	public static final int icon_level_lucky_21;

	public static final int icon_level_lucky_22;

	public static final int icon_level_lucky_23;

	public static final int icon_level_lucky_24;

	public static final int icon_level_lucky_25;

	public static final int icon_level_lucky_26;

	public static final int icon_level_lucky_27;

	public static final int icon_level_lucky_28;

	public static final int icon_level_lucky_29;

	public static final int icon_level_lucky_30;

	public static final int icon_level_lucky_31;

	public static final int icon_level_lucky_32;

	public static final int icon_level_lucky_33;

	public static final int icon_level_lucky_34;

	public static final int icon_level_lucky_35;

	public static final int icon_level_lucky_36;

	public static final int icon_level_lucky_37;

	public static final int icon_level_lucky_38;

	public static final int icon_level_lucky_39;

	public static final int icon_level_lucky_40;

	public static final int icon_level_lucky_41;

	public static final int icon_level_lucky_42;

	public static final int icon_level_lucky_43;

	public static final int icon_level_lucky_44;

	public static final int icon_level_lucky_45;

	public static final int icon_level_lucky_46;

	public static final int icon_level_lucky_47;

	public static final int icon_level_lucky_48;

	public static final int icon_level_lucky_49;

	public static final int icon_level_lucky_50;

	public static final int icon_level_lucky_51;

	public static final int icon_level_lucky_52;

	public static final int icon_level_lucky_53;

	public static final int icon_level_lucky_54;

	public static final int icon_level_lucky_55;

	public static final int icon_level_lucky_56;

	public static final int icon_level_lucky_57;

	public static final int icon_level_lucky_58;

	public static final int icon_level_lucky_59;

	public static final int icon_level_lucky_60;

	public static final int icon_level_lucky_61;

	public static final int icon_level_lucky_62;

	public static final int icon_level_lucky_63;

	public static final int icon_level_lucky_64;

	public static final int icon_level_lucky_65;

	public static final int icon_level_lucky_66;

	public static final int icon_level_lucky_67;

	public static final int icon_level_lucky_68;

	public static final int icon_level_lucky_69;

	public static final int icon_level_lucky_70;

	public static final int icon_level_lucky_71;

	public static final int icon_level_lucky_72;

	public static final int icon_level_lucky_73;

	public static final int icon_level_lucky_74;

	public static final int icon_level_lucky_75;

	public static final int icon_level_lucky_76;

	public static final int icon_level_lucky_77;

	public static final int icon_level_lucky_78;

	public static final int icon_level_lucky_79;

	public static final int icon_level_lucky_80;

	public static final int icon_level_lucky_81;

	public static final int icon_level_lucky_82;

	public static final int icon_level_lucky_83;

	public static final int icon_level_lucky_84;

	public static final int icon_level_lucky_85;

	public static final int icon_level_lucky_86;

	public static final int icon_level_lucky_87;

	public static final int icon_level_lucky_88;

	public static final int icon_level_lucky_89;

	public static final int icon_level_lucky_90;

	public static final int icon_level_lucky_91;

	public static final int icon_level_lucky_92;

	public static final int icon_level_lucky_93;

	public static final int icon_level_lucky_94;

	public static final int icon_level_lucky_95;

	public static final int icon_level_lucky_96;

	public static final int icon_level_lucky_97;

	public static final int icon_level_lucky_98;

	/**
	 * The highest of the family at 2131233252. "99" is the last two-digit name after "9"
	 * (2131233242) and "90" to "98".
	 */
	public static final int icon_level_lucky_99;

	public static final int icon_logo_word = 2131233265;

	public static final int icon_network_close = 2131233291;

	public static final int icon_network_error = 2131233292;

	public static final int icon_new_star;

	public static final int icon_nianfei_vip = 2131233294;

	public static final int icon_notification_down = 2131233296;

	public static final int icon_notification_up = 2131233297;

	/**
	 * Blank finals assigned 2131233302 to 2131233310 in the order 4_1, 4_2, 4_3, 6_1 ... 9_3. The
	 * three leaderboard fields continue at 2131233311 (first), 2131233312 (second) and 2131233313
	 * (third), an order that matches sorting only because f, s and t fall that way.
	 */
	public static final int icon_party_contribute_4_1;

	public static final int icon_party_contribute_4_2;

	public static final int icon_party_contribute_4_3;

	public static final int icon_party_contribute_6_1;

	public static final int icon_party_contribute_6_2;

	public static final int icon_party_contribute_6_3;

	public static final int icon_party_contribute_9_1;

	public static final int icon_party_contribute_9_2;

	public static final int icon_party_contribute_9_3;

	public static final int icon_party_leaderboard_first;

	public static final int icon_party_leaderboard_second;

	public static final int icon_party_leaderboard_third;

	public static final int icon_picture = 2131233319;

	public static final int icon_private_gift = 2131233322;

	public static final int icon_reward_package = 2131233339;

	public static final int icon_sendmsg_biaoqing = 2131233370;

	public static final int icon_sendmsg_biaoqing_voice = 2131233371;

	public static final int icon_sendmsg_jianpan = 2131233372;

	public static final int icon_sendmsg_jianpan_voice = 2131233373;

	/**
	 * Blank finals set to 2131233375, 2131233376 and 2131233377 for suffixes 1 to 3.
	 */
	public static final int icon_sh_1;

	public static final int icon_sh_2;

	public static final int icon_sh_3;

	public static final int icon_share_instagram_big = 2131233386;

	public static final int icon_shengdanxiaomilu = 2131233401;

	/**
	 * Blank finals 2131233409, 2131233410 and 2131233411, one for each of the 4_1, 6_1 and 9_1
	 * names, with no _2 or _3 variants.
	 */
	public static final int icon_super_party_contribute_4_1;

	public static final int icon_super_party_contribute_6_1;

	public static final int icon_super_party_contribute_9_1;

	/**
	 * 2131233414 is skipped between icon_switch_off (2131233413) and icon_switch_on (2131233415),
	 * while icon_switch_on_blue directly follows at 2131233416.
	 */
	public static final int icon_switch_off = 2131233413;

	public static final int icon_switch_on = 2131233415;

	public static final int icon_switch_on_blue = 2131233416;

	public static final int icon_theme_event_back_arrow = 2131233420;

	public static final int icon_theme_event_gift = 2131233422;

	public static final int icon_theme_event_like_checked = 2131233423;

	public static final int icon_theme_event_like_unchecked = 2131233424;

	public static final int icon_theme_event_search = 2131233425;

	public static final int icon_theme_event_share = 2131233426;

	public static final int icon_theme_event_trophy = 2131233427;

	public static final int icon_theme_event_vote_checked = 2131233428;

	public static final int icon_theme_event_vote_unchecked = 2131233429;

	public static final int icon_tumaozi = 2131233434;

	public static final int icon_uncheck = 2131233435;

	/**
	 * icon_vip_0 (2131233449) has no size variants. From level 1 on, each level owns four
	 * consecutive ids in the order base, _10dp, _14dp, _20dp, so icon_vip_2 is 2131233454 and
	 * icon_vip_2_20dp is 2131233457. The size order matches string order only because all three
	 * size suffixes have two digits.
	 */
	public static final int icon_vip_0;

	public static final int icon_vip_1;

	public static final int icon_vip_1_10dp;

	public static final int icon_vip_1_14dp;

	public static final int icon_vip_1_20dp;

	public static final int icon_vip_2;

	public static final int icon_vip_2_10dp;

	public static final int icon_vip_2_14dp;

	public static final int icon_vip_2_20dp;

	public static final int icon_vip_3;

	public static final int icon_vip_3_10dp;

	public static final int icon_vip_3_14dp;

	public static final int icon_vip_3_20dp;

	public static final int icon_vip_4;

	public static final int icon_vip_4_10dp;

	public static final int icon_vip_4_14dp;

	public static final int icon_vip_4_20dp;

	public static final int icon_vote = 2131233469;

	public static final int icon_yinshen_vip = 2131233481;

	public static final int icon_zhutouzhuer = 2131233491;

	/**
	 * This literal, 2131233492, is outside the ic_beauty_ run (2131232310 to 2131232338), because
	 * a name starting "iic" sorts after every "icon_" name.
	 */
	public static final int iic_beauty_mb_fenbai = 2131233492;

	/**
	 * Blank finals set to 2131233509 and 2131233519. Ten ids apart, so they are not a pair by
	 * value.
	 */
	public static final int img_empty;

	public static final int img_loading_fail;

	/**
	 * A contiguous run of 14 literals, from 2131233556 to 2131233569. Names with "edit" sort
	 * before those with "eidt", so the two edit entries come first.
	 */
	public static final int lib_video_edit_play = 2131233556;

	public static final int lib_video_edit_video_shoot_warning = 2131233557;

	public static final int lib_video_eidt_bg_shape_button_complete = 2131233558;

	public static final int lib_video_eidt_edit_text_seletor = 2131233559;

	public static final int lib_video_eidt_image_bg_bottom = 2131233560;

	public static final int lib_video_eidt_image_bg_top = 2131233561;

	public static final int lib_video_eidt_image_btn_clip = 2131233562;

	public static final int lib_video_eidt_image_btn_doodle = 2131233563;

	public static final int lib_video_eidt_image_btn_mosaic = 2131233564;

	public static final int lib_video_eidt_image_btn_text = 2131233565;

	public static final int lib_video_eidt_image_btn_undo = 2131233566;

	public static final int lib_video_eidt_shape_seek_bar = 2131233567;

	public static final int lib_video_eidt_video_overlay_black = 2131233568;

	public static final int lib_video_eidt_video_overlay_trans = 2131233569;

	/**
	 * A blank final set to 2131233575 in the static block, between the lib_video_ literals ending
	 * at 2131233569 and m3_appbar_background at 2131233615.
	 */
	public static final int link;

	/**
	 * The m3_ literals run 2131233615 to 2131233622 and the material_ ones 2131233643 to
	 * 2131233652. The me_edit_information_label_ blank finals continue from 2131233653.
	 */
	public static final int m3_appbar_background = 2131233615;

	public static final int m3_popupmenu_background_overlay = 2131233616;

	public static final int m3_radiobutton_ripple = 2131233617;

	public static final int m3_selection_control_ripple = 2131233618;

	public static final int m3_tabs_background = 2131233619;

	public static final int m3_tabs_line_indicator = 2131233620;

	public static final int m3_tabs_rounded_line_indicator = 2131233621;

	public static final int m3_tabs_transparent_background = 2131233622;

	public static final int material_cursor_drawable = 2131233643;

	public static final int material_ic_calendar_black_24dp = 2131233644;

	public static final int material_ic_clear_black_24dp = 2131233645;

	public static final int material_ic_edit_black_24dp = 2131233646;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233647;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233648;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233649;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233650;

	public static final int material_ic_menu_arrow_down_black_24dp = 2131233651;

	public static final int material_ic_menu_arrow_up_black_24dp = 2131233652;

	/**
	 * Blank finals paired as _bg then _selected, each _selected one above its _bg: blue is
	 * 2131233653/2131233654, custom 2131233655/2131233656, through red at 2131233661/2131233662.
	 */
	public static final int me_edit_information_label_blue_bg;

	public static final int me_edit_information_label_blue_selected;

	public static final int me_edit_information_label_custom_bg;

	public static final int me_edit_information_label_custom_selected;

	public static final int me_edit_information_label_green_bg;

	public static final int me_edit_information_label_green_selected;

	public static final int me_edit_information_label_orange_bg;

	public static final int me_edit_information_label_orange_selected;

	public static final int me_edit_information_label_red_bg;

	public static final int me_edit_information_label_red_selected;

	/**
	 * Nine contiguous literals, from 2131233674 to 2131233682. The mtrl_ group resumes at
	 * 2131233691 after a gap.
	 */
	public static final int messenger_bubble_large_blue = 2131233674;

	public static final int messenger_bubble_large_white = 2131233675;

	public static final int messenger_bubble_small_blue = 2131233676;

	public static final int messenger_bubble_small_white = 2131233677;

	public static final int messenger_button_blue_bg_round = 2131233678;

	public static final int messenger_button_blue_bg_selector = 2131233679;

	public static final int messenger_button_send_round_shadow = 2131233680;

	public static final int messenger_button_white_bg_round = 2131233681;

	public static final int messenger_button_white_bg_selector = 2131233682;

	public static final int mtrl_dialog_background = 2131233691;

	public static final int mtrl_dropdown_arrow = 2131233692;

	public static final int mtrl_ic_arrow_drop_down = 2131233693;

	public static final int mtrl_ic_arrow_drop_up = 2131233694;

	public static final int mtrl_ic_cancel = 2131233695;

	public static final int mtrl_ic_error = 2131233696;

	public static final int mtrl_navigation_bar_item_background = 2131233697;

	public static final int mtrl_popupmenu_background = 2131233698;

	public static final int mtrl_popupmenu_background_overlay = 2131233699;

	public static final int mtrl_tabs_default_indicator = 2131233700;

	public static final int navigation_empty_icon = 2131233722;

	public static final int nice_number_cocy = 2131233729;

	public static final int nice_number_id = 2131233730;

	public static final int nim_list_item_selector = 2131233734;

	public static final int nim_scrollbar_handle_holo_dark = 2131233735;

	/**
	 * The notification_ literals run contiguously from 2131233736 to 2131233749, ending with
	 * notify_panel_notification_icon_bg.
	 */
	public static final int notification_action_background = 2131233736;

	public static final int notification_bg = 2131233737;

	public static final int notification_bg_live = 2131233738;

	public static final int notification_bg_low = 2131233739;

	public static final int notification_bg_low_normal = 2131233740;

	public static final int notification_bg_low_pressed = 2131233741;

	public static final int notification_bg_normal = 2131233742;

	public static final int notification_bg_normal_pressed = 2131233743;

	public static final int notification_icon_background = 2131233744;

	public static final int notification_oversize_large_icon_bg = 2131233745;

	public static final int notification_template_icon_bg = 2131233746;

	public static final int notification_template_icon_low_bg = 2131233747;

	public static final int notification_tile_bg = 2131233748;

	public static final int notify_panel_notification_icon_bg = 2131233749;

	/**
	 * Blank finals 2131233758 and 2131233759, the base and its _rtl, directly before the pic_djrc_
	 * run.
	 */
	public static final int pic_bg_zj;

	public static final int pic_bg_zj_rtl;

	/**
	 * Declared in number order, but assigned in string order: pic_djrc_bg1 is 2131233760, then
	 * bg10, bg10_rtl, bg11, bg11_rtl, bg12, bg12_rtl, and only then bg1_rtl at 2131233767. So for
	 * bg1 the _rtl id is seven above the base, while for bg2 to bg9 it is one above, for example
	 * bg2 2131233768 and bg2_rtl 2131233769.
	 */
	public static final int pic_djrc_bg1;

	public static final int pic_djrc_bg1_rtl;

	public static final int pic_djrc_bg2;

	public static final int pic_djrc_bg2_rtl;

	public static final int pic_djrc_bg3;

	public static final int pic_djrc_bg3_rtl;

	public static final int pic_djrc_bg4;

	public static final int pic_djrc_bg4_rtl;

	public static final int pic_djrc_bg5;

	public static final int pic_djrc_bg5_rtl;

	public static final int pic_djrc_bg6;

	public static final int pic_djrc_bg6_rtl;

	public static final int pic_djrc_bg7;

	public static final int pic_djrc_bg7_rtl;

	public static final int pic_djrc_bg8;

	public static final int pic_djrc_bg8_rtl;

	public static final int pic_djrc_bg9;

	public static final int pic_djrc_bg9_rtl;

	/**
	 * Assigned 2131233761, right after pic_djrc_bg1 and well below pic_djrc_bg2 (2131233768),
	 * because "bg10" sorts before "bg1_" and "bg2".
	 */
	public static final int pic_djrc_bg10;

	public static final int pic_djrc_bg10_rtl;

	public static final int pic_djrc_bg11;

	public static final int pic_djrc_bg11_rtl;

	public static final int pic_djrc_bg12;

	public static final int pic_djrc_bg12_rtl;

	/**
	 * A literal 2131233784, directly after the last blank final in its family, pic_djrc_bg9_rtl
	 * (2131233783).
	 */
	public static final int pic_djrc_light = 2131233784;

	public static final int pic_nor = 2131233786;

	public static final int pic_nor_12 = 2131233787;

	public static final int pic_nor_14 = 2131233788;

	public static final int pic_switch_room_cover = 2131233790;

	public static final int picture_ic_camera = 2131233792;

	public static final int picture_ic_flash_auto = 2131233793;

	public static final int picture_ic_flash_off = 2131233794;

	public static final int picture_ic_flash_on = 2131233795;

	public static final int pj_star_gray = 2131233799;

	public static final int pj_star_yellow = 2131233800;

	/**
	 * Blank finals: pk_1 to pk_5 take 2131233802 to 2131233806, and pk_level_1 to pk_level_7 take
	 * 2131233813 to 2131233819. 2131233807 to 2131233812 belong to no field in this class.
	 */
	public static final int pk_1;

	public static final int pk_2;

	public static final int pk_3;

	public static final int pk_4;

	public static final int pk_5;

	public static final int pk_level_1;

	public static final int pk_level_2;

	public static final int pk_level_3;

	public static final int pk_level_4;

	public static final int pk_level_5;

	public static final int pk_level_6;

	public static final int pk_level_7;

	/**
	 * A blank final set to 2131233826. The literals point1 and point2 follow at 2131233828 and
	 * 2131233829.
	 */
	public static final int place_holder_transparent;

	public static final int point1 = 2131233828;

	public static final int point2 = 2131233829;

	public static final int pop_confirm_view_bg = 2131233830;

	/**
	 * The ps_ literals fill every id from 2131233848 to 2131233916, 69 fields in sorted name
	 * order.
	 */
	public static final int ps_album_bg = 2131233848;

	public static final int ps_anim_progress = 2131233849;

	public static final int ps_audio_placeholder = 2131233850;

	public static final int ps_btn_left_bottom_selector = 2131233851;

	public static final int ps_btn_left_normal = 2131233852;

	public static final int ps_btn_left_select = 2131233853;

	public static final int ps_btn_right_bottom_selector = 2131233854;

	public static final int ps_btn_right_normal = 2131233855;

	public static final int ps_btn_right_select = 2131233856;

	public static final int ps_btn_selector = 2131233857;

	public static final int ps_cancel_default_bg = 2131233858;

	public static final int ps_checkbox_selector = 2131233859;

	public static final int ps_checkbox_selector_num = 2131233860;

	public static final int ps_default_num_oval_normal = 2131233861;

	public static final int ps_default_num_oval_selected = 2131233862;

	public static final int ps_default_num_selector = 2131233863;

	public static final int ps_dialog_loading_bg = 2131233864;

	public static final int ps_dialog_shadow = 2131233865;

	public static final int ps_gif_tag = 2131233866;

	public static final int ps_ic_arrow_balck = 2131233867;

	public static final int ps_ic_audio = 2131233868;

	public static final int ps_ic_audio_placeholder = 2131233869;

	public static final int ps_ic_audio_play = 2131233870;

	public static final int ps_ic_audio_play_cover = 2131233871;

	public static final int ps_ic_audio_stop = 2131233872;

	public static final int ps_ic_back = 2131233873;

	public static final int ps_ic_black_back = 2131233874;

	public static final int ps_ic_camera = 2131233875;

	public static final int ps_ic_default_arrow = 2131233876;

	public static final int ps_ic_delete = 2131233877;

	public static final int ps_ic_editor = 2131233878;

	public static final int ps_ic_fast_play = 2131233879;

	public static final int ps_ic_grey_arrow = 2131233880;

	public static final int ps_ic_no_data = 2131233881;

	public static final int ps_ic_normal = 2131233882;

	public static final int ps_ic_normal_back = 2131233883;

	public static final int ps_ic_placeholder = 2131233884;

	public static final int ps_ic_preview_selected = 2131233885;

	public static final int ps_ic_progress = 2131233886;

	public static final int ps_ic_seek_bar_thumb = 2131233887;

	public static final int ps_ic_select_normal = 2131233888;

	public static final int ps_ic_select_selected = 2131233889;

	public static final int ps_ic_selected = 2131233890;

	public static final int ps_ic_shadow_bg = 2131233891;

	public static final int ps_ic_slow_audio = 2131233892;

	public static final int ps_ic_trans_1px = 2131233893;

	public static final int ps_ic_video = 2131233894;

	public static final int ps_ic_video_play = 2131233895;

	public static final int ps_image_placeholder = 2131233896;

	public static final int ps_item_select_bg = 2131233897;

	public static final int ps_layer_progress = 2131233898;

	public static final int ps_normal_oval = 2131233899;

	public static final int ps_num_oval = 2131233900;

	public static final int ps_orange_oval = 2131233901;

	public static final int ps_original_checkbox = 2131233902;

	public static final int ps_original_wechat_normal = 2131233903;

	public static final int ps_original_wechat_selected = 2131233904;

	public static final int ps_preview_checkbox_selector = 2131233905;

	public static final int ps_preview_gallery_bg = 2131233906;

	public static final int ps_preview_gallery_frame = 2131233907;

	public static final int ps_seek_bar_thumb_normal = 2131233908;

	public static final int ps_seek_bar_thumb_pressed = 2131233909;

	public static final int ps_select_complete_bg = 2131233910;

	public static final int ps_select_complete_normal_bg = 2131233911;

	public static final int ps_select_oval = 2131233912;

	public static final int ps_select_selector = 2131233913;

	public static final int ps_transparent_space = 2131233914;

	public static final int ps_view_normal = 2131233915;

	public static final int ps_view_press = 2131233916;

	/**
	 * Blank finals assigned 2131233918 to 2131233922 in sorted suffix order: dafu, jufu, shoufu,
	 * xiaofu, xiaozi.
	 */
	public static final int qipaokuang_dafu;

	public static final int qipaokuang_jufu;

	public static final int qipaokuang_shoufu;

	public static final int qipaokuang_xiaofu;

	public static final int qipaokuang_xiaozi;

	public static final int rectangle_radius_10_shape = 2131233928;

	/**
	 * A blank final set to 2131233929, one above the literal rectangle_radius_10_shape
	 * (2131233928).
	 */
	public static final int recycler_loading;

	public static final int rzsp_play = 2131233967;

	public static final int rzsp_zt = 2131233968;

	public static final int sel_back_press = 2131233970;

	public static final int sel_grid_camera_bg = 2131233971;

	public static final int sel_media_item_checked = 2131233972;

	public static final int sel_top_ok = 2131233973;

	/**
	 * These selector_ literals are sparse: 2131233987, 2131233989, 2131233990, 2131233998 and on
	 * to 2131234009, with the skipped ids belonging to no field in this class.
	 */
	public static final int selector_btn_blue_5259f7_r100 = 2131233987;

	public static final int selector_btn_blue_grey_main_color_r100 = 2131233989;

	public static final int selector_btn_blue_main_color_r100 = 2131233990;

	public static final int selector_btn_purple_5259f7_r30 = 2131233998;

	public static final int selector_btn_red_ff4d81_r100 = 2131234001;

	public static final int selector_btn_white = 2131234004;

	public static final int selector_btn_white_r100 = 2131234006;

	public static final int selector_btn_white_top_r12 = 2131234008;

	public static final int selector_btn_with_shadow = 2131234009;

	public static final int selector_dialog_new_prop_use_cancel_button = 2131234017;

	public static final int selector_dialog_new_prop_use_confirm_button = 2131234018;

	public static final int selector_location_checkbox = 2131234025;

	/**
	 * Blank finals 2131234043 (bottom), 2131234045 (left) and 2131234046 (right). No field here
	 * takes 2131234044.
	 */
	public static final int shadow_bottom;

	public static final int shadow_left;

	public static final int shadow_right;

	public static final int shape_avatar_default_oval = 2131234056;

	public static final int shape_bg_5259f7_r8 = 2131234057;

	public static final int shape_bg_black40_r100 = 2131234063;

	public static final int shape_bg_black_30 = 2131234066;

	/**
	 * Seven blank finals, from 2131234083 to 2131234089, one per suffix 1 to 7, the same count as
	 * pk_level_1 to pk_level_7.
	 */
	public static final int shape_bg_pk_duanwei_1;

	public static final int shape_bg_pk_duanwei_2;

	public static final int shape_bg_pk_duanwei_3;

	public static final int shape_bg_pk_duanwei_4;

	public static final int shape_bg_pk_duanwei_5;

	public static final int shape_bg_pk_duanwei_6;

	public static final int shape_bg_pk_duanwei_7;

	public static final int shape_bg_slider = 2131234093;

	public static final int shape_bg_theme_18dp = 2131234096;

	public static final int shape_bg_white_r16 = 2131234109;

	public static final int shape_bg_white_r8 = 2131234111;

	public static final int shape_chat_unread_dot = 2131234121;

	public static final int shape_common_tip_dialog_bg = 2131234129;

	public static final int shape_corners_radius_bottom_8_solid_red = 2131234142;

	public static final int shape_corners_radius_grey_f3f3f3 = 2131234143;

	/**
	 * A blank final set to 2131234145, between the literals shape_corners_radius_grey_f3f3f3
	 * (2131234143) and shape_corners_solid_f25700 (2131234155).
	 */
	public static final int shape_corners_radius_top_12_solid_white;

	public static final int shape_corners_solid_f25700 = 2131234155;

	public static final int shape_corners_solid_pink_1 = 2131234158;

	public static final int shape_corners_solid_pink_2 = 2131234159;

	public static final int shape_corners_solid_white90_radius_8 = 2131234161;

	public static final int shape_corners_solid_white_radius_4 = 2131234163;

	public static final int shape_corners_theme_event_rule_bg = 2131234164;

	public static final int shape_dot_no_border_green = 2131234168;

	public static final int shape_dot_no_border_grey = 2131234169;

	public static final int shape_dot_no_border_red = 2131234170;

	public static final int shape_dot_no_border_yellow = 2131234171;

	public static final int shape_gradient_bg_balck30_bottom = 2131234189;

	public static final int shape_gradient_bg_balck30_top_r8 = 2131234191;

	public static final int shape_gradient_bg_f3_bottom_r8 = 2131234195;

	/**
	 * Blank finals set to 2131234208 and 2131234209. The _r4 variant is one above the base.
	 */
	public static final int shape_image_default;

	public static final int shape_image_default_r4;

	public static final int shape_location_open = 2131234222;

	public static final int shape_new_feature_bg = 2131234227;

	public static final int shape_new_prop_use_bottom_bg = 2131234228;

	public static final int shape_new_version_progress_bar_tag = 2131234229;

	public static final int shape_pop_menu_bg;

	public static final int shape_reverse_triangle_white90 = 2131234243;

	public static final int shape_room_msg_bg_qp_normal;

	/**
	 * Blank finals 2131234257, 2131234258 and 2131234259 for suffixes 1 to 3.
	 */
	public static final int shape_speed_dating_tag_bg_1;

	public static final int shape_speed_dating_tag_bg_2;

	public static final int shape_speed_dating_tag_bg_3;

	public static final int shape_unread_dot = 2131234265;

	public static final int shape_white_border_green_solid_dot = 2131234279;

	public static final int shape_white_border_grey_solid_dot = 2131234280;

	public static final int shape_white_border_purple_solid_dot = 2131234281;

	public static final int shape_white_border_red_solid_dot = 2131234282;

	public static final int shape_white_border_red_solid_dot_unread = 2131234283;

	public static final int share_dating_msg_play = 2131234286;

	public static final int share_white_radius_8dp = 2131234292;

	public static final int siliao_biaoqing_black = 2131234301;

	public static final int siliao_jiahao = 2131234312;

	public static final int siliao_jianpan_black = 2131234313;

	/**
	 * A literal and a constant variable, unlike the tab_fst_N fields below. Its 2131234453 is one
	 * above tab_fst_99 (2131234452), because "no_level" sorts after every digit-led suffix.
	 */
	public static final int tab_fst_no_level = 2131234453;

	/**
	 * Declared 0 to 100 in numeric order, but assigned in string order: tab_fst_0 is 2131234352,
	 * tab_fst_1 2131234353, tab_fst_10 2131234354, tab_fst_100 2131234355, tab_fst_11 2131234356.
	 * The 101 ids cover 2131234352 to 2131234452.
	 */
	public static final int tab_fst_0;

	public static final int tab_fst_1;

	public static final int tab_fst_2;

	public static final int tab_fst_3;

	public static final int tab_fst_4;

	public static final int tab_fst_5;

	public static final int tab_fst_6;

	public static final int tab_fst_7;

	public static final int tab_fst_8;

	public static final int tab_fst_9;

	/**
	 * Assigned 2131234354, between tab_fst_1 and tab_fst_100, so it is not tab_fst_0 plus ten.
	 */
	public static final int tab_fst_10;

	public static final int tab_fst_11;

	public static final int tab_fst_12;

	public static final int tab_fst_13;

	public static final int tab_fst_14;

	public static final int tab_fst_15;

	public static final int tab_fst_16;

	public static final int tab_fst_17;

	public static final int tab_fst_18;

	public static final int tab_fst_19;

	public static final int tab_fst_20;

	public static final int tab_fst_21;

	public static final int tab_fst_22;

	public static final int tab_fst_23;

	public static final int tab_fst_24;

	public static final int tab_fst_25;

	public static final int tab_fst_26;

	public static final int tab_fst_27;

	public static final int tab_fst_28;

	public static final int tab_fst_29;

	public static final int tab_fst_30;

	public static final int tab_fst_31;

	public static final int tab_fst_32;

	public static final int tab_fst_33;

	public static final int tab_fst_34;

	public static final int tab_fst_35;

	public static final int tab_fst_36;

	public static final int tab_fst_37;

	public static final int tab_fst_38;

	public static final int tab_fst_39;

	public static final int tab_fst_40;

	public static final int tab_fst_41;

	public static final int tab_fst_42;

	public static final int tab_fst_43;

	public static final int tab_fst_44;

	public static final int tab_fst_45;

	public static final int tab_fst_46;

	public static final int tab_fst_47;

	public static final int tab_fst_48;

	public static final int tab_fst_49;

	public static final int tab_fst_50;

	public static final int tab_fst_51;

	public static final int tab_fst_52;

	public static final int tab_fst_53;

	public static final int tab_fst_54;

	public static final int tab_fst_55;

	public static final int tab_fst_56;

	public static final int tab_fst_57;

	public static final int tab_fst_58;

	public static final int tab_fst_59;

	public static final int tab_fst_60;

	public static final int tab_fst_61;

	public static final int tab_fst_62;

	public static final int tab_fst_63;

	public static final int tab_fst_64;

	public static final int tab_fst_65;

	public static final int tab_fst_66;

	public static final int tab_fst_67;

	public static final int tab_fst_68;

	public static final int tab_fst_69;

	public static final int tab_fst_70;

	public static final int tab_fst_71;

	public static final int tab_fst_72;

	public static final int tab_fst_73;

	public static final int tab_fst_74;

	public static final int tab_fst_75;

	public static final int tab_fst_76;

	public static final int tab_fst_77;

	public static final int tab_fst_78;

	public static final int tab_fst_79;

	public static final int tab_fst_80;

	public static final int tab_fst_81;

	public static final int tab_fst_82;

	public static final int tab_fst_83;

	public static final int tab_fst_84;

	public static final int tab_fst_85;

	public static final int tab_fst_86;

	public static final int tab_fst_87;

	public static final int tab_fst_88;

	public static final int tab_fst_89;

	public static final int tab_fst_90;

	public static final int tab_fst_91;

	public static final int tab_fst_92;

	public static final int tab_fst_93;

	public static final int tab_fst_94;

	public static final int tab_fst_95;

	public static final int tab_fst_96;

	public static final int tab_fst_97;

	public static final int tab_fst_98;

	public static final int tab_fst_99;

	/**
	 * Assigned 2131234355, only three above tab_fst_0, because "100" sorts right after "10".
	 */
	public static final int tab_fst_100;

	public static final int test_custom_background = 2131234467;

	public static final int test_level_drawable = 2131234468;

	public static final int text_indicator = 2131234469;

	public static final int theme_event_avatar_more = 2131234470;

	public static final int theme_event_avatar_null = 2131234471;

	public static final int theme_event_video_detail_default_avatar = 2131234472;

	public static final int theme_event_video_detail_default_cover_bg = 2131234473;

	public static final int theme_event_video_detail_default_vote_avatar = 2131234474;

	public static final int toast_dialog_bg = 2131234476;

	public static final int toggle_button_selector = 2131234477;

	public static final int toggle_button_selector_cornflower_blue = 2131234478;

	public static final int tooltip_frame_dark = 2131234481;

	public static final int tooltip_frame_light = 2131234482;

	/**
	 * Six contiguous literals, 2131234484 to 2131234489. With one-digit suffixes, the numeric and
	 * sorted orders agree, so touzi_N is 2131234483 + N for N from 1 to 6.
	 */
	public static final int touzi_1 = 2131234484;

	public static final int touzi_2 = 2131234485;

	public static final int touzi_3 = 2131234486;

	public static final int touzi_4 = 2131234487;

	public static final int touzi_5 = 2131234488;

	public static final int touzi_6 = 2131234489;

	public static final int transient_notification_bg = 2131234490;

	/**
	 * A blank final set to 2131234501, filling the gap between the literals ucrop_ic_done
	 * (2131234500) and ucrop_ic_next (2131234502), though it is declared ahead of ucrop_crop.
	 */
	public static final int ucrop_ic_done_common;

	/**
	 * The ucrop_ literals run 2131234493 to 2131234514. The only missing id, 2131234501, belongs
	 * to the blank final ucrop_ic_done_common declared just above.
	 */
	public static final int ucrop_crop = 2131234493;

	public static final int ucrop_gallery_bg = 2131234494;

	public static final int ucrop_gallery_current = 2131234495;

	public static final int ucrop_ic_angle = 2131234496;

	public static final int ucrop_ic_crop = 2131234497;

	public static final int ucrop_ic_crop_unselected = 2131234498;

	public static final int ucrop_ic_cross = 2131234499;

	public static final int ucrop_ic_done = 2131234500;

	public static final int ucrop_ic_next = 2131234502;

	public static final int ucrop_ic_reset = 2131234503;

	public static final int ucrop_ic_rotate = 2131234504;

	public static final int ucrop_ic_rotate_unselected = 2131234505;

	public static final int ucrop_ic_scale = 2131234506;

	public static final int ucrop_ic_scale_unselected = 2131234507;

	public static final int ucrop_rotate = 2131234508;

	public static final int ucrop_scale = 2131234509;

	public static final int ucrop_shadow_upside = 2131234510;

	public static final int ucrop_vector_ic_crop = 2131234511;

	public static final int ucrop_vector_loader = 2131234512;

	public static final int ucrop_vector_loader_animated = 2131234513;

	public static final int ucrop_wrapper_controls_shape = 2131234514;

	public static final int universal_dialog_bg = 2131234517;

	public static final int unread_point = 2131234521;

	public static final int unread_point_text = 2131234522;

	public static final int user_home_zhuye_woman_icon = 2131234524;

	/**
	 * A blank final set to 2131234549, one below the literal webp_beauty_loading (2131234550).
	 */
	public static final int water_mask_img;

	public static final int webp_beauty_loading = 2131234550;

	/**
	 * Literal pairs, each _big one above its base: fruit 2131234557/2131234558, golden_flower
	 * 2131234559/2131234560, number 2131234561/2131234562, slot 2131234563/2131234564.
	 */
	public static final int webp_max_fruit = 2131234557;

	public static final int webp_max_fruit_big = 2131234558;

	public static final int webp_max_golden_flower = 2131234559;

	public static final int webp_max_golden_flower_big = 2131234560;

	public static final int webp_max_number = 2131234561;

	public static final int webp_max_number_big = 2131234562;

	public static final int webp_max_slot = 2131234563;

	public static final int webp_max_slot_big = 2131234564;

	/**
	 * A blank final set to 2131234556, one below webp_max_fruit (2131234557), matching "loading"
	 * sorting before "max".
	 */
	public static final int webp_loading_round;

	/**
	 * Blank finals 2131234588 to 2131234591, with yy_pt first because "pt" sorts before "shh".
	 */
	public static final int yy_pt;

	public static final int yy_shh_1;

	public static final int yy_shh_2;

	public static final int yy_shh_3;

	/**
	 * The only literal in its family, and so the only zhibo_level usable as a switch case label.
	 * Its 2131234597 is one below zhibo_level_1 (2131234598) in the shared sorted run.
	 */
	public static final int zhibo_level_0 = 2131234597;

	/**
	 * Assigned 2131234598. As with the other level families, _10 to _19 come next (2131234599 to
	 * 2131234608) and zhibo_level_2 lands at 2131234609.
	 */
	public static final int zhibo_level_1;

	public static final int zhibo_level_10;

	public static final int zhibo_level_11;

	public static final int zhibo_level_12;

	public static final int zhibo_level_13;

	public static final int zhibo_level_14;

	public static final int zhibo_level_15;

	public static final int zhibo_level_16;

	public static final int zhibo_level_17;

	public static final int zhibo_level_18;

	public static final int zhibo_level_19;

	public static final int zhibo_level_2;

	public static final int zhibo_level_20;

	public static final int zhibo_level_21;

	public static final int zhibo_level_22;

	public static final int zhibo_level_23;

	public static final int zhibo_level_24;

	public static final int zhibo_level_25;

	public static final int zhibo_level_26;

	public static final int zhibo_level_27;

	public static final int zhibo_level_28;

	public static final int zhibo_level_29;

	public static final int zhibo_level_3;

	public static final int zhibo_level_30;

	public static final int zhibo_level_31;

	public static final int zhibo_level_32;

	public static final int zhibo_level_33;

	public static final int zhibo_level_34;

	public static final int zhibo_level_35;

	public static final int zhibo_level_36;

	public static final int zhibo_level_37;

	public static final int zhibo_level_38;

	public static final int zhibo_level_39;

	public static final int zhibo_level_4;

	public static final int zhibo_level_5;

	public static final int zhibo_level_6;

	public static final int zhibo_level_7;

	public static final int zhibo_level_8;

	/**
	 * The last in sort order at 2131234636. zhibo_level_4 to zhibo_level_9 have no two-digit names
	 * after them, so they take consecutive ids from 2131234631.
	 */
	public static final int zhibo_level_9;

	static {
		// Runs once, after every field initializer above, when the class is initialized. By the
		// language rules that happens on the first read of a field that is not a constant
		// variable, such as bg_caifu_1; reading a literal field like bg_caifu_20 alone does not
		// start it. Each blank final must be assigned exactly once in this block: leaving a line
		// out, or repeating one, is a compile-time error.
		bg_caifu_1 = 2131231122;
		bg_caifu_10 = 2131231123;
		bg_caifu_100 = 2131231124;
		bg_caifu_120 = 2131231125;
		bg_caifu_150 = 2131231126;
		bg_caifu_200 = 2131231128;
		bg_caifu_30 = 2131231129;
		bg_caifu_40 = 2131231130;
		bg_caifu_50 = 2131231131;
		bg_caifu_60 = 2131231132;
		bg_caifu_70 = 2131231133;
		bg_caifu_80 = 2131231134;
		bg_caifu_90 = 2131231135;
		// Assignments follow string-sorted name order, and within each family the value rises by
		// exactly one from line to line. A value out of step with its neighbours here means two
		// fields may share an id or one was mistyped.
		bg_deflut_homepage = 2131231152;
		bg_in_pd_10_19 = 2131231201;
		bg_in_pd_10_19_rtl = 2131231202;
		bg_in_pd_1_4 = 2131231203;
		bg_in_pd_1_4_rtl = 2131231204;
		bg_in_pd_5_9 = 2131231205;
		bg_in_pd_5_9_rtl = 2131231206;
		bg_live_1 = 2131231222;
		bg_live_10 = 2131231223;
		bg_live_15 = 2131231224;
		bg_live_20 = 2131231225;
		bg_live_25 = 2131231226;
		bg_live_30 = 2131231227;
		bg_live_35 = 2131231228;
		bg_live_5 = 2131231229;
		bg_lucky_1 = 2131231255;
		bg_lucky_10 = 2131231256;
		bg_lucky_20 = 2131231257;
		bg_lucky_30 = 2131231258;
		bg_lucky_40 = 2131231259;
		bg_lucky_50 = 2131231260;
		bg_lucky_60 = 2131231261;
		bg_lucky_70 = 2131231262;
		bg_lucky_80 = 2131231263;
		bg_lucky_90 = 2131231264;
		bg_nice_number_sr = 2131231281;
		bg_nice_number_ssr = 2131231282;
		bg_qp_shh_1 = 2131231329;
		bg_qp_shh_2 = 2131231330;
		bg_qp_shh_3 = 2131231331;
		bg_sh_room_in_1 = 2131231353;
		bg_sh_room_in_1_rtl = 2131231354;
		bg_sh_room_in_2 = 2131231355;
		bg_sh_room_in_2_rtl = 2131231356;
		bg_sh_room_in_3 = 2131231357;
		bg_sh_room_in_3_rtl = 2131231358;
		bg_top1paodao = 2131231387;
		bg_top1paodao_rtl = 2131231388;
		bg_top2paodao = 2131231389;
		bg_top2paodao_rtl = 2131231390;
		bg_top3paodao = 2131231391;
		bg_top3paodao_rtl = 2131231392;
		bsheet_dialog_item_bg = 2131231436;
		// The caifu_level assignments go _1, _10, _100, _101 and so on, in step with the
		// declarations. Looking up a level here works by finding its name, not by counting lines
		// from caifu_level_1.
		caifu_level_1 = 2131231453;
		caifu_level_10 = 2131231454;
		caifu_level_100 = 2131231455;
		caifu_level_101 = 2131231456;
		caifu_level_102 = 2131231457;
		caifu_level_103 = 2131231458;
		caifu_level_104 = 2131231459;
		caifu_level_105 = 2131231460;
		caifu_level_106 = 2131231461;
		caifu_level_107 = 2131231462;
		caifu_level_108 = 2131231463;
		caifu_level_109 = 2131231464;
		caifu_level_11 = 2131231465;
		caifu_level_110 = 2131231466;
		caifu_level_111 = 2131231467;
		caifu_level_112 = 2131231468;
		caifu_level_113 = 2131231469;
		caifu_level_114 = 2131231470;
		caifu_level_115 = 2131231471;
		caifu_level_116 = 2131231472;
		caifu_level_117 = 2131231473;
		caifu_level_118 = 2131231474;
		caifu_level_119 = 2131231475;
		caifu_level_12 = 2131231476;
		caifu_level_120 = 2131231477;
		caifu_level_121 = 2131231478;
		caifu_level_122 = 2131231479;
		caifu_level_123 = 2131231480;
		caifu_level_124 = 2131231481;
		caifu_level_125 = 2131231482;
		caifu_level_126 = 2131231483;
		caifu_level_127 = 2131231484;
		caifu_level_128 = 2131231485;
		caifu_level_129 = 2131231486;
		caifu_level_13 = 2131231487;
		caifu_level_130 = 2131231488;
		caifu_level_131 = 2131231489;
		caifu_level_132 = 2131231490;
		caifu_level_133 = 2131231491;
		caifu_level_134 = 2131231492;
		caifu_level_135 = 2131231493;
		caifu_level_136 = 2131231494;
		caifu_level_137 = 2131231495;
		caifu_level_138 = 2131231496;
		caifu_level_139 = 2131231497;
		caifu_level_14 = 2131231498;
		caifu_level_140 = 2131231499;
		caifu_level_141 = 2131231500;
		caifu_level_142 = 2131231501;
		caifu_level_143 = 2131231502;
		caifu_level_144 = 2131231503;
		caifu_level_145 = 2131231504;
		caifu_level_146 = 2131231505;
		caifu_level_147 = 2131231506;
		caifu_level_148 = 2131231507;
		caifu_level_149 = 2131231508;
		caifu_level_15 = 2131231509;
		caifu_level_150 = 2131231510;
		caifu_level_151 = 2131231511;
		caifu_level_152 = 2131231512;
		caifu_level_153 = 2131231513;
		caifu_level_154 = 2131231514;
		caifu_level_155 = 2131231515;
		caifu_level_156 = 2131231516;
		caifu_level_157 = 2131231517;
		caifu_level_158 = 2131231518;
		caifu_level_159 = 2131231519;
		caifu_level_16 = 2131231520;
		caifu_level_160 = 2131231521;
		caifu_level_161 = 2131231522;
		caifu_level_162 = 2131231523;
		caifu_level_163 = 2131231524;
		caifu_level_164 = 2131231525;
		caifu_level_165 = 2131231526;
		caifu_level_166 = 2131231527;
		caifu_level_167 = 2131231528;
		caifu_level_168 = 2131231529;
		caifu_level_169 = 2131231530;
		caifu_level_17 = 2131231531;
		caifu_level_170 = 2131231532;
		caifu_level_171 = 2131231533;
		caifu_level_172 = 2131231534;
		caifu_level_173 = 2131231535;
		caifu_level_174 = 2131231536;
		caifu_level_175 = 2131231537;
		caifu_level_176 = 2131231538;
		caifu_level_177 = 2131231539;
		caifu_level_178 = 2131231540;
		caifu_level_179 = 2131231541;
		caifu_level_18 = 2131231542;
		caifu_level_180 = 2131231543;
		caifu_level_181 = 2131231544;
		caifu_level_182 = 2131231545;
		caifu_level_183 = 2131231546;
		caifu_level_184 = 2131231547;
		caifu_level_185 = 2131231548;
		caifu_level_186 = 2131231549;
		caifu_level_187 = 2131231550;
		caifu_level_188 = 2131231551;
		caifu_level_189 = 2131231552;
		caifu_level_19 = 2131231553;
		caifu_level_190 = 2131231554;
		caifu_level_191 = 2131231555;
		caifu_level_192 = 2131231556;
		caifu_level_193 = 2131231557;
		caifu_level_194 = 2131231558;
		caifu_level_195 = 2131231559;
		caifu_level_196 = 2131231560;
		caifu_level_197 = 2131231561;
		caifu_level_198 = 2131231562;
		caifu_level_199 = 2131231563;
		caifu_level_2 = 2131231564;
		caifu_level_20 = 2131231565;
		caifu_level_200 = 2131231566;
		caifu_level_21 = 2131231567;
		caifu_level_22 = 2131231568;
		caifu_level_23 = 2131231569;
		caifu_level_24 = 2131231570;
		caifu_level_25 = 2131231571;
		caifu_level_26 = 2131231572;
		caifu_level_27 = 2131231573;
		caifu_level_28 = 2131231574;
		caifu_level_29 = 2131231575;
		caifu_level_3 = 2131231576;
		caifu_level_30 = 2131231577;
		caifu_level_31 = 2131231578;
		caifu_level_32 = 2131231579;
		caifu_level_33 = 2131231580;
		caifu_level_34 = 2131231581;
		caifu_level_35 = 2131231582;
		caifu_level_36 = 2131231583;
		caifu_level_37 = 2131231584;
		caifu_level_38 = 2131231585;
		caifu_level_39 = 2131231586;
		caifu_level_4 = 2131231587;
		caifu_level_40 = 2131231588;
		caifu_level_41 = 2131231589;
		caifu_level_42 = 2131231590;
		caifu_level_43 = 2131231591;
		caifu_level_44 = 2131231592;
		caifu_level_45 = 2131231593;
		caifu_level_46 = 2131231594;
		caifu_level_47 = 2131231595;
		caifu_level_48 = 2131231596;
		caifu_level_49 = 2131231597;
		caifu_level_5 = 2131231598;
		caifu_level_50 = 2131231599;
		caifu_level_51 = 2131231600;
		caifu_level_52 = 2131231601;
		caifu_level_53 = 2131231602;
		caifu_level_54 = 2131231603;
		caifu_level_55 = 2131231604;
		caifu_level_56 = 2131231605;
		caifu_level_57 = 2131231606;
		caifu_level_58 = 2131231607;
		caifu_level_59 = 2131231608;
		caifu_level_6 = 2131231609;
		caifu_level_60 = 2131231610;
		caifu_level_61 = 2131231611;
		caifu_level_62 = 2131231612;
		caifu_level_63 = 2131231613;
		caifu_level_64 = 2131231614;
		caifu_level_65 = 2131231615;
		caifu_level_66 = 2131231616;
		caifu_level_67 = 2131231617;
		caifu_level_68 = 2131231618;
		caifu_level_69 = 2131231619;
		caifu_level_7 = 2131231620;
		caifu_level_70 = 2131231621;
		caifu_level_71 = 2131231622;
		caifu_level_72 = 2131231623;
		caifu_level_73 = 2131231624;
		caifu_level_74 = 2131231625;
		caifu_level_75 = 2131231626;
		caifu_level_76 = 2131231627;
		caifu_level_77 = 2131231628;
		caifu_level_78 = 2131231629;
		caifu_level_79 = 2131231630;
		caifu_level_8 = 2131231631;
		caifu_level_80 = 2131231632;
		caifu_level_81 = 2131231633;
		caifu_level_82 = 2131231634;
		caifu_level_83 = 2131231635;
		caifu_level_84 = 2131231636;
		caifu_level_85 = 2131231637;
		caifu_level_86 = 2131231638;
		caifu_level_87 = 2131231639;
		caifu_level_88 = 2131231640;
		caifu_level_89 = 2131231641;
		caifu_level_9 = 2131231642;
		caifu_level_90 = 2131231643;
		caifu_level_91 = 2131231644;
		caifu_level_92 = 2131231645;
		caifu_level_93 = 2131231646;
		caifu_level_94 = 2131231647;
		caifu_level_95 = 2131231648;
		caifu_level_96 = 2131231649;
		caifu_level_97 = 2131231650;
		caifu_level_98 = 2131231651;
		caifu_level_99 = 2131231652;
		emoji_del_black = 2131231995;
		emoji_del_gray = 2131231996;
		fuhaobang_bg = 2131232105;
		gender_age_view_bg_boy = 2131232112;
		gender_age_view_bg_girl = 2131232113;
		gif_loading_circle = 2131232116;
		guanliyuan = 2131232220;
		// These three are the only ic_frame_ward_level fields, and their values 2131232473 to
		// 2131232475 sit far from their declarations, which lie among the ic_check and ic_clock
		// literals.
		ic_frame_ward_level_1 = 2131232473;
		ic_frame_ward_level_2 = 2131232474;
		ic_frame_ward_level_3 = 2131232475;
		ic_nice_number_mask = 2131232639;
		ic_page_indicator = 2131232652;
		ic_page_indicator_focused = 2131232653;
		ic_page_indicator_gray = 2131232654;
		ic_page_indicator_white = 2131232655;
		ic_quality_agent = 2131232717;
		ic_rating_normal = 2131232731;
		ic_rating_select = 2131232732;
		ic_wealth_level_star_1 = 2131232931;
		ic_wealth_level_star_2 = 2131232932;
		ic_wealth_level_star_3 = 2131232933;
		ic_wealth_level_star_4 = 2131232934;
		ic_wealth_level_star_5 = 2131232935;
		ic_wealth_level_star_small_1 = 2131232936;
		ic_wealth_level_star_small_2 = 2131232937;
		ic_wealth_level_star_small_3 = 2131232938;
		ic_wealth_level_star_small_4 = 2131232939;
		ic_wealth_level_star_small_5 = 2131232940;
		icon_boy = 2131232994;
		icon_gender_boy = 2131233075;
		icon_gender_girl = 2131233076;
		icon_girl = 2131233084;
		// The icon_level_lucky assignments are sorted by name, unlike their declarations. Checking
		// a changed value against the declaration order would pair the wrong fields, for example
		// _2 (2131233165) against _1's neighbour _10 (2131233155).
		icon_level_lucky_1 = 2131233154;
		icon_level_lucky_10 = 2131233155;
		icon_level_lucky_11 = 2131233156;
		icon_level_lucky_12 = 2131233157;
		icon_level_lucky_13 = 2131233158;
		icon_level_lucky_14 = 2131233159;
		icon_level_lucky_15 = 2131233160;
		icon_level_lucky_16 = 2131233161;
		icon_level_lucky_17 = 2131233162;
		icon_level_lucky_18 = 2131233163;
		icon_level_lucky_19 = 2131233164;
		icon_level_lucky_2 = 2131233165;
		icon_level_lucky_20 = 2131233166;
		icon_level_lucky_21 = 2131233167;
		icon_level_lucky_22 = 2131233168;
		icon_level_lucky_23 = 2131233169;
		icon_level_lucky_24 = 2131233170;
		icon_level_lucky_25 = 2131233171;
		icon_level_lucky_26 = 2131233172;
		icon_level_lucky_27 = 2131233173;
		icon_level_lucky_28 = 2131233174;
		icon_level_lucky_29 = 2131233175;
		icon_level_lucky_3 = 2131233176;
		icon_level_lucky_30 = 2131233177;
		icon_level_lucky_31 = 2131233178;
		icon_level_lucky_32 = 2131233179;
		icon_level_lucky_33 = 2131233180;
		icon_level_lucky_34 = 2131233181;
		icon_level_lucky_35 = 2131233182;
		icon_level_lucky_36 = 2131233183;
		icon_level_lucky_37 = 2131233184;
		icon_level_lucky_38 = 2131233185;
		icon_level_lucky_39 = 2131233186;
		icon_level_lucky_4 = 2131233187;
		icon_level_lucky_40 = 2131233188;
		icon_level_lucky_41 = 2131233189;
		icon_level_lucky_42 = 2131233190;
		icon_level_lucky_43 = 2131233191;
		icon_level_lucky_44 = 2131233192;
		icon_level_lucky_45 = 2131233193;
		icon_level_lucky_46 = 2131233194;
		icon_level_lucky_47 = 2131233195;
		icon_level_lucky_48 = 2131233196;
		icon_level_lucky_49 = 2131233197;
		icon_level_lucky_5 = 2131233198;
		icon_level_lucky_50 = 2131233199;
		icon_level_lucky_51 = 2131233200;
		icon_level_lucky_52 = 2131233201;
		icon_level_lucky_53 = 2131233202;
		icon_level_lucky_54 = 2131233203;
		icon_level_lucky_55 = 2131233204;
		icon_level_lucky_56 = 2131233205;
		icon_level_lucky_57 = 2131233206;
		icon_level_lucky_58 = 2131233207;
		icon_level_lucky_59 = 2131233208;
		icon_level_lucky_6 = 2131233209;
		icon_level_lucky_60 = 2131233210;
		icon_level_lucky_61 = 2131233211;
		icon_level_lucky_62 = 2131233212;
		icon_level_lucky_63 = 2131233213;
		icon_level_lucky_64 = 2131233214;
		icon_level_lucky_65 = 2131233215;
		icon_level_lucky_66 = 2131233216;
		icon_level_lucky_67 = 2131233217;
		icon_level_lucky_68 = 2131233218;
		icon_level_lucky_69 = 2131233219;
		icon_level_lucky_7 = 2131233220;
		icon_level_lucky_70 = 2131233221;
		icon_level_lucky_71 = 2131233222;
		icon_level_lucky_72 = 2131233223;
		icon_level_lucky_73 = 2131233224;
		icon_level_lucky_74 = 2131233225;
		icon_level_lucky_75 = 2131233226;
		icon_level_lucky_76 = 2131233227;
		icon_level_lucky_77 = 2131233228;
		icon_level_lucky_78 = 2131233229;
		icon_level_lucky_79 = 2131233230;
		icon_level_lucky_8 = 2131233231;
		icon_level_lucky_80 = 2131233232;
		icon_level_lucky_81 = 2131233233;
		icon_level_lucky_82 = 2131233234;
		icon_level_lucky_83 = 2131233235;
		icon_level_lucky_84 = 2131233236;
		icon_level_lucky_85 = 2131233237;
		icon_level_lucky_86 = 2131233238;
		icon_level_lucky_87 = 2131233239;
		icon_level_lucky_88 = 2131233240;
		icon_level_lucky_89 = 2131233241;
		icon_level_lucky_9 = 2131233242;
		icon_level_lucky_90 = 2131233243;
		icon_level_lucky_91 = 2131233244;
		icon_level_lucky_92 = 2131233245;
		icon_level_lucky_93 = 2131233246;
		icon_level_lucky_94 = 2131233247;
		icon_level_lucky_95 = 2131233248;
		icon_level_lucky_96 = 2131233249;
		icon_level_lucky_97 = 2131233250;
		icon_level_lucky_98 = 2131233251;
		icon_level_lucky_99 = 2131233252;
		icon_new_star = 2131233293;
		icon_party_contribute_4_1 = 2131233302;
		icon_party_contribute_4_2 = 2131233303;
		icon_party_contribute_4_3 = 2131233304;
		icon_party_contribute_6_1 = 2131233305;
		icon_party_contribute_6_2 = 2131233306;
		icon_party_contribute_6_3 = 2131233307;
		icon_party_contribute_9_1 = 2131233308;
		icon_party_contribute_9_2 = 2131233309;
		icon_party_contribute_9_3 = 2131233310;
		icon_party_leaderboard_first = 2131233311;
		icon_party_leaderboard_second = 2131233312;
		icon_party_leaderboard_third = 2131233313;
		icon_sh_1 = 2131233375;
		icon_sh_2 = 2131233376;
		icon_sh_3 = 2131233377;
		icon_super_party_contribute_4_1 = 2131233409;
		icon_super_party_contribute_6_1 = 2131233410;
		icon_super_party_contribute_9_1 = 2131233411;
		icon_vip_0 = 2131233449;
		icon_vip_1 = 2131233450;
		icon_vip_1_10dp = 2131233451;
		icon_vip_1_14dp = 2131233452;
		icon_vip_1_20dp = 2131233453;
		icon_vip_2 = 2131233454;
		icon_vip_2_10dp = 2131233455;
		icon_vip_2_14dp = 2131233456;
		icon_vip_2_20dp = 2131233457;
		icon_vip_3 = 2131233458;
		icon_vip_3_10dp = 2131233459;
		icon_vip_3_14dp = 2131233460;
		icon_vip_3_20dp = 2131233461;
		icon_vip_4 = 2131233462;
		icon_vip_4_10dp = 2131233463;
		icon_vip_4_14dp = 2131233464;
		icon_vip_4_20dp = 2131233465;
		img_empty = 2131233509;
		img_loading_fail = 2131233519;
		link = 2131233575;
		me_edit_information_label_blue_bg = 2131233653;
		me_edit_information_label_blue_selected = 2131233654;
		me_edit_information_label_custom_bg = 2131233655;
		me_edit_information_label_custom_selected = 2131233656;
		me_edit_information_label_green_bg = 2131233657;
		me_edit_information_label_green_selected = 2131233658;
		me_edit_information_label_orange_bg = 2131233659;
		me_edit_information_label_orange_selected = 2131233660;
		me_edit_information_label_red_bg = 2131233661;
		me_edit_information_label_red_selected = 2131233662;
		pic_bg_zj = 2131233758;
		pic_bg_zj_rtl = 2131233759;
		// Here the _rtl of bg1 sits after all of bg10 to bg12, which is why pic_djrc_bg1_rtl
		// (2131233767) is not pic_djrc_bg1 + 1 as it is for the other bases.
		pic_djrc_bg1 = 2131233760;
		pic_djrc_bg10 = 2131233761;
		pic_djrc_bg10_rtl = 2131233762;
		pic_djrc_bg11 = 2131233763;
		pic_djrc_bg11_rtl = 2131233764;
		pic_djrc_bg12 = 2131233765;
		pic_djrc_bg12_rtl = 2131233766;
		pic_djrc_bg1_rtl = 2131233767;
		pic_djrc_bg2 = 2131233768;
		pic_djrc_bg2_rtl = 2131233769;
		pic_djrc_bg3 = 2131233770;
		pic_djrc_bg3_rtl = 2131233771;
		pic_djrc_bg4 = 2131233772;
		pic_djrc_bg4_rtl = 2131233773;
		pic_djrc_bg5 = 2131233774;
		pic_djrc_bg5_rtl = 2131233775;
		pic_djrc_bg6 = 2131233776;
		pic_djrc_bg6_rtl = 2131233777;
		pic_djrc_bg7 = 2131233778;
		pic_djrc_bg7_rtl = 2131233779;
		pic_djrc_bg8 = 2131233780;
		pic_djrc_bg8_rtl = 2131233781;
		pic_djrc_bg9 = 2131233782;
		pic_djrc_bg9_rtl = 2131233783;
		pk_1 = 2131233802;
		pk_2 = 2131233803;
		pk_3 = 2131233804;
		pk_4 = 2131233805;
		pk_5 = 2131233806;
		pk_level_1 = 2131233813;
		pk_level_2 = 2131233814;
		pk_level_3 = 2131233815;
		pk_level_4 = 2131233816;
		pk_level_5 = 2131233817;
		pk_level_6 = 2131233818;
		pk_level_7 = 2131233819;
		place_holder_transparent = 2131233826;
		qipaokuang_dafu = 2131233918;
		qipaokuang_jufu = 2131233919;
		qipaokuang_shoufu = 2131233920;
		qipaokuang_xiaofu = 2131233921;
		qipaokuang_xiaozi = 2131233922;
		recycler_loading = 2131233929;
		shadow_bottom = 2131234043;
		shadow_left = 2131234045;
		shadow_right = 2131234046;
		shape_bg_pk_duanwei_1 = 2131234083;
		shape_bg_pk_duanwei_2 = 2131234084;
		shape_bg_pk_duanwei_3 = 2131234085;
		shape_bg_pk_duanwei_4 = 2131234086;
		shape_bg_pk_duanwei_5 = 2131234087;
		shape_bg_pk_duanwei_6 = 2131234088;
		shape_bg_pk_duanwei_7 = 2131234089;
		shape_corners_radius_top_12_solid_white = 2131234145;
		shape_image_default = 2131234208;
		shape_image_default_r4 = 2131234209;
		shape_pop_menu_bg = 2131234231;
		shape_room_msg_bg_qp_normal = 2131234249;
		shape_speed_dating_tag_bg_1 = 2131234257;
		shape_speed_dating_tag_bg_2 = 2131234258;
		shape_speed_dating_tag_bg_3 = 2131234259;
		// Sorted by name, so tab_fst_100 sits fourth. Any table keyed by rank must list these
		// fields by name, because id order would put 100 before 11.
		tab_fst_0 = 2131234352;
		tab_fst_1 = 2131234353;
		tab_fst_10 = 2131234354;
		tab_fst_100 = 2131234355;
		tab_fst_11 = 2131234356;
		tab_fst_12 = 2131234357;
		tab_fst_13 = 2131234358;
		tab_fst_14 = 2131234359;
		tab_fst_15 = 2131234360;
		tab_fst_16 = 2131234361;
		tab_fst_17 = 2131234362;
		tab_fst_18 = 2131234363;
		tab_fst_19 = 2131234364;
		tab_fst_2 = 2131234365;
		tab_fst_20 = 2131234366;
		tab_fst_21 = 2131234367;
		tab_fst_22 = 2131234368;
		tab_fst_23 = 2131234369;
		tab_fst_24 = 2131234370;
		tab_fst_25 = 2131234371;
		tab_fst_26 = 2131234372;
		tab_fst_27 = 2131234373;
		tab_fst_28 = 2131234374;
		tab_fst_29 = 2131234375;
		tab_fst_3 = 2131234376;
		tab_fst_30 = 2131234377;
		tab_fst_31 = 2131234378;
		tab_fst_32 = 2131234379;
		tab_fst_33 = 2131234380;
		tab_fst_34 = 2131234381;
		tab_fst_35 = 2131234382;
		tab_fst_36 = 2131234383;
		tab_fst_37 = 2131234384;
		tab_fst_38 = 2131234385;
		tab_fst_39 = 2131234386;
		tab_fst_4 = 2131234387;
		tab_fst_40 = 2131234388;
		tab_fst_41 = 2131234389;
		tab_fst_42 = 2131234390;
		tab_fst_43 = 2131234391;
		tab_fst_44 = 2131234392;
		tab_fst_45 = 2131234393;
		tab_fst_46 = 2131234394;
		tab_fst_47 = 2131234395;
		tab_fst_48 = 2131234396;
		tab_fst_49 = 2131234397;
		tab_fst_5 = 2131234398;
		tab_fst_50 = 2131234399;
		tab_fst_51 = 2131234400;
		tab_fst_52 = 2131234401;
		tab_fst_53 = 2131234402;
		tab_fst_54 = 2131234403;
		tab_fst_55 = 2131234404;
		tab_fst_56 = 2131234405;
		tab_fst_57 = 2131234406;
		tab_fst_58 = 2131234407;
		tab_fst_59 = 2131234408;
		tab_fst_6 = 2131234409;
		tab_fst_60 = 2131234410;
		tab_fst_61 = 2131234411;
		tab_fst_62 = 2131234412;
		tab_fst_63 = 2131234413;
		tab_fst_64 = 2131234414;
		tab_fst_65 = 2131234415;
		tab_fst_66 = 2131234416;
		tab_fst_67 = 2131234417;
		tab_fst_68 = 2131234418;
		tab_fst_69 = 2131234419;
		tab_fst_7 = 2131234420;
		tab_fst_70 = 2131234421;
		tab_fst_71 = 2131234422;
		tab_fst_72 = 2131234423;
		tab_fst_73 = 2131234424;
		tab_fst_74 = 2131234425;
		tab_fst_75 = 2131234426;
		tab_fst_76 = 2131234427;
		tab_fst_77 = 2131234428;
		tab_fst_78 = 2131234429;
		tab_fst_79 = 2131234430;
		tab_fst_8 = 2131234431;
		tab_fst_80 = 2131234432;
		tab_fst_81 = 2131234433;
		tab_fst_82 = 2131234434;
		tab_fst_83 = 2131234435;
		tab_fst_84 = 2131234436;
		tab_fst_85 = 2131234437;
		tab_fst_86 = 2131234438;
		tab_fst_87 = 2131234439;
		tab_fst_88 = 2131234440;
		tab_fst_89 = 2131234441;
		tab_fst_9 = 2131234442;
		tab_fst_90 = 2131234443;
		tab_fst_91 = 2131234444;
		tab_fst_92 = 2131234445;
		tab_fst_93 = 2131234446;
		tab_fst_94 = 2131234447;
		tab_fst_95 = 2131234448;
		tab_fst_96 = 2131234449;
		tab_fst_97 = 2131234450;
		tab_fst_98 = 2131234451;
		tab_fst_99 = 2131234452;
		ucrop_ic_done_common = 2131234501;
		water_mask_img = 2131234549;
		webp_loading_round = 2131234556;
		yy_pt = 2131234588;
		yy_shh_1 = 2131234589;
		yy_shh_2 = 2131234590;
		yy_shh_3 = 2131234591;
		// The static block ends with the zhibo_level family. Once the last assignment runs, every
		// blank final in the class holds its id, and later reads of any field see that fixed
		// value.
		zhibo_level_1 = 2131234598;
		zhibo_level_10 = 2131234599;
		zhibo_level_11 = 2131234600;
		zhibo_level_12 = 2131234601;
		zhibo_level_13 = 2131234602;
		zhibo_level_14 = 2131234603;
		zhibo_level_15 = 2131234604;
		zhibo_level_16 = 2131234605;
		zhibo_level_17 = 2131234606;
		zhibo_level_18 = 2131234607;
		zhibo_level_19 = 2131234608;
		zhibo_level_2 = 2131234609;
		zhibo_level_20 = 2131234610;
		zhibo_level_21 = 2131234611;
		zhibo_level_22 = 2131234612;
		zhibo_level_23 = 2131234613;
		zhibo_level_24 = 2131234614;
		zhibo_level_25 = 2131234615;
		zhibo_level_26 = 2131234616;
		zhibo_level_27 = 2131234617;
		zhibo_level_28 = 2131234618;
		zhibo_level_29 = 2131234619;
		zhibo_level_3 = 2131234620;
		zhibo_level_30 = 2131234621;
		zhibo_level_31 = 2131234622;
		zhibo_level_32 = 2131234623;
		zhibo_level_33 = 2131234624;
		zhibo_level_34 = 2131234625;
		zhibo_level_35 = 2131234626;
		zhibo_level_36 = 2131234627;
		zhibo_level_37 = 2131234628;
		zhibo_level_38 = 2131234629;
		zhibo_level_39 = 2131234630;
		zhibo_level_4 = 2131234631;
		zhibo_level_5 = 2131234632;
		zhibo_level_6 = 2131234633;
		zhibo_level_7 = 2131234634;
		zhibo_level_8 = 2131234635;
		zhibo_level_9 = 2131234636;
	}

}
