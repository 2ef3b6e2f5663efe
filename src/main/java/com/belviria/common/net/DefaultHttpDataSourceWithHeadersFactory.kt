package com.belviria.common.net

import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener

class DefaultHttpDataSourceWithHeadersFactory : HttpDataSource.BaseFactory {
    private var userAgent: String? = null
    private var requestHeaders: Map<String, String>? = null
    private var listener: TransferListener? = null
    private var allowCrossProtocolRedirects = false
    private var connectTimeoutMillis = 0
    private var readTimeoutMillis = 0

    /**
     * @param userAgent                  The User-Agent string that should be used.
     * @param listener                   An optional listener.
     * @param connectTimeoutMillis       The connection timeout, in milliseconds. A timeout of zero is interpreted
     * as an infinite timeout. Pass [DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS] to use the default value.
     * @param readTimeoutMillis          The read timeout, in milliseconds. A timeout of zero is interpreted as an
     * infinite timeout. Pass [DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS] to use the default value.
     * @param allowCrossProtocolRedirects Whether cross-protocol redirects (i.e. redirects from HTTP
     * to HTTPS and vice versa) are enabled.
     */
    @JvmOverloads
    constructor(
        userAgent: String?,
        listener: TransferListener? = null,
        connectTimeoutMillis: Int = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
        readTimeoutMillis: Int = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
        allowCrossProtocolRedirects: Boolean = false
    ) {
        this.userAgent = Assertions.checkNotEmpty(userAgent)
        this.listener = listener
        this.connectTimeoutMillis = connectTimeoutMillis
        this.readTimeoutMillis = readTimeoutMillis
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects
    }

    /**
     * @param userAgent                  The User-Agent string that should be used.
     * @param connectTimeoutMillis       The connection timeout, in milliseconds. A timeout of zero is interpreted
     * as an infinite timeout. Pass [DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS] to use the default value.
     * @param readTimeoutMillis          The read timeout, in milliseconds. A timeout of zero is interpreted as an
     * infinite timeout. Pass [DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS] to use the default value.
     * @param allowCrossProtocolRedirects Whether cross-protocol redirects (i.e. redirects from HTTP
     * to HTTPS and vice versa) are enabled.
     */
    constructor(
        userAgent: String?,
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        allowCrossProtocolRedirects: Boolean
    ) {
        this.userAgent = Assertions.checkNotEmpty(userAgent)
        this.connectTimeoutMillis = connectTimeoutMillis
        this.readTimeoutMillis = readTimeoutMillis
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects
    }

    constructor(requestHeaders: Map<String, String>?) : this("1.0.2") {
        this.requestHeaders = requestHeaders
    }

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
        val dataSource: DefaultHttpDataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent!!)
            .setConnectTimeoutMs(connectTimeoutMillis)
            .setReadTimeoutMs(readTimeoutMillis)
            .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
            .setDefaultRequestProperties(defaultRequestProperties.snapshot)
            .createDataSource()

        if (requestHeaders != null) {
            for ((key, value) in requestHeaders!!) {
                dataSource.setRequestProperty(key, value)
            }
        }
        if (listener != null) {
            dataSource.addTransferListener(listener!!)
        }
        return dataSource
    }
}
