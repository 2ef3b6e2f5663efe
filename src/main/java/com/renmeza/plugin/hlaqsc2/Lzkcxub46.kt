package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Lzkcxub46 {

    fun aztboc2() {
        checkClock()
    }

    fun cgxtna0() {
        checkClock()
    }

    fun dmeexm12() {
        checkClock()
    }

    fun dofeoo14() {
        checkClock()
    }

    fun doltdn13() {
        checkClock()
    }

    fun foiuvnb39() {
        checkClock()
    }

    fun foykyu20() {
        checkClock()
    }

    fun gclsig6() {
        checkClock()
    }

    fun gqqnhy24() {
        checkClock()
    }

    fun guncmib34() {
        checkClock()
    }

    fun hykrwe4() {
        checkClock()
    }

    fun iugcqfb31() {
        checkClock()
    }

    fun jeojvqb42() {
        checkClock()
    }

    fun lglqmq16() {
        checkClock()
    }

    fun ltbmvs18() {
        checkClock()
    }

    fun mggzlcb28() {
        checkClock()
    }

    fun mmsvnlb37() {
        checkClock()
    }

    fun nuxkfbb27() {
        checkClock()
    }

    fun ongbugb32() {
        checkClock()
    }

    fun ourzcrb43() {
        checkClock()
    }

    fun pjmelsb44() {
        checkClock()
    }

    fun qhvwhh7() {
        checkClock()
    }

    fun qoulcmb38() {
        checkClock()
    }

    fun rkjmxj9() {
        checkClock()
    }

    fun roxdgob40() {
        checkClock()
    }

    fun spsqdhb33() {
        checkClock()
    }

    fun szrrgt19() {
        checkClock()
    }

    fun tazyaf5() {
        checkClock()
    }

    fun tjzvbjb35() {
        checkClock()
    }

    fun uqevdi8() {
        checkClock()
    }

    fun vcadpw22() {
        checkClock()
    }

    fun vghcgx23() {
        checkClock()
    }

    fun vmterdb29() {
        checkClock()
    }

    fun wvfnak10() {
        checkClock()
    }

    fun wvvsieb30() {
        checkClock()
    }

    fun xyxpuv21() {
        checkClock()
    }

    fun zauttl11() {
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
        fun ajdptab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun fkdsqr17(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jjgbmz25(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mgjatp15(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun oikpob1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qzectpb41(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun sjltokb36(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vjbnrd3(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun zqzkgtb45(args: Array<String>) {
            println("Hello")
        }
    }
}
