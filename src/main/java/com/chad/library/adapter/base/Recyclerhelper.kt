/*
 * A single process-wide object holds one shared, nullable IRCHBridge reference.
 */
package com.chad.library.adapter.base

import android.annotation.SuppressLint

object Recyclerhelper {
    @SuppressLint("StaticFieldLeak")
    var rchBridge: IRCHBridge? = null
}
