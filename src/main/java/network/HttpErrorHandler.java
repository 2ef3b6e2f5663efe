package network;

import logging.Logger;
import model.HttpResponse;

public final class HttpErrorHandler {

    private HttpErrorHandler() {
    }

    /** Logs every answer that is not a 200, and attempts that got no answer at all. */
    public static void handleStatus(HttpResponse response, int status) {
        if (status == 200) return;
        if (status <= 0) {
            Logger.log("request failed", response.getMessage());
        } else {
            Logger.log("http " + status, response.getMessage());
        }
    }
}
