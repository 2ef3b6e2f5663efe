/*
 * Detects One UI by reflecting on the static SEM_PLATFORM_INT field of Build.VERSION, not by
 * reading the passed properties, then subtracting 90000 from it. isOneUI records that offset as
 * version code and name, while getOneUiVersion formats it as major.minor.
 */
package com.zennoza.lib.devicechecker.romutil.checker;

import android.os.Build;

import com.zennoza.lib.devicechecker.romutil.RomEnum;
import com.zennoza.lib.devicechecker.romutil.util.RomProperties;

import java.lang.reflect.Field;

public class OneUIChecker extends Checker {

    @Override
    public boolean checkBuildProp(RomProperties properties) {

        return isOneUI();
    }

    public String getOneUiVersion() throws Exception {
        Class cls = Build.VERSION.class;
        Field field = cls.getDeclaredField("SEM_PLATFORM_INT");
        int versionInt = field.getInt(null);
        int semInt = versionInt - 90000;
        if (semInt < 0) return "";
        // For 110100 the offset is 20100, giving 2 and (20100 % 10000) / 100 = 1, so "2.1".
        String version = semInt / 10000 + "." + (semInt % 10000) / 100;
        return version;
    }

    @Override
    public RomEnum getRom() {
        return RomEnum.OneUI;
    }

    public boolean isOneUI() {
        try {
            Class cls = Build.VERSION.class;
            Field field = cls.getDeclaredField("SEM_PLATFORM_INT");
            int versionInt = field.getInt(null);
            int semInt = versionInt - 90000;
            if (semInt < 0) return false;
            parseVersionCode(String.valueOf(semInt));
            // The raw offset string such as "20100" is stored here, not the dotted form.
            getRom().setVersionName(String.valueOf(semInt));
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (IllegalAccessException e2) {
            return false;
        }
    }
}
