package cache;

import java.io.File;

/**
 * File helpers of the media cache.
 */
public final class CacheFiles {

    private CacheFiles() {
    }

    /**
     * True when the folder exists (it is created if missing) and can be written to.
     */
    public static boolean isUsable(File dir) {
        if (dir == null) return false;
        if (!dir.exists() && !dir.mkdirs()) return false;
        return dir.isDirectory() && dir.canWrite();
    }
}
