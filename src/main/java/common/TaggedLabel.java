package common;

/**
 * A tag with the scopes it covers, for example "Auth" with the OAuth scopes requested.
 */
public class TaggedLabel {

    private final String tag;
    private final String[] scopes;

    public TaggedLabel(String tag, String... scopes) {
        this.tag = tag;
        this.scopes = scopes == null ? new String[0] : scopes.clone();
    }
}
