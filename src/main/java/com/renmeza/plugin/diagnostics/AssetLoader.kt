package com.renmeza.plugin.diagnostics

/**
 * A helper of the diagnostics probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class AssetLoader {

    companion object {
        @JvmStatic
        fun entryA(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryB(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryC(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryD(args: Array<String>) {
            println("Hello")
        }
    }
}
