package com.zenroro.facemlkit.base

import android.content.Context
import com.google.android.gms.common.images.Size
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.zenroro.facemlkit.tools.FrameMetadata
import java.nio.ByteBuffer

/**
 * Runs a detector over camera frames, one frame at a time: a frame that arrives while the last
 * one is still being detected is dropped. Results and failures come back on the main thread.
 */
abstract class VisionProcessorBase<T>(protected val context: Context) {

    private var isShutdown = false
    private var processing = false

    /** Starts detection on one frame. */
    protected abstract fun detectInImage(image: InputImage): Task<T>

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)

    /** Size of the preview frames, once the camera has chosen it. */
    abstract fun setSize(size: Size?)

    /** Whether the device has a light sensor that will report through [lightCheck]. */
    abstract fun isLightSensorEnable(enable: Boolean)

    /** Ambient light in lux, from the light sensor. */
    abstract fun lightCheck(lightValue: Float)

    /**
     * Detects on one NV21 frame.
     */
    open fun processByteBuffer(data: ByteBuffer?, frameMetadata: FrameMetadata?, graphicOverlay: GraphicOverlay) {
        if (isShutdown || processing || data == null || frameMetadata == null) return
        processing = true
        val image = InputImage.fromByteBuffer(
            data, frameMetadata.width, frameMetadata.height, frameMetadata.rotation, InputImage.IMAGE_FORMAT_NV21
        )
        detectInImage(image)
            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { results ->
                processing = false
                if (!isShutdown) onSuccess(results, graphicOverlay)
            }
            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                processing = false
                if (!isShutdown) onFailure(e)
            }
    }

    /** No more frames are detected, and pending results are dropped. */
    open fun stop() {
        isShutdown = true
    }
}
