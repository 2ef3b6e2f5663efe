package app.network;

/**
 * Result of a request sent through {@code MessageBridge}: the reply object on success, or an
 * error code with its message.
 */
public interface ResponseCallback {

    void onSuccess(Object response);

    void onError(int code, String msg);
}
