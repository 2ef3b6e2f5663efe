package model;

/**
 * Result of one attempt: HTTP status (0 or less when no answer came), status message, body,
 * download speed in KB/s and the stats shared with the request's other attempts.
 */
public class HttpResponse {

    private final int code;
    private final String message;
    private final String data;
    private final float speed;
    private final RequestStats stats;

    public HttpResponse(int code, String message, String data, float speed, RequestStats stats) {
        this.code = code;
        this.message = message == null ? "" : message;
        this.data = data;
        this.speed = speed;
        this.stats = stats;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public float getSpeed() {
        return speed;
    }

    public RequestStats getStats() {
        return stats;
    }
}
