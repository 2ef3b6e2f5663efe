/*
 * Wraps one optional Detail value; callers must handle a null detail.
 */
package com.model

data class LiveLogDetails(
    val detail: Detail?
)
