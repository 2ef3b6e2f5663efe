/*
 * Callback with no arguments and no result, run to trigger one action.
 */
package app.callback;

public interface ActionCallback {
    void run();
}
