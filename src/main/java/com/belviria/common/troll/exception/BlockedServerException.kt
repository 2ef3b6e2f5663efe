package com.belviria.common.troll.exception

import java.io.IOException

/**
 * 服务器返回了 200 以外的 HTTP 状态(服务器不可用或被拦截)
 */
class BlockedServerException(message: String) : IOException(message)
