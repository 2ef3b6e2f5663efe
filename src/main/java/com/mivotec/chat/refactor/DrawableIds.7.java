package com.mivotec.chat.refactor;

/**
 * Integer IDs for the drawables named by each field. The class is abstract, so it cannot be
 * instantiated directly. It only holds static fields. No value is computed from another, so each
 * field stands on its own.
 */
public abstract class DrawableIds {
    /**
     * Fields above tab_fst_41 are blank finals, set once in the static block below. They are not
     * compile-time constants, so callers read them at run time. The first read runs the static
     * block, and none of them may appear as a switch case label.
     */
    public static final int arrow_down;
    public static final int arrow_up;
    public static final int bg_3pk_1;
    public static final int bg_3pk_2;
    public static final int bg_3pk_3;
    public static final int bg_danmu;
    public static final int bg_danmu_rtl;
    public static final int bg_important_danmu;
    public static final int bg_important_danmu_rtl;
    /**
     * The radius buckets are also ordered by name text, so the 5_9 bucket has the highest ID of
     * the set (2131231318), just after 35_39 (2131231317). Indexing as base + radius / 5 breaks.
     * For radius 7 that gives 2131231312, which is the 10_14 drawable.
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
     * The left-radius set starts right after the all-radius set: 2131231319 is
     * bg_progress_all_radius_5_9 + 1. It has the same name-text order, with 5_9 last at
     * 2131231326.
     */
    public static final int bg_progress_left_radius_0_4;
    public static final int bg_progress_left_radius_10_14;
    public static final int bg_progress_left_radius_15_19;
    public static final int bg_progress_left_radius_20_24;
    public static final int bg_progress_left_radius_25_29;
    public static final int bg_progress_left_radius_30_34;
    public static final int bg_progress_left_radius_35_39;
    public static final int bg_progress_left_radius_5_9;
    public static final int gif_maker;
    public static final int ic_applying;
    public static final int ic_boy;
    public static final int ic_empty_seat;
    public static final int ic_empty_seat_level_1;
    /**
     * ic_frame_top1 to ic_frame_top3 are consecutive, 2131232470 to 2131232472. Unlike the
     * ic_rank_* set, an offset of rank - 1 from ic_frame_top1 holds for ranks 1 to 3 with these
     * values.
     */
    public static final int ic_frame_top1;
    public static final int ic_frame_top2;
    public static final int ic_frame_top3;
    public static final int ic_game_type_default;
    public static final int ic_girl;
    public static final int ic_gold_coins;
    public static final int ic_hour;
    /**
     * ic_hourly_wage_a, _b, _c and _s are consecutive, 2131232522 to 2131232525, in letter order.
     * So _s comes last, not first.
     */
    public static final int ic_hourly_wage_a;
    public static final int ic_hourly_wage_b;
    public static final int ic_hourly_wage_c;
    public static final int ic_hourly_wage_s;
    public static final int ic_live;
    public static final int ic_microphone_off;
    public static final int ic_microphone_off_tool;
    public static final int ic_microphone_on;
    public static final int ic_microphone_on_tool;
    public static final int ic_multi_pk_host;
    public static final int ic_mute_audio;
    public static final int ic_mute_audio_34dp;
    public static final int ic_mute_video;
    public static final int ic_mute_video_and_audio;
    public static final int ic_party_close_mic;
    public static final int ic_party_seat;
    public static final int ic_pk_34dp;
    public static final int ic_pk_score_left;
    public static final int ic_pk_score_nostart;
    public static final int ic_pk_score_right;
    /**
     * ic_rank_first = 2131232724 and ic_rank_second = 2131232726 are two apart, while second and
     * third are one apart. A rank-to-drawable step of 1 from ic_rank_first misses second place.
     */
    public static final int ic_rank_first;
    public static final int ic_rank_second;
    public static final int ic_rank_third;
    public static final int ic_room_bottom_administration;
    public static final int ic_room_bottom_atmosphere;
    public static final int ic_room_bottom_background;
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
    public static final int ic_room_host_speak;
    public static final int ic_room_luping_off;
    public static final int ic_room_luping_on;
    public static final int ic_room_pause_live;
    public static final int ic_select;
    public static final int ic_state_live;
    public static final int ic_state_party;
    public static final int ic_upload_cover_camera;
    public static final int ic_waiting;
    public static final int icon_guanshipin;
    public static final int icon_in_call;
    public static final int icon_jinggao;
    public static final int icon_kaishipin;
    public static final int icon_liveroom_call;
    public static final int icon_liveroom_call_free;
    public static final int icon_money_small_8;
    public static final int icon_shangmai;
    public static final int img_sp_mrbg;
    public static final int online;
    public static final int pic_switch_room_cover;
    public static final int pk_bg_fot;
    /**
     * progressbar_a to progressbar_c are consecutive (2131233831 to 2131233833), but progressbar_s
     * = 2131233842 is 9 past progressbar_c. The offset that steps from the ic_hourly_wage_* set to
     * _s does not carry over to this set.
     */
    public static final int progressbar_a;
    public static final int progressbar_b;
    public static final int progressbar_c;
    public static final int progressbar_new;
    public static final int progressbar_normal;
    public static final int progressbar_s;
    public static final int round_grey_100;
    /**
     * Fields from here on are constant variables. The compiler copies their values into every
     * class that reads them, so changing a number here does not reach already-compiled callers
     * until those callers are rebuilt. Reading one does not trigger initialization of this class,
     * and they may be used as switch case labels.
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
     * tab_fst_5 = 2131234398 sits between tab_fst_49 and tab_fst_50, and tab_fst_6 to tab_fst_9
     * are interleaved the same way. Adding 8 to tab_fst_41 gives tab_fst_49 (2131234397), but
     * adding 9 gives tab_fst_5, not tab_fst_50.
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
     * tab_fst_no_level = 2131234453 while tag_bg = 2131234463. IDs skip values between fields, so
     * two fields next to each other in this file are not always adjacent numbers.
     */
    public static final int tab_fst_no_level = 2131234453;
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
    public static final int toast_dialog_bg = 2131234476;
    public static final int toggle_button_selector = 2131234477;
    public static final int toggle_button_selector_cornflower_blue = 2131234478;
    public static final int toggle_video_chat_selector = 2131234480;
    public static final int tooltip_frame_dark = 2131234481;
    public static final int tooltip_frame_light = 2131234482;
    public static final int touxiangmohu = 2131234483;
    /**
     * touzi_1 to touzi_6 are consecutive, 2131234484 through 2131234489. So touzi_1 + (face - 1)
     * picks faces 1 to 6 with these values. Face 7 would land on 2131234490, which is
     * transient_notification_bg.
     */
    public static final int touzi_1 = 2131234484;
    public static final int touzi_2 = 2131234485;
    public static final int touzi_3 = 2131234486;
    public static final int touzi_4 = 2131234487;
    public static final int touzi_5 = 2131234488;
    public static final int touzi_6 = 2131234489;
    public static final int transient_notification_bg = 2131234490;
    public static final int tuya = 2131234491;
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
    public static final int universal_checkbox_button_bg = 2131234515;
    public static final int universal_dialog_bg = 2131234517;
    public static final int universal_list_item_bg = 2131234518;
    public static final int unread_point = 2131234521;
    public static final int unread_point_text = 2131234522;
    public static final int user_home_zhuye_woman_icon = 2131234524;
    public static final int wancheng = 2131234547;
    public static final int warning_bg = 2131234548;
    public static final int water_mask_img = 2131234549;
    public static final int webp_beauty_loading = 2131234550;
    public static final int webp_card_call = 2131234551;
    public static final int webp_loading_round = 2131234556;
    public static final int webp_max_fruit = 2131234557;
    public static final int webp_max_fruit_big = 2131234558;
    public static final int webp_max_golden_flower = 2131234559;
    public static final int webp_max_golden_flower_big = 2131234560;
    public static final int webp_max_number = 2131234561;
    public static final int webp_max_number_big = 2131234562;
    public static final int webp_max_slot = 2131234563;
    public static final int webp_max_slot_big = 2131234564;
    public static final int webp_multi_pk_connecting = 2131234566;
    public static final int webp_pk_progress = 2131234567;
    public static final int webp_single_pk_timer = 2131234568;
    public static final int webp_split_pk_bg = 2131234569;
    public static final int win_fenge = 2131234570;
    public static final int wish_left_line = 2131234571;
    public static final int wish_right_line = 2131234572;
    public static final int xiangqing = 2131234574;
    public static final int xindiantu = 2131234575;
    public static final int yh_makeup = 2131234580;
    public static final int yh_mr_gbsp = 2131234581;
    public static final int yh_mr_kqsp = 2131234582;
    public static final int yh_share = 2131234583;
    public static final int yh_sl = 2131234584;
    public static final int yinbo = 2131234585;
    public static final int yindu = 2131234586;
    public static final int yy_pt = 2131234588;
    public static final int yy_shh_1 = 2131234589;
    public static final int yy_shh_2 = 2131234590;
    public static final int yy_shh_3 = 2131234591;
    public static final int zbj_icon_pk_zzpp = 2131234593;
    public static final int zbj_jinmai = 2131234594;
    /**
     * IDs follow the text order of the names, not the level number. For example, zhibo_level_1 =
     * 2131234598, zhibo_level_10 = 2131234599 and zhibo_level_2 = 2131234609. So zhibo_level_0 + n
     * gives the level-n drawable only for n = 0 and n = 1; n = 2 lands on zhibo_level_10. Map
     * levels through the named fields rather than by offset.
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
    public static final int zuojia_jinchang_ruo = 2131234647;

    static {
        // Each blank final declared above must be assigned exactly once here. A missing or
        // repeated assignment for any of them stops compilation. Order does not matter, since no
        // assignment reads another field.
        arrow_down = 2131231064;
        arrow_up = 2131231074;
        bg_3pk_1 = 2131231094;
        bg_3pk_2 = 2131231095;
        bg_3pk_3 = 2131231096;
        bg_danmu = 2131231150;
        bg_danmu_rtl = 2131231151;
        bg_important_danmu = 2131231199;
        bg_important_danmu_rtl = 2131231200;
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
        gif_maker = 2131232117;
        ic_applying = 2131232260;
        ic_boy = 2131232348;
        ic_empty_seat = 2131232434;
        ic_empty_seat_level_1 = 2131232435;
        ic_frame_top1 = 2131232470;
        ic_frame_top2 = 2131232471;
        ic_frame_top3 = 2131232472;
        ic_game_type_default = 2131232482;
        ic_girl = 2131232487;
        ic_gold_coins = 2131232497;
        ic_hour = 2131232519;
        ic_hourly_wage_a = 2131232522;
        ic_hourly_wage_b = 2131232523;
        ic_hourly_wage_c = 2131232524;
        ic_hourly_wage_s = 2131232525;
        ic_live = 2131232545;
        ic_microphone_off = 2131232608;
        ic_microphone_off_tool = 2131232609;
        ic_microphone_on = 2131232610;
        ic_microphone_on_tool = 2131232611;
        ic_multi_pk_host = 2131232622;
        ic_mute_audio = 2131232627;
        ic_mute_audio_34dp = 2131232628;
        ic_mute_video = 2131232631;
        ic_mute_video_and_audio = 2131232632;
        ic_party_close_mic = 2131232658;
        ic_party_seat = 2131232666;
        ic_pk_34dp = 2131232671;
        ic_pk_score_left = 2131232691;
        ic_pk_score_nostart = 2131232692;
        ic_pk_score_right = 2131232693;
        // ic_rank_first is set to 2131232724 and ic_rank_second to 2131232726. The gap of two must
        // be kept in mind by any code that steps between them.
        ic_rank_first = 2131232724;
        ic_rank_second = 2131232726;
        ic_rank_third = 2131232727;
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
        icon_money_small_8 = 2131233275;
        icon_shangmai = 2131233379;
        img_sp_mrbg = 2131233522;
        online = 2131233750;
        pic_switch_room_cover = 2131233790;
        pk_bg_fot = 2131233808;
        progressbar_a = 2131233831;
        progressbar_b = 2131233832;
        progressbar_c = 2131233833;
        progressbar_new = 2131233839;
        progressbar_normal = 2131233840;
        progressbar_s = 2131233842;
        round_grey_100 = 2131233963;
        shape_bg_black25_100 = 2131234061;
        shape_bg_blue80_100 = 2131234067;
        shape_gradient_blue_100 = 2131234196;
        shape_white_border_green_solid_dot = 2131234279;
        // The purple and red dot entries are one apart (2131234281, 2131234282), but the green one
        // is two below purple.
        shape_white_border_purple_solid_dot = 2131234281;
        shape_white_border_red_solid_dot = 2131234282;
    }
}
