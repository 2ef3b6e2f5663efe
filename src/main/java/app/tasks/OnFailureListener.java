package app.tasks;

/**
 * Listener notified when an operation fails.
 */
public interface OnFailureListener {

    /**
     * Called when an underlying operation had failed before completion.
     *
     * @param e Unfiltered exception from upstream.
     */
    void onFailure(final Exception e);

}
