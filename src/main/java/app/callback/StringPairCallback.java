/*
 * Delivers two strings together to a listener in a single call.
 */
package app.callback;

public interface StringPairCallback {
    void onPair(String first, String second);
}
