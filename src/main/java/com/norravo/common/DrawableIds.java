/*
 * Gathers drawable resource ids under plain field names in one holder class: all but nine of its
 * 1626 fields copy the value of the R.drawable field with the same name, and those nine hold a
 * fixed integer literal instead. There are no methods, no shared mutable state and no required
 * call order; code reads a value through static access such as DrawableIds.close. R is named
 * without an import, so under Java's name lookup it resolves to the R type in this same package.
 * No initializer reads another field of this class, so moving declarations never changes a value.
 * The fields are listed in character-by-character name order.
 */
package com.norravo.common;

/**
 * Abstract with no abstract members, so `new DrawableIds()` does not compile, and no instance is
 * needed because every member is static. Each field is final, so nothing can reassign it once the
 * class is initialized. Fields set from an integer literal are compile-time constants that javac
 * copies into each reading class, so changing such a literal reaches a caller only after that
 * caller is recompiled. Fields set from R.drawable hold whatever that field holds.
 */
public abstract class DrawableIds {
    /**
     * The run of fields sharing this first prefix ends at abc_vector_test. Each one names its
     * R.drawable source field explicitly, so renaming or removing a drawable in R breaks
     * compilation here with an unresolved symbol until the matching line is edited or deleted.
     * Adding a drawable to R adds nothing here; a new field has to be written by hand to expose
     * it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
    /**
     * Plain and _anim forms of the same stem are separate fields with separate R.drawable sources.
     * Picking one does not select the other, so code that swaps between them has to name both.
     */
    public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
    /**
     * Only the _000 and _015 suffixes exist for this stem, and the same holds for the radio stem
     * below. No field holds any number between them, so code that composes these names from a
     * counter finds nothing for the values in between.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
    public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
    public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
    /**
     * This stem has only two five-digit suffixes, _00001 and _00012. As with the other numbered
     * abc_ stems, the suffix is just part of the identifier, and nothing here relates one field's
     * value to the other's.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
    public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
    /**
     * _mtrl_alpha, _material and _internal_bg are three distinct fields on one stem. Each reads
     * its own R.drawable entry, so choosing one never brings in the others.
     */
    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = R.drawable.abc_control_background_material;
    public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
    public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
    public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
    public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
    /**
     * Dark and light twins appear here as pairs that differ only in their last word. Within each
     * pair the _dark field sorts first because 'd' comes before 'l'. The same pattern runs through
     * the list_pressed and list_selector fields that follow.
     */
    public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
    public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
    public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;
    public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
    public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
    public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
    public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
    public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
    public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
    public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
    public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
    public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
    public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
    public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
    /**
     * The scrubber fields combine a control stem with _000 and _005 frame suffixes and separate
     * primary and track fields. Each pair in this block is two independent ids, not a start and an
     * end that the class links.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
    /**
     * Only _000 and _005 exist on this stem. No field covers the values between them.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
    public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
    public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
    public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;
    /**
     * Switch thumb and switch track are separate fields here. Drawing a switch from this class
     * therefore means reading both values.
     */
    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
    /**
     * The left, middle and right handle fields sort alphabetically, which here happens to match
     * left-to-right. That is only a result of the name order the class keeps.
     */
    public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
    public static final int abc_vector_test = R.drawable.abc_vector_test;
    /**
     * Short bare names such as add, close and link are legal identifiers because none is a Java
     * keyword. They share the same name order as every prefixed field. For example, add comes
     * right after the abc_ run because "abc" sorts before "add".
     */
    public static final int add = R.drawable.add;
    /**
     * _normal and _selected name two state variants of the add stem. The class keeps them as two
     * unrelated ints, so any state switch has to pick between them in calling code.
     */
    public static final int add_normal = R.drawable.add_normal;
    public static final int add_selected = R.drawable.add_selected;
    public static final int arrow_bottom_pink_blue = R.drawable.arrow_bottom_pink_blue;
    public static final int arrow_right = R.drawable.arrow_right;
    public static final int arrow_right_gray = R.drawable.arrow_right_gray;
    public static final int arrow_right_message = R.drawable.arrow_right_message;
    public static final int arrow_right_small_black = R.drawable.arrow_right_small_black;
    /**
     * The hide and show fields on the password stem form a pair. hide sorts first because 'h'
     * comes before 's'.
     */
    public static final int avd_hide_password = R.drawable.avd_hide_password;
    public static final int avd_show_password = R.drawable.avd_show_password;
    /**
     * The bg_ prefix starts a long run that ends at bg_wealth_5. Inside it, numbered series appear
     * in string order rather than numeric order, as the traces in the comments below show.
     */
    public static final int bg_black = R.drawable.bg_black;
    /**
     * dis, nor and pre are three button-state suffixes kept as written. bg_btn_max_game sits
     * between dis and nor because "m" falls between "d" and "n".
     */
    public static final int bg_btn_dis = R.drawable.bg_btn_dis;
    public static final int bg_btn_max_game = R.drawable.bg_btn_max_game;
    public static final int bg_btn_nor = R.drawable.bg_btn_nor;
    public static final int bg_btn_pre = R.drawable.bg_btn_pre;
    /**
     * The bg_caifu_ series has 14 fields with suffixes 1, 10 through 100 in steps of 10, then 120,
     * 150 and 200. No field exists for 110, 130, 140 or 160 through 190. In string order, 100
     * follows 10, and 20 follows 150 because '1' is smaller than '2'.
     */
    public static final int bg_caifu_1 = R.drawable.bg_caifu_1;
    public static final int bg_caifu_10 = R.drawable.bg_caifu_10;
    public static final int bg_caifu_100 = R.drawable.bg_caifu_100;
    public static final int bg_caifu_120 = R.drawable.bg_caifu_120;
    public static final int bg_caifu_150 = R.drawable.bg_caifu_150;
    /**
     * bg_caifu_20 comes after bg_caifu_150. The first digit decides the order: "150" starts with
     * '1' and "20" starts with '2', so the larger number 150 sorts earlier.
     */
    public static final int bg_caifu_20 = R.drawable.bg_caifu_20;
    public static final int bg_caifu_200 = R.drawable.bg_caifu_200;
    public static final int bg_caifu_30 = R.drawable.bg_caifu_30;
    public static final int bg_caifu_40 = R.drawable.bg_caifu_40;
    public static final int bg_caifu_50 = R.drawable.bg_caifu_50;
    public static final int bg_caifu_60 = R.drawable.bg_caifu_60;
    public static final int bg_caifu_70 = R.drawable.bg_caifu_70;
    public static final int bg_caifu_80 = R.drawable.bg_caifu_80;
    public static final int bg_caifu_90 = R.drawable.bg_caifu_90;
    /**
     * The stem is kept exactly as spelled. Its R.drawable source uses the same spelling, so
     * correcting the spelling on one side alone would break compilation.
     */
    public static final int bg_deflut_homepage = R.drawable.bg_deflut_homepage;
    public static final int bg_fireworks = R.drawable.bg_fireworks;
    /**
     * The first of the nine literal-valued fields. It holds a fixed int rather than an R.drawable
     * reference, so its value stays as written here whatever R contains, and as a constant
     * expression it is copied into every class that reads it when that class is compiled.
     */
    public static final int bg_fireworks_bottom = 2131231163;
    /**
     * The hex-looking segments in these gradient names are only part of the identifier. The int
     * held by each field is a resource id and carries no colour value of its own.
     */
    public static final int bg_gradient_black20_10 = R.drawable.bg_gradient_black20_10;
    public static final int bg_gradient_blue_63cefc_8850ff = R.drawable.bg_gradient_blue_63cefc_8850ff;
    /**
     * This name is the stem above plus a trailing _4. The two are separate ids, and the shorter
     * name sorts first because it is a prefix of the longer one.
     */
    public static final int bg_gradient_blue_63cefc_8850ff_4 = R.drawable.bg_gradient_blue_63cefc_8850ff_4;
    public static final int bg_gradient_green_26ff7f_06d15a = R.drawable.bg_gradient_green_26ff7f_06d15a;
    public static final int bg_gradient_login_ff5cf3_0001ff = R.drawable.bg_gradient_login_ff5cf3_0001ff;
    /**
     * Three ranged fields, 1_4, 5_9 and 10_19, each have an _rtl twin. 10_19 sorts before 1_4
     * because, after the shared "1", '0' (0x30) sorts below '_' (0x5F). Each twin directly follows
     * its base name because adding "_rtl" only lengthens that name.
     */
    public static final int bg_in_pd_10_19 = R.drawable.bg_in_pd_10_19;
    public static final int bg_in_pd_10_19_rtl = R.drawable.bg_in_pd_10_19_rtl;
    public static final int bg_in_pd_1_4 = R.drawable.bg_in_pd_1_4;
    public static final int bg_in_pd_1_4_rtl = R.drawable.bg_in_pd_1_4_rtl;
    public static final int bg_in_pd_5_9 = R.drawable.bg_in_pd_5_9;
    public static final int bg_in_pd_5_9_rtl = R.drawable.bg_in_pd_5_9_rtl;
    public static final int bg_interest_tag_no_data = R.drawable.bg_interest_tag_no_data;
    /**
     * These two standalone backgrounds fall between the bg_in_pd_ run and the bg_live_ run purely
     * by name order.
     */
    public static final int bg_item_dynamic = R.drawable.bg_item_dynamic;
    public static final int bg_lane_msg_history = R.drawable.bg_lane_msg_history;
    /**
     * The bg_live_ series has eight numbered fields with suffixes 1, 5, 10, 15, 20, 25, 30 and 35.
     * In string order 5 comes last, after 35, because '5' is greater than '3'. No field exists for
     * any suffix between these eight values.
     */
    public static final int bg_live_1 = R.drawable.bg_live_1;
    public static final int bg_live_10 = R.drawable.bg_live_10;
    public static final int bg_live_15 = R.drawable.bg_live_15;
    public static final int bg_live_20 = R.drawable.bg_live_20;
    public static final int bg_live_25 = R.drawable.bg_live_25;
    public static final int bg_live_30 = R.drawable.bg_live_30;
    public static final int bg_live_35 = R.drawable.bg_live_35;
    public static final int bg_live_5 = R.drawable.bg_live_5;
    /**
     * The second literal-valued field. It sits inside the bg_live_ run by name but, unlike its
     * neighbours, reads nothing from R, so its value does not follow changes there. Like the other
     * literals, it is copied into callers when they are compiled.
     */
    public static final int bg_live_continue_gift = 2131231231;
    /**
     * The bg_live_level_ series uses the same eight suffixes as the bg_live_ series above, in the
     * same string order with _5 last. The two series are separate sets of ids; the class does not
     * link a level field to the unsuffixed one with the same number.
     */
    public static final int bg_live_level_1 = R.drawable.bg_live_level_1;
    public static final int bg_live_level_10 = R.drawable.bg_live_level_10;
    public static final int bg_live_level_15 = R.drawable.bg_live_level_15;
    public static final int bg_live_level_20 = R.drawable.bg_live_level_20;
    public static final int bg_live_level_25 = R.drawable.bg_live_level_25;
    public static final int bg_live_level_30 = R.drawable.bg_live_level_30;
    public static final int bg_live_level_35 = R.drawable.bg_live_level_35;
    /**
     * bg_live_level_5 closes the series. Its one-digit suffix '5' sorts after "35".
     */
    public static final int bg_live_level_5 = R.drawable.bg_live_level_5;
    /**
     * The third literal-valued field, set to a fixed int rather than an R.drawable reference. The
     * nearby live_shape_luxury_gift field further down reads R and is a separate id that has no
     * connection to this one in the class.
     */
    public static final int bg_live_luxury_gift = 2131231241;
    public static final int bg_location_permission = R.drawable.bg_location_permission;
    /**
     * The bg_lucky_ series has ten fields with suffixes 1 and 10 through 90 in steps of 10. Here
     * numeric and string order agree, because after _1 each suffix is two digits with a rising
     * first digit. No _100 field exists.
     */
    public static final int bg_lucky_1 = R.drawable.bg_lucky_1;
    public static final int bg_lucky_10 = R.drawable.bg_lucky_10;
    public static final int bg_lucky_20 = R.drawable.bg_lucky_20;
    public static final int bg_lucky_30 = R.drawable.bg_lucky_30;
    public static final int bg_lucky_40 = R.drawable.bg_lucky_40;
    public static final int bg_lucky_50 = R.drawable.bg_lucky_50;
    public static final int bg_lucky_60 = R.drawable.bg_lucky_60;
    public static final int bg_lucky_70 = R.drawable.bg_lucky_70;
    public static final int bg_lucky_80 = R.drawable.bg_lucky_80;
    public static final int bg_lucky_90 = R.drawable.bg_lucky_90;
    /**
     * Four max-game backgrounds come first. The webp_max_ fields near the end of the class cover
     * the same four stems, fruit, golden_flower, number and slot, each with a _big variant.
     */
    public static final int bg_max_game_fruit = R.drawable.bg_max_game_fruit;
    public static final int bg_max_game_number = R.drawable.bg_max_game_number;
    public static final int bg_max_game_slot = R.drawable.bg_max_game_slot;
    public static final int bg_max_golden_flower = R.drawable.bg_max_golden_flower;
    /**
     * The sr and ssr suffixes are kept as written. sr sorts first because it is the shorter prefix
     * of ssr.
     */
    public static final int bg_nice_number_sr = R.drawable.bg_nice_number_sr;
    public static final int bg_nice_number_ssr = R.drawable.bg_nice_number_ssr;
    /**
     * normal and select are two states of the pk type background. As with the other state pairs in
     * this class, the caller chooses which int to use.
     */
    public static final int bg_pk_type_normal = R.drawable.bg_pk_type_normal;
    public static final int bg_pk_type_select = R.drawable.bg_pk_type_select;
    public static final int bg_progress_zbj_level = R.drawable.bg_progress_zbj_level;
    /**
     * bg_qp_shh_1 to _3 is one of several parallel triples numbered 1 to 3. gj_shh_, yy_shh_ and
     * icon_sh_ further down follow the same numbering, but the class does not tie any triple to
     * another.
     */
    public static final int bg_qp_shh_1 = R.drawable.bg_qp_shh_1;
    public static final int bg_qp_shh_2 = R.drawable.bg_qp_shh_2;
    public static final int bg_qp_shh_3 = R.drawable.bg_qp_shh_3;
    public static final int bg_rbtn_normal = R.drawable.bg_rbtn_normal;
    /**
     * The suffix is kept as spelled, and so is its R.drawable source.
     */
    public static final int bg_rbtn_selcect = R.drawable.bg_rbtn_selcect;
    /**
     * Three room-in backgrounds each have an _rtl twin placed directly after them. Unlike the
     * bg_in_pd_ ranges, the one-digit suffixes keep every base and its twin together in order.
     */
    public static final int bg_sh_room_in_1 = R.drawable.bg_sh_room_in_1;
    public static final int bg_sh_room_in_1_rtl = R.drawable.bg_sh_room_in_1_rtl;
    public static final int bg_sh_room_in_2 = R.drawable.bg_sh_room_in_2;
    public static final int bg_sh_room_in_2_rtl = R.drawable.bg_sh_room_in_2_rtl;
    public static final int bg_sh_room_in_3 = R.drawable.bg_sh_room_in_3;
    public static final int bg_sh_room_in_3_rtl = R.drawable.bg_sh_room_in_3_rtl;
    /**
     * The radius-suffixed fields sort as strings: 100, 15, 4, 50, 8. "100" and "15" both start
     * with '1' and are split by their second character, '0' before '5'. "4" precedes "50" and "8"
     * by its first digit alone.
     */
    public static final int bg_solid_222_radius_100 = R.drawable.bg_solid_222_radius_100;
    public static final int bg_solid_222_radius_15 = R.drawable.bg_solid_222_radius_15;
    public static final int bg_solid_222_radius_4 = R.drawable.bg_solid_222_radius_4;
    public static final int bg_solid_222_radius_50 = R.drawable.bg_solid_222_radius_50;
    public static final int bg_solid_222_radius_8 = R.drawable.bg_solid_222_radius_8;
    /**
     * This stroke variant has only a _4 radius suffix. No other radius is declared for it.
     */
    public static final int bg_stroke_444_radius_4 = R.drawable.bg_stroke_444_radius_4;
    public static final int bg_super_party_home = R.drawable.bg_super_party_home;
    /**
     * The task-reward pair comes first, then the theme-event trio. The _fold variant directly
     * follows its base because it only extends the base name.
     */
    public static final int bg_task_reward = R.drawable.bg_task_reward;
    public static final int bg_task_reward_top = R.drawable.bg_task_reward_top;
    public static final int bg_theme_event_item = R.drawable.bg_theme_event_item;
    public static final int bg_theme_event_preview_layout = R.drawable.bg_theme_event_preview_layout;
    public static final int bg_theme_event_preview_layout_fold = R.drawable.bg_theme_event_preview_layout_fold;
    /**
     * Three numbered paodao backgrounds sit with the number inside the stem, as in top1, top2 and
     * top3, rather than at the end. Each has an _rtl twin right after it.
     */
    public static final int bg_top1paodao = R.drawable.bg_top1paodao;
    public static final int bg_top1paodao_rtl = R.drawable.bg_top1paodao_rtl;
    public static final int bg_top2paodao = R.drawable.bg_top2paodao;
    public static final int bg_top2paodao_rtl = R.drawable.bg_top2paodao_rtl;
    public static final int bg_top3paodao = R.drawable.bg_top3paodao;
    public static final int bg_top3paodao_rtl = R.drawable.bg_top3paodao_rtl;
    /**
     * _no extends the vote tag name and so sorts directly after it.
     */
    public static final int bg_vote_tag = R.drawable.bg_vote_tag;
    public static final int bg_vote_tag_no = R.drawable.bg_vote_tag_no;
    /**
     * bg_wealth_20 sorts before bg_wealth_5 because '2' is smaller than '5'. Only these two wealth
     * suffixes exist, and this pair ends the bg_ run.
     */
    public static final int bg_wealth_20 = R.drawable.bg_wealth_20;
    public static final int bg_wealth_5 = R.drawable.bg_wealth_5;
    public static final int brvah_sample_footer_loading = R.drawable.brvah_sample_footer_loading;
    public static final int bsheet_dialog_item_bg = R.drawable.bsheet_dialog_item_bg;
    /**
     * The checkbox fields pair two still states with two animations, one for each direction
     * between them. A caller that animates a toggle reads the animation field for the direction it
     * needs. The radio fields that follow use the same four-way pattern with off and on.
     */
    public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
    public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
    /**
     * The radio fields mirror the checkbox block: off and on stills plus off_to_on and on_to_off
     * animations. Each field reads its own R.drawable entry.
     */
    public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
    public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
    public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
    public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
    /**
     * The caifu_level_ series holds 200 fields with suffixes 1 through 200 and none for 0. The
     * declarations follow string order, so after caifu_level_1 come _10 and _100 through _109,
     * then _11 and _110 through _119. A code search that scans numbers in sequence will jump
     * around this block.
     */
    public static final int caifu_level_1 = R.drawable.caifu_level_1;
    public static final int caifu_level_10 = R.drawable.caifu_level_10;
    /**
     * caifu_level_100 sits third in the series, between _10 and _101. "100" shares the prefix "10"
     * and then extends it.
     */
    public static final int caifu_level_100 = R.drawable.caifu_level_100;
    public static final int caifu_level_101 = R.drawable.caifu_level_101;
    public static final int caifu_level_102 = R.drawable.caifu_level_102;
    public static final int caifu_level_103 = R.drawable.caifu_level_103;
    public static final int caifu_level_104 = R.drawable.caifu_level_104;
    public static final int caifu_level_105 = R.drawable.caifu_level_105;
    public static final int caifu_level_106 = R.drawable.caifu_level_106;
    public static final int caifu_level_107 = R.drawable.caifu_level_107;
    public static final int caifu_level_108 = R.drawable.caifu_level_108;
    public static final int caifu_level_109 = R.drawable.caifu_level_109;
    /**
     * After _109 the series returns to _11, because in string order "11" follows every name that
     * starts with "10".
     */
    public static final int caifu_level_11 = R.drawable.caifu_level_11;
    public static final int caifu_level_110 = R.drawable.caifu_level_110;
    public static final int caifu_level_111 = R.drawable.caifu_level_111;
    public static final int caifu_level_112 = R.drawable.caifu_level_112;
    public static final int caifu_level_113 = R.drawable.caifu_level_113;
    public static final int caifu_level_114 = R.drawable.caifu_level_114;
    public static final int caifu_level_115 = R.drawable.caifu_level_115;
    public static final int caifu_level_116 = R.drawable.caifu_level_116;
    public static final int caifu_level_117 = R.drawable.caifu_level_117;
    public static final int caifu_level_118 = R.drawable.caifu_level_118;
    public static final int caifu_level_119 = R.drawable.caifu_level_119;
    public static final int caifu_level_12 = R.drawable.caifu_level_12;
    public static final int caifu_level_120 = R.drawable.caifu_level_120;
    public static final int caifu_level_121 = R.drawable.caifu_level_121;
    public static final int caifu_level_122 = R.drawable.caifu_level_122;
    public static final int caifu_level_123 = R.drawable.caifu_level_123;
    public static final int caifu_level_124 = R.drawable.caifu_level_124;
    public static final int caifu_level_125 = R.drawable.caifu_level_125;
    public static final int caifu_level_126 = R.drawable.caifu_level_126;
    public static final int caifu_level_127 = R.drawable.caifu_level_127;
    public static final int caifu_level_128 = R.drawable.caifu_level_128;
    public static final int caifu_level_129 = R.drawable.caifu_level_129;
    public static final int caifu_level_13 = R.drawable.caifu_level_13;
    public static final int caifu_level_130 = R.drawable.caifu_level_130;
    public static final int caifu_level_131 = R.drawable.caifu_level_131;
    public static final int caifu_level_132 = R.drawable.caifu_level_132;
    public static final int caifu_level_133 = R.drawable.caifu_level_133;
    public static final int caifu_level_134 = R.drawable.caifu_level_134;
    public static final int caifu_level_135 = R.drawable.caifu_level_135;
    public static final int caifu_level_136 = R.drawable.caifu_level_136;
    public static final int caifu_level_137 = R.drawable.caifu_level_137;
    public static final int caifu_level_138 = R.drawable.caifu_level_138;
    public static final int caifu_level_139 = R.drawable.caifu_level_139;
    public static final int caifu_level_14 = R.drawable.caifu_level_14;
    public static final int caifu_level_140 = R.drawable.caifu_level_140;
    public static final int caifu_level_141 = R.drawable.caifu_level_141;
    public static final int caifu_level_142 = R.drawable.caifu_level_142;
    public static final int caifu_level_143 = R.drawable.caifu_level_143;
    public static final int caifu_level_144 = R.drawable.caifu_level_144;
    public static final int caifu_level_145 = R.drawable.caifu_level_145;
    public static final int caifu_level_146 = R.drawable.caifu_level_146;
    public static final int caifu_level_147 = R.drawable.caifu_level_147;
    public static final int caifu_level_148 = R.drawable.caifu_level_148;
    public static final int caifu_level_149 = R.drawable.caifu_level_149;
    public static final int caifu_level_15 = R.drawable.caifu_level_15;
    public static final int caifu_level_150 = R.drawable.caifu_level_150;
    public static final int caifu_level_151 = R.drawable.caifu_level_151;
    public static final int caifu_level_152 = R.drawable.caifu_level_152;
    public static final int caifu_level_153 = R.drawable.caifu_level_153;
    public static final int caifu_level_154 = R.drawable.caifu_level_154;
    public static final int caifu_level_155 = R.drawable.caifu_level_155;
    public static final int caifu_level_156 = R.drawable.caifu_level_156;
    public static final int caifu_level_157 = R.drawable.caifu_level_157;
    public static final int caifu_level_158 = R.drawable.caifu_level_158;
    public static final int caifu_level_159 = R.drawable.caifu_level_159;
    public static final int caifu_level_16 = R.drawable.caifu_level_16;
    public static final int caifu_level_160 = R.drawable.caifu_level_160;
    public static final int caifu_level_161 = R.drawable.caifu_level_161;
    public static final int caifu_level_162 = R.drawable.caifu_level_162;
    public static final int caifu_level_163 = R.drawable.caifu_level_163;
    public static final int caifu_level_164 = R.drawable.caifu_level_164;
    public static final int caifu_level_165 = R.drawable.caifu_level_165;
    public static final int caifu_level_166 = R.drawable.caifu_level_166;
    public static final int caifu_level_167 = R.drawable.caifu_level_167;
    public static final int caifu_level_168 = R.drawable.caifu_level_168;
    public static final int caifu_level_169 = R.drawable.caifu_level_169;
    public static final int caifu_level_17 = R.drawable.caifu_level_17;
    public static final int caifu_level_170 = R.drawable.caifu_level_170;
    public static final int caifu_level_171 = R.drawable.caifu_level_171;
    public static final int caifu_level_172 = R.drawable.caifu_level_172;
    public static final int caifu_level_173 = R.drawable.caifu_level_173;
    public static final int caifu_level_174 = R.drawable.caifu_level_174;
    public static final int caifu_level_175 = R.drawable.caifu_level_175;
    public static final int caifu_level_176 = R.drawable.caifu_level_176;
    public static final int caifu_level_177 = R.drawable.caifu_level_177;
    public static final int caifu_level_178 = R.drawable.caifu_level_178;
    public static final int caifu_level_179 = R.drawable.caifu_level_179;
    public static final int caifu_level_18 = R.drawable.caifu_level_18;
    public static final int caifu_level_180 = R.drawable.caifu_level_180;
    public static final int caifu_level_181 = R.drawable.caifu_level_181;
    public static final int caifu_level_182 = R.drawable.caifu_level_182;
    public static final int caifu_level_183 = R.drawable.caifu_level_183;
    public static final int caifu_level_184 = R.drawable.caifu_level_184;
    public static final int caifu_level_185 = R.drawable.caifu_level_185;
    public static final int caifu_level_186 = R.drawable.caifu_level_186;
    public static final int caifu_level_187 = R.drawable.caifu_level_187;
    public static final int caifu_level_188 = R.drawable.caifu_level_188;
    public static final int caifu_level_189 = R.drawable.caifu_level_189;
    public static final int caifu_level_19 = R.drawable.caifu_level_19;
    public static final int caifu_level_190 = R.drawable.caifu_level_190;
    public static final int caifu_level_191 = R.drawable.caifu_level_191;
    public static final int caifu_level_192 = R.drawable.caifu_level_192;
    public static final int caifu_level_193 = R.drawable.caifu_level_193;
    public static final int caifu_level_194 = R.drawable.caifu_level_194;
    public static final int caifu_level_195 = R.drawable.caifu_level_195;
    public static final int caifu_level_196 = R.drawable.caifu_level_196;
    public static final int caifu_level_197 = R.drawable.caifu_level_197;
    public static final int caifu_level_198 = R.drawable.caifu_level_198;
    public static final int caifu_level_199 = R.drawable.caifu_level_199;
    /**
     * caifu_level_2 appears only after caifu_level_199. Every name starting with '1' sorts first,
     * and this one-digit suffix then leads the '2' group: _2, _20, _200, then _21 onward.
     */
    public static final int caifu_level_2 = R.drawable.caifu_level_2;
    public static final int caifu_level_20 = R.drawable.caifu_level_20;
    /**
     * caifu_level_200 is the highest suffix in the series. It is placed after _20 and before _21
     * because "200" extends "20".
     */
    public static final int caifu_level_200 = R.drawable.caifu_level_200;
    public static final int caifu_level_21 = R.drawable.caifu_level_21;
    public static final int caifu_level_22 = R.drawable.caifu_level_22;
    public static final int caifu_level_23 = R.drawable.caifu_level_23;
    public static final int caifu_level_24 = R.drawable.caifu_level_24;
    public static final int caifu_level_25 = R.drawable.caifu_level_25;
    public static final int caifu_level_26 = R.drawable.caifu_level_26;
    public static final int caifu_level_27 = R.drawable.caifu_level_27;
    public static final int caifu_level_28 = R.drawable.caifu_level_28;
    public static final int caifu_level_29 = R.drawable.caifu_level_29;
    /**
     * From here to the end of the block each one-digit suffix leads a group of ten two-digit
     * suffixes. For example, _3 is followed by _30 through _39.
     */
    public static final int caifu_level_3 = R.drawable.caifu_level_3;
    public static final int caifu_level_30 = R.drawable.caifu_level_30;
    public static final int caifu_level_31 = R.drawable.caifu_level_31;
    public static final int caifu_level_32 = R.drawable.caifu_level_32;
    public static final int caifu_level_33 = R.drawable.caifu_level_33;
    public static final int caifu_level_34 = R.drawable.caifu_level_34;
    public static final int caifu_level_35 = R.drawable.caifu_level_35;
    public static final int caifu_level_36 = R.drawable.caifu_level_36;
    public static final int caifu_level_37 = R.drawable.caifu_level_37;
    public static final int caifu_level_38 = R.drawable.caifu_level_38;
    public static final int caifu_level_39 = R.drawable.caifu_level_39;
    public static final int caifu_level_4 = R.drawable.caifu_level_4;
    public static final int caifu_level_40 = R.drawable.caifu_level_40;
    public static final int caifu_level_41 = R.drawable.caifu_level_41;
    public static final int caifu_level_42 = R.drawable.caifu_level_42;
    public static final int caifu_level_43 = R.drawable.caifu_level_43;
    public static final int caifu_level_44 = R.drawable.caifu_level_44;
    public static final int caifu_level_45 = R.drawable.caifu_level_45;
    public static final int caifu_level_46 = R.drawable.caifu_level_46;
    public static final int caifu_level_47 = R.drawable.caifu_level_47;
    public static final int caifu_level_48 = R.drawable.caifu_level_48;
    public static final int caifu_level_49 = R.drawable.caifu_level_49;
    public static final int caifu_level_5 = R.drawable.caifu_level_5;
    public static final int caifu_level_50 = R.drawable.caifu_level_50;
    public static final int caifu_level_51 = R.drawable.caifu_level_51;
    public static final int caifu_level_52 = R.drawable.caifu_level_52;
    public static final int caifu_level_53 = R.drawable.caifu_level_53;
    public static final int caifu_level_54 = R.drawable.caifu_level_54;
    public static final int caifu_level_55 = R.drawable.caifu_level_55;
    public static final int caifu_level_56 = R.drawable.caifu_level_56;
    public static final int caifu_level_57 = R.drawable.caifu_level_57;
    public static final int caifu_level_58 = R.drawable.caifu_level_58;
    public static final int caifu_level_59 = R.drawable.caifu_level_59;
    public static final int caifu_level_6 = R.drawable.caifu_level_6;
    public static final int caifu_level_60 = R.drawable.caifu_level_60;
    public static final int caifu_level_61 = R.drawable.caifu_level_61;
    public static final int caifu_level_62 = R.drawable.caifu_level_62;
    public static final int caifu_level_63 = R.drawable.caifu_level_63;
    public static final int caifu_level_64 = R.drawable.caifu_level_64;
    public static final int caifu_level_65 = R.drawable.caifu_level_65;
    public static final int caifu_level_66 = R.drawable.caifu_level_66;
    public static final int caifu_level_67 = R.drawable.caifu_level_67;
    public static final int caifu_level_68 = R.drawable.caifu_level_68;
    public static final int caifu_level_69 = R.drawable.caifu_level_69;
    public static final int caifu_level_7 = R.drawable.caifu_level_7;
    public static final int caifu_level_70 = R.drawable.caifu_level_70;
    public static final int caifu_level_71 = R.drawable.caifu_level_71;
    public static final int caifu_level_72 = R.drawable.caifu_level_72;
    public static final int caifu_level_73 = R.drawable.caifu_level_73;
    public static final int caifu_level_74 = R.drawable.caifu_level_74;
    public static final int caifu_level_75 = R.drawable.caifu_level_75;
    public static final int caifu_level_76 = R.drawable.caifu_level_76;
    public static final int caifu_level_77 = R.drawable.caifu_level_77;
    public static final int caifu_level_78 = R.drawable.caifu_level_78;
    public static final int caifu_level_79 = R.drawable.caifu_level_79;
    public static final int caifu_level_8 = R.drawable.caifu_level_8;
    public static final int caifu_level_80 = R.drawable.caifu_level_80;
    public static final int caifu_level_81 = R.drawable.caifu_level_81;
    public static final int caifu_level_82 = R.drawable.caifu_level_82;
    public static final int caifu_level_83 = R.drawable.caifu_level_83;
    public static final int caifu_level_84 = R.drawable.caifu_level_84;
    public static final int caifu_level_85 = R.drawable.caifu_level_85;
    public static final int caifu_level_86 = R.drawable.caifu_level_86;
    public static final int caifu_level_87 = R.drawable.caifu_level_87;
    public static final int caifu_level_88 = R.drawable.caifu_level_88;
    public static final int caifu_level_89 = R.drawable.caifu_level_89;
    public static final int caifu_level_9 = R.drawable.caifu_level_9;
    public static final int caifu_level_90 = R.drawable.caifu_level_90;
    public static final int caifu_level_91 = R.drawable.caifu_level_91;
    public static final int caifu_level_92 = R.drawable.caifu_level_92;
    public static final int caifu_level_93 = R.drawable.caifu_level_93;
    public static final int caifu_level_94 = R.drawable.caifu_level_94;
    public static final int caifu_level_95 = R.drawable.caifu_level_95;
    public static final int caifu_level_96 = R.drawable.caifu_level_96;
    public static final int caifu_level_97 = R.drawable.caifu_level_97;
    public static final int caifu_level_98 = R.drawable.caifu_level_98;
    /**
     * caifu_level_99 closes the series. '9' is the largest leading digit, and "99" follows "9" and
     * "90" through "98".
     */
    public static final int caifu_level_99 = R.drawable.caifu_level_99;
    /**
     * These entry and checkbox backgrounds sit between the caifu_ run and close purely by name
     * order.
     */
    public static final int channel_me_zone_entry_bg = R.drawable.channel_me_zone_entry_bg;
    /**
     * The plain blue checkbox background and its _12 and _14 sizes, with a _black variant sorted
     * last, form one stem. The icon_check_box_blue fields further down repeat the 12 and 14 size
     * suffixes.
     */
    public static final int check_box_bg_blue = R.drawable.check_box_bg_blue;
    public static final int check_box_bg_blue_12 = R.drawable.check_box_bg_blue_12;
    public static final int check_box_bg_blue_14 = R.drawable.check_box_bg_blue_14;
    public static final int check_box_bg_blue_black = R.drawable.check_box_bg_blue_black;
    /**
     * The bare name close is kept as written. Other close-like fields in the class, such as
     * ic_close and icon_dialog_close, read different R.drawable entries.
     */
    public static final int close = R.drawable.close;
    /**
     * The fields from here through the blue tooltip set copy a long shared prefix exactly as it
     * appears in R.drawable. The tooltip entries come in two colour sets, black and blue, each
     * with background, bottomnub, topnub and xout fields in the same order.
     */
    public static final int com_facebook_auth_dialog_background = R.drawable.com_facebook_auth_dialog_background;
    public static final int com_facebook_auth_dialog_cancel_background = R.drawable.com_facebook_auth_dialog_cancel_background;
    public static final int com_facebook_auth_dialog_header_background = R.drawable.com_facebook_auth_dialog_header_background;
    public static final int com_facebook_button_background = R.drawable.com_facebook_button_background;
    public static final int com_facebook_button_icon = R.drawable.com_facebook_button_icon;
    public static final int com_facebook_button_like_background = R.drawable.com_facebook_button_like_background;
    public static final int com_facebook_button_like_icon_selected = R.drawable.com_facebook_button_like_icon_selected;
    public static final int com_facebook_button_send_background = R.drawable.com_facebook_button_send_background;
    public static final int com_facebook_button_send_icon_blue = R.drawable.com_facebook_button_send_icon_blue;
    public static final int com_facebook_button_send_icon_white = R.drawable.com_facebook_button_send_icon_white;
    public static final int com_facebook_close = R.drawable.com_facebook_close;
    public static final int com_facebook_favicon_blue = R.drawable.com_facebook_favicon_blue;
    public static final int com_facebook_profile_picture_blank_portrait = R.drawable.com_facebook_profile_picture_blank_portrait;
    public static final int com_facebook_profile_picture_blank_square = R.drawable.com_facebook_profile_picture_blank_square;
    public static final int com_facebook_send_button_icon = R.drawable.com_facebook_send_button_icon;
    /**
     * The black tooltip set lists four parts. The blue set right after it lists the same four
     * parts, so each black field has a blue counterpart whose name differs only in its colour
     * word.
     */
    public static final int com_facebook_tooltip_black_background = R.drawable.com_facebook_tooltip_black_background;
    public static final int com_facebook_tooltip_black_bottomnub = R.drawable.com_facebook_tooltip_black_bottomnub;
    public static final int com_facebook_tooltip_black_topnub = R.drawable.com_facebook_tooltip_black_topnub;
    public static final int com_facebook_tooltip_black_xout = R.drawable.com_facebook_tooltip_black_xout;
    public static final int com_facebook_tooltip_blue_background = R.drawable.com_facebook_tooltip_blue_background;
    public static final int com_facebook_tooltip_blue_bottomnub = R.drawable.com_facebook_tooltip_blue_bottomnub;
    public static final int com_facebook_tooltip_blue_topnub = R.drawable.com_facebook_tooltip_blue_topnub;
    public static final int com_facebook_tooltip_blue_xout = R.drawable.com_facebook_tooltip_blue_xout;
    /**
     * The single common_full_open_on_phone field comes first, then the sign-in button fields.
     * These split into an icon group and a text group of nine fields each.
     */
    public static final int common_full_open_on_phone = R.drawable.common_full_open_on_phone;
    /**
     * Each nine-field group runs dark, dark_focused, dark_normal, dark_normal_background,
     * disabled, light, light_focused, light_normal, light_normal_background. disabled sits between
     * the dark and light entries because 'di' sorts after 'da' and before 'l'.
     */
    public static final int common_google_signin_btn_icon_dark = R.drawable.common_google_signin_btn_icon_dark;
    public static final int common_google_signin_btn_icon_dark_focused = R.drawable.common_google_signin_btn_icon_dark_focused;
    public static final int common_google_signin_btn_icon_dark_normal = R.drawable.common_google_signin_btn_icon_dark_normal;
    public static final int common_google_signin_btn_icon_dark_normal_background = R.drawable.common_google_signin_btn_icon_dark_normal_background;
    public static final int common_google_signin_btn_icon_disabled = R.drawable.common_google_signin_btn_icon_disabled;
    public static final int common_google_signin_btn_icon_light = R.drawable.common_google_signin_btn_icon_light;
    public static final int common_google_signin_btn_icon_light_focused = R.drawable.common_google_signin_btn_icon_light_focused;
    public static final int common_google_signin_btn_icon_light_normal = R.drawable.common_google_signin_btn_icon_light_normal;
    public static final int common_google_signin_btn_icon_light_normal_background = R.drawable.common_google_signin_btn_icon_light_normal_background;
    /**
     * The text group repeats the icon group's nine suffixes in the same order. For each icon
     * field, the text field with the same suffix is a separate R.drawable id.
     */
    public static final int common_google_signin_btn_text_dark = R.drawable.common_google_signin_btn_text_dark;
    public static final int common_google_signin_btn_text_dark_focused = R.drawable.common_google_signin_btn_text_dark_focused;
    public static final int common_google_signin_btn_text_dark_normal = R.drawable.common_google_signin_btn_text_dark_normal;
    public static final int common_google_signin_btn_text_dark_normal_background = R.drawable.common_google_signin_btn_text_dark_normal_background;
    public static final int common_google_signin_btn_text_disabled = R.drawable.common_google_signin_btn_text_disabled;
    public static final int common_google_signin_btn_text_light = R.drawable.common_google_signin_btn_text_light;
    public static final int common_google_signin_btn_text_light_focused = R.drawable.common_google_signin_btn_text_light_focused;
    public static final int common_google_signin_btn_text_light_normal = R.drawable.common_google_signin_btn_text_light_normal;
    public static final int common_google_signin_btn_text_light_normal_background = R.drawable.common_google_signin_btn_text_light_normal_background;
    /**
     * The splash field and its no_icon_background variant are separate ids. The longer name sorts
     * second because it extends the shorter one.
     */
    public static final int compat_splash_screen = R.drawable.compat_splash_screen;
    public static final int compat_splash_screen_no_icon_background = R.drawable.compat_splash_screen_no_icon_background;
    public static final int danmukai = R.drawable.danmukai;
    public static final int default_check = R.drawable.default_check;
    /**
     * The design_ fields include a visibility icon and its _off twin as well as the password eye.
     * The class keeps them as separate ints with no link between them.
     */
    public static final int design_fab_background = R.drawable.design_fab_background;
    public static final int design_ic_visibility = R.drawable.design_ic_visibility;
    public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
    public static final int design_password_eye = R.drawable.design_password_eye;
    public static final int design_snackbar_background = R.drawable.design_snackbar_background;
    public static final int dialog_background = R.drawable.dialog_background;
    public static final int dlbg = R.drawable.dlbg;
    /**
     * The progress bar background is followed by three bare stems kept exactly as spelled.
     */
    public static final int download_version_progress_bar_bg = R.drawable.download_version_progress_bar_bg;
    public static final int duankai = R.drawable.duankai;
    public static final int duanmuguan = R.drawable.duanmuguan;
    public static final int effect_item_icon_bg = R.drawable.effect_item_icon_bg;
    public static final int effect_settings_dialog_bg = R.drawable.effect_settings_dialog_bg;
    /**
     * The emoji delete icon comes in black and gray variants, followed by two tab backgrounds that
     * differ only in their first word.
     */
    public static final int emoji_del_black = R.drawable.emoji_del_black;
    public static final int emoji_del_gray = R.drawable.emoji_del_gray;
    public static final int emoji_tab_bg = R.drawable.emoji_tab_bg;
    public static final int emotion_tab_bg = R.drawable.emotion_tab_bg;
    /**
     * This long run shares one three-letter prefix and groups into controls, ic, icon,
     * legacy_controls, notification and styled_controls families. The controls family has 14
     * fields: fastforward, fullscreen_enter, fullscreen_exit, next, pause, play, previous,
     * repeat_all, repeat_off, repeat_one, rewind, shuffle_off, shuffle_on and vr.
     */
    public static final int exo_controls_fastforward = R.drawable.exo_controls_fastforward;
    public static final int exo_controls_fullscreen_enter = R.drawable.exo_controls_fullscreen_enter;
    public static final int exo_controls_fullscreen_exit = R.drawable.exo_controls_fullscreen_exit;
    public static final int exo_controls_next = R.drawable.exo_controls_next;
    public static final int exo_controls_pause = R.drawable.exo_controls_pause;
    public static final int exo_controls_play = R.drawable.exo_controls_play;
    public static final int exo_controls_previous = R.drawable.exo_controls_previous;
    public static final int exo_controls_repeat_all = R.drawable.exo_controls_repeat_all;
    public static final int exo_controls_repeat_off = R.drawable.exo_controls_repeat_off;
    public static final int exo_controls_repeat_one = R.drawable.exo_controls_repeat_one;
    public static final int exo_controls_rewind = R.drawable.exo_controls_rewind;
    public static final int exo_controls_shuffle_off = R.drawable.exo_controls_shuffle_off;
    public static final int exo_controls_shuffle_on = R.drawable.exo_controls_shuffle_on;
    public static final int exo_controls_vr = R.drawable.exo_controls_vr;
    public static final int exo_edit_mode_logo = R.drawable.exo_edit_mode_logo;
    /**
     * The ic family adds audiotrack, check, chevron, settings, speed and subtitle on and off to
     * the playback stems. Several stems, such as fullscreen_enter, also appear in other families
     * of this run, and each family's field reads its own R.drawable entry.
     */
    public static final int exo_ic_audiotrack = R.drawable.exo_ic_audiotrack;
    public static final int exo_ic_check = R.drawable.exo_ic_check;
    public static final int exo_ic_chevron_left = R.drawable.exo_ic_chevron_left;
    public static final int exo_ic_chevron_right = R.drawable.exo_ic_chevron_right;
    public static final int exo_ic_default_album_image = R.drawable.exo_ic_default_album_image;
    public static final int exo_ic_forward = R.drawable.exo_ic_forward;
    public static final int exo_ic_fullscreen_enter = R.drawable.exo_ic_fullscreen_enter;
    public static final int exo_ic_fullscreen_exit = R.drawable.exo_ic_fullscreen_exit;
    public static final int exo_ic_pause_circle_filled = R.drawable.exo_ic_pause_circle_filled;
    public static final int exo_ic_play_circle_filled = R.drawable.exo_ic_play_circle_filled;
    public static final int exo_ic_rewind = R.drawable.exo_ic_rewind;
    public static final int exo_ic_settings = R.drawable.exo_ic_settings;
    public static final int exo_ic_skip_next = R.drawable.exo_ic_skip_next;
    public static final int exo_ic_skip_previous = R.drawable.exo_ic_skip_previous;
    public static final int exo_ic_speed = R.drawable.exo_ic_speed;
    public static final int exo_ic_subtitle_off = R.drawable.exo_ic_subtitle_off;
    public static final int exo_ic_subtitle_on = R.drawable.exo_ic_subtitle_on;
    /**
     * The icon family has a circular_play field and a stop field that the controls family lacks.
     * In the repeat and shuffle pairs, off sorts before on because 'f' comes before 'n'.
     */
    public static final int exo_icon_circular_play = R.drawable.exo_icon_circular_play;
    public static final int exo_icon_fastforward = R.drawable.exo_icon_fastforward;
    public static final int exo_icon_fullscreen_enter = R.drawable.exo_icon_fullscreen_enter;
    public static final int exo_icon_fullscreen_exit = R.drawable.exo_icon_fullscreen_exit;
    public static final int exo_icon_next = R.drawable.exo_icon_next;
    public static final int exo_icon_pause = R.drawable.exo_icon_pause;
    public static final int exo_icon_play = R.drawable.exo_icon_play;
    public static final int exo_icon_previous = R.drawable.exo_icon_previous;
    public static final int exo_icon_repeat_all = R.drawable.exo_icon_repeat_all;
    public static final int exo_icon_repeat_off = R.drawable.exo_icon_repeat_off;
    public static final int exo_icon_repeat_one = R.drawable.exo_icon_repeat_one;
    public static final int exo_icon_rewind = R.drawable.exo_icon_rewind;
    public static final int exo_icon_shuffle_off = R.drawable.exo_icon_shuffle_off;
    public static final int exo_icon_shuffle_on = R.drawable.exo_icon_shuffle_on;
    public static final int exo_icon_stop = R.drawable.exo_icon_stop;
    public static final int exo_icon_vr = R.drawable.exo_icon_vr;
    /**
     * The legacy_controls family has the same 14 suffixes as the controls family, in the same
     * order. So for every controls field there is a legacy field whose name differs only by the
     * inserted word.
     */
    public static final int exo_legacy_controls_fastforward = R.drawable.exo_legacy_controls_fastforward;
    public static final int exo_legacy_controls_fullscreen_enter = R.drawable.exo_legacy_controls_fullscreen_enter;
    public static final int exo_legacy_controls_fullscreen_exit = R.drawable.exo_legacy_controls_fullscreen_exit;
    public static final int exo_legacy_controls_next = R.drawable.exo_legacy_controls_next;
    public static final int exo_legacy_controls_pause = R.drawable.exo_legacy_controls_pause;
    public static final int exo_legacy_controls_play = R.drawable.exo_legacy_controls_play;
    public static final int exo_legacy_controls_previous = R.drawable.exo_legacy_controls_previous;
    public static final int exo_legacy_controls_repeat_all = R.drawable.exo_legacy_controls_repeat_all;
    public static final int exo_legacy_controls_repeat_off = R.drawable.exo_legacy_controls_repeat_off;
    public static final int exo_legacy_controls_repeat_one = R.drawable.exo_legacy_controls_repeat_one;
    public static final int exo_legacy_controls_rewind = R.drawable.exo_legacy_controls_rewind;
    public static final int exo_legacy_controls_shuffle_off = R.drawable.exo_legacy_controls_shuffle_off;
    public static final int exo_legacy_controls_shuffle_on = R.drawable.exo_legacy_controls_shuffle_on;
    public static final int exo_legacy_controls_vr = R.drawable.exo_legacy_controls_vr;
    /**
     * The notification family has eight fields, from fastforward to stop. It has no fullscreen,
     * repeat, shuffle or vr entries, and it adds small_icon.
     */
    public static final int exo_notification_fastforward = R.drawable.exo_notification_fastforward;
    public static final int exo_notification_next = R.drawable.exo_notification_next;
    public static final int exo_notification_pause = R.drawable.exo_notification_pause;
    public static final int exo_notification_play = R.drawable.exo_notification_play;
    public static final int exo_notification_previous = R.drawable.exo_notification_previous;
    public static final int exo_notification_rewind = R.drawable.exo_notification_rewind;
    public static final int exo_notification_small_icon = R.drawable.exo_notification_small_icon;
    public static final int exo_notification_stop = R.drawable.exo_notification_stop;
    /**
     * The styled_controls family is the largest in this run. Beside the playback stems it has
     * overflow_hide and overflow_show, settings, speed and subtitle on and off fields.
     */
    public static final int exo_rounded_rectangle = R.drawable.exo_rounded_rectangle;
    public static final int exo_styled_controls_audiotrack = R.drawable.exo_styled_controls_audiotrack;
    public static final int exo_styled_controls_check = R.drawable.exo_styled_controls_check;
    public static final int exo_styled_controls_fastforward = R.drawable.exo_styled_controls_fastforward;
    public static final int exo_styled_controls_fullscreen_enter = R.drawable.exo_styled_controls_fullscreen_enter;
    public static final int exo_styled_controls_fullscreen_exit = R.drawable.exo_styled_controls_fullscreen_exit;
    public static final int exo_styled_controls_next = R.drawable.exo_styled_controls_next;
    public static final int exo_styled_controls_overflow_hide = R.drawable.exo_styled_controls_overflow_hide;
    public static final int exo_styled_controls_overflow_show = R.drawable.exo_styled_controls_overflow_show;
    public static final int exo_styled_controls_pause = R.drawable.exo_styled_controls_pause;
    public static final int exo_styled_controls_play = R.drawable.exo_styled_controls_play;
    public static final int exo_styled_controls_previous = R.drawable.exo_styled_controls_previous;
    public static final int exo_styled_controls_repeat_all = R.drawable.exo_styled_controls_repeat_all;
    public static final int exo_styled_controls_repeat_off = R.drawable.exo_styled_controls_repeat_off;
    public static final int exo_styled_controls_repeat_one = R.drawable.exo_styled_controls_repeat_one;
    public static final int exo_styled_controls_rewind = R.drawable.exo_styled_controls_rewind;
    public static final int exo_styled_controls_settings = R.drawable.exo_styled_controls_settings;
    public static final int exo_styled_controls_shuffle_off = R.drawable.exo_styled_controls_shuffle_off;
    public static final int exo_styled_controls_shuffle_on = R.drawable.exo_styled_controls_shuffle_on;
    public static final int exo_styled_controls_speed = R.drawable.exo_styled_controls_speed;
    public static final int exo_styled_controls_subtitle_off = R.drawable.exo_styled_controls_subtitle_off;
    public static final int exo_styled_controls_subtitle_on = R.drawable.exo_styled_controls_subtitle_on;
    public static final int exo_styled_controls_vr = R.drawable.exo_styled_controls_vr;
    /**
     * The three focus states, failed, focused and focusing, are separate ids. focused sorts before
     * focusing because 'e' comes before 'i' at the first differing position.
     */
    public static final int focus_failed = R.drawable.focus_failed;
    public static final int focus_focused = R.drawable.focus_focused;
    public static final int focus_focusing = R.drawable.focus_focusing;
    public static final int fuhaobang_bg = R.drawable.fuhaobang_bg;
    /**
     * The boy and girl backgrounds differ only in their last word. The icon_boy, icon_girl and
     * icon_gender_ fields further down are separate ids.
     */
    public static final int gender_age_view_bg_boy = R.drawable.gender_age_view_bg_boy;
    public static final int gender_age_view_bg_girl = R.drawable.gender_age_view_bg_girl;
    public static final int generous_reward = R.drawable.generous_reward;
    public static final int gif_loading_circle = R.drawable.gif_loading_circle;
    public static final int gif_maker = R.drawable.gif_maker;
    /**
     * The gift_ run holds the largest group of state pairs in the class, including all_select and
     * all_unselect, bag_no and bag_yes, hall_lit and hall_unlit, and the sort fields asc, default
     * and desc. In each pair the class leaves the choice to the caller.
     */
    public static final int gift_anim_crystal = R.drawable.gift_anim_crystal;
    public static final int gift_anim_crystal_top = R.drawable.gift_anim_crystal_top;
    public static final int gift_anim_doodle_hint = R.drawable.gift_anim_doodle_hint;
    public static final int gift_btn_text = R.drawable.gift_btn_text;
    public static final int gift_icon_all_select = R.drawable.gift_icon_all_select;
    public static final int gift_icon_all_unselect = R.drawable.gift_icon_all_unselect;
    public static final int gift_icon_award_golden = R.drawable.gift_icon_award_golden;
    public static final int gift_icon_award_silver = R.drawable.gift_icon_award_silver;
    public static final int gift_icon_bag_no = R.drawable.gift_icon_bag_no;
    public static final int gift_icon_bag_yes = R.drawable.gift_icon_bag_yes;
    /**
     * The coin sizes are 8, 10, 12, 14 and 16, and the string order places _8 last. "8" starts
     * with a larger digit than "10" through "16".
     */
    public static final int gift_icon_coin_10 = R.drawable.gift_icon_coin_10;
    public static final int gift_icon_coin_12 = R.drawable.gift_icon_coin_12;
    public static final int gift_icon_coin_14 = R.drawable.gift_icon_coin_14;
    public static final int gift_icon_coin_16 = R.drawable.gift_icon_coin_16;
    public static final int gift_icon_coin_8 = R.drawable.gift_icon_coin_8;
    public static final int gift_icon_continuous_btn = R.drawable.gift_icon_continuous_btn;
    public static final int gift_icon_default_hall_avatar = R.drawable.gift_icon_default_hall_avatar;
    public static final int gift_icon_demand = R.drawable.gift_icon_demand;
    public static final int gift_icon_doodle = R.drawable.gift_icon_doodle;
    public static final int gift_icon_doodle_back = R.drawable.gift_icon_doodle_back;
    public static final int gift_icon_doodle_close = R.drawable.gift_icon_doodle_close;
    public static final int gift_icon_doodle_delete = R.drawable.gift_icon_doodle_delete;
    public static final int gift_icon_evolve_lock = R.drawable.gift_icon_evolve_lock;
    public static final int gift_icon_first_give_hint = R.drawable.gift_icon_first_give_hint;
    public static final int gift_icon_gift_default = R.drawable.gift_icon_gift_default;
    /**
     * The gold fields run select, top and unselect. top falls between the two states because 't'
     * sorts between 's' and 'u'.
     */
    public static final int gift_icon_gold_select = R.drawable.gift_icon_gold_select;
    public static final int gift_icon_gold_top = R.drawable.gift_icon_gold_top;
    public static final int gift_icon_gold_unselect = R.drawable.gift_icon_gold_unselect;
    public static final int gift_icon_hall_lit = R.drawable.gift_icon_hall_lit;
    public static final int gift_icon_hall_unlit = R.drawable.gift_icon_hall_unlit;
    /**
     * Six particle fields end in two- or three-letter suffixes that are kept exactly as written.
     */
    public static final int gift_icon_particle_bbt = R.drawable.gift_icon_particle_bbt;
    public static final int gift_icon_particle_hg = R.drawable.gift_icon_particle_hg;
    public static final int gift_icon_particle_sj = R.drawable.gift_icon_particle_sj;
    public static final int gift_icon_particle_sjx = R.drawable.gift_icon_particle_sjx;
    public static final int gift_icon_particle_xx = R.drawable.gift_icon_particle_xx;
    public static final int gift_icon_particle_zt = R.drawable.gift_icon_particle_zt;
    public static final int gift_icon_sort_asc = R.drawable.gift_icon_sort_asc;
    public static final int gift_icon_sort_default = R.drawable.gift_icon_sort_default;
    public static final int gift_icon_sort_desc = R.drawable.gift_icon_sort_desc;
    public static final int gift_image_continuous_btn = R.drawable.gift_image_continuous_btn;
    public static final int gift_image_data_empty = R.drawable.gift_image_data_empty;
    /**
     * The progress bar field has lucky_high and lucky_low variants. Each variant extends the base
     * name and sorts after it.
     */
    public static final int gift_layer_progress_bar = R.drawable.gift_layer_progress_bar;
    public static final int gift_layer_progress_bar_lucky_high = R.drawable.gift_layer_progress_bar_lucky_high;
    public static final int gift_layer_progress_bar_lucky_low = R.drawable.gift_layer_progress_bar_lucky_low;
    public static final int gift_lucky_bg = R.drawable.gift_lucky_bg;
    public static final int gift_lucky_bg_banner = R.drawable.gift_lucky_bg_banner;
    public static final int gift_lucky_bg_banner_me = R.drawable.gift_lucky_bg_banner_me;
    public static final int gift_lucky_bg_gift = R.drawable.gift_lucky_bg_gift;
    public static final int gift_lucky_bg_send = R.drawable.gift_lucky_bg_send;
    /**
     * The win backgrounds are high1, high2 and low. The numbered high variants come first because
     * "high" sorts before "low".
     */
    public static final int gift_lucky_bg_win_high1 = R.drawable.gift_lucky_bg_win_high1;
    public static final int gift_lucky_bg_win_high2 = R.drawable.gift_lucky_bg_win_high2;
    public static final int gift_lucky_bg_win_low = R.drawable.gift_lucky_bg_win_low;
    public static final int gift_lucky_box_test = R.drawable.gift_lucky_box_test;
    public static final int gift_lucky_coin_bg = R.drawable.gift_lucky_coin_bg;
    public static final int gift_lucky_coin_bubble = R.drawable.gift_lucky_coin_bubble;
    public static final int gift_lucky_icon_close = R.drawable.gift_lucky_icon_close;
    public static final int gift_lucky_icon_crystal_big = R.drawable.gift_lucky_icon_crystal_big;
    public static final int gift_lucky_icon_crystal_small = R.drawable.gift_lucky_icon_crystal_small;
    public static final int gift_lucky_icon_history = R.drawable.gift_lucky_icon_history;
    /**
     * Lucky number icons come as _no and _yes fields. This pair matches the bag_no and bag_yes
     * pattern earlier in the gift_ run.
     */
    public static final int gift_lucky_icon_number_no = R.drawable.gift_lucky_icon_number_no;
    public static final int gift_lucky_icon_number_yes = R.drawable.gift_lucky_icon_number_yes;
    public static final int gift_lucky_icon_rule = R.drawable.gift_lucky_icon_rule;
    public static final int gift_lucky_icon_title_bg = R.drawable.gift_lucky_icon_title_bg;
    public static final int gift_selector_bag_icon = R.drawable.gift_selector_bag_icon;
    public static final int gift_selector_give_all = R.drawable.gift_selector_give_all;
    /**
     * The gift_shape_ fields include lucky_high, lucky_high_ing and lucky_low_ing. There is no
     * lucky_low field without the _ing suffix.
     */
    public static final int gift_shape_award_bg = R.drawable.gift_shape_award_bg;
    public static final int gift_shape_corners_max = R.drawable.gift_shape_corners_max;
    public static final int gift_shape_corners_top_8 = R.drawable.gift_shape_corners_top_8;
    public static final int gift_shape_crystal_big = R.drawable.gift_shape_crystal_big;
    public static final int gift_shape_crystal_small = R.drawable.gift_shape_crystal_small;
    public static final int gift_shape_doodle_bottom = R.drawable.gift_shape_doodle_bottom;
    public static final int gift_shape_give_btn = R.drawable.gift_shape_give_btn;
    public static final int gift_shape_lucky_bg = R.drawable.gift_shape_lucky_bg;
    public static final int gift_shape_lucky_high = R.drawable.gift_shape_lucky_high;
    public static final int gift_shape_lucky_high_ing = R.drawable.gift_shape_lucky_high_ing;
    public static final int gift_shape_lucky_low_ing = R.drawable.gift_shape_lucky_low_ing;
    public static final int gift_shape_number = R.drawable.gift_shape_number;
    public static final int gift_shape_recharge = R.drawable.gift_shape_recharge;
    public static final int gift_shape_selected = R.drawable.gift_shape_selected;
    public static final int gift_shape_top_btn = R.drawable.gift_shape_top_btn;
    /**
     * The svg avatar fields pair host and mic with _no variants, and common has no variant. Each
     * _no field sorts directly after its base.
     */
    public static final int gift_svg_avatar_common = R.drawable.gift_svg_avatar_common;
    public static final int gift_svg_avatar_host = R.drawable.gift_svg_avatar_host;
    public static final int gift_svg_avatar_host_no = R.drawable.gift_svg_avatar_host_no;
    public static final int gift_svg_avatar_mic = R.drawable.gift_svg_avatar_mic;
    public static final int gift_svg_avatar_mic_no = R.drawable.gift_svg_avatar_mic_no;
    public static final int gift_svg_icon_arrow = R.drawable.gift_svg_icon_arrow;
    public static final int gift_svg_level_into = R.drawable.gift_svg_level_into;
    public static final int gift_svg_user_card = R.drawable.gift_svg_user_card;
    /**
     * The gj_shh_ fields follow the same 1 to 3 numbering as bg_qp_shh_ above and yy_shh_ near the
     * end. Each reads its own R.drawable entry.
     */
    public static final int gj_shh_1 = R.drawable.gj_shh_1;
    public static final int gj_shh_2 = R.drawable.gj_shh_2;
    public static final int gj_shh_3 = R.drawable.gj_shh_3;
    /**
     * Two 18-suffixed colour variants, disabled and standard, are separate ids.
     */
    public static final int googleg_disabled_color_18 = R.drawable.googleg_disabled_color_18;
    public static final int googleg_standard_color_18 = R.drawable.googleg_standard_color_18;
    /**
     * The three gradient fields share a theme stem. The guanliyuan field right after them is kept
     * exactly as spelled.
     */
    public static final int gradient_theme_event_chosen_text = R.drawable.gradient_theme_event_chosen_text;
    public static final int gradient_theme_event_publish = R.drawable.gradient_theme_event_publish;
    public static final int gradient_theme_open_event_timer = R.drawable.gradient_theme_open_event_timer;
    public static final int guanliyuan = R.drawable.guanliyuan;
    /**
     * The fourth literal-valued field, set to a fixed int and read from nowhere else. It sits
     * between two R-backed neighbours only because of its name.
     */
    public static final int guanzhu_spl_ltq = 2131232221;
    /**
     * The ic_ run starts here and ends at ic_yytonghua. It groups beauty, call, close, collapse
     * and expand, makeup, room_bottom, state and wealth_level_star fields, with single icons in
     * between.
     */
    public static final int ic_add_fans = R.drawable.ic_add_fans;
    public static final int ic_arrow_left = R.drawable.ic_arrow_left;
    public static final int ic_arrow_left_white_10 = R.drawable.ic_arrow_left_white_10;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_back_20dp_white = R.drawable.ic_back_20dp_white;
    public static final int ic_back_black_20dp = R.drawable.ic_back_black_20dp;
    /**
     * The beauty fields mix whole-feature stems with reshape_ variants for cheek, chin, eye, face,
     * forehead, jaw, mouth and nose. Two-letter and pinyin-style segments such as mb_, sl_ and flw
     * are kept as written.
     */
    public static final int ic_beauty_bright_eye = R.drawable.ic_beauty_bright_eye;
    public static final int ic_beauty_cheek_reshape = R.drawable.ic_beauty_cheek_reshape;
    public static final int ic_beauty_clarity = R.drawable.ic_beauty_clarity;
    public static final int ic_beauty_eye_reshape = R.drawable.ic_beauty_eye_reshape;
    public static final int ic_beauty_filter = R.drawable.ic_beauty_filter;
    public static final int ic_beauty_flw = R.drawable.ic_beauty_flw;
    public static final int ic_beauty_hyq = R.drawable.ic_beauty_hyq;
    public static final int ic_beauty_mb_baixi = R.drawable.ic_beauty_mb_baixi;
    public static final int ic_beauty_mb_ziran = R.drawable.ic_beauty_mb_ziran;
    public static final int ic_beauty_reshape_cheek = R.drawable.ic_beauty_reshape_cheek;
    public static final int ic_beauty_reshape_chin = R.drawable.ic_beauty_reshape_chin;
    public static final int ic_beauty_reshape_eye_rotate = R.drawable.ic_beauty_reshape_eye_rotate;
    public static final int ic_beauty_reshape_eye_yj = R.drawable.ic_beauty_reshape_eye_yj;
    public static final int ic_beauty_reshape_eye_yjd = R.drawable.ic_beauty_reshape_eye_yjd;
    public static final int ic_beauty_reshape_face_cut = R.drawable.ic_beauty_reshape_face_cut;
    public static final int ic_beauty_reshape_face_small = R.drawable.ic_beauty_reshape_face_small;
    public static final int ic_beauty_reshape_forehead = R.drawable.ic_beauty_reshape_forehead;
    public static final int ic_beauty_reshape_jaw = R.drawable.ic_beauty_reshape_jaw;
    public static final int ic_beauty_reshape_mouth_smile = R.drawable.ic_beauty_reshape_mouth_smile;
    public static final int ic_beauty_reshape_mouth_zoom = R.drawable.ic_beauty_reshape_mouth_zoom;
    public static final int ic_beauty_reshape_nose_lean = R.drawable.ic_beauty_reshape_nose_lean;
    public static final int ic_beauty_reshape_nose_long = R.drawable.ic_beauty_reshape_nose_long;
    public static final int ic_beauty_sharpen = R.drawable.ic_beauty_sharpen;
    public static final int ic_beauty_sl_nanshen = R.drawable.ic_beauty_sl_nanshen;
    public static final int ic_beauty_sl_nvshen = R.drawable.ic_beauty_sl_nvshen;
    public static final int ic_beauty_sl_ziranlian = R.drawable.ic_beauty_sl_ziranlian;
    public static final int ic_beauty_smooth = R.drawable.ic_beauty_smooth;
    public static final int ic_beauty_wc = R.drawable.ic_beauty_wc;
    public static final int ic_beauty_whiten = R.drawable.ic_beauty_whiten;
    /**
     * Each call action has a normal and a _low variant: answer, answer_video and decline. In every
     * pair the _low field directly follows its base.
     */
    public static final int ic_call_answer = R.drawable.ic_call_answer;
    public static final int ic_call_answer_low = R.drawable.ic_call_answer_low;
    public static final int ic_call_answer_video = R.drawable.ic_call_answer_video;
    public static final int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;
    public static final int ic_call_decline = R.drawable.ic_call_decline;
    public static final int ic_call_decline_low = R.drawable.ic_call_decline_low;
    public static final int ic_camera = R.drawable.ic_camera;
    public static final int ic_check_bg_normal_black = R.drawable.ic_check_bg_normal_black;
    public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;
    /**
     * The close icons come in a plain form and three sizes: 20dp, 24dp and 28. The 28 suffix has
     * no dp ending, so code composing these names cannot treat all three the same way.
     * ic_close_room is a separate stem.
     */
    public static final int ic_close = R.drawable.ic_close;
    public static final int ic_close_20dp = R.drawable.ic_close_20dp;
    public static final int ic_close_24dp = R.drawable.ic_close_24dp;
    public static final int ic_close_28 = R.drawable.ic_close_28;
    public static final int ic_close_room = R.drawable.ic_close_room;
    /**
     * The collapse and expand icons each have holo_light in default, large and small forms, plus
     * bare ic_collapsed and ic_expanded fields. The bare forms sort after the holo forms because
     * "collapsed" extends "collapse" past the '_' that follows "collapse" in the others.
     */
    public static final int ic_collapse_holo_light = R.drawable.ic_collapse_holo_light;
    public static final int ic_collapse_large_holo_light = R.drawable.ic_collapse_large_holo_light;
    public static final int ic_collapse_small_holo_light = R.drawable.ic_collapse_small_holo_light;
    public static final int ic_collapsed = R.drawable.ic_collapsed;
    public static final int ic_copy_id = R.drawable.ic_copy_id;
    public static final int ic_device_hint = R.drawable.ic_device_hint;
    public static final int ic_dialog_close = R.drawable.ic_dialog_close;
    public static final int ic_dialog_set_white_24dp = R.drawable.ic_dialog_set_white_24dp;
    public static final int ic_diqu_select = R.drawable.ic_diqu_select;
    public static final int ic_dynamic_menu = R.drawable.ic_dynamic_menu;
    public static final int ic_email_48 = R.drawable.ic_email_48;
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_exo_pause = R.drawable.ic_exo_pause;
    public static final int ic_exo_play = R.drawable.ic_exo_play;
    public static final int ic_expand_holo_light = R.drawable.ic_expand_holo_light;
    public static final int ic_expand_large_holo_light = R.drawable.ic_expand_large_holo_light;
    public static final int ic_expand_small_holo_light = R.drawable.ic_expand_small_holo_light;
    public static final int ic_expanded = R.drawable.ic_expanded;
    /**
     * The face input icons come in black, dark and voice variants, separate from the icon_sendmsg_
     * fields further down.
     */
    public static final int ic_face_input_black = R.drawable.ic_face_input_black;
    public static final int ic_face_input_dark = R.drawable.ic_face_input_dark;
    public static final int ic_face_input_voice = R.drawable.ic_face_input_voice;
    public static final int ic_fav_white = R.drawable.ic_fav_white;
    /**
     * The frame ward levels number 1 to 3 only.
     */
    public static final int ic_frame_ward_level_1 = R.drawable.ic_frame_ward_level_1;
    public static final int ic_frame_ward_level_2 = R.drawable.ic_frame_ward_level_2;
    public static final int ic_frame_ward_level_3 = R.drawable.ic_frame_ward_level_3;
    public static final int ic_game_max_fastthree = R.drawable.ic_game_max_fastthree;
    public static final int ic_gift_test = R.drawable.ic_gift_test;
    public static final int ic_global_country_icon = R.drawable.ic_global_country_icon;
    /**
     * The gold coin icon has a 33dp size variant. icon_gold and icon_coin further down are
     * separate stems.
     */
    public static final int ic_gold_coin = R.drawable.ic_gold_coin;
    public static final int ic_gold_coin_33dp = R.drawable.ic_gold_coin_33dp;
    /**
     * The fifth literal-valued field. Its fixed value is not tied to the R.drawable group fields
     * declared beside it.
     */
    public static final int ic_group_admin = 2131232499;
    public static final int ic_group_official_service_agent_help = R.drawable.ic_group_official_service_agent_help;
    public static final int ic_group_official_service_agent_help_close = R.drawable.ic_group_official_service_agent_help_close;
    public static final int ic_help_black = R.drawable.ic_help_black;
    public static final int ic_jinbi_wode = R.drawable.ic_jinbi_wode;
    public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;
    /**
     * The location icons are checked, close and unchecked. close falls between the two states by
     * name order, and selector_location_checkbox further down is a separate id.
     */
    public static final int ic_location_checked = R.drawable.ic_location_checked;
    public static final int ic_location_close = R.drawable.ic_location_close;
    public static final int ic_location_unchecked = R.drawable.ic_location_unchecked;
    /**
     * The m3 chip fields and the mtrl chip fields that follow are two separate sets. Each includes
     * a checked circle icon, but their values come from different R.drawable entries.
     */
    public static final int ic_m3_chip_check = R.drawable.ic_m3_chip_check;
    public static final int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;
    public static final int ic_m3_chip_close = R.drawable.ic_m3_chip_close;
    /**
     * The makeup blusher has a base field and seven two-letter variants. The lip stem has a base
     * field and ten. The other makeup stems, eye, eyebrow, eyelash, facial, hair, pupil and teeth,
     * each have a single field.
     */
    public static final int ic_makeup_blusher = R.drawable.ic_makeup_blusher;
    public static final int ic_makeup_blusher_mt = R.drawable.ic_makeup_blusher_mt;
    public static final int ic_makeup_blusher_qp = R.drawable.ic_makeup_blusher_qp;
    public static final int ic_makeup_blusher_rc = R.drawable.ic_makeup_blusher_rc;
    public static final int ic_makeup_blusher_ss = R.drawable.ic_makeup_blusher_ss;
    public static final int ic_makeup_blusher_tc = R.drawable.ic_makeup_blusher_tc;
    public static final int ic_makeup_blusher_wx = R.drawable.ic_makeup_blusher_wx;
    public static final int ic_makeup_blusher_xj = R.drawable.ic_makeup_blusher_xj;
    public static final int ic_makeup_eye = R.drawable.ic_makeup_eye;
    public static final int ic_makeup_eyebrow = R.drawable.ic_makeup_eyebrow;
    public static final int ic_makeup_eyelash = R.drawable.ic_makeup_eyelash;
    public static final int ic_makeup_facial = R.drawable.ic_makeup_facial;
    public static final int ic_makeup_hair = R.drawable.ic_makeup_hair;
    public static final int ic_makeup_lip = R.drawable.ic_makeup_lip;
    public static final int ic_makeup_lip_ds = R.drawable.ic_makeup_lip_ds;
    public static final int ic_makeup_lip_fg = R.drawable.ic_makeup_lip_fg;
    public static final int ic_makeup_lip_mz = R.drawable.ic_makeup_lip_mz;
    public static final int ic_makeup_lip_sh = R.drawable.ic_makeup_lip_sh;
    public static final int ic_makeup_lip_sn = R.drawable.ic_makeup_lip_sn;
    public static final int ic_makeup_lip_sr = R.drawable.ic_makeup_lip_sr;
    public static final int ic_makeup_lip_xg = R.drawable.ic_makeup_lip_xg;
    public static final int ic_makeup_lip_xy = R.drawable.ic_makeup_lip_xy;
    public static final int ic_makeup_lip_yq = R.drawable.ic_makeup_lip_yq;
    public static final int ic_makeup_lip_zj = R.drawable.ic_makeup_lip_zj;
    public static final int ic_makeup_pupil = R.drawable.ic_makeup_pupil;
    public static final int ic_makeup_teeth = R.drawable.ic_makeup_teeth;
    /**
     * The media item icons come in nor and sel forms. The sel_media_item_checked field further
     * down is a separate stem.
     */
    public static final int ic_media_item_nor = R.drawable.ic_media_item_nor;
    public static final int ic_media_item_sel = R.drawable.ic_media_item_sel;
    public static final int ic_meiya = R.drawable.ic_meiya;
    /**
     * The microphone tool icons are off and on. off sorts first here, as in every on and off pair
     * in the class.
     */
    public static final int ic_microphone_off_tool = R.drawable.ic_microphone_off_tool;
    public static final int ic_microphone_on_tool = R.drawable.ic_microphone_on_tool;
    public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
    public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
    public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
    public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
    public static final int ic_new_pro_use_top_bg = R.drawable.ic_new_pro_use_top_bg;
    public static final int ic_new_user_award = R.drawable.ic_new_user_award;
    public static final int ic_newuseraward_close = R.drawable.ic_newuseraward_close;
    /**
     * The nice number icon has a _mask variant, and the _msg variant right after it is the next
     * literal.
     */
    public static final int ic_nice_number = R.drawable.ic_nice_number;
    public static final int ic_nice_number_mask = R.drawable.ic_nice_number_mask;
    /**
     * The sixth literal-valued field. Its two neighbours on the same stem read R.drawable, and
     * this one does not.
     */
    public static final int ic_nice_number_msg = 2131232640;
    public static final int ic_none = R.drawable.ic_none;
    /**
     * The page indicator has a base field and focused, gray and white variants, four fields in
     * all.
     */
    public static final int ic_page_indicator = R.drawable.ic_page_indicator;
    public static final int ic_page_indicator_focused = R.drawable.ic_page_indicator_focused;
    public static final int ic_page_indicator_gray = R.drawable.ic_page_indicator_gray;
    public static final int ic_page_indicator_white = R.drawable.ic_page_indicator_white;
    public static final int ic_private_photo = R.drawable.ic_private_photo;
    public static final int ic_quality_agent = R.drawable.ic_quality_agent;
    public static final int ic_rating_normal = R.drawable.ic_rating_normal;
    public static final int ic_rating_select = R.drawable.ic_rating_select;
    public static final int ic_refresh_code = R.drawable.ic_refresh_code;
    /**
     * The room_bottom_ icons include sound and video, each with off and on fields. Beauty, camera,
     * message, mirror and notification_effect each have a single field.
     */
    public static final int ic_room_bottom_beauty = R.drawable.ic_room_bottom_beauty;
    public static final int ic_room_bottom_camera = R.drawable.ic_room_bottom_camera;
    public static final int ic_room_bottom_message = R.drawable.ic_room_bottom_message;
    public static final int ic_room_bottom_mirror = R.drawable.ic_room_bottom_mirror;
    public static final int ic_room_bottom_notification_effect = R.drawable.ic_room_bottom_notification_effect;
    public static final int ic_room_bottom_sound_off = R.drawable.ic_room_bottom_sound_off;
    public static final int ic_room_bottom_sound_on = R.drawable.ic_room_bottom_sound_on;
    public static final int ic_room_bottom_video_off = R.drawable.ic_room_bottom_video_off;
    public static final int ic_room_bottom_video_on = R.drawable.ic_room_bottom_video_on;
    public static final int ic_room_game = R.drawable.ic_room_game;
    /**
     * The seventh literal-valued field. It is adjacent to the eighth, and both hold fixed ints
     * while their neighbours read R.drawable.
     */
    public static final int ic_room_rank_msg = 2131232786;
    /**
     * The eighth literal-valued field, with a fixed int value. It follows ic_room_rank_msg by name
     * order only.
     */
    public static final int ic_room_sys_msg = 2131232788;
    public static final int ic_rule_grey_18dp = R.drawable.ic_rule_grey_18dp;
    public static final int ic_send_message = R.drawable.ic_send_message;
    /**
     * The stem is kept exactly as spelled. It has an _off variant and a further _off_l variant,
     * and each extension sorts after the shorter name.
     */
    public static final int ic_sp_gbdf = R.drawable.ic_sp_gbdf;
    public static final int ic_sp_gbdf_off = R.drawable.ic_sp_gbdf_off;
    public static final int ic_sp_gbdf_off_l = R.drawable.ic_sp_gbdf_off_l;
    /**
     * The state icons live, party and view each have a _big variant that follows its base.
     */
    public static final int ic_state_live = R.drawable.ic_state_live;
    public static final int ic_state_live_big = R.drawable.ic_state_live_big;
    public static final int ic_state_party = R.drawable.ic_state_party;
    public static final int ic_state_party_big = R.drawable.ic_state_party_big;
    public static final int ic_state_view = R.drawable.ic_state_view;
    public static final int ic_state_view_big = R.drawable.ic_state_view_big;
    public static final int ic_theme_event_bubble_triangle = R.drawable.ic_theme_event_bubble_triangle;
    public static final int ic_upload_cover_camera = R.drawable.ic_upload_cover_camera;
    /**
     * The ninth and last literal-valued field. From here to the end of the class every field reads
     * R.drawable.
     */
    public static final int ic_user_tag_new = 2131232865;
    public static final int ic_video_give_gift_more = R.drawable.ic_video_give_gift_more;
    /**
     * The wealth level stars run from 1 to 5, and a small_ set of five uses the same numbers. The
     * two sets are independent ids, and the small_ fields sort after the plain ones because 's'
     * comes after the digits.
     */
    public static final int ic_wealth_level_star_1 = R.drawable.ic_wealth_level_star_1;
    public static final int ic_wealth_level_star_2 = R.drawable.ic_wealth_level_star_2;
    public static final int ic_wealth_level_star_3 = R.drawable.ic_wealth_level_star_3;
    public static final int ic_wealth_level_star_4 = R.drawable.ic_wealth_level_star_4;
    public static final int ic_wealth_level_star_5 = R.drawable.ic_wealth_level_star_5;
    public static final int ic_wealth_level_star_small_1 = R.drawable.ic_wealth_level_star_small_1;
    public static final int ic_wealth_level_star_small_2 = R.drawable.ic_wealth_level_star_small_2;
    public static final int ic_wealth_level_star_small_3 = R.drawable.ic_wealth_level_star_small_3;
    public static final int ic_wealth_level_star_small_4 = R.drawable.ic_wealth_level_star_small_4;
    public static final int ic_wealth_level_star_small_5 = R.drawable.ic_wealth_level_star_small_5;
    /**
     * These two single icons close the ic_ run. The stems are kept exactly as spelled.
     */
    public static final int ic_win = R.drawable.ic_win;
    public static final int ic_yytonghua = R.drawable.ic_yytonghua;
    /**
     * The icon_ run starts here and ends at icon_zhutouzhuer. It contains the largest numbered
     * series after caifu_level_, along with many state pairs such as normal and select, or on and
     * off.
     */
    public static final int icon_arrow_right_red = R.drawable.icon_arrow_right_red;
    /**
     * The audio bottom action fields are loudspeaker off and on, mic and mic_dis, and recharge.
     * The icon_room_bottom_action_ fields further down repeat the loudspeaker and mic pattern as
     * separate ids.
     */
    public static final int icon_audio_bottom_action_loudspeaker_off = R.drawable.icon_audio_bottom_action_loudspeaker_off;
    public static final int icon_audio_bottom_action_loudspeaker_on = R.drawable.icon_audio_bottom_action_loudspeaker_on;
    public static final int icon_audio_bottom_action_mic = R.drawable.icon_audio_bottom_action_mic;
    public static final int icon_audio_bottom_action_mic_dis = R.drawable.icon_audio_bottom_action_mic_dis;
    public static final int icon_audio_bottom_action_recharge = R.drawable.icon_audio_bottom_action_recharge;
    /**
     * The back icons are four variants, including a login variant. They have no link to ic_back or
     * ps_ic_back, which read other R.drawable entries.
     */
    public static final int icon_back_bai = R.drawable.icon_back_bai;
    public static final int icon_back_black = R.drawable.icon_back_black;
    public static final int icon_back_hei = R.drawable.icon_back_hei;
    public static final int icon_back_login_bai = R.drawable.icon_back_login_bai;
    public static final int icon_background = R.drawable.icon_background;
    public static final int icon_boy = R.drawable.icon_boy;
    public static final int icon_call_card_white = R.drawable.icon_call_card_white;
    /**
     * The checkbox icon comes in a plain size and _12 and _14 sizes, matching the size suffixes of
     * check_box_bg_blue earlier.
     */
    public static final int icon_check_box_blue = R.drawable.icon_check_box_blue;
    public static final int icon_check_box_blue_12 = R.drawable.icon_check_box_blue_12;
    public static final int icon_check_box_blue_14 = R.drawable.icon_check_box_blue_14;
    /**
     * The coin icon has a plain form and sizes 10, 16 and 20. Here numeric and string order agree
     * because each size has two digits.
     */
    public static final int icon_coin = R.drawable.icon_coin;
    public static final int icon_coin_10 = R.drawable.icon_coin_10;
    public static final int icon_coin_16 = R.drawable.icon_coin_16;
    public static final int icon_coin_20 = R.drawable.icon_coin_20;
    public static final int icon_default_view_error = R.drawable.icon_default_view_error;
    public static final int icon_default_view_loading = R.drawable.icon_default_view_loading;
    /**
     * The delete icons come in normal and selected forms, and the dialog icons that follow are
     * separate cancel and close fields.
     */
    public static final int icon_delete_normal = R.drawable.icon_delete_normal;
    public static final int icon_delete_selected = R.drawable.icon_delete_selected;
    public static final int icon_dialog_cancel = R.drawable.icon_dialog_cancel;
    public static final int icon_dialog_close = R.drawable.icon_dialog_close;
    public static final int icon_difang = R.drawable.icon_difang;
    public static final int icon_download_black = R.drawable.icon_download_black;
    public static final int icon_editor = R.drawable.icon_editor;
    public static final int icon_editor_white = R.drawable.icon_editor_white;
    public static final int icon_effect_refresh = R.drawable.icon_effect_refresh;
    public static final int icon_gender_boy = R.drawable.icon_gender_boy;
    public static final int icon_gender_girl = R.drawable.icon_gender_girl;
    public static final int icon_generate_pic = R.drawable.icon_generate_pic;
    public static final int icon_generate_pic_white = R.drawable.icon_generate_pic_white;
    public static final int icon_gengduo = R.drawable.icon_gengduo;
    public static final int icon_gengduo_white = R.drawable.icon_gengduo_white;
    public static final int icon_girl = R.drawable.icon_girl;
    /**
     * The global fly icons are normal and select. The room fly icons further down use the same
     * pair.
     */
    public static final int icon_global_fly_normal = R.drawable.icon_global_fly_normal;
    public static final int icon_global_fly_select = R.drawable.icon_global_fly_select;
    public static final int icon_gold = R.drawable.icon_gold;
    public static final int icon_guanzhu = R.drawable.icon_guanzhu;
    public static final int icon_hangup_34 = R.drawable.icon_hangup_34;
    public static final int icon_heimaoyanjing = R.drawable.icon_heimaoyanjing;
    public static final int icon_home_live_ing = R.drawable.icon_home_live_ing;
    public static final int icon_home_party_ing = R.drawable.icon_home_party_ing;
    public static final int icon_home_room_ing_small = R.drawable.icon_home_room_ing_small;
    /**
     * The horn icons are normal and select, the same state pair as the fly icons.
     */
    public static final int icon_horn_normal = R.drawable.icon_horn_normal;
    public static final int icon_horn_select = R.drawable.icon_horn_select;
    public static final int icon_huafeivip = R.drawable.icon_huafeivip;
    public static final int icon_huahua = R.drawable.icon_huahua;
    public static final int icon_in_call = R.drawable.icon_in_call;
    public static final int icon_integral_small = R.drawable.icon_integral_small;
    public static final int icon_jinggao = R.drawable.icon_jinggao;
    /**
     * The icon_level_lucky_ series holds 99 fields with suffixes 1 to 99. In string order each
     * one-digit suffix leads its own group, so _1 is followed by _10 through _19, then _2 by _20
     * through _29.
     */
    public static final int icon_level_lucky_1 = R.drawable.icon_level_lucky_1;
    public static final int icon_level_lucky_10 = R.drawable.icon_level_lucky_10;
    public static final int icon_level_lucky_11 = R.drawable.icon_level_lucky_11;
    public static final int icon_level_lucky_12 = R.drawable.icon_level_lucky_12;
    public static final int icon_level_lucky_13 = R.drawable.icon_level_lucky_13;
    public static final int icon_level_lucky_14 = R.drawable.icon_level_lucky_14;
    public static final int icon_level_lucky_15 = R.drawable.icon_level_lucky_15;
    public static final int icon_level_lucky_16 = R.drawable.icon_level_lucky_16;
    public static final int icon_level_lucky_17 = R.drawable.icon_level_lucky_17;
    public static final int icon_level_lucky_18 = R.drawable.icon_level_lucky_18;
    public static final int icon_level_lucky_19 = R.drawable.icon_level_lucky_19;
    /**
     * icon_level_lucky_2 follows _19 and precedes _20. That places the single digit right before
     * the two-digit values it begins.
     */
    public static final int icon_level_lucky_2 = R.drawable.icon_level_lucky_2;
    public static final int icon_level_lucky_20 = R.drawable.icon_level_lucky_20;
    public static final int icon_level_lucky_21 = R.drawable.icon_level_lucky_21;
    public static final int icon_level_lucky_22 = R.drawable.icon_level_lucky_22;
    public static final int icon_level_lucky_23 = R.drawable.icon_level_lucky_23;
    public static final int icon_level_lucky_24 = R.drawable.icon_level_lucky_24;
    public static final int icon_level_lucky_25 = R.drawable.icon_level_lucky_25;
    public static final int icon_level_lucky_26 = R.drawable.icon_level_lucky_26;
    public static final int icon_level_lucky_27 = R.drawable.icon_level_lucky_27;
    public static final int icon_level_lucky_28 = R.drawable.icon_level_lucky_28;
    public static final int icon_level_lucky_29 = R.drawable.icon_level_lucky_29;
    public static final int icon_level_lucky_3 = R.drawable.icon_level_lucky_3;
    public static final int icon_level_lucky_30 = R.drawable.icon_level_lucky_30;
    public static final int icon_level_lucky_31 = R.drawable.icon_level_lucky_31;
    public static final int icon_level_lucky_32 = R.drawable.icon_level_lucky_32;
    public static final int icon_level_lucky_33 = R.drawable.icon_level_lucky_33;
    public static final int icon_level_lucky_34 = R.drawable.icon_level_lucky_34;
    public static final int icon_level_lucky_35 = R.drawable.icon_level_lucky_35;
    public static final int icon_level_lucky_36 = R.drawable.icon_level_lucky_36;
    public static final int icon_level_lucky_37 = R.drawable.icon_level_lucky_37;
    public static final int icon_level_lucky_38 = R.drawable.icon_level_lucky_38;
    public static final int icon_level_lucky_39 = R.drawable.icon_level_lucky_39;
    public static final int icon_level_lucky_4 = R.drawable.icon_level_lucky_4;
    public static final int icon_level_lucky_40 = R.drawable.icon_level_lucky_40;
    public static final int icon_level_lucky_41 = R.drawable.icon_level_lucky_41;
    public static final int icon_level_lucky_42 = R.drawable.icon_level_lucky_42;
    public static final int icon_level_lucky_43 = R.drawable.icon_level_lucky_43;
    public static final int icon_level_lucky_44 = R.drawable.icon_level_lucky_44;
    public static final int icon_level_lucky_45 = R.drawable.icon_level_lucky_45;
    public static final int icon_level_lucky_46 = R.drawable.icon_level_lucky_46;
    public static final int icon_level_lucky_47 = R.drawable.icon_level_lucky_47;
    public static final int icon_level_lucky_48 = R.drawable.icon_level_lucky_48;
    public static final int icon_level_lucky_49 = R.drawable.icon_level_lucky_49;
    public static final int icon_level_lucky_5 = R.drawable.icon_level_lucky_5;
    public static final int icon_level_lucky_50 = R.drawable.icon_level_lucky_50;
    public static final int icon_level_lucky_51 = R.drawable.icon_level_lucky_51;
    public static final int icon_level_lucky_52 = R.drawable.icon_level_lucky_52;
    public static final int icon_level_lucky_53 = R.drawable.icon_level_lucky_53;
    public static final int icon_level_lucky_54 = R.drawable.icon_level_lucky_54;
    public static final int icon_level_lucky_55 = R.drawable.icon_level_lucky_55;
    public static final int icon_level_lucky_56 = R.drawable.icon_level_lucky_56;
    public static final int icon_level_lucky_57 = R.drawable.icon_level_lucky_57;
    public static final int icon_level_lucky_58 = R.drawable.icon_level_lucky_58;
    public static final int icon_level_lucky_59 = R.drawable.icon_level_lucky_59;
    public static final int icon_level_lucky_6 = R.drawable.icon_level_lucky_6;
    public static final int icon_level_lucky_60 = R.drawable.icon_level_lucky_60;
    public static final int icon_level_lucky_61 = R.drawable.icon_level_lucky_61;
    public static final int icon_level_lucky_62 = R.drawable.icon_level_lucky_62;
    public static final int icon_level_lucky_63 = R.drawable.icon_level_lucky_63;
    public static final int icon_level_lucky_64 = R.drawable.icon_level_lucky_64;
    public static final int icon_level_lucky_65 = R.drawable.icon_level_lucky_65;
    public static final int icon_level_lucky_66 = R.drawable.icon_level_lucky_66;
    public static final int icon_level_lucky_67 = R.drawable.icon_level_lucky_67;
    public static final int icon_level_lucky_68 = R.drawable.icon_level_lucky_68;
    public static final int icon_level_lucky_69 = R.drawable.icon_level_lucky_69;
    public static final int icon_level_lucky_7 = R.drawable.icon_level_lucky_7;
    public static final int icon_level_lucky_70 = R.drawable.icon_level_lucky_70;
    public static final int icon_level_lucky_71 = R.drawable.icon_level_lucky_71;
    public static final int icon_level_lucky_72 = R.drawable.icon_level_lucky_72;
    public static final int icon_level_lucky_73 = R.drawable.icon_level_lucky_73;
    public static final int icon_level_lucky_74 = R.drawable.icon_level_lucky_74;
    public static final int icon_level_lucky_75 = R.drawable.icon_level_lucky_75;
    public static final int icon_level_lucky_76 = R.drawable.icon_level_lucky_76;
    public static final int icon_level_lucky_77 = R.drawable.icon_level_lucky_77;
    public static final int icon_level_lucky_78 = R.drawable.icon_level_lucky_78;
    public static final int icon_level_lucky_79 = R.drawable.icon_level_lucky_79;
    public static final int icon_level_lucky_8 = R.drawable.icon_level_lucky_8;
    public static final int icon_level_lucky_80 = R.drawable.icon_level_lucky_80;
    public static final int icon_level_lucky_81 = R.drawable.icon_level_lucky_81;
    public static final int icon_level_lucky_82 = R.drawable.icon_level_lucky_82;
    public static final int icon_level_lucky_83 = R.drawable.icon_level_lucky_83;
    public static final int icon_level_lucky_84 = R.drawable.icon_level_lucky_84;
    public static final int icon_level_lucky_85 = R.drawable.icon_level_lucky_85;
    public static final int icon_level_lucky_86 = R.drawable.icon_level_lucky_86;
    public static final int icon_level_lucky_87 = R.drawable.icon_level_lucky_87;
    public static final int icon_level_lucky_88 = R.drawable.icon_level_lucky_88;
    public static final int icon_level_lucky_89 = R.drawable.icon_level_lucky_89;
    /**
     * icon_level_lucky_9 leads the last group, and _90 through _99 follow it. The series has no
     * _100 field.
     */
    public static final int icon_level_lucky_9 = R.drawable.icon_level_lucky_9;
    public static final int icon_level_lucky_90 = R.drawable.icon_level_lucky_90;
    public static final int icon_level_lucky_91 = R.drawable.icon_level_lucky_91;
    public static final int icon_level_lucky_92 = R.drawable.icon_level_lucky_92;
    public static final int icon_level_lucky_93 = R.drawable.icon_level_lucky_93;
    public static final int icon_level_lucky_94 = R.drawable.icon_level_lucky_94;
    public static final int icon_level_lucky_95 = R.drawable.icon_level_lucky_95;
    public static final int icon_level_lucky_96 = R.drawable.icon_level_lucky_96;
    public static final int icon_level_lucky_97 = R.drawable.icon_level_lucky_97;
    public static final int icon_level_lucky_98 = R.drawable.icon_level_lucky_98;
    public static final int icon_level_lucky_99 = R.drawable.icon_level_lucky_99;
    /**
     * These two chat-box icons differ only in their last word. gou sorts before quan.
     */
    public static final int icon_liaotiankuang_gou = R.drawable.icon_liaotiankuang_gou;
    public static final int icon_liaotiankuang_quan = R.drawable.icon_liaotiankuang_quan;
    public static final int icon_logo_word = R.drawable.icon_logo_word;
    public static final int icon_lucky = R.drawable.icon_lucky;
    /**
     * The network icons are close and error. The close icons elsewhere in the class are separate
     * ids.
     */
    public static final int icon_network_close = R.drawable.icon_network_close;
    public static final int icon_network_error = R.drawable.icon_network_error;
    public static final int icon_new_star = R.drawable.icon_new_star;
    public static final int icon_nianfei_vip = R.drawable.icon_nianfei_vip;
    /**
     * The notification arrows are down and up. down sorts first.
     */
    public static final int icon_notification_down = R.drawable.icon_notification_down;
    public static final int icon_notification_up = R.drawable.icon_notification_up;
    /**
     * The party contribute fields form a grid of three seat counts, 4, 6 and 9, each with ranks 1
     * to 3, so nine fields. The super_party_ set further down has only rank 1 for each count.
     */
    public static final int icon_party_contribute_4_1 = R.drawable.icon_party_contribute_4_1;
    public static final int icon_party_contribute_4_2 = R.drawable.icon_party_contribute_4_2;
    public static final int icon_party_contribute_4_3 = R.drawable.icon_party_contribute_4_3;
    public static final int icon_party_contribute_6_1 = R.drawable.icon_party_contribute_6_1;
    public static final int icon_party_contribute_6_2 = R.drawable.icon_party_contribute_6_2;
    public static final int icon_party_contribute_6_3 = R.drawable.icon_party_contribute_6_3;
    public static final int icon_party_contribute_9_1 = R.drawable.icon_party_contribute_9_1;
    public static final int icon_party_contribute_9_2 = R.drawable.icon_party_contribute_9_2;
    public static final int icon_party_contribute_9_3 = R.drawable.icon_party_contribute_9_3;
    /**
     * The leaderboard fields are named first, second and third in words, but their string order is
     * first, second, third only by coincidence of spelling.
     */
    public static final int icon_party_leaderboard_first = R.drawable.icon_party_leaderboard_first;
    public static final int icon_party_leaderboard_second = R.drawable.icon_party_leaderboard_second;
    public static final int icon_party_leaderboard_third = R.drawable.icon_party_leaderboard_third;
    public static final int icon_picture = R.drawable.icon_picture;
    public static final int icon_private_gift = R.drawable.icon_private_gift;
    public static final int icon_reward_package = R.drawable.icon_reward_package;
    /**
     * The room bottom action icons include camera and camera_dis, loudspeaker off and on, and mic
     * and mic_dis, plus single fields with short suffixes kept as written.
     */
    public static final int icon_room_bottom_action_camera = R.drawable.icon_room_bottom_action_camera;
    public static final int icon_room_bottom_action_camera_dis = R.drawable.icon_room_bottom_action_camera_dis;
    public static final int icon_room_bottom_action_gd = R.drawable.icon_room_bottom_action_gd;
    public static final int icon_room_bottom_action_loudspeaker_off = R.drawable.icon_room_bottom_action_loudspeaker_off;
    public static final int icon_room_bottom_action_loudspeaker_on = R.drawable.icon_room_bottom_action_loudspeaker_on;
    public static final int icon_room_bottom_action_makeup = R.drawable.icon_room_bottom_action_makeup;
    public static final int icon_room_bottom_action_mall = R.drawable.icon_room_bottom_action_mall;
    public static final int icon_room_bottom_action_mic = R.drawable.icon_room_bottom_action_mic;
    public static final int icon_room_bottom_action_mic_dis = R.drawable.icon_room_bottom_action_mic_dis;
    public static final int icon_room_bottom_action_sx = R.drawable.icon_room_bottom_action_sx;
    public static final int icon_room_bottom_action_zp = R.drawable.icon_room_bottom_action_zp;
    /**
     * The room fly icons are normal and select, matching the global fly pair earlier.
     */
    public static final int icon_room_fly_normal = R.drawable.icon_room_fly_normal;
    public static final int icon_room_fly_select = R.drawable.icon_room_fly_select;
    /**
     * The sendmsg icons pair each input mode with a _voice variant. The send field ends the set.
     */
    public static final int icon_sendmsg_biaoqing = R.drawable.icon_sendmsg_biaoqing;
    public static final int icon_sendmsg_biaoqing_voice = R.drawable.icon_sendmsg_biaoqing_voice;
    public static final int icon_sendmsg_jianpan = R.drawable.icon_sendmsg_jianpan;
    public static final int icon_sendmsg_jianpan_voice = R.drawable.icon_sendmsg_jianpan_voice;
    public static final int icon_sendmsg_send = R.drawable.icon_sendmsg_send;
    /**
     * The icon_sh_ triple uses only the 1 to 3 numbering. It matches the count of the _shh_
     * triples elsewhere.
     */
    public static final int icon_sh_1 = R.drawable.icon_sh_1;
    public static final int icon_sh_2 = R.drawable.icon_sh_2;
    public static final int icon_sh_3 = R.drawable.icon_sh_3;
    public static final int icon_share_instagram_big = R.drawable.icon_share_instagram_big;
    public static final int icon_shengdanxiaomilu = R.drawable.icon_shengdanxiaomilu;
    public static final int icon_shurukuang_weipeidai = R.drawable.icon_shurukuang_weipeidai;
    public static final int icon_speed_chat_recharge = R.drawable.icon_speed_chat_recharge;
    /**
     * The super party contribute fields exist only for rank 1 of seat counts 4, 6 and 9. So there
     * is no super_party counterpart for ranks 2 and 3 of the grid above.
     */
    public static final int icon_super_party_contribute_4_1 = R.drawable.icon_super_party_contribute_4_1;
    public static final int icon_super_party_contribute_6_1 = R.drawable.icon_super_party_contribute_6_1;
    public static final int icon_super_party_contribute_9_1 = R.drawable.icon_super_party_contribute_9_1;
    /**
     * The switch icons are off, on and on_blue. on_blue extends on and so sorts after it.
     */
    public static final int icon_switch_off = R.drawable.icon_switch_off;
    public static final int icon_switch_on = R.drawable.icon_switch_on;
    public static final int icon_switch_on_blue = R.drawable.icon_switch_on_blue;
    /**
     * The theme event icons include like and vote, each with checked and unchecked forms. The
     * other theme event fields each have a single form.
     */
    public static final int icon_theme_event_back_arrow = R.drawable.icon_theme_event_back_arrow;
    public static final int icon_theme_event_gift = R.drawable.icon_theme_event_gift;
    public static final int icon_theme_event_like_checked = R.drawable.icon_theme_event_like_checked;
    public static final int icon_theme_event_like_unchecked = R.drawable.icon_theme_event_like_unchecked;
    public static final int icon_theme_event_search = R.drawable.icon_theme_event_search;
    public static final int icon_theme_event_share = R.drawable.icon_theme_event_share;
    public static final int icon_theme_event_trophy = R.drawable.icon_theme_event_trophy;
    public static final int icon_theme_event_vote_checked = R.drawable.icon_theme_event_vote_checked;
    public static final int icon_theme_event_vote_unchecked = R.drawable.icon_theme_event_vote_unchecked;
    public static final int icon_translate = R.drawable.icon_translate;
    public static final int icon_tumaozi = R.drawable.icon_tumaozi;
    public static final int icon_uncheck = R.drawable.icon_uncheck;
    /**
     * icon_vip_0 has no size variants. Levels 1 to 4 each have a plain field plus 10dp, 14dp and
     * 20dp fields, so the vip stem has 17 fields in all.
     */
    public static final int icon_vip_0 = R.drawable.icon_vip_0;
    public static final int icon_vip_1 = R.drawable.icon_vip_1;
    public static final int icon_vip_1_10dp = R.drawable.icon_vip_1_10dp;
    public static final int icon_vip_1_14dp = R.drawable.icon_vip_1_14dp;
    public static final int icon_vip_1_20dp = R.drawable.icon_vip_1_20dp;
    public static final int icon_vip_2 = R.drawable.icon_vip_2;
    public static final int icon_vip_2_10dp = R.drawable.icon_vip_2_10dp;
    public static final int icon_vip_2_14dp = R.drawable.icon_vip_2_14dp;
    public static final int icon_vip_2_20dp = R.drawable.icon_vip_2_20dp;
    public static final int icon_vip_3 = R.drawable.icon_vip_3;
    public static final int icon_vip_3_10dp = R.drawable.icon_vip_3_10dp;
    public static final int icon_vip_3_14dp = R.drawable.icon_vip_3_14dp;
    public static final int icon_vip_3_20dp = R.drawable.icon_vip_3_20dp;
    public static final int icon_vip_4 = R.drawable.icon_vip_4;
    public static final int icon_vip_4_10dp = R.drawable.icon_vip_4_10dp;
    public static final int icon_vip_4_14dp = R.drawable.icon_vip_4_14dp;
    public static final int icon_vip_4_20dp = R.drawable.icon_vip_4_20dp;
    public static final int icon_vote = R.drawable.icon_vote;
    public static final int icon_wofang = R.drawable.icon_wofang;
    public static final int icon_yinshen_vip = R.drawable.icon_yinshen_vip;
    public static final int icon_zbj_gb = R.drawable.icon_zbj_gb;
    public static final int icon_zhengque = R.drawable.icon_zhengque;
    public static final int icon_zhutouzhuer = R.drawable.icon_zhutouzhuer;
    /**
     * This stem begins "iic" and so sorts after every icon_ name, because 'i' is greater than 'c'
     * in the second position.
     */
    public static final int iic_beauty_mb_fenbai = R.drawable.iic_beauty_mb_fenbai;
    /**
     * The empty and loading-fail image fields and the following stem are kept exactly as spelled.
     */
    public static final int img_empty = R.drawable.img_empty;
    public static final int img_loading_fail = R.drawable.img_loading_fail;
    public static final int img_sp_mrbg = R.drawable.img_sp_mrbg;
    /**
     * Two fields here use the lib_video_edit_ stem and the rest use lib_video_eidt_. A text search
     * on one stem does not find the other, and each field reads the R.drawable name spelled the
     * same way.
     */
    public static final int lib_video_edit_play = R.drawable.lib_video_edit_play;
    public static final int lib_video_edit_video_shoot_warning = R.drawable.lib_video_edit_video_shoot_warning;
    public static final int lib_video_eidt_bg_shape_button_complete = R.drawable.lib_video_eidt_bg_shape_button_complete;
    public static final int lib_video_eidt_edit_text_seletor = R.drawable.lib_video_eidt_edit_text_seletor;
    public static final int lib_video_eidt_image_bg_bottom = R.drawable.lib_video_eidt_image_bg_bottom;
    public static final int lib_video_eidt_image_bg_top = R.drawable.lib_video_eidt_image_bg_top;
    /**
     * The image button fields clip, doodle, mosaic, text and undo sit in alphabetical order. The
     * two overlay fields after them are black and trans.
     */
    public static final int lib_video_eidt_image_btn_clip = R.drawable.lib_video_eidt_image_btn_clip;
    public static final int lib_video_eidt_image_btn_doodle = R.drawable.lib_video_eidt_image_btn_doodle;
    public static final int lib_video_eidt_image_btn_mosaic = R.drawable.lib_video_eidt_image_btn_mosaic;
    public static final int lib_video_eidt_image_btn_text = R.drawable.lib_video_eidt_image_btn_text;
    public static final int lib_video_eidt_image_btn_undo = R.drawable.lib_video_eidt_image_btn_undo;
    public static final int lib_video_eidt_shape_seek_bar = R.drawable.lib_video_eidt_shape_seek_bar;
    public static final int lib_video_eidt_video_overlay_black = R.drawable.lib_video_eidt_video_overlay_black;
    public static final int lib_video_eidt_video_overlay_trans = R.drawable.lib_video_eidt_video_overlay_trans;
    public static final int link = R.drawable.link;
    /**
     * The live_ fields include the continue_gift and luxury_gift shapes. Each is a separate id
     * from the bg_live_ field on the same words, two of which are literals.
     */
    public static final int live_anim_road_star = R.drawable.live_anim_road_star;
    public static final int live_shape_continue_gift = R.drawable.live_shape_continue_gift;
    public static final int live_shape_luxury_gift = R.drawable.live_shape_luxury_gift;
    /**
     * The m3_ fields cover app bar, popup menu, ripple and tab backgrounds. There are three tab
     * indicator or background variants, plus a transparent one.
     */
    public static final int m3_appbar_background = R.drawable.m3_appbar_background;
    public static final int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;
    public static final int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;
    public static final int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;
    public static final int m3_tabs_background = R.drawable.m3_tabs_background;
    public static final int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;
    public static final int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;
    public static final int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;
    /**
     * The material_ keyboard arrows come as left, next, previous and right, four separate ids. The
     * menu arrows are down and up.
     */
    public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;
    public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
    public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
    public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
    public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
    public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
    public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
    /**
     * The label fields come in five pairs, blue, custom, green, orange and red, each with a _bg
     * and a _selected field. Each _bg field sorts before its _selected twin.
     */
    public static final int me_edit_information_label_blue_bg = R.drawable.me_edit_information_label_blue_bg;
    public static final int me_edit_information_label_blue_selected = R.drawable.me_edit_information_label_blue_selected;
    public static final int me_edit_information_label_custom_bg = R.drawable.me_edit_information_label_custom_bg;
    public static final int me_edit_information_label_custom_selected = R.drawable.me_edit_information_label_custom_selected;
    public static final int me_edit_information_label_green_bg = R.drawable.me_edit_information_label_green_bg;
    public static final int me_edit_information_label_green_selected = R.drawable.me_edit_information_label_green_selected;
    public static final int me_edit_information_label_orange_bg = R.drawable.me_edit_information_label_orange_bg;
    public static final int me_edit_information_label_orange_selected = R.drawable.me_edit_information_label_orange_selected;
    public static final int me_edit_information_label_red_bg = R.drawable.me_edit_information_label_red_bg;
    public static final int me_edit_information_label_red_selected = R.drawable.me_edit_information_label_red_selected;
    /**
     * The nine fields sharing this prefix cover bubbles in large and small sizes, each blue and
     * white, and button backgrounds in round and selector forms.
     */
    public static final int messenger_bubble_large_blue = R.drawable.messenger_bubble_large_blue;
    public static final int messenger_bubble_large_white = R.drawable.messenger_bubble_large_white;
    public static final int messenger_bubble_small_blue = R.drawable.messenger_bubble_small_blue;
    public static final int messenger_bubble_small_white = R.drawable.messenger_bubble_small_white;
    public static final int messenger_button_blue_bg_round = R.drawable.messenger_button_blue_bg_round;
    public static final int messenger_button_blue_bg_selector = R.drawable.messenger_button_blue_bg_selector;
    public static final int messenger_button_send_round_shadow = R.drawable.messenger_button_send_round_shadow;
    public static final int messenger_button_white_bg_round = R.drawable.messenger_button_white_bg_round;
    public static final int messenger_button_white_bg_selector = R.drawable.messenger_button_white_bg_selector;
    /**
     * The mtrl_ fields include arrow_drop_down and arrow_drop_up. The popup menu background has an
     * _overlay variant that follows it.
     */
    public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
    public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;
    public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
    public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
    public static final int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
    public static final int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;
    public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
    /**
     * The naming, navigation and nice number fields sit here by name order. nice_number_cocy is
     * kept as spelled.
     */
    public static final int naming_bg = R.drawable.naming_bg;
    public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
    public static final int nice_number_cocy = R.drawable.nice_number_cocy;
    public static final int nice_number_id = R.drawable.nice_number_id;
    /**
     * The two list and scrollbar fields share one short prefix.
     */
    public static final int nim_list_item_selector = R.drawable.nim_list_item_selector;
    public static final int nim_scrollbar_handle_holo_dark = R.drawable.nim_scrollbar_handle_holo_dark;
    /**
     * The notification backgrounds include low and normal groups, each with pressed variants.
     * notification_bg_low_normal is a distinct field from notification_bg_normal.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;
    public static final int notification_bg = R.drawable.notification_bg;
    public static final int notification_bg_live = R.drawable.notification_bg_live;
    public static final int notification_bg_low = R.drawable.notification_bg_low;
    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
    public static final int notification_bg_normal = R.drawable.notification_bg_normal;
    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
    public static final int notification_icon_background = R.drawable.notification_icon_background;
    public static final int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;
    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
    public static final int notification_tile_bg = R.drawable.notification_tile_bg;
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
    /**
     * pic_bg_zj and its _rtl twin are adjacent. The pic_djrc_ numbered series that follows is not
     * adjacent in the same way.
     */
    public static final int pic_bg_zj = R.drawable.pic_bg_zj;
    public static final int pic_bg_zj_rtl = R.drawable.pic_bg_zj_rtl;
    /**
     * The pic_djrc_bg series numbers 1 to 12, and each number has an _rtl twin. bg1_rtl is
     * separated from bg1 because "bg10" sorts before "bg1_", with '0' (0x30) below '_' (0x5F). So
     * the order runs bg1, bg10, bg10_rtl, bg11, bg11_rtl, bg12, bg12_rtl, bg1_rtl, bg2.
     */
    public static final int pic_djrc_bg1 = R.drawable.pic_djrc_bg1;
    public static final int pic_djrc_bg10 = R.drawable.pic_djrc_bg10;
    public static final int pic_djrc_bg10_rtl = R.drawable.pic_djrc_bg10_rtl;
    public static final int pic_djrc_bg11 = R.drawable.pic_djrc_bg11;
    public static final int pic_djrc_bg11_rtl = R.drawable.pic_djrc_bg11_rtl;
    public static final int pic_djrc_bg12 = R.drawable.pic_djrc_bg12;
    public static final int pic_djrc_bg12_rtl = R.drawable.pic_djrc_bg12_rtl;
    /**
     * This twin of pic_djrc_bg1 appears only after the whole bg10 to bg12 group, as the
     * string-order trace above shows.
     */
    public static final int pic_djrc_bg1_rtl = R.drawable.pic_djrc_bg1_rtl;
    public static final int pic_djrc_bg2 = R.drawable.pic_djrc_bg2;
    public static final int pic_djrc_bg2_rtl = R.drawable.pic_djrc_bg2_rtl;
    public static final int pic_djrc_bg3 = R.drawable.pic_djrc_bg3;
    public static final int pic_djrc_bg3_rtl = R.drawable.pic_djrc_bg3_rtl;
    public static final int pic_djrc_bg4 = R.drawable.pic_djrc_bg4;
    public static final int pic_djrc_bg4_rtl = R.drawable.pic_djrc_bg4_rtl;
    public static final int pic_djrc_bg5 = R.drawable.pic_djrc_bg5;
    public static final int pic_djrc_bg5_rtl = R.drawable.pic_djrc_bg5_rtl;
    public static final int pic_djrc_bg6 = R.drawable.pic_djrc_bg6;
    public static final int pic_djrc_bg6_rtl = R.drawable.pic_djrc_bg6_rtl;
    public static final int pic_djrc_bg7 = R.drawable.pic_djrc_bg7;
    public static final int pic_djrc_bg7_rtl = R.drawable.pic_djrc_bg7_rtl;
    public static final int pic_djrc_bg8 = R.drawable.pic_djrc_bg8;
    public static final int pic_djrc_bg8_rtl = R.drawable.pic_djrc_bg8_rtl;
    public static final int pic_djrc_bg9 = R.drawable.pic_djrc_bg9;
    public static final int pic_djrc_bg9_rtl = R.drawable.pic_djrc_bg9_rtl;
    /**
     * The light field follows the numbered backgrounds because 'l' sorts after "bg".
     */
    public static final int pic_djrc_light = R.drawable.pic_djrc_light;
    /**
     * pic_nor has 12 and 14 size variants. The switch room cover field right after them is a
     * separate stem.
     */
    public static final int pic_nor = R.drawable.pic_nor;
    public static final int pic_nor_12 = R.drawable.pic_nor_12;
    public static final int pic_nor_14 = R.drawable.pic_nor_14;
    public static final int pic_switch_room_cover = R.drawable.pic_switch_room_cover;
    /**
     * The flash icons are auto, off and on, plus a camera icon that sorts first.
     */
    public static final int picture_ic_camera = R.drawable.picture_ic_camera;
    public static final int picture_ic_flash_auto = R.drawable.picture_ic_flash_auto;
    public static final int picture_ic_flash_off = R.drawable.picture_ic_flash_off;
    public static final int picture_ic_flash_on = R.drawable.picture_ic_flash_on;
    /**
     * The star pair gray and yellow is separate from the rating and ratingbar fields elsewhere.
     */
    public static final int pj_star_gray = R.drawable.pj_star_gray;
    public static final int pj_star_yellow = R.drawable.pj_star_yellow;
    /**
     * pk_1 to pk_5 come first, then the single anniu field, then pk_level_1 to pk_level_7. The
     * shape_bg_pk_duanwei_ fields further down also number 1 to 7, but the class keeps the two
     * seven-field sets unrelated.
     */
    public static final int pk_1 = R.drawable.pk_1;
    public static final int pk_2 = R.drawable.pk_2;
    public static final int pk_3 = R.drawable.pk_3;
    public static final int pk_4 = R.drawable.pk_4;
    public static final int pk_5 = R.drawable.pk_5;
    public static final int pk_anniu = R.drawable.pk_anniu;
    public static final int pk_level_1 = R.drawable.pk_level_1;
    public static final int pk_level_2 = R.drawable.pk_level_2;
    public static final int pk_level_3 = R.drawable.pk_level_3;
    public static final int pk_level_4 = R.drawable.pk_level_4;
    public static final int pk_level_5 = R.drawable.pk_level_5;
    public static final int pk_level_6 = R.drawable.pk_level_6;
    public static final int pk_level_7 = R.drawable.pk_level_7;
    /**
     * The placeholder and the two numbered point fields sit here by name order. point1 and point2
     * have the number directly in the stem.
     */
    public static final int place_holder_transparent = R.drawable.place_holder_transparent;
    public static final int point1 = R.drawable.point1;
    public static final int point2 = R.drawable.point2;
    public static final int pop_confirm_view_bg = R.drawable.pop_confirm_view_bg;
    /**
     * The ps_ run holds picker UI drawables. Its stems include left and right bottom button
     * selectors, each with normal and select states, and checkbox, number and preview selectors.
     */
    public static final int ps_album_bg = R.drawable.ps_album_bg;
    public static final int ps_anim_progress = R.drawable.ps_anim_progress;
    public static final int ps_audio_placeholder = R.drawable.ps_audio_placeholder;
    public static final int ps_btn_left_bottom_selector = R.drawable.ps_btn_left_bottom_selector;
    public static final int ps_btn_left_normal = R.drawable.ps_btn_left_normal;
    public static final int ps_btn_left_select = R.drawable.ps_btn_left_select;
    public static final int ps_btn_right_bottom_selector = R.drawable.ps_btn_right_bottom_selector;
    public static final int ps_btn_right_normal = R.drawable.ps_btn_right_normal;
    public static final int ps_btn_right_select = R.drawable.ps_btn_right_select;
    public static final int ps_btn_selector = R.drawable.ps_btn_selector;
    public static final int ps_cancel_default_bg = R.drawable.ps_cancel_default_bg;
    public static final int ps_checkbox_selector = R.drawable.ps_checkbox_selector;
    public static final int ps_checkbox_selector_num = R.drawable.ps_checkbox_selector_num;
    /**
     * The default number oval comes in normal and selected forms, and a selector field follows
     * them.
     */
    public static final int ps_default_num_oval_normal = R.drawable.ps_default_num_oval_normal;
    public static final int ps_default_num_oval_selected = R.drawable.ps_default_num_oval_selected;
    public static final int ps_default_num_selector = R.drawable.ps_default_num_selector;
    public static final int ps_dialog_loading_bg = R.drawable.ps_dialog_loading_bg;
    public static final int ps_dialog_shadow = R.drawable.ps_dialog_shadow;
    public static final int ps_gif_tag = R.drawable.ps_gif_tag;
    /**
     * The ic_arrow_balck stem is kept as spelled. The ps_ic_ icons that follow cover audio, back,
     * camera, delete, editor, play, selection and video stems.
     */
    public static final int ps_ic_arrow_balck = R.drawable.ps_ic_arrow_balck;
    public static final int ps_ic_audio = R.drawable.ps_ic_audio;
    public static final int ps_ic_audio_placeholder = R.drawable.ps_ic_audio_placeholder;
    public static final int ps_ic_audio_play = R.drawable.ps_ic_audio_play;
    public static final int ps_ic_audio_play_cover = R.drawable.ps_ic_audio_play_cover;
    public static final int ps_ic_audio_stop = R.drawable.ps_ic_audio_stop;
    public static final int ps_ic_back = R.drawable.ps_ic_back;
    public static final int ps_ic_black_back = R.drawable.ps_ic_black_back;
    public static final int ps_ic_camera = R.drawable.ps_ic_camera;
    public static final int ps_ic_default_arrow = R.drawable.ps_ic_default_arrow;
    public static final int ps_ic_delete = R.drawable.ps_ic_delete;
    public static final int ps_ic_editor = R.drawable.ps_ic_editor;
    public static final int ps_ic_fast_play = R.drawable.ps_ic_fast_play;
    public static final int ps_ic_grey_arrow = R.drawable.ps_ic_grey_arrow;
    public static final int ps_ic_no_data = R.drawable.ps_ic_no_data;
    public static final int ps_ic_normal = R.drawable.ps_ic_normal;
    public static final int ps_ic_normal_back = R.drawable.ps_ic_normal_back;
    public static final int ps_ic_placeholder = R.drawable.ps_ic_placeholder;
    public static final int ps_ic_preview_selected = R.drawable.ps_ic_preview_selected;
    public static final int ps_ic_progress = R.drawable.ps_ic_progress;
    public static final int ps_ic_seek_bar_thumb = R.drawable.ps_ic_seek_bar_thumb;
    /**
     * The selection icons select_normal, select_selected and selected are three separate ids.
     * selected sorts after select_selected because 'e' is greater than '_'.
     */
    public static final int ps_ic_select_normal = R.drawable.ps_ic_select_normal;
    public static final int ps_ic_select_selected = R.drawable.ps_ic_select_selected;
    public static final int ps_ic_selected = R.drawable.ps_ic_selected;
    public static final int ps_ic_shadow_bg = R.drawable.ps_ic_shadow_bg;
    public static final int ps_ic_slow_audio = R.drawable.ps_ic_slow_audio;
    public static final int ps_ic_trans_1px = R.drawable.ps_ic_trans_1px;
    public static final int ps_ic_video = R.drawable.ps_ic_video;
    public static final int ps_ic_video_play = R.drawable.ps_ic_video_play;
    public static final int ps_image_placeholder = R.drawable.ps_image_placeholder;
    public static final int ps_item_select_bg = R.drawable.ps_item_select_bg;
    public static final int ps_layer_progress = R.drawable.ps_layer_progress;
    public static final int ps_normal_oval = R.drawable.ps_normal_oval;
    public static final int ps_num_oval = R.drawable.ps_num_oval;
    public static final int ps_orange_oval = R.drawable.ps_orange_oval;
    /**
     * The original checkbox is followed by two wechat-named states, normal and selected.
     */
    public static final int ps_original_checkbox = R.drawable.ps_original_checkbox;
    public static final int ps_original_wechat_normal = R.drawable.ps_original_wechat_normal;
    public static final int ps_original_wechat_selected = R.drawable.ps_original_wechat_selected;
    public static final int ps_preview_checkbox_selector = R.drawable.ps_preview_checkbox_selector;
    public static final int ps_preview_gallery_bg = R.drawable.ps_preview_gallery_bg;
    public static final int ps_preview_gallery_frame = R.drawable.ps_preview_gallery_frame;
    /**
     * The seek bar thumb comes in normal and pressed forms. ps_ic_seek_bar_thumb earlier in the
     * run is a third, separate id.
     */
    public static final int ps_seek_bar_thumb_normal = R.drawable.ps_seek_bar_thumb_normal;
    public static final int ps_seek_bar_thumb_pressed = R.drawable.ps_seek_bar_thumb_pressed;
    public static final int ps_select_complete_bg = R.drawable.ps_select_complete_bg;
    public static final int ps_select_complete_normal_bg = R.drawable.ps_select_complete_normal_bg;
    public static final int ps_select_oval = R.drawable.ps_select_oval;
    public static final int ps_select_selector = R.drawable.ps_select_selector;
    public static final int ps_transparent_space = R.drawable.ps_transparent_space;
    public static final int ps_view_normal = R.drawable.ps_view_normal;
    public static final int ps_view_press = R.drawable.ps_view_press;
    public static final int purple_round_no_gradient_button_bg = R.drawable.purple_round_no_gradient_button_bg;
    /**
     * The five qipaokuang_ fields are kept exactly as spelled and sorted by their last word.
     */
    public static final int qipaokuang_dafu = R.drawable.qipaokuang_dafu;
    public static final int qipaokuang_jufu = R.drawable.qipaokuang_jufu;
    public static final int qipaokuang_shoufu = R.drawable.qipaokuang_shoufu;
    public static final int qipaokuang_xiaofu = R.drawable.qipaokuang_xiaofu;
    public static final int qipaokuang_xiaozi = R.drawable.qipaokuang_xiaozi;
    /**
     * The rectangle, loading and room fields here sit between the qipaokuang_ set and the selector
     * fields by name order.
     */
    public static final int rectangle_radius_10_shape = R.drawable.rectangle_radius_10_shape;
    public static final int recycler_loading = R.drawable.recycler_loading;
    public static final int room_enable_floating_message_check_box_btn = R.drawable.room_enable_floating_message_check_box_btn;
    public static final int room_input_flyscreen_bg = R.drawable.room_input_flyscreen_bg;
    public static final int room_input_flyscreen_type_bg = R.drawable.room_input_flyscreen_type_bg;
    /**
     * The room message backgrounds are game, open_fans, and two qp_vip variants. The
     * shape_room_msg_bg_qp_ fields further down are separate ids.
     */
    public static final int room_msg_bg_game = R.drawable.room_msg_bg_game;
    public static final int room_msg_bg_open_fans = R.drawable.room_msg_bg_open_fans;
    public static final int room_msg_bg_qp_vip_diamond = R.drawable.room_msg_bg_qp_vip_diamond;
    public static final int room_msg_bg_qp_vip_s = R.drawable.room_msg_bg_qp_vip_s;
    public static final int room_msg_radio_bg_selector = R.drawable.room_msg_radio_bg_selector;
    /**
     * open and shut are separate ids, as are the two rzsp_ fields after them.
     */
    public static final int room_open = R.drawable.room_open;
    public static final int room_shut = R.drawable.room_shut;
    public static final int rzsp_play = R.drawable.rzsp_play;
    public static final int rzsp_zt = R.drawable.rzsp_zt;
    /**
     * The sel_ fields are four single selectors. The selector_ run right after them uses the
     * longer stem and sorts later because "sel_" ends before "selector".
     */
    public static final int sel_back_press = R.drawable.sel_back_press;
    public static final int sel_grid_camera_bg = R.drawable.sel_grid_camera_bg;
    public static final int sel_media_item_checked = R.drawable.sel_media_item_checked;
    public static final int sel_top_ok = R.drawable.sel_top_ok;
    /**
     * The selector_ run pairs audio bottom action loudspeaker and mic fields with plain bottom
     * action loudspeaker and mic fields. The btn selectors carry colour and radius segments such
     * as r100 and r30 in their names.
     */
    public static final int selector_audio_bottom_action_loudspeaker = R.drawable.selector_audio_bottom_action_loudspeaker;
    public static final int selector_audio_bottom_action_mic = R.drawable.selector_audio_bottom_action_mic;
    public static final int selector_bottom_action_loudspeaker = R.drawable.selector_bottom_action_loudspeaker;
    public static final int selector_bottom_action_mic = R.drawable.selector_bottom_action_mic;
    public static final int selector_btn_blue_5259f7_r100 = R.drawable.selector_btn_blue_5259f7_r100;
    public static final int selector_btn_blue_grey_main_color_r100 = R.drawable.selector_btn_blue_grey_main_color_r100;
    public static final int selector_btn_blue_main_color_r100 = R.drawable.selector_btn_blue_main_color_r100;
    public static final int selector_btn_fav_avchat_r16 = R.drawable.selector_btn_fav_avchat_r16;
    public static final int selector_btn_purple_5259f7_r30 = R.drawable.selector_btn_purple_5259f7_r30;
    public static final int selector_btn_purple_border_5259f7_r30 = R.drawable.selector_btn_purple_border_5259f7_r30;
    public static final int selector_btn_red_ff4d81_r100 = R.drawable.selector_btn_red_ff4d81_r100;
    public static final int selector_btn_white = R.drawable.selector_btn_white;
    public static final int selector_btn_white_r100 = R.drawable.selector_btn_white_r100;
    public static final int selector_btn_white_top_r12 = R.drawable.selector_btn_white_top_r12;
    public static final int selector_btn_with_shadow = R.drawable.selector_btn_with_shadow;
    /**
     * The new prop use dialog selectors are cancel_button and confirm_button.
     */
    public static final int selector_dialog_new_prop_use_cancel_button = R.drawable.selector_dialog_new_prop_use_cancel_button;
    public static final int selector_dialog_new_prop_use_confirm_button = R.drawable.selector_dialog_new_prop_use_confirm_button;
    public static final int selector_location_checkbox = R.drawable.selector_location_checkbox;
    /**
     * The shadow fields are bottom, left and right only.
     */
    public static final int shadow_bottom = R.drawable.shadow_bottom;
    public static final int shadow_left = R.drawable.shadow_left;
    public static final int shadow_right = R.drawable.shadow_right;
    /**
     * The shape_ run covers avatar, background, corners, dot, gradient, image, room message and
     * speed dating stems, ending with the white-border dot fields.
     */
    public static final int shape_avatar_default_oval = R.drawable.shape_avatar_default_oval;
    public static final int shape_bg_5259f7_r8 = R.drawable.shape_bg_5259f7_r8;
    public static final int shape_bg_black25_100 = R.drawable.shape_bg_black25_100;
    public static final int shape_bg_black40_r100 = R.drawable.shape_bg_black40_r100;
    public static final int shape_bg_black_30 = R.drawable.shape_bg_black_30;
    public static final int shape_bg_blue80_100 = R.drawable.shape_bg_blue80_100;
    /**
     * The pk duanwei backgrounds number 1 to 7, the same count as pk_level_1 to pk_level_7.
     */
    public static final int shape_bg_pk_duanwei_1 = R.drawable.shape_bg_pk_duanwei_1;
    public static final int shape_bg_pk_duanwei_2 = R.drawable.shape_bg_pk_duanwei_2;
    public static final int shape_bg_pk_duanwei_3 = R.drawable.shape_bg_pk_duanwei_3;
    public static final int shape_bg_pk_duanwei_4 = R.drawable.shape_bg_pk_duanwei_4;
    public static final int shape_bg_pk_duanwei_5 = R.drawable.shape_bg_pk_duanwei_5;
    public static final int shape_bg_pk_duanwei_6 = R.drawable.shape_bg_pk_duanwei_6;
    public static final int shape_bg_pk_duanwei_7 = R.drawable.shape_bg_pk_duanwei_7;
    public static final int shape_bg_red_oval_ff4d81 = R.drawable.shape_bg_red_oval_ff4d81;
    public static final int shape_bg_slider = R.drawable.shape_bg_slider;
    public static final int shape_bg_theme_18dp = R.drawable.shape_bg_theme_18dp;
    public static final int shape_bg_white_r16 = R.drawable.shape_bg_white_r16;
    public static final int shape_bg_white_r8 = R.drawable.shape_bg_white_r8;
    public static final int shape_chat_unread_dot = R.drawable.shape_chat_unread_dot;
    public static final int shape_common_tip_dialog_bg = R.drawable.shape_common_tip_dialog_bg;
    public static final int shape_corners_radius_bottom_8_solid_red = R.drawable.shape_corners_radius_bottom_8_solid_red;
    public static final int shape_corners_radius_grey_f3f3f3 = R.drawable.shape_corners_radius_grey_f3f3f3;
    public static final int shape_corners_radius_top_12_solid_white = R.drawable.shape_corners_radius_top_12_solid_white;
    public static final int shape_corners_solid_f25700 = R.drawable.shape_corners_solid_f25700;
    public static final int shape_corners_solid_pink_1 = R.drawable.shape_corners_solid_pink_1;
    public static final int shape_corners_solid_pink_2 = R.drawable.shape_corners_solid_pink_2;
    public static final int shape_corners_solid_white90_radius_8 = R.drawable.shape_corners_solid_white90_radius_8;
    public static final int shape_corners_solid_white_radius_4 = R.drawable.shape_corners_solid_white_radius_4;
    public static final int shape_corners_theme_event_rule_bg = R.drawable.shape_corners_theme_event_rule_bg;
    /**
     * The no-border dot fields are green, grey, red and yellow in alphabetical order. The
     * white-border dots further down add purple and an unread red variant.
     */
    public static final int shape_dot_no_border_green = R.drawable.shape_dot_no_border_green;
    public static final int shape_dot_no_border_grey = R.drawable.shape_dot_no_border_grey;
    public static final int shape_dot_no_border_red = R.drawable.shape_dot_no_border_red;
    public static final int shape_dot_no_border_yellow = R.drawable.shape_dot_no_border_yellow;
    /**
     * The gradient fields keep the "balck" segment as spelled, so a search for "black" misses
     * them. Two of them end in _r8, and one has no radius segment.
     */
    public static final int shape_gradient_bg_balck30_bottom = R.drawable.shape_gradient_bg_balck30_bottom;
    public static final int shape_gradient_bg_balck30_top_r8 = R.drawable.shape_gradient_bg_balck30_top_r8;
    public static final int shape_gradient_bg_balck40_bottom_r8 = R.drawable.shape_gradient_bg_balck40_bottom_r8;
    public static final int shape_gradient_bg_f3_bottom_r8 = R.drawable.shape_gradient_bg_f3_bottom_r8;
    /**
     * The default image shape has an _r4 variant, which follows it.
     */
    public static final int shape_image_default = R.drawable.shape_image_default;
    public static final int shape_image_default_r4 = R.drawable.shape_image_default_r4;
    public static final int shape_location_open = R.drawable.shape_location_open;
    public static final int shape_new_feature_bg = R.drawable.shape_new_feature_bg;
    public static final int shape_new_prop_use_bottom_bg = R.drawable.shape_new_prop_use_bottom_bg;
    public static final int shape_new_version_progress_bar_tag = R.drawable.shape_new_version_progress_bar_tag;
    public static final int shape_pop_menu_bg = R.drawable.shape_pop_menu_bg;
    public static final int shape_red_dot = R.drawable.shape_red_dot;
    public static final int shape_reverse_triangle_white90 = R.drawable.shape_reverse_triangle_white90;
    /**
     * The room message qp backgrounds are level1 to level3 plus normal. The word sorts after the
     * numbered levels because 'n' is greater than 'l'.
     */
    public static final int shape_room_msg_bg_qp_level1 = R.drawable.shape_room_msg_bg_qp_level1;
    public static final int shape_room_msg_bg_qp_level2 = R.drawable.shape_room_msg_bg_qp_level2;
    public static final int shape_room_msg_bg_qp_level3 = R.drawable.shape_room_msg_bg_qp_level3;
    public static final int shape_room_msg_bg_qp_normal = R.drawable.shape_room_msg_bg_qp_normal;
    /**
     * The speed dating tag backgrounds number 1 to 3.
     */
    public static final int shape_speed_dating_tag_bg_1 = R.drawable.shape_speed_dating_tag_bg_1;
    public static final int shape_speed_dating_tag_bg_2 = R.drawable.shape_speed_dating_tag_bg_2;
    public static final int shape_speed_dating_tag_bg_3 = R.drawable.shape_speed_dating_tag_bg_3;
    public static final int shape_unread_dot = R.drawable.shape_unread_dot;
    /**
     * The white-border solid dots are green, grey, purple and red, plus a red variant with an
     * _unread suffix that follows it.
     */
    public static final int shape_white_border_green_solid_dot = R.drawable.shape_white_border_green_solid_dot;
    public static final int shape_white_border_grey_solid_dot = R.drawable.shape_white_border_grey_solid_dot;
    public static final int shape_white_border_purple_solid_dot = R.drawable.shape_white_border_purple_solid_dot;
    public static final int shape_white_border_red_solid_dot = R.drawable.shape_white_border_red_solid_dot;
    public static final int shape_white_border_red_solid_dot_unread = R.drawable.shape_white_border_red_solid_dot_unread;
    /**
     * The share, siliao and beauty fields sit here by name order. siliao_jiahao and the two
     * siliao_ input icons are kept as spelled.
     */
    public static final int share_dating_msg_play = R.drawable.share_dating_msg_play;
    public static final int share_white_radius_8dp = R.drawable.share_white_radius_8dp;
    public static final int siliao_biaoqing_black = R.drawable.siliao_biaoqing_black;
    public static final int siliao_jiahao = R.drawable.siliao_jiahao;
    public static final int siliao_jianpan_black = R.drawable.siliao_jianpan_black;
    public static final int sp_meiyan = R.drawable.sp_meiyan;
    public static final int splash_bg2 = R.drawable.splash_bg2;
    public static final int suzi_1 = R.drawable.suzi_1;
    /**
     * The tab_fst_ series holds 101 numbered fields, 0 through 100, followed by tab_fst_no_level.
     * The string order gives _0, _1, _10, _100, _11, so _100 sits fourth rather than last.
     */
    public static final int tab_fst_0 = R.drawable.tab_fst_0;
    public static final int tab_fst_1 = R.drawable.tab_fst_1;
    public static final int tab_fst_10 = R.drawable.tab_fst_10;
    /**
     * tab_fst_100 follows _10 because "100" extends "10", so it comes before _11.
     */
    public static final int tab_fst_100 = R.drawable.tab_fst_100;
    public static final int tab_fst_11 = R.drawable.tab_fst_11;
    public static final int tab_fst_12 = R.drawable.tab_fst_12;
    public static final int tab_fst_13 = R.drawable.tab_fst_13;
    public static final int tab_fst_14 = R.drawable.tab_fst_14;
    public static final int tab_fst_15 = R.drawable.tab_fst_15;
    public static final int tab_fst_16 = R.drawable.tab_fst_16;
    public static final int tab_fst_17 = R.drawable.tab_fst_17;
    public static final int tab_fst_18 = R.drawable.tab_fst_18;
    public static final int tab_fst_19 = R.drawable.tab_fst_19;
    /**
     * tab_fst_2 follows _19 and begins the '2' group. The same pattern repeats for each leading
     * digit up to 9.
     */
    public static final int tab_fst_2 = R.drawable.tab_fst_2;
    public static final int tab_fst_20 = R.drawable.tab_fst_20;
    public static final int tab_fst_21 = R.drawable.tab_fst_21;
    public static final int tab_fst_22 = R.drawable.tab_fst_22;
    public static final int tab_fst_23 = R.drawable.tab_fst_23;
    public static final int tab_fst_24 = R.drawable.tab_fst_24;
    public static final int tab_fst_25 = R.drawable.tab_fst_25;
    public static final int tab_fst_26 = R.drawable.tab_fst_26;
    public static final int tab_fst_27 = R.drawable.tab_fst_27;
    public static final int tab_fst_28 = R.drawable.tab_fst_28;
    public static final int tab_fst_29 = R.drawable.tab_fst_29;
    public static final int tab_fst_3 = R.drawable.tab_fst_3;
    public static final int tab_fst_30 = R.drawable.tab_fst_30;
    public static final int tab_fst_31 = R.drawable.tab_fst_31;
    public static final int tab_fst_32 = R.drawable.tab_fst_32;
    public static final int tab_fst_33 = R.drawable.tab_fst_33;
    public static final int tab_fst_34 = R.drawable.tab_fst_34;
    public static final int tab_fst_35 = R.drawable.tab_fst_35;
    public static final int tab_fst_36 = R.drawable.tab_fst_36;
    public static final int tab_fst_37 = R.drawable.tab_fst_37;
    public static final int tab_fst_38 = R.drawable.tab_fst_38;
    public static final int tab_fst_39 = R.drawable.tab_fst_39;
    public static final int tab_fst_4 = R.drawable.tab_fst_4;
    public static final int tab_fst_40 = R.drawable.tab_fst_40;
    public static final int tab_fst_41 = R.drawable.tab_fst_41;
    public static final int tab_fst_42 = R.drawable.tab_fst_42;
    public static final int tab_fst_43 = R.drawable.tab_fst_43;
    public static final int tab_fst_44 = R.drawable.tab_fst_44;
    public static final int tab_fst_45 = R.drawable.tab_fst_45;
    public static final int tab_fst_46 = R.drawable.tab_fst_46;
    public static final int tab_fst_47 = R.drawable.tab_fst_47;
    public static final int tab_fst_48 = R.drawable.tab_fst_48;
    public static final int tab_fst_49 = R.drawable.tab_fst_49;
    public static final int tab_fst_5 = R.drawable.tab_fst_5;
    public static final int tab_fst_50 = R.drawable.tab_fst_50;
    public static final int tab_fst_51 = R.drawable.tab_fst_51;
    public static final int tab_fst_52 = R.drawable.tab_fst_52;
    public static final int tab_fst_53 = R.drawable.tab_fst_53;
    public static final int tab_fst_54 = R.drawable.tab_fst_54;
    public static final int tab_fst_55 = R.drawable.tab_fst_55;
    public static final int tab_fst_56 = R.drawable.tab_fst_56;
    public static final int tab_fst_57 = R.drawable.tab_fst_57;
    public static final int tab_fst_58 = R.drawable.tab_fst_58;
    public static final int tab_fst_59 = R.drawable.tab_fst_59;
    public static final int tab_fst_6 = R.drawable.tab_fst_6;
    public static final int tab_fst_60 = R.drawable.tab_fst_60;
    public static final int tab_fst_61 = R.drawable.tab_fst_61;
    public static final int tab_fst_62 = R.drawable.tab_fst_62;
    public static final int tab_fst_63 = R.drawable.tab_fst_63;
    public static final int tab_fst_64 = R.drawable.tab_fst_64;
    public static final int tab_fst_65 = R.drawable.tab_fst_65;
    public static final int tab_fst_66 = R.drawable.tab_fst_66;
    public static final int tab_fst_67 = R.drawable.tab_fst_67;
    public static final int tab_fst_68 = R.drawable.tab_fst_68;
    public static final int tab_fst_69 = R.drawable.tab_fst_69;
    public static final int tab_fst_7 = R.drawable.tab_fst_7;
    public static final int tab_fst_70 = R.drawable.tab_fst_70;
    public static final int tab_fst_71 = R.drawable.tab_fst_71;
    public static final int tab_fst_72 = R.drawable.tab_fst_72;
    public static final int tab_fst_73 = R.drawable.tab_fst_73;
    public static final int tab_fst_74 = R.drawable.tab_fst_74;
    public static final int tab_fst_75 = R.drawable.tab_fst_75;
    public static final int tab_fst_76 = R.drawable.tab_fst_76;
    public static final int tab_fst_77 = R.drawable.tab_fst_77;
    public static final int tab_fst_78 = R.drawable.tab_fst_78;
    public static final int tab_fst_79 = R.drawable.tab_fst_79;
    public static final int tab_fst_8 = R.drawable.tab_fst_8;
    public static final int tab_fst_80 = R.drawable.tab_fst_80;
    public static final int tab_fst_81 = R.drawable.tab_fst_81;
    public static final int tab_fst_82 = R.drawable.tab_fst_82;
    public static final int tab_fst_83 = R.drawable.tab_fst_83;
    public static final int tab_fst_84 = R.drawable.tab_fst_84;
    public static final int tab_fst_85 = R.drawable.tab_fst_85;
    public static final int tab_fst_86 = R.drawable.tab_fst_86;
    public static final int tab_fst_87 = R.drawable.tab_fst_87;
    public static final int tab_fst_88 = R.drawable.tab_fst_88;
    public static final int tab_fst_89 = R.drawable.tab_fst_89;
    /**
     * tab_fst_9 leads the last group, and _90 to _99 follow. No suffix above 100 exists.
     */
    public static final int tab_fst_9 = R.drawable.tab_fst_9;
    public static final int tab_fst_90 = R.drawable.tab_fst_90;
    public static final int tab_fst_91 = R.drawable.tab_fst_91;
    public static final int tab_fst_92 = R.drawable.tab_fst_92;
    public static final int tab_fst_93 = R.drawable.tab_fst_93;
    public static final int tab_fst_94 = R.drawable.tab_fst_94;
    public static final int tab_fst_95 = R.drawable.tab_fst_95;
    public static final int tab_fst_96 = R.drawable.tab_fst_96;
    public static final int tab_fst_97 = R.drawable.tab_fst_97;
    public static final int tab_fst_98 = R.drawable.tab_fst_98;
    public static final int tab_fst_99 = R.drawable.tab_fst_99;
    /**
     * no_level sorts after every numbered tab_fst_ field because 'n' is greater than any digit. It
     * is the only non-numeric suffix on this stem.
     */
    public static final int tab_fst_no_level = R.drawable.tab_fst_no_level;
    /**
     * The two test-named fields read their own R.drawable entries like every other R-backed field.
     */
    public static final int test_custom_background = R.drawable.test_custom_background;
    public static final int test_level_drawable = R.drawable.test_level_drawable;
    /**
     * The indicator and theme event avatar fields are separate ids. avatar_more and avatar_null
     * differ only in their last word.
     */
    public static final int text_indicator = R.drawable.text_indicator;
    public static final int theme_event_avatar_more = R.drawable.theme_event_avatar_more;
    public static final int theme_event_avatar_null = R.drawable.theme_event_avatar_null;
    /**
     * The theme event video detail defaults are avatar, cover_bg and vote_avatar, three separate
     * ids.
     */
    public static final int theme_event_video_detail_default_avatar = R.drawable.theme_event_video_detail_default_avatar;
    public static final int theme_event_video_detail_default_cover_bg = R.drawable.theme_event_video_detail_default_cover_bg;
    public static final int theme_event_video_detail_default_vote_avatar = R.drawable.theme_event_video_detail_default_vote_avatar;
    /**
     * The toast and toggle fields sit here by name order. The toggle selector has a
     * cornflower_blue variant that extends its name.
     */
    public static final int toast_dialog_bg = R.drawable.toast_dialog_bg;
    public static final int toggle_button_selector = R.drawable.toggle_button_selector;
    public static final int toggle_button_selector_cornflower_blue = R.drawable.toggle_button_selector_cornflower_blue;
    /**
     * The tooltip frames are dark and light, separate from the two coloured tooltip sets earlier.
     */
    public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
    public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
    /**
     * The touzi_ series numbers 1 to 6, and each number is one digit, so string order matches
     * numeric order here.
     */
    public static final int touzi_1 = R.drawable.touzi_1;
    public static final int touzi_2 = R.drawable.touzi_2;
    public static final int touzi_3 = R.drawable.touzi_3;
    public static final int touzi_4 = R.drawable.touzi_4;
    public static final int touzi_5 = R.drawable.touzi_5;
    public static final int touzi_6 = R.drawable.touzi_6;
    public static final int transient_notification_bg = R.drawable.transient_notification_bg;
    /**
     * The run sharing this next prefix holds crop, rotate and scale icons. Each of these comes in
     * a selected form and an _unselected variant, alongside gallery, loader and shadow fields.
     */
    public static final int ucrop_crop = R.drawable.ucrop_crop;
    public static final int ucrop_gallery_bg = R.drawable.ucrop_gallery_bg;
    public static final int ucrop_gallery_current = R.drawable.ucrop_gallery_current;
    public static final int ucrop_ic_angle = R.drawable.ucrop_ic_angle;
    public static final int ucrop_ic_crop = R.drawable.ucrop_ic_crop;
    public static final int ucrop_ic_crop_unselected = R.drawable.ucrop_ic_crop_unselected;
    public static final int ucrop_ic_cross = R.drawable.ucrop_ic_cross;
    public static final int ucrop_ic_done = R.drawable.ucrop_ic_done;
    public static final int ucrop_ic_done_common = R.drawable.ucrop_ic_done_common;
    public static final int ucrop_ic_next = R.drawable.ucrop_ic_next;
    public static final int ucrop_ic_reset = R.drawable.ucrop_ic_reset;
    public static final int ucrop_ic_rotate = R.drawable.ucrop_ic_rotate;
    public static final int ucrop_ic_rotate_unselected = R.drawable.ucrop_ic_rotate_unselected;
    public static final int ucrop_ic_scale = R.drawable.ucrop_ic_scale;
    public static final int ucrop_ic_scale_unselected = R.drawable.ucrop_ic_scale_unselected;
    public static final int ucrop_rotate = R.drawable.ucrop_rotate;
    public static final int ucrop_scale = R.drawable.ucrop_scale;
    public static final int ucrop_shadow_upside = R.drawable.ucrop_shadow_upside;
    public static final int ucrop_vector_ic_crop = R.drawable.ucrop_vector_ic_crop;
    /**
     * The vector loader has an _animated variant, which follows it. The wrapper shape closes this
     * run.
     */
    public static final int ucrop_vector_loader = R.drawable.ucrop_vector_loader;
    public static final int ucrop_vector_loader_animated = R.drawable.ucrop_vector_loader_animated;
    public static final int ucrop_wrapper_controls_shape = R.drawable.ucrop_wrapper_controls_shape;
    /**
     * The dialog background, the unread point fields and the following profile icon are kept as
     * spelled. unread_point_text extends unread_point and follows it.
     */
    public static final int universal_dialog_bg = R.drawable.universal_dialog_bg;
    public static final int unread_point = R.drawable.unread_point;
    public static final int unread_point_text = R.drawable.unread_point_text;
    public static final int user_home_zhuye_woman_icon = R.drawable.user_home_zhuye_woman_icon;
    /**
     * The water mask and webp loading fields sit here by name order.
     */
    public static final int water_mask_img = R.drawable.water_mask_img;
    public static final int webp_beauty_loading = R.drawable.webp_beauty_loading;
    public static final int webp_loading_round = R.drawable.webp_loading_round;
    /**
     * The webp_max_ fields form four pairs, fruit, golden_flower, number and slot. Each has a _big
     * variant that follows its base. These are the same four stems as the max-game backgrounds
     * earlier in the class.
     */
    public static final int webp_max_fruit = R.drawable.webp_max_fruit;
    public static final int webp_max_fruit_big = R.drawable.webp_max_fruit_big;
    public static final int webp_max_golden_flower = R.drawable.webp_max_golden_flower;
    public static final int webp_max_golden_flower_big = R.drawable.webp_max_golden_flower_big;
    public static final int webp_max_number = R.drawable.webp_max_number;
    public static final int webp_max_number_big = R.drawable.webp_max_number_big;
    public static final int webp_max_slot = R.drawable.webp_max_slot;
    public static final int webp_max_slot_big = R.drawable.webp_max_slot_big;
    /**
     * The yy_ fields are the single pt field and the yy_shh_ triple numbered 1 to 3, matching the
     * other _shh_ triples.
     */
    public static final int yy_pt = R.drawable.yy_pt;
    public static final int yy_shh_1 = R.drawable.yy_shh_1;
    public static final int yy_shh_2 = R.drawable.yy_shh_2;
    public static final int yy_shh_3 = R.drawable.yy_shh_3;
    /**
     * The zhibo_level_ series holds 40 fields, 0 through 39. Unlike caifu_level_, it has a field
     * for 0. String order gives _0, _1, _10 to _19, _2, _20 to _29, _3, _30 to _39, then the
     * single digits 4 to 9 at the end.
     */
    public static final int zhibo_level_0 = R.drawable.zhibo_level_0;
    public static final int zhibo_level_1 = R.drawable.zhibo_level_1;
    public static final int zhibo_level_10 = R.drawable.zhibo_level_10;
    public static final int zhibo_level_11 = R.drawable.zhibo_level_11;
    public static final int zhibo_level_12 = R.drawable.zhibo_level_12;
    public static final int zhibo_level_13 = R.drawable.zhibo_level_13;
    public static final int zhibo_level_14 = R.drawable.zhibo_level_14;
    public static final int zhibo_level_15 = R.drawable.zhibo_level_15;
    public static final int zhibo_level_16 = R.drawable.zhibo_level_16;
    public static final int zhibo_level_17 = R.drawable.zhibo_level_17;
    public static final int zhibo_level_18 = R.drawable.zhibo_level_18;
    public static final int zhibo_level_19 = R.drawable.zhibo_level_19;
    /**
     * zhibo_level_2 follows _19 and leads the '2' group, the same placement as in the other
     * numbered series.
     */
    public static final int zhibo_level_2 = R.drawable.zhibo_level_2;
    public static final int zhibo_level_20 = R.drawable.zhibo_level_20;
    public static final int zhibo_level_21 = R.drawable.zhibo_level_21;
    public static final int zhibo_level_22 = R.drawable.zhibo_level_22;
    public static final int zhibo_level_23 = R.drawable.zhibo_level_23;
    public static final int zhibo_level_24 = R.drawable.zhibo_level_24;
    public static final int zhibo_level_25 = R.drawable.zhibo_level_25;
    public static final int zhibo_level_26 = R.drawable.zhibo_level_26;
    public static final int zhibo_level_27 = R.drawable.zhibo_level_27;
    public static final int zhibo_level_28 = R.drawable.zhibo_level_28;
    public static final int zhibo_level_29 = R.drawable.zhibo_level_29;
    public static final int zhibo_level_3 = R.drawable.zhibo_level_3;
    public static final int zhibo_level_30 = R.drawable.zhibo_level_30;
    public static final int zhibo_level_31 = R.drawable.zhibo_level_31;
    public static final int zhibo_level_32 = R.drawable.zhibo_level_32;
    public static final int zhibo_level_33 = R.drawable.zhibo_level_33;
    public static final int zhibo_level_34 = R.drawable.zhibo_level_34;
    public static final int zhibo_level_35 = R.drawable.zhibo_level_35;
    public static final int zhibo_level_36 = R.drawable.zhibo_level_36;
    public static final int zhibo_level_37 = R.drawable.zhibo_level_37;
    public static final int zhibo_level_38 = R.drawable.zhibo_level_38;
    public static final int zhibo_level_39 = R.drawable.zhibo_level_39;
    /**
     * From _4 onward only single-digit suffixes remain, because no suffix above 39 exists. So _4
     * to _9 close the class in plain numeric order.
     */
    public static final int zhibo_level_4 = R.drawable.zhibo_level_4;
    public static final int zhibo_level_5 = R.drawable.zhibo_level_5;
    public static final int zhibo_level_6 = R.drawable.zhibo_level_6;
    public static final int zhibo_level_7 = R.drawable.zhibo_level_7;
    public static final int zhibo_level_8 = R.drawable.zhibo_level_8;
    /**
     * zhibo_level_9 is the last field in the class because both "zhibo" and the digit '9' are the
     * highest values at their positions. A field added with a name sorting after this one belongs
     * below it to keep the name order.
     */
    public static final int zhibo_level_9 = R.drawable.zhibo_level_9;
}
