/*
 * Hooks for downloading a media item on long press, answered with a boolean, and for deleting a
 * preview item by position.
 */
package app.callback;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaActionCallback {
    boolean onLongPressDownload(LocalMedia media);

    void onPreviewDelete(int position);
}
