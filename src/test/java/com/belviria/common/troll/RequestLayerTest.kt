package com.belviria.common.troll

import com.mivotec.chat.LocalApi
import android.app.Application
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.RequestCallback
import com.belviria.common.troll.api.TransApiService
import com.belviria.common.troll.exception.ApiException
import com.belviria.common.troll.exception.BlockedServerException
import com.belviria.common.troll.util.ParamInjectHelper
import com.belviria.common.troll.util.ResponseUtil
import com.google.gson.JsonParser
import com.norravo.request.RtcRequestHelper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The request layer as the app uses it: NetInit builds OkHttp + Retrofit, RetrofitManager sends a
 * call of a real ApiService to a small local server, OkMonitorInterceptor checks the envelope.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestLayerTest {

    private lateinit var server: HttpServer
    @Volatile private var status = 200
    @Volatile private var body = ""
    @Volatile private var seenContentType: String? = null
    @Volatile private var seenQuery: String? = null

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            seenContentType = ex.requestHeaders.getFirst("Content-Type")
            seenQuery = ex.requestURI.rawQuery
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        server.start()
        val host = "http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}/"
        RtcRequestHelper.requestBridge = LocalApi.Bridge(host)
        NetInit.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop(0)
        RtcRequestHelper.requestBridge = null
    }

    /** Sends system/get-language through RetrofitManager and waits for the callback. */
    private fun <D> send(callback: (onResult: (D) -> Unit, onError: (Throwable) -> Unit) -> RequestCallback<D>): Pair<D?, Throwable?> {
        val latch = CountDownLatch(1)
        var result: D? = null
        var error: Throwable? = null
        val call = RetrofitManager.getService(TransApiService::class.java)!!.getAllTranslateResource("3")
        RetrofitManager.performRequest(call, callback({ result = it; latch.countDown() }, { error = it; latch.countDown() }), false)
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS))
        return result to error
    }

    @Test
    fun okEnvelopeHandsTheDataToTheCallback() {
        body = """{"status":"ok","err_code":"","err_msg":"","code":200,"data":{"version":3,"list":[]}}"""
        val (data, error) = send<String> { ok, err -> RequestCallback(ok, err) }
        assertNull(error)
        assertEquals(3, JsonParser.parseString(data).asJsonObject["version"].asInt)
        assertEquals("language_version=3", seenQuery)
        assertTrue(seenContentType!!.startsWith("application/json"))
    }

    @Test
    fun callbackTakingTheEnvelopeGetsItWhole() {
        body = """{"status":"ok","code":200,"message":"fine"}"""
        val (response, error) = send<BaseResponse<String?>> { ok, err -> RequestCallback(ok, err) }
        assertNull(error)
        assertEquals("fine", response!!.message)
    }

    @Test
    fun errorStatusBecomesApiExceptionWithServerCodeAndMessage() {
        body = """{"status":"error","err_code":"need_captcha","err_msg":"enter the code","code":200}"""
        val (_, error) = send<String> { ok, err -> RequestCallback(ok, err) }
        error as ApiException
        assertEquals("need_captcha", error.errorCode)
        assertEquals("enter the code", error.errorMsg)
    }

    @Test
    fun httpStatusOtherThan200IsBlockedServer() {
        status = 503
        body = "busy"
        val (_, error) = send<String> { ok, err -> RequestCallback(ok, err) }
        assertTrue(error is BlockedServerException)
    }

    @Test
    fun emptyBodyIsResponseEmpty() {
        body = ""
        val (_, error) = send<String> { ok, err -> RequestCallback(ok, err) }
        error as ApiException
        assertEquals("0", error.errorCode)
        assertEquals("Response Empty", error.errorMsg)
    }

    /** Sends system/get-language with an untyped ApiCallback and returns what it heard first. */
    private fun sendUntyped(): Any? {
        val latch = CountDownLatch(1)
        var heard: Any? = null
        val callback = object : ApiCallback {
            override fun onSubscribe(disposable: io.reactivex.rxjava3.disposables.Disposable?) {}
            override fun <D> onNext(data: D) { heard = data; latch.countDown() }
            override fun onError(e: Throwable?) { heard = e; latch.countDown() }
            override fun onComplete() {}
        }
        val call = RetrofitManager.getService(TransApiService::class.java)!!.getAllTranslateResource("1")
        RetrofitManager.performRequest(call, callback, false)
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS))
        return heard
    }

    @Test
    fun untypedCallbackGetsTheReplyOrTheError() {
        body = """{"status":"ok","code":200,"data":"x"}"""
        assertEquals("\"x\"", (sendUntyped() as BaseResponse<*>).data)
        status = 500
        assertTrue(sendUntyped() is BlockedServerException)
    }

    @Test
    fun httpDnsResolvesThroughItsCache() {
        val loopback = InetAddress.getLoopbackAddress()
        val ips = OkhttpDns.getInstance().lookup(loopback.hostName)
        assertTrue(ips.any { it.hostAddress == loopback.hostAddress })
    }

    @Test
    fun blockRules() {
        fun block(json: String, http: Int = 200) = ResponseUtil.shouldBlockResponse(JsonParser.parseString(json), http)
        assertFalse(block("""{"status":"ok","code":200}"""))
        assertFalse(block("""{"data":1}"""))
        assertTrue(block("""{"status":"uid_or_token_err"}"""))
        assertTrue(block("""{"status":"ok","code":500}"""))
        // a quoted code is read like a number
        assertTrue(block("""{"status":"ok","code":"500"}"""))
        assertFalse(block("""[1,2]"""))
        assertTrue(ResponseUtil.shouldBlockResponse(null, 200))
    }

    @Test
    fun loggedInFormPostSendsItsFieldsOnce() {
        PreferenceManager.init(RuntimeEnvironment.getApplication())
        PreferenceManager.getInstance().userId = 5
        try {
            fun names(vararg pairs: Pair<String, String>): List<String> {
                val form = FormBody.Builder().apply { pairs.forEach { add(it.first, it.second) } }.build()
                val body = ParamInjectHelper.injectParams(Request.Builder().url("http://h/report/device").post(form).build()).body as FormBody
                return (0 until body.size).map { body.name(it) }
            }
            assertEquals(1, names("encoded" to "x", "apiPath" to "report/device").count { it == "encoded" })
            assertFalse("a" in names("a" to "1"))
        } finally {
            PreferenceManager.getInstance().userId = 0
        }
    }
}
