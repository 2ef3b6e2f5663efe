/*
 * Turns payment-library results into server notifications. The library's callback logs each
 * result. A successful purchase is stored with setGoldTokenData(order, true) and reported to the
 * backend, and setGoldTokenData(order, false) is called once the server answers "ok". A
 * main-looper handler runs a 5-second heartbeat that resends every stored order; an observed
 * lifecycle starts it on ON_CREATE and clears it on ON_DESTROY. initPayCallback must run first to
 * wire the log callback, purchase persistence and the "google_callback" receiver, which consumes
 * purchases pushed through MsgCenter.
 */
package com.belviria.common.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.ToastUtils
import com.belviria.common.base.ActivityList
import com.belviria.common.data.PreferenceManager
import com.belviria.common.msgserver.MsgCenter
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.model.ReceiveData
import com.solrorel.vshow.channellibrary.pay.Order
import com.solrorel.vshow.channellibrary.pay.PayApiHelper
import org.json.JSONObject

object PayLogHandle: LifecycleEventObserver{

    var refreshServiceCount = 0
    /**
     * Shared by the heartbeat and retryPurchases. Each runnable clears every pending message on
     * this handler when it runs, so the two schedules cancel each other.
     */
    private val handlerHearBeatRefresh = Handler(Looper.getMainLooper())
    /**
     * When non-empty, this event name is sent to AppsFlyer after a Google notification succeeds;
     * the HW path does not send it.
     */
    var firstPayDot = ""

    /**
     * The first call posts without clearing. If it is called twice, the first tick to fire removes
     * the other post before rescheduling, so only one chain survives.
     */
    private fun hearBeatPay(){
        handlerHearBeatRefresh.postDelayed(
            {
                handlerHearBeatRefresh.removeCallbacksAndMessages(null)
                hearBeatPay()
                refreshGoldToken()
            },5000)
    }

    fun initPayCallback(){
        PayApiHelper.setLogCallBack(payCallback)
        // Persists the change, then hands the whole stored list back to the library.
        PayApiHelper.savePurchaseCallback = { str, add ->
            PreferenceManager.getInstance().setPurchasesData(str, add)
            PayApiHelper.setPurchasesLocal(PreferenceManager.getInstance().purchasesData)
        }
        MsgCenter.registerMsgReceiver(msgReceiver, "google_callback")
    }

    /**
     * Runs on the main thread through AsyncTaskUtil. The code picks the branch: 1 progress, 3
     * success, 0 consumed, -7 cancel, -2 Play Store update, anything else failure.
     */
    private val payCallback: (Int, Order?, String?) -> Unit =
        { code, purchaseInfo, payInfo ->
            AsyncTaskUtil.executeMainIntensiveTask{
                when (code) {
                    // purchase flow
                    1 -> {
                        CrashStatusLogHelper.writerLog("支付流程 log：\n$payInfo", 0)
                    }
                    // purchase succeeded, report it to the server
                    3 -> {
                        CrashStatusLogHelper.writerLog("支付成功 通知服务器：\n$payInfo", 0)
                        if (purchaseInfo != null) {
                            // The order is stored before the request, so the heartbeat can resend
                            // it if this notification fails.
                            PreferenceManager.getInstance().setGoldTokenData(purchaseInfo, true)
                        }
                        notifyService(
                            purchaseInfo?.purchaseId,
                            purchaseInfo?.purchaseToken,
                            purchaseInfo)
                    }
                    // purchase consumed
                    0 -> {
                        // Strips "p_" for the Firebase value, so "p_100" becomes "100". A null id
                        // gives "".
                        OtherUtils.logEventToFirebase(purchaseInfo?.purchaseId, "", purchaseInfo?.purchaseId?.replace("p_","") ?: "")

                        CrashStatusLogHelper.writerLog("消耗成功 ${purchaseInfo?.purchaseId} ${purchaseInfo?.purchaseToken} ${purchaseInfo?.orderId}$payInfo", 0)
                    }
                    // user canceled
                    -7 -> {
                        CrashStatusLogHelper.writerLog("取消支付：\n$payInfo", 0)
                    }
                    // play store needs an update
                    -2 -> {
                        // Shows the update hint, then logs the same way as any other failure.
                        ToastUtils.showToast(TranslateResource.getStringResources("update_playstore"))
                        CrashStatusLogHelper.writerLog("支付失败 \n $code $payInfo", 0)
                    }
                    else -> {
                        CrashStatusLogHelper.writerLog("支付失败 \n $code $payInfo", 0)
                    }
                }
            }

        }

    /**
     * Always returns true, including when the JSON fails to parse; the exception is only printed.
     */
    private val msgReceiver: (String, String, ReceiveData) -> Boolean =
        { type, msg, _ ->
            try {
                if (type == "google_callback") {
                    val msgJOSN = JSONObject(msg)
                    val data = msgJOSN.optJSONObject("data")
                    // Messages without a "data" object are ignored. Missing fields become empty
                    // strings through optString.
                    data?.let {
                        val oid = it.optString("oid")
                        val p_id = it.optString("p_id")
                        val p_token = it.optString("token")
                        val orderJson = it.optString("orderJson")
                        // The top activity may be whatever screen is in front when the message
                        // arrives.
                        PayApiHelper.consumeAsyncActive(p_token, oid, p_id, orderJson, ActivityList.getTopActivity(),true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            true
        }


    /**
     * Reused by the heartbeat for stored orders, so one order can be notified many times until the
     * server accepts it.
     */
    fun notifyService(pId: String?, token: String?, order: Order?){

        // HW orders go to a separate endpoint that takes only the raw order JSON.
        if (order?.isHW == true){
            notifyServiceHW(order)
            return
        }

        var createIn: String? = order?.createdIn
        // Only an empty string is replaced. A null createdIn stays null and is sent as null.
        if (createIn?.isEmpty() == true){
            createIn = "heart_beat_refresh"
        }
        RetrofitManager.getService(BaseApiService::class.java)?.payGGNotify(mapOf(
            "purchaseId" to pId,
            "purchase_token" to token,
            "order_id" to (order?.orderId?:""),
            "created_in" to createIn
        ))?.apply {
            RetrofitManager.performRequest(this, object : NetSubscriber<BaseResponse<String>>(){
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNextEvent(t: BaseResponse<String>) {
                    t.apply {
                        // On an error or any status other than "ok", setGoldTokenData(order,
                        // false) is not called.
                        if (status == "ok"){
                            if (order != null){
                                PreferenceManager.getInstance().setGoldTokenData(order, false)
                            }

                            // Takes the text after the first "_": "p_100" gives "100". With no
                            // "_", indexOf is -1, so the whole id is used.
                            AppsFlyerUtils.addPayEvent(
                                order?.purchaseId?.substring(order.purchaseId.indexOf("_")+1)?:"",
                                order?.orderId?:"")
                            if (firstPayDot.length>0){
                                AppsFlyerUtils.addEvent(firstPayDot, HashMap())
                            }
                        }
                    }
                }
            }, true,
                null, Lifecycle.Event.ON_DESTROY)
        }
    }


    /**
     * Mirrors notifyService but sends order.orderJson and passes true as the extra AppsFlyer
     * argument.
     */
    private fun notifyServiceHW(order: Order?){

        var createIn: String? = order?.createdIn
        // Same substitution as notifyService: only an empty createdIn is replaced.
        if (createIn?.isEmpty() == true){
            createIn = "heart_beat_refresh"
        }

        RetrofitManager.getService(BaseApiService::class.java)?.payHWNotify(
            mapOf(
            "order" to (order?.orderJson?:""),
            "created_in" to createIn
            )
        )?.apply {
            RetrofitManager.performRequest(this, object : NetSubscriber<BaseResponse<String>>(){
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNextEvent(t: BaseResponse<String>) {
                    t.apply {
                        if (status == "ok"){
                            if (order != null){
                                PreferenceManager.getInstance().setGoldTokenData(order, false)
                            }

                            AppsFlyerUtils.addPayEvent(
                                order?.purchaseId?.substring(order.purchaseId.indexOf("_")+1)?:"",
                                order?.orderId?:"", true)
                        }
                    }
                }
            }, true,
                null, Lifecycle.Event.ON_DESTROY)
        }
    }


    /**
     * Every stored order is resent through notifyService, which routes HW orders to their
     * endpoint.
     */
    private fun refreshGoldToken(){
        val list = PreferenceManager.getInstance().goldTokenData
        if (list.isNotEmpty()){
            for (order in list) {
                CrashStatusLogHelper.writerLog("支付页面 刷新金币token ${order.orderJson}", 0)
                notifyService(order.purchaseId, order.purchaseToken, order)
            }
        }
    }




    /**
     * Lets the object observe a lifecycle owner. Since this is a singleton, every owner it
     * observes shares one heartbeat.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                hearBeatPay()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Stops the heartbeat and any pending retry, then detaches the library callback.
                handlerHearBeatRefresh.removeCallbacksAndMessages(null)
                PayApiHelper.removePayCallback()
            }
            else -> {}
        }
    }

    /**
     * Five seconds later, resends stored orders and asks the library to retry purchases. When it
     * fires it clears the handler, so the heartbeat is not rescheduled.
     */
    fun retryPurchases(activity: Activity){
        handlerHearBeatRefresh.postDelayed(
            {
                handlerHearBeatRefresh.removeCallbacksAndMessages(null)
                refreshGoldToken()
                PayApiHelper.retryPurchases(activity)
            },5000)
    }

}
