/*
 * Maps levels, ranks, roles and category strings to Android drawable and color resource ids, and
 * in a few cases to color triples, size pairs or asset paths, so display code can pick an image
 * for a value without its own tables. Two lookup styles sit side by side: IntArray tables read by
 * index with no bounds check, and functions that match exact values or half-open bands and fall
 * back to a default on anything else. Several functions read OtherUtils.isRtl() on every call and
 * return the mirrored _rtl variants when it is true. No function writes to the object's fields, so
 * calls need no particular order.
 */
package com.belviria.common.utils

import app.res.ColorRes2
import app.res.DrawableIds
import java.util.Random

object ImageRes {
    // Index 0 repeats the level 1 image so that a level can be used directly as the index.
    @JvmField
    val imageLiveLevelRes: IntArray = intArrayOf(
        DrawableIds.zhibo_level_1, DrawableIds.zhibo_level_1, DrawableIds.zhibo_level_2, DrawableIds.zhibo_level_3,
        DrawableIds.zhibo_level_4, DrawableIds.zhibo_level_5, DrawableIds.zhibo_level_6, DrawableIds.zhibo_level_7,
        DrawableIds.zhibo_level_8, DrawableIds.zhibo_level_9, DrawableIds.zhibo_level_10, DrawableIds.zhibo_level_11,
        DrawableIds.zhibo_level_12, DrawableIds.zhibo_level_13, DrawableIds.zhibo_level_14,
        DrawableIds.zhibo_level_15, DrawableIds.zhibo_level_16, DrawableIds.zhibo_level_17, DrawableIds.zhibo_level_18,
        DrawableIds.zhibo_level_19, DrawableIds.zhibo_level_20, DrawableIds.zhibo_level_21, DrawableIds.zhibo_level_22,
        DrawableIds.zhibo_level_23, DrawableIds.zhibo_level_24, DrawableIds.zhibo_level_25, DrawableIds.zhibo_level_26,
        DrawableIds.zhibo_level_27, DrawableIds.zhibo_level_28, DrawableIds.zhibo_level_29, DrawableIds.zhibo_level_30,
        DrawableIds.zhibo_level_31, DrawableIds.zhibo_level_32, DrawableIds.zhibo_level_33, DrawableIds.zhibo_level_34,
        DrawableIds.zhibo_level_35, DrawableIds.zhibo_level_36, DrawableIds.zhibo_level_37, DrawableIds.zhibo_level_38,
        DrawableIds.zhibo_level_39
    )

    /**
     * Eight entries, indices 0 to 7. As in imageLiveLevelRes, index 0 repeats pk_level_1, so
     * levels 1 to 7 are their own index and level 0 shows the level 1 image. Reading any index
     * outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    @JvmField
    val imagePkLevelRes: IntArray = intArrayOf(
        DrawableIds.pk_level_1, DrawableIds.pk_level_1, DrawableIds.pk_level_2, DrawableIds.pk_level_3,
        DrawableIds.pk_level_4, DrawableIds.pk_level_5, DrawableIds.pk_level_6, DrawableIds.pk_level_7
    )

    /**
     * Six entries, indices 0 to 5, with index 0 repeating pk_1. For example, index 3 gives pk_3,
     * while index 6 throws ArrayIndexOutOfBoundsException.
     */
    @JvmField
    val imageDownTimeRes: IntArray = intArrayOf(
        DrawableIds.pk_1, DrawableIds.pk_1, DrawableIds.pk_2, DrawableIds.pk_3,
        DrawableIds.pk_4, DrawableIds.pk_5
    )

    /**
     * Four entries: indices 0 and 1 both give the first image, 2 gives the second and 3 the third.
     * Any index above 3 is out of range.
     */
    @JvmField
    val imageContributeLevelRes: IntArray = intArrayOf(
        DrawableIds.icon_party_leaderboard_first,
        DrawableIds.icon_party_leaderboard_first,
        DrawableIds.icon_party_leaderboard_second,
        DrawableIds.icon_party_leaderboard_third
    )

    /**
     * Ten entries, with index 0 repeating icon_party_contribute_4_1. For indices 1 to 9 the middle
     * number cycles 4, 6, 9 and the last number rises every three indices. Worked example: index 5
     * is (5-1)%3 = 1, giving the middle number 6, and (5-1)/3+1 = 2, giving the last number, so
     * the entry is icon_party_contribute_6_2.
     */
    @JvmField
    val imageSeatContributeLevelRes: IntArray = intArrayOf(
        DrawableIds.icon_party_contribute_4_1, DrawableIds.icon_party_contribute_4_1, DrawableIds.icon_party_contribute_6_1,
        DrawableIds.icon_party_contribute_9_1, DrawableIds.icon_party_contribute_4_2, DrawableIds.icon_party_contribute_6_2,
        DrawableIds.icon_party_contribute_9_2, DrawableIds.icon_party_contribute_4_3, DrawableIds.icon_party_contribute_6_3,
        DrawableIds.icon_party_contribute_9_3
    )

    /**
     * Unlike the other tables, index 0 holds 0 instead of repeating the first image, so index 0
     * yields no drawable id. Indices 1 to 3 give the 4_1, 6_1 and 9_1 variants, the same order as
     * the first three images of imageSeatContributeLevelRes.
     */
    @JvmField
    val imageSuperPartySeatContributeRes: IntArray = intArrayOf(
        0,
        DrawableIds.icon_super_party_contribute_4_1,
        DrawableIds.icon_super_party_contribute_6_1,
        DrawableIds.icon_super_party_contribute_9_1
    )

    /**
     * 201 entries, indices 0 to 200, with index 0 repeating caifu_level_1 so that a level from 1
     * to 200 is its own index. Level 200 is the last valid index, and 201 throws. Unlike
     * getWealthBg, which has a branch for every Int, this table has no fallback for out-of-range
     * levels.
     */
    @JvmField
    val imageWealthRes: IntArray = intArrayOf(
        DrawableIds.caifu_level_1, DrawableIds.caifu_level_1, DrawableIds.caifu_level_2, DrawableIds.caifu_level_3,
        DrawableIds.caifu_level_4, DrawableIds.caifu_level_5, DrawableIds.caifu_level_6, DrawableIds.caifu_level_7,
        DrawableIds.caifu_level_8, DrawableIds.caifu_level_9, DrawableIds.caifu_level_10, DrawableIds.caifu_level_11,
        DrawableIds.caifu_level_12, DrawableIds.caifu_level_13, DrawableIds.caifu_level_14,
        DrawableIds.caifu_level_15, DrawableIds.caifu_level_16, DrawableIds.caifu_level_17, DrawableIds.caifu_level_18,
        DrawableIds.caifu_level_19, DrawableIds.caifu_level_20, DrawableIds.caifu_level_21, DrawableIds.caifu_level_22,
        DrawableIds.caifu_level_23, DrawableIds.caifu_level_24, DrawableIds.caifu_level_25, DrawableIds.caifu_level_26,
        DrawableIds.caifu_level_27, DrawableIds.caifu_level_28, DrawableIds.caifu_level_29, DrawableIds.caifu_level_30,
        DrawableIds.caifu_level_31, DrawableIds.caifu_level_32, DrawableIds.caifu_level_33, DrawableIds.caifu_level_34,
        DrawableIds.caifu_level_35, DrawableIds.caifu_level_36, DrawableIds.caifu_level_37, DrawableIds.caifu_level_38,
        DrawableIds.caifu_level_39, DrawableIds.caifu_level_40, DrawableIds.caifu_level_41, DrawableIds.caifu_level_42,
        DrawableIds.caifu_level_43, DrawableIds.caifu_level_44, DrawableIds.caifu_level_45, DrawableIds.caifu_level_46,
        DrawableIds.caifu_level_47, DrawableIds.caifu_level_48, DrawableIds.caifu_level_49, DrawableIds.caifu_level_50,
        DrawableIds.caifu_level_51, DrawableIds.caifu_level_52, DrawableIds.caifu_level_53, DrawableIds.caifu_level_54,
        DrawableIds.caifu_level_55, DrawableIds.caifu_level_56, DrawableIds.caifu_level_57, DrawableIds.caifu_level_58,
        DrawableIds.caifu_level_59, DrawableIds.caifu_level_60, DrawableIds.caifu_level_61, DrawableIds.caifu_level_62,
        DrawableIds.caifu_level_63, DrawableIds.caifu_level_64, DrawableIds.caifu_level_65, DrawableIds.caifu_level_66,
        DrawableIds.caifu_level_67, DrawableIds.caifu_level_68, DrawableIds.caifu_level_69, DrawableIds.caifu_level_70,
        DrawableIds.caifu_level_71, DrawableIds.caifu_level_72, DrawableIds.caifu_level_73, DrawableIds.caifu_level_74,
        DrawableIds.caifu_level_75, DrawableIds.caifu_level_76, DrawableIds.caifu_level_77, DrawableIds.caifu_level_78,
        DrawableIds.caifu_level_79, DrawableIds.caifu_level_80, DrawableIds.caifu_level_81, DrawableIds.caifu_level_82,
        DrawableIds.caifu_level_83, DrawableIds.caifu_level_84, DrawableIds.caifu_level_85, DrawableIds.caifu_level_86,
        DrawableIds.caifu_level_87, DrawableIds.caifu_level_88, DrawableIds.caifu_level_89, DrawableIds.caifu_level_90,
        DrawableIds.caifu_level_91, DrawableIds.caifu_level_92, DrawableIds.caifu_level_93, DrawableIds.caifu_level_94,
        DrawableIds.caifu_level_95, DrawableIds.caifu_level_96, DrawableIds.caifu_level_97, DrawableIds.caifu_level_98,
        DrawableIds.caifu_level_99, DrawableIds.caifu_level_100, DrawableIds.caifu_level_101, DrawableIds.caifu_level_102,
        DrawableIds.caifu_level_103, DrawableIds.caifu_level_104, DrawableIds.caifu_level_105,
        DrawableIds.caifu_level_106, DrawableIds.caifu_level_107, DrawableIds.caifu_level_108, DrawableIds.caifu_level_109,
        DrawableIds.caifu_level_110, DrawableIds.caifu_level_111, DrawableIds.caifu_level_112, DrawableIds.caifu_level_113,
        DrawableIds.caifu_level_114, DrawableIds.caifu_level_115, DrawableIds.caifu_level_116, DrawableIds.caifu_level_117,
        DrawableIds.caifu_level_118, DrawableIds.caifu_level_119, DrawableIds.caifu_level_120, DrawableIds.caifu_level_121,
        DrawableIds.caifu_level_122, DrawableIds.caifu_level_123, DrawableIds.caifu_level_124, DrawableIds.caifu_level_125,
        DrawableIds.caifu_level_126, DrawableIds.caifu_level_127, DrawableIds.caifu_level_128, DrawableIds.caifu_level_129,
        DrawableIds.caifu_level_130, DrawableIds.caifu_level_131, DrawableIds.caifu_level_132, DrawableIds.caifu_level_133,
        DrawableIds.caifu_level_134, DrawableIds.caifu_level_135, DrawableIds.caifu_level_136, DrawableIds.caifu_level_137,
        DrawableIds.caifu_level_138, DrawableIds.caifu_level_139, DrawableIds.caifu_level_140, DrawableIds.caifu_level_141,
        DrawableIds.caifu_level_142, DrawableIds.caifu_level_143, DrawableIds.caifu_level_144, DrawableIds.caifu_level_145,
        DrawableIds.caifu_level_146, DrawableIds.caifu_level_147, DrawableIds.caifu_level_148, DrawableIds.caifu_level_149,
        DrawableIds.caifu_level_150, DrawableIds.caifu_level_151, DrawableIds.caifu_level_152, DrawableIds.caifu_level_153,
        DrawableIds.caifu_level_154, DrawableIds.caifu_level_155, DrawableIds.caifu_level_156, DrawableIds.caifu_level_157,
        DrawableIds.caifu_level_158, DrawableIds.caifu_level_159, DrawableIds.caifu_level_160, DrawableIds.caifu_level_161,
        DrawableIds.caifu_level_162, DrawableIds.caifu_level_163, DrawableIds.caifu_level_164, DrawableIds.caifu_level_165,
        DrawableIds.caifu_level_166, DrawableIds.caifu_level_167, DrawableIds.caifu_level_168, DrawableIds.caifu_level_169,
        DrawableIds.caifu_level_170, DrawableIds.caifu_level_171, DrawableIds.caifu_level_172, DrawableIds.caifu_level_173,
        DrawableIds.caifu_level_174, DrawableIds.caifu_level_175, DrawableIds.caifu_level_176, DrawableIds.caifu_level_177,
        DrawableIds.caifu_level_178, DrawableIds.caifu_level_179, DrawableIds.caifu_level_180,
        DrawableIds.caifu_level_181, DrawableIds.caifu_level_182, DrawableIds.caifu_level_183, DrawableIds.caifu_level_184,
        DrawableIds.caifu_level_185, DrawableIds.caifu_level_186, DrawableIds.caifu_level_187, DrawableIds.caifu_level_188,
        DrawableIds.caifu_level_189, DrawableIds.caifu_level_190, DrawableIds.caifu_level_191, DrawableIds.caifu_level_192,
        DrawableIds.caifu_level_193, DrawableIds.caifu_level_194, DrawableIds.caifu_level_195, DrawableIds.caifu_level_196,
        DrawableIds.caifu_level_197, DrawableIds.caifu_level_198, DrawableIds.caifu_level_199, DrawableIds.caifu_level_200
    )

    /**
     * Returns a DrawableIds background id, not a color value. Each call builds a new
     * java.util.Random, and nextInt(3) yields 0, 1 or 2 with equal chance, so each of the three
     * backgrounds comes back about a third of the time. Two calls in a row may return the same id.
     */
    @JvmStatic
    fun getRandomColor(): Int {
        // nextInt's bound is exclusive, so the three branches below cover every value it can
        // produce.
        return when (Random().nextInt(3)) {
            0 -> DrawableIds.shape_speed_dating_tag_bg_1
            1 -> DrawableIds.shape_speed_dating_tag_bg_2
            2 -> DrawableIds.shape_speed_dating_tag_bg_3
            else -> DrawableIds.shape_speed_dating_tag_bg_1
        }
    }

    /**
     * Matches the role with String equality, so the match is exact and case-sensitive. null, an
     * empty string, "Super_admin" or any other value returns shape_image_default_r4.
     */
    @JvmStatic
    fun getRoleDrawable(role: String?): Int {
        return when (role) {
            "super_admin" -> DrawableIds.guanliyuan
            "rank_exp" -> DrawableIds.fuhaobang_bg
            "new_star" -> DrawableIds.icon_new_star
            else -> DrawableIds.shape_image_default_r4
        }
    }

    /**
     * Matches four fixed category strings exactly and returns the selected-state label drawable
     * for each one. null or any other text, including one with extra spaces, gets the
     * custom_selected drawable.
     */
    @JvmStatic
    fun getTagBgColor(category: String?): Int {
        return when (category) {
            "\u5916\u5f62" -> DrawableIds.me_edit_information_label_blue_selected
            "\u7231\u597d" -> DrawableIds.me_edit_information_label_green_selected
            "\u6027\u683c" -> DrawableIds.me_edit_information_label_orange_selected
            "\u6280\u80fd" -> DrawableIds.me_edit_information_label_red_selected
            else -> DrawableIds.me_edit_information_label_custom_selected
        }
    }

    /**
     * Uses the same four category strings in the same order as getTagBgColor, but returns the _bg
     * drawables. A category therefore gets the same color family in both functions, one for the
     * selected state and one for editing.
     */
    @JvmStatic
    fun getTagEditBgColor(category: String?): Int {
        return when (category) {
            "\u5916\u5f62" -> DrawableIds.me_edit_information_label_blue_bg
            "\u7231\u597d" -> DrawableIds.me_edit_information_label_green_bg
            "\u6027\u683c" -> DrawableIds.me_edit_information_label_orange_bg
            "\u6280\u80fd" -> DrawableIds.me_edit_information_label_red_bg
            else -> DrawableIds.me_edit_information_label_custom_bg
        }
    }

    /**
     * The VIP level arrives as text, so only the exact strings "0" to "4" match. "5", "01", " 1"
     * and null all return 0, which is not a drawable id. For example, "3" gives icon_vip_3.
     */
    @JvmStatic
    fun getVipLevel(vipLevel: String?): Int {
        return when (vipLevel) {
            "0" -> DrawableIds.icon_vip_0
            "1" -> DrawableIds.icon_vip_1
            "2" -> DrawableIds.icon_vip_2
            "3" -> DrawableIds.icon_vip_3
            "4" -> DrawableIds.icon_vip_4
            else -> 0
        }
    }

    /**
     * Same keys as getVipLevel, but "1" to "4" map to 10dp images while "0" keeps the unsized
     * icon_vip_0. Anything unmatched still returns 0.
     */
    @JvmStatic
    fun getVipLevel10DP(vipLevel: String?): Int {
        return when (vipLevel) {
            "0" -> DrawableIds.icon_vip_0
            "1" -> DrawableIds.icon_vip_1_10dp
            "2" -> DrawableIds.icon_vip_2_10dp
            "3" -> DrawableIds.icon_vip_3_10dp
            "4" -> DrawableIds.icon_vip_4_10dp
            else -> 0
        }
    }

    /**
     * Same pattern at 14dp: "0" stays icon_vip_0, "1" to "4" use the _14dp images, and any other
     * string or null returns 0.
     */
    @JvmStatic
    fun getVipLevel14DP(vipLevel: String?): Int {
        return when (vipLevel) {
            "0" -> DrawableIds.icon_vip_0
            "1" -> DrawableIds.icon_vip_1_14dp
            "2" -> DrawableIds.icon_vip_2_14dp
            "3" -> DrawableIds.icon_vip_3_14dp
            "4" -> DrawableIds.icon_vip_4_14dp
            else -> 0
        }
    }

    /**
     * Same pattern at 20dp. Only the four sized keys differ from the other three VIP functions.
     */
    @JvmStatic
    fun getVipLevel20DP(vipLevel: String?): Int {
        return when (vipLevel) {
            "0" -> DrawableIds.icon_vip_0
            "1" -> DrawableIds.icon_vip_1_20dp
            "2" -> DrawableIds.icon_vip_2_20dp
            "3" -> DrawableIds.icon_vip_3_20dp
            "4" -> DrawableIds.icon_vip_4_20dp
            else -> 0
        }
    }

    /**
     * Exact match on 1 to 3. Level 0, negative levels and 4 or more fall back to icon_sh_1, so the
     * result alone cannot tell level 1 apart from an unmatched level.
     */
    @JvmStatic
    fun getWardLevel(wardLevel: Int): Int {
        return when (wardLevel) {
            1 -> DrawableIds.icon_sh_1
            2 -> DrawableIds.icon_sh_2
            3 -> DrawableIds.icon_sh_3
            else -> DrawableIds.icon_sh_1
        }
    }

    /**
     * Expects exact star levels from 1 to 5, not the 0 to 200 range used by imageWealthRes. For
     * example, wealthLevel 45 matches no branch and returns ic_wealth_level_star_1.
     */
    @JvmStatic
    fun getWealthStarBg(wealthLevel: Int): Int {
        return when (wealthLevel) {
            1 -> DrawableIds.ic_wealth_level_star_1
            2 -> DrawableIds.ic_wealth_level_star_2
            3 -> DrawableIds.ic_wealth_level_star_3
            4 -> DrawableIds.ic_wealth_level_star_4
            5 -> DrawableIds.ic_wealth_level_star_5
            else -> DrawableIds.ic_wealth_level_star_1
        }
    }

    /**
     * Same mapping as getWealthStarBg, but with the _small drawables. Any level outside 1 to 5
     * gets ic_wealth_level_star_small_1.
     */
    @JvmStatic
    fun getWealthStarSmallBg(wealthLevel: Int): Int {
        return when (wealthLevel) {
            1 -> DrawableIds.ic_wealth_level_star_small_1
            2 -> DrawableIds.ic_wealth_level_star_small_2
            3 -> DrawableIds.ic_wealth_level_star_small_3
            4 -> DrawableIds.ic_wealth_level_star_small_4
            5 -> DrawableIds.ic_wealth_level_star_small_5
            else -> DrawableIds.ic_wealth_level_star_small_1
        }
    }

    val fansGroupLevel: IntArray = intArrayOf(
        DrawableIds.tab_fst_0, DrawableIds.tab_fst_1, DrawableIds.tab_fst_2, DrawableIds.tab_fst_3, DrawableIds.tab_fst_4, DrawableIds.tab_fst_5, DrawableIds.tab_fst_6, DrawableIds.tab_fst_7, DrawableIds.tab_fst_8, DrawableIds.tab_fst_9, DrawableIds.tab_fst_10, DrawableIds.tab_fst_11, DrawableIds.tab_fst_12, DrawableIds.tab_fst_13, DrawableIds.tab_fst_14, DrawableIds.tab_fst_15, DrawableIds.tab_fst_16, DrawableIds.tab_fst_17, DrawableIds.tab_fst_18, DrawableIds.tab_fst_19, DrawableIds.tab_fst_20, DrawableIds.tab_fst_21, DrawableIds.tab_fst_22, DrawableIds.tab_fst_23, DrawableIds.tab_fst_24, DrawableIds.tab_fst_25, DrawableIds.tab_fst_26, DrawableIds.tab_fst_27, DrawableIds.tab_fst_28, DrawableIds.tab_fst_29, DrawableIds.tab_fst_30, DrawableIds.tab_fst_31, DrawableIds.tab_fst_32, DrawableIds.tab_fst_33, DrawableIds.tab_fst_34, DrawableIds.tab_fst_35, DrawableIds.tab_fst_36, DrawableIds.tab_fst_37, DrawableIds.tab_fst_38, DrawableIds.tab_fst_39, DrawableIds.tab_fst_40, DrawableIds.tab_fst_41, DrawableIds.tab_fst_42, DrawableIds.tab_fst_43, DrawableIds.tab_fst_44, DrawableIds.tab_fst_45, DrawableIds.tab_fst_46, DrawableIds.tab_fst_47, DrawableIds.tab_fst_48, DrawableIds.tab_fst_49, DrawableIds.tab_fst_50, DrawableIds.tab_fst_51, DrawableIds.tab_fst_52, DrawableIds.tab_fst_53, DrawableIds.tab_fst_54, DrawableIds.tab_fst_55, DrawableIds.tab_fst_56, DrawableIds.tab_fst_57, DrawableIds.tab_fst_58, DrawableIds.tab_fst_59, DrawableIds.tab_fst_60, DrawableIds.tab_fst_61, DrawableIds.tab_fst_62, DrawableIds.tab_fst_63, DrawableIds.tab_fst_64, DrawableIds.tab_fst_65, DrawableIds.tab_fst_66, DrawableIds.tab_fst_67, DrawableIds.tab_fst_68, DrawableIds.tab_fst_69, DrawableIds.tab_fst_70, DrawableIds.tab_fst_71, DrawableIds.tab_fst_72, DrawableIds.tab_fst_73, DrawableIds.tab_fst_74, DrawableIds.tab_fst_75, DrawableIds.tab_fst_76, DrawableIds.tab_fst_77, DrawableIds.tab_fst_78, DrawableIds.tab_fst_79, DrawableIds.tab_fst_80, DrawableIds.tab_fst_81, DrawableIds.tab_fst_82, DrawableIds.tab_fst_83, DrawableIds.tab_fst_84, DrawableIds.tab_fst_85, DrawableIds.tab_fst_86, DrawableIds.tab_fst_87, DrawableIds.tab_fst_88, DrawableIds.tab_fst_89, DrawableIds.tab_fst_90, DrawableIds.tab_fst_91, DrawableIds.tab_fst_92, DrawableIds.tab_fst_93, DrawableIds.tab_fst_94, DrawableIds.tab_fst_95, DrawableIds.tab_fst_96, DrawableIds.tab_fst_97, DrawableIds.tab_fst_98, DrawableIds.tab_fst_99, DrawableIds.tab_fst_100
    )

    /**
     * Indexes fansGroupLevel with no clamp or check. Levels 0 to 100 return tab_fst_level, while
     * 101 or -1 throws ArrayIndexOutOfBoundsException to the caller.
     */
    @JvmStatic
    fun getFransGroupLevel(level: Int): Int {
        return fansGroupLevel[level]
    }

    fun getTopRoomInBg(top: Int): Int {
        // The direction is read again on each call, so a change in OtherUtils.isRtl() affects the
        // next call without any reset here.
        return if (OtherUtils.isRtl()) {
            // Ranks 1, 2 and 3 get their own _rtl image. Rank 0, negative ranks and 4 or more
            // share the rank 3 image.
            when (top) {
                1 -> DrawableIds.bg_top1paodao_rtl
                2 -> DrawableIds.bg_top2paodao_rtl
                3 -> DrawableIds.bg_top3paodao_rtl
                else -> DrawableIds.bg_top3paodao_rtl
            }
        } else {
            // Mirrors the branch above without the _rtl suffix, with the same fallback to the rank
            // 3 image.
            when (top) {
                1 -> DrawableIds.bg_top1paodao
                2 -> DrawableIds.bg_top2paodao
                3 -> DrawableIds.bg_top3paodao
                else -> DrawableIds.bg_top3paodao
            }
        }
    }

    /**
     * Declared as var, so the array reference can be replaced at runtime. It has the same
     * eight-entry layout as imagePkLevelRes, with index 0 repeating the first entry. For example,
     * index 4 gives shape_bg_pk_duanwei_4, the same position that holds pk_level_4 in
     * imagePkLevelRes.
     */
    var imagePKLevelBgRes: IntArray = intArrayOf(
        DrawableIds.shape_bg_pk_duanwei_1, DrawableIds.shape_bg_pk_duanwei_1,
        DrawableIds.shape_bg_pk_duanwei_2, DrawableIds.shape_bg_pk_duanwei_3,
        DrawableIds.shape_bg_pk_duanwei_4, DrawableIds.shape_bg_pk_duanwei_5,
        DrawableIds.shape_bg_pk_duanwei_6, DrawableIds.shape_bg_pk_duanwei_7
    )

    /**
     * Half-open bands of the wealth level, each returning a new three-element array. Levels below
     * 10 get intArrayOf(0, 0, 0). The bands differ from getRoomUserInBg: levels 1 to 9 get a
     * background there but zeros here.
     */
    fun getRoomUserInBorderGradientViewColorList(wealthLevel: Int): IntArray {
        // The branches are tested top to bottom and the first true one wins. The bands up to 199
        // do not overlap, so only the last two branches depend on that order.
        return when {
            // Worked example: wealthLevel 35 fails the 10 to 29 test, matches the 30 to 39 branch
            // and gets a fresh intArrayOf(-20861, -4647, -20862).
            10 <= wealthLevel && wealthLevel < 30 -> intArrayOf(-3376, -3376, -3376)
            30 <= wealthLevel && wealthLevel < 40 -> intArrayOf(-20861, -4647, -20862)
            40 <= wealthLevel && wealthLevel < 50 -> intArrayOf(-19767, -4647, -22599)
            50 <= wealthLevel && wealthLevel < 60 -> intArrayOf(-27678, -4647, -31304)
            60 <= wealthLevel && wealthLevel < 70 -> intArrayOf(-7096321, -4647, -8023297)
            70 <= wealthLevel && wealthLevel < 80 -> intArrayOf(-12751929, -4647, -15520513)
            80 <= wealthLevel && wealthLevel < 90 -> intArrayOf(-5489209, -9523, -5416449)
            90 <= wealthLevel && wealthLevel < 100 -> intArrayOf(-3702979, -9523, -26023)
            // Above 100 the bands widen to 100–119, 120–149 and 150–199. getRoomUserInBg and
            // getWealthBg use the same edges.
            100 <= wealthLevel && wealthLevel < 120 -> intArrayOf(-9620725, -3380923, -11262713)
            120 <= wealthLevel && wealthLevel < 150 -> intArrayOf(-12525586, -4325480, -16268594)
            150 <= wealthLevel && wealthLevel < 200 -> intArrayOf(-1163089, -3944, -3274856)
            // The previous branch already takes 150 through 199, so this one only matches 200
            // through 9999. Levels of 10000 and above fall through to intArrayOf(0, 0, 0).
            150 <= wealthLevel && wealthLevel < 10000 -> intArrayOf(-39936, -2574336, -3276800)
            else -> intArrayOf(0, 0, 0)
        }
    }

    /**
     * Matches rich_level exactly on 1 to 5 rather than by bands. Each call returns a new
     * three-element array, and any other value, including 0, gets intArrayOf(0, 0, 0).
     * getRichMsgBg uses the same five keys.
     */
    fun getRoomUserInRichBorderGradientViewColorList(rich_level: Int): IntArray {
        return when (rich_level) {
            1 -> intArrayOf(-7424, -4201, -12800)
            2 -> intArrayOf(-46709, -24127, -3141814)
            3 -> intArrayOf(-4286465, -2900993, -8829730)
            4 -> intArrayOf(-9201681, -6046465, -11176241)
            5 -> intArrayOf(-17079, -1629, -3309565)
            else -> intArrayOf(0, 0, 0)
        }
    }

    /**
     * Two chains of early returns with the same bounds, one returning the _rtl drawables. Bands
     * are 1–4, 5–9 and 10–19, then ten-wide bands up to 99, then 100–119, 120–149, 150–199 and
     * 200–9999. Worked example: 125 fails every test before 120 to 149 and returns pic_djrc_bg10,
     * or its _rtl variant.
     */
    fun getRoomUserInBg(wealthLevel: Int): Int {
        // OtherUtils.isRtl() is read once per call to choose the chain. Every bound is shared by
        // both chains, so a level lands in the same band in either direction.
        if (OtherUtils.isRtl()) {
            if (1 <= wealthLevel && wealthLevel < 5) {
                return DrawableIds.bg_in_pd_1_4_rtl
            }
            if (5 <= wealthLevel && wealthLevel < 10) {
                return DrawableIds.bg_in_pd_5_9_rtl
            }
            if (10 <= wealthLevel && wealthLevel < 20) {
                return DrawableIds.bg_in_pd_10_19_rtl
            }
            if (20 <= wealthLevel && wealthLevel < 30) {
                return DrawableIds.pic_djrc_bg1_rtl
            }
            if (30 <= wealthLevel && wealthLevel < 40) {
                return DrawableIds.pic_djrc_bg2_rtl
            }
            if (40 <= wealthLevel && wealthLevel < 50) {
                return DrawableIds.pic_djrc_bg3_rtl
            }
            if (50 <= wealthLevel && wealthLevel < 60) {
                return DrawableIds.pic_djrc_bg4_rtl
            }
            if (60 <= wealthLevel && wealthLevel < 70) {
                return DrawableIds.pic_djrc_bg5_rtl
            }
            if (70 <= wealthLevel && wealthLevel < 80) {
                return DrawableIds.pic_djrc_bg6_rtl
            }
            if (80 <= wealthLevel && wealthLevel < 90) {
                return DrawableIds.pic_djrc_bg7_rtl
            }
            if (90 <= wealthLevel && wealthLevel < 100) {
                return DrawableIds.pic_djrc_bg8_rtl
            }
            if (100 <= wealthLevel && wealthLevel < 120) {
                return DrawableIds.pic_djrc_bg9_rtl
            }
            if (120 <= wealthLevel && wealthLevel < 150) {
                return DrawableIds.pic_djrc_bg10_rtl
            }
            if (150 <= wealthLevel && wealthLevel < 200) {
                return DrawableIds.pic_djrc_bg11_rtl
            }
            // Level 0, negative levels and 10000 or more fail every test above. They land in this
            // else and get the level 1–4 image.
            return if (200 <= wealthLevel && wealthLevel < 10000) {
                DrawableIds.pic_djrc_bg12_rtl
            } else {
                DrawableIds.bg_in_pd_1_4_rtl
            }
        } else {
            // Mirrors the chain above without the _rtl suffix. Its final else also gives the 1–4
            // image to anything outside 1 to 9999.
            if (1 <= wealthLevel && wealthLevel < 5) {
                return DrawableIds.bg_in_pd_1_4
            }
            if (5 <= wealthLevel && wealthLevel < 10) {
                return DrawableIds.bg_in_pd_5_9
            }
            if (10 <= wealthLevel && wealthLevel < 20) {
                return DrawableIds.bg_in_pd_10_19
            }
            if (20 <= wealthLevel && wealthLevel < 30) {
                return DrawableIds.pic_djrc_bg1
            }
            if (30 <= wealthLevel && wealthLevel < 40) {
                return DrawableIds.pic_djrc_bg2
            }
            if (40 <= wealthLevel && wealthLevel < 50) {
                return DrawableIds.pic_djrc_bg3
            }
            if (50 <= wealthLevel && wealthLevel < 60) {
                return DrawableIds.pic_djrc_bg4
            }
            if (60 <= wealthLevel && wealthLevel < 70) {
                return DrawableIds.pic_djrc_bg5
            }
            if (70 <= wealthLevel && wealthLevel < 80) {
                return DrawableIds.pic_djrc_bg6
            }
            if (80 <= wealthLevel && wealthLevel < 90) {
                return DrawableIds.pic_djrc_bg7
            }
            if (90 <= wealthLevel && wealthLevel < 100) {
                return DrawableIds.pic_djrc_bg8
            }
            if (100 <= wealthLevel && wealthLevel < 120) {
                return DrawableIds.pic_djrc_bg9
            }
            if (120 <= wealthLevel && wealthLevel < 150) {
                return DrawableIds.pic_djrc_bg10
            }
            if (150 <= wealthLevel && wealthLevel < 200) {
                return DrawableIds.pic_djrc_bg11
            }
            // For example, level 10000 fails this test and returns bg_in_pd_1_4.
            return if (200 <= wealthLevel && wealthLevel < 10000) {
                DrawableIds.pic_djrc_bg12
            } else {
                DrawableIds.bg_in_pd_1_4
            }
        }
    }

    /**
     * The first test uses the inclusive Kotlin range 0..4, so level 0 gets bg_live_1. Five-wide
     * half-open bands follow. Level 35 and above, and also any negative level, fail every test and
     * fall to bg_live_35. For example, 17 gives bg_live_15, and -1 gives bg_live_35.
     */
    fun getLiveBg(level: Int): Int {
        return if (level in 0..4) {
            DrawableIds.bg_live_1
        } else if (5 <= level && level < 10) {
            DrawableIds.bg_live_5
        } else if (10 <= level && level < 15) {
            DrawableIds.bg_live_10
        } else if (15 <= level && level < 20) {
            DrawableIds.bg_live_15
        } else if (20 <= level && level < 25) {
            DrawableIds.bg_live_20
        } else if (25 <= level && level < 30) {
            DrawableIds.bg_live_25
        } else if (30 <= level && level < 35) {
            DrawableIds.bg_live_30
        } else {
            DrawableIds.bg_live_35
        }
    }

    /**
     * Ten-wide half-open bands start at 1. Level 0, negative levels and 100 or more all get
     * bg_lucky_90, the same image as 90 to 99. Unlike getLiveBg, level 0 here does not get the
     * first image. For example, 45 gives bg_lucky_40.
     */
    fun getLuckyBg(level: Int): Int {
        return if (1 <= level && level < 10) {
            DrawableIds.bg_lucky_1
        } else if (10 <= level && level < 20) {
            DrawableIds.bg_lucky_10
        } else if (20 <= level && level < 30) {
            DrawableIds.bg_lucky_20
        } else if (30 <= level && level < 40) {
            DrawableIds.bg_lucky_30
        } else if (40 <= level && level < 50) {
            DrawableIds.bg_lucky_40
        } else if (50 <= level && level < 60) {
            DrawableIds.bg_lucky_50
        } else if (60 <= level && level < 70) {
            DrawableIds.bg_lucky_60
        } else if (70 <= level && level < 80) {
            DrawableIds.bg_lucky_70
        } else if (80 <= level && level < 90) {
            DrawableIds.bg_lucky_80
        } else if (90 <= level && level < 100) {
            DrawableIds.bg_lucky_90
        } else {
            // This else is reached for anything outside 1 to 99, so it returns the same drawable
            // as the 90 to 99 band.
            DrawableIds.bg_lucky_90
        }
    }

    /**
     * One branch per level from 1 to 99, each returning icon_level_lucky_N for level N. Level 0,
     * negative levels and 100 or more return 0 rather than a drawable id. For level 100 this
     * differs from getLuckyBg, which still returns an image.
     */
    fun getLuckyIcon(level: Int): Int {
        return when (level) {
            1 -> DrawableIds.icon_level_lucky_1
            2 -> DrawableIds.icon_level_lucky_2
            3 -> DrawableIds.icon_level_lucky_3
            4 -> DrawableIds.icon_level_lucky_4
            5 -> DrawableIds.icon_level_lucky_5
            6 -> DrawableIds.icon_level_lucky_6
            7 -> DrawableIds.icon_level_lucky_7
            8 -> DrawableIds.icon_level_lucky_8
            9 -> DrawableIds.icon_level_lucky_9
            10 -> DrawableIds.icon_level_lucky_10
            11 -> DrawableIds.icon_level_lucky_11
            12 -> DrawableIds.icon_level_lucky_12
            13 -> DrawableIds.icon_level_lucky_13
            14 -> DrawableIds.icon_level_lucky_14
            15 -> DrawableIds.icon_level_lucky_15
            16 -> DrawableIds.icon_level_lucky_16
            17 -> DrawableIds.icon_level_lucky_17
            18 -> DrawableIds.icon_level_lucky_18
            19 -> DrawableIds.icon_level_lucky_19
            20 -> DrawableIds.icon_level_lucky_20
            21 -> DrawableIds.icon_level_lucky_21
            22 -> DrawableIds.icon_level_lucky_22
            23 -> DrawableIds.icon_level_lucky_23
            24 -> DrawableIds.icon_level_lucky_24
            25 -> DrawableIds.icon_level_lucky_25
            26 -> DrawableIds.icon_level_lucky_26
            27 -> DrawableIds.icon_level_lucky_27
            28 -> DrawableIds.icon_level_lucky_28
            29 -> DrawableIds.icon_level_lucky_29
            30 -> DrawableIds.icon_level_lucky_30
            31 -> DrawableIds.icon_level_lucky_31
            32 -> DrawableIds.icon_level_lucky_32
            33 -> DrawableIds.icon_level_lucky_33
            34 -> DrawableIds.icon_level_lucky_34
            35 -> DrawableIds.icon_level_lucky_35
            36 -> DrawableIds.icon_level_lucky_36
            37 -> DrawableIds.icon_level_lucky_37
            38 -> DrawableIds.icon_level_lucky_38
            39 -> DrawableIds.icon_level_lucky_39
            40 -> DrawableIds.icon_level_lucky_40
            41 -> DrawableIds.icon_level_lucky_41
            42 -> DrawableIds.icon_level_lucky_42
            43 -> DrawableIds.icon_level_lucky_43
            44 -> DrawableIds.icon_level_lucky_44
            45 -> DrawableIds.icon_level_lucky_45
            46 -> DrawableIds.icon_level_lucky_46
            47 -> DrawableIds.icon_level_lucky_47
            48 -> DrawableIds.icon_level_lucky_48
            49 -> DrawableIds.icon_level_lucky_49
            50 -> DrawableIds.icon_level_lucky_50
            51 -> DrawableIds.icon_level_lucky_51
            52 -> DrawableIds.icon_level_lucky_52
            53 -> DrawableIds.icon_level_lucky_53
            54 -> DrawableIds.icon_level_lucky_54
            55 -> DrawableIds.icon_level_lucky_55
            56 -> DrawableIds.icon_level_lucky_56
            57 -> DrawableIds.icon_level_lucky_57
            58 -> DrawableIds.icon_level_lucky_58
            59 -> DrawableIds.icon_level_lucky_59
            60 -> DrawableIds.icon_level_lucky_60
            61 -> DrawableIds.icon_level_lucky_61
            62 -> DrawableIds.icon_level_lucky_62
            63 -> DrawableIds.icon_level_lucky_63
            64 -> DrawableIds.icon_level_lucky_64
            65 -> DrawableIds.icon_level_lucky_65
            66 -> DrawableIds.icon_level_lucky_66
            67 -> DrawableIds.icon_level_lucky_67
            68 -> DrawableIds.icon_level_lucky_68
            69 -> DrawableIds.icon_level_lucky_69
            70 -> DrawableIds.icon_level_lucky_70
            71 -> DrawableIds.icon_level_lucky_71
            72 -> DrawableIds.icon_level_lucky_72
            73 -> DrawableIds.icon_level_lucky_73
            74 -> DrawableIds.icon_level_lucky_74
            75 -> DrawableIds.icon_level_lucky_75
            76 -> DrawableIds.icon_level_lucky_76
            77 -> DrawableIds.icon_level_lucky_77
            78 -> DrawableIds.icon_level_lucky_78
            79 -> DrawableIds.icon_level_lucky_79
            80 -> DrawableIds.icon_level_lucky_80
            81 -> DrawableIds.icon_level_lucky_81
            82 -> DrawableIds.icon_level_lucky_82
            83 -> DrawableIds.icon_level_lucky_83
            84 -> DrawableIds.icon_level_lucky_84
            85 -> DrawableIds.icon_level_lucky_85
            86 -> DrawableIds.icon_level_lucky_86
            87 -> DrawableIds.icon_level_lucky_87
            88 -> DrawableIds.icon_level_lucky_88
            89 -> DrawableIds.icon_level_lucky_89
            90 -> DrawableIds.icon_level_lucky_90
            91 -> DrawableIds.icon_level_lucky_91
            92 -> DrawableIds.icon_level_lucky_92
            93 -> DrawableIds.icon_level_lucky_93
            94 -> DrawableIds.icon_level_lucky_94
            95 -> DrawableIds.icon_level_lucky_95
            96 -> DrawableIds.icon_level_lucky_96
            97 -> DrawableIds.icon_level_lucky_97
            98 -> DrawableIds.icon_level_lucky_98
            99 -> DrawableIds.icon_level_lucky_99
            else -> 0
        }
    }

    /**
     * Levels 1 to 3 get frame drawables. Any other level gets ColorRes2.transparent, an id from
     * ColorRes2 rather than DrawableIds, so the holder the result comes from depends on the level.
     */
    fun getLiveRoomAudienceListWardRes(wardLevel: Int): Int {
        return when (wardLevel) {
            1 -> DrawableIds.ic_frame_ward_level_1
            2 -> DrawableIds.ic_frame_ward_level_2
            3 -> DrawableIds.ic_frame_ward_level_3
            else -> ColorRes2.transparent
        }
    }

    /**
     * The level arrives as a string and is matched exactly. "1" to "3" give the yy_shh images,
     * while null, "0" or "01" give yy_pt. getVoiceWardLevel has the identical mapping as separate
     * code, so editing one does not change the other.
     */
    fun getLiveRoomConnectMicWardRes(wardLevel: String?): Int {
        return when (wardLevel) {
            "1" -> DrawableIds.yy_shh_1
            "2" -> DrawableIds.yy_shh_2
            "3" -> DrawableIds.yy_shh_3
            else -> DrawableIds.yy_pt
        }
    }

    fun getWealthBg(level: Int): Int {
        // 0..9 is inclusive at both ends, unlike the half-open tests after it. After 0 to 9, the
        // band edges match getRoomUserInBorderGradientViewColorList.
        return if (level in 0..9) {
            DrawableIds.bg_caifu_1
        } else if (10 <= level && level < 30) {
            DrawableIds.bg_caifu_10
        } else if (30 <= level && level < 40) {
            DrawableIds.bg_caifu_30
        } else if (40 <= level && level < 50) {
            DrawableIds.bg_caifu_40
        } else if (50 <= level && level < 60) {
            DrawableIds.bg_caifu_50
        } else if (60 <= level && level < 70) {
            DrawableIds.bg_caifu_60
        } else if (70 <= level && level < 80) {
            DrawableIds.bg_caifu_70
        } else if (80 <= level && level < 90) {
            DrawableIds.bg_caifu_80
        } else if (90 <= level && level < 100) {
            DrawableIds.bg_caifu_90
        } else if (100 <= level && level < 120) {
            DrawableIds.bg_caifu_100
        } else if (120 <= level && level < 150) {
            DrawableIds.bg_caifu_120
        } else if (150 <= level && level < 200) {
            DrawableIds.bg_caifu_150
        } else {
            // Reached by 200 and above with no upper limit, so 10000 still gets bg_caifu_200,
            // unlike getRoomUserInBg. Negative levels also land here. For example, 125 gives
            // bg_caifu_120 and -5 gives bg_caifu_200.
            DrawableIds.bg_caifu_200
        }
    }

    /**
     * Levels 1 to 3 get their own bubble. Every other level gets shape_room_msg_bg_qp_normal, the
     * same default that getRichMsgBg returns.
     */
    fun getWardMsgBg(wardLevel: Int): Int {
        return when (wardLevel) {
            1 -> DrawableIds.bg_qp_shh_1
            2 -> DrawableIds.bg_qp_shh_2
            3 -> DrawableIds.bg_qp_shh_3
            else -> DrawableIds.shape_room_msg_bg_qp_normal
        }
    }

    /**
     * Chooses between the _rtl and plain drawables with OtherUtils.isRtl() on each call. Levels
     * outside 1 to 3 get pic_bg_zj, or pic_bg_zj_rtl in the mirrored direction.
     */
    fun getWardRoomInBg(wardLevel: Int): Int {
        return if (OtherUtils.isRtl()) {
            when (wardLevel) {
                1 -> DrawableIds.bg_sh_room_in_1_rtl
                2 -> DrawableIds.bg_sh_room_in_2_rtl
                3 -> DrawableIds.bg_sh_room_in_3_rtl
                else -> DrawableIds.pic_bg_zj_rtl
            }
        } else {
            when (wardLevel) {
                1 -> DrawableIds.bg_sh_room_in_1
                2 -> DrawableIds.bg_sh_room_in_2
                3 -> DrawableIds.bg_sh_room_in_3
                else -> DrawableIds.pic_bg_zj
            }
        }
    }

    /**
     * Returns ColorRes2 ids, not DrawableIds. Any level other than 1 to 3 gets
     * ColorRes2.transparent, the same fallback used by getLiveRoomAudienceListWardRes.
     */
    fun getWardTextColor(wardLevel: Int): Int {
        return when (wardLevel) {
            1 -> ColorRes2.ward_text_color1
            2 -> ColorRes2.ward_text_color2
            3 -> ColorRes2.ward_text_color3
            else -> ColorRes2.transparent
        }
    }

    /**
     * Same string keys and results as getLiveRoomConnectMicWardRes. Null and unmatched strings get
     * yy_pt.
     */
    fun getVoiceWardLevel(wardLevel: String?): Int {
        return when (wardLevel) {
            "1" -> DrawableIds.yy_shh_1
            "2" -> DrawableIds.yy_shh_2
            "3" -> DrawableIds.yy_shh_3
            else -> DrawableIds.yy_pt
        }
    }

    fun getProtectRotateUrl(wardLevel: Int): String {
        // Starts at the level 1 path and the when below has no else. Any level other than 2 or 3,
        // including 0 and negative levels, therefore returns in_level_1.webp.
        var url = "/assets/api/room/ward/in_level_1.webp"
        when (wardLevel) {
            1 -> {
                url = "/assets/api/room/ward/in_level_1.webp"
            }

            2 -> {
                url = "/assets/api/room/ward/in_level_2.webp"
            }

            3 -> {
                url = "/assets/api/room/ward/in_level_3.webp"
            }
        }
        // The result is a path beginning with "/" and carries no host.
        return url
    }

    /**
     * Builds a new two-element IntArray on each call, so a caller may change it without affecting
     * later results. Level 1 gives [74, 46]. Levels 2 and 3, and any other level through the else
     * branch, give [80, 55].
     */
    fun getProtectRotateSize(wardLevel: Int): IntArray {
        val size = IntArray(2)
        when (wardLevel) {
            1 -> {
                size[0] = 74
                size[1] = 46
            }

            2 -> {
                size[0] = 80
                size[1] = 55
            }

            3 -> {
                size[0] = 80
                size[1] = 55
            }

            else -> {
                size[0] = 80
                size[1] = 55
            }
        }
        return size
    }

    /**
     * Exact match on rich_level 1 to 5, the same keys as
     * getRoomUserInRichBorderGradientViewColorList. Any other value, including 0, falls back to
     * shape_room_msg_bg_qp_normal.
     */
    fun getRichMsgBg(rich_level: Int): Int {
        return when (rich_level) {
            1 -> DrawableIds.qipaokuang_shoufu
            2 -> DrawableIds.qipaokuang_jufu
            3 -> DrawableIds.qipaokuang_dafu
            4 -> DrawableIds.qipaokuang_xiaofu
            5 -> DrawableIds.qipaokuang_xiaozi
            else -> DrawableIds.shape_room_msg_bg_qp_normal
        }
    }
}
