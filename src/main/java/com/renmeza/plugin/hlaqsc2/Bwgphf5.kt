package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Bwgphf5 {

    fun agvjuw22() {
        checkClock()
    }

    fun ammmzk10() {
        checkClock()
    }

    fun bnrqgu20() {
        checkClock()
    }

    fun cnauoy24() {
        checkClock()
    }

    fun corvnx23() {
        checkClock()
    }

    fun diwglo14() {
        checkClock()
    }

    fun dsaelv21() {
        checkClock()
    }

    fun ffgxktb45() {
        checkClock()
    }

    fun gdcbsm12() {
        checkClock()
    }

    fun gibwtb1() {
        checkClock()
    }

    fun hedifd3() {
        checkClock()
    }

    fun jqvnjnb39() {
        checkClock()
    }

    fun kugsvq16() {
        checkClock()
    }

    fun mhnnhab26() {
        checkClock()
    }

    fun mrcsbcb28() {
        checkClock()
    }

    fun odxnsfb31() {
        checkClock()
    }

    fun psblfeb30() {
        checkClock()
    }

    fun qjymlgb32() {
        checkClock()
    }

    fun qmaiwlb37() {
        checkClock()
    }

    fun qnpjkl11() {
        checkClock()
    }

    fun rlfdvc2() {
        checkClock()
    }

    fun rojbia0() {
        checkClock()
    }

    fun rparar17() {
        checkClock()
    }

    fun rsjrdqb42() {
        checkClock()
    }

    fun rsqfqsb44() {
        checkClock()
    }

    fun scqsfkb36() {
        checkClock()
    }

    fun sncmwpb41() {
        checkClock()
    }

    fun tandijb35() {
        checkClock()
    }

    fun thcipdb29() {
        checkClock()
    }

    fun totfjg6() {
        checkClock()
    }

    fun txqxpj9() {
        checkClock()
    }

    fun vyveon13() {
        checkClock()
    }

    fun wzotlz25() {
        checkClock()
    }

    fun xnfcde4() {
        checkClock()
    }

    fun yepypbb27() {
        checkClock()
    }

    fun ygcujt19() {
        checkClock()
    }

    fun yrdrsib34() {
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
        fun bjnvqf5(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun cwdzqp15(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gthxws18(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun hblfjob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun miowumb38(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun pjsjph7(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rfpdphb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rycnoi8(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wkmuprb43(args: Array<String>) {
            println("Hello")
        }
    }
}
