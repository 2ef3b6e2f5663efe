package com.belviria.common.activity.webview

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * 用 IP 直连(HttpDNS)时，TLS 握手的 SNI 用请求头里的 Host 域名，而不是 IP
 */
class TlsSniSocketFactory(private val conn: HttpsURLConnection) : SSLSocketFactory() {

    private val delegate: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    private fun peerHost(host: String?): String? = conn.getRequestProperty("Host") ?: host

    override fun createSocket(plainSocket: Socket, host: String?, port: Int, autoClose: Boolean): Socket {
        return delegate.createSocket(plainSocket, peerHost(host), port, autoClose)
    }

    override fun createSocket(host: String?, port: Int): Socket {
        return delegate.createSocket(peerHost(host), port)
    }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket {
        return delegate.createSocket(peerHost(host), port, localHost, localPort)
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        return delegate.createSocket(host, port)
    }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket {
        return delegate.createSocket(address, port, localAddress, localPort)
    }
}
