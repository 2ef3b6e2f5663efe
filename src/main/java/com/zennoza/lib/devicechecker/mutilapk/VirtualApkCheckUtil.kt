package com.zennoza.lib.devicechecker.mutilapk

import android.net.LocalServerSocket
import java.io.IOException

/**
 * Multi-open (app cloner) check: the first copy of the app binds an abstract local socket named
 * after the package; a second copy running beside it can't bind the same name.
 */
class VirtualApkCheckUtil private constructor() {

    private var localServerSocket: LocalServerSocket? = null

    /**
     * True when another process already holds the socket for uniqueMsg; callback, when given, is
     * told so too. The socket stays bound by this process once taken.
     */
    fun checkByCreateLocalServerSocket(uniqueMsg: String, callback: (() -> Unit)?): Boolean {
        if (localServerSocket != null) return false
        return try {
            localServerSocket = LocalServerSocket(uniqueMsg)
            false
        } catch (e: IOException) {
            callback?.invoke()
            true
        }
    }

    companion object {
        private val instance by lazy { VirtualApkCheckUtil() }

        @JvmStatic
        fun getSingleInstance(): VirtualApkCheckUtil = instance
    }
}
