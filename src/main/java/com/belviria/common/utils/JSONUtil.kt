package com.belviria.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gson 解析/序列化。解析失败返回 null（列表返回空列表），不抛异常
 */
object JSONUtil {

    private val gson: Gson = Gson()

    fun <T> fromJSON(json: String?, clazz: Class<T>): T {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            Log.printStackTrace(e)
            null as T
        }
    }

    fun <T> fromJSON(json: JSONObject?, clazz: Class<T>): T {
        return fromJSON(json?.toString(), clazz)
    }

    fun <T> fromJSONArray(json: String?, clazz: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        if (json.isNullOrEmpty()) return list
        try {
            val array = JsonParser.parseString(json).asJsonArray
            for (element in array) {
                list.add(gson.fromJson(element, clazz))
            }
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
        return list
    }

    fun <T> fromJSONArray(json: JSONArray?, clazz: Class<T>): ArrayList<T> {
        return fromJSONArray(json?.toString(), clazz)
    }

    fun <T> fromJson2List(json: String?, clazz: Class<T>): MutableList<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            val type = TypeToken.getParameterized(ArrayList::class.java, clazz).type
            gson.fromJson<MutableList<T>>(json, type)
        } catch (e: Exception) {
            Log.printStackTrace(e)
            null
        }
    }

    /** An org.json object or array is its own JSON text (Gson would write its inner fields). */
    fun toJSON(obj: Any?): String {
        return if (obj is JSONObject || obj is JSONArray) obj.toString() else gson.toJson(obj)
    }

    fun toJson(obj: Any?): String = toJSON(obj)

    fun listToJsonArray(list: List<*>?): JsonArray {
        return gson.toJsonTree(list ?: emptyList<Any>()).asJsonArray
    }

    fun isJSONObjectValid(json: String?): Boolean {
        if (json.isNullOrEmpty()) return false
        return try {
            JSONObject(json)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 格式化(缩进)json，不是合法 json 时原样返回
     */
    fun formatJson(json: String?): String {
        if (json.isNullOrEmpty()) return ""
        return try {
            GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json))
        } catch (e: Exception) {
            json
        }
    }
}
