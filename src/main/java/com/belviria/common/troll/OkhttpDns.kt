/*
 * OkHttp DNS resolver that asks HttpDnsService for a host's IPv4 addresses and falls back to the
 * system resolver whenever that service gives nothing usable. One shared instance is created
 * lazily through getInstance.
 */
package com.belviria.common.troll

import httpdns.HttpDnsService
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class OkhttpDns : Dns {

    companion object {
        private var mInstance: OkhttpDns? = null
        fun getInstance(): OkhttpDns {
            if (mInstance == null) {
                mInstance = OkhttpDns()
            }
            return mInstance!!
        }
    }

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val iSDNSService = HttpDnsService.getInstance()
        // A null answer from the service goes straight to the system lookup.
        val list: Array<out String> = iSDNSService.getIpsByHost(hostname)?: return Dns.SYSTEM.lookup(hostname)
        if (list.isEmpty()) return Dns.SYSTEM.lookup(hostname)
        return try {
            val inetAddressList = ArrayList<InetAddress>()
            list
                .map { it.split(".") }
                .filter { it.size == 4 }
                .forEach {
                    val inetAddress = InetAddress.getByAddress(
                        hostname,  byteArrayOf(
                            Integer.parseInt(it[0]).toByte(),
                            Integer.parseInt(it[1]).toByte(),
                            Integer.parseInt(it[2]).toByte(),
                            Integer.parseInt(it[3]).toByte()
                        )
                    )
                    inetAddressList.add(inetAddress)
                }

            // If every entry was dropped, the system resolver answers instead.
            if (inetAddressList.isEmpty()) Dns.SYSTEM.lookup(hostname) else inetAddressList
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure while building addresses, such as a non-numeric part, also ends in the
            // system lookup.
            Dns.SYSTEM.lookup(hostname)
        }

    }


}
