/*
 * Shows a popup menu of actions for a long-pressed chat message. The `mode` bit mask decides which
 * rows and separator lines are visible. Tapping a row passes that row's flag to `block` and closes
 * the popup. `actions` builds a mask from the message's type and send state. `show` places the
 * popup above or below the anchor view depending on which half of the screen the anchor is in and
 * how much room there is.
 */
package com.mivotec.im.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import app.resources.ThemeResources
import app.resources.ViewIds
import com.mivotec.im.databinding.ChatTextLongClickPopMenuBinding
import com.mivotec.im.vo.DataType
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil.dp2px
import com.belviria.common.utils.ScreenUtil.screenHeight
import com.belviria.common.utils.ScreenUtil.statusBarHeight
import com.belviria.common.utils.TranslateResource
import com.model.MessageState
import com.model.UIMessage

class LongClickPopWindow(val uiMessage: UIMessage, val mode: Int, binding: ChatTextLongClickPopMenuBinding, block: (mode: Int) -> Unit) : PopupWindow(binding.root) {


    companion object {
        /**
         * Each flag is a separate bit, so flags combine with `or` and are tested with `and`; for
         * example DELETE or REPLY or COPY is 0x07.
         */
        const val DELETE = 0x01
        const val REPLY = 0x02

        const val COPY = 0x04

        const val REPEAT = 0x08

        const val RECALL = 0x10

        /** Delete; reply (and copy) for a text, reply for a picture, video or voice; resend for a failed send. */
        fun actions(message: UIMessage): Int {
            val reply = when (message.data_type) {
                DataType.TEXT.value -> REPLY or COPY
                DataType.PICTURE.value, DataType.VIDEO.value, DataType.AUDIO.value -> REPLY
                else -> 0
            }
            // A failed text message gives 0x01 or 0x06 or 0x08 = 0x0F, a sent picture gives 0x03,
            // and any other sent type gives 0x01; RECALL is never added here, so it only appears
            // when the caller puts it in `mode`.
            return DELETE or reply or (if (message.state == MessageState.FAILURE) REPEAT else 0)
        }
    }

    init {

        binding.run {
            tvReply.text = TranslateResource.getStringResources("reply")
            tvCopy.text = TranslateResource.getStringResources("pop_menu_copy")
            tvDel.text = TranslateResource.getStringResources("delete")
            tvRepeat.text = TranslateResource.getStringResources("pop_menu_resend")
            tvRecall.text = TranslateResource.getStringResources("revocation_for_message")
            // `and` binds tighter than `>`, so this reads `(mode and REPEAT) > 0`; each row and
            // its separator show only when their bit is set, and the delete row has no separator.
            llRepeat.isVisible = (mode and REPEAT > 0)
            vLineRepeat.isVisible = (mode and REPEAT > 0)

            llReply.isVisible = (mode and REPLY > 0)
            vLineReply.isVisible = (mode and REPLY > 0)

            llCopy.isVisible = (mode and COPY > 0)
            vLineCopy.isVisible = (mode and COPY > 0)
            llDel.isVisible = (mode and DELETE > 0)

            llRecall.isVisible = (mode and RECALL > 0)
            vLineRecall.isVisible = (mode and RECALL > 0)

            //复制
            llCopy.onClick {
                // Each handler reports exactly one flag and runs the callback before the popup is
                // dismissed.
                block(COPY)
                dismiss()
            }
            llReply.onClick {
                block(REPLY)
                dismiss()
            }

            llDel.onClick {
                block(DELETE)
                dismiss()
            }


            llRepeat.onClick {
                block(REPEAT)
                dismiss()
            }

            llRecall.onClick {
                block(RECALL)
                dismiss()
            }
        }
        // The fixed width is also used by `show`, which subtracts it from the anchor's right edge
        // to right-align the popup.
        width = dp2px(210)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = ThemeResources.UniversalDialogAnimationStyle
        isOutsideTouchable = true


    }


    fun show(activity: AppCompatActivity, view: View) {
        val location = IntArray(2)
        // Holds the anchor's top-left corner in screen pixels: [0] is x and [1] is y.
        view.getLocationOnScreen(location)
        //显示弹出框总高度
        val heightSum:Int = when {
            (mode and DELETE > 0)&&(mode and COPY > 0)&&(mode and REPLY > 0)&&(mode and REPEAT > 0) -> {
                dp2px(147)
            }

            (mode and DELETE > 0)&&(mode and COPY > 0)&&(mode and REPLY > 0) -> {
                dp2px(110)
            }

            (mode and DELETE > 0)&&(mode and REPEAT > 0) -> {
                dp2px(73)
            }

            (mode and DELETE > 0)&&(mode and COPY > 0) -> {
                dp2px(73)
            }

            (mode and DELETE > 0)&&(mode and REPLY > 0) -> {
                dp2px(73)
            }

            (mode and DELETE > 0) -> {
                dp2px(36)
            }
            else -> {
                dp2px(36)
            }
        }
        // When the anchor's top is in the lower half of the screen, the popup goes above it at y =
        // top − heightSum − margin.
        if (location[1] >screenHeight / 2) {
            //显示在Activity的下部
            val margin = if (uiMessage.data_type == DataType.PICTURE.value || uiMessage.data_type == DataType.VIDEO.value||uiMessage.data_type == DataType.AUDIO.value) {
                dp2px(46)
            } else {
                dp2px(10)
            }
            if (view.id == ViewIds.rightMessage) {
                // With gravity 0, x and y are offsets from the top-left corner; x = left +
                // view.width − width lines up the popup's right edge with the right edge of a
                // right-side message.
                showAtLocation(view, 0, location[0] + view.width-width, location[1] - heightSum-margin)
            } else {
                showAtLocation(view, 0, location[0], location[1] - heightSum-margin)
            }


        } else {
            //显示在Activity的上部
            val bottomViewHeight = screenHeight - (location[1]+ view.height)
            val topViewHeight = location[1]
            // If the popup plus a 10dp gap does not fit below, the space above is checked,
            // counting the status bar; if neither fits, the popup is pinned at mid-screen on the
            // window's decor view.
            if (bottomViewHeight < dp2px(10) + heightSum) {//dp转px：10
                if (topViewHeight < dp2px(10) + heightSum + statusBarHeight) {
                    //底部显示不下，top也要显示不下
                    //显示在整个View的中心位置，
                    if (view.id == ViewIds.rightMessage) {
                        showAtLocation(
                            activity.window.decorView,
                            0,
                            location[0] + view.width - width,
                            screenHeight / 2
                        )
                    } else {
                        showAtLocation(
                            activity.window.decorView,
                            0,
                            location[0],
                            screenHeight / 2
                        )
                    }


                } else {
                    if (view.id == ViewIds.rightMessage) {
                        showAtLocation(view, 0, location[0] + view.width - width, location[1] - heightSum - dp2px(10))
                    } else {
                        showAtLocation(view, 0, location[0], location[1] - heightSum - dp2px(10))
                    }
                }

            } else {
                //显示在item底部
                if (view.id == ViewIds.rightMessage) {
                    // There is room below, so the popup drops 10dp under the anchor; right-side
                    // messages are shifted by view.width − width so the right edges match.
                    showAsDropDown(view, view.width - width, dp2px(10))
                } else {
                    showAsDropDown(view, 0, dp2px(10))
                }

            }
        }
    }

}
