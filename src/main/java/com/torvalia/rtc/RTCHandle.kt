/*
 * Process-wide holder for the Application, the bridge interfaces and the beauty-effect settings.
 * Assigning effectValue, effectSticker, filterFile or filterValue also saves the new value through
 * UserData. init(application) must therefore run before any of those setters, initEffectValue or
 * getApplication, which would otherwise throw. The JvmName annotations give the generated
 * accessors their own JVM names, so the explicit get/set functions can sit beside them without a
 * signature clash.
 */
package com.torvalia.rtc

import android.app.Application
import android.util.SparseArray
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.presenter.EffectDataDefaultProvider
import com.bytedance.labcv.demo.presenter.EffectDataProvider
import com.bytedance.labcv.demo.utils.UserData
import java.io.File

object RTCHandle {

    private var application: Application? = null

    var rtcCommonBridge: IRTCommonBridge? = null

    var rtcAVChatBridge: IRTCAVChatBridge? = null

    @get:JvmName("rtcLiveBridgeValue")
    var rtcLiveBridge: IRTCLiveBridge? = null

    /** Accessor form of [rtcLiveBridge] for the callers that use it. */
    fun getRtcLiveBridge(): IRTCLiveBridge? = rtcLiveBridge

    //字节美颜=====================
    @get:JvmName("effectValueField")
    @set:JvmName("effectValueField")
    var effectValue = SparseArray<ComposerNode>()
        set(value) {
            field = value
            // Saves on every assignment, including the restores done in initEffectValue.
            UserData.getInstance(getApplication()).setEffectValue(value)
        }

    @get:JvmName("effectStickerField")
    @set:JvmName("effectStickerField")
    var effectSticker: String? = null
        set(value) {
            field = value
            UserData.getInstance(getApplication()).setEffectSticker(value)
        }

    /** Accessor forms of [effectValue] and [effectSticker] for the effect bridges. */
    fun getEffectValue(): SparseArray<ComposerNode> = effectValue

    fun setEffectValue(value: SparseArray<ComposerNode>) {
        effectValue = value
    }

    fun getEffectSticker(): String? = effectSticker

    fun setEffectSticker(value: String?) {
        effectSticker = value
    }

    /**
     * Not saved, so it starts as true in each process.
     */
    @get:JvmName("enableEffectValue")
    @set:JvmName("enableEffectValue")
    var enableEffect: Boolean = true

    /** Accessor forms of [enableEffect] for the callers that use them. */
    fun getEnableEffect(): Boolean = enableEffect

    fun setEnableEffect(enable: Boolean) {
        enableEffect = enable
    }

    var filterFile: File? = null
        set(value) {
            field = value
            UserData.getInstance(getApplication()).setEffectFilter(value?.absolutePath)
        }

    var filterValue = 0f
        set(value) {
            field = value
            UserData.getInstance(getApplication()).setEffectFilterValue(value)
        }


    fun init(application: Application) {
        this.application = application

    }

    fun getApplication(): Application {
        // Throws NullPointerException if init has not run.
        return application!!
    }

    /**
     * If a value is stored and forceDefault is set, defaults are written into the current
     * effectValue in place and then saved. If a value is stored without forceDefault, it is
     * assigned through the setter. If nothing is stored, defaults are generated in place and not
     * saved, because the setter is bypassed.
     */
    fun initEffectValue(forceDefault:Boolean = false) {
        if (UserData.getInstance(getApplication()).effectValue != null) {
            if (forceDefault) {
                EffectDataProvider().generateDefaultBeautyNodes(effectValue)
                UserData.getInstance(getApplication()).setEffectValue(effectValue)
            } else {
                effectValue = UserData.getInstance(getApplication()).effectValue
            }
        } else {
            EffectDataProvider().generateDefaultBeautyNodes(effectValue)
        }

        // The stored sticker, even null, replaces the current one and is saved again through the
        // setter.
        effectSticker = UserData.getInstance(getApplication()).effectSticker
        if (UserData.getInstance(getApplication()).effectFilter != null) {
            filterFile = File(UserData.getInstance(getApplication()).effectFilter)
            filterValue = UserData.getInstance(getApplication()).effectFilterValue
        } else {
            if (EffectDataDefaultProvider().getDefaultFilter().isNotEmpty()) {
                // Builds the path as the separator followed by the name, so a name "x" gives "/x".
                filterFile = File(File.separator, EffectDataDefaultProvider().getDefaultFilter())
                filterValue = EffectDataDefaultProvider().getDefaultValue(327680)
            }
        }
    }
}
