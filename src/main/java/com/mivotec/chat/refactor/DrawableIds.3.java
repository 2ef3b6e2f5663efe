package com.mivotec.chat.refactor;

/**
 * Drawable resource ids.
 */

public abstract class DrawableIds {

    /**
     * Across this class, each assigned value is greater than every assigned value above it, and
     * the names run in ASCII order. Putting a new entry at its sorted place keeps both orders
     * intact. Neighbouring names often differ by exactly one, but not always: fuhaobang_bg is
     * 2131232105 and gender_age_view_bg_boy is 2131232112. So a value cannot be worked out from
     * its position alone.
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
     * The boy and girl backgrounds are adjacent, so gender_age_view_bg_girl =
     * gender_age_view_bg_boy + 1, that is 2131232112 + 1 = 2131232113.
     */
    public static final int gender_age_view_bg_boy = 2131232112;
    public static final int gender_age_view_bg_girl = 2131232113;
    public static final int generous_live_stream = 2131232114;
    public static final int generous_reward = 2131232115;
    public static final int gif_loading_circle = 2131232116;
    public static final int gif_maker;
    public static final int gif_room_horn = 2131232118;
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
     * These coin ids follow the ASCII order of the name, not the number in it. "10" < "12" < "14"
     * < "16" < "8", so gift_icon_coin_8 (2131232133) has the largest value. Stepping through by
     * value gives 10, 12, 14, 16, then 8, not an ascending coin size.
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
     * The three sort icons run asc, default, desc by value: 2131232155, 2131232156 and 2131232157.
     * Default sits in the middle because of the alphabet, not because it lies between the other
     * two in meaning.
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
    /**
     * high1 and high2 are consecutive, and low comes right after them (2131232168, 2131232169,
     * 2131232170). An index added to gift_lucky_bg_win_high1 reaches the low variant at offset 2.
     */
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
     * The three values are consecutive, so gj_shh_N = gj_shh_1 + (N - 1) for N from 1 to 3. For
     * example, gj_shh_3 = 2131232210 + 2 = 2131232212.
     */
    public static final int gj_shh_1 = 2131232210;
    public static final int gj_shh_2 = 2131232211;
    public static final int gj_shh_3 = 2131232212;

    public static final int googleg_disabled_color_18 = 2131232214;
    public static final int googleg_standard_color_18 = 2131232215;
    public static final int gradient_theme_event_chosen_text = 2131232216;
    public static final int gradient_theme_event_publish = 2131232217;
    public static final int gradient_theme_open_event_timer = 2131232218;
    public static final int guang = 2131232219;
    public static final int guanliyuan = 2131232220;
    public static final int guanzhu_spl_ltq = 2131232221;

    /**
     * guide_gift_1, guide_gift_2, guide_line_1 and guide_line_2 form one run of four consecutive
     * values, 2131232228 to 2131232231. So guide_gift_2 + 1 is guide_line_1, not a third gift
     * guide.
     */
    public static final int guide_gift_1 = 2131232228;
    public static final int guide_gift_2 = 2131232229;
    public static final int guide_line_1 = 2131232230;
    public static final int guide_line_2 = 2131232231;

    public static final int hd_zhankai = 2131232235;
    /**
     * heart0 through heart8 are nine consecutive values, so heartN = heart0 + N for N from 0 to 8.
     * For example, heart3 = 2131232236 + 3 = 2131232239. Going one past heart8 gives hello
     * (2131232245), not another heart.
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
    public static final int ic_activity_time = 2131232252;

    public static final int ic_add_fans = 2131232255;
    public static final int ic_add_multi_pk = 2131232256;

    public static final int ic_answer_time = 2131232258;

    public static final int ic_applying;

    public static final int ic_arrow_down = 2131232261;
    public static final int ic_arrow_left = 2131232262;
    public static final int ic_arrow_left_multi_pk = 2131232263;
    public static final int ic_arrow_left_white_10 = 2131232264;
    public static final int ic_audience = 2131232265;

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
     * ic_back and its four size and colour variants are consecutive, 2131232304 to 2131232308. The
     * ASCII order puts ic_back_20dp_white before ic_back_24dp_black before ic_back_black_20dp,
     * because digits sort before letters.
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
    /**
     * The first, second and third fan ids are consecutive (2131232341 to 2131232343).
     * ic_big_frame_ward_level_1 follows directly, so ic_big_fans_first + 3 already points at a
     * ward frame.
     */
    public static final int ic_big_fans_first = 2131232341;
    public static final int ic_big_fans_second = 2131232342;
    public static final int ic_big_fans_third = 2131232343;
    /**
     * Levels 1 to 3 are consecutive: ic_big_frame_ward_level_N = 2131232344 + (N - 1). Level 3 is
     * 2131232346. The next value, 2131232347, is ic_box.
     */
    public static final int ic_big_frame_ward_level_1 = 2131232344;
    public static final int ic_big_frame_ward_level_2 = 2131232345;
    public static final int ic_big_frame_ward_level_3 = 2131232346;
    public static final int ic_box = 2131232347;
    public static final int ic_boy;

    public static final int ic_call_answer = 2131232349;
    public static final int ic_call_answer_low = 2131232350;
    public static final int ic_call_answer_video = 2131232351;
    public static final int ic_call_answer_video_low = 2131232352;
    public static final int ic_call_decline = 2131232353;
    public static final int ic_call_decline_low = 2131232354;
    public static final int ic_camera = 2131232355;
    public static final int ic_change_select_gift = 2131232356;

    public static final int ic_chat_mute_off = 2131232359;
    public static final int ic_chat_mute_on = 2131232360;

    public static final int ic_check_bg_normal_black = 2131232364;

    public static final int ic_chicken_content = 2131232368;

    public static final int ic_clock_black_24dp = 2131232372;
    public static final int ic_close = 2131232373;

    /**
     * The three close icons with a size suffix are consecutive (2131232375 to 2131232377). The
     * value between ic_close (2131232373) and ic_close_20dp is not assigned to any name here.
     */
    public static final int ic_close_20dp = 2131232375;
    public static final int ic_close_24dp = 2131232376;
    public static final int ic_close_28 = 2131232377;

    public static final int ic_close_black_20dp = 2131232379;
    public static final int ic_close_emoticon = 2131232380;
    public static final int ic_close_room = 2131232381;
    public static final int ic_close_seat = 2131232382;
    /**
     * Seller levels 1 to 3 are consecutive: ic_coin_seller_N = 2131232383 + (N - 1).
     */
    public static final int ic_coin_seller_1 = 2131232383;
    public static final int ic_coin_seller_2 = 2131232384;
    public static final int ic_coin_seller_3 = 2131232385;

    public static final int ic_collapse_holo_light = 2131232387;
    public static final int ic_collapse_large_holo_light = 2131232388;
    public static final int ic_collapse_small_holo_light = 2131232389;
    public static final int ic_collapsed = 2131232390;
    public static final int ic_contribution_mimi = 2131232391;

    public static final int ic_copy_id = 2131232392;

    public static final int ic_crop_horizontal_line = 2131232394;
    public static final int ic_crop_vertical_line = 2131232395;
    public static final int ic_dailysignin = 2131232396;

    public static final int ic_device_hint = 2131232401;
    public static final int ic_dialog_close = 2131232402;
    public static final int ic_dialog_close_white = 2131232403;
    public static final int ic_dialog_set = 2131232404;
    public static final int ic_dialog_set_white_24dp = 2131232405;
    public static final int ic_diqu_select = 2131232406;
    public static final int ic_draw = 2131232407;
    public static final int ic_drivecarview_avatar_frame = 2131232408;

    public static final int ic_dynamic_add_fav = 2131232411;

    public static final int ic_dynamic_comment = 2131232414;

    public static final int ic_dynamic_like = 2131232416;
    public static final int ic_dynamic_like_click = 2131232417;
    public static final int ic_dynamic_like_click_webp = 2131232418;
    public static final int ic_dynamic_menu = 2131232419;

    public static final int ic_edit_fans_name = 2131232427;
    public static final int ic_egg = 2131232428;
    public static final int ic_email_48 = 2131232429;
    public static final int ic_emoticon = 2131232430;
    public static final int ic_empty_avatar = 2131232431;
    public static final int ic_empty_dynamic_comment = 2131232432;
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
     * ASCII order interleaves the fan rank ids by value: first (2131232457), then frame_1, frame_2
     * and frame_3 (2131232458 to 2131232460), then second (2131232461) and third (2131232462).
     * Adding 1 to ic_fans_rank_first gives frame_1, not second. The frame ids on their own are
     * consecutive: ic_fans_rank_frame_N = 2131232458 + (N - 1).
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
    public static final int ic_frame_top1;
    public static final int ic_frame_top2;
    public static final int ic_frame_top3;
    /**
     * Levels 1 to 3 are consecutive: ic_frame_ward_level_N = 2131232473 + (N - 1), so level 2 is
     * 2131232474. This run is separate from the ic_big_frame_ward_level run, which starts at
     * 2131232344.
     */
    public static final int ic_frame_ward_level_1 = 2131232473;
    public static final int ic_frame_ward_level_2 = 2131232474;
    public static final int ic_frame_ward_level_3 = 2131232475;
    public static final int ic_friends_pk = 2131232476;
    public static final int ic_game_hot = 2131232477;
    public static final int ic_game_icon = 2131232478;
    public static final int ic_game_max_fastthree = 2131232479;
    public static final int ic_game_select = 2131232480;
    public static final int ic_game_type_block = 2131232481;
    public static final int ic_game_type_default;
    public static final int ic_game_unselect = 2131232483;
    public static final int ic_gift_red_12dp = 2131232484;

    public static final int ic_gift_test = 2131232486;
    public static final int ic_girl;
    public static final int ic_give_gifts = 2131232488;
    public static final int ic_give_gifts_14dp = 2131232489;
    public static final int ic_give_gifts_20dp = 2131232490;
    public static final int ic_global = 2131232492;
    public static final int ic_global_28dp = 2131232493;
    public static final int ic_global_country_icon = 2131232494;
    /**
     * ic_gold_coin, at 2131232495, sorts before ic_gold_coin_33dp, at 2131232496, because the name
     * is its prefix. ic_gold_coin_33dp in turn sorts before ic_gold_coins, since '_' comes before
     * 's' in ASCII.
     */
    public static final int ic_gold_coin = 2131232495;
    public static final int ic_gold_coin_33dp = 2131232496;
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
    public static final int ic_hour;
    public static final int ic_hour_rank_horn = 2131232520;
    public static final int ic_hourly_wage = 2131232521;
    public static final int ic_hourly_wage_a;
    public static final int ic_hourly_wage_b;
    public static final int ic_hourly_wage_c;
    public static final int ic_hourly_wage_s;
    public static final int ic_income_10dp = 2131232526;
    public static final int ic_income_26dp = 2131232527;
    public static final int ic_income_8dp = 2131232528;
    public static final int ic_income_hour_rank = 2131232529;
    public static final int ic_item_help = 2131232530;

    public static final int ic_jifen_wode = 2131232532;
    public static final int ic_jinbi_wode = 2131232533;
    public static final int ic_jinbi_wode_small = 2131232534;
    public static final int ic_keyboard_black_24dp = 2131232535;

    /**
     * ic_lightning_white (2131232536) is exactly one above ic_keyboard_black_24dp (2131232535).
     * The blank line between them marks no gap in values.
     */
    public static final int ic_lightning_white = 2131232536;

    public static final int ic_like_maker = 2131232538;
    public static final int ic_liked = 2131232539;

    public static final int ic_list_party = 2131232543;
    public static final int ic_live;

    public static final int ic_live_pk = 2131232546;

    public static final int ic_live_select = 2131232552;
    public static final int ic_live_share_friend_default_icon = 2131232553;
    public static final int ic_live_unselect = 2131232555;

    public static final int ic_locate = 2131232558;
    public static final int ic_locate_28dp = 2131232559;
    public static final int ic_location = 2131232560;
    public static final int ic_location_checked = 2131232561;
    public static final int ic_location_close = 2131232562;

    public static final int ic_location_unchecked = 2131232564;

    public static final int ic_lose = 2131232566;
    public static final int ic_lucky_box = 2131232567;
    /**
     * "ic_m3" sorts before "ic_ma" because '3' comes before 'a'. That is why the three ic_m3_chip
     * ids, 2131232568 to 2131232570, come before the makeup ids.
     */
    public static final int ic_m3_chip_check = 2131232568;
    public static final int ic_m3_chip_checked_circle = 2131232569;
    public static final int ic_m3_chip_close = 2131232570;

    /**
     * The blusher base id is followed at once by its seven variants, 2131232574 to 2131232581. The
     * variants run in the ASCII order of their two-letter suffixes, not in any visual order.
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
    /**
     * The ten lip variants run from ds to zj in ASCII order of their suffixes, at 2131232588 to
     * 2131232597. ic_makeup_lip sits one below the first of them, at 2131232587.
     */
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
}
