package com.torvalia.msgserver

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvalia.msgserver.mqtt.MqttConnector
import com.torvalia.msgserver.mqtt.bean.ChatServerDataResponseEntity
import com.torvalia.msgserver.mqtt.bean.SwitchServerDataResponseEntity
import localserver.Box
import localserver.LocalServer
import localserver.Store
import org.eclipse.paho.android.service.MqttService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Paths

/**
 * The message server: the app's MQTT provider takes the broker address and login from
 * user/info chat_server_data of the backend stand-in, connects the real Paho Android client to the
 * stand-in's broker, subscribes its topics and hands on what arrives there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MQTTMsgProviderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val http = HttpClient.newHttpClient()
    private val server = LocalServer.start(Store.load(Paths.get("stubs/localserver/data.json")), Box.b64(Box.newSecretKey()), null, false)

    @After
    fun stop() {
        server.stop()
        MqttConnector.mqttState = MqttConnector.MQTTState.DISCONNECT
    }

    private fun get(path: String, vararg pairs: String): JsonObject {
        val query = pairs.toList().chunked(2).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        val body = http.send(
            HttpRequest.newBuilder(URI.create(server.baseUrl() + path + "?" + query)).GET().build(),
            HttpResponse.BodyHandlers.ofString()
        ).body()
        return JsonParser.parseString(body).asJsonObject
    }

    private fun login(phone: String): JsonObject {
        get("user/sms", "type", "register", "phone", phone, "country_code", "1")
        return get(
            "user/login", "login_type", "sms_code", "type", "phone", "phone", phone, "country_code", "1",
            "ext_token", server.sentCode("phone:+1 $phone")
        ).getAsJsonObject("data")
    }

    /** The host side the app's common MqttBridging gives: the server data from user/info. */
    private fun bridging(uid: Int, token: String) = object : IMqttBridging {
        override fun saveMqttLog(str: String) {}
        override fun clearMqttLog(time: Long) {}
        override fun logD(tag: String, log: String) {}
        override fun logPrintStackTrace(exception: Throwable?) { exception?.printStackTrace() }
        override fun debug() = false
        override fun toast(msg: String) {}
        override fun isBackground() = false
        override fun addBackgroundListener(callback: (isBackground: Boolean) -> Unit) {}
        override fun inLive() = false
        override fun getRoomId() = ""
        override fun getLogFile() = app.cacheDir.resolve("mqtt.log").path
        override fun getExternalTopic(topics: HashSet<String>): List<String>? = null
        override fun switchMqttData(
            paramMap: Map<String, String>,
            onResultCallback: (switchData: SwitchServerDataResponseEntity) -> Unit,
            onCallBackError: (ex: Throwable) -> Unit
        ) {
            onCallBackError(UnsupportedOperationException())
        }

        override fun getMqttServerData(
            onResultCallback: (switchData: ChatServerDataResponseEntity) -> Unit,
            onCallBackError: (ex: Throwable) -> Unit
        ) {
            val data = get("user/info", "token", token, "infos", "chat_server_data").getAsJsonObject("data")
            onResultCallback(Gson().fromJson(data, ChatServerDataResponseEntity::class.java))
        }

        override fun executeMainIntensiveTask(callBack: () -> Unit) = callBack()
        override fun meUid() = uid
        override fun inRTC() = false
    }

    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun providerConnectsToTheBrokerAndReceivesTheUsersTopic() {
        val user = login("2015550123")
        val uid = user.get("uid").asInt
        MqttHandle.setApplication(app)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        MqttHandle.setBridging(bridging(uid, user.get("token").asString))
        // the Paho Android client binds its MqttService (from the manifest) in the app's process
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MqttService::class.java), service.onBind(Intent(app, MqttService::class.java))
        )

        val received = mutableListOf<Pair<String, String>>()
        var connected = false
        val provider = MQTTMsgProvider()
        provider.setListener(object : IMsgProvider.Listener {
            override fun onError(tr: Throwable?) {}
            override fun onMsgAvailable(topic: String, msg: String) {
                received += topic to msg
            }
            override fun onDisconnected(code: Int) {}
            override fun onConnected() {
                connected = true
            }
        })
        provider.onUserLoginStatusChanged(true)
        idleUntil(20) { MqttConnector.mqttState == MqttConnector.MQTTState.CONNECTED }
        assertTrue(connected)
        assertEquals(MqttConnector.MQTTState.CONNECTED, MqttConnector.mqttState)

        val message = """{"msg_id":"1","type":"system_notice","category":"system","data":{"text":"hi"},"from":"0","to":"$uid","created_at_ms":1}"""
        idleUntil(10) {
            if (received.isEmpty()) server.broker().publish("global/user/$uid", message)
            received.isNotEmpty()
        }
        assertEquals("global/user/$uid", received.first().first)
        assertEquals("system_notice", JsonParser.parseString(received.first().second).asJsonObject.get("type").asString)
    }
}
