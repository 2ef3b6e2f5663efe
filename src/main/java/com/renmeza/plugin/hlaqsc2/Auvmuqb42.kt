package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Auvmuqb42 {

    fun aiqjohb33() {
        checkClock()
    }

    fun bdeccob40() {
        checkClock()
    }

    fun bpdtie4() {
        checkClock()
    }

    fun ewaonm12() {
        checkClock()
    }

    fun gqrjyx23() {
        checkClock()
    }

    fun guerhy24() {
        checkClock()
    }

    fun jtyxil11() {
        checkClock()
    }

    fun jyyewr17() {
        checkClock()
    }

    fun lkirdg6() {
        checkClock()
    }

    fun llsokq16() {
        checkClock()
    }

    fun lmbkcgb32() {
        checkClock()
    }

    fun locnjtb45() {
        checkClock()
    }

    fun njvkkbb27() {
        checkClock()
    }

    fun ntpbmw22() {
        checkClock()
    }

    fun odfsio14() {
        checkClock()
    }

    fun ombnsfb31() {
        checkClock()
    }

    fun owqtsmb38() {
        checkClock()
    }

    fun qbuoak10() {
        checkClock()
    }

    fun rbdizf5() {
        checkClock()
    }

    fun reuezt19() {
        checkClock()
    }

    fun sscjkpb41() {
        checkClock()
    }

    fun syfumd3() {
        checkClock()
    }

    fun tfuitqb42() {
        checkClock()
    }

    fun tiyzojb35() {
        checkClock()
    }

    fun tizoqp15() {
        checkClock()
    }

    fun udyqba0() {
        checkClock()
    }

    fun ulqowib34() {
        checkClock()
    }

    fun vtvrvdb29() {
        checkClock()
    }

    fun vuoyhb1() {
        checkClock()
    }

    fun wubzlv21() {
        checkClock()
    }

    fun xdktbkb36() {
        checkClock()
    }

    fun xffenc2() {
        checkClock()
    }

    fun xgukfj9() {
        checkClock()
    }

    fun xlcyteb30() {
        checkClock()
    }

    fun xwpsdcb28() {
        checkClock()
    }

    fun ymmcelb37() {
        checkClock()
    }

    fun ytveah7() {
        checkClock()
    }

    fun zkxffi8() {
        checkClock()
    }

    fun zmrjynb39() {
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
        fun elveus18(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun huousu20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kwxxxsb44(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun lxumeab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun lzqihz25(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qelgsn13(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xcgqarb43(args: Array<String>) {
            println("Hello")
        }
    }
}
