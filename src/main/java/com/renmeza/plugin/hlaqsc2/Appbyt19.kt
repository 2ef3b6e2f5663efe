package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Appbyt19 {

    fun asbpofb31() {
        checkClock()
    }

    fun bdtjgsb44() {
        checkClock()
    }

    fun bvpgfo14() {
        checkClock()
    }

    fun czxrua0() {
        checkClock()
    }

    fun dgtquz25() {
        checkClock()
    }

    fun draiqe4() {
        checkClock()
    }

    fun dvljikb36() {
        checkClock()
    }

    fun edsvumb38() {
        checkClock()
    }

    fun egauwy24() {
        checkClock()
    }

    fun estiorb43() {
        checkClock()
    }

    fun ezkkpx23() {
        checkClock()
    }

    fun ghpktf5() {
        checkClock()
    }

    fun hjvdmk10() {
        checkClock()
    }

    fun inkkaq16() {
        checkClock()
    }

    fun kdffjlb37() {
        checkClock()
    }

    fun laqyfjb35() {
        checkClock()
    }

    fun lbepbdb29() {
        checkClock()
    }

    fun ltvuwv21() {
        checkClock()
    }

    fun mopengb32() {
        checkClock()
    }

    fun mudsuab26() {
        checkClock()
    }

    fun nlgtfw22() {
        checkClock()
    }

    fun nvnmcm12() {
        checkClock()
    }

    fun oasdbd3() {
        checkClock()
    }

    fun oxwcdt19() {
        checkClock()
    }

    fun pekufeb30() {
        checkClock()
    }

    fun ptoyki8() {
        checkClock()
    }

    fun rfpvyg6() {
        checkClock()
    }

    fun rhruku20() {
        checkClock()
    }

    fun rqilhnb39() {
        checkClock()
    }

    fun rsirus18() {
        checkClock()
    }

    fun sbflzb1() {
        checkClock()
    }

    fun tpphehb33() {
        checkClock()
    }

    fun uofojob40() {
        checkClock()
    }

    fun vvtcwbb27() {
        checkClock()
    }

    fun vwmenn13() {
        checkClock()
    }

    fun wejatl11() {
        checkClock()
    }

    fun wrhmgpb41() {
        checkClock()
    }

    fun zapjfj9() {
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
        fun doftjc2(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gasuqp15(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kgorlr17(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qhzqch7(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun riqkkib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wkjbtcb28(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wneygtb45(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ykuueqb42(args: Array<String>) {
            println("Hello")
        }
    }
}
