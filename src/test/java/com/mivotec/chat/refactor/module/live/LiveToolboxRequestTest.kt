package com.mivotec.chat.refactor.module.live

import android.app.Application
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetInit
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.exception.ApiException
import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.JsonElement
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.BoxItem
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.MsgDisplayOptionsEntity
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBean
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBoxEntity
import com.mivotec.chat.refactor.net.LiveApiService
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The room's bottom "more" panel (job 24) asks live/toolbox and room/msg-display-options through
 * the app's LiveApiService and RetrofitManager; a small local server answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveToolboxRequestTest {

    private lateinit var server: HttpServer
    @Volatile private var body = ""
    @Volatile private var seenPath: String? = null
    @Volatile private var seenQuery: String? = null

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
        }
        server.start()
        RtcRequestHelper.requestBridge = LocalBridge("http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}/")
        NetInit.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop(0)
        RtcRequestHelper.requestBridge = null
    }

    private fun <T : Any> send(call: Observable<T>): Pair<T?, Throwable?> {
        val latch = CountDownLatch(1)
        var result: T? = null
        var error: Throwable? = null
        RetrofitManager.performRequest(call, object : NetSubscriber<T>() {
            override fun onNextEvent(t: T) { result = t; latch.countDown() }
            override fun onError(e: Throwable) { error = e; latch.countDown() }
        }, false)
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS))
        return result to error
    }

    private val api get() = RetrofitManager.getService(LiveApiService::class.java)!!

    @Test
    fun toolboxAnswerBecomesThePanelsToolsAndSections() {
        body = """{"status":"ok","code":200,"data":{
            "tools":{"video":{"icon":"v.png","name":"Video","type":"video","is_show":1},
                     "screen_recording":{"name":"Rec","type":"screen_recording","is_show":1,"status":1},
                     "report":{"name":"Report","type":"report","is_show":0}},
            "play":[{"name":"PK","type":"pk","is_show":1,"url":"https://x/pk"}]}}"""
        val (response, error) = send(api.liveToolbox(mapOf("room_id" to "42")))
        assertNull(error)
        assertEquals("/live/toolbox", seenPath)
        assertEquals("room_id=42", seenQuery)
        val box: ToolBoxEntity = (response as BaseResponse<ToolBoxEntity>).data!!
        val video = box.tools!!.video!!
        assertEquals("video", video.type)
        assertEquals(1, video.isShow)
        assertEquals(0, video.resImg)
        assertEquals(1, box.tools!!.screenRecording!!.status)
        assertEquals(0, box.tools!!.report!!.isShow)
        assertNull(box.tools!!.camera)
        assertEquals("https://x/pk", box.play!!.single().url)

        // The panel's rows: a title row is a section header, a tool row an ordinary item.
        val title = ToolBean(isTitle = true, title = "Base")
        val tool = ToolBean(false, video)
        assertEquals(SectionEntity.HEADER_TYPE, title.itemType)
        assertEquals(SectionEntity.NORMAL_TYPE, tool.itemType)
        assertEquals("video", (tool.any as BoxItem).type)
    }

    @Test
    fun effectSwitchesListTheirTypeNameAndHelpPicture() {
        body = """{"status":"ok","code":200,"data":[{"type":"gift","name":"Gifts","img":"g.png"},{"type":"room_in","name":"Entries","img":"r.png"}]}"""
        val (response, error) = send(api.msgDisplayOptions())
        assertNull(error)
        assertEquals("/room/msg-display-options", seenPath)
        val options: List<MsgDisplayOptionsEntity> = (response as BaseResponse<List<MsgDisplayOptionsEntity>>).data!!
        assertEquals(listOf("gift", "room_in"), options.map { it.type })
        assertEquals("r.png", options[1].img)
    }

    @Test
    fun refusedToolboxReachesTheErrorPathNotThePanel() {
        body = """{"status":"error","err_code":"room_closed","err_msg":"closed","code":200}"""
        val (response, error) = send(api.liveToolbox(mapOf("room_id" to "42")))
        assertNull(response)
        assertEquals("room_closed", (error as ApiException).errorCode)
    }

    private class LocalBridge(override val host: String) : IRTCRequestBridge {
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
