package com.zennoza.lib.devicechecker.portutil;

import com.zennoza.lib.devicechecker.romutil.util.RomProperties;

/**
 * Security facts read from system properties.
 */
public class SecurityCheckUtil {

    private static final SecurityCheckUtil INSTANCE = new SecurityCheckUtil();

    private SecurityCheckUtil() {
    }

    public static SecurityCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    /**
     * The USB configuration the device runs with, for example "mtp,adb"; null when unreadable.
     */
    public String getMtpMode() {
        RomProperties properties = new RomProperties();
        String config = properties.getProperty("sys.usb.config");
        if (config == null || config.isEmpty()) {
            config = properties.getProperty("persist.sys.usb.config");
        }
        return config;
    }
}
