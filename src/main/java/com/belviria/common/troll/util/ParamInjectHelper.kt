/*
 * Rewrites outgoing OkHttp requests so they carry extra parameters kept in two maps: mExtraParams,
 * added to every GET and POST, and mExtraUserParams, added only while PreferenceManager reports a
 * userId above zero. For such a user, injectParams first lifts the request's own query or form
 * fields into a map. It passes them through EncryptionHelper.encodeParams unless apiPath is listed
 * in noEncryptionList, then writes them back before the extras. Other HTTP methods pass through
 * unchanged, and the setters return the object itself so calls can be chained.
 */
package com.belviria.common.troll.util

import android.text.TextUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.net.EncryptionHelper
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONException
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

/**
 * @describe 向请求中注入参数，主要包含了两类参数：user级别的参数和非user级别的参数。
 *      user级别的参数仅在userId大于0时注入，此时请求自身的参数会被加密处理，
 *      非user级别的参数会直接拼接到请求中。
 */
object ParamInjectHelper {
  /**
   * Added to every GET and POST whatever the user; ConcurrentHashMap lets entries change from any
   * thread while a request is being built.
   */
  private val mExtraParams = ConcurrentHashMap<String, String>()

  /**
   * Added only when userId is above zero, after the request's own fields.
   */
  private val mExtraUserParams = ConcurrentHashMap<String, String>()


  /**
   * apiPath在此列表中的请求不需要加密
   */
  private val noEncryptionList = listOf("report/device");

  // 添加额外参数, 每次请求都会拼接到请求参数中
  fun addExtraParam(key: String, value: String): ParamInjectHelper? {
    // An empty key or value is ignored, so an entry cannot be cleared this way; removeExtraParams
    // does that.
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
      mExtraParams[key] = value
    }
    return this
  }

  fun addExtraParams(map: Map<String, String>?): ParamInjectHelper? {
    if (map != null && !map.isEmpty()) {
      // Unlike addExtraParam, entries are copied without empty checks; empty ones are still
      // skipped when injected.
      mExtraParams.putAll(map)
    }
    return this
  }


  /**
   *  向请求中增加公参以及其他参数
   */
  @Throws(JSONException::class)
   fun injectParams(request: Request): Request {
    var resRequest = request;
    if (("GET" == request.method)) {
      val urlBuilder = request.url.newBuilder()
      val encodedQuery = request.url.encodedQuery
      // Requests to these two fixed addresses are returned with no extras and no encoding.
      if (urlBuilder.build().toString().contains("InHx4irp57.txt") || urlBuilder.build().toString().startsWith("https://raw.githubusercontent.com/example-user/domains/main/mimi.md")) {
        return resRequest;
      }

      if (PreferenceManager.getInstance().userId > 0) {
        val params = HashMap<String, String>()
        if (encodedQuery != null && !TextUtils.isEmpty(encodedQuery)) {
          val split = encodedQuery.split("&")
          // A piece with no '=' gives one element, matches neither branch and stays in the URL as
          // it was.
          for (str in split) {
            val record = str.split("=")
            if (record.size == 2) {
              // dot_create_from is neither moved into params nor removed, so it stays in the URL
              // in plain form beside the other fields.
              if (record[0]=="dot_create_from"){
                continue
              }

              // The field is decoded here and removed from the URL, and addQueryParameter
              // re-encodes it later; a repeated key keeps its last value, so a=1&a=2 gives a=2.
              params[record[0]] = URLDecoder.decode(record[1])
              urlBuilder.removeAllQueryParameters(record[0])
            } else if (record.size > 2) {
              // A value holding '=' splits into more parts, so the key ends at the first '=':
              // sig=ab== gives key sig and value ab==.
              val index = str.indexOf("=")
              val key = str.substring(0, index)
              if (key=="dot_create_from"){
                continue
              }

              val value = str.substring(index + 1)
              params[key] = URLDecoder.decode(value)
              urlBuilder.removeAllQueryParameters(key)
            }
          }
        }

        // Fields go back plain only when apiPath is report/device; an empty map is still passed to
        // encodeParams.
        if (params.isEmpty() || !noEncryptionList.contains(params["apiPath"])) {
          //加密
          params.let {
            var encodedParams = EncryptionHelper.encodeParams(params);
            params.clear();
            params.putAll(encodedParams);
          }
        }

        for ((key, value) in params) {
          // Empty keys or values are dropped, so a plain a= sent with apiPath=report/device is
          // removed above and not added back.
          if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            urlBuilder.addQueryParameter(key, value)
          }
        }

        val itor = mExtraUserParams.entries.iterator()
        while (itor.hasNext()) {
          val (key, value) = itor.next()
          if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            urlBuilder.addQueryParameter(key, value)
          }
        }

      }

      // addQueryParameter appends, so a key already in the URL gets a second occurrence rather
      // than being replaced.
      val iterator: MutableIterator<Map.Entry<String, String>> = mExtraParams.entries.iterator()
      while (iterator.hasNext()) {
        val (key, value) = iterator.next()
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
          urlBuilder.addQueryParameter(key, value)
        }
      }

      resRequest = request.newBuilder()
        .url(urlBuilder.build())
        .build()
    } else if ("POST" == request.method) {
      // Only FormBody bodies are rebuilt: the new body starts empty and gets own fields, user
      // extras and general extras in that order.
      if (request.body is FormBody) {
        val reqBody = request.body as FormBody?
        val builder = FormBody.Builder()

        if (PreferenceManager.getInstance().userId > 0) {
          val params = HashMap<String, String>()
          if (reqBody != null) {
            for (i in 0 until reqBody.size) {
              // The own fields go only into params, so the body carries them once: encoded, or
              // plain for a listed apiPath.
              params[reqBody.name(i)] = reqBody.value(i)
            }
          }

          if (params.isEmpty() || !noEncryptionList.contains(params["apiPath"])) {
            //加密
            params.let {
              var encodedParams = EncryptionHelper.encodeParams(params);
              params.clear();
              params.putAll(encodedParams);
            }
          }


          // HashMap order is unspecified, so fields may come out in a different order than in the
          // original body.
          val itor = params.entries.iterator()
          while (itor.hasNext()) {
            val (key, value) = itor.next()
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
              builder.add(key, value)
            }
          }

          val itorExtra = mExtraUserParams.entries.iterator()
          while (itorExtra.hasNext()) {
            val (key, value) = itorExtra.next()
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
              builder.add(key, value)
            }
          }
        }
        val itor = mExtraParams.entries.iterator()
        while (itor.hasNext()) {
          val (key, value) = itor.next()
          if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            builder.add(key, value)
          }
        }

        resRequest = request.newBuilder()
          .post(builder.build())
          .build()
      } else {
        // A non-form POST keeps its body; the parameters go on the URL instead, general extras
        // first.
        val urlBuilder = request.url.newBuilder()
        var itor = mExtraParams.entries.iterator()
        while (itor.hasNext()) {
          val (key, value) = itor.next()
          if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            urlBuilder.addQueryParameter(key, value)
          }
        }
        val params = HashMap<String, String>()

        if (PreferenceManager.getInstance().userId > 0) {

          if (params.isEmpty() || !noEncryptionList.contains(params["apiPath"])) {
            //加密
            params.let {
              var encodedParams = EncryptionHelper.encodeParams(params);
              params.clear();
              params.putAll(encodedParams);
            }
          }

          itor = mExtraUserParams.entries.iterator()
          while (itor.hasNext()) {
            val (key, value) = itor.next()
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
              urlBuilder.addQueryParameter(key, value)
            }
          }

          itor = params.entries.iterator()
          while (itor.hasNext()) {
            val (key, value) = itor.next()
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
              urlBuilder.addQueryParameter(key, value)
            }
          }
        }
        resRequest = request.newBuilder()
          .url(urlBuilder.build())
          .build()
      }
    }
    // Returns a new Request when changed, or the original one for any method other than GET and
    // POST.
    return resRequest
  }

  fun getExtraParams(): ConcurrentHashMap<String, String> {
    // Returns the live map itself, so changes made through it skip the empty checks of
    // addExtraParam.
    return mExtraParams
  }

  fun removeExtraParams(key: String?): ParamInjectHelper? {
    if (!TextUtils.isEmpty(key)) {
      mExtraParams.remove(key)
    }
    return this
  }


  fun setExtraUserParam(key: String, value: String): ParamInjectHelper? {
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
      mExtraUserParams[key] = value
    }
    return this
  }
}
