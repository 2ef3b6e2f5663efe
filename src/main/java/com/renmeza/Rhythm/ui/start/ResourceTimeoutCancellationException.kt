/*
 * A singleton exception with the fixed message Timeout, so every throw reuses the same instance.
 */
package com.renmeza.Rhythm.ui.start

object ResourceTimeoutCancellationException : Exception() {
    override val message: String
        get() = "Timeout"
}
