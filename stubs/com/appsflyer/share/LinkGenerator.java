// Stand-in for the AppsFlyer SDK's LinkGenerator (af-android-sdk): it collects the invite's fields and, as AppsFlyer's
// OneLink service (which can't be had here) does, answers with a link that carries them.
package com.appsflyer.share;

import android.content.Context;

import com.appsflyer.CreateOneLinkHttpTask;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

public final class LinkGenerator {
    private final Map<String, String> parameters = new TreeMap<>();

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

    /** The invite link: OneLink's address with the invite's fields as its query. */
    public void generateLink(Context context, CreateOneLinkHttpTask.ResponseListener listener) {
        StringJoiner query = new StringJoiner("&", "https://app.onelink.me/invite?", "");
        parameters.forEach((k, v) -> query.add(k + "=" + URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8)));
        listener.onResponse(query.toString());
    }
}
