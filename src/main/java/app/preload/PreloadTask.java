package app.preload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import cache.MediaCache;
import logging.Logger;

/**
 * Downloads the start of one video into the media cache, so playback can begin at once: up to
 * {@link #PRELOAD_LENGTH} bytes go into the URL's partial file, resuming where an earlier
 * preload stopped. A video that fits entirely becomes the URL's complete cache file.
 */
public class PreloadTask implements Runnable {

    /** 1 MB, the amount PreloadManager counts as preloaded. */
    static final long PRELOAD_LENGTH = 1048576L;

    public String url;
    public int position;
    public MediaCache cache;

    private volatile boolean cancelled;
    private Future<?> future;

    public void execute(ExecutorService executor) {
        cancelled = false;
        future = executor.submit(this);
    }

    /** Stops a queued or running preload; what was written so far stays in the partial file. */
    public void cancel() {
        cancelled = true;
        if (future != null) future.cancel(true);
    }

    @Override
    public void run() {
        if (cancelled || url == null || cache == null) return;
        File temp = cache.getTempCacheFile(url);
        long have = temp.exists() ? temp.length() : 0;
        if (have >= PRELOAD_LENGTH) return;
        HttpURLConnection conn = null;
        try {
            File parent = temp.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
            int code = conn.getResponseCode();
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) return;
            if (!append) have = 0;
            long total = conn.getContentLengthLong();
            if (total >= 0 && append) total += have;
            try (InputStream in = conn.getInputStream();
                 FileOutputStream out = new FileOutputStream(temp, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && have < PRELOAD_LENGTH && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    have += n;
                }
            }
            if (!cancelled && total >= 0 && have >= total) {
                File file = cache.getCacheFile(url);
                if (temp.renameTo(file)) cache.trim();
            }
            Logger.d("preload " + position + ": " + have + " bytes");
        } catch (Exception e) {
            if (Logger.enabled) e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
