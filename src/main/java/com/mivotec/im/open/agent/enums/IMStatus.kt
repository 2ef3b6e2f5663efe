package com.mivotec.im.open.agent.enums

/**
 * IM连接状态
 * Besides its own states it holds one constant named like every RongCloud ConnectionStatus, because
 * IMCommonAPI maps those with IMStatus.valueOf(status.toString()).
 */
enum class IMStatus(val value: Int) {
    NONE(0),
    CONNECTING(1),
    CONNECTED(2),
    UNCONNECTED(3),
    CONNECT_FAIL(4),
    NETWORK_UNAVAILABLE(5),
    KICKED_OFFLINE_BY_OTHER_CLIENT(6),
    TOKEN_INCORRECT(7),
    TOKEN_INVALID(8),
    TOKEN_GET_FAIL(9),
    TOKEN_LOCK(10),
    CONN_USER_BLOCKED(11),
    SIGN_OUT(12),
    SUSPEND(13),
    TIMEOUT(14),
    OPEN_DATABASE_FAIL(15)
}
