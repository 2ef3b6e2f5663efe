package com.belviria.common

import com.belviria.common.json.IntegerTypeAdapter
import com.belviria.common.troll.DtMonitorUtil
import com.belviria.common.troll.ServiceErrorController
import com.belviria.common.troll.error.ApiErrorObserver
import com.google.gson.Gson
import com.google.gson.annotations.JsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

/** The response envelope rules, the error dispatch to the top page and lenient number parsing. */
class NetworkRulesTest {

    @Test
    fun envelopeIsAnErrorUnlessStatusOkAndCode200() {
        assertFalse(ServiceErrorController.isApiErrorStatus(200, "ok"))
        assertFalse(ServiceErrorController.isApiErrorStatus(200, ""))
        assertTrue(ServiceErrorController.isApiErrorStatus(200, "error"))
        assertTrue(ServiceErrorController.isApiErrorStatus(500, "ok"))
    }

    private class Page : ApiErrorObserver {
        val errors = ArrayList<String>()
        override fun handleError(code: Int, msg: String?, status: String, extras: String?, internalProcessing: Boolean) {
            errors.add(status)
        }
    }

    @Test
    fun errorGoesToTheLastRegisteredPageOnly() {
        val controller = ServiceErrorController.getInstance()
        val below = Page()
        val top = Page()
        controller.registerObserver(below)
        controller.registerObserver(top)
        controller.handleError(-1, "msg", "no_coin", null, false)
        controller.unregisterObserver(top)
        controller.handleError(-1, "msg", "need_vip", null, false)
        controller.unregisterObserver(below)
        controller.handleError(-1, "msg", "dropped", null, false)
        assertEquals(listOf("no_coin"), top.errors)
        assertEquals(listOf("need_vip"), below.errors)
    }

    private class Online(@JsonAdapter(IntegerTypeAdapter::class) val is_online: Int = -1)

    @Test
    fun numbersSentAsStringsOrNullStillParse() {
        val gson = Gson()
        assertEquals(1, gson.fromJson("""{"is_online":"1"}""", Online::class.java).is_online)
        assertEquals(2, gson.fromJson("""{"is_online":2}""", Online::class.java).is_online)
        assertEquals(0, gson.fromJson("""{"is_online":""}""", Online::class.java).is_online)
        // @JsonAdapter is null-safe: a JSON null leaves the field's default
        assertEquals(-1, gson.fromJson("""{"is_online":null}""", Online::class.java).is_online)
    }

    @Test
    fun gzipBodiesAreInflatedAndNonJsonIsNull() {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write("""{"status":"ok"}""".toByteArray()) }
        val text = DtMonitorUtil.getBodyStr(out.toByteArray(), null, "gzip")
        assertEquals("ok", DtMonitorUtil.parseJson(text)!!.asJsonObject["status"].asString)
        assertNull(DtMonitorUtil.parseJson(""))
    }
}
