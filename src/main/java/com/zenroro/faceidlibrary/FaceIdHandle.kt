/*
 * Runs a face detection flow through MegLiveManager. First it copies the model asset to external
 * storage and passes that path, with the token, language and host, to preDetect. Detection starts
 * only inside onPreFinish, after preparation reports success. Progress text goes to
 * callbackAction. The final result goes to callbackSuccess when detection returns data, and to
 * callbackError otherwise, including when preparation fails.
 */
package com.zenroro.faceidlibrary

import android.content.Context
import com.megvii.meglive_sdk.listener.PreCallback
import com.megvii.meglive_sdk.manager.MegLiveManager
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object FaceIdHandle {

    init {
        val version = MegLiveManager.getInstance().version
    }

    /**
     * Copies the asset fileName into path under the "megvii" external files directory, overwriting
     * any existing file, and returns its absolute path. Returns null if the directory cannot be
     * created or the copy throws.
     */
    private fun saveAssets(context: Context, fileName: String, path: String): String? {
        val dirFile = File(context.getExternalFilesDir("megvii"), path)
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                return null
            }
        }
        val modelFile = File(dirFile, fileName)
        var fos: FileOutputStream? = null
        var `is`: InputStream? = null
        try {
            val buffer = ByteArray(1024)
            var byteCount: Int
            fos = FileOutputStream(modelFile)
            `is` = context.assets.open(fileName)
            // Reads 1024-byte chunks until read returns -1, writing only the byteCount bytes
            // actually read.
            while (`is`.read(buffer).also { byteCount = it } != -1) {
                fos.write(buffer, 0, byteCount)
            }
            return modelFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
                `is`?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun startDetect(
        context: Context,
        lan: String,
        token: String,
        host: String,
        callbackSuccess: (errorCode: Int, errorMessage: String, faceId: String, data: String) -> Unit,
        callbackError: (errorMessage: String?, errorCode: Int) -> Unit,
        callbackAction: (errorMessage: String) -> Unit
    ) {
        // The asset copy runs synchronously on the caller's thread before preDetect. A null path
        // from a failed copy is passed on unchanged.
        MegLiveManager.getInstance().preDetect(
            context,
            token,
            lan,
            host,
            saveAssets(context, "faceidmodel.bin", "model"),
            object : PreCallback {
                override fun onPreStart() {
                    callbackAction("onPreStart")
                }

                override fun onPreFinish(token: String?, errorCode: Int, errorMessage: String?) {
                    callbackAction("onPreFinish, errorCode=" + errorCode + " errorMessage=" + errorMessage + "")
                    // Only errorCode 1000 moves on to detection; any other code goes straight to
                    // callbackError with the preparation message.
                    if (errorCode == 1000) {
                        MegLiveManager.getInstance().setVerticalDetectionType(0)
                        MegLiveManager.getInstance().startDetect { faceId, errCode, errMsg, data ->
                            callbackAction("onDetectFinish errCode: $errCode errMsg: $errMsg")
                            // Success is decided by data being non-null, not by errCode, so
                            // callbackSuccess receives whatever errCode came back.
                            if (data != null) {
                                callbackSuccess.invoke(errCode, errMsg, faceId, data)
                            } else {
                                callbackError.invoke(errMsg, errCode)
                            }
                        }
                    } else {
                        callbackError.invoke(errorMessage, errorCode)
                    }
                }
            })
    }


    private const val TAG = "FaceIdHandle"
}
