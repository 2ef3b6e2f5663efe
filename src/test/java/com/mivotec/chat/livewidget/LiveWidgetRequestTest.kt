package com.mivotec.chat.livewidget

import android.app.Application
import android.os.Looper
import com.belviria.CommonApp
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.exception.ApiException
import com.mivotec.chat.LocalApi
import com.mivotec.chat.livewidget.dialog.share.viewmodel.LiveShareViewModel
import com.mivotec.chat.livewidget.model.RecentContacts
import com.mivotec.chat.livewidget.net.LiveViewApiService
import com.mivotec.chat.livewidget.viewmodel.FansClubRankSubscriber
import com.model.FansList
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The fans club rank and the share dialog's recent contacts, requested through
 * LiveViewApiService and RetrofitManager from a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveWidgetRequestTest {

    private lateinit var local: LocalApi

    @Before
    fun setUp() {
        local = LocalApi().start()
    }

    @After
    fun tearDown() = local.stop()

    private val api get() = RetrofitManager.getService(LiveViewApiService::class.java)!!

    private fun rank(): Pair<Any?, Any?> {
        val latch = CountDownLatch(1)
        var next: Any? = null
        var error: Any? = null
        local.send(api.fansClubRank(mapOf("uid" to "7", "page" to "1")) as io.reactivex.rxjava3.core.Observable<Any>,
            FansClubRankSubscriber({ next = it; latch.countDown() }, { error = it; latch.countDown() }), latch)
        return next to error
    }

    @Test
    fun fansClubRankReachesTheDialogAsTheWholeList() {
        local.body = """{"status":"ok","code":200,"rank_count":2,
            "data":[{"sort":"1","uid":"9","exp":"120","exp_text":"120","nickname":"Ann","avatar":"a.png","user_level":3,
                     "club_level":2,"ward":0,"vip_level":0,"gender":"2","country_number":"1","age":20}],
            "user_rank":[]}"""
        val (next, error) = rank()
        assertNull(error)
        assertEquals("/fans-club/rank", local.seenPath)
        assertTrue(local.seenQuery!!.contains("uid=7"))
        val list = next as FansList
        assertEquals(2, list.rank_count)
        assertEquals("Ann", list.data.single().nickname)
    }

    @Test
    fun refusedRankGoesToTheErrorCallback() {
        local.body = """{"status":"error","err_code":"no_club","err_msg":"none","code":200}"""
        val (next, error) = rank()
        assertNull(next)
        assertEquals("no_club", (error as ApiException).errorCode)
    }

    @Test
    fun recentContactsListTheShareTargets() {
        local.body = """{"status":"ok","code":200,"data":{"users":[{"avatar":"b.png","id":5,"nickname":"Bo","show_country":"EG"}]}}"""
        val (response, error) = local.send(api.getRecentContacts())
        assertNull(error)
        assertEquals("/chat/recent-talked", local.seenPath)
        val users = (response as BaseResponse<RecentContacts>).data!!.users
        assertEquals(listOf(5), users.map { it.id })
    }

    @Test
    fun aRefusedRecentContactsRequestStillEndsTheShareList() {
        local.body = """{"status":"error","err_code":"busy","err_msg":"busy","code":200}"""
        CommonApp.application = RuntimeEnvironment.getApplication()
        val model = LiveShareViewModel()
        var posts = 0
        model.contactsLiveData.observeForever { posts++ }
        model.getContacts("room")
        var waited = 0
        while (posts < 2 && waited++ < 50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(2, posts) // the contact entry at once, then the whole list
    }
}
