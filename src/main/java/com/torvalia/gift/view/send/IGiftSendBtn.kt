/*
 * Send-button contract; GiftSendLayout fulfils every member by forwarding it to its
 * GiftSendDelegate.
 */
package com.torvalia.gift.view.send

import android.widget.FrameLayout

interface IGiftSendBtn {
    fun initView(callback: IGiftSendCallback, btnContainer: FrameLayout)
    fun doSendAction(checkIf: () -> Boolean, callback: (Boolean) -> Unit)
    fun stopSend()
    fun showSingle()
    var isSingle: Boolean
    fun onDestroy()
}
