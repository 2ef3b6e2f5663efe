package com.belviria.common.utils.image

/**
 * 图片宽高(px)
 */
class ImageSize(var width: Int, var height: Int)
