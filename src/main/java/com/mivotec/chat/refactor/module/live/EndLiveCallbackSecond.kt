/*
 * Completion callback passed to endLive2Server for stop reason 3; invoking it does nothing.
 */
package com.mivotec.chat.refactor.module.live

object EndLiveCallbackSecond : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }

}
