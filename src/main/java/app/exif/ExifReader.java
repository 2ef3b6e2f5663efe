/*
 * Opens an Android ExifInterface over an input stream to read image EXIF tags; read failures
 * surface as IOException.
 */
package app.exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/*
 * 带有EXIF信息读取工具类;
 */
public abstract class ExifReader {
    /**
     * 从输入流读取EXIF信息
     */
    public static ExifInterface openExif(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
