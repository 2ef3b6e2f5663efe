/*
 * Shows a fullscreen dialog where the user picks a stop length of 1, 3, 7 or 30 days, types a
 * reason, and submits a stopLive request. Callers set the room id with setRoomId before tapping
 * submit, because request() reads room_id and stop_days from the singleton's shared fields at that
 * moment. The four row listeners keep stop_days and the radio buttons in step. When the response
 * has status "ok", the code toasts any msg, dismisses the dialog and clears win.
 */
package com.mivotec.chat.livewidget.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.mivotec.chat.livewidget.AppStrings
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.ToastUtils
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import org.json.JSONException
import org.json.JSONObject

/**
 * Dialog for stopping a live room for a chosen number of days.
 */
object PopStopLiveView {

    /**
     * Holds the current dialog, and null means none is built. send() reads the reason field from
     * it, and show() and the response handler dismiss it, so it must be non-null whenever submit
     * is tapped.
     */
    internal var win: Dialog? = null

    /**
     * Sent as the "uid" field. It stays 0 if setRoomId is never called, and it keeps its last
     * value across dialogs because the object is a singleton.
     */
    private var room_id = 0

    /**
     * Starts at 7, the value of the third row. show() sets it back to 7 whenever it builds a new
     * dialog.
     */
    private var stop_days = 7

    /**
     * Returns the object so a caller can chain setRoomId(id).show(context).
     */
    fun setRoomId(room_id: Int): PopStopLiveView {
        this.room_id = room_id
        return this
    }


    fun show(context: Context?) {
        if (context == null) {
            return
        }

        // An existing dialog is dismissed and dropped only when the new context is a running
        // Activity. Otherwise win is kept as it is, and the check at the end decides whether it is
        // shown.
        if (win != null && context is Activity && !context.isFinishing) {
            if (win != null && win!!.context != null) {
                win!!.dismiss()
                win = null
            }
        }

        // The dialog is built only when win is null: either the first call, or after the block
        // above or Cancel cleared it.
        if (win == null) {

            val layout = LayoutInflater.from(context).inflate(LayoutIds.customview_stop_live_view, null) as ViewGroup


            // A rebuilt dialog starts at 7 days. This line checks no radio button itself.
            stop_days = 7
            win = Dialog(context, StyleIds.Dialog_Fullscreen)
            win!!.window!!.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent))
            )
            win!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            win!!.setContentView(layout)
            win!!.window!!.setWindowAnimations(StyleIds.dialog)

            val all_first_iv = layout.findViewById<TextView>(ViewIds.yes)
            all_first_iv.text = TranslateResource.getStringResources("submit")
            val expense_record_iv = layout.findViewById<TextView>(ViewIds.cancel)
            expense_record_iv.text = TranslateResource.getStringResources("cancel")

            val title = layout.findViewById<TextView>(ViewIds.title)
            title.text = TranslateResource.getStringResources("text_stop_live")
            val item1_tv = layout.findViewById<TextView>(ViewIds.item1_tv)
            item1_tv.text = TranslateResource.getStringResources("1_day")
            val item2_tv = layout.findViewById<TextView>(ViewIds.item2_tv)
            item2_tv.text = TranslateResource.getStringResources("3_days")
            val item3_tv = layout.findViewById<TextView>(ViewIds.item3_tv)
            item3_tv.text = TranslateResource.getStringResources("7_days")
            val item4_tv = layout.findViewById<TextView>(ViewIds.item4_tv)
            item4_tv.text = TranslateResource.getStringResources("30_days")
            val content = layout.findViewById<EditText>(ViewIds.content)
            content.hint = TranslateResource.getStringResources("hint_fill_reason_pls")

            val img1 = layout.findViewById<RadioButton>(ViewIds.img1)
            val img2 = layout.findViewById<RadioButton>(ViewIds.img2)
            val img3 = layout.findViewById<RadioButton>(ViewIds.img3)
            val img4 = layout.findViewById<RadioButton>(ViewIds.img4)

            // Submit does not dismiss the dialog. It stays open until a response reports status
            // "ok".
            all_first_iv.setOnClickListener {
                send(context)
            }

            expense_record_iv.setOnClickListener {
                // Cancel dismisses and clears win. The next show() builds a fresh dialog.
                win!!.dismiss()
                win = null
            }

            // Each row click sets stop_days and checks only its own radio button, so the day sent
            // always matches the checked row. For example, tapping item4 sends day "30".
            win!!.findViewById<View>(ViewIds.item1)
                .setOnClickListener{
                    stop_days = 1
                    img1.isChecked = true
                    img2.isChecked = false
                    img3.isChecked = false
                    img4.isChecked = false
                }

            win!!.findViewById<View>(ViewIds.item2)
                .setOnClickListener{
                    stop_days = 3
                    img1.isChecked = false
                    img2.isChecked = true
                    img3.isChecked = false
                    img4.isChecked = false
                }

            win!!.findViewById<View>(ViewIds.item3)
                .setOnClickListener{
                    stop_days = 7
                    img1.isChecked = false
                    img2.isChecked = false
                    img3.isChecked = true
                    img4.isChecked = false
                }

            win!!.findViewById<View>(ViewIds.item4)
                .setOnClickListener{
                    stop_days = 30
                    img1.isChecked = false
                    img2.isChecked = false
                    img3.isChecked = false
                    img4.isChecked = true
                }
        }


        // The dialog is shown only for a running Activity. A non-Activity context builds or keeps
        // the dialog but never displays it.
        if (context is Activity && !context.isFinishing && !win!!.isShowing) {
            win!!.show()
        }


    }

    /**
     * Reads the reason from the dialog's EditText when submit is tapped. An empty field is sent as
     * an empty string.
     */
    private fun send(context: Context) {

        val content = win!!.findViewById<EditText>(ViewIds.content)

        request(context,content.text.toString())

    }

    private fun request(
        context: Context,
        reason: String
    ) {
        // The loading overlay stays up until onCompleteEvent hides it.
        PopLoading.setText(TranslateResource.getStringResources(AppStrings.is_processing))
            .show(context)

        // Every value is sent as a string. For example, room 42 with the 3-day row gives uid "42"
        // and day "3".
        val map = HashMap<String, String>()
        map["uid"] = "${room_id}"
        map["day"] = "${stop_days}"
        map["content"] = reason


        // The call is passed the lifecycle owner taken from the context, together with
        // Lifecycle.Event.ON_DESTROY.
        RetrofitManager.performRequest(
            RetrofitManager.getService(
                BaseApiService::class.java
            )!!.stopLive(map),
            object : NetSubscriber<BaseResponse<String>>() {

                override fun onCompleteEvent() {
                    super.onCompleteEvent()
                    PopLoading.hide()
                }

                override fun onNextEvent(stringBaseResponse: BaseResponse<String>) {
                    try {
                        // Expects data to be a JSON object string. Malformed data throws
                        // JSONException, which is only printed, so the dialog stays open.
                        val json = JSONObject(stringBaseResponse.data)

                        // A missing status, or any status other than "ok", leaves the dialog open
                        // and shows no toast.
                        if (json.has("status") && json.getString("status") == "ok") {
                            if (json.has("msg")) {
                                ToastUtils.showToast(json.getString("msg"))
                            }
                            // The cast relies on the context being an Activity. This holds for a
                            // displayed dialog, because show() only displays dialogs built from a
                            // running Activity.
                            if (win != null && win!!.isShowing && !(context as Activity).isFinishing) {
                                win!!.dismiss()
                                win = null
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            },
            true,
            getLifecycleOwner(context),
            Lifecycle.Event.ON_DESTROY,
            false
        )

    }


}
