// Stand-in for the AppsFlyer SDK's ShareInviteHelper (af-android-sdk): hands out a link generator for an invite.
package com.appsflyer.share;

import android.content.Context;

public final class ShareInviteHelper {
    private ShareInviteHelper() {
    }

    public static LinkGenerator generateInviteUrl(Context context) {
        return new LinkGenerator();
    }
}
