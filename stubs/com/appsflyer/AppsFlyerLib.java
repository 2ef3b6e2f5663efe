// Stand-in for the AppsFlyer SDK's AppsFlyerLib (af-android-sdk): install attribution and event reporting need
// AppsFlyer's service, which can't be had here, so events go nowhere and no attribution id exists.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    /** The id AppsFlyer gives an install; without the service there is none. */
    public String getAppsFlyerUID(Context context) {
        return null;
    }
}
