package com.mivotec.chat.refactor;

// Drawable resource identifier constants.
public abstract class DrawableIds {
  /**
   * Each value is an Android resource ID laid out as 0xPPTTEEEE: the top byte is the package (0x7f
   * for the application), the next byte is the resource type (0x08 for every constant in this
   * class), and the low 16 bits are the entry index. For this line, 0x7f0802c7 splits into package
   * 0x7f, type 0x08 and entry 0x02c7, which is 711. Since 0x7f is below 0x80, the sign bit is
   * never set, so every value is a positive int and signed comparison orders them the same as
   * unsigned. None is 0, which Android reserves as Resources.ID_NULL, so a caller can keep using 0
   * to mean "no drawable". The fields are static final int with constant initialisers, so Java
   * copies each value into every class that reads it at compile time. A changed value only reaches
   * callers that are recompiled. The same property lets these names be used as switch case labels.
   */
  public static final int blue_dot_progress_frame6 = 0x7f0802c7;
  /**
   * These frames have consecutive IDs (0x7f0802c7, 0x7f0802c8, 0x7f0802c9) only because their
   * names sort next to each other. Code that steps through frames should list the constants, not
   * add 1 to the first one.
   */
  public static final int blue_dot_progress_frame7 = 0x7f0802c8;
  public static final int blue_dot_progress_frame8 = 0x7f0802c9;
  /**
   * IDs are not contiguous across the class. The value after 0x7f0802c9 is 0x7f0802cb, so a loop
   * over a numeric range cannot assume that every value in between belongs to a constant here.
   */
  public static final int brvah_sample_footer_loading = 0x7f0802cb;
  public static final int bsheet_dialog_item_bg = 0x7f0802cc;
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
  public static final int by_vs = 0x7f0802dc;
  /**
   * The caifu_level entries follow the string order of their names, not numeric order.
   * caifu_level_1 is 0x7f0802dd, caifu_level_10 is 0x7f0802de and caifu_level_100 is 0x7f0802df,
   * while caifu_level_2 only appears at 0x7f08034c. An index computed as caifu_level_1 + (n - 1)
   * is already wrong at n = 2, where it yields caifu_level_10. Map a level to its ID through an
   * explicit table or a switch over these names.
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
   * caifu_level_2 comes after caifu_level_199 because "2" sorts after "199" character by
   * character. Its entry 0x034c is 0x6f = 111 places past caifu_level_1 at 0x02dd.
   */
  public static final int caifu_level_2 = 0x7f08034c;
  public static final int caifu_level_20 = 0x7f08034d;
  /**
   * 200 is the highest level that has a name here, and 1 is the lowest. A level outside 1 to 200
   * has no constant in this class, so the caller must handle it before looking one up.
   */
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
   * This is the end of the caifu_level block. From caifu_level_1 at 0x7f0802dd to caifu_level_99
   * at 0x7f0803a4 the difference is 0xc7 = 199, so the 200 names fill 200 consecutive IDs with no
   * gap. A range test from 0x7f0802dd to 0x7f0803a4 inclusive therefore matches exactly these
   * level constants and nothing else in the class.
   */
  public static final int caifu_level_99 = 0x7f0803a4;
  public static final int caifudengji = 0x7f0803a5;
  public static final int caiquanguize = 0x7f0803a6;
  public static final int caiquanliwu = 0x7f0803a7;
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
  public static final int close_fav_card = 0x7f0803b7;
  /**
   * The entry index jumps here from 0x03b7 (close_fav_card) to 0x04ac, a step of 0xf5 = 245. A
   * test that treats any ID between two neighbouring constants as belonging to this class will
   * misfire across this jump. The com_facebook_, common_google_signin_, design_, exo_ and _mtrl
   * names all carry the same 0x7f08 prefix as the other entries. The ID alone cannot tell these
   * groups apart; only the field name does.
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
  public static final int coming_song = 0x7f0804c3;
  public static final int common_full_open_on_phone = 0x7f0804c4;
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
  public static final int dialog_background = 0x7f0804ea;
  public static final int dialog_check_box_selector = 0x7f0804eb;
  public static final int dialog_pk_bg_shape = 0x7f0804ec;
  public static final int dlbg = 0x7f0804ed;
  public static final int download_version_progress_bar_bg = 0x7f0804ee;
  public static final int draw_fenge = 0x7f0804ef;
  public static final int draw_kuang = 0x7f0804f0;
  public static final int dropgold = 0x7f0804f1;
  public static final int dt_sl = 0x7f0804f2;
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
   * exo_controls_, exo_icon_, exo_legacy_controls_, exo_notification_ and exo_styled_controls_
   * reuse many of the same suffixes, such as play, pause and next. Each is still a separate ID, so
   * swapping one prefix for another selects a different drawable even when the suffix matches.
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
   * Each exo_legacy_controls_ name is 0x30 = 48 above the exo_controls_ name with the same suffix.
   * For example, fastforward moves from 0x7f080501 to 0x7f080531, and vr from 0x7f08050e to
   * 0x7f08053e. The offset comes only from how the names sort. Pass the constant for the set you
   * want instead of converting between sets by adding 48.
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
  public static final int exo_notification_fastforward = 0x7f08053f;
  public static final int exo_notification_next = 0x7f080540;
  public static final int exo_notification_pause = 0x7f080541;
  public static final int exo_notification_play = 0x7f080542;
  public static final int exo_notification_previous = 0x7f080543;
  public static final int exo_notification_rewind = 0x7f080544;
  public static final int exo_notification_small_icon = 0x7f080545;
  public static final int exo_notification_stop = 0x7f080546;
  public static final int exo_rounded_rectangle = 0x7f080547;
  /**
   * exo_styled_controls_ has suffixes that the other exo_ groups here do not, such as
   * overflow_hide and overflow_show. Code that picks a drawable by suffix across groups must check
   * that the name exists in the group it targets.
   */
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
}
