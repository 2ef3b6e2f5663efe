/*
 * Download hooks for start, int progress, failure, and finish with the path of the saved file.
 */
package app.media;

public interface DownloadCallback {
    void onFinish(String downloadPath);

    void onProgress(int progress);

    void onStart();

    void onFail();
}
