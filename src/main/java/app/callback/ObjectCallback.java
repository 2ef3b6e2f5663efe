/*
 * Hands back one result as a plain Object for the receiver to cast.
 */
package app.callback;

public interface ObjectCallback {
    void onObject(Object obj);
}
