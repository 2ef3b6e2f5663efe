package com.renmeza.Rhythm

import android.app.Instrumentation
import android.content.Intent
import android.content.ServiceConnection
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation
import java.util.concurrent.Executor

/**
 * The host's bindService as a phone's: a connection bound again to a service it is bound to gets no second
 * onServiceConnected (Android drops it in LoadedApk's ServiceDispatcher; Robolectric calls it once per bind, so the
 * message service registered the app's receiver once per bind and delivered each message that many times).
 * Set for every test in robolectric.properties.
 */
@Implements(Instrumentation::class)
class ShadowPhoneBindInstrumentation : ShadowInstrumentation() {
    private fun bound(conn: ServiceConnection) = conn in boundServiceConnections && conn !in unboundServiceConnections

    override fun bindService(intent: Intent, flags: Int, executor: Executor, conn: ServiceConnection) =
        bound(conn) || super.bindService(intent, flags, executor, conn)

    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int) =
        bound(conn) || super.bindService(intent, conn, flags)
}
