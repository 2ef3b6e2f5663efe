package network;

import android.net.Uri;

import java.util.Map;

public final class UrlHelper {

    private UrlHelper() {
    }

    /** Key of one statistic of a route for one request: "entry|base|enctype|kind". */
    public static String buildCacheKey(String entryUrl, String baseUrl, String enctype, String kind) {
        return entryUrl + "|" + baseUrl + "|" + enctype + "|" + kind;
    }

    /**
     * The request url sent through another route: the route's scheme, host and port with the
     * url's path and query, plus params (when given) as extra query parameters.
     */
    public static String rebuildUrl(String entryUrl, Map params, String url) {
        Uri route = Uri.parse(entryUrl);
        Uri request = Uri.parse(url);
        Uri.Builder builder = request.buildUpon()
                .scheme(route.getScheme())
                .encodedAuthority(route.getEncodedAuthority());
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                builder.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        return builder.build().toString();
    }
}
