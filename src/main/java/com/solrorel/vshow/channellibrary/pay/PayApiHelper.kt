/*
 * Drives Google Play in-app purchases through one shared billing client, handling a single
 * purchase at a time. init builds the client, and its purchase listener routes every update into
 * callBackHandle. pay connects if needed, fetches the product details and opens the purchase
 * dialog. callBackHandle takes the first purchase, reports it as NOTIFY_SERVICE and consumes it;
 * consumePurchase then gives the final code to the caller's payCallback and clears it. A non-null
 * payCallback is the busy flag that pay, handlePurchases and callBackHandle all check. init must
 * run first, because every billing call goes through the nullable billingClient and does nothing
 * while it is null.
 */
package com.solrorel.vshow.channellibrary.pay

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams

object PayApiHelper {
    /**
     * Counts reconnect attempts made after disconnects in startConnection. pay and retryPurchases
     * reset it to zero before connecting, and reconnecting stops once it passes RE_CONNECT_MAX.
     */
    internal var reConnectCount = 0
    // 为 true 时断开连接后不再自动重连
    internal var removeRetry = false
    /**
     * Goes up by one on each handlePurchases call and back to zero in callBackHandle.
     * retryPurchases does nothing once it reaches RE_PAY_MAX (5).
     */
    private var rePayCount = 0
    private var billingClient: BillingClient? = null
    /**
     * Result callback for the purchase now running. Being non-null means a purchase is in
     * progress, so every path that ends a purchase sets it back to null so that pay can start
     * again.
     */
    private var payCallback: ((payState: Int, order: Order?, errMsg: String) -> Unit)? = null
    /**
     * Receives a state code (SHOW_LOG, NOTIFY_SERVICE or an ERROR_CODE_*) with an optional Order
     * and a message. Orders the host should act on arrive with NOTIFY_SERVICE or
     * ERROR_CODE_SUCCESS.
     */
    internal var payLogCallBack: ((payState: Int, order: Order?, log: String) -> Unit)? = null
    const val PAY_SUCCESS = "pay_success"
    const val PAY_BEFORE = "pay_before"
    const val HEART_BEAT_REFRESH = "heart_beat_refresh"
    const val ACTIVE_QUERY = "active_query"
    /**
     * Purchases rebuilt from stored JSON by setPurchasesLocal. callBackHandle uses them in place
     * of Google's list when that list is null or empty.
     */
    private var purchasesLocal = ArrayList<Purchase>()
    /**
     * Filled at most once by purchasesHistory, and only ever written to the log.
     */
    private var historyList = ArrayList<PurchaseHistoryRecord>()
    /**
     * Set by each pay call and attached to the Order reported with NOTIFY_SERVICE in
     * callBackHandle.
     */
    private var createdIn = ""
    /**
     * curToken and isConsume together filter consume callbacks. consumePurchase clears isConsume
     * before each request, and its listener acts only if isConsume is false or the token is
     * different; it then records the token and sets isConsume, so a repeat callback for the same
     * token is ignored.
     */
    private var curToken = ""
    private var isConsume = false

    fun setLogCallBack(callBack: ((payState: Int, order: Order?, log: String) -> Unit)?) {
        // Only the first callback is kept. Later calls, including ones passing null, leave the
        // existing callback in place.
        if (payLogCallBack == null) payLogCallBack = callBack
    }

    /**
     * Called with true when callBackHandle receives a purchase and with false once it is consumed
     * or no longer owned. consumePurchase passes the purchase JSON, while consumeAsyncActive
     * passes the orderId.
     */
    var savePurchaseCallback: ((orderStr: String, success: Boolean) -> Unit)? = null

    fun setPurchasesLocal(list: List<String>) {
        purchasesLocal.clear()
        // Each string is parsed by Purchase as the purchase JSON, with an empty signature.
        purchasesLocal.addAll(list.map { purchase -> Purchase(purchase, "") })
    }

    // 方法留空
    fun setUserInfoJson(userInfo: String) {

    }

    // 方法留空
    fun handlePayCallback(activity: Activity, requestCode: Int, data: Intent?) {

    }

    fun init(context: Context) {
        // Purchase results from the dialog land here and share callBackHandle with the
        // owned-purchase query in handlePurchases.
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, items ->
            callBackHandle(billingResult, items)
        }
        // The client is built disconnected. pay and retryPurchases connect it on demand, and the
        // billing library requires enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    fun removePayCallback() {
        // Clearing the callback ends the busy state. Setting removeRetry stops reconnecting on the
        // next disconnect, until startConnection clears it again.
        payCallback = null
        removeRetry = true
    }

    fun pay(
        activity: Activity,
        purchaseId: String,
        createdIn: String = "",
        callback: ((payState: Int, order: Order?, errInfo: String) -> Unit)
    ) {

        // A second pay while one is running is refused with ERROR_CODE_PAY_BUSY, sent only to the
        // log callback; the new callback is never invoked.
        if (payCallback != null) {
            payLogCallBack?.invoke(ERROR_CODE_PAY_BUSY, null, "pay 当前已经在支付了")
            return
        }
        payCallback = callback
        this.createdIn = createdIn
        // Uses support for the "subscriptions" feature as a check on the Play version, then
        // fetches product details and launches the flow. Each failure here is reported only
        // through payLogCallBack and clears payCallback.
        val innerPay = { item: String, act: Activity ->
            val isFeatureSupported = billingClient?.isFeatureSupported("subscriptions")
            if (isFeatureSupported == null || isFeatureSupported.responseCode != 0) {
                payLogCallBack?.invoke(ERROR_CODE_VERSION_LOW, null, "当前Google Play版本过低")
                payCallback = null
            } else {
                getSkuDetails(item) {
                    if (it == null) {
                        payLogCallBack?.invoke(ERROR_CODE_GET_SKU_DETAILS_FAILED, null, "获取商品信息失败")
                        payCallback = null
                        return@getSkuDetails
                    }
                    // Each ProductDetailsParams wraps one product. The single-item list below buys
                    // exactly the product returned by getSkuDetails.
                    payLogCallBack?.invoke(SHOW_LOG, null, "启动购买流程,查询商品信息")
                    // 发起购买请求需要传入ProductDetails对象
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(it)
                            .build()
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // Launch the billing flow
                    val launchBillingResult =
                        billingClient?.launchBillingFlow(act, billingFlowParams)
                    // 0 is BillingResponseCode.OK, but it only means the dialog opened. The
                    // outcome arrives later through callBackHandle, so payCallback stays set here.
                    if (launchBillingResult?.responseCode == 0) {
                        payLogCallBack?.invoke(SHOW_LOG, null, "开始显示购买弹窗，等待点击支付")
                    } else {
                        payLogCallBack?.invoke(ERROR_CODE_PAY_FAILED, null, "billingClient.responseCode : ${launchBillingResult?.responseCode}")
                        payCallback = null
                    }
                }
            }
        }
        // When the client is ready, buying starts at once. Otherwise the reconnect count is reset
        // and the purchase waits for setup. A failed connection is the only failure before launch
        // that also invokes the caller's callback directly.
        if (billingClient?.isReady == true) {
            innerPay(purchaseId, activity)
        } else {
            reConnectCount = 0
            startConnection {
                if (it) {
                    innerPay(purchaseId, activity)
                } else {
                    payLogCallBack?.invoke(ERROR_CODE_CONNECTION_FAILED, null, "连接到Google Pay失败")
                    callback(ERROR_CODE_CONNECTION_FAILED, null, "连接到Google Pay失败")
                    payCallback = null
                }
            }
        }
    }

    /**
     * Consumes a bought item so it can be bought again. The listener below sends the final state
     * to payCallback and the log, and clears payCallback in every branch except ERROR, which
     * retries.
     */
    private fun consumePurchase(purchase: Purchase) {
        payLogCallBack?.invoke(SHOW_LOG, null, "钱已经付出，开始确认消耗商品  ${purchase.originalJson}")
        val consumeCallback = ConsumeResponseListener { billingResult: BillingResult, _: String ->
            if (!isConsume || curToken != purchase.purchaseToken) {
                curToken = purchase.purchaseToken
                isConsume = true
                // Sends the caller ERROR_CODE_SUCCESS (0) for OK and ERROR_CODE_CONSUME_FAILED for
                // any other code, before the branch-specific handling below.
                payCallback?.invoke(
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) ERROR_CODE_SUCCESS else ERROR_CODE_CONSUME_FAILED,
                    null,
                    ""
                )
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // payCallback is cleared only after this call. So with a waiting caller
                        // the code is ERROR_CODE_SUCCESS, and during background recovery, when
                        // payCallback is null, it is NOTIFY_SERVICE.
                        payLogCallBack?.invoke(
                            if (payCallback == null) NOTIFY_SERVICE else ERROR_CODE_SUCCESS,
                            Order(
                                purchase.products.first(),
                                purchase.purchaseToken,
                                purchase.orderId ?: ""
                            ),
                            "${billingResult.debugMessage} ${billingResult.responseCode}  -   消耗成功"
                        )
                        savePurchaseCallback?.invoke(purchase.originalJson, false)
                        payCallback = null
                    }
                    // The token no longer owns the item. The cached purchase is dropped through
                    // savePurchaseCallback(false), and the order is still logged with
                    // ERROR_CODE_SUCCESS so the backend can decide.
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        payLogCallBack?.invoke(
                            ERROR_CODE_CONSUME_FAILED,
                            null,
                            "删除缓存 - ${billingResult.debugMessage} ${billingResult.responseCode}  -  ${purchase.originalJson}\n"
                        )
                        savePurchaseCallback?.invoke(purchase.originalJson, false)
                        payLogCallBack?.invoke(
                            ERROR_CODE_SUCCESS,
                            Order(
                                purchase.products.first(),
                                purchase.purchaseToken,
                                purchase.orderId ?: ""
                            ),
                            "${billingResult.debugMessage} ${billingResult.responseCode}  -   交给后台判断"
                        )
                        payCallback?.invoke(
                            ERROR_CODE_CONSUME_FAILED,
                            null,
                            ""
                        )
                        payCallback = null
                    }
                    BillingClient.BillingResponseCode.ERROR -> {
                        // Retries the consume at once with the same purchase. consumePurchase
                        // resets isConsume, so the new callback is handled.
                        payLogCallBack?.invoke(SHOW_LOG, null, "消耗商品失败，开始重试 ${billingResult.debugMessage} ${billingResult.responseCode}")
                        consumePurchase(purchase)
                    }
                    -1 -> {
                        // -1 is BillingResponseCode.SERVICE_DISCONNECTED. The caller is told the
                        // consume failed now, and the consume is retried once setup finishes,
                        // whether or not the connection succeeded.
                        payLogCallBack?.invoke(
                            ERROR_CODE_CONSUME_FAILED,
                            null,
                            " ${billingResult.debugMessage} ${billingResult.responseCode}  -  ${purchase.originalJson}\n"
                        )
                        startConnection {
                            consumePurchase(purchase)
                        }
                        payCallback?.invoke(
                            ERROR_CODE_CONSUME_FAILED,
                            null,
                            ""
                        )
                        payCallback = null
                    }
                    else -> {
                        // Any other code ends the purchase as a consume failure, and the full
                        // purchase JSON goes to the log.
                        payLogCallBack?.invoke(
                            ERROR_CODE_CONSUME_FAILED,
                            null,
                            "${billingResult.debugMessage} ${billingResult.responseCode}  -  ${purchase.originalJson}\n"
                        )
                        payCallback?.invoke(
                            ERROR_CODE_CONSUME_FAILED,
                            null,
                            ""
                        )
                        payCallback = null
                    }
                }
            }
        }
        // Consumption is keyed only by the purchase token.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        isConsume = false
        billingClient?.consumeAsync(
            consumeParams
            , consumeCallback
        )
    }

    /**
     * 主动确认消耗指定订单
     */
    fun consumeAsyncActive(
        token: String,
        orderId: String,
        purchaseId: String,
        orderJson: String? = "",
        activity: Activity? = null,
        isMqtt: Boolean = false
    ) {
        // Consumes a token reported from outside, for example by a backend. It never touches
        // payCallback; results go only to the log and save callbacks.
        val consumeCallback = ConsumeResponseListener { billingResult: BillingResult, s: String ->
            val middleLog = "${purchaseId} ${token} ${orderId}"
            payLogCallBack?.invoke(SHOW_LOG, null, "收到后端的消息，开始主动确认消耗商品  $middleLog")
            // Recording the token with isConsume true makes a pending consumePurchase listener for
            // the same token skip its reporting.
            curToken = token
            isConsume = true
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    payLogCallBack?.invoke(
                        NOTIFY_SERVICE,
                        Order(
                            purchaseId,
                            token,
                            orderId
                        ),
                        "${billingResult.debugMessage} ${billingResult.responseCode}  -   消耗成功"
                    )
                    // The orderId, not the purchase JSON, is what gets passed to the save callback
                    // here.
                    savePurchaseCallback?.invoke(orderId, false)
                }
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                    payLogCallBack?.invoke(
                        ERROR_CODE_CONSUME_FAILED,
                        null,
                        "订单失效 - ${billingResult.debugMessage} ${billingResult.responseCode}  -  $middleLog\n"
                    )
                    savePurchaseCallback?.invoke(orderId, false)
                    payLogCallBack?.invoke(
                        ERROR_CODE_SUCCESS,
                        Order(
                            purchaseId,
                            token,
                            orderId
                        ),
                        " ${billingResult.debugMessage} ${billingResult.responseCode}  - 失效订单  交给后台判断"
                    )
                }
                -1 -> {
                    payLogCallBack?.invoke(
                        ERROR_CODE_CONSUME_FAILED,
                        null,
                        "断开连接 ${billingResult.debugMessage} ${billingResult.responseCode}  -  $middleLog\n"
                    )
                    // The retry after reconnecting passes only token, orderId and purchaseId, so
                    // the other parameters take their defaults.
                    startConnection {
                        consumeAsyncActive(token, orderId, purchaseId)
                    }
                }
                // 6 is BillingResponseCode.ERROR, and it is retried at once, as in
                // consumePurchase.
                6 -> {
                    payLogCallBack?.invoke(SHOW_LOG, null, "消耗商品失败，开始重试 ${billingResult.debugMessage} ${billingResult.responseCode}")
                    consumeAsyncActive(token, orderId, purchaseId)
                }
                else -> {
                    payLogCallBack?.invoke(
                        ERROR_CODE_CONSUME_FAILED,
                        null,
                        "${billingResult.debugMessage} ${billingResult.responseCode}  -  $middleLog\n"
                    )
                }
            }
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        billingClient?.consumeAsync(
            consumeParams
            , consumeCallback
        )
    }

    /**
     * Looks up one INAPP product by id. The callback receives the first result, and only when the
     * code is OK and the list is non-empty; otherwise it is not called.
     */
    private fun getSkuDetails(
        purchaseId: String,
        callback: ((details: ProductDetails?) -> Unit)
    ) {
        payLogCallBack?.invoke(SHOW_LOG, null, "开始获取商品信息  $purchaseId")
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(purchaseId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams)
            { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                    payLogCallBack?.invoke(SHOW_LOG, null, "获取商品信息成功  ${productDetailsList[0]}")
                    callback(productDetailsList[0])
                }
            }
    }

    /**
     * Re-reads the owned INAPP purchases and sends them through callBackHandle as if they were
     * new. A purchase that was paid for but not consumed is then reported and consumed.
     */
    private fun handlePurchases() {
        // Counted before the busy check, so calls skipped while paying still use up the RE_PAY_MAX
        // budget.
        rePayCount++
        if (payCallback != null) {
            payLogCallBack?.invoke(SHOW_LOG, null, "handlePurchases 正在支付，不走刷新流程")
            return
        }
        payLogCallBack?.invoke(SHOW_LOG, null, "retryPurchases $rePayCount")
        purchasesHistory()
        billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
            { billingResult, purchases ->
                callBackHandle(billingResult, purchases)
            }
    }

    private fun purchasesHistory() {
        // History is queried only while historyList is empty. The inner check stops a second
        // overlapping response from adding the same records twice.
        if (historyList.size == 0) {
            billingClient?.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, purchaseHistoryRecordList ->
                if (purchaseHistoryRecordList != null) {
                    if (historyList.isEmpty()) {
                        historyList.addAll(purchaseHistoryRecordList)
                    }
                }
                if (historyList.isEmpty()
                ) {
                    return@queryPurchaseHistoryAsync
                }
                payLogCallBack?.invoke(
                    SHOW_LOG,
                    null,
                    "查询历史订单 ${billingResult.debugMessage}${billingResult.responseCode}   ${if (historyList.isEmpty()) "没有历史订单信息" else historyList.toString()}"
                )
            }
        }
    }

    /**
     * Gives up after RE_PAY_MAX (5) calls to handlePurchases with no callBackHandle in between,
     * which resets the count. Otherwise it connects first if needed.
     */
    fun retryPurchases(activity: Activity?) {
        if (rePayCount >= RE_PAY_MAX) return
        if (billingClient?.isReady == true) {
            handlePurchases()
        } else {
            reConnectCount = 0
            startConnection {
                if (it) {
                    handlePurchases()
                } else {
                    payLogCallBack?.invoke(ERROR_CODE_CONNECTION_FAILED, null, "连接到Google Pay失败")
                }
            }
        }
    }

    fun callBackHandle(
        billingResult: BillingResult,
        purchasesGoogle: List<Purchase>?
    ) {
        // Any result, whatever its code, resets the retry budget for retryPurchases.
        rePayCount = 0
        payLogCallBack?.invoke(SHOW_LOG, null, "收到onPurchasesUpdated 回调 ${billingResult.debugMessage}${billingResult.responseCode}   ${if (purchasesGoogle.isNullOrEmpty()) "没有订单信息" else purchasesGoogle.toString()}")
        // Example: Google returns a null list and one stored JSON string was set, so that stored
        // purchase is used and goes through the OK branch when the code is OK.
        val purchases = if (purchasesGoogle.isNullOrEmpty() && purchasesLocal.isNotEmpty() && purchasesLocal.size > 0) {
            payLogCallBack?.invoke(SHOW_LOG, null, "替换为本地订单信息 $purchasesLocal")
            purchasesLocal
        } else purchasesGoogle
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty()) {
            // Saved before the state check, so a purchase that is still pending is saved too.
            savePurchaseCallback?.invoke(purchases.first().originalJson, true)
            val order = purchases.first()
            // Only PURCHASED items are reported and consumed. A pending purchase is saved but goes
            // no further here.
            if (purchases.first().purchaseState == Purchase.PurchaseState.PURCHASED) {
                payLogCallBack?.invoke(
                    NOTIFY_SERVICE,
                    Order(
                        order.products.first(),
                        order.purchaseToken,
                        order.orderId ?: "", createdIn
                    ),
                    "${billingResult.debugMessage} ${billingResult.responseCode}  -   支付成功，通知后台"
                )
                consumePurchase(order)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR && purchases != null && purchases.isNotEmpty()) {
            payLogCallBack?.invoke(SHOW_LOG, null, "开始重试 $purchases")
            if (payCallback != null) retryPurchases(null)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Cancel is logged with the first purchase's JSON if there is one, otherwise with the
            // billing result.
            payLogCallBack?.invoke(
                ERROR_CODE_CANCEL, null,
                if (!purchases.isNullOrEmpty()) "purchases: ${purchases.first().originalJson}" else "billingResult: ${billingResult.debugMessage}${billingResult.responseCode}"
            )
            payCallback?.invoke(ERROR_CODE_CANCEL, null, "")
            payCallback = null
        } else {
            // Every other combination ends as PAY_FAILED, including OK with no purchases or ERROR
            // with none.
            payLogCallBack?.invoke(
                ERROR_CODE_PAY_FAILED, null,
                if (!purchases.isNullOrEmpty()) "purchases: ${purchases.first().originalJson}" else "billingResult: ${billingResult.debugMessage}${billingResult.responseCode}"
            )
            payCallback?.invoke(ERROR_CODE_PAY_FAILED, null, "")
            payCallback = null
        }
    }

    /**
     * Clears removeRetry, then connects. Each disconnect raises reConnectCount and reconnects with
     * the same callback. After a reset to 0, disconnects 1 to 3 reconnect and the 4th stops,
     * without invoking the callback.
     */
    internal fun startConnection(callback: ((Boolean) -> Unit)) {
        removeRetry = false
        payLogCallBack?.invoke(SHOW_LOG, null, "开始与 Google Play 建立连接 ")
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                if (removeRetry)return
                reConnectCount++
                payLogCallBack?.invoke(SHOW_LOG, null, "连接失败，重试连接 $reConnectCount")
                if (reConnectCount > RE_CONNECT_MAX) return
                startConnection(callback)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Logged whatever the code is, but the callback gets true only for OK.
                payLogCallBack?.invoke(SHOW_LOG, null, "Google Play 连接成功 ${billingResult.responseCode} ${billingResult.debugMessage}")
                callback(
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> true
                        else -> false
                    }
                )
            }
        })
    }

    private const val RE_CONNECT_MAX = 3
    private const val RE_PAY_MAX = 5

    /**
     * The negative codes are failures sent to both callbacks, 0 is success, and 1 to 3 are log
     * kinds for payLogCallBack.
     */
    const val ERROR_CODE_SUCCESS = 0
    const val ERROR_CODE_VERSION_LOW = -2
    const val ERROR_CODE_CANCEL = -7
    const val ERROR_CODE_PAY_BUSY = -1
    const val ERROR_CODE_PAY_FAILED = -5
    const val ERROR_CODE_CONNECTION_FAILED = -3
    const val ERROR_CODE_GET_SKU_DETAILS_FAILED = -4
    const val ERROR_CODE_CONSUME_FAILED = -6
    const val SHOW_LOG = 1
    const val SAVE_PURCHASE = 2
    const val NOTIFY_SERVICE = 3
}
