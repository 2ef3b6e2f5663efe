package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Fomplm12 {

    fun aikrly24() {
        checkClock()
    }

    fun axdcie4() {
        checkClock()
    }

    fun bzjjpb1() {
        checkClock()
    }

    fun daywxn13() {
        checkClock()
    }

    fun duuqaj9() {
        checkClock()
    }

    fun hfqsdl11() {
        checkClock()
    }

    fun jbixrr17() {
        checkClock()
    }

    fun lnyffg6() {
        checkClock()
    }

    fun mhvurfb31() {
        checkClock()
    }

    fun mjzzprb43() {
        checkClock()
    }

    fun mnqhbo14() {
        checkClock()
    }

    fun mzcvbs18() {
        checkClock()
    }

    fun papbijb35() {
        checkClock()
    }

    fun qfsqrbb27() {
        checkClock()
    }

    fun qslyvob40() {
        checkClock()
    }

    fun sgkgsu20() {
        checkClock()
    }

    fun svvzbc2() {
        checkClock()
    }

    fun tcfrhdb29() {
        checkClock()
    }

    fun tfsjhq16() {
        checkClock()
    }

    fun togevh7() {
        checkClock()
    }

    fun uzovma0() {
        checkClock()
    }

    fun vrazytb45() {
        checkClock()
    }

    fun vtiuqz25() {
        checkClock()
    }

    fun waqklt19() {
        checkClock()
    }

    fun wfkdcd3() {
        checkClock()
    }

    fun wczurpb41() {
        checkClock()
    }

    fun wtymjcb28() {
        checkClock()
    }

    fun xtnenmb38() {
        checkClock()
    }

    fun yalhkv21() {
        checkClock()
    }

    fun ywttjp15() {
        checkClock()
    }

    fun zoyqkab26() {
        checkClock()
    }

    fun zytwdlb37() {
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
        fun hdjozi8(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ikycam12(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jtkqcf5(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mhlwgqb42(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun picrsgb32(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ptzuisb44(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qlwkmeb30(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tddcnib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun thisthb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun vxovanb39(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wptzjk10(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun yeevokb36(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun zcelox23(args: Array<String>) {
            println("Hello")
        }
    }
}
