/*
 * Shows a countdown of whole seconds as days, hours, minutes and seconds. startCountdown stores
 * the count, subscribes to the owner's lifecycle and replaces any running job with a main-thread
 * coroutine. The coroutine rewrites the text each second. The job stops on ON_DESTROY or window
 * detach.
 */
package com.belviria.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CountdownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), LifecycleObserver {

    private var timeStamp: Long = 0
    private var countdownJob: Job? = null


    private fun addLifecycleObserve(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    // The value is treated as a number of seconds.
    private fun formatTime(ms: Long): String {
        // Example: 90061 gives 1 day, 90061 h → 25 % 24 = 1, 1501 % 60 = 1 minute, 1 second, shown
        // as "01d 01h 01m 01s".
        val days = TimeUnit.SECONDS.toDays(ms)
        val hours = TimeUnit.SECONDS.toHours(ms) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(ms) % 60
        val seconds = TimeUnit.SECONDS.toSeconds(ms) % 60
        return String.format("%02dd %02dh %02dm %02ds", days, hours, minutes, seconds)
    }

    private fun startTimer() {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            // The value is shown before each one-second wait, so a start of 3 shows 3, 2, 1.
            while (timeStamp > 0 && isActive) {
                val formattedTime = formatTime(timeStamp)
                text = formattedTime
                delay(1000)
                timeStamp--
            }
            // A cancelled job skips the final zero text.
            if (isActive) {
                text = "0d 0h 0m 0s"
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancelCountdown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob?.cancel()
    }

    fun startCountdown(lifecycleOwner: LifecycleOwner?, timeStamp: Long) {
        this.timeStamp = timeStamp
        this.addLifecycleObserve(lifecycleOwner)
        // Cancelling first keeps only one coroutine writing the text.
        cancelCountdown()
        startTimer()
    }
}
