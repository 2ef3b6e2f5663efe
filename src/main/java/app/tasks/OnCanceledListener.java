package app.tasks;

/**
 * Listener notified when an operation is cancelled.
 */
public interface OnCanceledListener {

    /**
     * Called when the underlying operation was cancelled before completion.
     */
    void onCanceled();

}
