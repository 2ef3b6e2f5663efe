package com.zennoza.lib.devicechecker.romutil;

/**
 * ROMs the checkers recognise, with the version the matching checker read.
 */
public enum RomEnum {
    XOS,
    HiOS,
    OneUI;

    private String versionName;
    private int versionCode;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
