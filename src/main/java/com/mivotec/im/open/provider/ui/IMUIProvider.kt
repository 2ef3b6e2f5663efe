package com.mivotec.im.open.provider.ui

/**
 * im ui资源提供者
 */
interface IMUIProvider {
    fun themeColor(): Int
    val defaultLoadImg: Int
    fun getLoadingPopGrayRes(): Int
    fun getLoadingPopColoursRes(): Int
    fun chatBackground(): Int
    fun chatWithdrawalButtonBackground(): Int
    fun chatLeftContentTextColor(): Int
    fun chatLeftBubbleBubblesBackground(): Int
    fun chatRightContentTextColor(): Int
    fun chatRightBubbleBubblesBackground(): Int
    fun chatSendButtonBackground(): Int
}
