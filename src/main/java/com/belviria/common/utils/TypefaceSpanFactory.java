/*
 * Wraps a Typeface in an Android TypefaceSpan for styling text ranges.
 */
package com.belviria.common.utils;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class TypefaceSpanFactory {

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
