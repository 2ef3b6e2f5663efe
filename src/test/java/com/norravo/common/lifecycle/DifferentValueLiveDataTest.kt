package com.norravo.common.lifecycle

import android.app.Application
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The call status LiveData: observers hear each change of state once, never a repeat of the same state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DifferentValueLiveDataTest {
    private enum class Status { IDLE, CALLING, CHATTING }

    @Test
    fun repeatsOfTheSameStateAreNotDelivered() {
        val status = DifferentValueLiveData(Status.IDLE)
        val heard = ArrayList<Status>()
        val observer = Observer<Status> { heard.add(it) }
        status.observeForever(observer)
        status.value = Status.IDLE
        status.value = Status.CALLING
        status.value = Status.CALLING
        status.value = Status.CHATTING
        status.value = Status.IDLE
        status.removeObserver(observer)
        // the initial value is delivered on observe, then one entry per change
        assertEquals(listOf(Status.IDLE, Status.CALLING, Status.CHATTING, Status.IDLE), heard)
    }

    @Test
    fun emptyLiveDataTakesItsFirstValue() {
        val data = DifferentValueLiveData<String?>()
        val heard = ArrayList<String?>()
        data.observeForever { heard.add(it) }
        data.value = "room1"
        data.value = "room1"
        assertEquals(listOf<String?>("room1"), heard)
    }
}
