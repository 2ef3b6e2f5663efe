/*
 * Three separate no-argument hooks that a caller can fire independently.
 */
package app.callback;

public interface MultiActionCallback {
    void onFirst();

    void onSecond();

    void onThird();
}
