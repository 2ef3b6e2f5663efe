package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Fcuohk10 {

    fun autrcab26() {
        checkClock()
    }

    fun bgbwdob40() {
        checkClock()
    }

    fun blhsru20() {
        checkClock()
    }

    fun csqmuhb33() {
        checkClock()
    }

    fun ebgtbpb41() {
        checkClock()
    }

    fun efmcasb44() {
        checkClock()
    }

    fun egttis18() {
        checkClock()
    }

    fun ftcebib34() {
        checkClock()
    }

    fun fwbcfk10() {
        checkClock()
    }

    fun gaeyxmb38() {
        checkClock()
    }

    fun hrstjn13() {
        checkClock()
    }

    fun hssyqg6() {
        checkClock()
    }

    fun hxxveq16() {
        checkClock()
    }

    fun itjvlrb43() {
        checkClock()
    }

    fun iyhbkgb32() {
        checkClock()
    }

    fun jficsjb35() {
        checkClock()
    }

    fun jhdohcb28() {
        checkClock()
    }

    fun jhxspj9() {
        checkClock()
    }

    fun kdmugd3() {
        checkClock()
    }

    fun lafely24() {
        checkClock()
    }

    fun lplkdtb45() {
        checkClock()
    }

    fun ltomch7() {
        checkClock()
    }

    fun mrgrpeb30() {
        checkClock()
    }

    fun nqofmf5() {
        checkClock()
    }

    fun shgptbb27() {
        checkClock()
    }

    fun stqzmnb39() {
        checkClock()
    }

    fun thyrvb1() {
        checkClock()
    }

    fun tsdiux23() {
        checkClock()
    }

    fun vtsyvw22() {
        checkClock()
    }

    fun vzzebfb31() {
        checkClock()
    }

    fun wertmm12() {
        checkClock()
    }

    fun xcfynkb36() {
        checkClock()
    }

    fun yaijez25() {
        checkClock()
    }

    fun ybaqlr17() {
        checkClock()
    }

    fun yrzxwqb42() {
        checkClock()
    }

    fun zkzsvl11() {
        checkClock()
    }

    fun zowcti8() {
        checkClock()
    }

    fun zszhda0() {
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
        fun dmkeft19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dpvpve4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun orfgydb29(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rjyzlc2(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun uwaivv21(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun whvyqo14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun zszgap15(args: Array<String>) {
            println("Hello")
        }
    }
}
