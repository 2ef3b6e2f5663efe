/*
 * Passes a raw, untyped List of items back to a listener.
 */
package app.callback;

import java.util.List;

public interface ListCallback {
    void onList(List items);
}
