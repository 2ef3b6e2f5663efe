package com.belviria.common.utils.image

/**
 * 图片宽高(px)
 */
class ImageSize(@JvmField var width: Int, @JvmField var height: Int)
