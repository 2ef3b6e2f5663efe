package com.bytedance.labcv.demo.ui.fragment.effect

/**
 * Beauty defaults from the server (system/beauty-params), one item per effect, keyed by the
 * effect's pinyin name. An absent item is null.
 */
data class Setting(
    val mopi: SettingItem? = null,
    val meibai: SettingItem? = null,
    val ruihua: SettingItem? = null,
    val qingxi: SettingItem? = null,
    val liangyan: SettingItem? = null,
    val heiyanquan: SettingItem? = null,
    val falingwen: SettingItem? = null,
    val meiya: SettingItem? = null,
    val shoulian: SettingItem? = null,
    val xiaolian: SettingItem? = null,
    val zhailian: SettingItem? = null,
    val dayan: SettingItem? = null,
    val yanjiaodu: SettingItem? = null,
    val shouquangu: SettingItem? = null,
    val shouxiahegu: SettingItem? = null,
    val shoubi: SettingItem? = null,
    val changbi: SettingItem? = null,
    val xiaba: SettingItem? = null,
    val etou: SettingItem? = null,
    val zuiba: SettingItem? = null,
    val weixiaozui: SettingItem? = null,
    val yanju: SettingItem? = null,
    val yanyidong: SettingItem? = null,
    val quanbumeizhuang: SettingItem? = null,
    val quanbulvjing: SettingItem? = null,
    val lvjing: SettingItem? = null,
)
