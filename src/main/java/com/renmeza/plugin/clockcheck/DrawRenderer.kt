package com.renmeza.plugin.clockcheck

import java.util.Date

/**
 * A helper of the clockcheck probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class DrawRenderer {

    fun checkClockSpan() {
        checkClock()
    }

    fun failSpan() {
        try {
            throw Exception("Failed")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun failAtSpan() {
        try {
            throw Exception("Failed")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun checkClockFrame() {
        checkClock()
    }

    fun failFrame() {
        try {
            throw Exception("Failed")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun sampleDateA(): Date = Date()

    fun sampleDateB(): Date = Date()

    fun spinA() {
        checkClock()
    }

    fun spinB() {
        checkClock()
    }

    fun failLoop() {
        try {
            throw Exception("Failed")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun checkClockLoop() {
        checkClock()
    }

    fun checkClockGap() {
        checkClock()
    }

    fun stepA() {
        checkClock()
    }

    fun stepB() {
        checkClock()
    }

    fun checkClockMark() {
        checkClock()
    }

    fun checkClockTick() {
        checkClock()
    }

    fun spinC() {
        checkClock()
    }

    fun sampleDateC(): Date = Date()

    fun sampleDateD(): Date = Date()

    fun stepC() {
        checkClock()
    }

    fun checkClockPulse() {
        checkClock()
    }

    fun spinD() {
        checkClock()
    }

    fun failMark() {
        try {
            throw Exception("Failed")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun spinE() {
        checkClock()
    }

    fun failDrift() {
        try {
            throw Exception("Failed")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun spinF() {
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
        fun greetAmber(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun greetBronze(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun greetCopper(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun greetIron(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun greetNickel(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun greetTin(args: Array<String>) {
            println("Hello")
        }
    }
}
