package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Gmjdalb37 {

    fun cpykvs18() {
        checkClock()
    }

    fun dokvyu20() {
        checkClock()
    }

    fun eiampa0() {
        checkClock()
    }

    fun empotb1() {
        checkClock()
    }

    fun enfzpj9() {
        checkClock()
    }

    fun frwoblb37() {
        checkClock()
    }

    fun fwcdek10() {
        checkClock()
    }

    fun gdwromb38() {
        checkClock()
    }

    fun ghosie4() {
        checkClock()
    }

    fun gzteip15() {
        checkClock()
    }

    fun hbajhsb44() {
        checkClock()
    }

    fun hktjtnb39() {
        checkClock()
    }

    fun kwjaeib34() {
        checkClock()
    }

    fun lgckbeb30() {
        checkClock()
    }

    fun loaqhfb31() {
        checkClock()
    }

    fun mqxbcdb29() {
        checkClock()
    }

    fun nlmsqn13() {
        checkClock()
    }

    fun ocxjijb35() {
        checkClock()
    }

    fun ooxmegb32() {
        checkClock()
    }

    fun parmat19() {
        checkClock()
    }

    fun plgvcl11() {
        checkClock()
    }

    fun pqvvxf5() {
        checkClock()
    }

    fun pxzsrd3() {
        checkClock()
    }

    fun pvafobb27() {
        checkClock()
    }

    fun qydmetb45() {
        checkClock()
    }

    fun senrkrb43() {
        checkClock()
    }

    fun sjforv21() {
        checkClock()
    }

    fun tmezbw22() {
        checkClock()
    }

    fun unglghb33() {
        checkClock()
    }

    fun vnpszh7() {
        checkClock()
    }

    fun vpilbqb42() {
        checkClock()
    }

    fun vrfuvx23() {
        checkClock()
    }

    fun vzpdzg6() {
        checkClock()
    }

    fun xcqvkc2() {
        checkClock()
    }

    fun xdyonr17() {
        checkClock()
    }

    fun zdvrlkb36() {
        checkClock()
    }

    fun zeoqrq16() {
        checkClock()
    }

    fun zlrwtz25() {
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
        fun cbetfpb41(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun haraey24(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun pgodqm12(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun syyuiob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun udeqnab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun uknjeo14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vaviscb28(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yvxosi8(args: Array<String>) {
            println("Hello")
        }
    }
}
