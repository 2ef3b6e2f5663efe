/*
 * Implements the effect panel's bridge: beauty, filter and sticker choices are forwarded to an
 * RTCRoomService, and images, strings and toasts go to app utilities. The dialog and service are
 * attached through setters, and every forwarded call does nothing while either is null. Sticker
 * list loads fill the dialog. The cartoon list also refreshes hasPrivilege. checkStickerCallBack
 * validates a chosen sticker and gates cartoon ones on privilege and live status, then
 * downloadSticker applies it once the download finishes. A before-live cartoon trial sets
 * showCartoonToast, and the next updateEffectValue call consumes it.
 */
package com.mivotec.chat.refactor

import android.util.SparseArray
import android.widget.ImageView

import com.mivotec.chat.livewidget.model.Status
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.rtc.RTCHandle
import com.torvalia.rtc.RTCRoomService
import com.bytedance.labcv.BytedEffect
import com.bytedance.labcv.IEffectBridge
import com.bytedance.labcv.demo.model.ComposerNode
import com.bytedance.labcv.demo.ui.fragment.effect.EffectCartoonStickerBean
import com.bytedance.labcv.demo.ui.fragment.effect.EffectPanelDialog
import com.bytedance.labcv.demo.ui.fragment.effect.EffectStickerBean
import com.norravo.common.effect.EffectStickerHandler

import java.io.File

//贴纸等相关
class EffectBridgeImp : IEffectBridge {
    /**
     * Set only when a cartoon sticker without privilege is tried before going live. The next
     * updateEffectValue call clears the sticker, hides the tip and shows the toast once, then
     * resets this flag.
     */
    private var showCartoonToast = false
    private var effectDialog: EffectPanelDialog? = null
    private val effectStickerHandler: EffectStickerHandler = EffectStickerHandler()
    private var rtcRoomService: RTCRoomService? = null

    // 是否有卡通贴纸权限
    private var hasPrivilege: Boolean = false

    fun setEffectDialog(effectDialog: EffectPanelDialog?) {
        this.effectDialog = effectDialog
    }

    fun setRtcService(rtcRoomService: RTCRoomService?) {
        this.rtcRoomService = rtcRoomService
    }


    override fun setComposeNodes(composeNodes: Array<out String>) {
        rtcRoomService?.setComposeNodes(composeNodes)
    }

    override fun updateComposeNodeIntensity(composerNode: ComposerNode) {
        rtcRoomService?.updateComposeNode(composerNode)
    }

    override fun updateEffectValue(defaultValue: SparseArray<ComposerNode>) {
        // The trial cleanup runs before the new values are stored in RTCHandle.
        if (showCartoonToast) {
            // 在收到回调后才需要弹窗提示
            showCartoonToast = false
            rtcRoomService?.onStickerSelect("")
            effectDialog?.showCartoonTip(false)
            ToastUtils.showToast(TranslateResource.getStringResources("try_cartoon_face_toast"))
        }
        RTCHandle.setEffectValue(defaultValue)
    }

    override fun getEffectValue(): SparseArray<ComposerNode> {
        return RTCHandle.getEffectValue()
    }

    override fun displayImage(url: Any, imageView: ImageView) {
        // Width and height are both 42 * 4 = 168.
        ImageLoader.displayImage(imageView, url, imageView, false, 42 * 4, 42 * 4, false)
    }

    override fun displayAnimatedWebp(url: Any, imageView: ImageView) {
        ImageLoader.displayAnimatedWebp(imageView, url, imageView, false)
    }

    override fun isFastDoubleClick(time: Long): Boolean {
        // The Long is narrowed to Int, so values outside the Int range wrap.
        return OtherUtils.isFastDoubleClick(time.toInt())
    }

    override fun isRtl(): Boolean {
        return OtherUtils.isRtl()
    }

    override fun getStringResources(resId: Int): String {
        return TranslateResource.getStringResources(resId)
    }

    override fun getStringResources(res: String): String {
        return TranslateResource.getStringResources(res)
    }

    override fun onFilterSelected(file: File?) {
        rtcRoomService?.setFilter(file)
    }

    override fun onFilterValueChanged(value: Float) {
        rtcRoomService?.onFilterValueChanged(value)
    }

    override fun getStickerList() {
        // 获取普通贴纸集合
        effectStickerHandler.getStickerList {
            effectDialog?.setStickerData(it)
        }
    }

    /**
     * 校验并下载贴纸
     * @param stickerBean 贴纸数据
     * @param isCartoon 是否是卡通贴纸
     */
    override fun checkStickerCallBack(stickerBean: EffectStickerBean?, isCartoon: Boolean) {
        if (effectDialog == null) return
        // A null or empty sticker file counts as deselection: the tip is hidden and the service
        // gets an empty sticker path.
        if (stickerBean?.file == null || stickerBean.file!!.isEmpty()) {
            effectDialog?.showCartoonTip(false)
            rtcRoomService?.onStickerSelect("")
            return
        }
        Log.d("OriginFrame", "bean?.use_origin_frame=${stickerBean.use_origin_frame}")
        // 判断卡通贴纸权限
        if (isCartoon && !hasPrivilege) {
            // Without privilege, outside the before-live state, the sticker is only marked current
            // with a tip and toast. Nothing is downloaded or applied.
            if (LiveRoomManager.liveStatus != Status.BEFORE_LIVE) {
                // 主播/观众端
                effectDialog?.setCurCartoonSticker(stickerBean)
                effectDialog?.showCartoonTip(false, true)
                ToastUtils.showToast(TranslateResource.getStringResources("try_cartoon_face_toast"))
                return
            } else {
                // 开播前试用交互
                effectDialog?.showCartoonTip(true)
                // Before going live the trial goes on to download, and the toast waits for the
                // next updateEffectValue callback.
                showCartoonToast = true
            }
        } else {
            showCartoonToast = false
            effectDialog?.showCartoonTip(false)
        }
        downloadSticker(stickerBean, isCartoon, effectDialog!!)
    }

    /**
     * 贴纸下载
     */
    private fun downloadSticker(stickerBean: EffectStickerBean, isCartoon: Boolean, effectDialog: EffectPanelDialog) {
        // The callback receives a success flag. The sticker is marked current in the dialog even
        // when the download failed.
        effectStickerHandler.downloadSticker(stickerBean) { it ->
            if (isCartoon) {
                effectDialog.setCurCartoonSticker(stickerBean)
            } else {
                effectDialog.setCurSticker(stickerBean)
            }
            if (it) {
                CrashStatusLogHelper.writerLog("贴纸下载成功 " + stickerBean.title)
                // This is false only for a cartoon sticker without privilege. For example,
                // isCartoon true and hasPrivilege false gives false, while any regular sticker
                // gives true.
                val cartoon = !(isCartoon && !hasPrivilege)
                PreferenceManager.getInstance().showCartoon = cartoon
                //设置贴纸
                rtcRoomService?.onStickerSelect(effectStickerHandler.stickersParent + "/" + stickerBean.name, cartoon, stickerBean.use_origin_frame == 1)

                // Persisted so that setDefaultSticker can reapply the same origin-frame setting
                // later.
                PreferenceManager.getInstance().useOriginFrame = stickerBean.use_origin_frame == 1
            } else {
                CrashStatusLogHelper.writerLog("贴纸下载失败 " + stickerBean.title)
            }
        }
    }

    override fun getCartoonStickerList() {
        //获取卡通贴纸集合
        effectStickerHandler.getCartoonStickerList {
            hasPrivilege = it?.hasPrivilege == 1
            effectDialog?.setCartoonStickerData(it)
        }
    }

    fun resetCartoonSticker() {
        // Runs only when BytedEffect.hasCartoon is true, and it fetches the cartoon list again to
        // recheck privilege.
        if (BytedEffect.hasCartoon) {
            // 获取卡通贴纸集合
            effectStickerHandler.getCartoonStickerList {
                hasPrivilege = it?.hasPrivilege == 1
                if (!hasPrivilege) {
                    // If privilege is missing and the stored showCartoon flag is true, the sticker
                    // is cleared in both RTCHandle and the service.
                    if (PreferenceManager.getInstance().showCartoon) {
                        RTCHandle.setEffectSticker("")
                        rtcRoomService?.onStickerSelect("")
                    }
                }
            }
        }
    }

    fun setDefaultSticker() {
        // 设置默认贴纸
        rtcRoomService?.onStickerSelect(RTCHandle.getEffectSticker() ?: "", false, PreferenceManager.getInstance().useOriginFrame)
    }
}
