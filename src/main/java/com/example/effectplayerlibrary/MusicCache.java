/*
 * Keeps downloaded sound files in the shared cache directory, each named by md5Code of its source
 * path or URL. saveSound copies a stream into that file, replacing any earlier copy. getSound and
 * getFileInputStream return the file, as a path or an open stream, only while it is less than a
 * day old by its last-modified time. Stale files are treated as missing but are not deleted here.
 */
package com.example.effectplayerlibrary;

import com.belviria.common.constants.FileDirs;
import com.belviria.common.utils.OtherUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MusicCache {


    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds, compared against the file's last-modified
     * time.
     */
    private static final long EXPIRATION = 24 * 60 * 60 * 1000;//24小时

    //读缓存
    public static InputStream getFileInputStream(String path) {

        // Returns an open stream on the cached copy, or null when the directory, the file or its
        // freshness check fails; the caller must close the stream.
        File dir = FileDirs.INSTANCE.getCacheDir();
        InputStream fileInputStream = null;
        if (dir.exists() && dir.isDirectory()) { // 检查缓存目录
            // then try loading from cache
            File bitmapFile = new File(dir + File.separator + OtherUtils.INSTANCE.md5Code(path));

            // A file written 23 hours ago passes (82,800,000 < 86,400,000); at 25 hours it counts
            // as absent.
            if (bitmapFile.exists()) {
                // check if the file has expired
                if (System.currentTimeMillis() - bitmapFile.lastModified() < EXPIRATION) {
                    // file exists and is up to date


                    try {
                        fileInputStream = new FileInputStream(bitmapFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return fileInputStream;

    }

    public static String getSound(String path) {
        // Uses the same lookup as getFileInputStream but returns the cached file's absolute path.
        // The stream is opened only to confirm the file can be read, and finally closes it after
        // the return value is computed.
        File dir = FileDirs.INSTANCE.getCacheDir();
        InputStream fileInputStream = null;
        if (dir.exists() && dir.isDirectory()) { // 检查缓存目录
            // then try loading from cache
            File bitmapFile = new File(dir + File.separator + OtherUtils.INSTANCE.md5Code(path));

            if (bitmapFile.exists()) {
                // check if the file has expired

                if (System.currentTimeMillis() - bitmapFile.lastModified() < EXPIRATION) {
                    // file exists and is up to date
                    try {
                        fileInputStream = new FileInputStream(bitmapFile);
                        return bitmapFile.getAbsolutePath();
                    } catch (FileNotFoundException e) {
                        // If opening fails, control falls through to return null.
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        return null;
    }


    public static String saveSound(InputStream inputStream, String url) {


        // Writes the stream under the hashed name of url and returns the file's absolute path, or
        // null on an IOException.
        File dir = FileDirs.INSTANCE.getCacheDir();

        // 检查缓存目录
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        File bitmapFile = new File(dir + File.separator + OtherUtils.INSTANCE.md5Code(url));

        // 原缓存文件已存在则直接删除
        if (bitmapFile.exists()) {
            // Deleting first makes the copy below start from an empty file, so the one-day age
            // restarts from this save.
            bitmapFile.delete();
        }

        if (!bitmapFile.exists()) {

            try {
                // there's no file, now we can save it
                bitmapFile.createNewFile();

                InputStream in = new BufferedInputStream(inputStream);
                // 50 * 1024 = 51,200 bytes, used both as the output buffer size and as the read
                // chunk.
                final int IO_BUFFER_SIZE = 50 * 1024;
                OutputStream out = new BufferedOutputStream(new FileOutputStream(bitmapFile),
                        IO_BUFFER_SIZE);
                try {
                    byte[] b = new byte[IO_BUFFER_SIZE];
                    int read;
                    while ((read = in.read(b)) > 0) {
                        out.write(b, 0, read);
                    }
                    out.flush();
                } finally {
                    // Only the file output is closed; inputStream and its buffered wrapper stay
                    // open and remain the caller's to close.
                    out.close();
                }

            } catch (IOException ie) {
                ie.printStackTrace();
                // Removes the partly written file so getSound cannot later return a truncated
                // copy.
                bitmapFile.delete();
                return null;
            }
        }
        return bitmapFile.getAbsolutePath();
    }
}
