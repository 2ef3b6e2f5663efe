package network;

import android.net.Uri;

public final class ParamChecker {

    private ParamChecker() {
    }

    /** True for an http or https URL with a host. */
    public static boolean check(String url) {
        if (!StringChecker.isValid(url)) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && StringChecker.isValid(uri.getHost());
    }
}
