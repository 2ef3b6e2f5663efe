/*
 * Exposes a single init entry point that takes the Application object.
 */
package com.renmeza.Rhythm

import android.app.Application

object Debug {

    fun init(context: Application) {
    }
}
