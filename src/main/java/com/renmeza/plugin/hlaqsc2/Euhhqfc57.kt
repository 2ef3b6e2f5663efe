package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Euhhqfc57 {

    fun bakmux23() {
        checkClock()
    }

    fun bcnwqeb30() {
        checkClock()
    }

    fun bxirxqb42() {
        checkClock()
    }

    fun ckhgcm12() {
        checkClock()
    }

    fun cqxrvab26() {
        checkClock()
    }

    fun dwxztc2() {
        checkClock()
    }

    fun ebqrdi8() {
        checkClock()
    }

    fun fjcpgy24() {
        checkClock()
    }

    fun fwicmq16() {
        checkClock()
    }

    fun gydzikb36() {
        checkClock()
    }

    fun hhwjqjb35() {
        checkClock()
    }

    fun hzbjsw22() {
        checkClock()
    }

    fun ikpedob40() {
        checkClock()
    }

    fun jbffvn13() {
        checkClock()
    }

    fun jihiaf5() {
        checkClock()
    }

    fun jhmqegb32() {
        checkClock()
    }

    fun jnvvotb45() {
        checkClock()
    }

    fun jqfxulb37() {
        checkClock()
    }

    fun kirjtd3() {
        checkClock()
    }

    fun kuhyrfb31() {
        checkClock()
    }

    fun lebxvt19() {
        checkClock()
    }

    fun lfjvng6() {
        checkClock()
    }

    fun ltcatv21() {
        checkClock()
    }

    fun onzukb1() {
        checkClock()
    }

    fun ooytvr17() {
        checkClock()
    }

    fun pmbpno14() {
        checkClock()
    }

    fun pwnqbcb28() {
        checkClock()
    }

    fun qpbypj9() {
        checkClock()
    }

    fun rqiykk10() {
        checkClock()
    }

    fun spnkgh7() {
        checkClock()
    }

    fun tottkdb29() {
        checkClock()
    }

    fun tpmwdib34() {
        checkClock()
    }

    fun uzhcrs18() {
        checkClock()
    }

    fun wqwntp15() {
        checkClock()
    }

    fun wxmsxa0() {
        checkClock()
    }

    fun wzusxpb41() {
        checkClock()
    }

    fun xcqvyl11() {
        checkClock()
    }

    fun xiqryu20() {
        checkClock()
    }

    fun xwbbuz25() {
        checkClock()
    }

    fun yawplnb39() {
        checkClock()
    }

    fun yuxfdmb38() {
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
        fun dngjabb27(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jvvlxe4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun razcshb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tgagdrb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun tiqcpsb44(args: Array<String>) {
            println("Hello")
        }
    }
}
