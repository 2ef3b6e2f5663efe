package app.tasks;

/**
 * {@link OnCanceledListener} that forwards cancellation to the task of a {@link CancellableTaskSource}.
 */
final class CancelForwarder implements OnCanceledListener {

    final CancellableTaskSource owner;

    CancelForwarder(final CancellableTaskSource owner) {
        this.owner = owner;
    }

    @Override
    public final void onCanceled() {
        // Cancels the owner's underlying source, not the task that signalled cancellation.
        CancellableTaskSource.getSource(this.owner).cancel();
    }

}
