package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Maigejb35 {

    fun bhcqvi8() {
        checkClock()
    }

    fun bqkltpb41() {
        checkClock()
    }

    fun bzkizkb36() {
        checkClock()
    }

    fun cpczwgb32() {
        checkClock()
    }

    fun cqhgdeb30() {
        checkClock()
    }

    fun dhkpdlb37() {
        checkClock()
    }

    fun ewzesr17() {
        checkClock()
    }

    fun gaeyjcb28() {
        checkClock()
    }

    fun heafzd3() {
        checkClock()
    }

    fun iauyhqb42() {
        checkClock()
    }

    fun igvjly24() {
        checkClock()
    }

    fun iiqlao14() {
        checkClock()
    }

    fun ijsnxbb27() {
        checkClock()
    }

    fun kvaxfm12() {
        checkClock()
    }

    fun kyxqdjb35() {
        checkClock()
    }

    fun lagvifb31() {
        checkClock()
    }

    fun ltgjmob40() {
        checkClock()
    }

    fun mbegddb29() {
        checkClock()
    }

    fun mdgktc2() {
        checkClock()
    }

    fun mmhayg6() {
        checkClock()
    }

    fun mnaolsb44() {
        checkClock()
    }

    fun plnqhx23() {
        checkClock()
    }

    fun ppraef5() {
        checkClock()
    }

    fun qmqocmb38() {
        checkClock()
    }

    fun qxhijw22() {
        checkClock()
    }

    fun rrkfms18() {
        checkClock()
    }

    fun sjfrwv21() {
        checkClock()
    }

    fun tjjlzq16() {
        checkClock()
    }

    fun tpmgfz25() {
        checkClock()
    }

    fun tqypbh7() {
        checkClock()
    }

    fun tvgnrn13() {
        checkClock()
    }

    fun tydcxt19() {
        checkClock()
    }

    fun upneou20() {
        checkClock()
    }

    fun vshsoe4() {
        checkClock()
    }

    fun wcczcrb43() {
        checkClock()
    }

    fun xohkua0() {
        checkClock()
    }

    fun ygzppib34() {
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
        fun cltfqb1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dwfsrtb45(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gaidtj9(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ivgeknb39(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kcqhrk10(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun peyszl11(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun sajkup15(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wyixuab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ybehbhb33(args: Array<String>) {
            println("Hello")
        }
    }
}
