/*
 * Enumerates the device's cameras through the legacy Camera API and reports each one's index,
 * facing and mounting orientation. initCamera briefly opens a camera to capture its flattened
 * parameter string, then releases it. That string is attached to every entry getCameraInfo
 * returns, so it stays empty unless initCamera succeeded first. Failures yield an empty list or
 * leave the string unchanged rather than throwing.
 */
package com.zennoza.lib.devicechecker.devicelibrary

import android.hardware.Camera
import java.util.LinkedList

@Suppress("DEPRECATION")
class CameraInfoProvider() : ICameraInfoProvider {

    private var mCamera: Camera? = null
    private var paramsJson = ""

    companion object {
        private const val TAG: String = "CameraInfoProvider"
    }

    override fun getCameraInfo(): List<CameraInfo> {
        return executeSafe({
            extractInfo()
        }, emptyList())
    }

    private fun extractInfo(): List<CameraInfo> {
        // The count is read with a 1000 ms limit, and a timeout or error counts as zero cameras,
        // giving an empty list.
        val numberOfCameras = await(1000) {
            Camera.getNumberOfCameras()
        }.getOrNull() ?: 0

        val cameraInfoList: MutableList<CameraInfo> = LinkedList<CameraInfo>()
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            val type = stringDescriptionForType(info.facing)
            val orientation = info.orientation.toString()

            // Every entry shares the same paramsJson, taken from whichever camera initCamera
            // opened.
            cameraInfoList.add(CameraInfo(i.toString(), type, orientation, paramsJson))
        }
        return cameraInfoList
    }

    private fun stringDescriptionForType(cameraType: Int): String {
        var type: String = ""
        // Any facing other than back or front maps to an empty string.
        when (cameraType) {
            Camera.CameraInfo.CAMERA_FACING_BACK -> type = "back"

            Camera.CameraInfo.CAMERA_FACING_FRONT -> type = "front"
        }
        return type
    }

    fun initCamera() {
        try {
            mCamera = openCamera()
            mCamera?.let {
                val mParameters = it.parameters
                paramsJson = mParameters.flatten()
            }
        } catch (e: Exception) {
            // camera parameters are optional; failures are ignored
        } finally {
            // This runs even when opening or reading fails, so the camera opened here is released
            // before returning.
            releaseCamera()
        }
    }

    /**
     * Try to open a camera. First try to open camera 1 and, if that fails, fall back on opening the first available.
     */
    private fun openCamera(): Camera? {
        var camera: Camera? = null
        // Index 1 is tried first. If that fails, indices from 0 upward are tried until one opens,
        // and null means none could.
        var idx = 1
        try {
            camera = Camera.open(idx)
        } catch (e: Exception) {
            camera = null
        }
        if (camera == null) {
            val nbCameras = Camera.getNumberOfCameras()
            idx = 0
            while (idx < nbCameras) {
                var isCameraOpen = false
                try {
                    camera = Camera.open(idx)
                    isCameraOpen = true
                } catch (RE: RuntimeException) {
                    // try the next camera
                }
                if (isCameraOpen) {
                    break
                }
                idx++
            }
        }
        return camera
    }

    private fun releaseCamera() {
        if (mCamera != null) {
            mCamera!!.stopPreview()
            mCamera!!.setPreviewCallback(null)
            mCamera!!.release()
        }
        // Clearing the field makes a repeated call a no-op.
        mCamera = null
    }

}
