/*
 * Keeps global settings for the request layer and configures the DNS service. application and
 * requestBridge must be assigned before initDNS, which hands application to DnsConfig, reads
 * lastDNSTime from the bridge and sets userDNS only when that time is within DNS_MAX_TIME of now.
 */
package com.norravo.request

import android.app.Application
import dns.DnsConfig

object RtcRequestHelper {
    /**
     * 服务器线路（1：使用DNS解析 2：使用默认）
     */
    const val USER_DNS_CLINE = 1
    const val USER_DEFAULT_CLINE = 2
    /**
     * 是否使用自定义DNS
     */
    var userDNS = false
    var userDNSTime: Long = 0
    var userDNSErrorCount = 0
    /**
     * Measured in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes.
     */
    const val DNS_MAX_TIME = 5 * 60 * 1000
    /**
     * 请求 API的重试次数
     */
    const val RETRY_COUNT = 5
    /**
     * DNS缓存TTL最大时间
     */
    private const val MAX_TTL_CACHE = 60 * 60
    /**
     * DNS负缓存时间
     */
    private const val MAX_NEGATIVE_CACHE = 30
    /**
     * DNS缓存条数
     */
    private const val CACHE_MAX_NUMBER = 10
    
    /**
     * DNS服务的账号ID
     */
    private const val accountID = "YOUR_ACCOUNT_ID"
    
    var application: Application? = null
    var requestBridge: IRTCRequestBridge? = null
    
    fun initDNS() {
        DnsConfig.init(application, accountID)
        DnsConfig.setExpiredRefreshEnabled(false)
        DnsConfig.setCacheFirst(false)
        DnsConfig.setBrowserDomainDisabled(true)
        DnsConfig.setPreemptAfterAnr(false)
        DnsConfig.setSniEnabled(false)
        DnsConfig.setMaxTtlCache(MAX_TTL_CACHE)
        DnsConfig.setPort(80)
        DnsConfig.setMaxNegativeCache(MAX_NEGATIVE_CACHE)
        DnsConfig.setScheme("https")
        DnsConfig.getInstance().setCacheMaxNumber(CACHE_MAX_NUMBER)
        // Without a bridge the time is 0, so the elapsed time equals the current epoch
        // milliseconds, far above 300000, and userDNS becomes false.
        userDNSTime = requestBridge?.lastDNSTime ?: 0
        // 距上次解析未超过DNS_MAX_TIME时继续使用DNS
        userDNS = System.currentTimeMillis() - userDNSTime < DNS_MAX_TIME
    }
}
