package com.mivotec.chat.refactor;

/**
 * Drawable resource ids.
 */
public abstract class DrawableIds {
    /**
     * The abstract class has only static fields, so it can't be instantiated and serves only as a
     * holder for these ids. Each initialized field is a compile-time constant, so Java copies its
     * value into every class that reads it. Code compiled against an older value keeps that value
     * until it is recompiled too. Every initialized value here has 0x7F08 in its upper 16 bits, in
     * Android's package/type/entry resource-id layout. For example, 2131230969 is 0x7F0800F9,
     * which is entry 0xF9 (249). The values must match the resource table built with the app, or
     * lookups fetch the wrong drawable or fail.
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
     * Values are not contiguous: abc_vector_test is 2131231047 and add is 2131231050. Don't derive
     * one id from another by adding an offset; refer to each by name.
     */
    public static final int add = 2131231050;
    public static final int add_normal = 2131231052;
    public static final int add_selected = 2131231053;
    public static final int arrow_bottom_pink = 2131231062;
    public static final int arrow_bottom_pink_blue = 2131231063;
    public static final int arrow_down;
    public static final int arrow_right = 2131231067;
    public static final int arrow_right_gray = 2131231069;
    public static final int arrow_right_message = 2131231070;
    public static final int arrow_right_small_black = 2131231071;
    public static final int arrow_right_white = 2131231072;
    public static final int arrow_right_white_small = 2131231073;
    public static final int arrow_up;
    public static final int audio_used_bg = 2131231076;
    public static final int avatar_gender = 2131231081;
    public static final int avd_hide_password = 2131231088;
    public static final int avd_show_password = 2131231089;
    public static final int bangbangtang = 2131231093;
    public static final int bg_3pk_1;
    public static final int bg_3pk_2;
    public static final int bg_3pk_3;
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
     * Ids in this group follow the names' text order, not their numbers. bg_caifu_1 is 2131231122,
     * bg_caifu_10 is 2131231123 and bg_caifu_100 is 2131231124, while bg_caifu_20 only comes at
     * 2131231127. A lookup by level must map each level to its named field, not compute base plus
     * level.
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
    public static final int bg_contribution_frame_1 = 2131231142;
    public static final int bg_contribution_frame_2 = 2131231143;
    public static final int bg_contribution_frame_3 = 2131231144;
    public static final int bg_contribution_list_dark = 2131231146;
    public static final int bg_contribution_seat_frame_1 = 2131231147;
    public static final int bg_contribution_seat_frame_2 = 2131231148;
    public static final int bg_contribution_seat_frame_3 = 2131231149;
    public static final int bg_danmu;
    public static final int bg_danmu_rtl;
    public static final int bg_deflut_homepage = 2131231152;
    public static final int bg_detail_dating = 2131231153;
    public static final int bg_draw = 2131231155;
    public static final int bg_f7_8dp = 2131231156;
    public static final int bg_fan_level = 2131231157;
    public static final int bg_fans_dialog_top = 2131231158;
    public static final int bg_fans_member_first = 2131231159;
    public static final int bg_fans_member_second = 2131231160;
    public static final int bg_fans_member_third = 2131231161;
    public static final int bg_fireworks = 2131231162;
    public static final int bg_fireworks_bottom = 2131231163;
    public static final int bg_first_wish_rank = 2131231170;
    public static final int bg_game_list_mimi = 2131231171;
    /**
     * The digit_3 to digit_7 ids run one apart, from 2131231172 to 2131231176. That holds only
     * because these names sort next to each other here, so adding a new name in between would
     * shift it.
     */
    public static final int bg_game_number_digit_3 = 2131231172;
    public static final int bg_game_number_digit_4 = 2131231173;
    public static final int bg_game_number_digit_5 = 2131231174;
    public static final int bg_game_number_digit_6 = 2131231175;
    public static final int bg_game_number_digit_7 = 2131231176;
    public static final int bg_gift_select_mask = 2131231177;
    public static final int bg_golive = 2131231180;
    public static final int bg_golive_red = 2131231181;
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
    public static final int bg_important_danmu;
    public static final int bg_important_danmu_rtl;
    /**
     * Each _rtl variant sits one above its base id here, for example 2131231201 and 2131231202.
     * This follows only from "_rtl" sorting straight after the base name, so choose the variant by
     * field, not by adding 1.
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
     * The order is text-sorted here as well: bg_live_5 is 2131231229, after bg_live_35 at
     * 2131231228. Ids can't be indexed by the numeric suffix.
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
     * Same text ordering as the bg_live group: bg_live_level_5 is 2131231239, the last of the set,
     * after bg_live_level_35.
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
    public static final int bg_liveroom_calling = 2131231245;
    public static final int bg_location_permission = 2131231246;
    public static final int bg_loser = 2131231254;
    /**
     * The ids here rise in the same order as the suffixes 1, 10, 20 to 90, but by steps of one.
     * bg_lucky_50 is bg_lucky_1 plus 5, not plus 49, so the suffix can't serve as an offset.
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
    public static final int bg_online_svip = 2131231285;
    public static final int bg_paodao_first = 2131231286;
    public static final int bg_paodao_gold = 2131231287;
    public static final int bg_paodao_lucky_gift = 2131231288;
    public static final int bg_party_list = 2131231290;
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
    public static final int bg_progress_all_radius_0_4;
    public static final int bg_progress_all_radius_10_14;
    public static final int bg_progress_all_radius_15_19;
    public static final int bg_progress_all_radius_20_24;
    public static final int bg_progress_all_radius_25_29;
    public static final int bg_progress_all_radius_30_34;
    public static final int bg_progress_all_radius_35_39;
    public static final int bg_progress_all_radius_5_9;
    public static final int bg_progress_left_radius_0_4;
    public static final int bg_progress_left_radius_10_14;
    public static final int bg_progress_left_radius_15_19;
    public static final int bg_progress_left_radius_20_24;
    public static final int bg_progress_left_radius_25_29;
    public static final int bg_progress_left_radius_30_34;
    public static final int bg_progress_left_radius_35_39;
    public static final int bg_progress_left_radius_5_9;
    public static final int bg_progress_zbj_level = 2131231327;
    public static final int bg_qiu = 2131231328;
    public static final int bg_qp_shh_1 = 2131231329;
    public static final int bg_qp_shh_2 = 2131231330;
    public static final int bg_qp_shh_3 = 2131231331;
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
    public static final int bg_room_in_anonymity = 2131231344;
    public static final int bg_room_in_anonymity_rtl = 2131231345;
    public static final int bg_room_in_avater_frame = 2131231346;
    public static final int bg_room_road_hour_rank = 2131231347;
    public static final int bg_satisfy_wish = 2131231348;
    public static final int bg_second_wish_rank = 2131231351;
    public static final int bg_select_black25_r12 = 2131231352;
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
    public static final int bg_solid_222_radius_100 = 2131231363;
    public static final int bg_solid_222_radius_15 = 2131231364;
    public static final int bg_solid_222_radius_20 = 2131231365;
    public static final int bg_solid_222_radius_4 = 2131231366;
    public static final int bg_solid_222_radius_50 = 2131231367;
    public static final int bg_solid_222_radius_8 = 2131231368;
    public static final int bg_solid_5259f7_radius_18 = 2131231369;
    public static final int bg_start_match = 2131231371;
    public static final int bg_stroke_444_radius_4 = 2131231372;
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
     * bg_wealth_20 (2131231404) sorts before bg_wealth_5 (2131231405), so the smaller suffix
     * carries the larger id.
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
    public static final int blingbling_1s = 2131231424;
    public static final int blue_dot_progress = 2131231425;
    /**
     * The frame ids are consecutive, and each frame's number equals its offset from
     * blue_dot_progress. For example, frame3 is 2131231425 + 3 = 2131231428. This comes only from
     * how the names sort, so reference frames by field.
     */
    public static final int blue_dot_progress_frame1 = 2131231426;
    public static final int blue_dot_progress_frame2 = 2131231427;
    public static final int blue_dot_progress_frame3 = 2131231428;
    public static final int blue_dot_progress_frame4 = 2131231429;
    public static final int blue_dot_progress_frame5 = 2131231430;
}
