/*
 * Reports either a raw ArrayList of results or that the operation was cancelled.
 */
package app.callback;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList results);

    void onCancel();
}
