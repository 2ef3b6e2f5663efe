package com.mivotec.im.open.agent.enums

/**
 * IM连接状态
 * value is the text shown when a status comes without a message. Besides its own states it holds one constant named like every RongCloud ConnectionStatus, because
 * IMCommonAPI maps those with IMStatus.valueOf(status.toString()).
 */
enum class IMStatus(val value: String) {
    NONE("not connected"),
    CONNECTING("connecting"),
    CONNECTED("connected"),
    UNCONNECTED("disconnected"),
    CONNECT_FAIL("connection failed"),
    NETWORK_UNAVAILABLE("network unavailable"),
    KICKED_OFFLINE_BY_OTHER_CLIENT("signed in on another device"),
    TOKEN_INCORRECT("token incorrect"),
    TOKEN_INVALID("token expired"),
    TOKEN_GET_FAIL("token request failed"),
    TOKEN_LOCK("token locked"),
    CONN_USER_BLOCKED("user blocked"),
    SIGN_OUT("signed out"),
    SUSPEND("suspended"),
    TIMEOUT("connection timed out"),
    OPEN_DATABASE_FAIL("database failed to open")
}
