/*
 * Lets a Gson field carry raw JSON text: writing emits the string unquoted as JSON, and reading
 * turns the next JSON value back into a string.
 */
package com.belviria.common.json

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class RawStringJsonAdapter : TypeAdapter<String>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: String?) {
        out?.jsonValue(value);
    }

    override fun read(`in`: JsonReader?): String {
        return JsonParser.parseReader(`in`).toString()
    }

}
