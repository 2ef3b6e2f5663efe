package app.net.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import model.HttpResponse;
import model.RequestStats;
import model.UrlEntry;

/**
 * Makes the request that sends one attempt of a URL load.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    public static UrlRequest createRequest() {
        return new UrlRequest();
    }

    /**
     * One GET of a url. The answer carries the stats of the earlier attempts, or new ones on the
     * first attempt; a request that gets no answer gives code -1 with the error as message.
     */
    public static final class UrlRequest {

        public HttpResponse execute(String url, String entryUrl, String baseUrl, String enctype,
                                    UrlEntry entry, HttpResponse lastResult, RequestStats stats) {
            RequestStats carried = stats != null ? stats : new RequestStats();
            HttpURLConnection conn = null;
            long start = System.currentTimeMillis();
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(15000);
                int code = conn.getResponseCode();
                InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
                byte[] body = in == null ? new byte[0] : readAll(in);
                long ms = Math.max(1, System.currentTimeMillis() - start);
                float speed = body.length / 1024f / (ms / 1000f);
                String data = new String(body, StandardCharsets.UTF_8);
                String message = conn.getResponseMessage();
                if (code != 200 && !data.isEmpty()) message = data;
                return new HttpResponse(code, message, data, speed, carried);
            } catch (Exception e) {
                return new HttpResponse(-1, String.valueOf(e), null, 0f, carried);
            } finally {
                if (conn != null) conn.disconnect();
            }
        }

        private static byte[] readAll(InputStream in) throws java.io.IOException {
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
                return out.toByteArray();
            }
        }
    }
}
