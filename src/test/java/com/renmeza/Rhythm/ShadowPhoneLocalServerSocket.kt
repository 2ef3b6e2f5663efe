package com.renmeza.Rhythm

import android.net.LocalServerSocket
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's LocalServerSocket as a phone's: the app's name binds (the host makes no Unix socket, so the app's
 * multi-open check took every walk's phone for an emulator and kept its crash reports from the server).
 * Set for every test in robolectric.properties.
 */
@Implements(LocalServerSocket::class)
class ShadowPhoneLocalServerSocket {
    @Implementation
    protected fun __constructor__(name: String) {
    }
}
