package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Gqylfbc53 {

    fun asdztu20() {
        checkClock()
    }

    fun azorff5() {
        checkClock()
    }

    fun bpgrtb1() {
        checkClock()
    }

    fun cpqtua0() {
        checkClock()
    }

    fun ccuyrgb32() {
        checkClock()
    }

    fun cgkldtb45() {
        checkClock()
    }

    fun csyetn13() {
        checkClock()
    }

    fun dxetbw22() {
        checkClock()
    }

    fun eczpiob40() {
        checkClock()
    }

    fun eepwqab26() {
        checkClock()
    }

    fun ejlifd3() {
        checkClock()
    }

    fun egalndb29() {
        checkClock()
    }

    fun fdytgnb39() {
        checkClock()
    }

    fun fxgsokb36() {
        checkClock()
    }

    fun glfwjk10() {
        checkClock()
    }

    fun gylzep15() {
        checkClock()
    }

    fun hggyheb30() {
        checkClock()
    }

    fun hkofaqb42() {
        checkClock()
    }

    fun iqshhcb28() {
        checkClock()
    }

    fun iysftz25() {
        checkClock()
    }

    fun jscdwmb38() {
        checkClock()
    }

    fun kocrrjb35() {
        checkClock()
    }

    fun lnshmi8() {
        checkClock()
    }

    fun lrvkhe4() {
        checkClock()
    }

    fun lviibq16() {
        checkClock()
    }

    fun mayjdrb43() {
        checkClock()
    }

    fun nrfeclb37() {
        checkClock()
    }

    fun oadqxx23() {
        checkClock()
    }

    fun ostskbb27() {
        checkClock()
    }

    fun pvxwkv21() {
        checkClock()
    }

    fun qjmutl11() {
        checkClock()
    }

    fun qlfvxsb44() {
        checkClock()
    }

    fun rjflbh7() {
        checkClock()
    }

    fun sfdnbo14() {
        checkClock()
    }

    fun sfwtay24() {
        checkClock()
    }

    fun thspsr17() {
        checkClock()
    }

    fun tsiyim12() {
        checkClock()
    }

    fun tywskg6() {
        checkClock()
    }

    fun wqvvwc2() {
        checkClock()
    }

    fun wwwobpb41() {
        checkClock()
    }

    fun yeckhhb33() {
        checkClock()
    }

    fun yfxcjs18() {
        checkClock()
    }

    fun ygycjt19() {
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
        fun dsalefb31(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ltrqlib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun okpotj9(args: Array<String>) {
            println("Hello")
        }
    }
}
