package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Cifrhg6 {

    fun auodop15() {
        checkClock()
    }

    fun benexlb37() {
        checkClock()
    }

    fun bibhvi8() {
        checkClock()
    }

    fun ehhsvq16() {
        checkClock()
    }

    fun fzgxns18() {
        checkClock()
    }

    fun hipzfc2() {
        checkClock()
    }

    fun jjwqqa0() {
        checkClock()
    }

    fun jpfybpb41() {
        checkClock()
    }

    fun jrxzmfb31() {
        checkClock()
    }

    fun kpvkxh7() {
        checkClock()
    }

    fun niieox23() {
        checkClock()
    }

    fun nlrjeeb30() {
        checkClock()
    }

    fun nrpgwt19() {
        checkClock()
    }

    fun nyszvz25() {
        checkClock()
    }

    fun pkfnfab26() {
        checkClock()
    }

    fun qakfygb32() {
        checkClock()
    }

    fun qjumuk10() {
        checkClock()
    }

    fun rpuninb39() {
        checkClock()
    }

    fun saafcn13() {
        checkClock()
    }

    fun sqqnvw22() {
        checkClock()
    }

    fun svhcatb45() {
        checkClock()
    }

    fun tbqfmjb35() {
        checkClock()
    }

    fun tnoltg6() {
        checkClock()
    }

    fun uayyzv21() {
        checkClock()
    }

    fun ultrrib34() {
        checkClock()
    }

    fun urrpal11() {
        checkClock()
    }

    fun vmfuxo14() {
        checkClock()
    }

    fun vmjodob40() {
        checkClock()
    }

    fun vrqpfr17() {
        checkClock()
    }

    fun zfklgj9() {
        checkClock()
    }

    fun zpgrmy24() {
        checkClock()
    }

    fun zwmkbhb33() {
        checkClock()
    }

    fun zxhawm12() {
        checkClock()
    }

    fun zxmbpe4() {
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
        fun ashoyb1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun euswfu20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jbejurb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jobcvqb42(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kukzamb38(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun sijuabb27(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wadwzcb28(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun zdwissb44(args: Array<String>) {
            println("Hello")
        }
    }
}
