// Stand-in for the AppsFlyer SDK's OneLink request (af-android-sdk): only the listener the app hands in.
package com.appsflyer;

public final class CreateOneLinkHttpTask {
    private CreateOneLinkHttpTask() {
    }

    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String error);
    }
}
