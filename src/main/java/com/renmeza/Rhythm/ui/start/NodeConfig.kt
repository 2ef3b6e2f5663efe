package com.renmeza.Rhythm.ui.start

/**
 * Holds the node settings applied at start; a disabled configuration leaves the service off.
 */
object NodeConfig {

    class Settings(val enabled: Boolean, val key: String)

    @Volatile
    var current: Settings? = null
        private set

    fun applyConfig(settings: Settings) {
        current = settings
    }
}
