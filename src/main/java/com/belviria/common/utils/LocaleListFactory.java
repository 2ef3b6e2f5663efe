/*
 * Builds an Android LocaleList from an array of Locale objects.
 */
package com.belviria.common.utils;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListFactory {

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
