/*
 * Shows a fullscreen dialog for suspending an account for a chosen period with a typed reason, and
 * posts that choice to the server. A caller sets the target with setUid and then calls show with
 * an Activity context. Tapping one of five rows stores a duration in shared state and checks only
 * that row's radio button. Submit runs send, which checks the reason and the selection before
 * request posts uid, duration and reason. A reply whose status is "ok" dismisses the dialog and
 * clears it, so the next show rebuilds it from scratch.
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
 * A singleton, so win, uid and stopDays are shared by every caller, and only one suspension dialog
 * exists at a time.
 */
object PopLockAccountView {

    /**
     * The current dialog, or null when none is built. Null is what makes show build a new one, and
     * cancel or an "ok" reply set it back to null.
     */
    private var win: Dialog? = null
    /**
     * The account sent as "uid". It starts at 0 and keeps the value from the last setUid call
     * across dialogs.
     */
    private var uid:Long = 0
    /**
     * Holds seconds, not days. 0 is what the permanent option sets. -1 means nothing is chosen
     * yet; it is the starting value and is set again whenever the dialog is rebuilt.
     */
    private var stopDays = -1

    /**
     * Returns the object so calls can be chained, as in setUid(42).show(activity).
     */
    fun setUid(uid: Long): PopLockAccountView {
        PopLockAccountView.uid = uid
        return this
    }
    fun show(context: Context?) {
        if (context == null) return

        // With a live Activity, an existing dialog is dismissed and cleared, so every such call
        // builds a fresh dialog bound to the new context. With a non-Activity context the old
        // dialog is kept.
        if (win != null && context is Activity && context.isFinishing != true) {
            if (win?.context  != null) {
                win !!.dismiss()
                win = null
            }
        }

        if (win == null) {
            // Resets the choice so a duration picked in an earlier dialog can't be sent from this
            // one.
            stopDays = -1
            val rootView = LayoutInflater.from(context)
                .inflate(LayoutIds.customview_lock_account_view, null) as ViewGroup
            win =
                Dialog(context, StyleIds.Dialog_Fullscreen)

            var window = win!!.window
            window!!.setBackgroundDrawable(ColorDrawable(context.resources.getColor(android.R.color.transparent)))
            // Android requires window features to be requested before setContentView adds content,
            // so this call must stay above the next line.
            win?.requestWindowFeature(Window.FEATURE_NO_TITLE)// remove title
            win?.setContentView(rootView)
            win?.getWindow()?.setWindowAnimations(StyleIds.dialog);

            // The button, title and option labels are looked up by key at build time, so they
            // follow the translation active when the dialog is built.
            rootView.findViewById<TextView>(ViewIds.yes).text = TranslateResource.getStringResources("submit")
            rootView.findViewById<TextView>(ViewIds.cancel).text = TranslateResource.getStringResources("cancel")
            rootView.findViewById<TextView>(ViewIds.title).text = TranslateResource.getStringResources("suspended")

            rootView.findViewById<TextView>(ViewIds.item1_tv).text = TranslateResource.getStringResources("1_day")
            rootView.findViewById<TextView>(ViewIds.item5_tv).text = TranslateResource.getStringResources("3_days")
            rootView.findViewById<TextView>(ViewIds.item2_tv).text = TranslateResource.getStringResources("7_days")
            rootView.findViewById<TextView>(ViewIds.item3_tv).text = TranslateResource.getStringResources("30_days")
            rootView.findViewById<TextView>(ViewIds.item4_tv).text = TranslateResource.getStringResources("suspended_permenently")


            rootView.findViewById<EditText>(ViewIds.content).hint = TranslateResource.getStringResources("hint_fill_reason_pls")


            // These buttons are captured so each row listener below can set them. The listeners
            // sit on the rows, not on the buttons, and each listener checks exactly one button and
            // clears the other four.
            var img1 = rootView.findViewById<RadioButton>(ViewIds.img1)
            var img5 = rootView.findViewById<RadioButton>(ViewIds.img5)
            var img2 = rootView.findViewById<RadioButton>(ViewIds.img2)
            var img3 = rootView.findViewById<RadioButton>(ViewIds.img3)
            var img4 = rootView.findViewById<RadioButton>(ViewIds.img4)

            // Submit only validates and sends. The dialog stays open until a successful reply
            // closes it.
            win!!.findViewById<View>(ViewIds.yes).setOnClickListener {
                send(context)
            }

            // Clearing win here makes the next show build a new dialog instead of reusing the
            // dismissed one.
            win!!.findViewById<View>(ViewIds.cancel).setOnClickListener {
                win !!.dismiss()
                win = null
            }

            //1 day
            win!!.findViewById<View>(ViewIds.item1).setOnClickListener {
                // Durations are stored in seconds, so one day is 86400.
                stopDays = 1 * 24 * 60 * 60
                img1.isChecked = true
                img5.isChecked = false
                img2.isChecked = false
                img3.isChecked = false
                img4.isChecked = false

            }
            //3 days
            win!!.findViewById<View>(ViewIds.item5).setOnClickListener {
                stopDays = 3 * 24 * 60 * 60
                img1.isChecked = false
                img5.isChecked = true
                img2.isChecked = false
                img3.isChecked = false
                img4.isChecked = false

            }
            //7 days
            win!!.findViewById<View>(ViewIds.item2).setOnClickListener {
                stopDays = 7 * 24 * 60 * 60
                img1.isChecked = false
                img5.isChecked = false
                img2.isChecked = true
                img3.isChecked = false
                img4.isChecked = false

            }

            //30 days
            win!!.findViewById<View>(ViewIds.item3).setOnClickListener {
                // 30 days is 2592000 seconds, well inside Int range.
                stopDays = 30 * 24 * 60 * 60
                img1.isChecked = false
                img5.isChecked = false
                img2.isChecked = false
                img3.isChecked = true
                img4.isChecked = false
            }

            //permanent
            win!!.findViewById<View>(ViewIds.item4).setOnClickListener {
                // 0 is the permanent marker sent as "time".
                stopDays = 0
                img1.isChecked = false
                img5.isChecked = false
                img2.isChecked = false
                img3.isChecked = false
                img4.isChecked = true
            }

        }
        // The dialog is shown only for a live Activity, and the isShowing check avoids showing it
        // twice. A non-Activity context builds the dialog but never shows it.
        if (context is Activity && context.isFinishing != true) {
            if (win?.isShowing != true) {
                win?.show()
            }
        }
    }

    private fun send(context: Context?){
        // Reads the reason from the dialog that is on screen, so win is set whenever submit can be
        // tapped.
        var content = win!!.findViewById<EditText>(ViewIds.content).text.toString()

        // An empty reason gets a toast and stops before any request.
        if(content.length == 0 || content.length == 0) {
            ToastUtils.showToast(TranslateResource.getStringResources("input_content"))
            return
        }

        // -1 means no row was picked. Send then returns with no message shown.
        if (stopDays < 0) {
            return
        }

        request(context!!, content)
    }

    /**
     * Shows a loading popup, then posts form fields as strings. For example, uid 42 with three
     * days picked sends uid "42" and time "259200".
     */
    private fun request(context: Context,content:String){
        PopLoading.setText(TranslateResource.getStringResources(AppStrings.handling)).show(context)
        val params = HashMap<String, String>()
        params["uid"] = "" + uid
        params["time"] = "" + stopDays
        params["content"] = content

        var subscriber: NetSubscriber<BaseResponse<String>> = object : NetSubscriber<BaseResponse<String>>() {
            override fun onNextEvent(response: BaseResponse<String>) {
                try {
                    // response.data must hold a JSON object. A parse failure is only logged, so
                    // the dialog stays open and no toast appears.
                    val json = JSONObject(response.data)
                    // Any status other than "ok" leaves the dialog open with no feedback beyond
                    // the loading popup closing.
                    if(json.has("status") && json.getString("status") == "ok"){
                        if(json.has("msg")){
                            ToastUtils.showToast(json.getString("msg"))
                        }
                        // The dialog is closed only while it is showing and the Activity is not
                        // finishing, so no window is dismissed on a dying Activity.
                        if ((win != null && win!!.isShowing) && (context as Activity).isFinishing != true) {
                            win!!.dismiss()
                            win = null
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Hides the loading popup opened at the start of request.
            override fun onCompleteEvent() {
                super.onCompleteEvent()
                PopLoading.hide()
            }
        }
        val apiService = RetrofitManager.getService(BaseApiService::class.java)!!
        // The call is tied to the context's lifecycle owner with ON_DESTROY as the event passed.
        RetrofitManager.performRequest(apiService.userLock(params), subscriber, true, context.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY, false);


    }

    /**
     * Follows the same steps as request but sends only uid, to userUnlock, and handles the reply
     * the same way.
     */
    private fun unLockRequest(context: Context){
        PopLoading.setText(TranslateResource.getStringResources(AppStrings.handling)).show(context)
        val params = HashMap<String, String>()
        params["uid"] = "" + uid
        var subscriber: NetSubscriber<BaseResponse<String>> = object : NetSubscriber<BaseResponse<String>>() {
            override fun onNextEvent(response: BaseResponse<String>) {
                try {
                    val json = JSONObject(response.data)
                    if(json.has("status") && json.getString("status") == "ok"){
                        if(json.has("msg")){
                            ToastUtils.showToast(json.getString("msg"))
                        }
                        if ((win != null && win!!.isShowing) && (context as Activity).isFinishing != true) {
                            win!!.dismiss()
                            win = null
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onCompleteEvent() {
                super.onCompleteEvent()
                PopLoading.hide()
            }
        }
        // The service is fetched for each call and asserted non-null, so a null from getService
        // throws here.
        val apiService = RetrofitManager.getService(BaseApiService::class.java)!!
        RetrofitManager.performRequest(apiService.userUnlock(params), subscriber, true, context.getLifecycleOwner(), Lifecycle.Event.ON_DESTROY, false);
    }
}
