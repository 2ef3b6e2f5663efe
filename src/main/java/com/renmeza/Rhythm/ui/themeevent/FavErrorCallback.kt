/*
 * Resumes a suspended Boolean continuation with false on any error and discards the throwable; it
 * must run at most once per continuation.
 */
package com.renmeza.Rhythm.ui.themeevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FavErrorCallback(private val continuation: Continuation<Boolean>): (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        continuation.resume(false)
    }
}
