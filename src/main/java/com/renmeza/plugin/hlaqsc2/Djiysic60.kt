package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Djiysic60 {

    fun acpiua0() {
        checkClock()
    }

    fun bmrsnt19() {
        checkClock()
    }

    fun btyrme4() {
        checkClock()
    }

    fun buuxhdb29() {
        checkClock()
    }

    fun cctteh7() {
        checkClock()
    }

    fun cjmjsjb35() {
        checkClock()
    }

    fun ebndjg6() {
        checkClock()
    }

    fun fgjynx23() {
        checkClock()
    }

    fun fufdlp15() {
        checkClock()
    }

    fun kjhhccb28() {
        checkClock()
    }

    fun kplwytb45() {
        checkClock()
    }

    fun kxxxfo14() {
        checkClock()
    }

    fun llmqvab26() {
        checkClock()
    }

    fun loazrlb37() {
        checkClock()
    }

    fun mtbcoi8() {
        checkClock()
    }

    fun ndbwcm12() {
        checkClock()
    }

    fun nltlqpb41() {
        checkClock()
    }

    fun nshcxc2() {
        checkClock()
    }

    fun nxccfkb36() {
        checkClock()
    }

    fun pfuifsb44() {
        checkClock()
    }

    fun qmuqyob40() {
        checkClock()
    }

    fun spgtwk10() {
        checkClock()
    }

    fun tdyfxmb38() {
        checkClock()
    }

    fun txtnmz25() {
        checkClock()
    }

    fun uximgy24() {
        checkClock()
    }

    fun vmwiln13() {
        checkClock()
    }

    fun vtkqfqb42() {
        checkClock()
    }

    fun vzenbeb30() {
        checkClock()
    }

    fun wcoxfhb33() {
        checkClock()
    }

    fun wegemnb39() {
        checkClock()
    }

    fun wfwhgs18() {
        checkClock()
    }

    fun xblgxq16() {
        checkClock()
    }

    fun xinzlfb31() {
        checkClock()
    }

    fun ysgwdv21() {
        checkClock()
    }

    fun zaurmgb32() {
        checkClock()
    }

    fun zdodgib34() {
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
        fun aobekr17(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun azcoxrb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dgjghd3(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun hpxvjw22(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun imvppj9(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun pgaxxbb27(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun szxzbu20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tyjtuf5(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wruofb1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xozwbl11(args: Array<String>) {
            println("Hello")
        }
    }
}
