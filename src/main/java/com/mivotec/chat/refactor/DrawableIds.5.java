package com.mivotec.chat.refactor;

/**
 * Every constant here with a literal initializer is a compile-time constant, so Java copies its
 * value into each class that reads it. Changing a value here has no effect on classes already
 * compiled against the old value until they are rebuilt as well. The class is abstract, so it
 * cannot be instantiated, but it can still be extended, and the constants are then reachable
 * through the subclass name too. Values rise strictly from top to bottom, with gaps, and every
 * value shown is distinct. That lets them serve as case labels in one switch; two equal values
 * would make such a switch fail to compile.
 */
public abstract class DrawableIds {

	public static final int icon_level_lucky_69=2131233219;
	/**
	 * These follow the same text ordering as the frames. _7 sits between _69 and _70, so _7 is
	 * 2131233220, just one above _69. No base-plus-level formula yields these values; index them
	 * through a table written in level order.
	 */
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
	 * As a worked example, _8 is 2131233231 and _80 is 2131233232, while _9 is 2131233242, eleven
	 * above _8.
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
	public static final int icon_level_lucky_99=2131233252;
	public static final int icon_liaotiankuang_gou=2131233253;
	public static final int icon_liaotiankuang_quan=2131233254;
	public static final int icon_like_png=2131233255;
	/**
	 * Values jump from 2131233255 to 2131233261 here. The numbering has holes, so neighbouring
	 * constants in this file are not guaranteed to be one apart.
	 */
	public static final int icon_live_leaderboard=2131233261;
	public static final int icon_liveroom_call;
	public static final int icon_liveroom_call_free;
	public static final int icon_logo_word=2131233265;
	public static final int icon_lucky=2131233267;
	public static final int icon_me_edit=2131233269;
	public static final int icon_mic_close_34dp=2131233272;
	public static final int icon_money_small_10=2131233274;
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
	 * The nine party contribution constants run without gaps from 2131233302 to 2131233310. They
	 * are grouped by the first number (4, 6, 9) and then by the second (1 to 3). An offset
	 * computed inside this run holds only while nothing is inserted between these names.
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

	/**
	 * The values here restart at 2131233328 after 2131233323 above, so the icon_rbtn group does
	 * not continue directly from icon_qian_dai. Within the group, the party_person sizes 4, 6 and
	 * 9 are consecutive, from 2131233331 to 2131233333.
	 */
	public static final int icon_rbtn_game=2131233328;
	public static final int icon_rbtn_live=2131233329;
	public static final int icon_rbtn_party=2131233330;
	public static final int icon_rbtn_party_person_4=2131233331;
	public static final int icon_rbtn_party_person_6=2131233332;
	public static final int icon_rbtn_party_person_9=2131233333;

	public static final int icon_reward_package=2131233339;
	public static final int icon_room_action_game=2131233340;
	public static final int icon_room_action_share=2131233341;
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
	/**
	 * icon_sh_1 to icon_sh_3 are consecutive, from 2131233375 to 2131233377. Within this trio
	 * only, a value equals icon_sh_1 plus the number minus one.
	 */
	public static final int icon_sh_1=2131233375;
	public static final int icon_sh_2=2131233376;
	public static final int icon_sh_3=2131233377;
	public static final int icon_shangcheng=2131233378;
	public static final int icon_shangmai;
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
	/**
	 * The super constants have no fixed offset from the plain party contribution ones. The
	 * difference is 107 for 4_1 (2131233409 against 2131233302) but 105 for 6_1 (2131233410
	 * against 2131233305). Map them by name.
	 */
	public static final int icon_super_party_contribute_4_1=2131233409;
	public static final int icon_super_party_contribute_6_1=2131233410;
	public static final int icon_super_party_contribute_9_1=2131233411;
	public static final int icon_switch_camera=2131233412;
	public static final int icon_switch_off=2131233413;
	/**
	 * icon_switch_on is 2131233415, two above icon_switch_off at 2131233413, so one state can't be
	 * reached from the other by adding or subtracting one.
	 */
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
	 * icon_vip_0 has no sized variants here and is one below icon_vip_1. For levels 1 to 4, each
	 * level takes four consecutive values: plain, then 10dp, 14dp and 20dp. For example,
	 * icon_vip_2 is 2131233454, four above icon_vip_1 at 2131233450. That stride holds only for
	 * these four levels as listed.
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

	public static final int matching=2131233626;
	public static final int matching_wait_progress=2131233627;
	/**
	 * The frames are ordered by name as text, not by frame number. Frame1 is 2131233628 and frame2
	 * is 2131233635, seven apart, with frame10 to frame15 in between. A frame id can't be derived
	 * as frame1 plus the frame number minus one, so pick each constant by name or build an array
	 * in frame order.
	 */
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
	public static final int online;
	public static final int open_box=2131233751;
	public static final int oval_blue=2131233752;
	public static final int oval_green=2131233753;

	public static final int party_bimai=2131233755;

	/**
	 * pic_bg_zj and pic_bg_zj_rtl are adjacent, at 2131233758 and 2131233759, unlike the bg1 pair
	 * below. Whether an _rtl value follows its base directly differs from pair to pair.
	 */
	public static final int pic_bg_zj=2131233758;
	public static final int pic_bg_zj_rtl=2131233759;
	public static final int pic_djrc_bg1=2131233760;
	public static final int pic_djrc_bg10=2131233761;
	public static final int pic_djrc_bg10_rtl=2131233762;
	public static final int pic_djrc_bg11=2131233763;
	public static final int pic_djrc_bg11_rtl=2131233764;
	public static final int pic_djrc_bg12=2131233765;
	public static final int pic_djrc_bg12_rtl=2131233766;
	/**
	 * The _rtl variant is not always the next value after its base. Bg1 is 2131233760 but bg1_rtl
	 * is 2131233767, while bg10 and bg10_rtl are 2131233761 and 2131233762. Map each base to its
	 * _rtl constant by name, not by adding one.
	 */
	public static final int pic_djrc_bg1_rtl=2131233767;
	public static final int pic_djrc_bg2=2131233768;
	public static final int pic_djrc_bg2_rtl=2131233769;
	public static final int pic_djrc_bg3=2131233770;
}
