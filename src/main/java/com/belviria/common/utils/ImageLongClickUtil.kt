/*
 * Offers a menu for saving an ImageView's current picture. showSaveDialog adds a save entry and a
 * cancel item, asks for storage permission on tap, and calls save only when permission is granted.
 * save shows a loading popup, writes the bitmap in an IO task, and posts the result toast back
 * through a main-thread task.
 */
package com.belviria.common.utils

import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import app.res.ColorRes2
import com.belviria.common.ToastUtils
import com.belviria.common.constants.ActivityPermissionRequest
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView

object ImageLongClickUtil {

    private fun save(image: ImageView) {
        PopLoading.show(image.context)
        // Every outcome, whether a successful save, a failed save or an exception, hides the
        // loading popup and shows a toast from a main-thread task, so the popup never stays open.
        AsyncTaskUtil.executeIOIntensiveTask {
            try {

                // An ImageView with no drawable throws at the non-null assertion here and ends in
                // the fail toast.
                val saveSucceed = ImageTools.saveBitmap(
                    image.drawable!!.toBitmap(),
                    "${System.currentTimeMillis()}.jpeg",
                    image.context
                )
                AsyncTaskUtil.executeMainIntensiveTask {
                    PopLoading.hide()
                    if (saveSucceed) {
                        ToastUtils.showToast(TranslateResource.getStringResources("save_success", *arrayOf()))
                    } else {
                        ToastUtils.showToast(TranslateResource.getStringResources("fail", *arrayOf()))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AsyncTaskUtil.executeMainIntensiveTask {
                    PopLoading.hide()
                    ToastUtils.showToast(TranslateResource.getStringResources("fail", *arrayOf()))
                }
            }
        }
    }

    fun showSaveDialog(imageView: ImageView) {
        val menu = PopMenuView.getInstance()
        menu.setHasCancelItem(true)
        menu.setLineColor(ColorRes2.gray_f7)
        menu.addMenu(TranslateResource.getStringResources("binance_save_picture", *arrayOf())) {
            PermissionUtil.requestPermissions(
                TranslateResource.getStringResources(
                    "external_storage_permission_hint",
                    *arrayOf()
                ),
                ActivityPermissionRequest.SAVE_PIC
            ) {
                // it holds the permission result; when permission is denied, nothing is saved and
                // nothing is shown.
                if (it) {
                    save(imageView)
                }
            }
        }
        menu.show(imageView.context)
    }
}
