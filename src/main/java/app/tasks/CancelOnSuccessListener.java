package app.tasks;

/**
 * {@link OnSuccessListener} that reports a success as cancellation to the given listener.
 */
final class CancelOnSuccessListener implements OnSuccessListener {

    final OnCanceledListener cancelListener;

    CancelOnSuccessListener(final TaskImpl impl, final OnCanceledListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public final void onSuccess(final Object ignored) {
        // A successful completion is reported as cancellation, and the result value is discarded.
        this.cancelListener.onCanceled();
    }

}
