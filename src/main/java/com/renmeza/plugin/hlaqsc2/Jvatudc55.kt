package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Jvatudc55 {

    fun adbyss18() {
        checkClock()
    }

    fun azaabdb29() {
        checkClock()
    }

    fun cbwbstb45() {
        checkClock()
    }

    fun dbjrpgb32() {
        checkClock()
    }

    fun ddorhmb38() {
        checkClock()
    }

    fun exmoom12() {
        checkClock()
    }

    fun fhzkxpb41() {
        checkClock()
    }

    fun fkuojsb44() {
        checkClock()
    }

    fun flhjcnb39() {
        checkClock()
    }

    fun gdvhxrb43() {
        checkClock()
    }

    fun gnwaqy24() {
        checkClock()
    }

    fun gvfjvn13() {
        checkClock()
    }

    fun hvzsvz25() {
        checkClock()
    }

    fun irakmx23() {
        checkClock()
    }

    fun kwimxf5() {
        checkClock()
    }

    fun legkfkb36() {
        checkClock()
    }

    fun mwwwdq16() {
        checkClock()
    }

    fun ogyyahb33() {
        checkClock()
    }

    fun otikni8() {
        checkClock()
    }

    fun pbburj9() {
        checkClock()
    }

    fun ptwkfk10() {
        checkClock()
    }

    fun rcqjvfb31() {
        checkClock()
    }

    fun slpazt19() {
        checkClock()
    }

    fun smvsyv21() {
        checkClock()
    }

    fun tnhysqb42() {
        checkClock()
    }

    fun tppxbib34() {
        checkClock()
    }

    fun vcqutw22() {
        checkClock()
    }

    fun vhimtg6() {
        checkClock()
    }

    fun vyhvtlb37() {
        checkClock()
    }

    fun wraxpp15() {
        checkClock()
    }

    fun wvhbcbb27() {
        checkClock()
    }

    fun xhctqab26() {
        checkClock()
    }

    fun xovcud3() {
        checkClock()
    }

    fun xjqtieb30() {
        checkClock()
    }

    fun xpiyycb28() {
        checkClock()
    }

    fun yvnpoh7() {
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
        fun brdnko14(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun caqdue4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun dwjbzr17(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun iaylma0(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mwmdhl11(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun nmajijb35(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ofnrwb1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun teuilob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun thphic2(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun ufevau20(args: Array<String>) {
            println("Hello")
        }
    }
}
