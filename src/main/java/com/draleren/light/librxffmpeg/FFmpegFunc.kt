package com.draleren.light.librxffmpeg

import android.content.Context

/**
 * Entry point of the ffmpeg helpers; keeps the application context they work in.
 */
class FFmpegFunc private constructor() {

    var context: Context? = null
        private set

    fun init(context: Context?) {
        this.context = context?.applicationContext ?: context
    }

    companion object {
        private val singleton by lazy { FFmpegFunc() }

        @JvmStatic
        fun getInstance() = singleton
    }
}
