/*
 * Maps drawable names to int resource ids through public static final fields of an abstract class
 * that has no methods, so callers read each id as DrawableIds.name and cannot instantiate the
 * class directly. Most fields carry their literal in the declaration, which makes them
 * compile-time constant variables. A smaller set are blank finals that get their values in the
 * static initializer at the end, which runs once when the class is first initialized. Values
 * mostly rise with the alphabetical order of the names, but they leave gaps and a few local swaps,
 * so read each id from its own field rather than computing it from a neighbour.
 */
package com.mivotec.chat.refactor;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    /**
     * Start of an unbroken run. From here to abc_vector_test each value is exactly one above the
     * line before it: 79 fields hold the 79 consecutive ints 2131230969 to 2131231047. For
     * example, abc_btn_borderless_material is 2131230971, one more than
     * abc_action_bar_item_background_material at 2131230970. The step of one holds only inside
     * runs like this one; the field after the block jumps to 2131231050, so adjacency here says
     * nothing callers may rely on elsewhere.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230969;
    public static final int abc_action_bar_item_background_material = 2131230970;
    public static final int abc_btn_borderless_material = 2131230971;
    public static final int abc_btn_check_material = 2131230972;
    public static final int abc_btn_check_material_anim = 2131230973;
    /**
     * abc_btn_check_to_on_mtrl_000 and _015 sit at 2131230974 and 2131230975. Their suffixes are
     * zero-padded to the same width, so string order and numeric order agree, and the lower suffix
     * gets the lower id, as it does for the radio and scrubber pairs further down.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230974;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230975;
    public static final int abc_btn_colored_material = 2131230976;
    public static final int abc_btn_default_mtrl_shape = 2131230977;
    public static final int abc_btn_radio_material = 2131230978;
    public static final int abc_btn_radio_material_anim = 2131230979;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230980;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230981;
    /**
     * The five-digit padded suffixes 00001 and 00012 get 2131230982 and 2131230983, keeping suffix
     * order and id order aligned. The unpadded level series later in the class do not keep that
     * alignment.
     */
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
     * add is 2131231050, while abc_vector_test just above is 2131231047, so no field in this class
     * holds 2131231048 or 2131231049. add_normal at 2131231052 also skips 2131231051. Code that
     * derived one id by adding an offset to another would land on these unnamed values.
     */
    public static final int add = 2131231050;
    public static final int add_normal = 2131231052;
    public static final int add_selected = 2131231053;
    /**
     * arrow_bottom_pink and arrow_bottom_pink_blue hold 2131231062 and 2131231063. The blank
     * arrow_down two lines below is set to 2131231064 in the static block, so the three are
     * consecutive even though one value is written far from its declaration.
     */
    public static final int arrow_bottom_pink = 2131231062;
    public static final int arrow_bottom_pink_blue = 2131231063;
    /**
     * arrow_down is a blank final. The static block at the end must assign it exactly once, here
     * 2131231064; deleting or duplicating that assignment is a compile error. Without an
     * initializer it is not a constant variable, so it cannot serve as a switch case label or an
     * annotation element. A class that reads it fetches the value at run time, which triggers
     * initialization of this class, instead of having the number copied in at compile time as it
     * is for arrow_right.
     */
    public static final int arrow_down;
    /**
     * arrow_right starts at 2131231067, leaving 2131231065 and 2131231066 unnamed after
     * arrow_down. arrow_right_gray is 2131231069, skipping 2131231068. From there through
     * arrow_right_white_small the values step by one up to 2131231073.
     */
    public static final int arrow_right = 2131231067;
    public static final int arrow_right_gray = 2131231069;
    public static final int arrow_right_message = 2131231070;
    public static final int arrow_right_small_black = 2131231071;
    public static final int arrow_right_white = 2131231072;
    public static final int arrow_right_white_small = 2131231073;
    /**
     * Blank final, set to 2131231074 in the static block, one above arrow_right_white_small. A
     * switch over drawable ids may list arrow_right as a case label but not arrow_up, because only
     * the former has its value in the declaration.
     */
    public static final int arrow_up;
    /**
     * audio_used_bg is 2131231076, so 2131231075 is unnamed. Fields with initializers like this
     * one are inlined into classes that read them. If such a literal is changed, classes compiled
     * against the old number keep using it until they are recompiled. That does not happen with
     * the blank finals set in the static block.
     */
    public static final int audio_used_bg = 2131231076;
    /**
     * avatar_gender is 2131231081 and avd_hide_password is 2131231088, so 2131231077 to 2131231080
     * and 2131231082 to 2131231087 have no field here. avd_show_password then follows at
     * 2131231089.
     */
    public static final int avatar_gender = 2131231081;
    public static final int avd_hide_password = 2131231088;
    public static final int avd_show_password = 2131231089;
    /**
     * bangbangtang at 2131231093 is followed by three blank finals that the static block sets to
     * 2131231094, 2131231095 and 2131231096. bg_anchor_avchat continues at 2131231097, so
     * 2131231093 to 2131231097 run without a gap across both kinds of declaration.
     */
    public static final int bangbangtang = 2131231093;
    /**
     * bg_3pk_1 to bg_3pk_3 get their ids in the static block, in suffix order: 2131231094,
     * 2131231095, 2131231096. Each of the three needs its own assignment there or the class does
     * not compile.
     */
    public static final int bg_3pk_1;
    public static final int bg_3pk_2;
    public static final int bg_3pk_3;
    /**
     * From bg_anchor_avchat at 2131231097 the values step by one to bg_answer_content at
     * 2131231099. bg_avchat_near_free then skips to 2131231101, and bg_baiyinshouhu to 2131231104,
     * leaving 2131231100, 2131231102 and 2131231103 unnamed.
     */
    public static final int bg_anchor_avchat = 2131231097;
    public static final int bg_answer = 2131231098;
    public static final int bg_answer_content = 2131231099;
    public static final int bg_avchat_near_free = 2131231101;
    public static final int bg_baiyinshouhu = 2131231104;
    public static final int bg_before_call_dialog = 2131231105;
    public static final int bg_beheaded_bottom = 2131231106;
    public static final int bg_beheaded_top = 2131231107;
    public static final int bg_black = 2131231108;
    public static final int bg_blind_box_award = 2131231109;
    public static final int bg_blind_box_award_small = 2131231110;
    public static final int bg_box_receive = 2131231112;
    public static final int bg_box_receive_mimi = 2131231113;
    public static final int bg_box_receive_time = 2131231114;
    public static final int bg_box_receive_time_mimi = 2131231115;
    public static final int bg_boxtask = 2131231116;
    public static final int bg_btn_dis = 2131231117;
    public static final int bg_btn_max_game = 2131231118;
    public static final int bg_btn_nor = 2131231119;
    public static final int bg_btn_pre = 2131231120;
    /**
     * The bg_caifu_ fields are ordered by their names as strings, not by the number in the suffix:
     * 1, 10, 100, 120, 150, 20, 200, 30 through 90. The ids follow that string order, 2131231122
     * to 2131231135. So bg_caifu_20 (2131231127) is higher than bg_caifu_150 (2131231126), and
     * bg_caifu_90 is the highest of the group.
     */
    public static final int bg_caifu_1 = 2131231122;
    public static final int bg_caifu_10 = 2131231123;
    public static final int bg_caifu_100 = 2131231124;
    public static final int bg_caifu_120 = 2131231125;
    public static final int bg_caifu_150 = 2131231126;
    public static final int bg_caifu_20 = 2131231127;
    public static final int bg_caifu_200 = 2131231128;
    public static final int bg_caifu_30 = 2131231129;
    public static final int bg_caifu_40 = 2131231130;
    public static final int bg_caifu_50 = 2131231131;
    public static final int bg_caifu_60 = 2131231132;
    public static final int bg_caifu_70 = 2131231133;
    public static final int bg_caifu_80 = 2131231134;
    public static final int bg_caifu_90 = 2131231135;
    /**
     * The three bg_contribution_frame_ fields hold 2131231142 to 2131231144. After bg_caifu_90's
     * 2131231135, the six values 2131231136 to 2131231141 are unnamed. bg_contribution_list_dark
     * at 2131231146 skips 2131231145, and the seat frames take 2131231147 to 2131231149.
     */
    public static final int bg_contribution_frame_1 = 2131231142;
    public static final int bg_contribution_frame_2 = 2131231143;
    public static final int bg_contribution_frame_3 = 2131231144;
    public static final int bg_contribution_list_dark = 2131231146;
    public static final int bg_contribution_seat_frame_1 = 2131231147;
    public static final int bg_contribution_seat_frame_2 = 2131231148;
    public static final int bg_contribution_seat_frame_3 = 2131231149;
    /**
     * bg_danmu and bg_danmu_rtl are blank finals set to 2131231150 and 2131231151. A base name is
     * a prefix of its _rtl variant and so sorts directly before it; that is why each _rtl field in
     * this class tends to sit exactly one above its base.
     */
    public static final int bg_danmu;
    public static final int bg_danmu_rtl;
    public static final int bg_deflut_homepage = 2131231152;
    public static final int bg_detail_dating = 2131231153;
    /**
     * bg_draw is 2131231155, one past the unnamed 2131231154. bg_f7_8dp through
     * bg_fireworks_bottom then step by one from 2131231156 to 2131231163.
     */
    public static final int bg_draw = 2131231155;
    public static final int bg_f7_8dp = 2131231156;
    public static final int bg_fan_level = 2131231157;
    public static final int bg_fans_dialog_top = 2131231158;
    public static final int bg_fans_member_first = 2131231159;
    public static final int bg_fans_member_second = 2131231160;
    public static final int bg_fans_member_third = 2131231161;
    public static final int bg_fireworks = 2131231162;
    public static final int bg_fireworks_bottom = 2131231163;
    /**
     * bg_first_wish_rank is 2131231170, but bg_second_wish_rank is 2131231351 and
     * bg_third_wish_rank 2131231385. Ordering follows the whole name, so names that belong
     * together by meaning can be hundreds of ids apart. The six values 2131231164 to 2131231169
     * before this field are unnamed.
     */
    public static final int bg_first_wish_rank = 2131231170;
    public static final int bg_game_list_mimi = 2131231171;
    /**
     * The digit suffixes 3 to 7 are single characters, so here string and number order agree. Each
     * id is 2131231169 plus the digit; for example bg_game_number_digit_5 is 2131231174. That
     * pattern stops at digit_7 (2131231176) and is a property of these literals only.
     */
    public static final int bg_game_number_digit_3 = 2131231172;
    public static final int bg_game_number_digit_4 = 2131231173;
    public static final int bg_game_number_digit_5 = 2131231174;
    public static final int bg_game_number_digit_6 = 2131231175;
    public static final int bg_game_number_digit_7 = 2131231176;
    public static final int bg_gift_select_mask = 2131231177;
    /**
     * bg_golive is 2131231180 after bg_gift_select_mask's 2131231177, leaving 2131231178 and
     * 2131231179 without a field. bg_golive_red follows at 2131231181.
     */
    public static final int bg_golive = 2131231180;
    public static final int bg_golive_red = 2131231181;
    /**
     * The bg_gradient_ fields run from 2131231182, but 2131231186 and 2131231189 belong to no
     * field. So the seven gradient entries after the fourth cannot be reached by counting from
     * bg_gradient_black0_30.
     */
    public static final int bg_gradient_black0_30 = 2131231182;
    public static final int bg_gradient_black10_0 = 2131231183;
    public static final int bg_gradient_black15_0 = 2131231184;
    public static final int bg_gradient_black20_10 = 2131231185;
    public static final int bg_gradient_blue_63cefc_8850ff = 2131231187;
    public static final int bg_gradient_blue_63cefc_8850ff_4 = 2131231188;
    public static final int bg_gradient_green_26ff7f_06d15a = 2131231190;
    public static final int bg_gradient_login_ff5cf3_0001ff = 2131231191;
    public static final int bg_gradient_white_00ffffff_5cffffff = 2131231192;
    public static final int bg_gradient_white_5cffffff_00ffffff = 2131231193;
    public static final int bg_gradient_yellow_red_radius = 2131231194;
    public static final int bg_horn = 2131231195;
    public static final int bg_hour_rank = 2131231196;
    public static final int bg_hour_rank_list = 2131231197;
    public static final int bg_huangjinshouhu = 2131231198;
    /**
     * Blank finals set to 2131231199 and 2131231200 in the static block. They fall between
     * bg_huangjinshouhu at 2131231198 and bg_in_pd_10_19 at 2131231201, continuing the unbroken
     * stretch from bg_horn at 2131231195.
     */
    public static final int bg_important_danmu;
    public static final int bg_important_danmu_rtl;
    /**
     * Suffix ranges sort as strings, so 10_19 comes before 1_4 and 5_9 ("10" sorts before "1_"
     * because '0' precedes '_'). Each base is followed by its _rtl variant, which gives 2131231201
     * to 2131231206 in the order 10_19, 10_19_rtl, 1_4, 1_4_rtl, 5_9, 5_9_rtl.
     */
    public static final int bg_in_pd_10_19 = 2131231201;
    public static final int bg_in_pd_10_19_rtl = 2131231202;
    public static final int bg_in_pd_1_4 = 2131231203;
    public static final int bg_in_pd_1_4_rtl = 2131231204;
    public static final int bg_in_pd_5_9 = 2131231205;
    public static final int bg_in_pd_5_9_rtl = 2131231206;
    public static final int bg_interest_tag_no_data = 2131231208;
    public static final int bg_item_dynamic = 2131231209;
    public static final int bg_item_pk_record_random = 2131231210;
    public static final int bg_jackpot_content = 2131231213;
    public static final int bg_jackpot_light = 2131231214;
    public static final int bg_label = 2131231216;
    public static final int bg_lane_msg_history = 2131231217;
    public static final int bg_left_radius = 2131231218;
    public static final int bg_level_progress_live = 2131231219;
    public static final int bg_level_progress_lucky = 2131231220;
    public static final int bg_level_progress_wealth = 2131231221;
    /**
     * bg_live_ suffixes sort as strings (1, 10, 15, 20, 25, 30, 35, 5), which puts bg_live_5 last
     * at 2131231229 although it is the second-smallest number. The ids 2131231222 to 2131231229
     * follow that order, and 2131231230 is unnamed before bg_live_continue_gift.
     */
    public static final int bg_live_1 = 2131231222;
    public static final int bg_live_10 = 2131231223;
    public static final int bg_live_15 = 2131231224;
    public static final int bg_live_20 = 2131231225;
    public static final int bg_live_25 = 2131231226;
    public static final int bg_live_30 = 2131231227;
    public static final int bg_live_35 = 2131231228;
    public static final int bg_live_5 = 2131231229;
    public static final int bg_live_continue_gift = 2131231231;
    /**
     * bg_live_level_ repeats the bg_live_ suffix set and its string order: 2131231232 for level_1
     * up to 2131231239 for level_5. Each level id is exactly ten above the plain bg_live_ field
     * with the same suffix; for example bg_live_level_15 is 2131231234 against 2131231224.
     */
    public static final int bg_live_level_1 = 2131231232;
    public static final int bg_live_level_10 = 2131231233;
    public static final int bg_live_level_15 = 2131231234;
    public static final int bg_live_level_20 = 2131231235;
    public static final int bg_live_level_25 = 2131231236;
    public static final int bg_live_level_30 = 2131231237;
    public static final int bg_live_level_35 = 2131231238;
    public static final int bg_live_level_5 = 2131231239;
    public static final int bg_live_list_type = 2131231240;
    public static final int bg_live_luxury_gift = 2131231241;
    /**
     * bg_liveroom_calling is 2131231245, three above bg_live_luxury_gift's 2131231241. bg_loser is
     * 2131231254, so 2131231247 to 2131231253 lie between it and bg_location_permission with no
     * field.
     */
    public static final int bg_liveroom_calling = 2131231245;
    public static final int bg_location_permission = 2131231246;
    public static final int bg_loser = 2131231254;
    /**
     * Only 1 and the multiples of ten up to 90 occur as suffixes, so string order equals numeric
     * order here. For n of ten or more the id is 2131231255 plus n divided by ten; for example
     * bg_lucky_40 is 2131231259. bg_lucky_box continues at 2131231265.
     */
    public static final int bg_lucky_1 = 2131231255;
    public static final int bg_lucky_10 = 2131231256;
    public static final int bg_lucky_20 = 2131231257;
    public static final int bg_lucky_30 = 2131231258;
    public static final int bg_lucky_40 = 2131231259;
    public static final int bg_lucky_50 = 2131231260;
    public static final int bg_lucky_60 = 2131231261;
    public static final int bg_lucky_70 = 2131231262;
    public static final int bg_lucky_80 = 2131231263;
    public static final int bg_lucky_90 = 2131231264;
    public static final int bg_lucky_box = 2131231265;
    public static final int bg_lucky_box_countdown = 2131231266;
    public static final int bg_lucky_box_result = 2131231267;
    public static final int bg_lucky_next_enabled = 2131231268;
    public static final int bg_lucky_next_unenabled = 2131231269;
    public static final int bg_lucky_tag_num = 2131231270;
    /**
     * The four bg_max_ backgrounds hold 2131231273 to 2131231276. After bg_lucky_tag_num's
     * 2131231270, both 2131231271 and 2131231272 are unnamed.
     */
    public static final int bg_max_game_fruit = 2131231273;
    public static final int bg_max_game_number = 2131231274;
    public static final int bg_max_game_slot = 2131231275;
    public static final int bg_max_golden_flower = 2131231276;
    public static final int bg_me_top = 2131231277;
    public static final int bg_medal_list = 2131231278;
    public static final int bg_multi_pk_result = 2131231280;
    public static final int bg_nice_number_sr = 2131231281;
    public static final int bg_nice_number_ssr = 2131231282;
    public static final int bg_number_sessions = 2131231283;
    /**
     * bg_online_svip is 2131231285, skipping 2131231284 after bg_number_sessions. bg_party_list at
     * 2131231290 skips 2131231289 after the three paodao entries.
     */
    public static final int bg_online_svip = 2131231285;
    public static final int bg_paodao_first = 2131231286;
    public static final int bg_paodao_gold = 2131231287;
    public static final int bg_paodao_lucky_gift = 2131231288;
    public static final int bg_party_list = 2131231290;
    /**
     * The bg_pk_ group spans 2131231291 to 2131231309, with one hole: bg_pk_button_normal is
     * 2131231293, so 2131231292 is unnamed. Each _normal field is directly followed by its _select
     * partner, for example bg_pk_time_normal 2131231306 and bg_pk_time_select 2131231307.
     */
    public static final int bg_pk_battle = 2131231291;
    public static final int bg_pk_button_normal = 2131231293;
    public static final int bg_pk_button_select = 2131231294;
    public static final int bg_pk_dialog = 2131231295;
    public static final int bg_pk_ing = 2131231296;
    public static final int bg_pk_ing_rtl = 2131231297;
    public static final int bg_pk_jackpot_result = 2131231298;
    public static final int bg_pk_normal = 2131231299;
    public static final int bg_pk_random_time = 2131231300;
    public static final int bg_pk_record_3v3 = 2131231301;
    public static final int bg_pk_result_progress = 2131231302;
    public static final int bg_pk_select = 2131231303;
    public static final int bg_pk_sticker_normal = 2131231304;
    public static final int bg_pk_sticker_select = 2131231305;
    public static final int bg_pk_time_normal = 2131231306;
    public static final int bg_pk_time_select = 2131231307;
    public static final int bg_pk_type_normal = 2131231308;
    public static final int bg_pk_type_select = 2131231309;
    public static final int bg_profit = 2131231310;
    /**
     * Eight blank finals, assigned 2131231311 to 2131231318 in the static block in the same order
     * as declared here. Because the radius ranges sort as strings, 0_4 gets the lowest id and 5_9
     * the highest, 2131231318, after 35_39.
     */
    public static final int bg_progress_all_radius_0_4;
    public static final int bg_progress_all_radius_10_14;
    public static final int bg_progress_all_radius_15_19;
    public static final int bg_progress_all_radius_20_24;
    public static final int bg_progress_all_radius_25_29;
    public static final int bg_progress_all_radius_30_34;
    public static final int bg_progress_all_radius_35_39;
    public static final int bg_progress_all_radius_5_9;
    /**
     * The left-radius blanks continue directly at 2131231319 through 2131231326, in the same
     * string order as the all-radius set, so each left id is exactly eight above its all-radius
     * counterpart.
     */
    public static final int bg_progress_left_radius_0_4;
    public static final int bg_progress_left_radius_10_14;
    public static final int bg_progress_left_radius_15_19;
    public static final int bg_progress_left_radius_20_24;
    public static final int bg_progress_left_radius_25_29;
    public static final int bg_progress_left_radius_30_34;
    public static final int bg_progress_left_radius_35_39;
    public static final int bg_progress_left_radius_5_9;
    /**
     * bg_progress_zbj_level at 2131231327 is one above bg_progress_left_radius_5_9. Together with
     * bg_profit at 2131231310 this makes 2131231310 to 2131231327 unbroken, although sixteen of
     * those values are written in the static block.
     */
    public static final int bg_progress_zbj_level = 2131231327;
    public static final int bg_qiu = 2131231328;
    /**
     * bg_qp_shh_1 to bg_qp_shh_3 are 2131231329 to 2131231331, right after bg_qiu at 2131231328.
     * With single-digit suffixes, id order and suffix order agree.
     */
    public static final int bg_qp_shh_1 = 2131231329;
    public static final int bg_qp_shh_2 = 2131231330;
    public static final int bg_qp_shh_3 = 2131231331;
    /**
     * The bg_rbtn_ fields hold 2131231332 to 2131231336 without gaps. bg_rbtn_selcect is spelled
     * as shown, and that spelling is what sorts and is referenced.
     */
    public static final int bg_rbtn_multi_pk_time = 2131231332;
    public static final int bg_rbtn_normal = 2131231333;
    public static final int bg_rbtn_party_media_audio = 2131231334;
    public static final int bg_rbtn_party_media_video = 2131231335;
    public static final int bg_rbtn_selcect = 2131231336;
    public static final int bg_real_person_auth = 2131231337;
    public static final int bg_rectangle_1 = 2131231338;
    public static final int bg_rectangle_2 = 2131231339;
    public static final int bg_rock_paper_scissors = 2131231340;
    public static final int bg_rock_paper_scissors_normal = 2131231341;
    public static final int bg_rock_paper_scissors_pk = 2131231342;
    public static final int bg_rock_paper_scissors_select = 2131231343;
    /**
     * bg_room_in_anonymity and its _rtl variant are 2131231344 and 2131231345. The avatar frame
     * and road hour rank entries follow at 2131231346 and 2131231347.
     */
    public static final int bg_room_in_anonymity = 2131231344;
    public static final int bg_room_in_anonymity_rtl = 2131231345;
    public static final int bg_room_in_avater_frame = 2131231346;
    public static final int bg_room_road_hour_rank = 2131231347;
    public static final int bg_satisfy_wish = 2131231348;
    /**
     * bg_second_wish_rank is 2131231351; 2131231349 and 2131231350 after bg_satisfy_wish are
     * unnamed. The rank's first and third siblings sit at 2131231170 and 2131231385.
     */
    public static final int bg_second_wish_rank = 2131231351;
    public static final int bg_select_black25_r12 = 2131231352;
    /**
     * The three bg_sh_room_in_ levels alternate base and _rtl: 2131231353/2131231354,
     * 2131231355/2131231356 and 2131231357/2131231358. Each _rtl is its base plus one.
     */
    public static final int bg_sh_room_in_1 = 2131231353;
    public static final int bg_sh_room_in_1_rtl = 2131231354;
    public static final int bg_sh_room_in_2 = 2131231355;
    public static final int bg_sh_room_in_2_rtl = 2131231356;
    public static final int bg_sh_room_in_3 = 2131231357;
    public static final int bg_sh_room_in_3_rtl = 2131231358;
    public static final int bg_single_pk_time = 2131231359;
    public static final int bg_small_game_widget = 2131231360;
    public static final int bg_small_pk = 2131231361;
    public static final int bg_small_pk_record = 2131231362;
    /**
     * The radius suffixes 100, 15, 20, 4, 50 and 8 sort as strings, so radius_100 has the lowest
     * id, 2131231363, and radius_8 the highest, 2131231368, though 8 is numerically the
     * second-smallest.
     */
    public static final int bg_solid_222_radius_100 = 2131231363;
    public static final int bg_solid_222_radius_15 = 2131231364;
    public static final int bg_solid_222_radius_20 = 2131231365;
    public static final int bg_solid_222_radius_4 = 2131231366;
    public static final int bg_solid_222_radius_50 = 2131231367;
    public static final int bg_solid_222_radius_8 = 2131231368;
    public static final int bg_solid_5259f7_radius_18 = 2131231369;
    public static final int bg_start_match = 2131231371;
    public static final int bg_stroke_444_radius_4 = 2131231372;
    /**
     * bg_super_party_home is 2131231376; 2131231373 to 2131231375 follow bg_stroke_444_radius_4
     * with no field. The rule content and seat number backgrounds continue at 2131231377 and
     * 2131231378.
     */
    public static final int bg_super_party_home = 2131231376;
    public static final int bg_super_party_rule_content = 2131231377;
    public static final int bg_super_party_seat_num = 2131231378;
    public static final int bg_task_reward = 2131231380;
    public static final int bg_task_reward_top = 2131231381;
    public static final int bg_theme_event_item = 2131231382;
    public static final int bg_theme_event_preview_layout = 2131231383;
    public static final int bg_theme_event_preview_layout_fold = 2131231384;
    public static final int bg_third_wish_rank = 2131231385;
    public static final int bg_time = 2131231386;
    /**
     * The top1 to top3 paodao backgrounds come as base/_rtl pairs from 2131231387 to 2131231392.
     * bg_video_chat_user_card jumps to 2131231395, leaving 2131231393 and 2131231394 unnamed.
     */
    public static final int bg_top1paodao = 2131231387;
    public static final int bg_top1paodao_rtl = 2131231388;
    public static final int bg_top2paodao = 2131231389;
    public static final int bg_top2paodao_rtl = 2131231390;
    public static final int bg_top3paodao = 2131231391;
    public static final int bg_top3paodao_rtl = 2131231392;
    public static final int bg_video_chat_user_card = 2131231395;
    public static final int bg_vip_expire = 2131231398;
    public static final int bg_vote_tag = 2131231400;
    public static final int bg_vote_tag_no = 2131231401;
    public static final int bg_wangzheshouhu = 2131231402;
    public static final int bg_ward_seat_yuan = 2131231403;
    /**
     * bg_wealth_20 at 2131231404 precedes bg_wealth_5 at 2131231405, because "2" sorts before "5"
     * character by character, whatever the numeric values.
     */
    public static final int bg_wealth_20 = 2131231404;
    public static final int bg_wealth_5 = 2131231405;
    public static final int bg_wenan = 2131231406;
    public static final int bg_white_shape_13 = 2131231407;
    public static final int bg_white_top_radius_12 = 2131231408;
    public static final int bg_win = 2131231409;
    public static final int bg_winning_probability = 2131231410;
    public static final int bg_wish_banner = 2131231411;
    public static final int bg_wushouhu = 2131231412;
    public static final int bg_xydj = 2131231414;
    public static final int bg_yanhua = 2131231415;
    public static final int biaoqing = 2131231417;
    public static final int big_icon_jinbi = 2131231418;
    public static final int bj_beiyaoqing = 2131231419;
    public static final int bj_liwuxuanze = 2131231420;
    public static final int bjsyq_no = 2131231421;
    public static final int bjsyq_yes = 2131231422;
    /**
     * blue_dot_progress at 2131231425 is directly followed by frame1 to frame5, 2131231426 to
     * 2131231430. The frames continue after the change to hexadecimal literals below, so all eight
     * frames are consecutive. The red_dot_progress fields further down repeat this layout with
     * eight frames.
     */
    public static final int blingbling_1s = 2131231424;
    public static final int blue_dot_progress = 2131231425;
    public static final int blue_dot_progress_frame1 = 2131231426;
    public static final int blue_dot_progress_frame2 = 2131231427;
    public static final int blue_dot_progress_frame3 = 2131231428;
    public static final int blue_dot_progress_frame4 = 2131231429;
    public static final int blue_dot_progress_frame5 = 2131231430;

  /**
   * Literals switch to hexadecimal here, but they are the same int type and the same range.
   * 0x7f0802c7 equals 2131231431, exactly one above frame5's 2131231430, so frame6 to frame8
   * extend the frame run to 2131231433 (0x7f0802c9).
   */
  public static final int blue_dot_progress_frame6 = 0x7f0802c7;
  public static final int blue_dot_progress_frame7 = 0x7f0802c8;
  public static final int blue_dot_progress_frame8 = 0x7f0802c9;
  /**
   * brvah_sample_footer_loading is 0x7f0802cb, so 0x7f0802ca right after the last
   * blue_dot_progress frame has no field. bsheet_dialog_item_bg follows at 0x7f0802cc.
   */
  public static final int brvah_sample_footer_loading = 0x7f0802cb;
  public static final int bsheet_dialog_item_bg = 0x7f0802cc;
  /**
   * The four btn_checkbox_ fields hold 0x7f0802cd to 0x7f0802d0, with the two animation entries
   * sorted between the static states. The btn_radio_ group below mirrors this at 0x7f0802d7 to
   * 0x7f0802da.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802cd;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802ce;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802cf;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802d0;
  public static final int btn_close_small_game_widget = 0x7f0802d1;
  public static final int btn_fav = 0x7f0802d3;
  public static final int btn_fengstuan_big = 0x7f0802d4;
  public static final int btn_guanzhu = 0x7f0802d5;
  public static final int btn_guanzhu_big = 0x7f0802d6;
  public static final int btn_radio_off_mtrl = 0x7f0802d7;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802d8;
  public static final int btn_radio_on_mtrl = 0x7f0802d9;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802da;
  /**
   * by_vs is 0x7f0802dc, skipping 0x7f0802db after btn_radio_on_to_off_mtrl_animation.
   * caifu_level_1 follows at 0x7f0802dd.
   */
  public static final int by_vs = 0x7f0802dc;
  /**
   * caifu_level_1 to caifu_level_200 occupy 200 consecutive ids, 0x7f0802dd to 0x7f0803a4, but in
   * string order of the names. Adding a level number to caifu_level_1 does not reach the matching
   * field: caifu_level_1 plus one is 0x7f0802de, which is caifu_level_10, not caifu_level_2.
   */
  public static final int caifu_level_1 = 0x7f0802dd;
  public static final int caifu_level_10 = 0x7f0802de;
  public static final int caifu_level_100 = 0x7f0802df;
  public static final int caifu_level_101 = 0x7f0802e0;
  public static final int caifu_level_102 = 0x7f0802e1;
  public static final int caifu_level_103 = 0x7f0802e2;
  public static final int caifu_level_104 = 0x7f0802e3;
  public static final int caifu_level_105 = 0x7f0802e4;
  public static final int caifu_level_106 = 0x7f0802e5;
  public static final int caifu_level_107 = 0x7f0802e6;
  public static final int caifu_level_108 = 0x7f0802e7;
  public static final int caifu_level_109 = 0x7f0802e8;
  public static final int caifu_level_11 = 0x7f0802e9;
  public static final int caifu_level_110 = 0x7f0802ea;
  public static final int caifu_level_111 = 0x7f0802eb;
  public static final int caifu_level_112 = 0x7f0802ec;
  public static final int caifu_level_113 = 0x7f0802ed;
  public static final int caifu_level_114 = 0x7f0802ee;
  public static final int caifu_level_115 = 0x7f0802ef;
  public static final int caifu_level_116 = 0x7f0802f0;
  public static final int caifu_level_117 = 0x7f0802f1;
  public static final int caifu_level_118 = 0x7f0802f2;
  public static final int caifu_level_119 = 0x7f0802f3;
  public static final int caifu_level_12 = 0x7f0802f4;
  public static final int caifu_level_120 = 0x7f0802f5;
  public static final int caifu_level_121 = 0x7f0802f6;
  public static final int caifu_level_122 = 0x7f0802f7;
  public static final int caifu_level_123 = 0x7f0802f8;
  public static final int caifu_level_124 = 0x7f0802f9;
  public static final int caifu_level_125 = 0x7f0802fa;
  public static final int caifu_level_126 = 0x7f0802fb;
  public static final int caifu_level_127 = 0x7f0802fc;
  public static final int caifu_level_128 = 0x7f0802fd;
  public static final int caifu_level_129 = 0x7f0802fe;
  public static final int caifu_level_13 = 0x7f0802ff;
  public static final int caifu_level_130 = 0x7f080300;
  public static final int caifu_level_131 = 0x7f080301;
  public static final int caifu_level_132 = 0x7f080302;
  public static final int caifu_level_133 = 0x7f080303;
  public static final int caifu_level_134 = 0x7f080304;
  public static final int caifu_level_135 = 0x7f080305;
  public static final int caifu_level_136 = 0x7f080306;
  public static final int caifu_level_137 = 0x7f080307;
  public static final int caifu_level_138 = 0x7f080308;
  public static final int caifu_level_139 = 0x7f080309;
  public static final int caifu_level_14 = 0x7f08030a;
  public static final int caifu_level_140 = 0x7f08030b;
  public static final int caifu_level_141 = 0x7f08030c;
  public static final int caifu_level_142 = 0x7f08030d;
  public static final int caifu_level_143 = 0x7f08030e;
  public static final int caifu_level_144 = 0x7f08030f;
  public static final int caifu_level_145 = 0x7f080310;
  public static final int caifu_level_146 = 0x7f080311;
  public static final int caifu_level_147 = 0x7f080312;
  public static final int caifu_level_148 = 0x7f080313;
  public static final int caifu_level_149 = 0x7f080314;
  public static final int caifu_level_15 = 0x7f080315;
  public static final int caifu_level_150 = 0x7f080316;
  public static final int caifu_level_151 = 0x7f080317;
  public static final int caifu_level_152 = 0x7f080318;
  public static final int caifu_level_153 = 0x7f080319;
  public static final int caifu_level_154 = 0x7f08031a;
  public static final int caifu_level_155 = 0x7f08031b;
  public static final int caifu_level_156 = 0x7f08031c;
  public static final int caifu_level_157 = 0x7f08031d;
  public static final int caifu_level_158 = 0x7f08031e;
  public static final int caifu_level_159 = 0x7f08031f;
  public static final int caifu_level_16 = 0x7f080320;
  public static final int caifu_level_160 = 0x7f080321;
  public static final int caifu_level_161 = 0x7f080322;
  public static final int caifu_level_162 = 0x7f080323;
  public static final int caifu_level_163 = 0x7f080324;
  public static final int caifu_level_164 = 0x7f080325;
  public static final int caifu_level_165 = 0x7f080326;
  public static final int caifu_level_166 = 0x7f080327;
  public static final int caifu_level_167 = 0x7f080328;
  public static final int caifu_level_168 = 0x7f080329;
  public static final int caifu_level_169 = 0x7f08032a;
  public static final int caifu_level_17 = 0x7f08032b;
  public static final int caifu_level_170 = 0x7f08032c;
  public static final int caifu_level_171 = 0x7f08032d;
  public static final int caifu_level_172 = 0x7f08032e;
  public static final int caifu_level_173 = 0x7f08032f;
  public static final int caifu_level_174 = 0x7f080330;
  public static final int caifu_level_175 = 0x7f080331;
  public static final int caifu_level_176 = 0x7f080332;
  public static final int caifu_level_177 = 0x7f080333;
  public static final int caifu_level_178 = 0x7f080334;
  public static final int caifu_level_179 = 0x7f080335;
  public static final int caifu_level_18 = 0x7f080336;
  public static final int caifu_level_180 = 0x7f080337;
  public static final int caifu_level_181 = 0x7f080338;
  public static final int caifu_level_182 = 0x7f080339;
  public static final int caifu_level_183 = 0x7f08033a;
  public static final int caifu_level_184 = 0x7f08033b;
  public static final int caifu_level_185 = 0x7f08033c;
  public static final int caifu_level_186 = 0x7f08033d;
  public static final int caifu_level_187 = 0x7f08033e;
  public static final int caifu_level_188 = 0x7f08033f;
  public static final int caifu_level_189 = 0x7f080340;
  public static final int caifu_level_19 = 0x7f080341;
  public static final int caifu_level_190 = 0x7f080342;
  public static final int caifu_level_191 = 0x7f080343;
  public static final int caifu_level_192 = 0x7f080344;
  public static final int caifu_level_193 = 0x7f080345;
  public static final int caifu_level_194 = 0x7f080346;
  public static final int caifu_level_195 = 0x7f080347;
  public static final int caifu_level_196 = 0x7f080348;
  public static final int caifu_level_197 = 0x7f080349;
  public static final int caifu_level_198 = 0x7f08034a;
  public static final int caifu_level_199 = 0x7f08034b;
  /**
   * caifu_level_2 is 0x7f08034c, one above caifu_level_199 at 0x7f08034b, because every name
   * beginning caifu_level_1 sorts before it. caifu_level_20 and caifu_level_200 follow at
   * 0x7f08034d and 0x7f08034e.
   */
  public static final int caifu_level_2 = 0x7f08034c;
  public static final int caifu_level_20 = 0x7f08034d;
  public static final int caifu_level_200 = 0x7f08034e;
  public static final int caifu_level_21 = 0x7f08034f;
  public static final int caifu_level_22 = 0x7f080350;
  public static final int caifu_level_23 = 0x7f080351;
  public static final int caifu_level_24 = 0x7f080352;
  public static final int caifu_level_25 = 0x7f080353;
  public static final int caifu_level_26 = 0x7f080354;
  public static final int caifu_level_27 = 0x7f080355;
  public static final int caifu_level_28 = 0x7f080356;
  public static final int caifu_level_29 = 0x7f080357;
  public static final int caifu_level_3 = 0x7f080358;
  public static final int caifu_level_30 = 0x7f080359;
  public static final int caifu_level_31 = 0x7f08035a;
  public static final int caifu_level_32 = 0x7f08035b;
  public static final int caifu_level_33 = 0x7f08035c;
  public static final int caifu_level_34 = 0x7f08035d;
  public static final int caifu_level_35 = 0x7f08035e;
  public static final int caifu_level_36 = 0x7f08035f;
  public static final int caifu_level_37 = 0x7f080360;
  public static final int caifu_level_38 = 0x7f080361;
  public static final int caifu_level_39 = 0x7f080362;
  public static final int caifu_level_4 = 0x7f080363;
  public static final int caifu_level_40 = 0x7f080364;
  public static final int caifu_level_41 = 0x7f080365;
  public static final int caifu_level_42 = 0x7f080366;
  public static final int caifu_level_43 = 0x7f080367;
  public static final int caifu_level_44 = 0x7f080368;
  public static final int caifu_level_45 = 0x7f080369;
  public static final int caifu_level_46 = 0x7f08036a;
  public static final int caifu_level_47 = 0x7f08036b;
  public static final int caifu_level_48 = 0x7f08036c;
  public static final int caifu_level_49 = 0x7f08036d;
  public static final int caifu_level_5 = 0x7f08036e;
  public static final int caifu_level_50 = 0x7f08036f;
  public static final int caifu_level_51 = 0x7f080370;
  public static final int caifu_level_52 = 0x7f080371;
  public static final int caifu_level_53 = 0x7f080372;
  public static final int caifu_level_54 = 0x7f080373;
  public static final int caifu_level_55 = 0x7f080374;
  public static final int caifu_level_56 = 0x7f080375;
  public static final int caifu_level_57 = 0x7f080376;
  public static final int caifu_level_58 = 0x7f080377;
  public static final int caifu_level_59 = 0x7f080378;
  public static final int caifu_level_6 = 0x7f080379;
  public static final int caifu_level_60 = 0x7f08037a;
  public static final int caifu_level_61 = 0x7f08037b;
  public static final int caifu_level_62 = 0x7f08037c;
  public static final int caifu_level_63 = 0x7f08037d;
  public static final int caifu_level_64 = 0x7f08037e;
  public static final int caifu_level_65 = 0x7f08037f;
  public static final int caifu_level_66 = 0x7f080380;
  public static final int caifu_level_67 = 0x7f080381;
  public static final int caifu_level_68 = 0x7f080382;
  public static final int caifu_level_69 = 0x7f080383;
  public static final int caifu_level_7 = 0x7f080384;
  public static final int caifu_level_70 = 0x7f080385;
  public static final int caifu_level_71 = 0x7f080386;
  public static final int caifu_level_72 = 0x7f080387;
  public static final int caifu_level_73 = 0x7f080388;
  public static final int caifu_level_74 = 0x7f080389;
  public static final int caifu_level_75 = 0x7f08038a;
  public static final int caifu_level_76 = 0x7f08038b;
  public static final int caifu_level_77 = 0x7f08038c;
  public static final int caifu_level_78 = 0x7f08038d;
  public static final int caifu_level_79 = 0x7f08038e;
  public static final int caifu_level_8 = 0x7f08038f;
  public static final int caifu_level_80 = 0x7f080390;
  public static final int caifu_level_81 = 0x7f080391;
  public static final int caifu_level_82 = 0x7f080392;
  public static final int caifu_level_83 = 0x7f080393;
  public static final int caifu_level_84 = 0x7f080394;
  public static final int caifu_level_85 = 0x7f080395;
  public static final int caifu_level_86 = 0x7f080396;
  public static final int caifu_level_87 = 0x7f080397;
  public static final int caifu_level_88 = 0x7f080398;
  public static final int caifu_level_89 = 0x7f080399;
  public static final int caifu_level_9 = 0x7f08039a;
  public static final int caifu_level_90 = 0x7f08039b;
  public static final int caifu_level_91 = 0x7f08039c;
  public static final int caifu_level_92 = 0x7f08039d;
  public static final int caifu_level_93 = 0x7f08039e;
  public static final int caifu_level_94 = 0x7f08039f;
  public static final int caifu_level_95 = 0x7f0803a0;
  public static final int caifu_level_96 = 0x7f0803a1;
  public static final int caifu_level_97 = 0x7f0803a2;
  public static final int caifu_level_98 = 0x7f0803a3;
  /**
   * caifu_level_99 holds the highest id of the series, 0x7f0803a4, since "99" sorts after every
   * other suffix. caifudengji continues directly at 0x7f0803a5.
   */
  public static final int caifu_level_99 = 0x7f0803a4;
  public static final int caifudengji = 0x7f0803a5;
  public static final int caiquanguize = 0x7f0803a6;
  public static final int caiquanliwu = 0x7f0803a7;
  /**
   * card_default_view is 0x7f0803a9, so 0x7f0803a8 after caiquanliwu is unnamed. cfbj skips to
   * 0x7f0803ac, leaving 0x7f0803aa and 0x7f0803ab without fields.
   */
  public static final int card_default_view = 0x7f0803a9;
  public static final int cfbj = 0x7f0803ac;
  public static final int channel_me_zone_entry_bg = 0x7f0803ad;
  public static final int check_box_bg_blue = 0x7f0803ae;
  public static final int check_box_bg_blue_12 = 0x7f0803af;
  public static final int check_box_bg_blue_14 = 0x7f0803b0;
  public static final int check_box_bg_blue_black = 0x7f0803b1;
  public static final int check_pk_yes = 0x7f0803b2;
  public static final int circle_red_light = 0x7f0803b3;
  public static final int close = 0x7f0803b4;
  public static final int close_dzh = 0x7f0803b5;
  public static final int close_fans_group_dialog = 0x7f0803b6;
  /**
   * close_fav_card, 0x7f0803b7, is followed by the largest gap in the class. The next field is
   * 0x7f0804ac, so the 244 values 0x7f0803b8 to 0x7f0804ab belong to no field declared here.
   */
  public static final int close_fav_card = 0x7f0803b7;
  /**
   * A run of 23 consecutive ids, 0x7f0804ac to 0x7f0804c2, all sharing the com_ prefix. The
   * tooltip entries come as black and blue sets of four in the same sub-order, so each blue entry
   * is its black counterpart plus four.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0804ac;
  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0804ad;
  public static final int com_facebook_auth_dialog_header_background = 0x7f0804ae;
  public static final int com_facebook_button_background = 0x7f0804af;
  public static final int com_facebook_button_icon = 0x7f0804b0;
  public static final int com_facebook_button_like_background = 0x7f0804b1;
  public static final int com_facebook_button_like_icon_selected = 0x7f0804b2;
  public static final int com_facebook_button_send_background = 0x7f0804b3;
  public static final int com_facebook_button_send_icon_blue = 0x7f0804b4;
  public static final int com_facebook_button_send_icon_white = 0x7f0804b5;
  public static final int com_facebook_close = 0x7f0804b6;
  public static final int com_facebook_favicon_blue = 0x7f0804b7;
  public static final int com_facebook_profile_picture_blank_portrait = 0x7f0804b8;
  public static final int com_facebook_profile_picture_blank_square = 0x7f0804b9;
  public static final int com_facebook_send_button_icon = 0x7f0804ba;
  public static final int com_facebook_tooltip_black_background = 0x7f0804bb;
  public static final int com_facebook_tooltip_black_bottomnub = 0x7f0804bc;
  public static final int com_facebook_tooltip_black_topnub = 0x7f0804bd;
  public static final int com_facebook_tooltip_black_xout = 0x7f0804be;
  public static final int com_facebook_tooltip_blue_background = 0x7f0804bf;
  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0804c0;
  public static final int com_facebook_tooltip_blue_topnub = 0x7f0804c1;
  public static final int com_facebook_tooltip_blue_xout = 0x7f0804c2;
  /**
   * coming_song at 0x7f0804c3 continues directly from the com_ run's last value, 0x7f0804c2.
   */
  public static final int coming_song = 0x7f0804c3;
  public static final int common_full_open_on_phone = 0x7f0804c4;
  /**
   * The eighteen common_ sign-in button fields fill 0x7f0804c5 to 0x7f0804d6 without gaps. Icon
   * variants come before text variants because "icon" sorts before "text".
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0804c5;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0804c6;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0804c7;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0804c8;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0804c9;
  public static final int common_google_signin_btn_icon_light = 0x7f0804ca;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0804cb;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0804cc;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0804cd;
  public static final int common_google_signin_btn_text_dark = 0x7f0804ce;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0804cf;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0804d0;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0804d1;
  public static final int common_google_signin_btn_text_disabled = 0x7f0804d2;
  public static final int common_google_signin_btn_text_light = 0x7f0804d3;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0804d4;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0804d5;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0804d6;
  public static final int compat_splash_screen = 0x7f0804d7;
  public static final int compat_splash_screen_no_icon_background = 0x7f0804d8;
  /**
   * customview_pop_report_checkbox_bg is 0x7f0804de; the five values 0x7f0804d9 to 0x7f0804dd
   * after compat_splash_screen_no_icon_background are unnamed. dan follows at 0x7f0804e0 and skips
   * 0x7f0804df.
   */
  public static final int customview_pop_report_checkbox_bg = 0x7f0804de;
  public static final int dan = 0x7f0804e0;
  public static final int danmukai = 0x7f0804e1;
  public static final int default_check = 0x7f0804e2;
  public static final int default_tab_layout_indicator = 0x7f0804e3;
  public static final int design_fab_background = 0x7f0804e4;
  public static final int design_ic_visibility = 0x7f0804e5;
  public static final int design_ic_visibility_off = 0x7f0804e6;
  public static final int design_password_eye = 0x7f0804e7;
  public static final int design_snackbar_background = 0x7f0804e8;
  /**
   * dialog_background is 0x7f0804ea after design_snackbar_background's 0x7f0804e8, so 0x7f0804e9
   * is unnamed. From here to dt_sl at 0x7f0804f2 the values step by one.
   */
  public static final int dialog_background = 0x7f0804ea;
  public static final int dialog_check_box_selector = 0x7f0804eb;
  public static final int dialog_pk_bg_shape = 0x7f0804ec;
  public static final int dlbg = 0x7f0804ed;
  public static final int download_version_progress_bar_bg = 0x7f0804ee;
  public static final int draw_fenge = 0x7f0804ef;
  public static final int draw_kuang = 0x7f0804f0;
  public static final int dropgold = 0x7f0804f1;
  public static final int dt_sl = 0x7f0804f2;
  /**
   * duankai is 0x7f0804f5, so 0x7f0804f3 and 0x7f0804f4 are unnamed.
   * edit_fans_group_name_button_bg at 0x7f0804f8 skips 0x7f0804f7.
   */
  public static final int duankai = 0x7f0804f5;
  public static final int duanmuguan = 0x7f0804f6;
  public static final int edit_fans_group_name_button_bg = 0x7f0804f8;
  public static final int effect_item_icon_bg = 0x7f0804f9;
  public static final int effect_settings_dialog_bg = 0x7f0804fa;
  public static final int emoji_del_black = 0x7f0804fb;
  public static final int emoji_del_gray = 0x7f0804fc;
  public static final int emoji_tab_bg = 0x7f0804fd;
  public static final int emotion_tab_bg = 0x7f0804fe;
  /**
   * The exo_ fields form one run of 83 consecutive ids, 0x7f080501 to 0x7f080553. The run
   * continues past the switch back to decimal literals up to exo_styled_controls_vr. Before it,
   * 0x7f0804ff and 0x7f080500 after emotion_tab_bg are unnamed.
   */
  public static final int exo_controls_fastforward = 0x7f080501;
  public static final int exo_controls_fullscreen_enter = 0x7f080502;
  public static final int exo_controls_fullscreen_exit = 0x7f080503;
  public static final int exo_controls_next = 0x7f080504;
  public static final int exo_controls_pause = 0x7f080505;
  public static final int exo_controls_play = 0x7f080506;
  public static final int exo_controls_previous = 0x7f080507;
  public static final int exo_controls_repeat_all = 0x7f080508;
  public static final int exo_controls_repeat_off = 0x7f080509;
  public static final int exo_controls_repeat_one = 0x7f08050a;
  public static final int exo_controls_rewind = 0x7f08050b;
  public static final int exo_controls_shuffle_off = 0x7f08050c;
  public static final int exo_controls_shuffle_on = 0x7f08050d;
  public static final int exo_controls_vr = 0x7f08050e;
  public static final int exo_edit_mode_logo = 0x7f08050f;
  /**
   * exo_ic_ entries precede exo_icon_ entries because '_' sorts before 'o'. So exo_ic_audiotrack
   * is 0x7f080510 while exo_icon_circular_play is 0x7f080521.
   */
  public static final int exo_ic_audiotrack = 0x7f080510;
  public static final int exo_ic_check = 0x7f080511;
  public static final int exo_ic_chevron_left = 0x7f080512;
  public static final int exo_ic_chevron_right = 0x7f080513;
  public static final int exo_ic_default_album_image = 0x7f080514;
  public static final int exo_ic_forward = 0x7f080515;
  public static final int exo_ic_fullscreen_enter = 0x7f080516;
  public static final int exo_ic_fullscreen_exit = 0x7f080517;
  public static final int exo_ic_pause_circle_filled = 0x7f080518;
  public static final int exo_ic_play_circle_filled = 0x7f080519;
  public static final int exo_ic_rewind = 0x7f08051a;
  public static final int exo_ic_settings = 0x7f08051b;
  public static final int exo_ic_skip_next = 0x7f08051c;
  public static final int exo_ic_skip_previous = 0x7f08051d;
  public static final int exo_ic_speed = 0x7f08051e;
  public static final int exo_ic_subtitle_off = 0x7f08051f;
  public static final int exo_ic_subtitle_on = 0x7f080520;
  public static final int exo_icon_circular_play = 0x7f080521;
  public static final int exo_icon_fastforward = 0x7f080522;
  public static final int exo_icon_fullscreen_enter = 0x7f080523;
  public static final int exo_icon_fullscreen_exit = 0x7f080524;
  public static final int exo_icon_next = 0x7f080525;
  public static final int exo_icon_pause = 0x7f080526;
  public static final int exo_icon_play = 0x7f080527;
  public static final int exo_icon_previous = 0x7f080528;
  public static final int exo_icon_repeat_all = 0x7f080529;
  public static final int exo_icon_repeat_off = 0x7f08052a;
  public static final int exo_icon_repeat_one = 0x7f08052b;
  public static final int exo_icon_rewind = 0x7f08052c;
  public static final int exo_icon_shuffle_off = 0x7f08052d;
  public static final int exo_icon_shuffle_on = 0x7f08052e;
  public static final int exo_icon_stop = 0x7f08052f;
  public static final int exo_icon_vr = 0x7f080530;
  /**
   * The exo_legacy_controls_ set repeats the exo_controls_ set name for name, and in the same
   * order: fourteen entries from 0x7f080531. So each legacy id is its exo_controls_ counterpart
   * plus 0x30, for example play at 0x7f080506 and 0x7f080536.
   */
  public static final int exo_legacy_controls_fastforward = 0x7f080531;
  public static final int exo_legacy_controls_fullscreen_enter = 0x7f080532;
  public static final int exo_legacy_controls_fullscreen_exit = 0x7f080533;
  public static final int exo_legacy_controls_next = 0x7f080534;
  public static final int exo_legacy_controls_pause = 0x7f080535;
  public static final int exo_legacy_controls_play = 0x7f080536;
  public static final int exo_legacy_controls_previous = 0x7f080537;
  public static final int exo_legacy_controls_repeat_all = 0x7f080538;
  public static final int exo_legacy_controls_repeat_off = 0x7f080539;
  public static final int exo_legacy_controls_repeat_one = 0x7f08053a;
  public static final int exo_legacy_controls_rewind = 0x7f08053b;
  public static final int exo_legacy_controls_shuffle_off = 0x7f08053c;
  public static final int exo_legacy_controls_shuffle_on = 0x7f08053d;
  public static final int exo_legacy_controls_vr = 0x7f08053e;
  /**
   * The eight exo_notification_ entries take 0x7f08053f to 0x7f080546, followed by
   * exo_rounded_rectangle at 0x7f080547 and the styled controls from 0x7f080548.
   */
  public static final int exo_notification_fastforward = 0x7f08053f;
  public static final int exo_notification_next = 0x7f080540;
  public static final int exo_notification_pause = 0x7f080541;
  public static final int exo_notification_play = 0x7f080542;
  public static final int exo_notification_previous = 0x7f080543;
  public static final int exo_notification_rewind = 0x7f080544;
  public static final int exo_notification_small_icon = 0x7f080545;
  public static final int exo_notification_stop = 0x7f080546;
  public static final int exo_rounded_rectangle = 0x7f080547;
  public static final int exo_styled_controls_audiotrack = 0x7f080548;
  public static final int exo_styled_controls_check = 0x7f080549;
  public static final int exo_styled_controls_fastforward = 0x7f08054a;
  public static final int exo_styled_controls_fullscreen_enter = 0x7f08054b;
  public static final int exo_styled_controls_fullscreen_exit = 0x7f08054c;
  public static final int exo_styled_controls_next = 0x7f08054d;
  public static final int exo_styled_controls_overflow_hide = 0x7f08054e;
  public static final int exo_styled_controls_overflow_show = 0x7f08054f;
  public static final int exo_styled_controls_pause = 0x7f080550;
  public static final int exo_styled_controls_play = 0x7f080551;
  public static final int exo_styled_controls_previous = 0x7f080552;
  public static final int exo_styled_controls_repeat_all = 0x7f080553;


    /**
     * Decimal literals resume. 2131232084 is 0x7f080554, exactly one above
     * exo_styled_controls_repeat_all (0x7f080553 = 2131232083), so the exo_styled_controls_ run
     * carries on unbroken to 2131232093.
     */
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
     * fab_shadow through fuhaobang_bg are twelve fields holding the twelve consecutive values
     * 2131232094 to 2131232105, continuing straight on from the exo_ run.
     */
    public static final int fab_shadow = 2131232094;
    public static final int fans_group_member_list_dialog_bg = 2131232095;
    public static final int fans_group_type_button_bg = 2131232096;
    public static final int focus_failed = 2131232097;
    public static final int focus_focused = 2131232098;
    public static final int focus_focusing = 2131232099;
    public static final int follow = 2131232100;
    public static final int frame_wait_mic_avatar = 2131232101;
    public static final int fst_gzsm = 2131232102;
    public static final int fst_qiehuan = 2131232103;
    public static final int fst_tequan = 2131232104;
    public static final int fuhaobang_bg = 2131232105;

    /**
     * gender_age_view_bg_boy is 2131232112; the six values 2131232106 to 2131232111 after
     * fuhaobang_bg belong to no field here.
     */
    public static final int gender_age_view_bg_boy = 2131232112;
    public static final int gender_age_view_bg_girl = 2131232113;
    public static final int generous_live_stream = 2131232114;
    public static final int generous_reward = 2131232115;
    public static final int gif_loading_circle = 2131232116;
    /**
     * Blank final, set to 2131232117 in the static block, between gif_loading_circle at 2131232116
     * and gif_room_horn at 2131232118. With it in place the ids from 2131232112 run unbroken to
     * the end of the gift_ block.
     */
    public static final int gif_maker;
    public static final int gif_room_horn = 2131232118;
    /**
     * The gift_ block is 88 fields with 88 consecutive ids, 2131232119 to 2131232206. Entries sort
     * by the full name, so icons, layers, lucky backgrounds, selectors, shapes and svg entries
     * each form a sub-run in that order.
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
     * The coin suffixes 10, 12, 14, 16 and 8 sort as strings, so gift_icon_coin_8 holds the
     * highest of the five, 2131232133, above gift_icon_coin_16 at 2131232132.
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
    /**
     * The three sort icons take 2131232155 to 2131232157 in the string order asc, default, desc.
     */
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
     * gj_shh_1 to gj_shh_3 are 2131232210 to 2131232212. 2131232207 to 2131232209 after
     * gift_svg_user_card have no field, and 2131232213 before the next entry is also unnamed.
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
     * guang, guanliyuan and guanzhu_spl_ltq are 2131232219 to 2131232221. The guide entries below
     * start at 2131232228, leaving six unnamed values from 2131232222.
     */
    public static final int guang = 2131232219;
    public static final int guanliyuan = 2131232220;
    public static final int guanzhu_spl_ltq = 2131232221;

    /**
     * guide_gift_1 and _2 are 2131232228 and 2131232229, and the guide_line pair continues at
     * 2131232230 and 2131232231.
     */
    public static final int guide_gift_1 = 2131232228;
    public static final int guide_gift_2 = 2131232229;
    public static final int guide_line_1 = 2131232230;
    public static final int guide_line_2 = 2131232231;

    /**
     * hd_zhankai is 2131232235; 2131232232 to 2131232234 after guide_line_2 are unnamed.
     */
    public static final int hd_zhankai = 2131232235;
    /**
     * heart0 to heart8 use single-digit suffixes, so id and suffix agree: heartN is 2131232236
     * plus N. For example heart5 is 2131232241. hello follows directly at 2131232245.
     */
    public static final int heart0 = 2131232236;
    public static final int heart1 = 2131232237;
    public static final int heart2 = 2131232238;
    public static final int heart3 = 2131232239;
    public static final int heart4 = 2131232240;
    public static final int heart5 = 2131232241;
    public static final int heart6 = 2131232242;
    public static final int heart7 = 2131232243;
    public static final int heart8 = 2131232244;
    public static final int hello = 2131232245;
    public static final int hua = 2131232246;
    public static final int huanyihuan = 2131232247;
    /**
     * ic_activity_time is 2131232252, four above huanyihuan's 2131232247. ic_add_fans at
     * 2131232255 then skips 2131232253 and 2131232254.
     */
    public static final int ic_activity_time = 2131232252;

    public static final int ic_add_fans = 2131232255;
    public static final int ic_add_multi_pk = 2131232256;

    /**
     * ic_answer_time is 2131232258, skipping 2131232257 after ic_add_multi_pk.
     */
    public static final int ic_answer_time = 2131232258;

    /**
     * Blank final, set to 2131232260 in the static block. 2131232259 between it and ic_answer_time
     * is unnamed, and ic_arrow_down continues at 2131232261.
     */
    public static final int ic_applying;

    public static final int ic_arrow_down = 2131232261;
    public static final int ic_arrow_left = 2131232262;
    public static final int ic_arrow_left_multi_pk = 2131232263;
    public static final int ic_arrow_left_white_10 = 2131232264;
    public static final int ic_audience = 2131232265;

    /**
     * ic_avatar_default is 2131232288. After ic_audience's 2131232265, the 22 values 2131232266 to
     * 2131232287 belong to no field. The avatar fields then step by one to 2131232299.
     */
    public static final int ic_avatar_default = 2131232288;
    public static final int ic_avatar_fans_seat = 2131232289;
    public static final int ic_avatar_fans_seat_60dp = 2131232290;
    public static final int ic_avatar_frame = 2131232291;
    public static final int ic_avatar_frame_hour_rank = 2131232292;
    public static final int ic_avatar_frame_loser = 2131232293;
    public static final int ic_avatar_frame_winner = 2131232294;
    public static final int ic_avatar_mysterious_man = 2131232295;
    public static final int ic_avatar_pk_jackpot_result = 2131232296;
    public static final int ic_avatar_state_live = 2131232297;
    public static final int ic_avatar_state_party = 2131232298;
    public static final int ic_avatar_state_supei = 2131232299;

    /**
     * From ic_back at 2131232304 to ic_box at 2131232347 there are 44 fields and 44 consecutive
     * ids, covering the thirty ic_beauty_ entries, the beheaded pair, the big fans trio and the
     * big frame trio. Before it, 2131232300 to 2131232303 are unnamed.
     */
    public static final int ic_back = 2131232304;
    public static final int ic_back_20dp_white = 2131232305;
    public static final int ic_back_24dp_black = 2131232306;
    public static final int ic_back_black_20dp = 2131232307;
    public static final int ic_back_white = 2131232308;
    public static final int ic_beauty = 2131232309;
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
    public static final int ic_beheaded_confirm = 2131232339;
    public static final int ic_beheaded_warn = 2131232340;
    public static final int ic_big_fans_first = 2131232341;
    public static final int ic_big_fans_second = 2131232342;
    public static final int ic_big_fans_third = 2131232343;
    /**
     * Three separate series share the ward level suffixes 1 to 3: these at 2131232344 to
     * 2131232346, ic_frame_ward_level_ at 2131232473 to 2131232475 and ic_ward_level_ at
     * 2131232927 to 2131232929. Within each series, level N is the series base plus N minus one.
     */
    public static final int ic_big_frame_ward_level_1 = 2131232344;
    public static final int ic_big_frame_ward_level_2 = 2131232345;
    public static final int ic_big_frame_ward_level_3 = 2131232346;
    public static final int ic_box = 2131232347;
    /**
     * Blank final, set to 2131232348 in the static block, one above ic_box and one below
     * ic_call_answer at 2131232349.
     */
    public static final int ic_boy;

    /**
     * Each call icon has a _low partner one id higher: answer 2131232349/2131232350, answer_video
     * 2131232351/2131232352, decline 2131232353/2131232354.
     */
    public static final int ic_call_answer = 2131232349;
    public static final int ic_call_answer_low = 2131232350;
    public static final int ic_call_answer_video = 2131232351;
    public static final int ic_call_answer_video_low = 2131232352;
    public static final int ic_call_decline = 2131232353;
    public static final int ic_call_decline_low = 2131232354;
    public static final int ic_camera = 2131232355;
    public static final int ic_change_select_gift = 2131232356;

    /**
     * The mute pair is 2131232359 and 2131232360, with off first because "off" sorts before "on".
     * 2131232357 and 2131232358 after ic_change_select_gift have no field.
     */
    public static final int ic_chat_mute_off = 2131232359;
    public static final int ic_chat_mute_on = 2131232360;

    public static final int ic_check_bg_normal_black = 2131232364;

    public static final int ic_chicken_content = 2131232368;

    public static final int ic_clock_black_24dp = 2131232372;
    /**
     * ic_close is 2131232373, and 2131232374 is unnamed. The size variants follow at 2131232375 to
     * 2131232377 in string order, so _28 comes after _24dp because '4' sorts before '8'.
     */
    public static final int ic_close = 2131232373;

    public static final int ic_close_20dp = 2131232375;
    public static final int ic_close_24dp = 2131232376;
    public static final int ic_close_28 = 2131232377;

    public static final int ic_close_black_20dp = 2131232379;
    public static final int ic_close_emoticon = 2131232380;
    public static final int ic_close_room = 2131232381;
    public static final int ic_close_seat = 2131232382;
    /**
     * ic_coin_seller_1 to _3 are 2131232383 to 2131232385; ic_collapse_holo_light then skips
     * 2131232386.
     */
    public static final int ic_coin_seller_1 = 2131232383;
    public static final int ic_coin_seller_2 = 2131232384;
    public static final int ic_coin_seller_3 = 2131232385;

    /**
     * The collapse trio (2131232387 to 2131232389) and the expand trio (2131232445 to 2131232447)
     * use the same three suffixes in the same order, each followed by its past-tense single entry:
     * ic_collapsed at 2131232390 and ic_expanded at 2131232448.
     */
    public static final int ic_collapse_holo_light = 2131232387;
    public static final int ic_collapse_large_holo_light = 2131232388;
    public static final int ic_collapse_small_holo_light = 2131232389;
    public static final int ic_collapsed = 2131232390;
    public static final int ic_contribution_mimi = 2131232391;

    public static final int ic_copy_id = 2131232392;

    public static final int ic_crop_horizontal_line = 2131232394;
    public static final int ic_crop_vertical_line = 2131232395;
    public static final int ic_dailysignin = 2131232396;

    /**
     * ic_device_hint is 2131232401; 2131232397 to 2131232400 after ic_dailysignin are unnamed. The
     * eight fields from here to ic_drivecarview_avatar_frame are consecutive up to 2131232408.
     */
    public static final int ic_device_hint = 2131232401;
    public static final int ic_dialog_close = 2131232402;
    public static final int ic_dialog_close_white = 2131232403;
    public static final int ic_dialog_set = 2131232404;
    public static final int ic_dialog_set_white_24dp = 2131232405;
    public static final int ic_diqu_select = 2131232406;
    public static final int ic_draw = 2131232407;
    public static final int ic_drivecarview_avatar_frame = 2131232408;

    /**
     * The dynamic icons are scattered: add_fav 2131232411, comment 2131232414, then like to menu
     * at 2131232416 to 2131232419. 2131232409, 2131232410, 2131232412, 2131232413 and 2131232415
     * have no field here.
     */
    public static final int ic_dynamic_add_fav = 2131232411;

    public static final int ic_dynamic_comment = 2131232414;

    public static final int ic_dynamic_like = 2131232416;
    public static final int ic_dynamic_like_click = 2131232417;
    public static final int ic_dynamic_like_click_webp = 2131232418;
    public static final int ic_dynamic_menu = 2131232419;

    /**
     * ic_edit_fans_name is 2131232427; the seven values 2131232420 to 2131232426 after
     * ic_dynamic_menu are unnamed.
     */
    public static final int ic_edit_fans_name = 2131232427;
    public static final int ic_egg = 2131232428;
    public static final int ic_email_48 = 2131232429;
    public static final int ic_emoticon = 2131232430;
    public static final int ic_empty_avatar = 2131232431;
    public static final int ic_empty_dynamic_comment = 2131232432;
    /**
     * ic_empty_seat and ic_empty_seat_level_1 are blank finals set to 2131232434 and 2131232435.
     * 2131232433 before them has no field, and ic_error follows directly at 2131232436.
     */
    public static final int ic_empty_seat;
    public static final int ic_empty_seat_level_1;
    public static final int ic_error = 2131232436;

    public static final int ic_exclusive_gifts = 2131232441;
    public static final int ic_exo_pause = 2131232442;
    public static final int ic_exo_play = 2131232443;

    public static final int ic_expand_holo_light = 2131232445;
    public static final int ic_expand_large_holo_light = 2131232446;
    public static final int ic_expand_small_holo_light = 2131232447;
    public static final int ic_expanded = 2131232448;
    public static final int ic_face_input_black = 2131232449;
    public static final int ic_face_input_dark = 2131232450;
    public static final int ic_face_input_voice = 2131232451;

    public static final int ic_fan_badge = 2131232453;
    public static final int ic_fan_group_mimi = 2131232454;
    public static final int ic_fans = 2131232455;

    /**
     * The fans rank group sorts as first, frame_1 to frame_3, second, third. That gives
     * 2131232457, 2131232458 to 2131232460, 2131232461 and 2131232462, so the three rank icons are
     * not adjacent.
     */
    public static final int ic_fans_rank_first = 2131232457;
    public static final int ic_fans_rank_frame_1 = 2131232458;
    public static final int ic_fans_rank_frame_2 = 2131232459;
    public static final int ic_fans_rank_frame_3 = 2131232460;
    public static final int ic_fans_rank_second = 2131232461;
    public static final int ic_fans_rank_third = 2131232462;
    public static final int ic_fav_white = 2131232463;
    public static final int ic_fire = 2131232464;

    public static final int ic_flower = 2131232468;
    public static final int ic_follow = 2131232469;
    /**
     * ic_frame_top1 to top3 are blank finals set to 2131232470 to 2131232472. They sit between
     * ic_follow at 2131232469 and ic_frame_ward_level_1 at 2131232473, making 2131232468 to
     * 2131232483 one unbroken stretch.
     */
    public static final int ic_frame_top1;
    public static final int ic_frame_top2;
    public static final int ic_frame_top3;
    public static final int ic_frame_ward_level_1 = 2131232473;
    public static final int ic_frame_ward_level_2 = 2131232474;
    public static final int ic_frame_ward_level_3 = 2131232475;
    public static final int ic_friends_pk = 2131232476;
    public static final int ic_game_hot = 2131232477;
    public static final int ic_game_icon = 2131232478;
    public static final int ic_game_max_fastthree = 2131232479;
    public static final int ic_game_select = 2131232480;
    public static final int ic_game_type_block = 2131232481;
    /**
     * Blank final, set to 2131232482, between ic_game_type_block at 2131232481 and
     * ic_game_unselect at 2131232483.
     */
    public static final int ic_game_type_default;
    public static final int ic_game_unselect = 2131232483;
    public static final int ic_gift_red_12dp = 2131232484;

    public static final int ic_gift_test = 2131232486;
    /**
     * Blank final, set to 2131232487, one above ic_gift_test and one below ic_give_gifts.
     * 2131232485 between ic_gift_red_12dp and ic_gift_test is unnamed.
     */
    public static final int ic_girl;
    public static final int ic_give_gifts = 2131232488;
    public static final int ic_give_gifts_14dp = 2131232489;
    public static final int ic_give_gifts_20dp = 2131232490;
    /**
     * ic_global is 2131232492, so 2131232491 after ic_give_gifts_20dp is unnamed.
     */
    public static final int ic_global = 2131232492;
    public static final int ic_global_28dp = 2131232493;
    public static final int ic_global_country_icon = 2131232494;
    public static final int ic_gold_coin = 2131232495;
    public static final int ic_gold_coin_33dp = 2131232496;
    /**
     * Blank final, set to 2131232497, one above ic_gold_coin_33dp. ic_group_admin at 2131232499
     * then leaves 2131232498 unnamed.
     */
    public static final int ic_gold_coins;

    public static final int ic_group_admin = 2131232499;

    public static final int ic_group_official_service_agent_help = 2131232504;
    public static final int ic_group_official_service_agent_help_close = 2131232505;

    public static final int ic_guanzhu_left = 2131232510;
    public static final int ic_guanzhu_right = 2131232511;
    public static final int ic_guard_avatar_frame = 2131232512;

    public static final int ic_help_black = 2131232515;
    public static final int ic_help_close = 2131232516;

    public static final int ic_horn_yellow = 2131232518;
    /**
     * Blank final, set to 2131232519 in the static block, between ic_horn_yellow at 2131232518 and
     * ic_hour_rank_horn at 2131232520.
     */
    public static final int ic_hour;
    public static final int ic_hour_rank_horn = 2131232520;
    public static final int ic_hourly_wage = 2131232521;
    /**
     * Four blank finals set to 2131232522 through 2131232525, in the string order a, b, c, s that
     * they are declared in. They sit directly after ic_hourly_wage at 2131232521 and before
     * ic_income_10dp at 2131232526.
     */
    public static final int ic_hourly_wage_a;
    public static final int ic_hourly_wage_b;
    public static final int ic_hourly_wage_c;
    public static final int ic_hourly_wage_s;
    /**
     * The income sizes 10dp, 26dp and 8dp sort as strings, so ic_income_8dp gets the highest of
     * the three, 2131232528.
     */
    public static final int ic_income_10dp = 2131232526;
    public static final int ic_income_26dp = 2131232527;
    public static final int ic_income_8dp = 2131232528;
    public static final int ic_income_hour_rank = 2131232529;
    public static final int ic_item_help = 2131232530;

    /**
     * ic_jifen_wode is 2131232532, one past the unnamed 2131232531 after ic_item_help.
     */
    public static final int ic_jifen_wode = 2131232532;
    public static final int ic_jinbi_wode = 2131232533;
    public static final int ic_jinbi_wode_small = 2131232534;
    public static final int ic_keyboard_black_24dp = 2131232535;

    public static final int ic_lightning_white = 2131232536;

    /**
     * ic_like_maker is 2131232538, skipping 2131232537 after ic_lightning_white. ic_list_party at
     * 2131232543 leaves 2131232540 to 2131232542 unnamed.
     */
    public static final int ic_like_maker = 2131232538;
    public static final int ic_liked = 2131232539;

    public static final int ic_list_party = 2131232543;
    /**
     * Blank final, set to 2131232545 in the static block. 2131232544 before it is unnamed, and
     * ic_live_pk continues at 2131232546.
     */
    public static final int ic_live;

    public static final int ic_live_pk = 2131232546;

    /**
     * ic_live_select is 2131232552, after five unnamed values, 2131232547 to 2131232551.
     * ic_live_unselect at 2131232555 skips 2131232554.
     */
    public static final int ic_live_select = 2131232552;
    public static final int ic_live_share_friend_default_icon = 2131232553;
    public static final int ic_live_unselect = 2131232555;

    /**
     * The locate and location entries run 2131232558 to 2131232564 with one hole, 2131232563,
     * between ic_location_close and ic_location_unchecked.
     */
    public static final int ic_locate = 2131232558;
    public static final int ic_locate_28dp = 2131232559;
    public static final int ic_location = 2131232560;
    public static final int ic_location_checked = 2131232561;
    public static final int ic_location_close = 2131232562;

    public static final int ic_location_unchecked = 2131232564;

    public static final int ic_lose = 2131232566;
    public static final int ic_lucky_box = 2131232567;
    public static final int ic_m3_chip_check = 2131232568;
    public static final int ic_m3_chip_checked_circle = 2131232569;
    public static final int ic_m3_chip_close = 2131232570;

    /**
     * The makeup block has 26 fields and 26 consecutive ids, 2131232574 to 2131232599, sorted by
     * name: blusher variants, eye, eyebrow, eyelash, facial, hair, lip and its variants, pupil,
     * teeth. 2131232571 to 2131232573 before it are unnamed.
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

    /**
     * These four are blank finals. The static block assigns them by sorted name, not in the order
     * declared here: ic_microphone_off 2131232608, off_tool 2131232609, on 2131232610, on_tool
     * 2131232611. The declared on field therefore holds a higher id than the off field declared
     * after it.
     */
    public static final int ic_microphone_on;  // 麦克风开
    public static final int ic_microphone_off;  // 麦克风关
    public static final int ic_microphone_on_tool;  // 麦克风开
    public static final int ic_microphone_off_tool;  // 麦克风关

    public static final int ic_more = 2131232614;
    /**
     * ic_mtrl_checked_circle is 2131232616; 2131232615 after ic_more's 2131232614 is unnamed, as
     * are 2131232612 and 2131232613 before ic_more.
     */
    public static final int ic_mtrl_checked_circle = 2131232616;
    public static final int ic_mtrl_chip_checked_black = 2131232617;
    public static final int ic_mtrl_chip_checked_circle = 2131232618;
    public static final int ic_mtrl_chip_close_circle = 2131232619;
    public static final int ic_multi_person_pk = 2131232620;
    public static final int ic_multi_pk_center = 2131232621;
    /**
     * Blank final, set to 2131232622, between ic_multi_pk_center at 2131232621 and
     * ic_multi_pk_seat at 2131232623.
     */
    public static final int ic_multi_pk_host;
    public static final int ic_multi_pk_seat = 2131232623;
    public static final int ic_multi_pk_seat_host = 2131232624;
    public static final int ic_multi_pk_team = 2131232625;
    public static final int ic_multi_pk_time = 2131232626;

    /**
     * Blank finals whose static-block values follow sorted names, not this declaration order:
     * mute_audio 2131232627, mute_audio_34dp 2131232628, mute_video 2131232631,
     * mute_video_and_audio 2131232632. The two fields declared next, with initializers, fill
     * 2131232629 and 2131232630 between them.
     */
    public static final int ic_mute_audio; // 闭音频
    public static final int ic_mute_audio_34dp; // 闭音频
    public static final int ic_mute_video_and_audio; // 闭音视频
    public static final int ic_mute_video; // 闭视频
    public static final int ic_mute_multi_connect = 2131232629;
    public static final int ic_mute_multi_pk_on = 2131232630;

    public static final int ic_new_pro_use_top_bg = 2131232634;
    public static final int ic_new_user_award = 2131232635;
    public static final int ic_new_version = 2131232636;
    public static final int ic_newuseraward_close = 2131232637;
    public static final int ic_nice_number = 2131232638;
    public static final int ic_nice_number_mask = 2131232639;
    public static final int ic_nice_number_msg = 2131232640;
    /**
     * The ic_no fields sort as strings: no1, no11, no2, no21, no3, no31, no4, no51, taking
     * 2131232641 to 2131232648. ic_none follows at 2131232649 because '5' sorts before 'n'.
     */
    public static final int ic_no1 = 2131232641;
    public static final int ic_no11 = 2131232642;
    public static final int ic_no2 = 2131232643;
    public static final int ic_no21 = 2131232644;
    public static final int ic_no3 = 2131232645;
    public static final int ic_no31 = 2131232646;
    public static final int ic_no4 = 2131232647;
    public static final int ic_no51 = 2131232648;
    public static final int ic_none = 2131232649;
    public static final int ic_number_more = 2131232651;
    public static final int ic_page_indicator = 2131232652;
    public static final int ic_page_indicator_focused = 2131232653;
    public static final int ic_page_indicator_gray = 2131232654;
    public static final int ic_page_indicator_white = 2131232655;

    public static final int ic_party_16_select = 2131232656;
    public static final int ic_party_16_unselect = 2131232657;
    /**
     * Declared before ic_party_close_mic but holds the higher id. The static block gives
     * ic_party_close_mic 2131232658, one below this field's 2131232659, because "close" sorts
     * before "open". Declaration order here is not id order.
     */
    public static final int ic_party_open_mic = 2131232659;
    public static final int ic_party_close_mic;
    public static final int ic_party_person_4_select = 2131232660;
    public static final int ic_party_person_4_unselect = 2131232661;
    public static final int ic_party_person_6_select = 2131232662;
    public static final int ic_party_person_6_unselect = 2131232663;
    public static final int ic_party_person_9_select = 2131232664;
    public static final int ic_party_person_9_unselect = 2131232665;
    /**
     * Blank final, set to 2131232666, one above ic_party_person_9_unselect and one below
     * ic_party_select.
     */
    public static final int ic_party_seat; // 上坐
    public static final int ic_party_select = 2131232667;
    public static final int ic_party_unselect = 2131232668;
    public static final int ic_phone_48 = 2131232670;
    /**
     * Blank final, set to 2131232671. From here through ic_pk_trophy at 2131232706 the 36 pk
     * fields are consecutive, including the three score blanks. ic_phone_48 at 2131232670 skips
     * 2131232669.
     */
    public static final int ic_pk_34dp;
    public static final int ic_pk_apply_split_screen = 2131232672;
    public static final int ic_pk_arrow = 2131232673;
    public static final int ic_pk_bubble_team = 2131232674;
    public static final int ic_pk_bubble_triangle = 2131232675;
    public static final int ic_pk_dialog_help = 2131232676;
    public static final int ic_pk_dialog_record = 2131232677;
    public static final int ic_pk_help = 2131232678;
    public static final int ic_pk_mvp_item_follow = 2131232679;
    public static final int ic_pk_progress_animation = 2131232680;
    public static final int ic_pk_progress_coin_blue = 2131232681;
    public static final int ic_pk_progress_coin_red = 2131232682;
    public static final int ic_pk_rank = 2131232683;
    public static final int ic_pk_result_coin_blue = 2131232684;
    public static final int ic_pk_result_coin_blue_mini = 2131232685;
    public static final int ic_pk_result_coin_red = 2131232686;
    public static final int ic_pk_result_coin_red_mini = 2131232687;
    public static final int ic_pk_result_draw = 2131232688;
    public static final int ic_pk_result_lose = 2131232689;
    public static final int ic_pk_result_win = 2131232690;
    /**
     * Three blank finals set to 2131232691 to 2131232693, in the sorted order left, nostart,
     * right. They continue directly from ic_pk_result_win at 2131232690.
     */
    public static final int ic_pk_score_left;
    public static final int ic_pk_score_nostart;
    public static final int ic_pk_score_right;
    /**
     * Each seat number has a blue then red id, from 2131232694 to 2131232699, followed by the
     * empty pair at 2131232700 and 2131232701.
     */
    public static final int ic_pk_seat_1_blue = 2131232694;
    public static final int ic_pk_seat_1_red = 2131232695;
    public static final int ic_pk_seat_2_blue = 2131232696;
    public static final int ic_pk_seat_2_red = 2131232697;
    public static final int ic_pk_seat_3_blue = 2131232698;
    public static final int ic_pk_seat_3_red = 2131232699;
    public static final int ic_pk_seat_empty_blue = 2131232700;
    public static final int ic_pk_seat_empty_red = 2131232701;
    public static final int ic_pk_set = 2131232702;
    public static final int ic_pk_set_back = 2131232703;
    public static final int ic_pk_start_animation = 2131232704;
    public static final int ic_pk_time = 2131232705;
    public static final int ic_pk_trophy = 2131232706;

    public static final int ic_police = 2131232710;
    public static final int ic_private_chat = 2131232712;
    public static final int ic_private_photo = 2131232713;
    public static final int ic_purple_more_arrow = 2131232714;
    public static final int ic_purple_people = 2131232715;

    public static final int ic_quality_agent = 2131232717;
    public static final int ic_question_mark = 2131232718;

    public static final int ic_random_pk = 2131232723;
    /**
     * ic_rank_first, ic_rank_second and ic_rank_third are blank finals set to 2131232724,
     * 2131232726 and 2131232727. ic_rank_more, which keeps its initializer, takes 2131232725
     * between first and second because "more" sorts after "first".
     */
    public static final int ic_rank_first;
    public static final int ic_rank_more = 2131232725;
    public static final int ic_rank_second;
    public static final int ic_rank_third;
    public static final int ic_ranking_priority = 2131232728;
    public static final int ic_rating_normal = 2131232731;
    public static final int ic_rating_select = 2131232732;
    public static final int ic_real_person = 2131232733;
    public static final int ic_refresh_code = 2131232734;
    public static final int ic_right_arrow_blue = 2131232739;
    public static final int ic_right_arrow_red = 2131232740;
    public static final int ic_right_arrows_fans_item = 2131232741;
    public static final int ic_rock_paper_scissors_pk = 2131232742;
    public static final int ic_rock_paper_scissors_pk_bottom = 2131232743;
    /**
     * Twenty-nine blank finals. The static block sets them to the consecutive values 2131232744 to
     * 2131232772 in this same order, and ic_room_game continues at 2131232773. Adding or removing
     * one of these names means editing both this list and the static block.
     */
    public static final int ic_room_bottom_administration;
    public static final int ic_room_bottom_atmosphere;
    public static final int ic_room_bottom_background; // 底部背景
    public static final int ic_room_bottom_beauty;
    public static final int ic_room_bottom_camera;
    public static final int ic_room_bottom_downmic;
    public static final int ic_room_bottom_fansclub;
    public static final int ic_room_bottom_live_set;
    public static final int ic_room_bottom_message;
    public static final int ic_room_bottom_mirror;
    public static final int ic_room_bottom_noise_reduction_off;
    public static final int ic_room_bottom_noise_reduction_on;
    public static final int ic_room_bottom_notification_effect;
    public static final int ic_room_bottom_party_downmic;
    public static final int ic_room_bottom_play_guard;
    public static final int ic_room_bottom_play_pk;
    public static final int ic_room_bottom_play_reward;
    public static final int ic_room_bottom_play_store;
    public static final int ic_room_bottom_play_vip;
    public static final int ic_room_bottom_report;
    public static final int ic_room_bottom_share;
    public static final int ic_room_bottom_sound_off;
    public static final int ic_room_bottom_sound_on;
    public static final int ic_room_bottom_sticker;
    public static final int ic_room_bottom_video_call_off;
    public static final int ic_room_bottom_video_call_on;
    public static final int ic_room_bottom_video_log;
    public static final int ic_room_bottom_video_off;
    public static final int ic_room_bottom_video_on;
    public static final int ic_room_game = 2131232773;
    public static final int ic_room_home = 2131232774;
    public static final int ic_room_host_left = 2131232775;
    public static final int ic_room_host_mic_off = 2131232776;  // 房主禁麦
    public static final int ic_room_host_right = 2131232777;
    /**
     * Blank final, set to 2131232778, between ic_room_host_right at 2131232777 and
     * ic_room_host_top_mic_off at 2131232779.
     */
    public static final int ic_room_host_speak; // 房主说话状态
    public static final int ic_room_host_top_mic_off = 2131232779;
    public static final int ic_room_ht_mute = 2131232780;
    public static final int ic_room_ht_mute_small = 2131232781;
    public static final int ic_room_ht_voice = 2131232782;
    /**
     * ic_room_luping_off, ic_room_luping_on and ic_room_pause_live are blank finals set to
     * 2131232783, 2131232784 and 2131232785. ic_room_rank_msg continues at 2131232786.
     */
    public static final int ic_room_luping_off;
    public static final int ic_room_luping_on;
    public static final int ic_room_pause_live; // 暂停直播
    public static final int ic_room_rank_msg = 2131232786; // 排行消息
    public static final int ic_room_sy = 2131232787;
    public static final int ic_room_sys_msg = 2131232788; // 系统消息
    public static final int ic_roshambo_pk_top = 2131232789;
    public static final int ic_rotate = 2131232790;
    public static final int ic_rule_back = 2131232791;
    public static final int ic_rule_grey_18dp = 2131232792;
    public static final int ic_rules = 2131232793;

    /**
     * Blank final, set to 2131232796. After ic_rules at 2131232793, both 2131232794 and 2131232795
     * are unnamed.
     */
    public static final int ic_select;
    public static final int ic_send_message = 2131232797;
    public static final int ic_sex_male = 2131232798;
    public static final int ic_sex_male_big = 2131232799;
    public static final int ic_sex_man_normal = 2131232800;
    public static final int ic_sex_man_select = 2131232801;
    public static final int ic_sex_unknown = 2131232802;
    public static final int ic_sex_unknown_big = 2131232803;
    public static final int ic_sex_woman = 2131232804;
    public static final int ic_sex_woman_big = 2131232805;
    public static final int ic_sex_woman_normal = 2131232806;
    public static final int ic_sex_woman_select = 2131232807;
    public static final int ic_share_live_more = 2131232808;
    public static final int ic_share_living_play = 2131232809;
    public static final int ic_single_pk_bg = 2131232810;
    public static final int ic_skin = 2131232811;
    public static final int ic_small_draw = 2131232812;
    public static final int ic_small_lose = 2131232813;
    public static final int ic_small_win = 2131232814;
    public static final int ic_sp_gbdf = 2131232815;
    public static final int ic_sp_gbdf_off = 2131232816;
    public static final int ic_sp_gbdf_off_l = 2131232817;
    public static final int ic_sp_yfpp = 2131232820;
    public static final int ic_split_pk = 2131232821;
    /**
     * The static block gives ic_state_party 2131232826 and ic_state_live 2131232824. Together with
     * the initialized fields below, the six state ids fill 2131232824 to 2131232829 in sorted
     * order: live, live_big, party, party_big, view, view_big. The declaration order here differs
     * from that.
     */
    public static final int ic_state_party;
    public static final int ic_state_live;
    public static final int ic_state_view = 2131232828;  // 观看
    public static final int ic_state_party_big = 2131232827;
    public static final int ic_state_live_big = 2131232825;
    public static final int ic_state_view_big = 2131232829;
    public static final int ic_super_party_seat_house = 2131232831;

    public static final int ic_ta = 2131232836;
    public static final int ic_tab_right_new = 2131232838;
    public static final int ic_tag_more = 2131232840;
    public static final int ic_task = 2131232841;
    public static final int ic_team_pk = 2131232842;
    public static final int ic_test_pk_anim = 2131232843;
    public static final int ic_theme_event_bubble_triangle = 2131232846;
    public static final int ic_top1 = 2131232848;
    public static final int ic_top2 = 2131232849;
    public static final int ic_top3 = 2131232850;
    public static final int ic_trophy_10dp = 2131232854;
    /**
     * Blank final, set to 2131232857, between ic_trophy_10dp's 2131232854 and ic_upward's
     * 2131232858. 2131232855 and 2131232856 are unnamed.
     */
    public static final int ic_upload_cover_camera;
    public static final int ic_upward = 2131232858;
    public static final int ic_user_card_more = 2131232859;
    public static final int ic_user_tag_new = 2131232865;

    public static final int ic_video_chat_off = 2131232868;
    public static final int ic_video_chat_on = 2131232869;
    public static final int ic_video_dynamic = 2131232870;
    public static final int ic_video_give_gift_more = 2131232872;
    public static final int ic_vip_close = 2131232882;

    /**
     * Blank final, set to 2131232925. After ic_vip_close at 2131232882, the 42 values 2131232883
     * to 2131232924 belong to no field here. 2131232926 after ic_waiting is also unnamed.
     */
    public static final int ic_waiting;
    public static final int ic_ward_level_1 = 2131232927;
    public static final int ic_ward_level_2 = 2131232928;
    public static final int ic_ward_level_3 = 2131232929;
    public static final int ic_ward_seat = 2131232930;
    /**
     * The large and small star icons each step by one, 2131232931 to 2131232935 and 2131232936 to
     * 2131232940, so a small star is its large counterpart plus five.
     */
    public static final int ic_wealth_level_star_1 = 2131232931;
    public static final int ic_wealth_level_star_2 = 2131232932;
    public static final int ic_wealth_level_star_3 = 2131232933;
    public static final int ic_wealth_level_star_4 = 2131232934;
    public static final int ic_wealth_level_star_5 = 2131232935;
    public static final int ic_wealth_level_star_small_1 = 2131232936;
    public static final int ic_wealth_level_star_small_2 = 2131232937;
    public static final int ic_wealth_level_star_small_3 = 2131232938;
    public static final int ic_wealth_level_star_small_4 = 2131232939;
    public static final int ic_wealth_level_star_small_5 = 2131232940;
    public static final int ic_win = 2131232941;
    public static final int ic_win_blind_box = 2131232942;
    public static final int ic_win_pk = 2131232943;
    public static final int ic_wish_close = 2131232944;
    public static final int ic_wish_top = 2131232945;
    public static final int ic_yytonghua = 2131232946;
    public static final int ic_zbj_jb_zj = 2131232947;
    public static final int ic_zhibo_pk = 2131232948;
    
    /**
     * icon_anchor_soon_back is 2131232959, so the ten values 2131232949 to 2131232958 after
     * ic_zhibo_pk are unnamed.
     */
    public static final int icon_anchor_soon_back = 2131232959;

    public static final int icon_arrow_right_blue_small = 2131232963;
    public static final int icon_arrow_right_gray_setting = 2131232964;
    public static final int icon_arrow_right_grey = 2131232965;
    public static final int icon_arrow_right_red = 2131232966;
    public static final int icon_arrow_right_white = 2131232967;
    /**
     * The six audio bottom action icons are consecutive from 2131232968 to 2131232973. The same
     * loudspeaker, mall, mic and recharge names reappear in the room bottom action group at
     * 2131233349 onwards.
     */
    public static final int icon_audio_bottom_action_loudspeaker_off = 2131232968;
    public static final int icon_audio_bottom_action_loudspeaker_on = 2131232969;
    public static final int icon_audio_bottom_action_mall = 2131232970;
    public static final int icon_audio_bottom_action_mic = 2131232971;
    public static final int icon_audio_bottom_action_mic_dis = 2131232972;
    public static final int icon_audio_bottom_action_recharge = 2131232973;

    public static final int icon_avchat_near = 2131232978;
    public static final int icon_back_bai = 2131232986;
    public static final int icon_back_black = 2131232987;
    public static final int icon_back_hei = 2131232988;
    public static final int icon_back_login_bai = 2131232989;
    public static final int icon_background = 2131232991;
    public static final int icon_blue_arrow = 2131232993;
    public static final int icon_boy = 2131232994;
    public static final int icon_call_card_white = 2131232997;
    public static final int icon_camera = 2131232998;

    public static final int icon_check_box_blue = 2131233004;
    public static final int icon_check_box_blue_12 = 2131233005;
    public static final int icon_check_box_blue_14 = 2131233006;
    /**
     * icon_chongzhi_gouxuan_hover is 2131233015, after eight unnamed values, 2131233007 to
     * 2131233014. "hover" sorts before "normal", so the hover variant is one below the normal one.
     */
    public static final int icon_chongzhi_gouxuan_hover = 2131233015;
    public static final int icon_chongzhi_gouxuan_normal = 2131233016;
    /**
     * icon_coin is 2131233023, with 2131233017 to 2131233022 unnamed. The sized variants 10, 16
     * and 20 follow at 2131233024 to 2131233026.
     */
    public static final int icon_coin = 2131233023;
    public static final int icon_coin_10 = 2131233024;
    public static final int icon_coin_16 = 2131233025;
    public static final int icon_coin_20 = 2131233026;
    public static final int icon_copy_id_grey = 2131233028;
    public static final int icon_cuowu_10 = 2131233032;
    public static final int icon_cuowu_14 = 2131233033;
    public static final int icon_default_view_error = 2131233035;
    public static final int icon_default_view_loading = 2131233036;
    public static final int icon_delete_normal = 2131233038;
    public static final int icon_delete_selected = 2131233039;
    public static final int icon_dialog_cancel = 2131233040;
    public static final int icon_dialog_close = 2131233041;
    public static final int icon_difang = 2131233043;
    public static final int icon_download_black = 2131233044;
    public static final int icon_edit = 2131233046;
    public static final int icon_editor = 2131233048;
    public static final int icon_editor_white = 2131233049;
    public static final int icon_effect_refresh = 2131233050;
    public static final int icon_fangguan = 2131233053;
    public static final int icon_fans_club = 2131233054;
    public static final int icon_fans_club_empty_large = 2131233055;
    public static final int icon_fans_club_empty_small = 2131233056;
    public static final int icon_fans_club_empty_small_voice = 2131233057;  // 语音房没有粉丝团
    public static final int icon_fans_empty = 2131233058;
    public static final int icon_fensituan = 2131233067;
    public static final int icon_free = 2131233070;
    public static final int icon_fst_1st = 2131233071;
    public static final int icon_fst_2st = 2131233072;
    public static final int icon_fst_3rd = 2131233073;
    public static final int icon_gender_boy = 2131233075;
    public static final int icon_gender_girl = 2131233076;
    public static final int icon_generate_pic = 2131233077;
    public static final int icon_generate_pic_white = 2131233078;
    public static final int icon_gengduo = 2131233079;
    public static final int icon_gengduo_white = 2131233080;
    public static final int icon_girl = 2131233084;
    public static final int icon_global_fly_normal = 2131233085;
    public static final int icon_global_fly_select = 2131233086;
    public static final int icon_gold = 2131233088;

    public static final int icon_greeting_help = 2131233089;
    public static final int icon_guanbishipin = 2131233090;
    public static final int icon_guanboguanzhu = 2131233091;
    public static final int icon_guanboguanzhu_pink = 2131233092;
    public static final int icon_guanbojifen = 2131233093;
    public static final int icon_guanbojifen_yellow = 2131233094;
    /**
     * Blank final, set to 2131233095, between icon_guanbojifen_yellow at 2131233094 and
     * icon_guanzhu at 2131233096.
     */
    public static final int icon_guanshipin;
    public static final int icon_guanzhu = 2131233096;
    public static final int icon_hangup_34 = 2131233115;
    public static final int icon_heimaoyanjing = 2131233119;
    public static final int icon_home_accost_red = 2131233121;
    public static final int icon_home_add_fav = 2131233122;
    public static final int icon_home_chat = 2131233123;
    public static final int icon_home_lishi = 2131233125;
    public static final int icon_home_live_ing = 2131233126;
    public static final int icon_home_party_ing = 2131233127;
    public static final int icon_home_room_ing_small = 2131233128;
    public static final int icon_home_video = 2131233130;
    public static final int icon_hompage_chat = 2131233131;
    public static final int icon_horn_normal = 2131233132;
    public static final int icon_horn_select = 2131233133;
    public static final int icon_huafeivip = 2131233134;
    public static final int icon_huahua = 2131233135;
    public static final int icon_huolizhi = 2131233136;
    /**
     * Blank final, set to 2131233137 in the static block. icon_integral_small follows at
     * 2131233142.
     */
    public static final int icon_in_call;
    public static final int icon_integral_small = 2131233142;
    public static final int icon_jifen_10 = 2131233146;
    public static final int icon_jinbi = 2131233147;
    /**
     * Blank final, set to 2131233148, between icon_jinbi at 2131233147 and icon_join_agent at
     * 2131233149.
     */
    public static final int icon_jinggao;
    public static final int icon_join_agent = 2131233149;
    public static final int icon_jubao_small = 2131233150;
    public static final int icon_kaibo = 2131233151;
    /**
     * Blank final, set to 2131233152, between icon_kaibo at 2131233151 and icon_leiji at
     * 2131233153.
     */
    public static final int icon_kaishipin;
    public static final int icon_leiji = 2131233153;
    /**
     * The 99 icon_level_lucky_ fields fill 2131233154 to 2131233252 in string order of their
     * names, including the part written with tab indentation. icon_level_lucky_1 is 2131233154 and
     * icon_level_lucky_10 is 2131233155, so the level number is not an offset from the first id.
     */
    public static final int icon_level_lucky_1 = 2131233154;
    public static final int icon_level_lucky_10 = 2131233155;
    public static final int icon_level_lucky_11 = 2131233156;
    public static final int icon_level_lucky_12 = 2131233157;
    public static final int icon_level_lucky_13 = 2131233158;
    public static final int icon_level_lucky_14 = 2131233159;
    public static final int icon_level_lucky_15 = 2131233160;
    public static final int icon_level_lucky_16 = 2131233161;
    public static final int icon_level_lucky_17 = 2131233162;
    public static final int icon_level_lucky_18 = 2131233163;
    public static final int icon_level_lucky_19 = 2131233164;
    /**
     * icon_level_lucky_2 is 2131233165, eleven above icon_level_lucky_1, because levels 10 to 19
     * sort between them. The same happens for each leading digit: icon_level_lucky_3 is
     * 2131233176.
     */
    public static final int icon_level_lucky_2 = 2131233165;
    public static final int icon_level_lucky_20 = 2131233166;
    public static final int icon_level_lucky_21 = 2131233167;
    public static final int icon_level_lucky_22 = 2131233168;
    public static final int icon_level_lucky_23 = 2131233169;
    public static final int icon_level_lucky_24 = 2131233170;
    public static final int icon_level_lucky_25 = 2131233171;
    public static final int icon_level_lucky_26 = 2131233172;
    public static final int icon_level_lucky_27 = 2131233173;
    public static final int icon_level_lucky_28 = 2131233174;
    public static final int icon_level_lucky_29 = 2131233175;
    public static final int icon_level_lucky_3 = 2131233176;
    public static final int icon_level_lucky_30 = 2131233177;
    public static final int icon_level_lucky_31 = 2131233178;
    public static final int icon_level_lucky_32 = 2131233179;
    public static final int icon_level_lucky_33 = 2131233180;
    public static final int icon_level_lucky_34 = 2131233181;
    public static final int icon_level_lucky_35 = 2131233182;
    public static final int icon_level_lucky_36 = 2131233183;
    public static final int icon_level_lucky_37 = 2131233184;
    public static final int icon_level_lucky_38 = 2131233185;
    public static final int icon_level_lucky_39 = 2131233186;
    public static final int icon_level_lucky_4 = 2131233187;
    public static final int icon_level_lucky_40 = 2131233188;
    public static final int icon_level_lucky_41 = 2131233189;
    public static final int icon_level_lucky_42 = 2131233190;
    public static final int icon_level_lucky_43 = 2131233191;
    public static final int icon_level_lucky_44 = 2131233192;
    public static final int icon_level_lucky_45 = 2131233193;
    public static final int icon_level_lucky_46 = 2131233194;
    public static final int icon_level_lucky_47 = 2131233195;
    public static final int icon_level_lucky_48 = 2131233196;
    public static final int icon_level_lucky_49 = 2131233197;
    public static final int icon_level_lucky_5 = 2131233198;
    public static final int icon_level_lucky_50 = 2131233199;
    public static final int icon_level_lucky_51 = 2131233200;
    public static final int icon_level_lucky_52 = 2131233201;
    public static final int icon_level_lucky_53 = 2131233202;
    public static final int icon_level_lucky_54 = 2131233203;
    public static final int icon_level_lucky_55 = 2131233204;
    public static final int icon_level_lucky_56 = 2131233205;
    public static final int icon_level_lucky_57 = 2131233206;
    public static final int icon_level_lucky_58 = 2131233207;
    public static final int icon_level_lucky_59 = 2131233208;
    public static final int icon_level_lucky_6 = 2131233209;
    public static final int icon_level_lucky_60 = 2131233210;
    public static final int icon_level_lucky_61 = 2131233211;
    public static final int icon_level_lucky_62 = 2131233212;
    public static final int icon_level_lucky_63 = 2131233213;
    public static final int icon_level_lucky_64 = 2131233214;
    public static final int icon_level_lucky_65 = 2131233215;
    public static final int icon_level_lucky_66 = 2131233216;
    public static final int icon_level_lucky_67 = 2131233217;
    public static final int icon_level_lucky_68 = 2131233218;


	/**
	 * The series continues with different formatting. icon_level_lucky_69 at 2131233219 is exactly
	 * one above icon_level_lucky_68 at 2131233218.
	 */
	public static final int icon_level_lucky_69=2131233219;
	public static final int icon_level_lucky_7=2131233220;
	public static final int icon_level_lucky_70=2131233221;
	public static final int icon_level_lucky_71=2131233222;
	public static final int icon_level_lucky_72=2131233223;
	public static final int icon_level_lucky_73=2131233224;
	public static final int icon_level_lucky_74=2131233225;
	public static final int icon_level_lucky_75=2131233226;
	public static final int icon_level_lucky_76=2131233227;
	public static final int icon_level_lucky_77=2131233228;
	public static final int icon_level_lucky_78=2131233229;
	public static final int icon_level_lucky_79=2131233230;
	/**
	 * icon_level_lucky_8 is 2131233231, directly after icon_level_lucky_79 at 2131233230,
	 * following the string order of the names.
	 */
	public static final int icon_level_lucky_8=2131233231;
	public static final int icon_level_lucky_80=2131233232;
	public static final int icon_level_lucky_81=2131233233;
	public static final int icon_level_lucky_82=2131233234;
	public static final int icon_level_lucky_83=2131233235;
	public static final int icon_level_lucky_84=2131233236;
	public static final int icon_level_lucky_85=2131233237;
	public static final int icon_level_lucky_86=2131233238;
	public static final int icon_level_lucky_87=2131233239;
	public static final int icon_level_lucky_88=2131233240;
	public static final int icon_level_lucky_89=2131233241;
	public static final int icon_level_lucky_9=2131233242;
	public static final int icon_level_lucky_90=2131233243;
	public static final int icon_level_lucky_91=2131233244;
	public static final int icon_level_lucky_92=2131233245;
	public static final int icon_level_lucky_93=2131233246;
	public static final int icon_level_lucky_94=2131233247;
	public static final int icon_level_lucky_95=2131233248;
	public static final int icon_level_lucky_96=2131233249;
	public static final int icon_level_lucky_97=2131233250;
	public static final int icon_level_lucky_98=2131233251;
	/**
	 * icon_level_lucky_99 holds the highest id of the series, 2131233252, and
	 * icon_liaotiankuang_gou continues directly at 2131233253.
	 */
	public static final int icon_level_lucky_99=2131233252;
	public static final int icon_liaotiankuang_gou=2131233253;
	public static final int icon_liaotiankuang_quan=2131233254;
	public static final int icon_like_png=2131233255;
	/**
	 * icon_live_leaderboard is 2131233261, so 2131233256 to 2131233260 after icon_like_png are
	 * unnamed.
	 */
	public static final int icon_live_leaderboard=2131233261;
	/**
	 * icon_liveroom_call and icon_liveroom_call_free are blank finals set to 2131233262 and
	 * 2131233263. icon_logo_word at 2131233265 leaves 2131233264 unnamed.
	 */
	public static final int icon_liveroom_call;
	public static final int icon_liveroom_call_free;
	public static final int icon_logo_word=2131233265;
	public static final int icon_lucky=2131233267;
	public static final int icon_me_edit=2131233269;
	public static final int icon_mic_close_34dp=2131233272;
	public static final int icon_money_small_10=2131233274;
	/**
	 * Blank final, set to 2131233275, one above icon_money_small_10. The _8 variant sorts after
	 * _10 because '1' sorts before '8'. icon_msg_send then skips to 2131233284.
	 */
	public static final int icon_money_small_8;
	public static final int icon_msg_send=2131233284;
	public static final int icon_multi_pk_mvp_followed=2131233285;
	public static final int icon_net_buwending=2131233288;
	public static final int icon_net_duankai=2131233289;
	public static final int icon_net_good=2131233290;
	public static final int icon_network_close=2131233291;
	public static final int icon_network_error=2131233292;
	public static final int icon_new_star=2131233293;
	public static final int icon_nianfei_vip=2131233294;
	public static final int icon_notification_down=2131233296;
	public static final int icon_notification_up=2131233297;
	/**
	 * Three member counts with three ranks each, 2131233302 to 2131233310 in count-then-rank
	 * order. The id for count c and rank r depends on both, for example 9_1 at 2131233308.
	 */
	public static final int icon_party_contribute_4_1=2131233302;
	public static final int icon_party_contribute_4_2=2131233303;
	public static final int icon_party_contribute_4_3=2131233304;
	public static final int icon_party_contribute_6_1=2131233305;
	public static final int icon_party_contribute_6_2=2131233306;
	public static final int icon_party_contribute_6_3=2131233307;
	public static final int icon_party_contribute_9_1=2131233308;
	public static final int icon_party_contribute_9_2=2131233309;
	public static final int icon_party_contribute_9_3=2131233310;
	public static final int icon_party_leaderboard_first=2131233311;
	public static final int icon_party_leaderboard_second=2131233312;
	public static final int icon_party_leaderboard_third=2131233313;
	public static final int icon_party_person_16=2131233314;
	public static final int icon_party_rule=2131233315;
	public static final int icon_picture=2131233319;
	public static final int icon_private_gift=2131233322;
	public static final int icon_qian_dai=2131233323;

	public static final int icon_rbtn_game=2131233328;
	public static final int icon_rbtn_live=2131233329;
	public static final int icon_rbtn_party=2131233330;
	public static final int icon_rbtn_party_person_4=2131233331;
	public static final int icon_rbtn_party_person_6=2131233332;
	public static final int icon_rbtn_party_person_9=2131233333;

	public static final int icon_reward_package=2131233339;
	public static final int icon_room_action_game=2131233340;
	public static final int icon_room_action_share=2131233341;
	/**
	 * The room bottom action icons run from 2131233342 to 2131233364 with one hole: 2131233362
	 * between icon_room_bottom_action_sh and icon_room_bottom_action_sx belongs to no field.
	 */
	public static final int icon_room_bottom_action_admin=2131233342;
	public static final int icon_room_bottom_action_bq=2131233343;
	public static final int icon_room_bottom_action_camera=2131233344;
	public static final int icon_room_bottom_action_camera_dis=2131233345;
	public static final int icon_room_bottom_action_cap=2131233346;
	public static final int icon_room_bottom_action_cap_dis=2131233347;
	public static final int icon_room_bottom_action_gd=2131233348;
	public static final int icon_room_bottom_action_loudspeaker_off=2131233349;
	public static final int icon_room_bottom_action_loudspeaker_on=2131233350;
	public static final int icon_room_bottom_action_lucky_gift=2131233351;
	public static final int icon_room_bottom_action_lw=2131233352;
	public static final int icon_room_bottom_action_makeup=2131233353;
	public static final int icon_room_bottom_action_mall=2131233354;
	public static final int icon_room_bottom_action_mic=2131233355;
	public static final int icon_room_bottom_action_mic_dis=2131233356;
	public static final int icon_room_bottom_action_mode_lianmai=2131233357;
	public static final int icon_room_bottom_action_mode_music=2131233358;
	public static final int icon_room_bottom_action_pl=2131233359;
	public static final int icon_room_bottom_action_recharge=2131233360;
	public static final int icon_room_bottom_action_sh=2131233361;
	public static final int icon_room_bottom_action_sx=2131233363;
	public static final int icon_room_bottom_action_zp=2131233364;
	public static final int icon_room_fly_normal=2131233365;
	public static final int icon_room_fly_select=2131233366;
	public static final int icon_say_hello=2131233367;
	public static final int icon_search_region=2131233369;
	public static final int icon_sendmsg_biaoqing=2131233370;
	public static final int icon_sendmsg_biaoqing_voice=2131233371;
	public static final int icon_sendmsg_jianpan=2131233372;
	public static final int icon_sendmsg_jianpan_voice=2131233373;
	public static final int icon_sendmsg_send=2131233374;
	public static final int icon_sh_1=2131233375;
	public static final int icon_sh_2=2131233376;
	public static final int icon_sh_3=2131233377;
	public static final int icon_shangcheng=2131233378;
	/**
	 * Blank final, set to 2131233379, between icon_shangcheng at 2131233378 and icon_share_copy150
	 * at 2131233380.
	 */
	public static final int icon_shangmai;
	/**
	 * The share icons sort by their full suffix, so for one target the sized variants come out as
	 * 150, 96, then _72. '1' sorts before '9', and '9' before '_'. Their ids step by one from
	 * 2131233380 to 2131233400.
	 */
	public static final int icon_share_copy150=2131233380;
	public static final int icon_share_facebook150=2131233381;
	public static final int icon_share_facebook96=2131233382;
	public static final int icon_share_facebook_72=2131233383;
	public static final int icon_share_facebook_big=2131233384;
	public static final int icon_share_facebook_tr=2131233385;
	public static final int icon_share_instagram_big=2131233386;
	public static final int icon_share_line_72=2131233387;
	public static final int icon_share_line_tr=2131233388;
	public static final int icon_share_link150=2131233389;
	public static final int icon_share_link_big=2131233390;
	public static final int icon_share_messager=2131233391;
	public static final int icon_share_messager150=2131233392;
	public static final int icon_share_messager_big=2131233393;
	public static final int icon_share_messager_tr=2131233394;
	public static final int icon_share_messenger_72=2131233395;
	public static final int icon_share_more=2131233396;
	public static final int icon_share_whatsapp150=2131233397;
	public static final int icon_share_whatsapp_72=2131233398;
	public static final int icon_share_whatsapp_big=2131233399;
	public static final int icon_share_whatsapp_tr=2131233400;
	public static final int icon_shengdanxiaomilu=2131233401;

	public static final int icon_shurukuang_weipeidai=2131233403;
	public static final int icon_shurukuang_weipeidai_yuliao=2131233404;
	public static final int icon_speed_chat_recharge=2131233405;
	public static final int icon_status_checking=2131233406;
	public static final int icon_status_error=2131233407;
	public static final int icon_status_success=2131233408;
	public static final int icon_super_party_contribute_4_1=2131233409;
	public static final int icon_super_party_contribute_6_1=2131233410;
	public static final int icon_super_party_contribute_9_1=2131233411;
	public static final int icon_switch_camera=2131233412;
	public static final int icon_switch_off=2131233413;
	public static final int icon_switch_on=2131233415;
	public static final int icon_switch_on_blue=2131233416;
	public static final int icon_tequanshezhi=2131233419;
	public static final int icon_theme_event_back_arrow=2131233420;
	public static final int icon_theme_event_gift=2131233422;
	public static final int icon_theme_event_like_checked=2131233423;
	public static final int icon_theme_event_like_unchecked=2131233424;
	public static final int icon_theme_event_search=2131233425;
	public static final int icon_theme_event_share=2131233426;
	public static final int icon_theme_event_trophy=2131233427;
	public static final int icon_theme_event_vote_checked=2131233428;
	public static final int icon_theme_event_vote_unchecked=2131233429;
	public static final int icon_tonghua=2131233431;
	public static final int icon_tongzhi=2131233432;
	public static final int icon_translate=2131233433;
	public static final int icon_tumaozi=2131233434;
	public static final int icon_uncheck=2131233435;
	public static final int icon_video_activity_share_check=2131233440;
	public static final int icon_video_activity_share_checked=2131233441;
	public static final int icon_video_activity_share_copy_link=2131233442;
	public static final int icon_video_activity_share_more=2131233443;
	public static final int icon_video_chat=2131233445;
	public static final int icon_video_love_animal=2131233446;
	public static final int icon_video_play=2131233447;
	public static final int icon_video_text=2131233448;
	/**
	 * The icon_vip_ entries fill 2131233449 to 2131233465. Each level from 1 to 4 takes four ids:
	 * the base, then _10dp, _14dp and _20dp. For example icon_vip_3_14dp is 2131233460.
	 */
	public static final int icon_vip_0=2131233449;
	public static final int icon_vip_1=2131233450;
	public static final int icon_vip_1_10dp=2131233451;
	public static final int icon_vip_1_14dp=2131233452;
	public static final int icon_vip_1_20dp=2131233453;
	public static final int icon_vip_2=2131233454;
	public static final int icon_vip_2_10dp=2131233455;
	public static final int icon_vip_2_14dp=2131233456;
	public static final int icon_vip_2_20dp=2131233457;
	public static final int icon_vip_3=2131233458;
	public static final int icon_vip_3_10dp=2131233459;
	public static final int icon_vip_3_14dp=2131233460;
	public static final int icon_vip_3_20dp=2131233461;
	public static final int icon_vip_4=2131233462;
	public static final int icon_vip_4_10dp=2131233463;
	public static final int icon_vip_4_14dp=2131233464;
	public static final int icon_vip_4_20dp=2131233465;

	public static final int icon_vote=2131233469;
	public static final int icon_ward_seat=2131233470;
	public static final int icon_warning_red=2131233471;
	public static final int icon_wodefengmian=2131233472;
	public static final int icon_wodezuojia=2131233473;
	public static final int icon_wofang=2131233474;

	public static final int icon_xsp_yinyue=2131233476;

	public static final int icon_yanhua=2131233480;
	public static final int icon_yinshen_vip=2131233481;

	public static final int icon_zaixian=2131233483;
	public static final int icon_zbj_gb=2131233484;
	public static final int icon_zbj_pl=2131233485;
	public static final int icon_zbj_rank_fire=2131233486;
	public static final int icon_zbj_ygz=2131233487;
	public static final int icon_zhengque=2131233488;
	public static final int icon_zhenren=2131233489;

	public static final int icon_zhutouzhuer=2131233491;
	public static final int iic_beauty_mb_fenbai=2131233492;
	public static final int image_random_pk=2131233504;
	public static final int img=2131233506;
	public static final int img_empty=2131233509;
	public static final int img_empty_fav=2131233510;

	public static final int img_loading_fail=2131233519;
	public static final int img_no_data=2131233520;
	public static final int img_sanliangdengchang=2131233521;
	/**
	 * Blank final, set to 2131233522, between img_sanliangdengchang at 2131233521 and
	 * img_usercard_top_diamond at 2131233523.
	 */
	public static final int img_sp_mrbg;
	public static final int img_usercard_top_diamond=2131233523;
	public static final int img_usercard_top_svip=2131233524;
	public static final int img_usercard_top_vip=2131233525;

	public static final int jiandao=2131233530;

	public static final int jingpin_1=2131233533;
	public static final int jingpin_2=2131233534;
	public static final int jingpin_3=2131233535;
	public static final int jinruxiaojiantou=2131233536;
	public static final int jubao=2131233537;
	public static final int jubao_gou_hover=2131233538;
	public static final int jubao_gou_normal=2131233539;
	public static final int kaibo=2131233540;
	public static final int kaishipk=2131233541;
	public static final int laba=2131233542;

	public static final int left_line=2131233549;

	public static final int lianmai=2131233554;
	public static final int lianmai_t=2131233555;
	public static final int lib_video_edit_play=2131233556;
	public static final int lib_video_edit_video_shoot_warning=2131233557;
	public static final int lib_video_eidt_bg_shape_button_complete=2131233558;
	public static final int lib_video_eidt_edit_text_seletor=2131233559;
	public static final int lib_video_eidt_image_bg_bottom=2131233560;
	public static final int lib_video_eidt_image_bg_top=2131233561;
	public static final int lib_video_eidt_image_btn_clip=2131233562;
	public static final int lib_video_eidt_image_btn_doodle=2131233563;
	public static final int lib_video_eidt_image_btn_mosaic=2131233564;
	public static final int lib_video_eidt_image_btn_text=2131233565;
	public static final int lib_video_eidt_image_btn_undo=2131233566;
	public static final int lib_video_eidt_shape_seek_bar=2131233567;
	public static final int lib_video_eidt_video_overlay_black=2131233568;
	public static final int lib_video_eidt_video_overlay_trans=2131233569;

	public static final int line_left=2131233571;
	public static final int line_right=2131233572;
	public static final int line_you=2131233573;
	public static final int line_zuo=2131233574;
	public static final int link=2131233575;
	public static final int live_anim_road_star=2131233576;
	public static final int live_default_bg=2131233577;
	public static final int live_room_author_info_layout_bg=2131233578;
	public static final int live_room_input_edit_bg=2131233579;
	public static final int live_shape_continue_gift=2131233580;
	public static final int live_shape_luxury_gift=2131233581;
	public static final int liwu=2131233595;
	public static final int loser_fenge=2131233611;
	public static final int lucky_box=2131233612;
	public static final int lucky_box_30dp=2131233613;
	public static final int luxury_text_bg=2131233614;
	public static final int m3_appbar_background=2131233615;
	public static final int m3_popupmenu_background_overlay=2131233616;
	public static final int m3_radiobutton_ripple=2131233617;
	public static final int m3_selection_control_ripple=2131233618;
	public static final int m3_tabs_background=2131233619;
	public static final int m3_tabs_line_indicator=2131233620;
	public static final int m3_tabs_rounded_line_indicator=2131233621;
	public static final int m3_tabs_transparent_background=2131233622;
	public static final int mask_del=2131233623;

	/**
	 * matching is 2131233626; 2131233624 and 2131233625 after mask_del are unnamed.
	 */
	public static final int matching=2131233626;
	/**
	 * The base entry is 2131233627 and the fifteen frames follow in string order: frame1
	 * 2131233628, frame10 to frame15 2131233629 to 2131233634, then frame2 2131233635 through
	 * frame9 2131233642. Frames 1, 2, 3 in number order are therefore not adjacent ids.
	 */
	public static final int matching_wait_progress=2131233627;
	public static final int matching_wait_progress_frame1=2131233628;
	public static final int matching_wait_progress_frame10=2131233629;
	public static final int matching_wait_progress_frame11=2131233630;
	public static final int matching_wait_progress_frame12=2131233631;
	public static final int matching_wait_progress_frame13=2131233632;
	public static final int matching_wait_progress_frame14=2131233633;
	public static final int matching_wait_progress_frame15=2131233634;
	public static final int matching_wait_progress_frame2=2131233635;
	public static final int matching_wait_progress_frame3=2131233636;
	public static final int matching_wait_progress_frame4=2131233637;
	public static final int matching_wait_progress_frame5=2131233638;
	public static final int matching_wait_progress_frame6=2131233639;
	public static final int matching_wait_progress_frame7=2131233640;
	public static final int matching_wait_progress_frame8=2131233641;
	public static final int matching_wait_progress_frame9=2131233642;
	public static final int material_cursor_drawable=2131233643;
	public static final int material_ic_calendar_black_24dp=2131233644;
	public static final int material_ic_clear_black_24dp=2131233645;
	public static final int material_ic_edit_black_24dp=2131233646;
	public static final int material_ic_keyboard_arrow_left_black_24dp=2131233647;
	public static final int material_ic_keyboard_arrow_next_black_24dp=2131233648;
	public static final int material_ic_keyboard_arrow_previous_black_24dp=2131233649;
	public static final int material_ic_keyboard_arrow_right_black_24dp=2131233650;
	public static final int material_ic_menu_arrow_down_black_24dp=2131233651;
	public static final int material_ic_menu_arrow_up_black_24dp=2131233652;
	/**
	 * Each colour has a _bg then a _selected entry, in the colour order blue, custom, green,
	 * orange, red, filling 2131233653 to 2131233662. So a _selected id is its _bg id plus one.
	 */
	public static final int me_edit_information_label_blue_bg=2131233653;
	public static final int me_edit_information_label_blue_selected=2131233654;
	public static final int me_edit_information_label_custom_bg=2131233655;
	public static final int me_edit_information_label_custom_selected=2131233656;
	public static final int me_edit_information_label_green_bg=2131233657;
	public static final int me_edit_information_label_green_selected=2131233658;
	public static final int me_edit_information_label_orange_bg=2131233659;
	public static final int me_edit_information_label_orange_selected=2131233660;
	public static final int me_edit_information_label_red_bg=2131233661;
	public static final int me_edit_information_label_red_selected=2131233662;

	/**
	 * messenger_bubble_large_blue is 2131233674, after eleven unnamed values, 2131233663 to
	 * 2131233673. The nine entries from here are consecutive up to 2131233682.
	 */
	public static final int messenger_bubble_large_blue=2131233674;
	public static final int messenger_bubble_large_white=2131233675;
	public static final int messenger_bubble_small_blue=2131233676;
	public static final int messenger_bubble_small_white=2131233677;
	public static final int messenger_button_blue_bg_round=2131233678;
	public static final int messenger_button_blue_bg_selector=2131233679;
	public static final int messenger_button_send_round_shadow=2131233680;
	public static final int messenger_button_white_bg_round=2131233681;
	public static final int messenger_button_white_bg_selector=2131233682;

	public static final int more_mask=2131233687;
	public static final int moren=2131233688;
	public static final int mp_fuzhi=2131233689;

	public static final int mtrl_dialog_background=2131233691;
	public static final int mtrl_dropdown_arrow=2131233692;
	public static final int mtrl_ic_arrow_drop_down=2131233693;
	public static final int mtrl_ic_arrow_drop_up=2131233694;
	public static final int mtrl_ic_cancel=2131233695;
	public static final int mtrl_ic_error=2131233696;
	public static final int mtrl_navigation_bar_item_background=2131233697;
	public static final int mtrl_popupmenu_background=2131233698;
	public static final int mtrl_popupmenu_background_overlay=2131233699;
	public static final int mtrl_tabs_default_indicator=2131233700;

	public static final int mvp=2131233704;
	public static final int my_rating_bar=2131233707;
	public static final int naming_bg=2131233708;

	public static final int navigation_empty_icon=2131233722;

	public static final int next_arrow_nor=2131233728;
	public static final int nice_number_cocy=2131233729;
	public static final int nice_number_id=2131233730;
	public static final int nihongdeng=2131233731;
	public static final int nim_emoji_ck_bg=2131233732;
	public static final int nim_emoji_item_selector=2131233733;
	public static final int nim_list_item_selector=2131233734;
	public static final int nim_scrollbar_handle_holo_dark=2131233735;
	/**
	 * The fourteen notification entries run without gaps from 2131233736 to 2131233749.
	 */
	public static final int notification_action_background=2131233736;
	public static final int notification_bg=2131233737;
	public static final int notification_bg_live=2131233738;
	public static final int notification_bg_low=2131233739;
	public static final int notification_bg_low_normal=2131233740;
	public static final int notification_bg_low_pressed=2131233741;
	public static final int notification_bg_normal=2131233742;
	public static final int notification_bg_normal_pressed=2131233743;
	public static final int notification_icon_background=2131233744;
	public static final int notification_oversize_large_icon_bg=2131233745;
	public static final int notification_template_icon_bg=2131233746;
	public static final int notification_template_icon_low_bg=2131233747;
	public static final int notification_tile_bg=2131233748;
	public static final int notify_panel_notification_icon_bg=2131233749;
	/**
	 * Blank final, set to 2131233750, between notify_panel_notification_icon_bg at 2131233749 and
	 * open_box at 2131233751.
	 */
	public static final int online;
	public static final int open_box=2131233751;
	public static final int oval_blue=2131233752;
	public static final int oval_green=2131233753;

	public static final int party_bimai=2131233755;

	public static final int pic_bg_zj=2131233758;
	public static final int pic_bg_zj_rtl=2131233759;
	/**
	 * The pic_djrc_bg series sorts as strings, and '0' to '9' come before '_'. So bg10 to bg12_rtl
	 * (2131233761 to 2131233766) come between bg1 at 2131233760 and bg1_rtl at 2131233767. Unlike
	 * the other rtl pairs, bg1's _rtl variant is not its base plus one.
	 */
	public static final int pic_djrc_bg1=2131233760;
	public static final int pic_djrc_bg10=2131233761;
	public static final int pic_djrc_bg10_rtl=2131233762;
	public static final int pic_djrc_bg11=2131233763;
	public static final int pic_djrc_bg11_rtl=2131233764;
	public static final int pic_djrc_bg12=2131233765;
	public static final int pic_djrc_bg12_rtl=2131233766;
	public static final int pic_djrc_bg1_rtl=2131233767;
	public static final int pic_djrc_bg2=2131233768;
	public static final int pic_djrc_bg2_rtl=2131233769;
	/**
	 * pic_djrc_bg3 is 2131233770, one above pic_djrc_bg2_rtl. From bg2 onwards each base is again
	 * directly followed by its _rtl variant.
	 */
	public static final int pic_djrc_bg3=2131233770;


    /**
     * pic_djrc_bg3_rtl
     */
    public static final     int    pic_djrc_bg3_rtl			  =	2131233771	;

    /**
     * pic_djrc_bg4
     */
    public static final     int    pic_djrc_bg4			  =	2131233772	;

    /**
     * pic_djrc_bg4_rtl
     */
    public static final     int    pic_djrc_bg4_rtl			  =	2131233773	;

    /**
     * pic_djrc_bg5
     */
    public static final     int    pic_djrc_bg5			  =	2131233774	;

    /**
     * pic_djrc_bg5_rtl
     */
    public static final     int    pic_djrc_bg5_rtl			  =	2131233775	;

    /**
     * pic_djrc_bg6
     */
    public static final     int    pic_djrc_bg6			  =	2131233776	;

    /**
     * pic_djrc_bg6_rtl
     */
    public static final     int    pic_djrc_bg6_rtl			  =	2131233777	;

    /**
     * pic_djrc_bg7
     */
    public static final     int    pic_djrc_bg7			  =	2131233778	;

    /**
     * pic_djrc_bg7_rtl
     */
    public static final     int    pic_djrc_bg7_rtl			  =	2131233779	;

    /**
     * pic_djrc_bg8
     */
    public static final     int    pic_djrc_bg8			  =	2131233780	;

    /**
     * pic_djrc_bg8_rtl
     */
    public static final     int    pic_djrc_bg8_rtl			  =	2131233781	;

    /**
     * pic_djrc_bg9
     */
    public static final     int    pic_djrc_bg9			  =	2131233782	;

    /**
     * pic_djrc_bg9_rtl
     */
    public static final     int    pic_djrc_bg9_rtl			  =	2131233783	;

    /**
     * pic_djrc_light
     */
    public static final     int    pic_djrc_light			  =	2131233784	;

    /**
     * pic_nor
     */
    public static final     int    pic_nor			  =	2131233786	;

    /**
     * pic_nor_12
     */
    public static final     int    pic_nor_12			  =	2131233787	;

    /**
     * pic_nor_14
     */
    public static final     int    pic_nor_14			  =	2131233788	;

    /**
     * pic_pass
     */
    public static final     int    pic_pass			  =	2131233789	;

    /**
     * pic_switch_room_cover
     */
    public static final     int    pic_switch_room_cover			  ;

    /**
     * picture_ic_camera
     */
    public static final     int    picture_ic_camera			  =	2131233792	;

    /**
     * picture_ic_flash_auto
     */
    public static final     int    picture_ic_flash_auto			  =	2131233793	;

    /**
     * picture_ic_flash_off
     */
    public static final     int    picture_ic_flash_off			  =	2131233794	;

    /**
     * picture_ic_flash_on
     */
    public static final     int    picture_ic_flash_on			  =	2131233795	;

    /**
     * pink_button_bg
     */
    public static final     int    pink_button_bg			  =	2131233796	;

    /**
     * pink_checkbox_text_color
     */
    public static final     int    pink_checkbox_text_color			  =	2131233797	;

    /**
     * pj_star_gray
     */
    public static final     int    pj_star_gray			  =	2131233799	;

    /**
     * pj_star_yellow
     */
    public static final     int    pj_star_yellow			  =	2131233800	;

    /**
     * pk
     */
    public static final     int    pk			  =	2131233801	;

    /**
     * pk_1
     */
    public static final     int    pk_1			  =	2131233802	;

    /**
     * pk_2
     */
    public static final     int    pk_2			  =	2131233803	;

    /**
     * pk_3
     */
    public static final     int    pk_3			  =	2131233804	;

    /**
     * pk_4
     */
    public static final     int    pk_4			  =	2131233805	;

    /**
     * pk_5
     */
    public static final     int    pk_5			  =	2131233806	;

    /**
     * pk_anniu
     */
    public static final     int    pk_anniu			  =	2131233807	;

    /**
     * pk_bg_fot
     */
    public static final     int    pk_bg_fot			  ;

    /**
     * pk_blue
     */
    public static final     int    pk_blue			  =	2131233809	;

    /**
     * pk_dialog_bjsyq_selector
     */
    public static final     int    pk_dialog_bjsyq_selector			  =	2131233810	;

    /**
     * pk_dialog_friend_listt_invited_button_selector
     */
    public static final     int    pk_dialog_friend_listt_invited_button_selector			  =	2131233811	;

    /**
     * pk_dialog_selector
     */
    public static final     int    pk_dialog_selector			  =	2131233812	;

    /**
     * pk_level_1
     */
    public static final     int    pk_level_1			  =	2131233813	;

    /**
     * pk_level_2
     */
    public static final     int    pk_level_2			  =	2131233814	;

    /**
     * pk_level_3
     */
    public static final     int    pk_level_3			  =	2131233815	;

    /**
     * pk_level_4
     */
    public static final     int    pk_level_4			  =	2131233816	;

    /**
     * pk_level_5
     */
    public static final     int    pk_level_5			  =	2131233817	;

    /**
     * pk_level_6
     */
    public static final     int    pk_level_6			  =	2131233818	;

    /**
     * pk_level_7
     */
    public static final     int    pk_level_7			  =	2131233819	;

    /**
     * pk_matching_my_head_pic_bg_shape
     */
    public static final     int    pk_matching_my_head_pic_bg_shape			  =	2131233820	;

    /**
     * pk_matching_other_head_pic_bg_shape
     */
    public static final     int    pk_matching_other_head_pic_bg_shape			  =	2131233821	;

    /**
     * pk_mvp_bg
     */
    public static final     int    pk_mvp_bg			  =	2131233822	;

    /**
     * pk_red
     */
    public static final     int    pk_red			  =	2131233823	;

    /**
     * pk_result_btn
     */
    public static final     int    pk_result_btn			  =	2131233824	;

    /**
     * pk_set_guide
     */
    public static final     int    pk_set_guide			  =	2131233825	;

    /**
     * place_holder_transparent
     */
    public static final     int    place_holder_transparent			  =	2131233826	;

    /**
     * point1
     */
    public static final     int    point1			  =	2131233828	;

    /**
     * point2
     */
    public static final     int    point2			  =	2131233829	;

    /**
     * pop_confirm_view_bg
     */
    public static final     int    pop_confirm_view_bg			  =	2131233830	;

    /**
     * progressbar_a
     */
    public static final     int    progressbar_a			  ;

    /**
     * progressbar_b
     */
    public static final     int    progressbar_b			  ;

    /**
     * progressbar_c
     */
    public static final     int    progressbar_c			  ;

    /**
     * progressbar_club_group_level
     */
    public static final     int    progressbar_club_group_level			  =	2131233834	;

    /**
     * progressbar_club_level
     */
    public static final     int    progressbar_club_level			  =	2131233835	;

    /**
     * progressbar_hour
     */
    public static final     int    progressbar_hour			  =	2131233836	;

    /**
     * progressbar_live
     */
    public static final     int    progressbar_live			  =	2131233837	;

    /**
     * progressbar_lucky
     */
    public static final     int    progressbar_lucky			  =	2131233838	;

    /**
     * progressbar_new
     */
    public static final     int    progressbar_new			  ;

    /**
     * progressbar_normal
     */
    public static final     int    progressbar_normal			  ;

    /**
     * progressbar_pk_record_random
     */
    public static final     int    progressbar_pk_record_random			  =	2131233841	;

    /**
     * progressbar_s
     */
    public static final     int    progressbar_s			  ;

    /**
     * progressbar_user_club_progress
     */
    public static final     int    progressbar_user_club_progress			  =	2131233843	;

    /**
     * progressbar_wealth
     */
    public static final     int    progressbar_wealth			  =	2131233844	;

    /**
     * progressbar_wish
     */
    public static final     int    progressbar_wish			  =	2131233845	;

    /**
     * progressbar_wish_live
     */
    public static final     int    progressbar_wish_live			  =	2131233846	;

    /**
     * progressbar_yellow
     */
    public static final     int    progressbar_yellow			  =	2131233847	;

    /**
     * ps_album_bg
     */
    public static final     int    ps_album_bg			  =	2131233848	;

    /**
     * ps_anim_progress
     */
    public static final     int    ps_anim_progress			  =	2131233849	;

    /**
     * ps_audio_placeholder
     */
    public static final     int    ps_audio_placeholder			  =	2131233850	;

    /**
     * ps_btn_left_bottom_selector
     */
    public static final     int    ps_btn_left_bottom_selector			  =	2131233851	;

    /**
     * ps_btn_left_normal
     */
    public static final     int    ps_btn_left_normal			  =	2131233852	;

    /**
     * ps_btn_left_select
     */
    public static final     int    ps_btn_left_select			  =	2131233853	;

    /**
     * ps_btn_right_bottom_selector
     */
    public static final     int    ps_btn_right_bottom_selector			  =	2131233854	;

    /**
     * ps_btn_right_normal
     */
    public static final     int    ps_btn_right_normal			  =	2131233855	;

    /**
     * ps_btn_right_select
     */
    public static final     int    ps_btn_right_select			  =	2131233856	;

    /**
     * ps_btn_selector
     */
    public static final     int    ps_btn_selector			  =	2131233857	;

    /**
     * ps_cancel_default_bg
     */
    public static final     int    ps_cancel_default_bg			  =	2131233858	;

    /**
     * ps_checkbox_selector
     */
    public static final     int    ps_checkbox_selector			  =	2131233859	;

    /**
     * ps_checkbox_selector_num
     */
    public static final     int    ps_checkbox_selector_num			  =	2131233860	;

    /**
     * ps_default_num_oval_normal
     */
    public static final     int    ps_default_num_oval_normal			  =	2131233861	;

    /**
     * ps_default_num_oval_selected
     */
    public static final     int    ps_default_num_oval_selected			  =	2131233862	;

    /**
     * ps_default_num_selector
     */
    public static final     int    ps_default_num_selector			  =	2131233863	;

    /**
     * ps_dialog_loading_bg
     */
    public static final     int    ps_dialog_loading_bg			  =	2131233864	;

    /**
     * ps_dialog_shadow
     */
    public static final     int    ps_dialog_shadow			  =	2131233865	;

    /**
     * ps_gif_tag
     */
    public static final     int    ps_gif_tag			  =	2131233866	;

    /**
     * ps_ic_arrow_balck
     */
    public static final     int    ps_ic_arrow_balck			  =	2131233867	;

    /**
     * ps_ic_audio
     */
    public static final     int    ps_ic_audio			  =	2131233868	;

    /**
     * ps_ic_audio_placeholder
     */
    public static final     int    ps_ic_audio_placeholder			  =	2131233869	;

    /**
     * ps_ic_audio_play
     */
    public static final     int    ps_ic_audio_play			  =	2131233870	;

    /**
     * ps_ic_audio_play_cover
     */
    public static final     int    ps_ic_audio_play_cover			  =	2131233871	;

    /**
     * ps_ic_audio_stop
     */
    public static final     int    ps_ic_audio_stop			  =	2131233872	;

    /**
     * ps_ic_back
     */
    public static final     int    ps_ic_back			  =	2131233873	;

    /**
     * ps_ic_black_back
     */
    public static final     int    ps_ic_black_back			  =	2131233874	;

    /**
     * ps_ic_camera
     */
    public static final     int    ps_ic_camera			  =	2131233875	;

    /**
     * ps_ic_default_arrow
     */
    public static final     int    ps_ic_default_arrow			  =	2131233876	;

    /**
     * ps_ic_delete
     */
    public static final     int    ps_ic_delete			  =	2131233877	;

    /**
     * ps_ic_editor
     */
    public static final     int    ps_ic_editor			  =	2131233878	;

    /**
     * ps_ic_fast_play
     */
    public static final     int    ps_ic_fast_play			  =	2131233879	;

    /**
     * ps_ic_grey_arrow
     */
    public static final     int    ps_ic_grey_arrow			  =	2131233880	;

    /**
     * ps_ic_no_data
     */
    public static final     int    ps_ic_no_data			  =	2131233881	;

    /**
     * ps_ic_normal
     */
    public static final     int    ps_ic_normal			  =	2131233882	;

    /**
     * ps_ic_normal_back
     */
    public static final     int    ps_ic_normal_back			  =	2131233883	;

    /**
     * ps_ic_placeholder
     */
    public static final     int    ps_ic_placeholder			  =	2131233884	;

    /**
     * ps_ic_preview_selected
     */
    public static final     int    ps_ic_preview_selected			  =	2131233885	;

    /**
     * ps_ic_progress
     */
    public static final     int    ps_ic_progress			  =	2131233886	;

    /**
     * ps_ic_seek_bar_thumb
     */
    public static final     int    ps_ic_seek_bar_thumb			  =	2131233887	;

    /**
     * ps_ic_select_normal
     */
    public static final     int    ps_ic_select_normal			  =	2131233888	;

    /**
     * ps_ic_select_selected
     */
    public static final     int    ps_ic_select_selected			  =	2131233889	;

    /**
     * ps_ic_selected
     */
    public static final     int    ps_ic_selected			  =	2131233890	;

    /**
     * ps_ic_shadow_bg
     */
    public static final     int    ps_ic_shadow_bg			  =	2131233891	;

    /**
     * ps_ic_slow_audio
     */
    public static final     int    ps_ic_slow_audio			  =	2131233892	;

    /**
     * ps_ic_trans_1px
     */
    public static final     int    ps_ic_trans_1px			  =	2131233893	;

    /**
     * ps_ic_video
     */
    public static final     int    ps_ic_video			  =	2131233894	;

    /**
     * ps_ic_video_play
     */
    public static final     int    ps_ic_video_play			  =	2131233895	;

    /**
     * ps_image_placeholder
     */
    public static final     int    ps_image_placeholder			  =	2131233896	;

    /**
     * ps_item_select_bg
     */
    public static final     int    ps_item_select_bg			  =	2131233897	;

    /**
     * ps_layer_progress
     */
    public static final     int    ps_layer_progress			  =	2131233898	;

    /**
     * ps_normal_oval
     */
    public static final     int    ps_normal_oval			  =	2131233899	;

    /**
     * ps_num_oval
     */
    public static final     int    ps_num_oval			  =	2131233900	;

    /**
     * ps_orange_oval
     */
    public static final     int    ps_orange_oval			  =	2131233901	;

    /**
     * ps_original_checkbox
     */
    public static final     int    ps_original_checkbox			  =	2131233902	;

    /**
     * ps_original_wechat_normal
     */
    public static final     int    ps_original_wechat_normal			  =	2131233903	;

    /**
     * ps_original_wechat_selected
     */
    public static final     int    ps_original_wechat_selected			  =	2131233904	;

    /**
     * ps_preview_checkbox_selector
     */
    public static final     int    ps_preview_checkbox_selector			  =	2131233905	;

    /**
     * ps_preview_gallery_bg
     */
    public static final     int    ps_preview_gallery_bg			  =	2131233906	;

    /**
     * ps_preview_gallery_frame
     */
    public static final     int    ps_preview_gallery_frame			  =	2131233907	;

    /**
     * ps_seek_bar_thumb_normal
     */
    public static final     int    ps_seek_bar_thumb_normal			  =	2131233908	;

    /**
     * ps_seek_bar_thumb_pressed
     */
    public static final     int    ps_seek_bar_thumb_pressed			  =	2131233909	;

    /**
     * ps_select_complete_bg
     */
    public static final     int    ps_select_complete_bg			  =	2131233910	;

    /**
     * ps_select_complete_normal_bg
     */
    public static final     int    ps_select_complete_normal_bg			  =	2131233911	;

    /**
     * ps_select_oval
     */
    public static final     int    ps_select_oval			  =	2131233912	;

    /**
     * ps_select_selector
     */
    public static final     int    ps_select_selector			  =	2131233913	;

    /**
     * ps_transparent_space
     */
    public static final     int    ps_transparent_space			  =	2131233914	;

    /**
     * ps_view_normal
     */
    public static final     int    ps_view_normal			  =	2131233915	;

    /**
     * ps_view_press
     */
    public static final     int    ps_view_press			  =	2131233916	;

    /**
     * purple_round_no_gradient_button_bg
     */
    public static final     int    purple_round_no_gradient_button_bg			  =	2131233917	;

    /**
     * qipaokuang_dafu
     */
    public static final     int    qipaokuang_dafu			  =	2131233918	;

    /**
     * qipaokuang_jufu
     */
    public static final     int    qipaokuang_jufu			  =	2131233919	;

    /**
     * qipaokuang_shoufu
     */
    public static final     int    qipaokuang_shoufu			  =	2131233920	;

    /**
     * qipaokuang_xiaofu
     */
    public static final     int    qipaokuang_xiaofu			  =	2131233921	;

    /**
     * qipaokuang_xiaozi
     */
    public static final     int    qipaokuang_xiaozi			  =	2131233922	;

    /**
     * random_matching_button_selector
     */
    public static final     int    random_matching_button_selector			  =	2131233925	;

    /**
     * rectangle_radius_10_shape
     */
    public static final     int    rectangle_radius_10_shape			  =	2131233928	;

    /**
     * recycler_loading
     */
    public static final     int    recycler_loading			  =	2131233929	;

    /**
     * red_dot_progress
     */
    public static final     int    red_dot_progress			  =	2131233930	;

    /**
     * red_dot_progress_frame1
     */
    public static final     int    red_dot_progress_frame1			  =	2131233931	;

    /**
     * red_dot_progress_frame2
     */
    public static final     int    red_dot_progress_frame2			  =	2131233932	;

    /**
     * red_dot_progress_frame3
     */
    public static final     int    red_dot_progress_frame3			  =	2131233933	;

    /**
     * red_dot_progress_frame4
     */
    public static final     int    red_dot_progress_frame4			  =	2131233934	;

    /**
     * red_dot_progress_frame5
     */
    public static final     int    red_dot_progress_frame5			  =	2131233935	;

    /**
     * red_dot_progress_frame6
     */
    public static final     int    red_dot_progress_frame6			  =	2131233936	;

    /**
     * red_dot_progress_frame7
     */
    public static final     int    red_dot_progress_frame7			  =	2131233937	;

    /**
     * red_dot_progress_frame8
     */
    public static final     int    red_dot_progress_frame8			  =	2131233938	;

    /**
     * red_round_no_gradient_button_bg
     */
    public static final     int    red_round_no_gradient_button_bg			  =	2131233939	;

    /**
     * right_line
     */
    public static final     int    right_line			  =	2131233940	;

    /**
     * ripple_bg
     */
    public static final     int    ripple_bg			  =	2131233945	;

    /**
     * room_continue_gift_bg
     */
    public static final     int    room_continue_gift_bg			  =	2131233947	;

    /**
     * room_enable_floating_message_check_box_btn
     */
    public static final     int    room_enable_floating_message_check_box_btn			  =	2131233948	;

    /**
     * room_ht
     */
    public static final     int    room_ht			  =	2131233949	;

    /**
     * room_ht_yl
     */
    public static final     int    room_ht_yl			  =	2131233950	;

    /**
     * room_input_flyscreen_bg
     */
    public static final     int    room_input_flyscreen_bg			  =	2131233951	;

    /**
     * room_input_flyscreen_type_bg
     */
    public static final     int    room_input_flyscreen_type_bg			  =	2131233952	;

    /**
     * room_kq_camera_w
     */
    public static final     int    room_kq_camera_w			  =	2131233953	;

    /**
     * room_msg_bg_game
     */
    public static final     int    room_msg_bg_game			  =	2131233954	;

    /**
     * room_msg_bg_open_fans
     */
    public static final     int    room_msg_bg_open_fans			  =	2131233955	;

    /**
     * room_msg_bg_qp_vip_diamond
     */
    public static final     int    room_msg_bg_qp_vip_diamond			  =	2131233956	;

    /**
     * room_msg_bg_qp_vip_s
     */
    public static final     int    room_msg_bg_qp_vip_s			  =	2131233957	;

    /**
     * room_msg_radio_bg_selector
     */
    public static final     int    room_msg_radio_bg_selector			  =	2131233958	;

    /**
     * room_open
     */
    public static final     int    room_open			  =	2131233959	;

    /**
     * room_shut
     */
    public static final     int    room_shut			  =	2131233961	;

    /**
     * round_grey_100
     */
    public static final     int    round_grey_100			  ;

    /**
     * rzsp_play
     */
    public static final     int    rzsp_play			  =	2131233967	;

    /**
     * rzsp_zt
     */
    public static final     int    rzsp_zt			  =	2131233968	;

    /**
     * sel_back_press
     */
    public static final     int    sel_back_press			  =	2131233970	;

    /**
     * sel_grid_camera_bg
     */
    public static final     int    sel_grid_camera_bg			  =	2131233971	;

    /**
     * sel_media_item_checked
     */
    public static final     int    sel_media_item_checked			  =	2131233972	;

    /**
     * sel_top_ok
     */
    public static final     int    sel_top_ok			  =	2131233973	;

    /**
     * selector_audio_bottom_action_loudspeaker
     */
    public static final     int    selector_audio_bottom_action_loudspeaker			  =	2131233974	;

    /**
     * selector_audio_bottom_action_mic
     */
    public static final     int    selector_audio_bottom_action_mic			  =	2131233975	;

    /**
     * selector_bottom_action_cap
     */
    public static final     int    selector_bottom_action_cap			  =	2131233982	;

    /**
     * selector_bottom_action_loudspeaker
     */
    public static final     int    selector_bottom_action_loudspeaker			  =	2131233983	;

    /**
     * selector_bottom_action_mic
     */
    public static final     int    selector_bottom_action_mic			  =	2131233984	;

    /**
     * selector_bottom_action_mode
     */
    public static final     int    selector_bottom_action_mode			  =	2131233985	;

    /**
     * selector_btn_av_chat_to_r100
     */
    public static final     int    selector_btn_av_chat_to_r100			  =	2131233986	;

    /**
     * selector_btn_blue_5259f7_r100
     */
    public static final     int    selector_btn_blue_5259f7_r100			  =	2131233987	;

    /**
     * selector_btn_blue_grey_main_color_r100
     */
    public static final     int    selector_btn_blue_grey_main_color_r100			  =	2131233989	;

    /**
     * selector_btn_blue_main_color_r100
     */
    public static final     int    selector_btn_blue_main_color_r100			  =	2131233990	;

    /**
     * selector_btn_fav_avchat_r16
     */
    public static final     int    selector_btn_fav_avchat_r16			  =	2131233991	;

    /**
     * selector_btn_purple_5259f7_r30
     */
    public static final     int    selector_btn_purple_5259f7_r30			  =	2131233998	;

    /**
     * selector_btn_purple_border_5259f7_r30
     */
    public static final     int    selector_btn_purple_border_5259f7_r30			  =	2131233999	;

    /**
     * selector_btn_red_ff4d81_10_r100
     */
    public static final     int    selector_btn_red_ff4d81_10_r100			  =	2131234000	;

    /**
     * selector_btn_red_ff4d81_r100
     */
    public static final     int    selector_btn_red_ff4d81_r100			  =	2131234001	;

    /**
     * selector_btn_white
     */
    public static final     int    selector_btn_white			  =	2131234004	;

    /**
     * selector_btn_white_r100
     */
    public static final     int    selector_btn_white_r100			  =	2131234006	;

    /**
     * selector_btn_white_top_r12
     */
    public static final     int    selector_btn_white_top_r12			  =	2131234008	;

    /**
     * selector_btn_with_shadow
     */
    public static final     int    selector_btn_with_shadow			  =	2131234009	;

    /**
     * selector_dialog_new_prop_use_cancel_button
     */
    public static final     int    selector_dialog_new_prop_use_cancel_button			  =	2131234017	;

    /**
     * selector_dialog_new_prop_use_confirm_button
     */
    public static final     int    selector_dialog_new_prop_use_confirm_button			  =	2131234018	;

    /**
     * selector_invite_bg
     */
    public static final     int    selector_invite_bg			  =	2131234022	;

    /**
     * selector_location_checkbox
     */
    public static final     int    selector_location_checkbox			  =	2131234025	;

    /**
     * selector_pic
     */
    public static final     int    selector_pic			  =	2131234032	;

    /**
     * selector_pickerview_btn
     */
    public static final     int    selector_pickerview_btn			  =	2131234033	;

    /**
     * shadow_bottom
     */
    public static final     int    shadow_bottom			  =	2131234043	;

    /**
     * shadow_bottom_corners_solid_gray_radius_4
     */
    public static final     int    shadow_bottom_corners_solid_gray_radius_4			  =	2131234044	;

    /**
     * shadow_left
     */
    public static final     int    shadow_left			  =	2131234045	;

    /**
     * shadow_right
     */
    public static final     int    shadow_right			  =	2131234046	;

    /**
     * shadow_top_corners_solid_gray_radius_4
     */
    public static final     int    shadow_top_corners_solid_gray_radius_4			  =	2131234047	;

    /**
     * shape_av_chat_to_avatar_bg
     */
    public static final     int    shape_av_chat_to_avatar_bg			  =	2131234055	;

    /**
     * shape_avatar_default_oval
     */
    public static final     int    shape_avatar_default_oval			  =	2131234056	;

    /**
     * shape_bg_5259f7_r8
     */
    public static final     int    shape_bg_5259f7_r8			  =	2131234057	;

    /**
     * shape_bg_award
     */
    public static final     int    shape_bg_award			  =	2131234058	;

    /**
     * shape_bg_black20_100
     */
    public static final     int    shape_bg_black20_100			  =	2131234059	;

    /**
     * shape_bg_black25_100
     */
    public static final     int    shape_bg_black25_100			  ;

    /**
     * shape_bg_black40_r100
     */
    public static final     int    shape_bg_black40_r100			  =	2131234063	;

    /**
     * shape_bg_black_30
     */
    public static final     int    shape_bg_black_30			  =	2131234066	;

    /**
     * shape_bg_blue80_100
     */
    public static final     int    shape_bg_blue80_100			  ;

    /**
     * shape_bg_f4f4fa_r8
     */
    public static final     int    shape_bg_f4f4fa_r8			  =	2131234075	;

    /**
     * shape_bg_gray_f7_r8
     */
    public static final     int    shape_bg_gray_f7_r8			  =	2131234081	;

    /**
     * shape_bg_horn
     */
    public static final     int    shape_bg_horn			  =	2131234082	;

    /**
     * shape_bg_pk_duanwei_1
     */
    public static final     int    shape_bg_pk_duanwei_1			  =	2131234083	;

    /**
     * shape_bg_pk_duanwei_2
     */
    public static final     int    shape_bg_pk_duanwei_2			  =	2131234084	;

    /**
     * shape_bg_pk_duanwei_3
     */
    public static final     int    shape_bg_pk_duanwei_3			  =	2131234085	;

    /**
     * shape_bg_pk_duanwei_4
     */
    public static final     int    shape_bg_pk_duanwei_4			  =	2131234086	;

    /**
     * shape_bg_pk_duanwei_5
     */
    public static final     int    shape_bg_pk_duanwei_5			  =	2131234087	;

    /**
     * shape_bg_pk_duanwei_6
     */
    public static final     int    shape_bg_pk_duanwei_6			  =	2131234088	;

    /**
     * shape_bg_pk_duanwei_7
     */
    public static final     int    shape_bg_pk_duanwei_7			  =	2131234089	;

    /**
     * shape_bg_purple_8b79ff_r100
     */
    public static final     int    shape_bg_purple_8b79ff_r100			  =	2131234090	;

    /**
     * shape_bg_red_oval_ff4d81
     */
    public static final     int    shape_bg_red_oval_ff4d81			  =	2131234092	;

    /**
     * shape_bg_slider
     */
    public static final     int    shape_bg_slider			  =	2131234093	;

    /**
     * shape_bg_star_party_100
     */
    public static final     int    shape_bg_star_party_100			  =	2131234094	;

    /**
     * shape_bg_starlive_100
     */
    public static final     int    shape_bg_starlive_100			  =	2131234095	;

    /**
     * shape_bg_theme_18dp
     */
    public static final     int    shape_bg_theme_18dp			  =	2131234096	;

    /**
     * shape_bg_white_r16
     */
    public static final     int    shape_bg_white_r16			  =	2131234109	;

    /**
     * shape_bg_white_r8
     */
    public static final     int    shape_bg_white_r8			  =	2131234111	;

    /**
     * shape_chat_unread_dot
     */
    public static final     int    shape_chat_unread_dot			  =	2131234121	;

    /**
     * shape_circle_solid
     */
    public static final     int    shape_circle_solid			  =	2131234123	;

    /**
     * shape_circle_stroke_2_avatar
     */
    public static final     int    shape_circle_stroke_2_avatar			  =	2131234124	;

    /**
     * shape_circle_stroke_2_avatar_white
     */
    public static final     int    shape_circle_stroke_2_avatar_white			  =	2131234125	;

    /**
     * shape_close_account_et_bg
     */
    public static final     int    shape_close_account_et_bg			  =	2131234126	;

    /**
     * shape_club_group_end_at_bg
     */
    public static final     int    shape_club_group_end_at_bg			  =	2131234127	;

    /**
     * shape_common_tip_dialog_bg
     */
    public static final     int    shape_common_tip_dialog_bg			  =	2131234129	;

    /**
     * shape_corners_radius_8_solid_black90
     */
    public static final     int    shape_corners_radius_8_solid_black90			  =	2131234138	;

    /**
     * shape_corners_radius_bottom_8_solid_red
     */
    public static final     int    shape_corners_radius_bottom_8_solid_red			  =	2131234142	;

    /**
     * shape_corners_radius_grey_f3f3f3
     */
    public static final     int    shape_corners_radius_grey_f3f3f3			  =	2131234143	;

    /**
     * shape_corners_radius_top_12_solid_white
     */
    public static final     int    shape_corners_radius_top_12_solid_white			  =	2131234145	;

    /**
     * shape_corners_radius_top_16_solid_black90
     */
    public static final     int    shape_corners_radius_top_16_solid_black90			  =	2131234146	;

    /**
     * shape_corners_radius_top_16_solid_white
     */
    public static final     int    shape_corners_radius_top_16_solid_white			  =	2131234147	;

    /**
     * shape_corners_radius_top_8_solid_white
     */
    public static final     int    shape_corners_radius_top_8_solid_white			  =	2131234148	;

    /**
     * shape_corners_solid_black30
     */
    public static final     int    shape_corners_solid_black30			  =	2131234154	;

    /**
     * shape_corners_solid_f25700
     */
    public static final     int    shape_corners_solid_f25700			  =	2131234155	;

    /**
     * shape_corners_solid_pink_1
     */
    public static final     int    shape_corners_solid_pink_1			  =	2131234158	;

    /**
     * shape_corners_solid_pink_2
     */
    public static final     int    shape_corners_solid_pink_2			  =	2131234159	;

    /**
     * shape_corners_solid_white90_radius_8
     */
    public static final     int    shape_corners_solid_white90_radius_8			  =	2131234161	;

    /**
     * shape_corners_solid_white_radius_12
     */
    public static final     int    shape_corners_solid_white_radius_12			  =	2131234162	;

    /**
     * shape_corners_solid_white_radius_4
     */
    public static final     int    shape_corners_solid_white_radius_4			  =	2131234163	;

    /**
     * shape_corners_theme_event_rule_bg
     */
    public static final     int    shape_corners_theme_event_rule_bg			  =	2131234164	;

    /**
     * shape_danmu_bg
     */
    public static final     int    shape_danmu_bg			  =	2131234166	;

    /**
     * shape_dialog_share_living_with_friend_comment_bg
     */
    public static final     int    shape_dialog_share_living_with_friend_comment_bg			  =	2131234167	;

    /**
     * shape_dot_no_border_green
     */
    public static final     int    shape_dot_no_border_green			  =	2131234168	;

    /**
     * shape_dot_no_border_grey
     */
    public static final     int    shape_dot_no_border_grey			  =	2131234169	;

    /**
     * shape_dot_no_border_red
     */
    public static final     int    shape_dot_no_border_red			  =	2131234170	;

    /**
     * shape_dot_no_border_yellow
     */
    public static final     int    shape_dot_no_border_yellow			  =	2131234171	;

    /**
     * shape_fans_group_end_at_bg
     */
    public static final     int    shape_fans_group_end_at_bg			  =	2131234181	;

    /**
     * shape_gift_card_bg
     */
    public static final     int    shape_gift_card_bg			  =	2131234185	;

    /**
     * shape_gradient_bg_balck30_bottom
     */
    public static final     int    shape_gradient_bg_balck30_bottom			  =	2131234189	;

    /**
     * shape_gradient_bg_balck30_top_r8
     */
    public static final     int    shape_gradient_bg_balck30_top_r8			  =	2131234191	;

    /**
     * shape_gradient_bg_balck40_bottom_r8
     */
    public static final     int    shape_gradient_bg_balck40_bottom_r8			  =	2131234194	;

    /**
     * shape_gradient_bg_f3_bottom_r8
     */
    public static final     int    shape_gradient_bg_f3_bottom_r8			  =	2131234195	;

    /**
     * shape_gradient_blue_100
     */
    public static final     int    shape_gradient_blue_100			  ;

    /**
     * shape_gradient_pk_left
     */
    public static final     int    shape_gradient_pk_left			  =	2131234202	;

    /**
     * shape_gradient_pk_right
     */
    public static final     int    shape_gradient_pk_right			  =	2131234203	;

    /**
     * shape_gradient_primary_secondary_corners_100
     */
    public static final     int    shape_gradient_primary_secondary_corners_100			  =	2131234204	;

    /**
     * shape_gradient_primary_secondary_corners_6
     */
    public static final     int    shape_gradient_primary_secondary_corners_6			  =	2131234205	;

    /**
     * shape_image_default
     */
    public static final     int    shape_image_default			  =	2131234208	;

    /**
     * shape_image_default_r4
     */
    public static final     int    shape_image_default_r4			  =	2131234209	;

    /**
     * shape_live_share_bg
     */
    public static final     int    shape_live_share_bg			  =	2131234214	;

    /**
     * shape_location_open
     */
    public static final     int    shape_location_open			  =	2131234222	;

    /**
     * shape_new_feature_bg
     */
    public static final     int    shape_new_feature_bg			  =	2131234227	;

    /**
     * shape_new_prop_use_bottom_bg
     */
    public static final     int    shape_new_prop_use_bottom_bg			  =	2131234228	;

    /**
     * shape_new_version_progress_bar_tag
     */
    public static final     int    shape_new_version_progress_bar_tag			  =	2131234229	;

    /**
     * shape_pop_menu_bg
     */
    public static final     int    shape_pop_menu_bg			  =	2131234231	;

    /**
     * shape_radius_100_gray_ee_bg
     */
    public static final     int    shape_radius_100_gray_ee_bg			  =	2131234235	;

    /**
     * shape_radius_4_white_bg
     */
    public static final     int    shape_radius_4_white_bg			  =	2131234238	;

    /**
     * shape_radius_5_solid_ff2c55
     */
    public static final     int    shape_radius_5_solid_ff2c55			  =	2131234239	;

    /**
     * shape_radius_5_solid_white10
     */
    public static final     int    shape_radius_5_solid_white10			  =	2131234240	;

    /**
     * shape_radius_8_white_bg
     */
    public static final     int    shape_radius_8_white_bg			  =	2131234241	;

    /**
     * shape_red_dot
     */
    public static final     int    shape_red_dot			  =	2131234242	;

    /**
     * shape_reverse_triangle_white90
     */
    public static final     int    shape_reverse_triangle_white90			  =	2131234243	;

    /**
     * shape_room_award_bg
     */
    public static final     int    shape_room_award_bg			  =	2131234244	;

    /**
     * shape_room_msg_bg_open_fans
     */
    public static final     int    shape_room_msg_bg_open_fans			  =	2131234245	;

    /**
     * shape_room_msg_bg_qp_level1
     */
    public static final     int    shape_room_msg_bg_qp_level1			  =	2131234246	;

    /**
     * shape_room_msg_bg_qp_level2
     */
    public static final     int    shape_room_msg_bg_qp_level2			  =	2131234247	;

    /**
     * shape_room_msg_bg_qp_level3
     */
    public static final     int    shape_room_msg_bg_qp_level3			  =	2131234248	;

    /**
     * shape_room_msg_bg_qp_normal
     */
    public static final     int    shape_room_msg_bg_qp_normal			  =	2131234249	;

    /**
     * shape_speed_dating_tag_bg_1
     */
    public static final     int    shape_speed_dating_tag_bg_1			  =	2131234257	;

    /**
     * shape_speed_dating_tag_bg_2
     */
    public static final     int    shape_speed_dating_tag_bg_2			  =	2131234258	;

    /**
     * shape_speed_dating_tag_bg_3
     */
    public static final     int    shape_speed_dating_tag_bg_3			  =	2131234259	;

    /**
     * shape_triangle_white90
     */
    public static final     int    shape_triangle_white90			  =	2131234264	;

    /**
     * shape_unread_dot
     */
    public static final     int    shape_unread_dot			  =	2131234265	;

    /**
     * shape_video_activity_share_send
     */
    public static final     int    shape_video_activity_share_send			  =	2131234270	;

    /**
     * shape_watch_live_task_bg
     */
    public static final     int    shape_watch_live_task_bg			  =	2131234276	;

    /**
     * shape_white_border_green_solid_dot
     */
    public static final     int    shape_white_border_green_solid_dot			  ;

    /**
     * shape_white_border_grey_solid_dot
     */
    public static final     int    shape_white_border_grey_solid_dot			  =	2131234280	;

    /**
     * shape_white_border_purple_solid_dot
     */
    public static final     int    shape_white_border_purple_solid_dot			  ;

    /**
     * shape_white_border_red_solid_dot
     */
    public static final     int    shape_white_border_red_solid_dot			  ;

    /**
     * shape_white_border_red_solid_dot_unread
     */
    public static final     int    shape_white_border_red_solid_dot_unread			  =	2131234283	;

    /**
     * share_4d_12
     */
    public static final     int    share_4d_12			  =	2131234285	;

    /**
     * share_dating_msg_play
     */
    public static final     int    share_dating_msg_play			  =	2131234286	;

    /**
     * share_e639393f_9
     */
    public static final     int    share_e639393f_9			  =	2131234287	;

    /**
     * share_satisfy_wish_normal
     */
    public static final     int    share_satisfy_wish_normal			  =	2131234288	;

    /**
     * share_satisfy_wish_select
     */
    public static final     int    share_satisfy_wish_select			  =	2131234289	;

    /**
     * share_white_8dp
     */
    public static final     int    share_white_8dp			  =	2131234290	;

    /**
     * share_white_bottom_radius_8dp
     */
    public static final     int    share_white_bottom_radius_8dp			  =	2131234291	;

    /**
     * share_white_radius_8dp
     */
    public static final     int    share_white_radius_8dp			  =	2131234292	;

    /**
     * shipin_bimai
     */
    public static final     int    shipin_bimai			  =	2131234294	;

    /**
     * shitou
     */
    public static final     int    shitou			  =	2131234295	;

    /**
     * shouqi
     */
    public static final     int    shouqi			  =	2131234296	;

    /**
     * shouqi_t
     */
    public static final     int    shouqi_t			  =	2131234297	;

    /**
     * siliao_biaoqing_black
     */
    public static final     int    siliao_biaoqing_black			  =	2131234301	;

    /**
     * siliao_jiahao
     */
    public static final     int    siliao_jiahao			  =	2131234312	;

    /**
     * siliao_jianpan_black
     */
    public static final     int    siliao_jianpan_black			  =	2131234313	;

    /**
     * single_pk_name_bg
     */
    public static final     int    single_pk_name_bg			  =	2131234332	;

    /**
     * single_pk_name_bg_other
     */
    public static final     int    single_pk_name_bg_other			  =	2131234333	;

    /**
     * small_award_coin
     */
    public static final     int    small_award_coin			  =	2131234335	;

    /**
     * small_gift_effect_item_bg
     */
    public static final     int    small_gift_effect_item_bg			  =	2131234336	;

    /**
     * sp_meiyan
     */
    public static final     int    sp_meiyan			  =	2131234337	;

    /**
     * splash_bg2
     */
    public static final     int    splash_bg2			  =	2131234339	;

    /**
     * start_live_type_bg
     */
    public static final     int    start_live_type_bg			  =	2131234341	;

    /**
     * stroke_red_radius_12
     */
    public static final     int    stroke_red_radius_12			  =	2131234342	;

    /**
     * suzi_1
     */
    public static final     int    suzi_1			  =	2131234344	;

    /**
     * svg_gift_into
     */
    public static final     int    svg_gift_into			  =	2131234345	;

    /**
     * svg_pk_back
     */
    public static final     int    svg_pk_back			  =	2131234348	;

    /**
     * tab_1v1
     */
    public static final     int    tab_1v1			  =	2131234350	;

    /**
     * tab_3v3
     */
    public static final     int    tab_3v3			  =	2131234351	;

    /**
     * tab_fst_0
     */
    public static final     int    tab_fst_0			  =	2131234352	;

    /**
     * tab_fst_1
     */
    public static final     int    tab_fst_1			  =	2131234353	;

    /**
     * tab_fst_10
     */
    public static final     int    tab_fst_10			  =	2131234354	;

    /**
     * tab_fst_100
     */
    public static final     int    tab_fst_100			  =	2131234355	;

    /**
     * tab_fst_11
     */
    public static final     int    tab_fst_11			  =	2131234356	;

    /**
     * tab_fst_12
     */
    public static final     int    tab_fst_12			  =	2131234357	;

    /**
     * tab_fst_13
     */
    public static final     int    tab_fst_13			  =	2131234358	;

    /**
     * tab_fst_14
     */
    public static final     int    tab_fst_14			  =	2131234359	;

    /**
     * tab_fst_15
     */
    public static final     int    tab_fst_15			  =	2131234360	;

    /**
     * tab_fst_16
     */
    public static final     int    tab_fst_16			  =	2131234361	;

    /**
     * tab_fst_17
     */
    public static final     int    tab_fst_17			  =	2131234362	;

    /**
     * tab_fst_18
     */
    public static final     int    tab_fst_18			  =	2131234363	;

    /**
     * tab_fst_19
     */
    public static final     int    tab_fst_19			  =	2131234364	;

    /**
     * tab_fst_2
     */
    public static final     int    tab_fst_2			  =	2131234365	;

    /**
     * tab_fst_20
     */
    public static final     int    tab_fst_20			  =	2131234366	;

    /**
     * tab_fst_21
     */
    public static final     int    tab_fst_21			  =	2131234367	;

    /**
     * tab_fst_22
     */
    public static final     int    tab_fst_22			  =	2131234368	;

    /**
     * tab_fst_23
     */
    public static final     int    tab_fst_23			  =	2131234369	;

    /**
     * tab_fst_24
     */
    public static final     int    tab_fst_24			  =	2131234370	;

    /**
     * tab_fst_25
     */
    public static final     int    tab_fst_25			  =	2131234371	;

    /**
     * tab_fst_26
     */
    public static final     int    tab_fst_26			  =	2131234372	;

    /**
     * tab_fst_27
     */
    public static final     int    tab_fst_27			  =	2131234373	;

    /**
     * tab_fst_28
     */
    public static final     int    tab_fst_28			  =	2131234374	;

    /**
     * tab_fst_29
     */
    public static final     int    tab_fst_29			  =	2131234375	;

    /**
     * tab_fst_3
     */
    public static final     int    tab_fst_3			  =	2131234376	;

    /**
     * tab_fst_30
     */
    public static final     int    tab_fst_30			  =	2131234377	;

    /**
     * tab_fst_31
     */
    public static final     int    tab_fst_31			  =	2131234378	;

    /**
     * tab_fst_32
     */
    public static final     int    tab_fst_32			  =	2131234379	;

    /**
     * tab_fst_33
     */
    public static final     int    tab_fst_33			  =	2131234380	;

    /**
     * tab_fst_34
     */
    public static final     int    tab_fst_34			  =	2131234381	;

    /**
     * tab_fst_35
     */
    public static final     int    tab_fst_35			  =	2131234382	;

    /**
     * tab_fst_36
     */
    public static final     int    tab_fst_36			  =	2131234383	;

    /**
     * tab_fst_37
     */
    public static final     int    tab_fst_37			  =	2131234384	;

    /**
     * tab_fst_38
     */
    public static final     int    tab_fst_38			  =	2131234385	;

    /**
     * tab_fst_39
     */
    public static final     int    tab_fst_39			  =	2131234386	;

    /**
     * tab_fst_4
     */
    public static final     int    tab_fst_4			  =	2131234387	;

    /**
     * tab_fst_40
     */
    public static final     int    tab_fst_40			  =	2131234388	;

    /**
     * tab_fst_41 is 2131234389, one above tab_fst_40. The tab_fst_ series covers 0 to 100 in
     * string order over the 101 consecutive ids 2131234352 to 2131234452.
     */
    public static final int tab_fst_41 = 2131234389;
    public static final int tab_fst_42 = 2131234390;
    public static final int tab_fst_43 = 2131234391;
    public static final int tab_fst_44 = 2131234392;
    public static final int tab_fst_45 = 2131234393;
    public static final int tab_fst_46 = 2131234394;
    public static final int tab_fst_47 = 2131234395;
    public static final int tab_fst_48 = 2131234396;
    public static final int tab_fst_49 = 2131234397;
    /**
     * tab_fst_5 at 2131234398 comes directly after tab_fst_49 at 2131234397, so the field for
     * level 5 holds a higher id than the one for level 49.
     */
    public static final int tab_fst_5 = 2131234398;
    public static final int tab_fst_50 = 2131234399;
    public static final int tab_fst_51 = 2131234400;
    public static final int tab_fst_52 = 2131234401;
    public static final int tab_fst_53 = 2131234402;
    public static final int tab_fst_54 = 2131234403;
    public static final int tab_fst_55 = 2131234404;
    public static final int tab_fst_56 = 2131234405;
    public static final int tab_fst_57 = 2131234406;
    public static final int tab_fst_58 = 2131234407;
    public static final int tab_fst_59 = 2131234408;
    public static final int tab_fst_6 = 2131234409;
    public static final int tab_fst_60 = 2131234410;
    public static final int tab_fst_61 = 2131234411;
    public static final int tab_fst_62 = 2131234412;
    public static final int tab_fst_63 = 2131234413;
    public static final int tab_fst_64 = 2131234414;
    public static final int tab_fst_65 = 2131234415;
    public static final int tab_fst_66 = 2131234416;
    public static final int tab_fst_67 = 2131234417;
    public static final int tab_fst_68 = 2131234418;
    public static final int tab_fst_69 = 2131234419;
    public static final int tab_fst_7 = 2131234420;
    public static final int tab_fst_70 = 2131234421;
    public static final int tab_fst_71 = 2131234422;
    public static final int tab_fst_72 = 2131234423;
    public static final int tab_fst_73 = 2131234424;
    public static final int tab_fst_74 = 2131234425;
    public static final int tab_fst_75 = 2131234426;
    public static final int tab_fst_76 = 2131234427;
    public static final int tab_fst_77 = 2131234428;
    public static final int tab_fst_78 = 2131234429;
    public static final int tab_fst_79 = 2131234430;
    public static final int tab_fst_8 = 2131234431;
    public static final int tab_fst_80 = 2131234432;
    public static final int tab_fst_81 = 2131234433;
    public static final int tab_fst_82 = 2131234434;
    public static final int tab_fst_83 = 2131234435;
    public static final int tab_fst_84 = 2131234436;
    public static final int tab_fst_85 = 2131234437;
    public static final int tab_fst_86 = 2131234438;
    public static final int tab_fst_87 = 2131234439;
    public static final int tab_fst_88 = 2131234440;
    public static final int tab_fst_89 = 2131234441;
    public static final int tab_fst_9 = 2131234442;
    public static final int tab_fst_90 = 2131234443;
    public static final int tab_fst_91 = 2131234444;
    public static final int tab_fst_92 = 2131234445;
    public static final int tab_fst_93 = 2131234446;
    public static final int tab_fst_94 = 2131234447;
    public static final int tab_fst_95 = 2131234448;
    public static final int tab_fst_96 = 2131234449;
    public static final int tab_fst_97 = 2131234450;
    public static final int tab_fst_98 = 2131234451;
    public static final int tab_fst_99 = 2131234452;
    /**
     * tab_fst_no_level at 2131234453 follows tab_fst_99 directly, because 'n' sorts after every
     * digit.
     */
    public static final int tab_fst_no_level = 2131234453;
    /**
     * tag_bg is 2131234463; the nine values 2131234454 to 2131234462 after tab_fst_no_level are
     * unnamed.
     */
    public static final int tag_bg = 2131234463;
    public static final int tag_normal_bg = 2131234464;
    public static final int tag_select = 2131234465;
    public static final int tag_select_bg = 2131234466;
    public static final int test_custom_background = 2131234467;
    public static final int test_level_drawable = 2131234468;
    public static final int text_indicator = 2131234469;
    public static final int theme_event_avatar_more = 2131234470;
    public static final int theme_event_avatar_null = 2131234471;
    public static final int theme_event_video_detail_default_avatar = 2131234472;
    public static final int theme_event_video_detail_default_cover_bg = 2131234473;
    public static final int theme_event_video_detail_default_vote_avatar = 2131234474;
    /**
     * toast_dialog_bg is 2131234476, skipping 2131234475 after the theme event entries.
     * toggle_video_chat_selector at 2131234480 skips 2131234479.
     */
    public static final int toast_dialog_bg = 2131234476;
    public static final int toggle_button_selector = 2131234477;
    public static final int toggle_button_selector_cornflower_blue = 2131234478;
    public static final int toggle_video_chat_selector = 2131234480;
    public static final int tooltip_frame_dark = 2131234481;
    public static final int tooltip_frame_light = 2131234482;
    public static final int touxiangmohu = 2131234483;
    /**
     * touzi_1 to touzi_6 have single-digit suffixes and consecutive ids, so touziN is 2131234483
     * plus N. For example touzi_4 is 2131234487. 2131234483 itself is touxiangmohu.
     */
    public static final int touzi_1 = 2131234484;
    public static final int touzi_2 = 2131234485;
    public static final int touzi_3 = 2131234486;
    public static final int touzi_4 = 2131234487;
    public static final int touzi_5 = 2131234488;
    public static final int touzi_6 = 2131234489;
    public static final int transient_notification_bg = 2131234490;
    public static final int tuya = 2131234491;
    /**
     * ucrop_crop is 2131234493, so 2131234492 after tuya is unnamed. The ucrop_ entries then step
     * by one to 2131234514.
     */
    public static final int ucrop_crop = 2131234493;
    public static final int ucrop_gallery_bg = 2131234494;
    public static final int ucrop_gallery_current = 2131234495;
    public static final int ucrop_ic_angle = 2131234496;
    public static final int ucrop_ic_crop = 2131234497;
    public static final int ucrop_ic_crop_unselected = 2131234498;
    public static final int ucrop_ic_cross = 2131234499;
    public static final int ucrop_ic_done = 2131234500;
    public static final int ucrop_ic_done_common = 2131234501;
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
    /**
     * universal_dialog_bg is 2131234517, skipping 2131234516. unread_point at 2131234521 skips
     * 2131234519 and 2131234520.
     */
    public static final int universal_checkbox_button_bg = 2131234515;
    public static final int universal_dialog_bg = 2131234517;
    public static final int universal_list_item_bg = 2131234518;
    public static final int unread_point = 2131234521;
    public static final int unread_point_text = 2131234522;
    public static final int user_home_zhuye_woman_icon = 2131234524;
    /**
     * wancheng is 2131234547; the 22 values 2131234525 to 2131234546 after
     * user_home_zhuye_woman_icon belong to no field here.
     */
    public static final int wancheng = 2131234547;
    public static final int warning_bg = 2131234548;
    public static final int water_mask_img = 2131234549;
    public static final int webp_beauty_loading = 2131234550;
    public static final int webp_card_call = 2131234551;
    /**
     * webp_loading_round is 2131234556, leaving 2131234552 to 2131234555 unnamed after
     * webp_card_call. The max_ entries pair each base with its _big variant one higher, for
     * example webp_max_slot 2131234563 and webp_max_slot_big 2131234564.
     */
    public static final int webp_loading_round = 2131234556;
    public static final int webp_max_fruit = 2131234557;
    public static final int webp_max_fruit_big = 2131234558;
    public static final int webp_max_golden_flower = 2131234559;
    public static final int webp_max_golden_flower_big = 2131234560;
    public static final int webp_max_number = 2131234561;
    public static final int webp_max_number_big = 2131234562;
    public static final int webp_max_slot = 2131234563;
    public static final int webp_max_slot_big = 2131234564;
    /**
     * webp_multi_pk_connecting is 2131234566, so 2131234565 after webp_max_slot_big is unnamed.
     */
    public static final int webp_multi_pk_connecting = 2131234566;
    public static final int webp_pk_progress = 2131234567;
    public static final int webp_single_pk_timer = 2131234568;
    public static final int webp_split_pk_bg = 2131234569;
    public static final int win_fenge = 2131234570;
    public static final int wish_left_line = 2131234571;
    public static final int wish_right_line = 2131234572;
    public static final int xiangqing = 2131234574;
    public static final int xindiantu = 2131234575;
    /**
     * yh_makeup is 2131234580, after four unnamed values, 2131234576 to 2131234579.
     */
    public static final int yh_makeup = 2131234580;
    public static final int yh_mr_gbsp = 2131234581;
    public static final int yh_mr_kqsp = 2131234582;
    public static final int yh_share = 2131234583;
    public static final int yh_sl = 2131234584;
    public static final int yinbo = 2131234585;
    public static final int yindu = 2131234586;
    public static final int yy_pt = 2131234588;
    /**
     * yy_shh_1 to _3 are 2131234589 to 2131234591, matching the three-level shape of the
     * bg_qp_shh_ and gj_shh_ series, each at its own base.
     */
    public static final int yy_shh_1 = 2131234589;
    public static final int yy_shh_2 = 2131234590;
    public static final int yy_shh_3 = 2131234591;
    public static final int zbj_icon_pk_zzpp = 2131234593;
    public static final int zbj_jinmai = 2131234594;
    /**
     * zhibo_level_0 to zhibo_level_39 take 2131234597 to 2131234636 in string order: 0, 1, 10 to
     * 19, 2, 20 to 29, 3, 30 to 39, then 4 to 9. 2131234595 and 2131234596 before it are unnamed.
     */
    public static final int zhibo_level_0 = 2131234597;
    public static final int zhibo_level_1 = 2131234598;
    public static final int zhibo_level_10 = 2131234599;
    public static final int zhibo_level_11 = 2131234600;
    public static final int zhibo_level_12 = 2131234601;
    public static final int zhibo_level_13 = 2131234602;
    public static final int zhibo_level_14 = 2131234603;
    public static final int zhibo_level_15 = 2131234604;
    public static final int zhibo_level_16 = 2131234605;
    public static final int zhibo_level_17 = 2131234606;
    public static final int zhibo_level_18 = 2131234607;
    public static final int zhibo_level_19 = 2131234608;
    public static final int zhibo_level_2 = 2131234609;
    public static final int zhibo_level_20 = 2131234610;
    public static final int zhibo_level_21 = 2131234611;
    public static final int zhibo_level_22 = 2131234612;
    public static final int zhibo_level_23 = 2131234613;
    public static final int zhibo_level_24 = 2131234614;
    public static final int zhibo_level_25 = 2131234615;
    public static final int zhibo_level_26 = 2131234616;
    public static final int zhibo_level_27 = 2131234617;
    public static final int zhibo_level_28 = 2131234618;
    public static final int zhibo_level_29 = 2131234619;
    public static final int zhibo_level_3 = 2131234620;
    public static final int zhibo_level_30 = 2131234621;
    public static final int zhibo_level_31 = 2131234622;
    public static final int zhibo_level_32 = 2131234623;
    public static final int zhibo_level_33 = 2131234624;
    public static final int zhibo_level_34 = 2131234625;
    public static final int zhibo_level_35 = 2131234626;
    public static final int zhibo_level_36 = 2131234627;
    public static final int zhibo_level_37 = 2131234628;
    public static final int zhibo_level_38 = 2131234629;
    public static final int zhibo_level_39 = 2131234630;
    /**
     * zhibo_level_4 is 2131234631, one above zhibo_level_39's 2131234630. The single-digit levels
     * 4 to 9 hold the highest ids of the series.
     */
    public static final int zhibo_level_4 = 2131234631;
    public static final int zhibo_level_5 = 2131234632;
    public static final int zhibo_level_6 = 2131234633;
    public static final int zhibo_level_7 = 2131234634;
    public static final int zhibo_level_8 = 2131234635;
    public static final int zhibo_level_9 = 2131234636;
    public static final int zhibo_share_to_facebook_selector = 2131234637;
    public static final int zhibo_share_to_line_selector = 2131234638;
    public static final int zhibo_share_to_messager_selector = 2131234639;
    public static final int zhibo_share_to_whatsapp_selector = 2131234640;
    public static final int zhibojian_fans_first = 2131234641;
    public static final int zhibojian_fans_second = 2131234642;
    public static final int zhibojian_fans_third = 2131234643;
    public static final int zhibojian_kaishi_xiangji = 2131234644;
    public static final int zhibojian_kaishipk = 2131234645;
    public static final int zuojia_jinchang_niu = 2131234646;
    /**
     * Last field with an initializer; its value 2131234647 is the highest id in the class.
     */
    public static final int zuojia_jinchang_ruo = 2131234647;

    static {
        // Runs once, during class initialization, in textual order. None of these statements reads
        // another field, so their order does not affect the results. Every blank final declared
        // above must be assigned exactly once here, or compilation fails. The values are listed in
        // rising order and each fills a slot in the sorted sequence of its neighbours.
        arrow_down = 2131231064;
        arrow_up = 2131231074;
        bg_3pk_1 = 2131231094;
        bg_3pk_2 = 2131231095;
        bg_3pk_3 = 2131231096;
        bg_danmu = 2131231150;
        bg_danmu_rtl = 2131231151;
        bg_important_danmu = 2131231199;
        bg_important_danmu_rtl = 2131231200;
        // The sixteen progress radius values, 2131231311 to 2131231326, are consecutive and
        // assigned in declaration order, all-radius set first and then left-radius set.
        bg_progress_all_radius_0_4 = 2131231311;
        bg_progress_all_radius_10_14 = 2131231312;
        bg_progress_all_radius_15_19 = 2131231313;
        bg_progress_all_radius_20_24 = 2131231314;
        bg_progress_all_radius_25_29 = 2131231315;
        bg_progress_all_radius_30_34 = 2131231316;
        bg_progress_all_radius_35_39 = 2131231317;
        bg_progress_all_radius_5_9 = 2131231318;
        bg_progress_left_radius_0_4 = 2131231319;
        bg_progress_left_radius_10_14 = 2131231320;
        bg_progress_left_radius_15_19 = 2131231321;
        bg_progress_left_radius_20_24 = 2131231322;
        bg_progress_left_radius_25_29 = 2131231323;
        bg_progress_left_radius_30_34 = 2131231324;
        bg_progress_left_radius_35_39 = 2131231325;
        bg_progress_left_radius_5_9 = 2131231326;
        // gif_maker's value sits between two initialized neighbours, gif_loading_circle at
        // 2131232116 and gif_room_horn at 2131232118.
        gif_maker = 2131232117;
        ic_applying = 2131232260;
        ic_boy = 2131232348;
        // Both empty seat ids are consecutive. ic_error's literal 2131232436 continues straight
        // after them.
        ic_empty_seat = 2131232434;
        ic_empty_seat_level_1 = 2131232435;
        ic_frame_top1 = 2131232470;
        ic_frame_top2 = 2131232471;
        ic_frame_top3 = 2131232472;
        ic_game_type_default = 2131232482;
        ic_girl = 2131232487;
        ic_gold_coins = 2131232497;
        ic_hour = 2131232519;
        // The four hourly wage grades get consecutive values in the declaration order a, b, c, s.
        ic_hourly_wage_a = 2131232522;
        ic_hourly_wage_b = 2131232523;
        ic_hourly_wage_c = 2131232524;
        ic_hourly_wage_s = 2131232525;
        ic_live = 2131232545;
        // Assigned in sorted-name order, which differs from the declaration order: the off pair
        // gets the lower two values and the on pair the higher two.
        ic_microphone_off = 2131232608;
        ic_microphone_off_tool = 2131232609;
        ic_microphone_on = 2131232610;
        ic_microphone_on_tool = 2131232611;
        ic_multi_pk_host = 2131232622;
        // The audio pair takes 2131232627 and 2131232628 and the video pair 2131232631 and
        // 2131232632. The two initialized mute fields fill the values between them.
        ic_mute_audio = 2131232627;
        ic_mute_audio_34dp = 2131232628;
        ic_mute_video = 2131232631;
        ic_mute_video_and_audio = 2131232632;
        // ic_party_close_mic is set one below the 2131232659 literal given to ic_party_open_mic.
        ic_party_close_mic = 2131232658;
        ic_party_seat = 2131232666;
        ic_pk_34dp = 2131232671;
        ic_pk_score_left = 2131232691;
        ic_pk_score_nostart = 2131232692;
        ic_pk_score_right = 2131232693;
        // ic_rank_more keeps its initializer at 2131232725, which is why second and third start at
        // 2131232726 rather than directly after first.
        ic_rank_first = 2131232724;
        ic_rank_second = 2131232726;
        ic_rank_third = 2131232727;
        // The 29 room bottom values are consecutive, 2131232744 to 2131232772, in the same order
        // as the declarations.
        ic_room_bottom_administration = 2131232744;
        ic_room_bottom_atmosphere = 2131232745;
        ic_room_bottom_background = 2131232746;
        ic_room_bottom_beauty = 2131232747;
        ic_room_bottom_camera = 2131232748;
        ic_room_bottom_downmic = 2131232749;
        ic_room_bottom_fansclub = 2131232750;
        ic_room_bottom_live_set = 2131232751;
        ic_room_bottom_message = 2131232752;
        ic_room_bottom_mirror = 2131232753;
        ic_room_bottom_noise_reduction_off = 2131232754;
        ic_room_bottom_noise_reduction_on = 2131232755;
        ic_room_bottom_notification_effect = 2131232756;
        ic_room_bottom_party_downmic = 2131232757;
        ic_room_bottom_play_guard = 2131232758;
        ic_room_bottom_play_pk = 2131232759;
        ic_room_bottom_play_reward = 2131232760;
        ic_room_bottom_play_store = 2131232761;
        ic_room_bottom_play_vip = 2131232762;
        ic_room_bottom_report = 2131232763;
        ic_room_bottom_share = 2131232764;
        ic_room_bottom_sound_off = 2131232765;
        ic_room_bottom_sound_on = 2131232766;
        ic_room_bottom_sticker = 2131232767;
        ic_room_bottom_video_call_off = 2131232768;
        ic_room_bottom_video_call_on = 2131232769;
        ic_room_bottom_video_log = 2131232770;
        ic_room_bottom_video_off = 2131232771;
        ic_room_bottom_video_on = 2131232772;
        ic_room_host_speak = 2131232778;
        ic_room_luping_off = 2131232783;
        ic_room_luping_on = 2131232784;
        ic_room_pause_live = 2131232785;
        ic_select = 2131232796;
        // The live and party ids interleave with the initialized _big fields at 2131232825 and
        // 2131232827, so each base is followed directly by its _big variant.
        ic_state_live = 2131232824;
        ic_state_party = 2131232826;
        ic_upload_cover_camera = 2131232857;
        ic_waiting = 2131232925;
        icon_guanshipin = 2131233095;
        icon_in_call = 2131233137;
        icon_jinggao = 2131233148;
        icon_kaishipin = 2131233152;
        icon_liveroom_call = 2131233262;
        icon_liveroom_call_free = 2131233263;
        // Set one above the 2131233274 literal of icon_money_small_10.
        icon_money_small_8 = 2131233275;
        icon_shangmai = 2131233379;
        img_sp_mrbg = 2131233522;
        // Lies between two initialized neighbours whose literals are 2131233749 and 2131233751.
        online = 2131233750;
        pic_switch_room_cover = 2131233790;
        pk_bg_fot = 2131233808;
        // The six progressbar blanks fit among initialized progressbar fields, so the whole
        // progressbar_ group spans 2131233831 to 2131233847 with every value used.
        progressbar_a = 2131233831;
        progressbar_b = 2131233832;
        progressbar_c = 2131233833;
        progressbar_new = 2131233839;
        progressbar_normal = 2131233840;
        progressbar_s = 2131233842;
        // round_grey_100 and the shape ids below each fill a slot beside initialized neighbours.
        // For example, shape_bg_black25_100 falls between shape_bg_black20_100 at 2131234059 and
        // shape_bg_black40_r100 at 2131234063.
        round_grey_100 = 2131233963;
        shape_bg_black25_100 = 2131234061;
        shape_bg_blue80_100 = 2131234067;
        shape_gradient_blue_100 = 2131234196;
        // The green, purple and red dot ids surround the initialized grey entry at 2131234280. The
        // red _unread variant keeps its literal 2131234283, one above the red value set here.
        shape_white_border_green_solid_dot = 2131234279;
        shape_white_border_purple_solid_dot = 2131234281;
        shape_white_border_red_solid_dot = 2131234282;
    }
}
