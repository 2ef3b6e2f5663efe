package com.belviria.common.utils

import com.belviria.CommonApp
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager

object IntegrityApiHandle {
    /**
     * Cloud project number associated with the app, used to prepare the integrity token provider.
     */
    const val cloudProjectNumber: Long = 217573439002L
    private var standardIntegrityManager: StandardIntegrityManager? = null
    private var integrityTokenProvider: StandardIntegrityManager.StandardIntegrityTokenProvider? = null

    /**
     * 前置准备工作
     */
    private fun prepareToken() {
        // Copies the field into a local so the code below works with a non-null manager; if init()
        // has not run, nothing is prepared.
        val standardIntegrityManager =
            standardIntegrityManager ?: return

        val prepareIntegrityTokenTask = standardIntegrityManager.prepareIntegrityToken(
            StandardIntegrityManager.PrepareIntegrityTokenRequest.builder()
                .setCloudProjectNumber(cloudProjectNumber)
                .build()
        )
        // The provider is stored only on success and arrives asynchronously, so integrityRequest
        // calls made before then are skipped.
        prepareIntegrityTokenTask?.addOnSuccessListener {

            /**
             * Success retrieve an integrity token provider.
             * Please just cache the instance of it locally, then use it to call the API request
             */
            integrityTokenProvider = it
            Log.e("integrity", "token: Success")
        }?.addOnFailureListener {
            if (it is StandardIntegrityException) {

                /**
                 * Error, get the error code by [StandardIntegrityException.getErrorCode]
                 */
                val errorCode = it.errorCode
            }
            CrashStatusLogHelper.writerLog("prepareIntegrityToken error: ${it.message}", 1)
        }
    }

    fun init() {
        // The manager must be set before prepareToken, which returns early while it is null.
        standardIntegrityManager = IntegrityManagerFactory.createStandard(CommonApp.application)
        prepareToken()
    }

    /**
     * 发起单次请求
     */
    fun integrityRequest(requestHash: String) {
        // Logs true while no provider is cached.
        Log.e("integrity", "integrityTokenProvider: ${integrityTokenProvider == null}")
        // With no provider, because preparation is pending or failed, the request is silently
        // dropped and nothing retries preparation here.
        integrityTokenProvider?.request(
            StandardIntegrityManager.StandardIntegrityTokenRequest.builder()
                .setRequestHash(requestHash)
                .build()
        )?.addOnSuccessListener {
            Log.e("integrity", "token: received")
            /**
             * If the request succeeds, a token for server-side verification is retrieved.
             */
        }?.addOnFailureListener { CrashStatusLogHelper.writerLog("integrityRequest error: ${it.message}", 1) }
    }

}
