/*
 * Abstract class, not an interface, receiving the selected items together with the isOriginal
 * flag.
 */
package app.callback;

import java.util.ArrayList;

public abstract class SelectionCallback {
    public abstract void onSelected(ArrayList items, boolean isOriginal);
}
