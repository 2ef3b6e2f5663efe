package cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files of downloaded media under the app's cache folder, one per URL (named by the URL's MD5),
 * with a ".download" file beside it while it is partial. Complete files beyond the size limit
 * are removed, oldest first.
 */
public class MediaCache {

    private static final String TEMP_SUFFIX = ".download";

    private final File root;
    private final long maxCacheSize;

    private MediaCache(File root, long maxCacheSize) {
        this.root = root;
        this.maxCacheSize = maxCacheSize;
    }

    public File getCacheRoot() {
        return root;
    }

    /** The complete file of url (it may not exist yet). */
    public File getCacheFile(String url) {
        return new File(root, nameOf(url));
    }

    /** The partial file of url while it downloads (it may not exist). */
    public File getTempCacheFile(String url) {
        return new File(root, nameOf(url) + TEMP_SUFFIX);
    }

    /**
     * What a player should open for url: the complete cached file when there is one, else the
     * URL itself.
     */
    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (file.exists() && file.length() > 0) {
            file.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(file).toString();
        }
        return url;
    }

    /**
     * Removes complete files, least recently used first, until the cache fits its limit.
     */
    public void trim() {
        File[] files = root.listFiles(f -> f.isFile() && !f.getName().endsWith(TEMP_SUFFIX));
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        if (total <= maxCacheSize) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxCacheSize) break;
            long length = f.length();
            if (f.delete()) total -= length;
        }
    }

    private static String nameOf(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        String ext = "";
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 5) ext = path.substring(dot);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb + ext;
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(url.hashCode()) + ext;
        }
    }

    public static class Builder {
        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder maxCacheSize(long bytes) {
            this.maxCacheSize = bytes;
            return this;
        }

        public MediaCache build() {
            return new MediaCache(new File(context.getCacheDir(), "video-cache"), maxCacheSize);
        }
    }
}
