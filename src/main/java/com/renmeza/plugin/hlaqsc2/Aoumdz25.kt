package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Aoumdz25 {

    fun bbuvpb1() {
        checkClock()
    }

    fun boeiyqb42() {
        checkClock()
    }

    fun camfpk10() {
        checkClock()
    }

    fun cltjlx23() {
        checkClock()
    }

    fun curmsu20() {
        checkClock()
    }

    fun dujmwj9() {
        checkClock()
    }

    fun ednetdb29() {
        checkClock()
    }

    fun etyorv21() {
        checkClock()
    }

    fun fbxaisb44() {
        checkClock()
    }

    fun gepyoe4() {
        checkClock()
    }

    fun gntveib34() {
        checkClock()
    }

    fun hjafeh7() {
        checkClock()
    }

    fun hsvevpb41() {
        checkClock()
    }

    fun ifijjkb36() {
        checkClock()
    }

    fun ipbknfb31() {
        checkClock()
    }

    fun kwkydt19() {
        checkClock()
    }

    fun mobauc2() {
        checkClock()
    }

    fun mrntujb35() {
        checkClock()
    }

    fun naswcbb27() {
        checkClock()
    }

    fun nioxseb30() {
        checkClock()
    }

    fun njwyjmb38() {
        checkClock()
    }

    fun ohotwab26() {
        checkClock()
    }

    fun opwiqhb33() {
        checkClock()
    }

    fun ozjtla0() {
        checkClock()
    }

    fun pvxicd3() {
        checkClock()
    }

    fun rfgkgtb45() {
        checkClock()
    }

    fun syxufy24() {
        checkClock()
    }

    fun tjzewob40() {
        checkClock()
    }

    fun trveji8() {
        checkClock()
    }

    fun tvzlynb39() {
        checkClock()
    }

    fun txlqun13() {
        checkClock()
    }

    fun vxtyxf5() {
        checkClock()
    }

    fun wtmdoq16() {
        checkClock()
    }

    fun wvuglm12() {
        checkClock()
    }

    fun yajlfp15() {
        checkClock()
    }

    fun ygpyzcb28() {
        checkClock()
    }

    fun zkmtogb32() {
        checkClock()
    }

    fun znbaos18() {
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
        fun gcsqwrb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun hbiulz25(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun oyqoeg6(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qcljco14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tyvcyw22(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wfxcslb37(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yqrhbr17(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yyeqkl11(args: Array<String>) {
            println("Hello")
        }
    }
}
