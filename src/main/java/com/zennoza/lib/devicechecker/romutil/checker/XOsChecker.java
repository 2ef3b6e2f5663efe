/*
 * Detects XOS from one system property and, when present, strips the "xos" text so the remainder
 * is parsed as version code and stored as the ROM's version name.
 */
package com.zennoza.lib.devicechecker.romutil.checker;

import android.text.TextUtils;

import com.zennoza.lib.devicechecker.romutil.RomEnum;
import com.zennoza.lib.devicechecker.romutil.util.RomProperties;

public class XOsChecker extends Checker {

    public static final String XOS_VERSION_NAME = "ro.os_product.version";

    @Override
    public boolean checkBuildProp(RomProperties properties) {

        // XOS
        String property = properties.getProperty(XOS_VERSION_NAME);
        if (!TextUtils.isEmpty(property)) {
            // replace removes every case-sensitive occurrence, so "xos5.0" becomes "5.0".
            property = property.replace("xos", "");
            parseVersionCode(property);
            getRom().setVersionName(property);

            return true;
        }
        return false;
    }

    @Override
    public RomEnum getRom() {
        return RomEnum.XOS;
    }

}
