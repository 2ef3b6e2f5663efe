package com.renmeza.Rhythm.config

import app.res.DrawableIds
import com.belviria.common.intface.IUIProviderInterface
import com.renmeza.Rhythm.R

/**
 * 壳工程提供给各模块的 ui 资源
 */
class PRhUIProvider : IUIProviderInterface {
    override val notifyLogo: Int = R.drawable.ic_logo_small
    override val shareLiveImg: Int = R.drawable.ic_logo_small
    override val liveCheckRes: Int = R.drawable.selector_login_agreement_checkbox_for_light_theme
    override val liveCheckSmallRes: Int = DrawableIds.check_box_bg_blue_12
    override val liveFavRes: Int = R.drawable.icon_fav_with_bg
    override val defaultLoadImg: Int = DrawableIds.shape_image_default
    override val defaultRoomCover: Int = DrawableIds.pic_switch_room_cover
    override val joinFansBg: Int = R.drawable.room_msg_bg_open_fans
    override val loadingPopColoursRes: Int = DrawableIds.webp_loading_round
    override val loadingPopGrayRes: Int = DrawableIds.webp_loading_round
    override val livePartyVideoBgRes: Int = R.drawable.room_msg_radio_bg_selector
    override val livePartyAudioBgRes: Int = R.drawable.room_msg_radio_bg_selector
    override val roomOnlineFansBtnBg: Int = R.drawable.icon_fav_with_bg
    override val giftSmallBtnBgRes: Int = DrawableIds.gift_shape_give_btn
    override val commonSelectBg: Int = DrawableIds.selector_btn_blue_grey_main_color_r100
    override val liveStarLiveBtnRes: Int = DrawableIds.selector_btn_blue_main_color_r100
    override val gameLiveCheckIcon: Int = R.drawable.ic_check_selcect
    override val chatBubblesBackgroundBySelf: Int = app.resources.DrawableIds.bg_chat_bubbles_my
    override val chatBubblesBackgroundByOther: Int = app.resources.DrawableIds.bg_chat_bubbles_other
}
