package com.renmeza.Rhythm.ui.start

/**
 * The key the node configuration is applied with (placeholder, like the other keys of the app).
 */
object KeyProvider {

    private const val NODE_KEY = "YOUR_NODE_KEY"

    fun key(): String = NODE_KEY
}
