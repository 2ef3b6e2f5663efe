/*
 * Static helpers for file-system work: copying, creating, recursive and age-based deleting, size
 * totals and formatting, name and extension parsing, MIME lookup, moving, and writing strings,
 * bytes or bitmaps. The class keeps no shared state beyond the TAG constant, so the methods can be
 * called in any order. Most methods catch I/O failures themselves and signal them with null, -1,
 * false or a printed stack trace. write is the only method that declares IOException and passes it
 * on to the caller.
 */
package com.belviria.common.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;

@SuppressWarnings({"unused"})
public class FileUtils {

    // Log tag, used only by getMimeType.
    private static final String TAG = "FileUtils";

    // Overwrites dest with the raw bytes of origin. It returns quietly when origin is missing, and
    // every exception is printed rather than thrown, so the caller gets no success signal. The
    // parent directories of dest are not created.
    public static void copyFile(String origin, String dest) {
        try {
            File file = new File(origin);
            if (!file.exists()) {
                return;
            }
            // Try-with-resources closes both streams even when a read or write throws partway
            // through the copy.
            try (InputStream inputStream = new FileInputStream(origin);
                 FileOutputStream fileOutputStream = new FileOutputStream(dest)) {
                byte[] bytes = new byte[1444];
                int length;
                while ((length = inputStream.read(bytes)) != -1) {
                    fileOutputStream.write(bytes, 0, length);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Creates any missing parent directories, then the file. The value returned by createNewFile
    // is ignored, so an already existing file is returned as well. Returns null for an empty path,
    // or after an IOException, once any file at that path has been deleted.
    public static File create(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            if (file.exists()) {
                file.delete();
            }
            return null;
        }
    }

    // Acts only when isDirectory is true and the path does not exist yet, and then calls
    // createNewFile on it; exceptions are printed.
    public static void createFile(File file, boolean isDirectory) {
        try {
            if (isDirectory && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A single delete() call, which returns false for a non-empty directory; that result is
    // ignored here.
    public static void deleteCacheFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    // Depth-first recursive delete: children go first, so the final delete() meets an empty
    // directory. If listFiles returns null because of an I/O error, the directory is left in
    // place.
    public static void deleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
        file.delete();
    }

    // Deletes regular files last modified more than timeout milliseconds ago, for example when
    // timeout is 60000 and the file was touched 90 s ago. Directories are walked but never
    // removed, even when they end up empty. Each recursive call reads the clock again.
    public static void deleteFileByTime(File file, Long timeout) {
        long now = System.currentTimeMillis();
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            if (now - file.lastModified() > timeout) {
                file.delete();
            }
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File childFile : files) {
                deleteFileByTime(childFile, timeout);
            }
        }
    }

    // Like deleteFile, but the top-level directory survives: each child, including subdirectories,
    // is removed through deleteFile. A plain file argument is simply deleted.
    public static void deleteFileNoDirectory(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
        }
    }

    public static String formatFileSize(long length) {
        return formatFileSize(length, SizeUnit.Auto);
    }

    // Returns the trimmed text after the last character with code 46, or null when there is none.
    // A trailing occurrence gives an empty string, and a null filename throws
    // NullPointerException.
    public static String getExtensionName(String filename) {
        if (filename.lastIndexOf(46) == -1) {
            return null;
        }
        String ext = filename.substring(filename.lastIndexOf(46) + 1);
        return ext.trim();
    }

    // Returns the text after the last character with code 47 only when that character is present
    // and not the last one. Null, empty input, or a path ending in that character comes back
    // unchanged.
    public static String getFileNameFromPath(String filePath) {
        if (filePath != null && filePath.length() > 0 && filePath.lastIndexOf(47) > -1 && filePath.lastIndexOf(47) < filePath.length() - 1) {
            String fileName = filePath.substring(filePath.lastIndexOf(47) + 1);
            return fileName;
        }
        return filePath;
    }

    // Cuts from the last character with code 46 onward. Null, empty input, or a string without
    // that character comes back unchanged.
    public static String getFileNameNoEx(String filename) {
        if (filename != null && filename.length() > 0 && filename.lastIndexOf(46) > -1 && filename.lastIndexOf(46) < filename.length()) {
            String _file = filename.substring(0, filename.lastIndexOf(46));
            return _file;
        }
        return filename;
    }

    public static long getFileSize(String oFile) {
        // File.length() gives 0 for a missing path, so a missing file and an empty file look the
        // same here.
        return new File(oFile).length();
    }

    // Sums the lengths of regular files recursively. listFiles returns null for a plain file, so
    // passing a file rather than a directory yields 0, not its length.
    public static long getFolderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return 0;
        }
        long totallength = 0;
        for (File file2 : files) {
            if (file2.isFile()) {
                totallength += file2.length();
            } else {
                totallength += getFolderSize(file2);
            }
        }
        return totallength;
    }

    public static String getLocalFileMimeType(File file) {
        if (file == null) {
            return "";
        }
        // The JDK FileNameMap guesses from the name alone and can return null for names it does
        // not know.
        return URLConnection.getFileNameMap().getContentTypeFor(file.getName());
    }

    // Looks up the lower-cased extension in Android's MimeTypeMap. Returns "" for an empty url and
    // null when no type is found.
    public static String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String ext = getExtensionName(url.toLowerCase());
        String type = null;
        if (!TextUtils.isEmpty(ext)) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        Log.INSTANCE.i(TAG, "url:" + url + " type:" + type);
        // The "audio/aac" override applies only when a type was found and the original,
        // case-sensitive url ends in "aac". "x.AAC" matches the lookup but not the endsWith test,
        // so it keeps the type from the map.
        if (type == null || type.trim().length() == 0 || !url.endsWith("aac")) {
            return type;
        }
        return "audio/aac";
    }

    public static boolean isFileExist(String filePath) {
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    // Accepts only an existing regular file and creates the destination's parent directories. A
    // destination without a parent, such as a bare name, is rejected. The result is whatever
    // renameTo reports.
    public static boolean move(String fromPath, String toPath) {
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
            return false;
        }
        File fromFile = new File(fromPath);
        if (!fromFile.exists() || !fromFile.isFile()) {
            return false;
        }
        File toFile = new File(toPath);
        if (toFile.getParentFile() == null) {
            return false;
        }
        if (!toFile.getParentFile().exists()) {
            toFile.getParentFile().mkdirs();
        }
        return fromFile.renameTo(toFile);
    }

    public static long save(String filePath, String content) {
        // getBytes() with no argument encodes in the platform default charset.
        return save(content.getBytes(), filePath);
    }

    public static void saveBitToLocal(Bitmap bitmap, String filePath) {
        saveBitToLocal(bitmap, filePath, Bitmap.CompressFormat.PNG, 100);
    }

    // Truncates and rewrites the file in the default charset. It returns true whenever no
    // IOException is thrown, and any IOException reaches the caller.
    public static boolean write(String fileName, String msg) throws IOException {
        File f = new File(fileName);
        try (final FileOutputStream fos = new FileOutputStream(f)) {
            fos.write(msg.getBytes());
            fos.flush();
        }
        return true;
    }

    public enum SizeUnit {
        Byte,
        KB,
        MB,
        GB,
        TB,
        Auto
    }

    // A negative size returns the localized "unknown_size" string. Auto picks the unit by
    // 1024-power thresholds: 1023 gives "1023B" and 1536 gives "1.50KB". Locale.US keeps the dot
    // as decimal separator whatever the device locale.
    public static String formatFileSize(long size, SizeUnit unit) {
        SizeUnit sizeUnit = unit;
        if (size < 0) {
            return TranslateResource.INSTANCE.getStringResources("unknown_size", new Object[0]);
        }
        if (sizeUnit == SizeUnit.Auto) {
            if (size < 1024) {
                sizeUnit = SizeUnit.Byte;
            } else if (size < 1048576) {
                sizeUnit = SizeUnit.KB;
            } else if (size < 1073741824) {
                sizeUnit = SizeUnit.MB;
            } else if (size < 1099511627776L) {
                sizeUnit = SizeUnit.GB;
            } else {
                sizeUnit = SizeUnit.TB;
            }
        }
        switch (sizeUnit) {
            case Byte:
                return String.valueOf(size) + "B";
            case KB:
                return String.format(Locale.US, "%.2fKB", Double.valueOf(size / 1024.0d));
            case MB:
                return String.format(Locale.US, "%.2fMB", Double.valueOf(size / 1048576.0d));
            case GB:
                return String.format(Locale.US, "%.2fGB", Double.valueOf(size / 1.073741824E9d));
            case TB:
                return String.format(Locale.US, "%.2fTB", Double.valueOf(size / 1.099511627776E12d));
            default:
                return String.valueOf(size) + "B";
        }
    }

    // Returns the resulting file length, or -1 for an empty path, a path with no parent, or an
    // IOException. FileOutputStream truncates existing content before the write.
    public static long save(byte[] data, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return -1;
        }
        File file = new File(filePath);
        if (file.getParentFile() == null) {
            return -1;
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
        long length = file.length();
        return length;
    }

    // Any existing file is deleted first. The boolean from compress is ignored, and exceptions are
    // only printed.
    public static void saveBitToLocal(Bitmap bitmap, String filePath, Bitmap.CompressFormat mCompressFormat, int quality) {
        File imgFile = new File(filePath);
        if (imgFile.exists()) {
            imgFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(imgFile);
            bitmap.compress(mCompressFormat, quality, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
