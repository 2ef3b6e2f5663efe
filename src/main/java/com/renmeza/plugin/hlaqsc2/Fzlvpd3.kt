package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Fzlvpd3 {

    fun adpfvmb38() {
        checkClock()
    }

    fun efzjoh7() {
        checkClock()
    }

    fun etwsgd3() {
        checkClock()
    }

    fun fhhgdg6() {
        checkClock()
    }

    fun fmcwwqb42() {
        checkClock()
    }

    fun fshcosb44() {
        checkClock()
    }

    fun fwzuqm12() {
        checkClock()
    }

    fun gsgzcjb35() {
        checkClock()
    }

    fun hfoetcb28() {
        checkClock()
    }

    fun hjytqnb39() {
        checkClock()
    }

    fun hzmmsu20() {
        checkClock()
    }

    fun ikazny24() {
        checkClock()
    }

    fun ilfdgdb29() {
        checkClock()
    }

    fun inwjdb1() {
        checkClock()
    }

    fun ivblol11() {
        checkClock()
    }

    fun kkqmnlb37() {
        checkClock()
    }

    fun mvlkht19() {
        checkClock()
    }

    fun mxbcfs18() {
        checkClock()
    }

    fun njjsirb43() {
        checkClock()
    }

    fun oamphab26() {
        checkClock()
    }

    fun ofyvrq16() {
        checkClock()
    }

    fun pcyhle4() {
        checkClock()
    }

    fun pdclrpb41() {
        checkClock()
    }

    fun pjeiaj9() {
        checkClock()
    }

    fun rydjhob40() {
        checkClock()
    }

    fun sgoner17() {
        checkClock()
    }

    fun tfwoieb30() {
        checkClock()
    }

    fun tjxjqkb36() {
        checkClock()
    }

    fun ttnacf5() {
        checkClock()
    }

    fun txxiyhb33() {
        checkClock()
    }

    fun uhkeec2() {
        checkClock()
    }

    fun ujpoaw22() {
        checkClock()
    }

    fun ukhknk10() {
        checkClock()
    }

    fun uqaipv21() {
        checkClock()
    }

    fun uqdkuib34() {
        checkClock()
    }

    fun xjlzvz25() {
        checkClock()
    }

    fun xrkimtb45() {
        checkClock()
    }

    fun yibbvbb27() {
        checkClock()
    }

    fun zalsji8() {
        checkClock()
    }

    fun zzwelgb32() {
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
        fun apjkco14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun cbscba0(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dodyrfb31(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kfwyfx23(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yzicyn13(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun zadtdp15(args: Array<String>) {
            println("Hello")
        }
    }
}
