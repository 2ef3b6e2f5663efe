package app.network;

/**
 * Outcome of a message request: the parsed response, or an error code with its message.
 */
public interface ResponseCallback {

    void onSuccess(Object response);

    void onError(int code, String msg);
}
