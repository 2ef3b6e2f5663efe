/*
 * Turns a JSON reply into a BaseResponse by copying code and message, then decoding the payload
 * into the type argument of the requested BaseResponse type through the Gson context. The other
 * fields of the result keep their defaults.
 */
package com.belviria.common.troll

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class BaseResponseDeserializer : JsonDeserializer<BaseResponse<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseResponse<*>? {
        // A reply that is not an object, such as an array or a bare value, yields null rather than
        // an envelope.
        if (!json.isJsonObject) return null

        val target = BaseResponse<Any?>()
        val jsonObject = json.asJsonObject

        if (jsonObject.has("code") && jsonObject["code"].isJsonPrimitive) {
            target.code = jsonObject["code"].asInt
        }

        if (jsonObject.has("message") && jsonObject["message"].isJsonPrimitive) {
            target.message = jsonObject["message"].asString
        }
        // Without a "data" field the whole object is used as the payload
        val jsonData = if (jsonObject.has("data")) {
            jsonObject["data"]!!
        } else {
            jsonObject
        }

        // Only a parameterized target type says which payload class to use; with a raw type, data
        // stays null. For BaseResponse<User>, actualType is User.
        typeOfT?.takeIf { it is ParameterizedType }?.let {
            val actualType = (it as ParameterizedType).actualTypeArguments[0]
            if (actualType is Class<*> && actualType == String::class.java) {
                // A String payload keeps the raw JSON text instead of being decoded, so a data
                // value of "x" arrives with its quotes.
                target.data = jsonData.toString()
                return target
            }
            // A JSON null payload leaves data null without calling the context.
            if (!jsonData.isJsonNull) {
                target.data = context?.deserialize<Any>(jsonData, actualType)
            }
        }

        return target
    }
}
