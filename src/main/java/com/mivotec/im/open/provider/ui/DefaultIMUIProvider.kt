/*
 * Supplies the default colour and drawable resource ids for the IM interface by implementing
 * IMUIProvider with fixed values. Every member returns a constant from ColorRes2 or DrawableIds,
 * so nothing is computed or cached here.
 */
package com.mivotec.im.open.provider.ui

import app.resources.ColorRes2
import app.resources.DrawableIds

/**
 * 默认提供的im ui资源在这里
 */
class DefaultIMUIProvider : IMUIProvider {

    override fun themeColor(): Int {
        return ColorRes2.main_color_purple
    }

    override val defaultLoadImg: Int get() {
        return DrawableIds.shape_image_default
    }

    override fun getLoadingPopGrayRes(): Int {
        return DrawableIds.webp_loading_round
    }

    /**
     * Returns the same loading animation as the gray variant, so both loading popups look alike
     * under this provider.
     */
    override fun getLoadingPopColoursRes(): Int {
        return DrawableIds.webp_loading_round
    }

    override fun chatBackground(): Int {
        return ColorRes2.windowBackground
    }

    override fun chatWithdrawalButtonBackground(): Int {
        return DrawableIds.selector_btn_blue_5259f7_r100
    }

    override fun chatLeftContentTextColor(): Int {
        return ColorRes2.gray_1
    }

    override fun chatLeftBubbleBubblesBackground(): Int {
        return DrawableIds.bg_chat_bubbles_other
    }

    override fun chatRightContentTextColor(): Int {
        return ColorRes2.white
    }

    override fun chatRightBubbleBubblesBackground(): Int {
        return DrawableIds.bg_chat_bubbles_my
    }

    /**
     * Uses the same selector as chatWithdrawalButtonBackground, so changing that drawable restyles
     * both buttons.
     */
    override fun chatSendButtonBackground(): Int {
        return DrawableIds.selector_btn_blue_5259f7_r100
    }
}
