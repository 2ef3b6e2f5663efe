// Stand-in for the Facebook SDK's AccessToken (facebook-core): a signed-in user's token (never made here, since nobody signs in).
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String applicationId;

    public AccessToken(String token, String applicationId) {
        this.token = token;
        this.applicationId = applicationId;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
