package app.auth;

import common.TaggedLabel;

/**
 * Factory for labels tagged "Auth".
 */
public abstract class AuthOptions {

    /** Creates a {@link TaggedLabel} tagged "Auth" with the given scopes. */
    public static TaggedLabel authWithScopes(String... scopes) {
        // Every label built here has the fixed tag "Auth" plus the caller's scopes.
        return new TaggedLabel("Auth", scopes);
    }

}
