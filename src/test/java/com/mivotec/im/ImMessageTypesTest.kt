package com.mivotec.im

import com.mivotec.im.open.rong.message.type.CMDMessage
import com.mivotec.im.open.rong.message.type.CustomMessage
import com.mivotec.im.vo.DataType
import io.rong.imlib.MessageTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The IM message types the app registers, and the type table the chat screens map by. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImMessageTypesTest {

    @Test
    fun chatMessageKeepsItsJsonAndLocalIdOverTheWire() {
        val sent = CustomMessage.obtain("""{"type":"text","data":{"text":"hi"}}""")
        sent.localMsgId = "1700000000000"
        sent.extra = "{\"data\":{\"isRecallMessage\":false}}"

        val received = CustomMessage(sent.encode())

        assertEquals(sent.content, received.content)
        assertEquals("1700000000000", received.localMsgId)
        assertEquals(sent.extra, received.extra)
    }

    @Test
    fun emptyOrBrokenBodiesLeaveTheMessageEmpty() {
        assertNull(CustomMessage(null as ByteArray?).content)
        assertNull(CustomMessage("not json".toByteArray()).content)
    }

    @Test
    fun commandsAreNotStoredButChatMessagesAre() {
        val cmd = CMDMessage::class.java.getAnnotation(MessageTag::class.java)!!
        val chat = CustomMessage::class.java.getAnnotation(MessageTag::class.java)!!
        assertEquals("BT:CMD", cmd.value)
        assertEquals("BT:TxtMsg", chat.value)
        assertEquals(0, cmd.flag)
        assertEquals(3, chat.flag)
        assertEquals("{\"a\":1}", CMDMessage(CMDMessage.obtain("{\"a\":1}").encode()).content)
    }

    @Test
    fun everyDataTypeHasItsOwnValueAndViewType() {
        // DataProviderFactory keys providers by value and ChatAdapter picks view holders by index:
        // a repeated one would send two kinds of message to the same row.
        val types = DataType.values()
        assertEquals(types.size, types.map { it.value }.toSet().size)
        assertEquals(types.size, types.map { it.index }.toSet().size)
        // DataProviderFactory and BaseProvider test for the literal "text".
        assertEquals("text", DataType.TEXT.value)
    }
}
