/*
 * Reports the HiOS ROM when one system property has a non-empty value; no version is parsed or
 * recorded.
 */
package com.zennoza.lib.devicechecker.romutil.checker;

import android.text.TextUtils;

import com.zennoza.lib.devicechecker.romutil.RomEnum;
import com.zennoza.lib.devicechecker.romutil.util.RomProperties;

public class HiOsChecker extends Checker {

    public static final String HIOS_VERSION_NAME = "ro.transsion.os.name";

    @Override
    public boolean checkBuildProp(RomProperties properties) {

        // HIOS
        if (!TextUtils.isEmpty(properties.getProperty(HIOS_VERSION_NAME))) {
            return true;
        }

        return false;
    }

    @Override
    public RomEnum getRom() {
        return RomEnum.HiOS;
    }
}
