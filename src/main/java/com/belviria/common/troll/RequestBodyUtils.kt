/*
 * Builds OkHttp request bodies: one wraps an existing body so it can be gzip-compressed as it is
 * written, the other turns an object into JSON text tagged with the shared JSON media type.
 */
package com.belviria.common.troll

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

object RequestBodyUtils {
    fun buildGzipBody(body: RequestBody, gzip: Boolean): RequestBody {
        val type = body.contentType()
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return type
            }

            override fun contentLength(): Long {
                // Length -1 marks the size as unknown, since the compressed size is only known
                // after writing.
                return -1
            }

            override fun writeTo(sink: BufferedSink) {
                var sink: BufferedSink? = sink
                if (gzip) {
                    // With gzip set, the wrapped body writes through a GzipSink, so bytes are
                    // compressed on their way to the real sink.
                    sink = GzipSink(sink!!).buffer()
                }
                body.writeTo(sink!!)

                // Don't forget to close!
                sink.close()
            }
        }
    }

    fun buildJSONRequestBody(obj: Any): RequestBody {
        var param: String
        try {
            // A String is sent unchanged; any other object is converted by a new Gson instance.
            param = if (obj is String) {
                obj
            } else {
                Gson().toJson(obj)
            }
        } catch (e: Exception) {
            // A serialization failure sends an empty body rather than throwing.
            param = ""
        }
        return param.toRequestBody(BodyMediaType.JSON)
    }
}
