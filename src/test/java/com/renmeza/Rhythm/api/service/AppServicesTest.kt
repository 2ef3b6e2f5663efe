package com.renmeza.Rhythm.api.service

import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.BaseResponseDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.model.SoftVersion
import localserver.Box
import localserver.LocalServer
import localserver.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.file.Paths

/**
 * The app's own Retrofit interfaces and response models against the backend stand-in, parsed with
 * the Gson the app's RetrofitSingleton builds (BaseResponse through BaseResponseDeserializer).
 */
class AppServicesTest {
    private lateinit var server: LocalServer
    private lateinit var retrofit: Retrofit
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(BaseResponse::class.java, BaseResponseDeserializer())
        .setLenient().create()

    @Before
    fun start() {
        server = LocalServer.start(Store.load(Paths.get("stubs/localserver/data.json")), Box.b64(Box.newSecretKey()), null)
        retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun getJson(pathAndQuery: String): JsonObject {
        val res = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI.create(server.baseUrl() + pathAndQuery)).GET().build(),
            HttpResponse.BodyHandlers.ofString()
        )
        return JsonParser.parseString(res.body()).asJsonObject
    }

    private fun loginToken(): String =
        getJson("user/login?login_type=password&phone=2015550101&country_code=1&password=secret11")
            .getAsJsonObject("data").get("token").asString

    @Test
    fun feeSettingStoresTheVideoCallPrice() {
        val token = loginToken()
        val service = retrofit.create(FeeSettingApiService::class.java)
        service.setVideoPrice(mapOf("key" to "video_chat_jia", "value" to "30", "token" to token)).blockingFirst()
        val settings = getJson("user/info?infos=user_setting&token=$token")
            .getAsJsonObject("data").getAsJsonObject("user_setting")
        assertEquals("30", settings.get("video_chat_jia").asString)
    }

    @Test
    fun vipPrivilegeSwitchIsSavedAsAUserSetting() {
        val token = loginToken()
        val answer = retrofit.create(VipService::class.java)
            .vipPrivilegeSetting(mapOf("key" to "hide_visit", "value" to "1", "token" to token)).blockingFirst()
        assertTrue(answer.data.orEmpty().contains("hide_visit"))
    }

    @Test
    fun checkVersionAnswerFillsSoftVersion() {
        val body = getJson("system/check-version?infos=soft_version").toString()
        val type = object : TypeToken<BaseResponse<SoftVersion>>() {}.type
        val version = gson.fromJson<BaseResponse<SoftVersion>>(body, type).data!!
        assertEquals("1.0.0", version.name)
        assertEquals(1, version.number)
        assertEquals(1, version.support_number)
    }
}
