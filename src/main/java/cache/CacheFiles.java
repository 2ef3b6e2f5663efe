package cache;

import java.io.File;

/**
 * Checks on cache directories.
 */
public final class CacheFiles {

    private CacheFiles() {
    }

    /**
     * True when the directory exists (it is created if missing) and can be written.
     */
    public static boolean isUsable(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        return dir.isDirectory() && dir.canWrite();
    }
}
