package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Beskalc63 {

    fun bitbjcb28() {
        checkClock()
    }

    fun bjvkjz25() {
        checkClock()
    }

    fun cxcaxe4() {
        checkClock()
    }

    fun dpxuqh7() {
        checkClock()
    }

    fun dxvkpdb29() {
        checkClock()
    }

    fun ejppvc2() {
        checkClock()
    }

    fun ekqoem12() {
        checkClock()
    }

    fun fjvbdtb45() {
        checkClock()
    }

    fun fzzmzsb44() {
        checkClock()
    }

    fun gbosckb36() {
        checkClock()
    }

    fun gcofumb38() {
        checkClock()
    }

    fun givaqhb33() {
        checkClock()
    }

    fun iqqaol11() {
        checkClock()
    }

    fun lbdqyn13() {
        checkClock()
    }

    fun lcomcv21() {
        checkClock()
    }

    fun nmjkhb1() {
        checkClock()
    }

    fun nmybwrb43() {
        checkClock()
    }

    fun pkcdxt19() {
        checkClock()
    }

    fun ptbesnb39() {
        checkClock()
    }

    fun ridfqs18() {
        checkClock()
    }

    fun rpceygb32() {
        checkClock()
    }

    fun skxohw22() {
        checkClock()
    }

    fun sspcflb37() {
        checkClock()
    }

    fun svujhbb27() {
        checkClock()
    }

    fun uetbck10() {
        checkClock()
    }

    fun urwbqjb35() {
        checkClock()
    }

    fun uwwtgfb31() {
        checkClock()
    }

    fun vmwbfa0() {
        checkClock()
    }

    fun xzqopi8() {
        checkClock()
    }

    fun yizvhqb42() {
        checkClock()
    }

    fun yvelgd3() {
        checkClock()
    }

    fun zhrony24() {
        checkClock()
    }

    fun zxyieg6() {
        checkClock()
    }

    fun zypato14() {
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
        fun aawbmob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun arehtab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun cnxcdib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun drpodpb41(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun juhjsu20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun lzuaxx23(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun oidpup15(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun plaspeb30(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun skvyfj9(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tbltrr17(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun uscieq16(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yogsgf5(args: Array<String>) {
            println("Hello")
        }
    }
}
