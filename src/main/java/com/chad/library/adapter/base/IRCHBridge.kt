package com.chad.library.adapter.base

/**
 * The app-side bridge the adapter helpers reach through Recyclerhelper.rchBridge; the app sets its
 * implementation at start.
 */
interface IRCHBridge
