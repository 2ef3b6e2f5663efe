// Stand-in for libpag's PAGFont (see PAGFile): a font registered for the texts of .pag files.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFont {
    public final String fontFamily;
    public final String fontStyle;

    public PAGFont(String fontFamily, String fontStyle) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
    }

    public static PAGFont RegisterFont(AssetManager manager, String fileName) {
        return new PAGFont(fileName, "Regular");
    }

    public static PAGFont RegisterFont(String fontPath) {
        return new PAGFont(fontPath, "Regular");
    }
}
