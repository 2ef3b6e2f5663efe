package com.mivotec.chat.refactor;

/**
 * Drawable resource identifiers.
 */
public abstract class DrawableIds {
    /**
     * Fields with no initializer are blank finals. Java requires each one to be assigned exactly
     * once by the end of the class's static initialization, before any read. They are not
     * compile-time constants, so callers read them at run time instead of inlining them, and they
     * cannot be used as case labels in a switch.
     */
    public static final int ic_microphone_on;  // 麦克风开
    public static final int ic_microphone_off;  // 麦克风关
    public static final int ic_microphone_on_tool;  // 麦克风开
    public static final int ic_microphone_off_tool;  // 麦克风关

    /**
     * Fields with a literal are compile-time constants, and javac copies the value into every
     * class that uses them. After changing a number, recompile every caller too, or old callers
     * keep the old id. In hex, 2131232614 is 0x7F080766. The top byte 0x7F is the application
     * package, the next byte 0x08 is the type slot these drawable entries share, and the low 16
     * bits, 0x0766 = 1894, are the entry index. Every value here must stay distinct. Equal ids
     * would name one drawable, and a switch over two equal constants fails to compile on a
     * duplicate label.
     */
    public static final int ic_more = 2131232614;
    public static final int ic_mtrl_checked_circle = 2131232616;
    public static final int ic_mtrl_chip_checked_black = 2131232617;
    public static final int ic_mtrl_chip_checked_circle = 2131232618;
    public static final int ic_mtrl_chip_close_circle = 2131232619;
    public static final int ic_multi_person_pk = 2131232620;
    public static final int ic_multi_pk_center = 2131232621;
    public static final int ic_multi_pk_host;
    public static final int ic_multi_pk_seat = 2131232623;
    public static final int ic_multi_pk_seat_host = 2131232624;
    public static final int ic_multi_pk_team = 2131232625;
    public static final int ic_multi_pk_time = 2131232626;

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
     * This run also follows string order. ic_no1 is 2131232641, ic_no11 is 2131232642 and ic_no2
     * is 2131232643, so adding 1 to ic_no1 does not give ic_no2.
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

    /**
     * The "16" variants come before the "person" variants because '1' sorts before 'p'. So
     * ic_party_16_select is 2131232656, lower than ic_party_person_4_select at 2131232660.
     */
    public static final int ic_party_16_select = 2131232656;
    public static final int ic_party_16_unselect = 2131232657;
    public static final int ic_party_open_mic = 2131232659;
    public static final int ic_party_close_mic;
    public static final int ic_party_person_4_select = 2131232660;
    public static final int ic_party_person_4_unselect = 2131232661;
    public static final int ic_party_person_6_select = 2131232662;
    public static final int ic_party_person_6_unselect = 2131232663;
    public static final int ic_party_person_9_select = 2131232664;
    public static final int ic_party_person_9_unselect = 2131232665;
    public static final int ic_party_seat; // 上坐
    public static final int ic_party_select = 2131232667;
    public static final int ic_party_unselect = 2131232668;
    public static final int ic_phone_48 = 2131232670;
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
    /**
     * The mini variants sit right after their full-size coin: blue 2131232684, blue_mini
     * 2131232685, red 2131232686, red_mini 2131232687. Picking a size by adding 1 depends on this
     * order staying fixed.
     */
    public static final int ic_pk_result_coin_blue = 2131232684;
    public static final int ic_pk_result_coin_blue_mini = 2131232685;
    public static final int ic_pk_result_coin_red = 2131232686;
    public static final int ic_pk_result_coin_red_mini = 2131232687;
    public static final int ic_pk_result_draw = 2131232688;
    public static final int ic_pk_result_lose = 2131232689;
    public static final int ic_pk_result_win = 2131232690;
    public static final int ic_pk_score_left;
    public static final int ic_pk_score_nostart;
    public static final int ic_pk_score_right;
    /**
     * Blue and red seats alternate. Each red id is its blue id plus one: ic_pk_seat_1_blue is
     * 2131232694 and ic_pk_seat_1_red is 2131232695. The empty seats follow the same pairing at
     * 2131232700 and 2131232701. Look each one up by name rather than by that offset.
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
     * ic_rank_first, ic_rank_second and ic_rank_third are blank finals, while ic_rank_more
     * (2131232725) between them has a literal. Only ic_rank_more can appear as a case label.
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
     * Every bottom-bar icon in this run is a blank final. A switch that picks among them has to be
     * written as an if chain instead.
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
     * The host's speaking icon is a blank final. It sits between ic_room_host_right (2131232777)
     * and ic_room_host_top_mic_off (2131232779), so it cannot be used as a switch case label next
     * to the literal ids around it.
     */
    public static final int ic_room_host_speak; // 房主说话状态
    public static final int ic_room_host_top_mic_off = 2131232779;
    public static final int ic_room_ht_mute = 2131232780;
    public static final int ic_room_ht_mute_small = 2131232781;
    public static final int ic_room_ht_voice = 2131232782;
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
    public static final int ic_state_party;
    public static final int ic_state_live;
    /**
     * The declaration order here does not match the numbers. ic_state_view is 2131232828,
     * ic_state_party_big is 2131232827 and ic_state_live_big is 2131232825. Field order has no
     * effect in Java, so these lines can be reordered freely. Only each value has to match the
     * drawable its name gives.
     */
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
    /**
     * ic_top1 to ic_top3 are 2131232848, 2131232849 and 2131232850. A rank from 1 to 3 lines up
     * with them in order, but only while no other name sorts between them.
     */
    public static final int ic_top1 = 2131232848;
    public static final int ic_top2 = 2131232849;
    public static final int ic_top3 = 2131232850;
    public static final int ic_trophy_10dp = 2131232854;
    public static final int ic_upload_cover_camera;
    public static final int ic_upward = 2131232858;
    public static final int ic_user_card_more = 2131232859;
    public static final int ic_user_tag_new = 2131232865;

    /**
     * Here off comes before on: ic_video_chat_off is 2131232868 and ic_video_chat_on is
     * 2131232869. This matches the loudspeaker pair, but it is the reverse of the mic pair above,
     * where the disabled state comes second.
     */
    public static final int ic_video_chat_off = 2131232868;
    public static final int ic_video_chat_on = 2131232869;
    public static final int ic_video_dynamic = 2131232870;
    public static final int ic_video_give_gift_more = 2131232872;
    public static final int ic_vip_close = 2131232882;

    public static final int ic_waiting;
    /**
     * The three guard levels run from 2131232927 to 2131232929, and ic_ward_seat (2131232930)
     * comes right after level 3. An index past 3 would land on the seat drawable, not on a further
     * level.
     */
    public static final int ic_ward_level_1 = 2131232927;
    public static final int ic_ward_level_2 = 2131232928;
    public static final int ic_ward_level_3 = 2131232929;
    public static final int ic_ward_seat = 2131232930;
    /**
     * The five stars run in unbroken sequence, so ic_wealth_level_star_n equals 2131232930 + n for
     * n from 1 to 5. That holds only while nothing sorts between them. Code that adds n to a base
     * breaks as soon as one id moves, so use the named fields instead.
     */
    public static final int ic_wealth_level_star_1 = 2131232931;
    public static final int ic_wealth_level_star_2 = 2131232932;
    public static final int ic_wealth_level_star_3 = 2131232933;
    public static final int ic_wealth_level_star_4 = 2131232934;
    public static final int ic_wealth_level_star_5 = 2131232935;
    /**
     * These also run in sequence, from 2131232936 for size 1 to 2131232940 for size 5. They sit
     * right after ic_wealth_level_star_5 (2131232935), so the large and small sets never share a
     * value.
     */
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
    
    public static final int icon_anchor_soon_back = 2131232959;

    public static final int icon_arrow_right_blue_small = 2131232963;
    public static final int icon_arrow_right_gray_setting = 2131232964;
    public static final int icon_arrow_right_grey = 2131232965;
    public static final int icon_arrow_right_red = 2131232966;
    public static final int icon_arrow_right_white = 2131232967;
    /**
     * Each on state is its off state plus one: loudspeaker off 2131232968 and on 2131232969, mic
     * 2131232971 and mic_dis 2131232972. Toggling by adding or subtracting 1 depends on this
     * pairing.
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
    public static final int icon_chongzhi_gouxuan_hover = 2131233015;
    public static final int icon_chongzhi_gouxuan_normal = 2131233016;
    public static final int icon_coin = 2131233023;
    /**
     * The numeric suffixes 10, 16 and 20 have no link to the ids. The three are consecutive
     * (2131233024 to 2131233026) only because their names sort that way after icon_coin
     * (2131233023).
     */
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
    /**
     * icon_fst_1st to icon_fst_3rd are 2131233071 to 2131233073, in the same order as their
     * suffixes. Any place index used with them must stay in the range 1 to 3.
     */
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
    public static final int icon_in_call;
    public static final int icon_integral_small = 2131233142;
    public static final int icon_jifen_10 = 2131233146;
    public static final int icon_jinbi = 2131233147;
    public static final int icon_jinggao;
    public static final int icon_join_agent = 2131233149;
    public static final int icon_jubao_small = 2131233150;
    public static final int icon_kaibo = 2131233151;
    public static final int icon_kaishipin;
    public static final int icon_leiji = 2131233153;
    /**
     * The levels are numbered in string order of their names, not numeric order. So
     * icon_level_lucky_1 is 2131233154, icon_level_lucky_10 is 2131233155 and icon_level_lucky_2
     * is 2131233165. An id cannot be computed as a base plus the level. Map a level to its
     * drawable through these named fields.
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

}
