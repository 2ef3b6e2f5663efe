package app.tasks;

/**
 * Callback for an operation that can be cancelled.
 */
public interface CancelCallback {

    /**
     * Called when the underlying operation was cancelled before completion.
     */
    void onCanceled();

}
