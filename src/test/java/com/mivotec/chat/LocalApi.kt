package com.mivotec.chat

import com.belviria.common.troll.NetInit
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.google.gson.JsonElement
import com.norravo.request.IRTCRequestBridge
import com.norravo.request.RtcRequestHelper
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Observable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment

/**
 * A one-answer API host on the loopback for the live part's request tests: the app's NetInit and
 * RetrofitManager are pointed at it; [body] is what every request gets back.
 */
class LocalApi {
    @Volatile var body = ""
    @Volatile var seenPath: String? = null
    @Volatile var seenQuery: String? = null
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    fun start(): LocalApi {
        server.createContext("/") { ex ->
            seenPath = ex.requestURI.path
            seenQuery = ex.requestURI.rawQuery
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            ex.close()
        }
        server.start()
        RtcRequestHelper.requestBridge = Bridge("http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}/")
        NetInit.init(RuntimeEnvironment.getApplication())
        return this
    }

    fun stop() {
        server.stop(0)
        RtcRequestHelper.requestBridge = null
    }

    /** Sends the call through RetrofitManager with [subscriber] and waits for it to finish. */
    fun <T : Any> send(call: Observable<T>, subscriber: NetSubscriber<T>, done: CountDownLatch) {
        RetrofitManager.performRequest(call, subscriber, false)
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS))
    }

    /** Sends the call and returns what reached onNextEvent or onError. */
    fun <T : Any> send(call: Observable<T>): Pair<T?, Throwable?> {
        val latch = CountDownLatch(1)
        var result: T? = null
        var error: Throwable? = null
        send(call, object : NetSubscriber<T>() {
            override fun onNextEvent(t: T) { result = t; latch.countDown() }
            override fun onError(e: Throwable) { error = e; latch.countDown() }
        }, latch)
        return result to error
    }

    /** The app's bridge without encryption and logging: the host is the local server. Other tests use it too. */
    class Bridge(override val host: String) : IRTCRequestBridge {
        override fun onHostError(error: Throwable) {}
        override fun onResponse(requestTimeMs: Long, requestUrl: String, timeConsumeMs: Long, response: String, responseHeader: Headers?) {}
        override fun onError(requestTimeMs: Long, requestUrl: String, timeConsumeMs: Long, error: Throwable) {}
        override fun handleRequest(request: Request): Request = request
        override fun getOkhttpClient(builder: OkHttpClient.Builder): OkHttpClient? = null
        override fun decodeResponse(random: String?, sign: String?): String? = null
        override fun notCheckJsonApi(): Array<String> = emptyArray()
        override fun decodeApiHandle(element: JsonElement?): String? = null
        override fun formatJson(jsonStr: String?): String = jsonStr ?: ""
        override val lastDNSTime: Long = 0
        override fun logDebug(string: String?, tag: String) {}
        override fun logError(string: String?) {}
        override fun crashStatusLog(error: String) {}
    }
}
