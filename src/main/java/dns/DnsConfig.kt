package dns

import android.content.Context

/**
 * Settings of the HTTP-DNS client ([httpdns.HttpDnsService]), set once by
 * RtcRequestHelper.initDNS. Times are in seconds.
 */
object DnsConfig {

    var context: Context? = null
        private set
    var accountId: String = ""
        private set
    var expiredRefreshEnabled = false
        private set
    var cacheFirst = false
        private set
    var browserDomainDisabled = false
        private set
    var preemptAfterAnr = false
        private set
    var sniEnabled = false
        private set
    var maxTtlCache = 60 * 60
        private set
    var maxNegativeCache = 30
        private set
    var port = 80
        private set
    var scheme = "https"
        private set
    var cacheMaxNumber = 10
        private set

    fun getInstance(): DnsConfig = this

    fun init(context: Context?, accountId: String) {
        this.context = context?.applicationContext
        this.accountId = accountId
    }

    fun setExpiredRefreshEnabled(enabled: Boolean) {
        expiredRefreshEnabled = enabled
    }

    fun setCacheFirst(enabled: Boolean) {
        cacheFirst = enabled
    }

    fun setBrowserDomainDisabled(disabled: Boolean) {
        browserDomainDisabled = disabled
    }

    fun setPreemptAfterAnr(enabled: Boolean) {
        preemptAfterAnr = enabled
    }

    fun setSniEnabled(enabled: Boolean) {
        sniEnabled = enabled
    }

    fun setMaxTtlCache(seconds: Int) {
        maxTtlCache = seconds
    }

    fun setMaxNegativeCache(seconds: Int) {
        maxNegativeCache = seconds
    }

    fun setPort(port: Int) {
        this.port = port
    }

    fun setScheme(scheme: String) {
        this.scheme = scheme
    }

    fun setCacheMaxNumber(number: Int) {
        cacheMaxNumber = number
        httpdns.HttpDnsService.getInstance().trimCache()
    }
}
