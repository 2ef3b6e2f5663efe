package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Guxzlnc65 {

    fun awjfoab26() {
        checkClock()
    }

    fun bqpjkv21() {
        checkClock()
    }

    fun clopbu20() {
        checkClock()
    }

    fun czrxhhb33() {
        checkClock()
    }

    fun czxsdh7() {
        checkClock()
    }

    fun dkbmetb45() {
        checkClock()
    }

    fun extwnx23() {
        checkClock()
    }

    fun hikcjt19() {
        checkClock()
    }

    fun hjfqxfb31() {
        checkClock()
    }

    fun hoebfr17() {
        checkClock()
    }

    fun hqzwbj9() {
        checkClock()
    }

    fun irrclpb41() {
        checkClock()
    }

    fun jcjbwp15() {
        checkClock()
    }

    fun kokoyq16() {
        checkClock()
    }

    fun lbwlrkb36() {
        checkClock()
    }

    fun ljaganb39() {
        checkClock()
    }

    fun mucnwy24() {
        checkClock()
    }

    fun nbxqqqb42() {
        checkClock()
    }

    fun nxgyib1() {
        checkClock()
    }

    fun qsxjlc2() {
        checkClock()
    }

    fun qutwea0() {
        checkClock()
    }

    fun qyetqdb29() {
        checkClock()
    }

    fun rfbxdg6() {
        checkClock()
    }

    fun rkftjsb44() {
        checkClock()
    }

    fun rtqjbrb43() {
        checkClock()
    }

    fun tbtevmb38() {
        checkClock()
    }

    fun tehxijb35() {
        checkClock()
    }

    fun tiyzugb32() {
        checkClock()
    }

    fun tyosdf5() {
        checkClock()
    }

    fun vapmbn13() {
        checkClock()
    }

    fun vckewe4() {
        checkClock()
    }

    fun vvaeocb28() {
        checkClock()
    }

    fun wjdwyw22() {
        checkClock()
    }

    fun wjidrbb27() {
        checkClock()
    }

    fun xyemkeb30() {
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
        fun bbjvsz25(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun bymgps18(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ehwljd3(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gwfaji8(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gqxwok10(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kmowwib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mpefdlb37(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun peynql11(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun twmtuob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun uprfho14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun xtxpvm12(args: Array<String>) {
            println("Hello")
        }
    }
}
