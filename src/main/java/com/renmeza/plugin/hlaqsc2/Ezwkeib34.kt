package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Ezwkeib34 {

    fun ahtqhkb36() {
        checkClock()
    }

    fun bbecds18() {
        checkClock()
    }

    fun bcyvxfb31() {
        checkClock()
    }

    fun dctcnn13() {
        checkClock()
    }

    fun eoglkj9() {
        checkClock()
    }

    fun exupil11() {
        checkClock()
    }

    fun fhtyaa0() {
        checkClock()
    }

    fun fyupng6() {
        checkClock()
    }

    fun ggyranb39() {
        checkClock()
    }

    fun gjjgpeb30() {
        checkClock()
    }

    fun gwbudw22() {
        checkClock()
    }

    fun iddtip15() {
        checkClock()
    }

    fun ifugfjb35() {
        checkClock()
    }

    fun ijvikgb32() {
        checkClock()
    }

    fun iqefdlb37() {
        checkClock()
    }

    fun izmklbb27() {
        checkClock()
    }

    fun jvtpzo14() {
        checkClock()
    }

    fun khqblz25() {
        checkClock()
    }

    fun krmrvtb45() {
        checkClock()
    }

    fun kzcwldb29() {
        checkClock()
    }

    fun mbbwly24() {
        checkClock()
    }

    fun nadiek10() {
        checkClock()
    }

    fun oyyizqb42() {
        checkClock()
    }

    fun pybujc2() {
        checkClock()
    }

    fun sueypi8() {
        checkClock()
    }

    fun sxcmkr17() {
        checkClock()
    }

    fun tdpwuh7() {
        checkClock()
    }

    fun tiwmot19() {
        checkClock()
    }

    fun vvqesf5() {
        checkClock()
    }

    fun wmfotx23() {
        checkClock()
    }

    fun wsgsdmb38() {
        checkClock()
    }

    fun xubjlab26() {
        checkClock()
    }

    fun yyjrcm12() {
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
        fun cbwkhb1(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gvxihhb33(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun hndnnu20(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun hrahoq16(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun iuppcv21(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun jspqcib34(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun klffaob40(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun qzppwpb41(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rabqvrb43(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rfsinsb44(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rrmmjcb28(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun rrvoye4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wxayrd3(args: Array<String>) {
            println("Hello")
        }
    }
}
