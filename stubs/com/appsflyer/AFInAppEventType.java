// Stand-in for the AppsFlyer SDK's event names (af-android-sdk); only the one the app reports.
package com.appsflyer;

public final class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";

    private AFInAppEventType() {
    }
}
