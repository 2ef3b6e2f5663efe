// Stand-in for CombineBitmap's OnCombineListener (com.othershe:combinebitmap, not served), which the
// code names under this renamed package.
package listener;

import android.graphics.Bitmap;

public interface OnCombineListener {
    void onStart();

    void onComplete(Bitmap bitmap);
}
