/*
 * Singleton exception whose message getter returns its own name as fixed text.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.state.exception

object IllegalGuardTypeException : Exception() {
    override val message: String
        get() {
            return "IllegalGuardTypeException"
        }
}
