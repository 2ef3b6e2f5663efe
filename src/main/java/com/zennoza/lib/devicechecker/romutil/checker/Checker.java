package com.zennoza.lib.devicechecker.romutil.checker;

import com.zennoza.lib.devicechecker.romutil.RomEnum;
import com.zennoza.lib.devicechecker.romutil.util.RomProperties;

/**
 * Recognises one ROM from the build properties.
 */
public abstract class Checker {

    public abstract boolean checkBuildProp(RomProperties properties);

    public abstract RomEnum getRom();

    /**
     * Stores the leading number of a version such as "5.0" or "20100" as the ROM's version code;
     * a version without one leaves it unchanged.
     */
    protected void parseVersionCode(String version) {
        if (version == null) return;
        String trimmed = version.trim();
        int end = 0;
        while (end < trimmed.length() && Character.isDigit(trimmed.charAt(end))) end++;
        if (end == 0) return;
        try {
            getRom().setVersionCode(Integer.parseInt(trimmed.substring(0, end)));
        } catch (NumberFormatException ignored) {
            // too long for an int
        }
    }
}
