/*
 * Connects an effect panel dialog to the RTC room service and shared helpers, so the panel's
 * sticker, filter and beauty actions reach the live video. The dialog and service come in through
 * the setters, and every forwarding call uses a safe call, so nothing happens until they are set.
 * Choosing a sticker goes from checkStickerCallBack to downloadSticker and then to the handler's
 * callback. That callback records the sticker on the dialog and, on success, saves preferences and
 * passes the sticker path to the service. Effect values are read from and written to RTCHandle.
 */
package com.norravo.avchat

import android.util.SparseArray
import android.widget.ImageView
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.IEffectBridge
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.norravo.common.effect.EffectStickerHandler
import java.io.File

class AVChatEffectBridgeImp : IEffectBridge {


    /**
     * One handler serves both list fetching and downloads; its getStickersParent() gives the
     * folder that downloaded sticker names are joined to.
     */
    private val effectStickerHandler = EffectStickerHandler()
    private var effectDialog: EffectPanelDialog? = null
    private var rtcRoomService: RTCRoomService? = null

    fun setEffectDialog(effectDialog: EffectPanelDialog?) {
        this.effectDialog = effectDialog
    }

    fun setRtcService(rtcRoomService: RTCRoomService?) {
        this.rtcRoomService = rtcRoomService
    }


    /**
     * The showCartoon flag sent to the service is the inverse of isCartoon. For example, a cartoon
     * sticker sends false. use_origin_frame counts as true only when it equals 1.
     */
    private fun downloadSticker(
        stickerBean: EffectStickerBean,
        isCartoon: Boolean,
        effectDialog: EffectPanelDialog
    ) {
        effectStickerHandler.downloadSticker(stickerBean) { state ->

            if (isCartoon) {
                // The current sticker is recorded before the state check, so the dialog marks it
                // even when the download fails.
                effectDialog.curCartoonSticker = stickerBean
            } else {
                effectDialog.curSticker = stickerBean
            }
            if (state) {
                CrashStatusLogHelper.writerLog("贴纸下载成功 ${stickerBean.title}")
                val showCartoon = !isCartoon
                PreferenceManager.getInstance().setShowCartoon(showCartoon)
                rtcRoomService?.onStickerSelect(effectStickerHandler.stickersParent + "/" + stickerBean.name,showCartoon,stickerBean.use_origin_frame == 1)
                // This saved flag is what setDefaultSticker later uses to restore the sticker.
                PreferenceManager.getInstance().setUseOriginFrame(stickerBean.use_origin_frame == 1)
            } else {
                CrashStatusLogHelper.writerLog("贴纸下载失败 ${stickerBean.title}")
            }

        }
    }

    /**
     * Without a dialog the whole body is skipped and nothing is downloaded or cleared. A null bean
     * or an empty file clears the sticker by sending "" and hides the cartoon tip.
     */
    override fun checkStickerCallBack(stickerBean: EffectStickerBean?, isCartoon: Boolean) {
        effectDialog?.apply {
            if (stickerBean == null || stickerBean.file.isNullOrEmpty()) {
                showCartoonTip(false)
                rtcRoomService?.onStickerSelect("")
                return@apply
            }

            downloadSticker(stickerBean, isCartoon, this)
        }
    }


    override fun displayAnimatedWebp(url: Any, imageView: ImageView) {
        ImageLoader.displayAnimatedWebp(imageView, url, imageView, false)
    }

    override fun displayImage(url: Any, imageView: ImageView) {
        // Images are always loaded at a fixed 168 by 168 size.
        ImageLoader.displayImage(imageView, url, imageView, false, 168, 168, false)
    }

    override fun getCartoonStickerList() {

    }

    override fun getEffectValue(): SparseArray<ComposerNode> {
        return RTCHandle.getEffectValue()
    }

    override fun getStickerList() {
        // The list is handed to whichever dialog is set when the callback runs, and it is dropped
        // if none is set.
        effectStickerHandler.getStickerList {
            effectDialog?.stickerData = it
        }

    }



    override fun getStringResources(resId: Int): String {
        return TranslateResource.getStringResources(resId)
    }

    override fun isFastDoubleClick(time: Long): Boolean {
        // The Long time is narrowed to Int before it is checked.
        return OtherUtils.isFastDoubleClick(time.toInt())
    }

    override fun isRtl(): Boolean {
        return OtherUtils.isRtl()
    }

    override fun onFilterSelected(file: File?) {
        rtcRoomService?.setFilter(file)
    }

    override fun onFilterValueChanged(value: Float) {
        rtcRoomService?.onFilterValueChanged(value)
    }

    override fun setComposeNodes(composeNodes: Array<String>) {
        rtcRoomService?.setComposeNodes(composeNodes)
    }
    override fun updateComposeNodeIntensity(composerNode: ComposerNode) {
        rtcRoomService?.updateComposeNode(composerNode)
    }

    override fun updateEffectValue(defaultValue: SparseArray<ComposerNode>) {
        // Restoring defaults first clears any sticker and the tip, then shows a toast, and finally
        // stores the given values in RTCHandle.
        rtcRoomService?.onStickerSelect("")
        effectDialog?.apply {
            showCartoonTip(false)
        }
        ToastUtils.showToast(getStringResources("try_cartoon_face_toast"))
        RTCHandle.setEffectValue(defaultValue);
    }

    override fun getStringResources(res: String): String {
        return TranslateResource.getStringResources(res)
    }

    fun setDefaultSticker() {
        // Reapplies the sticker stored in RTCHandle, or clears it with "" when there is none,
        // using the saved origin-frame flag.
        rtcRoomService?.onStickerSelect(RTCHandle.getEffectSticker()?:"",useOriginFrame = PreferenceManager.getInstance().useOriginFrame)
    }
}
