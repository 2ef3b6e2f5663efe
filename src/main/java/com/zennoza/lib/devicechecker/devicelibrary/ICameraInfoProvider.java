package com.zennoza.lib.devicechecker.devicelibrary;

import java.util.List;

/**
 * Lists the cameras of the device with their facing and orientation.
 */
public interface ICameraInfoProvider {

    List<CameraInfo> getCameraInfo();
}
