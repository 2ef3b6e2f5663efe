/*
 * Tells a listener which media folder was picked and at which list position.
 */
package app.callback;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface FolderSelectCallback {
    void onFolderSelected(int position, LocalMediaFolder folder);
}
