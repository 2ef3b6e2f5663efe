/*
 * Supplies default beauty-effect intensities keyed by integer ids, kept in file-level state that
 * every instance shares. The first construction fills a built-in table. setDefaultLive later
 * replaces that table with values from a BeautyParams setting, dividing each setting value by 100,
 * and records the default filter name. getDefaultLive and getDefaultValue read whichever table is
 * current, so a call to setDefaultLive on any instance changes what all instances return.
 */
package com.bytedance.labcv.demo.presenter

import com.bytedance.labcv.demo.ui.fragment.effect.BeautyParams
import java.util.Collections
import java.util.HashMap

/**
 * Shared by every instance; empty until setDefaultLive stores a filter name.
 */
private var default_filter_item: String = ""
/**
 * Stays null until the first instance is constructed. After that it always holds an unmodifiable
 * map, replaced as a whole by setDefaultLive.
 */
private var DEFAULT_LIVE_VALUE: MutableMap<Int, Float>? = null

class EffectDataDefaultProvider {

    init {
        //首次创建时填充内置默认值
        if (DEFAULT_LIVE_VALUE == null) {
            // Built-in table; its keys are the same ones setDefaultLive writes, so the set of keys
            // stays the same after replacement.
            val map = HashMap<Int, Float>()
            map[65792] = 1.0f
            map[67072] = 0.4f
            map[66304] = 0.55f
            map[66560] = 0.2f
            map[135424] = 0.0f
            map[135680] = 0.6f
            map[135936] = 0.6f
            map[136192] = 0.3f
            map[137216] = 0.1f
            map[131840] = 0.0f
            map[132096] = 0.1f
            map[131584] = 0.1f
            map[133888] = 0.0f
            map[132352] = 0.2f
            map[132608] = 0.3f
            map[132864] = 0.2f
            map[133120] = 0.1f
            map[133376] = 0.3f
            map[133632] = 0.0f
            map[134144] = 0.0f
            map[134400] = 0.0f
            map[134656] = 0.15f
            map[134912] = 0.0f
            map[135168] = 0.0f
            map[136704] = 0.35f
            map[196864] = 0.0f
            map[197120] = 0.0f
            map[197376] = 0.0f
            map[198912] = 0.0f
            map[197632] = 0.0f
            map[197888] = 0.0f
            map[198144] = 0.5f
            map[198400] = 0.0f
            map[198656] = 0.0f
            map[393472] = 0.6f
            map[394496] = 0.5f
            map[393728] = 0.3f
            map[395264] = 0.35f
            map[395008] = 0.35f
            map[394752] = 0.35f
            map[394240] = 0.4f
            map[327680] = 0.8f
            // The unmodifiable wrapper stops callers of getDefaultLive from changing the shared
            // defaults in place.
            DEFAULT_LIVE_VALUE = Collections.unmodifiableMap(map)
        }
    }

    fun getDefaultFilter(): String {
        return default_filter_item
    }

    fun getDefaultLive(): Map<Int, Float> {
        // Cannot be null here, because the init block of this instance filled the map before any
        // method could run.
        return DEFAULT_LIVE_VALUE!!
    }

    fun getDefaultValue(type: Int): Float {
        // An id that is not in the table yields 0.0f rather than null.
        return DEFAULT_LIVE_VALUE!![type] ?: 0.0f
    }

    /**
     * 初始化默认美颜参数
     */
    fun setDefaultLive(params: BeautyParams) {
        // A fresh map is swapped in at the end, so keys not written here are dropped.
        val map = HashMap<Int, Float>()
        //磨皮
        var item = params.setting.mopi
        // A setting value of 50 becomes 50 / 100f = 0.5f; a missing item falls back to 0 and
        // stores 0f.
        map[65792] = (item?.value ?: 0) / 100f
        //美白
        item = params.setting.meibai
        map[67072] = (item?.value ?: 0) / 100f
        //锐化
        item = params.setting.ruihua
        map[66304] = (item?.value ?: 0) / 100f
        //清晰
        item = params.setting.qingxi
        map[66560] = (item?.value ?: 0) / 100f
        //亮眼
        item = params.setting.liangyan
        map[135424] = (item?.value ?: 0) / 100f
        //黑眼圈
        item = params.setting.heiyanquan
        map[135680] = (item?.value ?: 0) / 100f
        //法令纹
        item = params.setting.falingwen
        map[135936] = (item?.value ?: 0) / 100f
        //美牙
        item = params.setting.meiya
        map[136192] = (item?.value ?: 0) / 100f
        //瘦脸
        item = params.setting.shoulian
        map[137216] = (item?.value ?: 0) / 100f
        //小脸
        item = params.setting.xiaolian
        map[131840] = (item?.value ?: 0) / 100f
        //窄脸
        item = params.setting.zhailian
        map[132096] = (item?.value ?: 0) / 100f
        //大眼
        item = params.setting.dayan
        map[131584] = (item?.value ?: 0) / 100f
        //眼角度
        item = params.setting.yanjiaodu
        map[133888] = (item?.value ?: 0) / 100f
        //瘦颧骨
        item = params.setting.shouquangu
        map[132352] = (item?.value ?: 0) / 100f
        //瘦下颌骨
        item = params.setting.shouxiahegu
        map[132608] = (item?.value ?: 0) / 100f
        //瘦鼻翼
        item = params.setting.shoubi
        map[132864] = (item?.value ?: 0) / 100f
        //长鼻
        item = params.setting.changbi
        map[133120] = (item?.value ?: 0) / 100f
        //小巴
        item = params.setting.xiaba
        map[133376] = (item?.value ?: 0) / 100f
        //额头
        item = params.setting.etou
        map[133632] = (item?.value ?: 0) / 100f
        //嘴巴
        item = params.setting.zuiba
        map[134144] = (item?.value ?: 0) / 100f
        //微笑嘴
        item = params.setting.weixiaozui
        map[134400] = (item?.value ?: 0) / 100f
        //眼距
        item = params.setting.yanju
        map[134656] = (item?.value ?: 0) / 100f
        //眼移动
        item = params.setting.yanyidong
        map[134912] = (item?.value ?: 0) / 100f
        //固定默认值
        map[135168] = 0f
        map[136704] = 0.35f
        map[196864] = 0f
        map[197120] = 0f
        map[197376] = 0f
        map[198912] = 0f
        map[197632] = 0f
        map[197888] = 0f
        map[198144] = 0.5f
        map[198400] = 0f
        map[198656] = 0f

        //美妆部分
        //【美妆】
        item = params.setting.quanbumeizhuang
        // A single makeup setting drives all seven makeup ids; for example 30 gives 0.3f to each
        // of them.
        val makeupValue = (item?.value ?: 0) / 100f
        map[393472] = makeupValue
        map[394496] = makeupValue
        map[393728] = makeupValue
        map[395264] = makeupValue
        map[395008] = makeupValue
        map[394752] = makeupValue
        map[394240] = makeupValue

        //滤镜
        item = params.setting.quanbulvjing
        map[327680] = (item?.value ?: 0) / 100f
        // A missing filter setting or default leaves an empty name rather than keeping the
        // previous one.
        default_filter_item = params.setting.lvjing?.default ?: ""
        // Only this final assignment publishes the new values, so readers see either the old table
        // or the complete new one.
        DEFAULT_LIVE_VALUE = Collections.unmodifiableMap(map);
    }
}
