package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Jidpzfb31 {

    fun aenonbb27() {
        checkClock()
    }

    fun aykgwz25() {
        checkClock()
    }

    fun bnkkai8() {
        checkClock()
    }

    fun cctpkfb31() {
        checkClock()
    }

    fun cewpyp15() {
        checkClock()
    }

    fun dumzan13() {
        checkClock()
    }

    fun ehvarab26() {
        checkClock()
    }

    fun fdeifdb29() {
        checkClock()
    }

    fun fglgma0() {
        checkClock()
    }

    fun fmmcjg6() {
        checkClock()
    }

    fun foqnacb28() {
        checkClock()
    }

    fun frlcxgb32() {
        checkClock()
    }

    fun gcqezl11() {
        checkClock()
    }

    fun gfmyfpb41() {
        checkClock()
    }

    fun hhiedj9() {
        checkClock()
    }

    fun hqdrzrb43() {
        checkClock()
    }

    fun ilvocnb39() {
        checkClock()
    }

    fun iwffgd3() {
        checkClock()
    }

    fun ivhvstb45() {
        checkClock()
    }

    fun kghnmob40() {
        checkClock()
    }

    fun ldvkbkb36() {
        checkClock()
    }

    fun ohbrux23() {
        checkClock()
    }

    fun ojefhhb33() {
        checkClock()
    }

    fun oktcjw22() {
        checkClock()
    }

    fun oyodrqb42() {
        checkClock()
    }

    fun pdlovr17() {
        checkClock()
    }

    fun qoyzwk10() {
        checkClock()
    }

    fun qsrvdh7() {
        checkClock()
    }

    fun scavko14() {
        checkClock()
    }

    fun tfrfzq16() {
        checkClock()
    }

    fun ttrvmlb37() {
        checkClock()
    }

    fun umbabt19() {
        checkClock()
    }

    fun umnurc2() {
        checkClock()
    }

    fun uvfnlm12() {
        checkClock()
    }

    fun vvmruf5() {
        checkClock()
    }

    fun yquzfmb38() {
        checkClock()
    }

    fun zunpob1() {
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
        fun ekpkne4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mbybvy24(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mhjsbib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mwxpqv21(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mzdarjb35(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qgxzoeb30(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wrfvbs18(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xfwndu20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xzsqhsb44(args: Array<String>) {
            println("Hello")
        }
    }
}
