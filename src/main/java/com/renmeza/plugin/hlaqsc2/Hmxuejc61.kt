package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Hmxuejc61 {

    fun ajliuc2() {
        checkClock()
    }

    fun akbxia0() {
        checkClock()
    }

    fun anglhr17() {
        checkClock()
    }

    fun arcnfj9() {
        checkClock()
    }

    fun aqwpdpb41() {
        checkClock()
    }

    fun bgdptk10() {
        checkClock()
    }

    fun bgwkkib34() {
        checkClock()
    }

    fun cdoyrf5() {
        checkClock()
    }

    fun cmybuz25() {
        checkClock()
    }

    fun dkbefkb36() {
        checkClock()
    }

    fun dkrkoob40() {
        checkClock()
    }

    fun evkxht19() {
        checkClock()
    }

    fun ffowuqb42() {
        checkClock()
    }

    fun fmagim12() {
        checkClock()
    }

    fun gmsuusb44() {
        checkClock()
    }

    fun horvqeb30() {
        checkClock()
    }

    fun hwawxd3() {
        checkClock()
    }

    fun icqoen13() {
        checkClock()
    }

    fun ihizzp15() {
        checkClock()
    }

    fun iqodhu20() {
        checkClock()
    }

    fun ksoqorb43() {
        checkClock()
    }

    fun ldaunjb35() {
        checkClock()
    }

    fun mfrxunb39() {
        checkClock()
    }

    fun mpsxnab26() {
        checkClock()
    }

    fun oikyks18() {
        checkClock()
    }

    fun olxkhx23() {
        checkClock()
    }

    fun orboatb45() {
        checkClock()
    }

    fun pegavg6() {
        checkClock()
    }

    fun pnniyo14() {
        checkClock()
    }

    fun pzrnimb38() {
        checkClock()
    }

    fun reivhlb37() {
        checkClock()
    }

    fun rqbhoq16() {
        checkClock()
    }

    fun rvbdgdb29() {
        checkClock()
    }

    fun smwjdw22() {
        checkClock()
    }

    fun szpzrh7() {
        checkClock()
    }

    fun tkszlbb27() {
        checkClock()
    }

    fun udkkji8() {
        checkClock()
    }

    fun vajlvl11() {
        checkClock()
    }

    fun xaamxcb28() {
        checkClock()
    }

    fun xghgbe4() {
        checkClock()
    }

    fun yrvorgb32() {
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
        fun aqzknfb31(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun lvvkob1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun shmnshb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ueasxy24(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ycqicv21(args: Array<String>) {
            println("Hello")
        }
    }
}
