package com.renmeza.Rhythm.ui.bindphone

import com.mivotec.chat.LocalApi
import android.app.Application
import android.os.Looper
import com.belviria.common.provider.LoginApiProvider
import com.belviria.common.troll.NetInit
import com.model.UserInfo
import com.norravo.request.RtcRequestHelper
import com.sun.net.httpserver.HttpServer
import com.torvalia.gift.network.NetworkResult
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Account security: changing the bound phone asks `user/sms` for a code for the new number;
 * captcha and c_key go only when the captcha step gave them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnbindPhoneUseCaseTest {

    private lateinit var server: HttpServer
    @Volatile private var seenPath: String? = null
    @Volatile private var seenQuery: String? = null

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            seenPath = ex.requestURI.path
            seenQuery = ex.requestURI.rawQuery
            val bytes = """{"status":"ok","code":200,"data":{"userid":"77"}}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        server.start()
        RtcRequestHelper.requestBridge = LocalApi.Bridge("http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}/")
        NetInit.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop(0)
        RtcRequestHelper.requestBridge = null
    }

    @Test
    fun smsForTheNewPhoneSendsBindTypeNumberAndCountryButNoEmptyCaptcha() {
        val done = CountDownLatch(1)
        var result: NetworkResult<UserInfo>? = null
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = UnbindPhoneUseCase(LoginApiProvider(null)).sendSms("", "", "5551234", "1").first()
            done.countDown()
        }
        val end = System.currentTimeMillis() + 10_000
        while (done.count > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done.await(20, TimeUnit.MILLISECONDS)
        }
        assertEquals("/user/sms", seenPath)
        val query = seenQuery!!
        assertTrue(query, query.contains("type=bind") && query.contains("phone=5551234") && query.contains("country_code=1"))
        assertFalse(query, query.contains("captcha") || query.contains("c_key"))
        assertTrue(result is NetworkResult.SuccessResult)
    }
}
