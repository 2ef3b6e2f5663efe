package httpdns

import dns.DnsConfig
import java.net.Inet4Address
import java.net.InetAddress

/**
 * Resolves host names to IPv4 addresses with a cache bounded by [DnsConfig]: answers live
 * maxTtlCache seconds, failures maxNegativeCache seconds, and at most cacheMaxNumber hosts are
 * kept (least recently used dropped first).
 */
class HttpDnsService private constructor() {

    private class Entry(val ips: Array<String>, val expiresAt: Long)

    private val cache = object : LinkedHashMap<String, Entry>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Entry>?): Boolean =
            size > DnsConfig.cacheMaxNumber
    }

    companion object {
        private val sInstance by lazy { HttpDnsService() }

        @JvmStatic
        fun getInstance(): HttpDnsService = sInstance
    }

    /**
     * The host's IPv4 addresses, or null when it can't be resolved.
     */
    fun getIpsByHost(host: String): Array<String>? {
        val now = System.currentTimeMillis()
        synchronized(cache) {
            val cached = cache[host]
            if (cached != null && (cached.expiresAt > now || DnsConfig.cacheFirst)) {
                return cached.ips.takeIf { it.isNotEmpty() }
            }
        }
        val ips = try {
            InetAddress.getAllByName(host).filterIsInstance<Inet4Address>()
                .mapNotNull { it.hostAddress }.toTypedArray()
        } catch (e: Exception) {
            emptyArray()
        }
        val ttl = if (ips.isEmpty()) DnsConfig.maxNegativeCache else DnsConfig.maxTtlCache
        synchronized(cache) {
            cache[host] = Entry(ips, now + ttl * 1000L)
        }
        return ips.takeIf { it.isNotEmpty() }
    }

    /**
     * The first IPv4 address of the host, or an empty string.
     */
    fun getIPV4ByHost(host: String): String = getIpsByHost(host)?.firstOrNull() ?: ""

    internal fun trimCache() {
        synchronized(cache) {
            while (cache.size > DnsConfig.cacheMaxNumber) {
                cache.remove(cache.keys.first())
            }
        }
    }
}
