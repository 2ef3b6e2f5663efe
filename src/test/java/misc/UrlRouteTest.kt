package misc

import android.app.Application
import app.net.request.RetryLoader
import model.UrlEntry
import network.UrlHelper
import network.UrlRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UrlRouteTest {

    @Test
    fun urlIsResentThroughAnotherRoute() {
        assertEquals(
            "https://b.example:8443/api/user?id=1",
            UrlHelper.rebuildUrl("https://b.example:8443", null, "http://a.example/api/user?id=1")
        )
    }

    @Test
    fun invalidUrlsAreNotRequested() {
        assertNull(RetryLoader().requestWithRetry("", UrlEntry("k", "https://a.example"), null, "https://a.example/x", true, "", null, 0))
        assertNull(RetryLoader().requestWithRetry("https://a.example/x", UrlEntry("k", "https://a.example"), null, " ", true, "", null, 0))
    }

    @Test
    fun eventsAreCountedPerRoute() {
        UrlRepository.recordEvent("e", "b", "p", "ne")
        UrlRepository.recordEvent("e", "b", "p", "ne")
        assertEquals(2, UrlRepository.statsMap[UrlHelper.buildCacheKey("e", "b", "p", "ne")])
    }
}
