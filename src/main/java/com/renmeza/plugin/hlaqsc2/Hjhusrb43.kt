package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Hjhusrb43 {

    fun bvvmuh7() {
        checkClock()
    }

    fun cjvdmz25() {
        checkClock()
    }

    fun dnyxlm12() {
        checkClock()
    }

    fun ebzdikb36() {
        checkClock()
    }

    fun epwolf5() {
        checkClock()
    }

    fun fltysa0() {
        checkClock()
    }

    fun gdcbqd3() {
        checkClock()
    }

    fun gduoabb27() {
        checkClock()
    }

    fun ggmrkk10() {
        checkClock()
    }

    fun irenry24() {
        checkClock()
    }

    fun itlieeb30() {
        checkClock()
    }

    fun kapnvhb33() {
        checkClock()
    }

    fun kpxihe4() {
        checkClock()
    }

    fun kqhkdmb38() {
        checkClock()
    }

    fun lmzkcl11() {
        checkClock()
    }

    fun lquhsc2() {
        checkClock()
    }

    fun lvyldcb28() {
        checkClock()
    }

    fun mfoewfb31() {
        checkClock()
    }

    fun mkrfztb45() {
        checkClock()
    }

    fun myeerob40() {
        checkClock()
    }

    fun otwnut19() {
        checkClock()
    }

    fun peuiku20() {
        checkClock()
    }

    fun psckqqb42() {
        checkClock()
    }

    fun pwszinb39() {
        checkClock()
    }

    fun rixzli8() {
        checkClock()
    }

    fun rlcvrb1() {
        checkClock()
    }

    fun sdemmj9() {
        checkClock()
    }

    fun sjnzhw22() {
        checkClock()
    }

    fun teubwrb43() {
        checkClock()
    }

    fun tjramdb29() {
        checkClock()
    }

    fun ugjumab26() {
        checkClock()
    }

    fun vbfwyg6() {
        checkClock()
    }

    fun vjnvbpb41() {
        checkClock()
    }

    fun vkrzzib34() {
        checkClock()
    }

    fun wijqtv21() {
        checkClock()
    }

    fun wtfzas18() {
        checkClock()
    }

    fun xijpqx23() {
        checkClock()
    }

    fun xladalb37() {
        checkClock()
    }

    fun xlhpqp15() {
        checkClock()
    }

    fun zpbptr17() {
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
        fun bipdjgb32(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dxhppjb35(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gyrnoo14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun neuffsb44(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun sytean13(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tndakq16(args: Array<String>) {
            println("Hello")
        }
    }
}
