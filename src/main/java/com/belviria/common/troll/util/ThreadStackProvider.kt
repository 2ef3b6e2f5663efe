package com.belviria.common.troll.util

/**
 * 线程堆栈提供者
 */
interface ThreadStackProvider {

    fun getMainThreadStack(): String?

    fun getNetworkThreadStack(): String?
}
