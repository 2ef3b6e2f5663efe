package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Jhpofu20 {

    fun aoyfcqb42() {
        checkClock()
    }

    fun clkoyi8() {
        checkClock()
    }

    fun dhzygu20() {
        checkClock()
    }

    fun ehauskb36() {
        checkClock()
    }

    fun emncoe4() {
        checkClock()
    }

    fun fimcuj9() {
        checkClock()
    }

    fun gabwfib34() {
        checkClock()
    }

    fun ifqujab26() {
        checkClock()
    }

    fun isoknfb31() {
        checkClock()
    }

    fun jgnjxv21() {
        checkClock()
    }

    fun kqnmxw22() {
        checkClock()
    }

    fun kulqnz25() {
        checkClock()
    }

    fun lioqtc2() {
        checkClock()
    }

    fun mokptmb38() {
        checkClock()
    }

    fun myyhfhb33() {
        checkClock()
    }

    fun okwasnb39() {
        checkClock()
    }

    fun ottwvn13() {
        checkClock()
    }

    fun oylqzdb29() {
        checkClock()
    }

    fun pplaoh7() {
        checkClock()
    }

    fun qgvzhf5() {
        checkClock()
    }

    fun rldceq16() {
        checkClock()
    }

    fun ryzzqcb28() {
        checkClock()
    }

    fun skruml11() {
        checkClock()
    }

    fun sokewy24() {
        checkClock()
    }

    fun tcjacm12() {
        checkClock()
    }

    fun ukafhp15() {
        checkClock()
    }

    fun uvjqar17() {
        checkClock()
    }

    fun vnmyvtb45() {
        checkClock()
    }

    fun vtozys18() {
        checkClock()
    }

    fun wcyoog6() {
        checkClock()
    }

    fun wypupa0() {
        checkClock()
    }

    fun xiviseb30() {
        checkClock()
    }

    fun ypcntk10() {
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
        fun agxcab1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun bifzut19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun bzeexob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun erutilb37(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kjyefpb41(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun nzigsrb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun sjuuqgb32(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tvyqhbb27(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ujdqmx23(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xmszed3(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yrhqgsb44(args: Array<String>) {
            println("Hello")
        }
    }
}
