package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Gttlhc2 {

    fun cgpctk10() {
        checkClock()
    }

    fun cikdgu20() {
        checkClock()
    }

    fun djjkcib34() {
        checkClock()
    }

    fun dmkjuqb42() {
        checkClock()
    }

    fun dtkjrlb37() {
        checkClock()
    }

    fun dvvewrb43() {
        checkClock()
    }

    fun ehrkcr17() {
        checkClock()
    }

    fun eqrgxa0() {
        checkClock()
    }

    fun fhgiugb32() {
        checkClock()
    }

    fun grcovc2() {
        checkClock()
    }

    fun hgcrkg6() {
        checkClock()
    }

    fun ipsnrab26() {
        checkClock()
    }

    fun jigxhe4() {
        checkClock()
    }

    fun jygzctb45() {
        checkClock()
    }

    fun kpspueb30() {
        checkClock()
    }

    fun lxeyix23() {
        checkClock()
    }

    fun mehgyhb33() {
        checkClock()
    }

    fun mmxblj9() {
        checkClock()
    }

    fun nncrwkb36() {
        checkClock()
    }

    fun ogktbmb38() {
        checkClock()
    }

    fun ojigrb1() {
        checkClock()
    }

    fun okojesb44() {
        checkClock()
    }

    fun omksnfb31() {
        checkClock()
    }

    fun omwijob40() {
        checkClock()
    }

    fun prnvmnb39() {
        checkClock()
    }

    fun qijcji8() {
        checkClock()
    }

    fun rcyipjb35() {
        checkClock()
    }

    fun rxtzwv21() {
        checkClock()
    }

    fun sdtwkp15() {
        checkClock()
    }

    fun swhljf5() {
        checkClock()
    }

    fun uocdfd3() {
        checkClock()
    }

    fun urndsn13() {
        checkClock()
    }

    fun wrzejw22() {
        checkClock()
    }

    fun xxglmcb28() {
        checkClock()
    }

    fun ytsrapb41() {
        checkClock()
    }

    fun zeweeq16() {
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
        fun acrayy24(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun guunddb29(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jkofzo14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun lqhdts18(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun uwygyh7(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vbgvjl11(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vtxzit19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wwpffz25(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wzatrm12(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun zpnrmbb27(args: Array<String>) {
            println("Hello")
        }
    }
}
