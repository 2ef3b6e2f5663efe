package com.mivotec.chat.refactor.module.live

import android.app.Application
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.exception.ApiException
import com.chad.library.adapter.base.entity.SectionEntity
import com.mivotec.chat.LocalApi
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.BoxItem
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.MsgDisplayOptionsEntity
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBean
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBoxEntity
import com.mivotec.chat.refactor.net.LiveApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The room's bottom "more" panel asks live/toolbox and room/msg-display-options through
 * the app's LiveApiService and RetrofitManager; a small local server answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveToolboxRequestTest {

    private lateinit var local: LocalApi

    @Before
    fun setUp() {
        local = LocalApi().start()
    }

    @After
    fun tearDown() = local.stop()

    private val api get() = RetrofitManager.getService(LiveApiService::class.java)!!

    @Test
    fun toolboxAnswerBecomesThePanelsToolsAndSections() {
        local.body = """{"status":"ok","code":200,"data":{
            "tools":{"video":{"icon":"v.png","name":"Video","type":"video","is_show":1},
                     "screen_recording":{"name":"Rec","type":"screen_recording","is_show":1,"status":1},
                     "report":{"name":"Report","type":"report","is_show":0}},
            "play":[{"name":"PK","type":"pk","is_show":1,"url":"https://x/pk"}]}}"""
        val (response, error) = local.send(api.liveToolbox(mapOf("room_id" to "42")))
        assertNull(error)
        assertEquals("/live/toolbox", local.seenPath)
        assertEquals("room_id=42", local.seenQuery)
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
        local.body = """{"status":"ok","code":200,"data":[{"type":"gift","name":"Gifts","img":"g.png"},{"type":"room_in","name":"Entries","img":"r.png"}]}"""
        val (response, error) = local.send(api.msgDisplayOptions())
        assertNull(error)
        assertEquals("/room/msg-display-options", local.seenPath)
        val options: List<MsgDisplayOptionsEntity> = (response as BaseResponse<List<MsgDisplayOptionsEntity>>).data!!
        assertEquals(listOf("gift", "room_in"), options.map { it.type })
        assertEquals("r.png", options[1].img)
    }

    @Test
    fun refusedToolboxReachesTheErrorPathNotThePanel() {
        local.body = """{"status":"error","err_code":"room_closed","err_msg":"closed","code":200}"""
        val (response, error) = local.send(api.liveToolbox(mapOf("room_id" to "42")))
        assertNull(response)
        assertEquals("room_closed", (error as ApiException).errorCode)
    }
}
