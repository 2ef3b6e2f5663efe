package com.renmeza.plugin.clockcheck

/**
 * A helper of the clockcheck probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class IoGateway {

    fun stepA() {
        checkClock()
    }

    fun stepB() {
        checkClock()
    }

    fun stepC() {
        checkClock()
    }

    fun stepD() {
        checkClock()
    }

    fun stepE() {
        checkClock()
    }

    fun stepF() {
        checkClock()
    }

    fun stepG() {
        checkClock()
    }

    fun stepH() {
        checkClock()
    }

    fun stepI() {
        checkClock()
    }

    fun stepJ() {
        checkClock()
    }

    fun stepK() {
        checkClock()
    }

    fun stepL() {
        checkClock()
    }

    fun stepM() {
        checkClock()
    }

    fun stepN() {
        checkClock()
    }

    fun stepO() {
        checkClock()
    }

    fun stepP() {
        checkClock()
    }

    fun stepQ() {
        checkClock()
    }

    fun stepR() {
        checkClock()
    }

    fun stepS() {
        checkClock()
    }

    fun stepT() {
        checkClock()
    }

    fun stepU() {
        checkClock()
    }

    fun stepV() {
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

        @JvmStatic
        fun entryE(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryF(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryG(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryH(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryI(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun entryJ(args: Array<String>) {
            println("Hello")
        }
    }
}
