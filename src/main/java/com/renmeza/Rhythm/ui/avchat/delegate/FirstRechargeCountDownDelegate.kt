/*
 * Runs a daily recharge countdown and formats remaining time into two-digit fields. getLeftTime
 * finds how much of the current 24-hour cycle, counted from a registration time, is left.
 * startCountdown drives a platform CountDownTimer that formats each tick through outputTimeStr.
 * The counting flag and the lateinit timer together decide whether there is a running timer to
 * cancel.
 */
package com.renmeza.Rhythm.ui.avchat.delegate

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class FirstRechargeCountDownDelegate : CountDownProtocol {

    companion object {
        const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000

        // 预缓存所有两位数的字符串
        private val stringCache = Array(100) { i ->
            i.toString().padStart(2, '0')
        }

        private fun Long.toPaddedString(): String {
            // Values outside 0..99 bypass the cache, e.g. 123 stays "123" and -5 becomes "-5".
            return if (this in 0..99) stringCache[this.toInt()] else this.toString().padStart(2, '0')
        }

        /**
         * Result is the time left in the current cycle, e.g. regTime 30 hours ago gives days 1,
         * start 6 hours ago, and 18 hours left.
         */
        fun getLeftTime(regTime: Long): Long {
            val currentTime = System.currentTimeMillis()
            // A registration time in the future yields zero rather than a negative span.
            if (regTime > currentTime) {
                return 0
            }
            val daysSinceRegTime = (currentTime - regTime) / ONE_DAY_MILLIS
            var startTime = regTime + daysSinceRegTime * ONE_DAY_MILLIS
            if (startTime >= currentTime) {
                return currentTime - startTime - ONE_DAY_MILLIS
            }
            return startTime + ONE_DAY_MILLIS - currentTime
        }

        /**
         * Hours are not wrapped at 24, so long spans give fields above 99.
         */
        fun outputTimeStr(timeMillis: Long): TimeStr {
            val hours = TimeUnit.MILLISECONDS.toHours(timeMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60
            // This field is the remainder of milliseconds modulo 100, e.g. 3,723,045 ms formats as
            // "01","02","03","45".
            val milliseconds = timeMillis % 100
            return TimeStr(
                hours.toPaddedString(),
                minutes.toPaddedString(),
                seconds.toPaddedString(),
                milliseconds.toPaddedString()
            )
        }
    }

    /**
     * The isInitialized checks guard against stop or restart before any countdown has started.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Nothing clears this in onFinish, so it stays true after a natural finish.
     */
    private var counting: Boolean = false

    override fun startCountdown(
        totalMillis: Long,
        onCountTick: (TimeStr) -> Unit,
        onCountFinish: () -> Unit
    ) {
        // Restarting cancels the earlier timer so two never tick at once.
        if (::countDownTimer.isInitialized && counting) {
            countDownTimer.cancel()
            counting = false
        }

        // A 30 ms tick interval keeps the fast-changing last field moving visibly.
        countDownTimer = object : CountDownTimer(totalMillis, 30) {
            override fun onTick(millisUntilFinished: Long) {
                // Formatting runs on the timer's thread, the same thread as onFinish, so ticks
                // arrive in order and none arrives after cancel or finish.
                onCountTick.invoke(outputTimeStr(millisUntilFinished))
            }

            override fun onFinish() {
                onCountFinish.invoke()
            }
        }
        startCountdown()

    }

    override fun stopCountdown() {
        if (::countDownTimer.isInitialized && counting) {
            countDownTimer.cancel()
            counting = false
        }
    }

    /**
     * The flag is set only after start so it reflects a running timer.
     */
    private fun startCountdown() {
        countDownTimer.start()
        counting = true
    }
}
