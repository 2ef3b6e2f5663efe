/*
 * Two no-argument hooks, one for confirmation and one for dismissal.
 */
package app.callback;

public interface SimpleCallback {
    void onConfirm();

    void onDismiss();
}
