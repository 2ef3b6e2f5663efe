package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Dhziki8 {

    fun bgstjv21() {
        checkClock()
    }

    fun bsbdjf5() {
        checkClock()
    }

    fun cwzlop15() {
        checkClock()
    }

    fun ehixxw22() {
        checkClock()
    }

    fun hlhlas18() {
        checkClock()
    }

    fun hqlwgab26() {
        checkClock()
    }

    fun hymvhm12() {
        checkClock()
    }

    fun hywkai8() {
        checkClock()
    }

    fun iqpfou20() {
        checkClock()
    }

    fun jdtfgr17() {
        checkClock()
    }

    fun jkeroib34() {
        checkClock()
    }

    fun kflroe4() {
        checkClock()
    }

    fun kqyjex23() {
        checkClock()
    }

    fun kvltqmb38() {
        checkClock()
    }

    fun lspnzjb35() {
        checkClock()
    }

    fun mpsyubb27() {
        checkClock()
    }

    fun mrsildb29() {
        checkClock()
    }

    fun ngrxqcb28() {
        checkClock()
    }

    fun ojfxreb30() {
        checkClock()
    }

    fun qkynzg6() {
        checkClock()
    }

    fun qthhtnb39() {
        checkClock()
    }

    fun reufnl11() {
        checkClock()
    }

    fun soamwrb43() {
        checkClock()
    }

    fun ssefca0() {
        checkClock()
    }

    fun toikytb45() {
        checkClock()
    }

    fun tzowbob40() {
        checkClock()
    }

    fun ugidbq16() {
        checkClock()
    }

    fun uwewgd3() {
        checkClock()
    }

    fun ukrznsb44() {
        checkClock()
    }

    fun vnqtiqb42() {
        checkClock()
    }

    fun vxjszfb31() {
        checkClock()
    }

    fun wpzply24() {
        checkClock()
    }

    fun wrexab1() {
        checkClock()
    }

    fun wxobqc2() {
        checkClock()
    }

    fun ytqwnlb37() {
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
        fun bjtado14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dbwvfn13(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dvrxct19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun eftpyj9(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun eexargb32(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun favslkb36(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun fginxz25(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jqfyqpb41(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kutysk10(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qjgcdhb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ubrwrh7(args: Array<String>) {
            println("Hello")
        }
    }
}
