/*
 * Declares the callback contract for reporting an API error's code, message, status and extras.
 */
package com.belviria.common.troll.error

interface ApiErrorObserver {

    fun handleError(
        code: Int,
        msg: String?,
        status: String = "",
        extras: String?,
        internalProcessing: Boolean = false
    )


}
