package com.quavato.videoedit

import app.media.VideoEditCallback
import com.quavato.videoedit.crop.model.VideoEditResult
import com.quavato.videoedit.interceptor.InterceptorChain

/**
 * Result callback of the video editor as one call: code [CODE_SUCCESS] with the edited file, or
 * [CODE_ERROR] with the message. It never holds back a cancel.
 */
interface OnFunCallback : VideoEditCallback {

    fun onResult(code: Int, msg: String, imgFile: String, thrExif: String)

    override fun cropPath(result: VideoEditResult?) {
        onResult(CODE_SUCCESS, "", result?.path ?: "", "")
    }

    override fun error(error: String?) {
        onResult(CODE_ERROR, error ?: "", "", "")
    }

    override fun onCancel(chain: InterceptorChain?): Boolean = false

    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_ERROR = -1
    }
}
