/*
 * Declares read-only Int properties for shared UI code to read. None has a default, so an
 * implementer must supply every value.
 */
package com.belviria.common.intface

interface IUIProviderInterface {

    /**
     * app通知图标
     */
    val notifyLogo:Int

    /**
     * 分享链接封面图
     */
    val shareLiveImg:Int

    /**
     * Paired values such as liveCheckRes and liveCheckSmallRes are separate properties, so an
     * implementer sets each one on its own.
     */
    val liveCheckRes:Int
    val liveCheckSmallRes:Int
    val liveFavRes:Int
    /**
     * 默认封面图
     */
    val defaultLoadImg:Int
    /**
     * 默认房间封面图
     */
    val defaultRoomCover:Int
    /**
     * 加入守护背景
     */
    val joinFansBg:Int

    val loadingPopColoursRes:Int
    val loadingPopGrayRes:Int

    /**
     * 派对房控制自身视频封面图
     */
    val livePartyVideoBgRes:Int

    /**
     * 派对房控制自身麦封面图
     */
    val livePartyAudioBgRes:Int

    val roomOnlineFansBtnBg:Int

    val giftSmallBtnBgRes:Int

    val commonSelectBg:Int

    val liveStarLiveBtnRes:Int

    val gameLiveCheckIcon:Int

    val chatBubblesBackgroundBySelf:Int

    val chatBubblesBackgroundByOther:Int
}
