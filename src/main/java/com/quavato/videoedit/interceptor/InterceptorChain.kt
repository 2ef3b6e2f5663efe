package com.quavato.videoedit.interceptor

/**
 * A video-edit step held back by a callback: proceed() lets it go on.
 */
fun interface InterceptorChain {
    fun proceed()
}
