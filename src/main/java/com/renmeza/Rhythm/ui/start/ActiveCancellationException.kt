/*
 * Singleton cancellation exception whose message is always "ActiveCancellation".
 */
package com.renmeza.Rhythm.ui.start

import java.util.concurrent.CancellationException

object ActiveCancellationException : CancellationException() {
    override val message: String
        get() = "ActiveCancellation"
}
