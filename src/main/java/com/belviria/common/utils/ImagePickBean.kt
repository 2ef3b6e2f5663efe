/*
 * Holds the settings for one media-pick session as a mutable data class; its defaults select a
 * single image, with the camera shown, compression on and no cropping.
 */
package com.belviria.common.utils

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectMimeType

/**
 * aspectRatioX and aspectRatioY form the crop ratio together, so 16f and 9f give 16:9 where the
 * defaults give a square; each instance gets its own empty selectedList.
 */
data class ImagePickBean (
    var maxLength :Int = 1, // 图片可选择最大张数
    var isShowCapture :Boolean = true, // 是否显示拍照
    var isCrop :Boolean = false, // 是否裁剪
    var isEditCrop : Boolean = false, // 直接裁剪模式
    var isCompress : Boolean = true, // 是否压缩
    var chooseMode :Int = SelectMimeType.ofImage(), // 选择模式
    var isJumpCapture :Boolean = false, // 是否直接拍摄没有列表
    var aspectRatioX :Float = 1f, // 裁剪时x宽度比例
    var aspectRatioY :Float = 1f, // 裁剪时y宽度比例
    var selectedList : List<LocalMedia> = ArrayList(), // 已选择列表
    var isSelectNumberStyle :Boolean = false, // 是否显示数字，否则是勾号
    var isFreeStyleCrop : Boolean = true, // 裁剪自由模式
    var isCircleDimmedLayer : Boolean = false, // 开启圆形裁剪
    var selectMaxTipMsg : String = "", // 选中图片超过最大张数提示
)
