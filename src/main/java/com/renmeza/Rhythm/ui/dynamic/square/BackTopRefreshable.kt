/*
 * Declares a single callback, backTopRefreshData, for implementers to provide.
 */
package com.renmeza.Rhythm.ui.dynamic.square

interface BackTopRefreshable {
    fun backTopRefreshData()
}
