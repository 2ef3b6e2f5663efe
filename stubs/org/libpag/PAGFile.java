// Stand-in for libpag's PAGFile (com.tencent.tav:libpag, a native animation renderer that can't run off a phone):
// a loaded .pag file, kept as its bytes; the images and texts the app puts in are kept by index.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PAGFile {
    private final byte[] data;
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(byte[] data) {
        this.data = data;
    }

    /** The file at path, or null when there is none, as libpag answers. */
    public static PAGFile Load(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try {
            return new PAGFile(Files.readAllBytes(new File(path).toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    /** The asset of that name, or null when there is none. */
    public static PAGFile Load(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            return new PAGFile(in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }

    /** The stand-in reads no layers out of the file, so it has no editable images, texts or audio. */
    public int numImages() {
        return 0;
    }

    public int numTexts() {
        return 0;
    }

    public java.nio.ByteBuffer audioBytes() {
        return null;
    }

    public void replaceImage(int editableImageIndex, PAGImage image) {
        images.put(editableImageIndex, image);
    }

    public PAGText getTextData(int editableTextIndex) {
        PAGText text = texts.get(editableTextIndex);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int editableTextIndex, PAGText text) {
        texts.put(editableTextIndex, text);
    }
}
