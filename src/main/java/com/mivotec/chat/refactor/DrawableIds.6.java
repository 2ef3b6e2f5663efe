package com.mivotec.chat.refactor;

// Drawable resource IDs, held as public static final int constants.
public abstract class DrawableIds {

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
}
