/*
 * Reports a clicked View together with an accompanying int.
 */
package app.callback;

import android.view.View;

public interface ViewClickCallback {
    void onViewClick(View view, int i);
}
