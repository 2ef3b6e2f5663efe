package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Eeblucc54 {

    fun adowfz25() {
        checkClock()
    }

    fun cbxiou20() {
        checkClock()
    }

    fun ddsbwjb35() {
        checkClock()
    }

    fun djzztn13() {
        checkClock()
    }

    fun fcjuom12() {
        checkClock()
    }

    fun fjgioo14() {
        checkClock()
    }

    fun fkmqjab26() {
        checkClock()
    }

    fun gtwjgfb31() {
        checkClock()
    }

    fun gxrhfy24() {
        checkClock()
    }

    fun ibuwyq16() {
        checkClock()
    }

    fun inamjib34() {
        checkClock()
    }

    fun iojlfj9() {
        checkClock()
    }

    fun izknll11() {
        checkClock()
    }

    fun jaxlheb30() {
        checkClock()
    }

    fun mdnzarb43() {
        checkClock()
    }

    fun mkorphb33() {
        checkClock()
    }

    fun mlskbnb39() {
        checkClock()
    }

    fun myhzue4() {
        checkClock()
    }

    fun nhmiqsb44() {
        checkClock()
    }

    fun nxvjoa0() {
        checkClock()
    }

    fun omshob1() {
        checkClock()
    }

    fun omtdcpb41() {
        checkClock()
    }

    fun pxodex23() {
        checkClock()
    }

    fun qldelg6() {
        checkClock()
    }

    fun qphxwc2() {
        checkClock()
    }

    fun qtrbvtb45() {
        checkClock()
    }

    fun rqmigv21() {
        checkClock()
    }

    fun snxeqh7() {
        checkClock()
    }

    fun songtdb29() {
        checkClock()
    }

    fun upgnfd3() {
        checkClock()
    }

    fun uqgdli8() {
        checkClock()
    }

    fun usfwhr17() {
        checkClock()
    }

    fun vnppeob40() {
        checkClock()
    }

    fun vxbryw22() {
        checkClock()
    }

    fun vzewnkb36() {
        checkClock()
    }

    fun wgtuop15() {
        checkClock()
    }

    fun wntaylb37() {
        checkClock()
    }

    fun xenpqqb42() {
        checkClock()
    }

    fun xlkfmgb32() {
        checkClock()
    }

    fun zgzrlmb38() {
        checkClock()
    }

    fun zhpxucb28() {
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
        fun dbtiet19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gbmhnbb27(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun huennf5(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jqzjzk10(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jtyass18(args: Array<String>) {
            println("Hello")
        }
    }
}
