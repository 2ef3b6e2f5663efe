// Stand-in for the AppsFlyer SDK's LinkGenerator (af-android-sdk): it collects the invite's fields, but the short
// link is made by AppsFlyer's OneLink service, which can't be had here, so every request answers with an error.
package com.appsflyer.share;

import android.content.Context;

import com.appsflyer.CreateOneLinkHttpTask;

import java.util.HashMap;
import java.util.Map;

public final class LinkGenerator {
    private final Map<String, String> parameters = new HashMap<>();

    LinkGenerator() {
    }

    public LinkGenerator setChannel(String channel) {
        return addParameter("af_channel", channel);
    }

    public LinkGenerator setReferrerName(String name) {
        return addParameter("af_referrer_name", name);
    }

    public LinkGenerator setReferrerCustomerId(String id) {
        return addParameter("af_referrer_customer_id", id);
    }

    public LinkGenerator setReferrerUID(String uid) {
        return addParameter("af_referrer_uid", uid);
    }

    public LinkGenerator setDeeplinkPath(String path) {
        return addParameter("af_dp_path", path);
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public void generateLink(Context context, CreateOneLinkHttpTask.ResponseListener listener) {
        listener.onResponseError("no OneLink service");
    }
}
