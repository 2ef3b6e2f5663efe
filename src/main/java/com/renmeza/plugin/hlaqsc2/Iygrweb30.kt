package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Iygrweb30 {

    fun azyxax23() {
        checkClock()
    }

    fun dwzrra0() {
        checkClock()
    }

    fun exklvk10() {
        checkClock()
    }

    fun fjyydf5() {
        checkClock()
    }

    fun fovhtl11() {
        checkClock()
    }

    fun hriainb39() {
        checkClock()
    }

    fun iltldu20() {
        checkClock()
    }

    fun iwfqdib34() {
        checkClock()
    }

    fun jwpqbq16() {
        checkClock()
    }

    fun lcinqg6() {
        checkClock()
    }

    fun mpsgnd3() {
        checkClock()
    }

    fun mzonvw22() {
        checkClock()
    }

    fun ngxyki8() {
        checkClock()
    }

    fun nnvatkb36() {
        checkClock()
    }

    fun nrzroo14() {
        checkClock()
    }

    fun nxqatcb28() {
        checkClock()
    }

    fun ocmtlhb33() {
        checkClock()
    }

    fun pdckjy24() {
        checkClock()
    }

    fun pgigvn13() {
        checkClock()
    }

    fun poulmob40() {
        checkClock()
    }

    fun qfhrysb44() {
        checkClock()
    }

    fun rmlbwlb37() {
        checkClock()
    }

    fun rwdzlv21() {
        checkClock()
    }

    fun tcywodb29() {
        checkClock()
    }

    fun togshp15() {
        checkClock()
    }

    fun tvmkrb1() {
        checkClock()
    }

    fun uclpngb32() {
        checkClock()
    }

    fun utslim12() {
        checkClock()
    }

    fun viemgpb41() {
        checkClock()
    }

    fun xjmzseb30() {
        checkClock()
    }

    fun ybbejz25() {
        checkClock()
    }

    fun yfjcjh7() {
        checkClock()
    }

    fun yuhwgr17() {
        checkClock()
    }

    fun zwhwie4() {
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
        fun asckmc2(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dwbhxs18(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun friwnbb27(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun iippot19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jlqzqtb45(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jlutbfb31(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kkkuwjb35(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mgoshab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mkrorj9(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun okjvtmb38(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tppwgqb42(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yptlqrb43(args: Array<String>) {
            println("Hello")
        }
    }
}
