/*
 * Delivers either a pair of ints or a single int to a listener.
 */
package app.callback;

public interface IntPairCallback {
    void onValuePair(int first, int second);
    void onValue(int value);
}
