package com.zennoza.lib.devicechecker.romutil.util;

import java.lang.reflect.Method;

/**
 * Reads build properties (getprop) through android.os.SystemProperties.
 */
public class RomProperties {

    /**
     * The property's value, or null when it is unset or can't be read.
     */
    public String getProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
