package app.tasks;

/**
 * Listener notified when an operation succeeds; also usable wherever a Play services task takes
 * a success listener.
 */
public interface OnSuccessListener extends com.google.android.gms.tasks.OnSuccessListener {

    /**
     * Called when the underlying operation completed with a result.
     */
    @Override
    void onSuccess(final Object result);

}
