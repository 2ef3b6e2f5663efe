package com.renmeza.Rhythm.ui.recharge

import com.mivotec.chat.LocalApi
import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.belviria.CommonApp
import com.belviria.common.troll.NetInit
import com.norravo.request.RtcRequestHelper
import com.renmeza.Rhythm.databinding.RechargeFragmentRechargeCoinsBinding
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Recharge coins: the coin store lists the packages pay/pay-config returns, and a tap on
 * one goes to the billing stand-in, which answers unpaid, so no success is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RechargeCoinsTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = when (ex.requestURI.path) {
                "/pay/pay-config" -> """{"status":"ok","code":200,"data":{"id":1,"list":[
                    {"label":"USD","usd":"0.99","coin":600,"p_id":"p_099"},
                    {"label":"USD","usd":"4.99","coin":3000,"award_coins":300,"p_id":"p_499"}]}}"""
                "/pay/pay-type-list" -> """{"status":"ok","code":200,"data":[{"code":"google_pay"}]}"""
                else -> """{"status":"ok","code":200,"data":""}"""
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
            ex.close()
        }
        server.start()
        RtcRequestHelper.requestBridge = LocalApi.Bridge("http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}/")
        CommonApp.application = RuntimeEnvironment.getApplication()
        NetInit.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop(0)
        RtcRequestHelper.requestBridge = null
    }

    @Test
    fun listsThePackagesOfPayConfigAndAnUnpaidPurchaseReportsNoSuccess() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = 0x7f0a7001 }
        activity.setContentView(container)
        var paid = false
        val fragment = PRhRechargeCoinsFragment.newInstance("recharge", false)
        fragment.setPaySuccessCallBack { paid = true }
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val grid = RechargeFragmentRechargeCoinsBinding.bind(fragment.requireView()).gridViewRecharge
        val end = System.currentTimeMillis() + 10_000
        while (grid.adapter.count < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, grid.adapter.count)

        grid.performItemClick(grid, 1, 1)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse("billing answers unpaid: no coins may be credited", paid)
    }
}
