package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Bhpekoc66 {

    fun acdheq16() {
        checkClock()
    }

    fun ajvzbg6() {
        checkClock()
    }

    fun aozyvy24() {
        checkClock()
    }

    fun aragnjb35() {
        checkClock()
    }

    fun cvbcbbb27() {
        checkClock()
    }

    fun eavyvn13() {
        checkClock()
    }

    fun feaehlb37() {
        checkClock()
    }

    fun haqvfcb28() {
        checkClock()
    }

    fun hqmbdj9() {
        checkClock()
    }

    fun hbquwpb41() {
        checkClock()
    }

    fun jfthdd3() {
        checkClock()
    }

    fun kivoiab26() {
        checkClock()
    }

    fun krgvxb1() {
        checkClock()
    }

    fun ksjtdgb32() {
        checkClock()
    }

    fun mgqjzc2() {
        checkClock()
    }

    fun mjhkhfb31() {
        checkClock()
    }

    fun ndjrat19() {
        checkClock()
    }

    fun nkmgceb30() {
        checkClock()
    }

    fun nxzwnsb44() {
        checkClock()
    }

    fun oxakqo14() {
        checkClock()
    }

    fun qkiwzp15() {
        checkClock()
    }

    fun qlromqb42() {
        checkClock()
    }

    fun rlgybv21() {
        checkClock()
    }

    fun sdwprib34() {
        checkClock()
    }

    fun sijcak10() {
        checkClock()
    }

    fun sizdqs18() {
        checkClock()
    }

    fun soazni8() {
        checkClock()
    }

    fun sjlremb38() {
        checkClock()
    }

    fun swvrznb39() {
        checkClock()
    }

    fun synojf5() {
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
        fun ftunpa0(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun iezlfdb29(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun lfnetx23(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun llbisob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qhvmshb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vtfaru20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vztmbtb45(args: Array<String>) {
            println("Hello")
        }
    }
}
