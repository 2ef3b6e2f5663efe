package com.renmeza.Rhythm.ui.contacts.model

import java.io.Serializable

/**
 * 第一个、唯一名称
 * 第二个、是否显示
 * 第三个、标题
 * 第四个、数量
 *
 */
data class PRhContactsTitlePairVO(
    val uniName: String,
    var isShow: Boolean,
    var title: String,
    var count: Int
): Serializable
