package com.belviria.common.activity.webview

import android.content.Context
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.belviria.CommonApp
import org.json.JSONObject

/**
 * 服务器/网页下发的动作(action + params)，可以作为文字的点击区域，也可以直接执行
 * @param color 文字颜色，0 时用默认颜色
 */
class Clickable(
    private val action: String,
    private val title: String?,
    private val params: JSONObject?,
    private val color: Int
) : ClickableSpan() {

    enum class ClickType(val action: String) {
        UPLOAD_IMAGE("upload_image"),
        UPLOAD_VIDEO("upload_video"),
        UPLOAD_LOG("upload_log")
    }

    override fun onClick(widget: View) {
        performClick(widget.context)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (color != 0) ds.color = color
        ds.isUnderlineText = false
    }

    /**
     * 上传类动作交给网页所在的页面，其它动作按路由地址跳转(params 拼成 query 参数)
     */
    @JvmOverloads
    fun performClick(context: Context, webViewPage: IWebViewPage? = null) {
        when (action) {
            ClickType.UPLOAD_IMAGE.action -> {
                val paramsStr = params?.toString() ?: "{}"
                when (webViewPage) {
                    is MyWebActivity -> webViewPage.uploadImage(paramsStr)
                    is WebRechargeFragment -> webViewPage.uploadImage(paramsStr)
                }
            }
            ClickType.UPLOAD_VIDEO.action -> when (webViewPage) {
                is MyWebActivity -> webViewPage.uploadVideo()
                is WebRechargeFragment -> webViewPage.uploadVideo()
            }
            ClickType.UPLOAD_LOG.action -> when (webViewPage) {
                is MyWebActivity -> webViewPage.uploadLog()
                is WebRechargeFragment -> webViewPage.uploadLog()
            }
            else -> {
                if (action.isEmpty()) return
                CommonApp.iBridgeListener?.routeUrl(context, withParams(action))
            }
        }
    }

    private fun withParams(action: String): String {
        val json = params ?: return action
        if (json.length() == 0) return action
        val builder = Uri.parse(action).buildUpon()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            builder.appendQueryParameter(key, json.opt(key)?.toString() ?: "")
        }
        return builder.build().toString()
    }
}
