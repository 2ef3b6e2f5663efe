/*
 * Contract through which the effect UI reads and writes composer node values, requests sticker
 * lists, and reports filter and sticker choices. It also gets strings, layout direction, image
 * loading and click throttling from the host.
 */
package com.bytedance.labcv

import android.util.SparseArray
import android.widget.ImageView
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import java.io.File

interface IEffectBridge {
    fun getEffectValue(): SparseArray<ComposerNode>

    fun updateEffectValue(defaultValue: SparseArray<ComposerNode>)

    fun updateComposeNodeIntensity(composerNode: ComposerNode)

    fun getStickerList()

    fun getCartoonStickerList()

    fun setComposeNodes(composeNodes: Array<String>)

    /**
     * The file is nullable, so implementations must handle a null selection.
     */
    fun onFilterSelected(file: File?)

    fun onFilterValueChanged(value: Float)

    fun checkStickerCallBack(stickerBean: EffectStickerBean?, isCartoon: Boolean)

    fun getStringResources(resId: Int): String

    fun getStringResources(res: String): String

    fun isRtl(): Boolean

    fun displayImage(url: Any, imageView: ImageView)

    fun displayAnimatedWebp(url: Any, imageView: ImageView)

    /**
     * Uses 1000 when callers omit the time.
     */
    fun isFastDoubleClick(time: Long = 1000): Boolean
}
