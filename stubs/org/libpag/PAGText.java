// Stand-in for libpag's PAGText (see PAGFile): a text layer's content and style.
package org.libpag;

import android.graphics.Typeface;

public class PAGText {
    public String text = "";
    public int fillColor;
    public float fontSize;
    public String fontFamily = "";
    public String fontStyle = "";
}
