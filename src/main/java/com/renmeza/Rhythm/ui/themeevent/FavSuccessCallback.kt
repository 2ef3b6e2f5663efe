/*
 * Resumes a suspended Boolean continuation with true and ignores the string it receives;
 * FavErrorCallback supplies the false case.
 */
package com.renmeza.Rhythm.ui.themeevent

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FavSuccessCallback(private val continuation: Continuation<Boolean>): (String) -> Unit {
    override fun invoke(it: String) {
        continuation.resume(true)
    }
}
