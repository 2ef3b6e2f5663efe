package com.renmeza.Rhythm.ui.start

/**
 * Builds the settings [NodeConfig.applyConfig] takes: whether the node service runs and its key.
 */
class ConfigBuilder private constructor() {

    private var enabled = false
    private var key = ""

    fun setEnabled(enabled: Boolean): ConfigBuilder = apply { this.enabled = enabled }

    fun setKey(key: String): ConfigBuilder = apply { this.key = key }

    fun build(): NodeConfig.Settings = NodeConfig.Settings(enabled, key)

    companion object {
        @JvmStatic
        fun create(): ConfigBuilder = ConfigBuilder()
    }
}
