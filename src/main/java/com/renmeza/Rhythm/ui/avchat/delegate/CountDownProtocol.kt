/*
 * Contract for a restartable countdown reporting formatted remaining time, then completion.
 */
package com.renmeza.Rhythm.ui.avchat.delegate

/**
 * 倒计时
 */
interface CountDownProtocol {

    fun startCountdown(totalMillis: Long, onCountTick: (TimeStr) -> Unit, onCountFinish: () -> Unit)

    fun stopCountdown()

}
