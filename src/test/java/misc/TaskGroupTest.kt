package misc

import app.schedulers.Schedulers
import app.tasks.CompletionSource
import app.tasks.TaskGroup
import io.reactivex.internal.schedulers.ComputationScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskGroupTest {

    @Test
    fun whenAllSucceedsOnceEveryTaskSucceeded() {
        val a = CompletionSource()
        val b = CompletionSource()
        val all = TaskGroup.whenAll(listOf(a, b))
        a.setResult(1)
        assertFalse(all.isComplete)
        b.setResult(2)
        assertTrue(all.isSuccessful)
    }

    @Test
    fun computationSchedulerIsTheFixedSizePool() {
        assertTrue(Schedulers.computationScheduler() is ComputationScheduler)
    }

    @Test
    fun failureOutranksCancellation() {
        val a = CompletionSource()
        val b = CompletionSource()
        val all = TaskGroup.whenAll(listOf(a, b))
        a.cancel()
        b.setException(IllegalStateException("boom"))
        assertTrue(all.isComplete)
        assertFalse(all.isCanceled)
        val e = all.exception
        assertTrue(e is ExecutionException)
        assertEquals("boom", e!!.cause!!.message)
    }

    @Test
    fun emptyGroupHasAlreadySucceeded() {
        assertTrue(TaskGroup.whenAll(emptyList<Any>()).isSuccessful)
    }

    @Test(expected = IllegalStateException::class)
    fun completingTwiceFails() {
        val a = CompletionSource()
        a.setResult(1)
        a.setResult(2)
    }

    @Test
    fun trySetAfterCompletionIsRefused() {
        val a = CompletionSource()
        assertTrue(a.cancel())
        assertFalse(a.trySetResult(1))
        assertTrue(a.isCanceled)
    }
}
