package com.renmeza.plugin.hlaqsc2

/**
 * A helper of the hlaqsc2 probe run: its class-level calls print a greeting, its instance calls
 * read the clock and print whether time moved forward, stood still or went back (a sample
 * call returns the current date, a fail call ends in a RuntimeException whose cause reads
 * "Failed"). It keeps no state.
 */
class Gxmqzab26 {

    fun ccllvw22() {
        checkClock()
    }

    fun cnfyzc2() {
        checkClock()
    }

    fun ebpoqob40() {
        checkClock()
    }

    fun evajxr17() {
        checkClock()
    }

    fun ffpovg6() {
        checkClock()
    }

    fun frjpnkb36() {
        checkClock()
    }

    fun gnnwsrb43() {
        checkClock()
    }

    fun hdbenl11() {
        checkClock()
    }

    fun hftqyu20() {
        checkClock()
    }

    fun hjoxglb37() {
        checkClock()
    }

    fun htkiydb29() {
        checkClock()
    }

    fun huskyq16() {
        checkClock()
    }

    fun ifrkgs18() {
        checkClock()
    }

    fun itkrwqb42() {
        checkClock()
    }

    fun kwdumib34() {
        checkClock()
    }

    fun lbysesb44() {
        checkClock()
    }

    fun ltslzhb33() {
        checkClock()
    }

    fun mmkprmb38() {
        checkClock()
    }

    fun mnnuycb28() {
        checkClock()
    }

    fun mrwohv21() {
        checkClock()
    }

    fun nfwppj9() {
        checkClock()
    }

    fun nhmrsbb27() {
        checkClock()
    }

    fun ooljro14() {
        checkClock()
    }

    fun ozwycb1() {
        checkClock()
    }

    fun qchmcp15() {
        checkClock()
    }

    fun rszvjd3() {
        checkClock()
    }

    fun tvzwdjb35() {
        checkClock()
    }

    fun txjoux23() {
        checkClock()
    }

    fun uieigfb31() {
        checkClock()
    }

    fun vdvckeb30() {
        checkClock()
    }

    fun vetixk10() {
        checkClock()
    }

    fun wouvlpb41() {
        checkClock()
    }

    fun xtirdf5() {
        checkClock()
    }

    fun ykroxgb32() {
        checkClock()
    }

    fun yltgwn13() {
        checkClock()
    }

    fun yukuuz25() {
        checkClock()
    }

    fun zzzbkh7() {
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
        fun ekecet19(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun gfokrnb39(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun goblwe4(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun hlmfza0(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun kdzxaab26(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun mfdbom12(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun nnwbty24(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun shtiwtb45(args: Array<String>) {
            println("Hello")
        }

        @JvmStatic
        fun wjnhti8(args: Array<String>) {
            println("Hello")
        }
    }
}
