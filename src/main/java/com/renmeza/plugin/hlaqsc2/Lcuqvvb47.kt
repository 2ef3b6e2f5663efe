package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Lcuqvvb47 {

    fun abyeis18() {
        checkClock()
    }

    fun agjdjmb38() {
        checkClock()
    }

    fun araqyr17() {
        checkClock()
    }

    fun bfgyfo14() {
        checkClock()
    }

    fun bpgiwj9() {
        checkClock()
    }

    fun bvshox23() {
        checkClock()
    }

    fun cbkwofb31() {
        checkClock()
    }

    fun czzqsd3() {
        checkClock()
    }

    fun coykljb35() {
        checkClock()
    }

    fun dlojpm12() {
        checkClock()
    }

    fun dsnyfa0() {
        checkClock()
    }

    fun fitdki8() {
        checkClock()
    }

    fun gixzreb30() {
        checkClock()
    }

    fun grdkupb41() {
        checkClock()
    }

    fun hdvtjkb36() {
        checkClock()
    }

    fun hezcky24() {
        checkClock()
    }

    fun itwvjhb33() {
        checkClock()
    }

    fun kbyjnlb37() {
        checkClock()
    }

    fun mevmww22() {
        checkClock()
    }

    fun mgomjbb27() {
        checkClock()
    }

    fun mwtmpnb39() {
        checkClock()
    }

    fun nniahsb44() {
        checkClock()
    }

    fun plnwsk10() {
        checkClock()
    }

    fun pngyqz25() {
        checkClock()
    }

    fun quehal11() {
        checkClock()
    }

    fun rowrfcb28() {
        checkClock()
    }

    fun rzmskib34() {
        checkClock()
    }

    fun sfaulab26() {
        checkClock()
    }

    fun slsmlob40() {
        checkClock()
    }

    fun tbyfsc2() {
        checkClock()
    }

    fun vprfst19() {
        checkClock()
    }

    fun xatjlu20() {
        checkClock()
    }

    fun xrmyub1() {
        checkClock()
    }

    fun yfikfdb29() {
        checkClock()
    }

    fun zilnwf5() {
        checkClock()
    }

    fun zxnwdp15() {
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
        fun dckmne4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun intyktb45(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mkjepn13(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun oqndbqb42(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ordhtrb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vqniav21(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun waxplq16(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xannvgb32(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xryfug6(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yizglh7(args: Array<String>) {
            println("Hello")
        }
    }
}
