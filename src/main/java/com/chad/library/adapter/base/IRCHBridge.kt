package com.chad.library.adapter.base

/**
 * Host bridge the app hands to the adapter helpers through [Recyclerhelper.rchBridge].
 */
interface IRCHBridge
