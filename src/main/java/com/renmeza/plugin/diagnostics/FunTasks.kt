package com.renmeza.plugin.diagnostics

/**
 * A helper of the diagnostics probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class FunTasks {

    fun prepare() {
        checkClock()
    }

    fun start() {
        checkClock()
    }

    fun load() {
        checkClock()
    }

    fun refresh() {
        checkClock()
    }

    fun update() {
        checkClock()
    }

    fun sync() {
        checkClock()
    }

    fun validate() {
        checkClock()
    }

    fun compute() {
        checkClock()
    }

    fun reset() {
        checkClock()
    }

    fun clear() {
        checkClock()
    }

    fun flush() {
        checkClock()
    }

    fun release() {
        checkClock()
    }

    fun stop() {
        checkClock()
    }

    fun finish() {
        checkClock()
    }

    private fun checkClock() {
        val now = System.currentTimeMillis()
        val later = System.currentTimeMillis()
        when {
            later < now -> println("Time travelling, woo hoo!")
            later == now -> println("Time stood still!")
            else -> println("Ok, time still moving forward")
        }
    }

    companion object {
        @JvmStatic
        fun handleArgs(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun parseArgs(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun checkArgs(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun applyArgs(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun processArgs(args: Array<String>) {
            println("Hello")
        }
    }
}
