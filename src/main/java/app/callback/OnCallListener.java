/*
 * Listener called with one untyped Object, leaving its type to the implementer.
 */
package app.callback;

public interface OnCallListener {

    void onCall(Object object);

}
