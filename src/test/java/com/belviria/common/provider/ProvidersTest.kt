package com.belviria.common.provider

import com.mivotec.chat.LocalApi
import android.app.Application
import android.os.Looper
import com.belviria.common.troll.NetInit
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.norravo.request.RtcRequestHelper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The common providers against a small local server: what they send and what their callbacks get.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidersTest {

    private lateinit var server: HttpServer
    @Volatile private var body = ""
    @Volatile private var seenPath: String? = null
    @Volatile private var seenQuery: String? = null
    private val hit = CountDownLatch(1)

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            seenPath = ex.requestURI.path
            seenQuery = ex.requestURI.rawQuery
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            ex.close()
            hit.countDown()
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

    /** Runs the main looper until [latch] opens: the providers deliver on the main thread. */
    private fun await(latch: CountDownLatch) {
        val end = System.currentTimeMillis() + 10_000
        while (latch.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(20, TimeUnit.MILLISECONDS)
        }
        assertEquals("no answer", 0L, latch.count)
    }

    @Test
    fun translationSendsSourceAutoAndGivesTheTranslatedData() {
        body = """{"status":"ok","code":200,"data":{"text":"hola"}}"""
        val done = CountDownLatch(1)
        var result: String? = null
        TransApiProvider(null).transText("hello", "es", "chat", { result = it; done.countDown() }, { done.countDown() })
        await(done)
        // data reaches the callback as its raw JSON text
        assertEquals("{\"text\":\"hola\"}", result)
        assertTrue(seenQuery!!, seenQuery!!.contains("from=auto") && seenQuery!!.contains("to=es"))
    }

    @Test
    fun translationWithACodeOtherThan200IsAnError() {
        body = """{"status":"ok","code":201,"data":"x"}"""
        val done = CountDownLatch(1)
        var error: Throwable? = null
        TransApiProvider(null).transText("hello", "es", "chat", { done.countDown() }, { error = it; done.countDown() })
        await(done)
        // the request layer rejects a code other than 200 before the subscriber reads data
        assertEquals("201", error!!.message)
    }

    @Test
    fun liveStartCheckSendsItsMapAndHandsBackTheData() {
        body = """{"status":"ok","code":200,"data":"ok_to_live"}"""
        val done = CountDownLatch(1)
        var result: String? = null
        IndexLiveApiProvider(null).checkStarLive(mutableMapOf("is_h5" to "0", "room_type" to "live"), { result = it; done.countDown() })
        await(done)
        assertEquals("\"ok_to_live\"", result)
        assertTrue(seenQuery!!, seenQuery!!.contains("is_h5=0") && seenQuery!!.contains("room_type=live"))
    }

    @Test
    fun fireAndForgetRequestReachesTheServer() {
        body = """{"status":"ok","code":200,"data":""}"""
        val call = RetrofitManager.getService(BaseApiService::class.java)!!.popNotify(mapOf("key" to "k1", "action" to "0", "msg_id" to ""))
        RetrofitManager.performRequest(call, false)
        assertTrue("request not sent", hit.await(10, TimeUnit.SECONDS))
        assertEquals("/pop-configure/notify", seenPath)
    }

    @Test
    fun aCallPriceSavedWithoutDataInTheAnswerIsASuccess() {
        body = """{"status":"ok","code":200,"data":null}"""
        val done = CountDownLatch(1)
        var saved = false
        com.renmeza.Rhythm.api.provider.FeeSettingApiProvider(null).setVideoPrice("30", { saved = true; done.countDown() }, { done.countDown() })
        await(done)
        assertTrue(saved)
    }

    @Test
    fun userInfoWithTheDefaultHeadersReachesTheServer() {
        body = """{"status":"ok","code":200,"data":"{}"}"""
        RetrofitManager.performRequest(RetrofitManager.getService(BaseApiService::class.java)!!.getUserInfoHeaderJson("user_setting"), false)
        assertTrue("request not sent", hit.await(10, TimeUnit.SECONDS))
        assertEquals("/user/info", seenPath)
    }
}
