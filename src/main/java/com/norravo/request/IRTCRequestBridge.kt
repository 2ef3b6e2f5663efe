/*
 * Declares the hooks an implementation plugs into the request layer. These are result and error
 * callbacks for DNS and API calls, request rewriting, client building, response decoding and JSON
 * handling, the API host, the last DNS resolution time read by RtcRequestHelper.initDNS, and
 * logging sinks.
 */
package com.norravo.request

import com.google.gson.JsonElement
import java.io.IOException
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException

interface IRTCRequestBridge {
	
	//监听DNS解析错误
	fun onHostError(error: Throwable)
	
	//监听API请求结果
	fun onResponse(
		requestTimeMs: Long, requestUrl: String, timeConsumeMs: Long, response: String,
		responseHeader: Headers?
	)
	
	//监听API请求错误
	@Throws(IOException::class)
	fun onError(
		requestTimeMs: Long, requestUrl: String, timeConsumeMs: Long, error: Throwable
	)
	
	//-----------------------------------------------------------------
	//处理Request
	@Throws(JSONException::class)
	fun handleRequest(request: Request): Request
	/**
	 * Takes the builder so the implementation can configure it before building; the type allows a
	 * null client.
	 */
	fun getOkhttpClient(builder: OkHttpClient.Builder): OkHttpClient?
	
	//解码响应数据
	fun decodeResponse(random: String?, sign: String?): String?
	
	//不检查json的API
	fun notCheckJsonApi(): Array<String>
	
	//处理API返回的json元素
	fun decodeApiHandle(element: JsonElement?): String?
	
	//格式化json
	fun formatJson(jsonStr: String?): String
	
	//API请求的Host
	val host: String
	
	//上次解析Host的时间
	val lastDNSTime: Long
	
	//打印调试日志
	fun logDebug(string: String?, tag: String = "")
	
	//打印错误日志
	fun logError(string: String?)
	
	//记录崩溃状态日志
	fun crashStatusLog(error: String)
}
