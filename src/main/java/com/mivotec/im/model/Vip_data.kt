package com.mivotec.im.model

import java.io.Serializable

/**
 * 会员信息
 */
data class Vip_data(
    var level: String? = null
) : Serializable
