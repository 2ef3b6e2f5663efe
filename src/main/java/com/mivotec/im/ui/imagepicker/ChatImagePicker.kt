/*
 * Opens a full-screen image viewer over the activity, starting from where the tapped thumbnail is
 * on screen. The viewer is added to the decor view, and a back-press callback closes it with an
 * animation. When it finishes closing, it removes itself and its back callback.
 */
package com.mivotec.im.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback

import com.belviria.common.utils.OtherUtils
import com.draggable.library.core.DraggableParamsInfo

object ChatImagePicker {

    fun showChatImages(
        context: Context,
        imageView: ImageView,
        uid: String,
        messageId: Int,
        isGroup: Boolean,
        url: String?
    ) {
        // Any context that is not an Activity shows nothing.
        if (context is Activity) {
            try {
                val act = context
                val rootFrameLayout = act.window.decorView as ViewGroup
                val chatImagesViewer = ChatImagesViewer(act)
                // If the thumbnail has no drawable, the method returns before anything is added.
                val currentDrawable = imageView.drawable ?: return

                val currentWidth = currentDrawable.intrinsicWidth
                val currentHeight = currentDrawable.intrinsicHeight
                // Multiplying by 1.0f makes this float division. For example, a 400x300 drawable
                // gives 1.333.
                val aspectRatio = 1.0f * currentWidth / currentHeight

                val locations = IntArray(2)
                imageView.getLocationInWindow(locations)
                // getLocationInWindow fills the array with x and then y. These become the left and
                // top offsets the viewer starts from.
                val topMargin = locations[1]
                val leftMargin = locations[0]
                val width = imageView.width
                val height = imageView.height
                val paramsInfo =
                    DraggableParamsInfo(leftMargin, topMargin, width, height, aspectRatio)
                chatImagesViewer.show(uid, messageId, url ?: "", isGroup, paramsInfo)
                // The callback may be null, which is why it is only accessed with safe calls
                // below.
                val callback: OnBackPressedCallback? = OtherUtils.addBackPressedSupport(context) {
                    chatImagesViewer.closeWithAnimator()
                }
                chatImagesViewer.onCloseResult = {
                    act.runOnUiThread {
                        rootFrameLayout.removeView(chatImagesViewer)
                        callback?.isEnabled = false
                        callback?.remove()
                    }
                }
                // The viewer is attached last, after show and the close handling are set up.
                rootFrameLayout.addView(
                    chatImagesViewer,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } catch (e: Exception) {
                // Any failure is only printed, and the picker does nothing further.
                e.printStackTrace()
            }
        }
    }
}
