package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Hcqvqmc64 {

    fun alnwtc2() {
        checkClock()
    }

    fun bnqxmfb31() {
        checkClock()
    }

    fun bpfqrs18() {
        checkClock()
    }

    fun cbavhob40() {
        checkClock()
    }

    fun duycwmb38() {
        checkClock()
    }

    fun efafuj9() {
        checkClock()
    }

    fun elfwww22() {
        checkClock()
    }

    fun ellsed3() {
        checkClock()
    }

    fun fivkinb39() {
        checkClock()
    }

    fun fsldlr17() {
        checkClock()
    }

    fun gxdvzl11() {
        checkClock()
    }

    fun hgzyat19() {
        checkClock()
    }

    fun hptopa0() {
        checkClock()
    }

    fun hnwhix23() {
        checkClock()
    }

    fun ifxjshb33() {
        checkClock()
    }

    fun kitczu20() {
        checkClock()
    }

    fun kiysko14() {
        checkClock()
    }

    fun lbbgjjb35() {
        checkClock()
    }

    fun lpjgvrb43() {
        checkClock()
    }

    fun lqimvlb37() {
        checkClock()
    }

    fun opjzgkb36() {
        checkClock()
    }

    fun qpdrve4() {
        checkClock()
    }

    fun rmnldv21() {
        checkClock()
    }

    fun rnhzbcb28() {
        checkClock()
    }

    fun ronleib34() {
        checkClock()
    }

    fun ssvvitb45() {
        checkClock()
    }

    fun tjqcqy24() {
        checkClock()
    }

    fun ukvwtb1() {
        checkClock()
    }

    fun uwnwysb44() {
        checkClock()
    }

    fun visqfgb32() {
        checkClock()
    }

    fun vnwzpq16() {
        checkClock()
    }

    fun wlajpf5() {
        checkClock()
    }

    fun xafslpb41() {
        checkClock()
    }

    fun ywaxrz25() {
        checkClock()
    }

    fun zjtcun13() {
        checkClock()
    }

    fun zmxahdb29() {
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
        fun hmaddg6(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ifahok10(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun myfliqb42(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun njflni8(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qfskaeb30(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qwovvh7(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wodsbp15(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wspsim12(args: Array<String>) {
            println("Hello")
        }
    }
}
