package model;

/**
 * One route of the URL table: the host URL requests can be sent to, under a key, with the last
 * measured speed.
 */
public class UrlEntry {

    public String key;

    public String url;

    /** Last download speed through this route, in KB/s. */
    public float speed;

    public UrlEntry(String key, String url) {
        this.key = key;
        this.url = url;
    }
}
