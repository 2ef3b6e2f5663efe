// Stand-in for RongCloud IMLib's IRongCoreEnum (not served): the core error, connection error and database codes.
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1, "unknown"),
        IPC_DISCONNECT(-2, "IPC is not connected"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_MSG_RESP_TIMEOUT(30003, "response timed out"),
        RC_MSG_NOT_FOUND(33004, "message not found");

        private final int codeValue;
        private final String message;

        CoreErrorCode(int code, String message) {
            this.codeValue = code;
            this.message = message;
        }

        public int getValue() {
            return codeValue;
        }

        public int getCode() {
            return codeValue;
        }

        public String getMessage() {
            return message;
        }
    }

    enum ConnectionErrorCode {
        UNKNOWN(-1), IPC_DISCONNECT(-2), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020),
        RC_CONNECTION_EXIST(34001), RC_CONNECT_TIMEOUT(34006);

        private final int codeValue;

        ConnectionErrorCode(int code) {
            this.codeValue = code;
        }

        public int getValue() {
            return codeValue;
        }
    }

    enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int codeValue;

        DatabaseOpenStatus(int code) {
            this.codeValue = code;
        }

        public int getValue() {
            return codeValue;
        }
    }
}
