package com.belviria.common.troll.util

/**
 * 线程堆栈信息，请求慢或出错时附在日志里
 */
interface ThreadStackProvider {
    fun getMainThreadStack(): String?
    fun getNetworkThreadStack(): String?
}
