/*
 * Reports a chosen media item with its position and the Fragment it was chosen in.
 */
package app.callback;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaSelectCallback {
    void onMediaSelected(Fragment fragment, LocalMedia media, int position);
}
