package com.zenroro.facemlkit.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import com.google.android.gms.common.images.Size
import com.zenroro.facemlkit.base.GraphicOverlay
import com.zenroro.facemlkit.base.VisionProcessorBase
import com.zenroro.facemlkit.tools.FrameMetadata
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * Camera (android.hardware.Camera) that shows its preview on a surface and hands every preview
 * frame (NV21) to the frame processor on a worker thread. It also feeds the light sensor to the
 * processor and takes still pictures.
 */
@Suppress("DEPRECATION")
class CameraSource(private val activity: Activity, private val graphicOverlay: GraphicOverlay?) {

    private val lock = Object()
    private var camera: Camera? = null
    private var facing = CAMERA_FACING_BACK
    private var rotationDegrees = 0
    var previewSize: Size? = null
        private set
    private var frameProcessor: VisionProcessorBase<*>? = null
    private var processingThread: Thread? = null
    private val processingRunnable = FrameProcessingRunnable()
    private val bytesToByteBuffer = HashMap<ByteArray, ByteBuffer>()
    private val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private val lightSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_LIGHT)
    private var sensorRegistered = false

    private val lightListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            synchronized(lock) { frameProcessor }?.lightCheck(event.values[0])
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /** 0 back camera, 1 front camera. */
    fun setFacing(facing: Int) {
        require(facing == CAMERA_FACING_BACK || facing == CAMERA_FACING_FRONT) { "Invalid camera: $facing" }
        synchronized(lock) { this.facing = facing }
    }

    fun setMachineLearningFrameProcessor(processor: VisionProcessorBase<*>) {
        synchronized(lock) {
            frameProcessor?.stop()
            frameProcessor = processor
            processor.isLightSensorEnable(lightSensor != null)
            previewSize?.let { processor.setSize(it) }
        }
    }

    /**
     * Opens the camera and starts its preview on holder.
     */
    @Throws(IOException::class)
    fun start(holder: SurfaceHolder) {
        synchronized(lock) {
            if (camera != null) return
            val cam = createCamera()
            try {
                cam.setPreviewDisplay(holder)
                cam.startPreview()
            } catch (e: Exception) {
                cam.release()
                throw e
            }
            camera = cam
            processingThread = Thread(processingRunnable).also {
                processingRunnable.setActive(true)
                it.start()
            }
        }
        onResume()
    }

    /**
     * Stops the preview and the frame thread and closes the camera; start() opens it again.
     */
    fun stop() {
        onStop()
        processingRunnable.setActive(false)
        synchronized(lock) { processingThread }?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                // the thread is ending anyway
            }
        }
        synchronized(lock) {
            processingThread = null
            camera?.let {
                it.stopPreview()
                it.setPreviewCallbackWithBuffer(null)
                try {
                    it.setPreviewDisplay(null)
                } catch (e: Exception) {
                    // the surface may be gone already
                }
                it.release()
            }
            camera = null
            bytesToByteBuffer.clear()
        }
    }

    /** Stops the camera and the frame processor for good. */
    fun release() {
        stop()
        synchronized(lock) {
            frameProcessor?.stop()
            frameProcessor = null
        }
    }

    /** The activity paused: the light sensor stops reporting. */
    fun onStop() {
        if (sensorRegistered) {
            sensorManager?.unregisterListener(lightListener)
            sensorRegistered = false
        }
    }

    /** The activity resumed: the light sensor reports again. */
    fun onResume() {
        if (!sensorRegistered && lightSensor != null) {
            sensorRegistered = sensorManager?.registerListener(
                lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL
            ) == true
        }
    }

    /**
     * Takes a picture and hands it, upright (and unmirrored for the front camera), to callback;
     * null when it can't be decoded. The preview goes on afterwards.
     */
    fun taskPic(callback: (Bitmap?) -> Unit) {
        val cam = synchronized(lock) { camera } ?: throw IllegalStateException("Camera is not started")
        cam.takePicture(null, null) { data, c ->
            val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let { raw ->
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                if (facing == CAMERA_FACING_FRONT) matrix.postScale(-1f, 1f)
                Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true)
            }
            try {
                c.startPreview()
            } catch (e: RuntimeException) {
                // camera closed meanwhile
            }
            callback(bitmap)
        }
    }

    private fun createCamera(): Camera {
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: throw IOException("Could not find requested camera.")
        val cam = Camera.open(cameraId)
        val params = cam.parameters
        val size = params.supportedPreviewSizes.minByOrNull {
            abs(it.width - REQUESTED_WIDTH) + abs(it.height - REQUESTED_HEIGHT)
        } ?: throw IOException("Could not find suitable preview size.")
        previewSize = Size(size.width, size.height)
        params.setPreviewSize(size.width, size.height)
        params.previewFormat = ImageFormat.NV21
        setRotation(cam, params, cameraId)
        if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
            params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        }
        cam.parameters = params
        cam.setPreviewCallbackWithBuffer { data, _ -> processingRunnable.setNextFrame(data) }
        repeat(4) { cam.addCallbackBuffer(createPreviewBuffer(size.width, size.height)) }
        frameProcessor?.setSize(previewSize)
        graphicOverlay?.let { overlay ->
            val rotated = rotationDegrees == 90 || rotationDegrees == 270
            overlay.post {
                overlay.setImageSourceInfo(
                    if (rotated) size.height else size.width,
                    if (rotated) size.width else size.height,
                    facing == CAMERA_FACING_FRONT
                )
            }
        }
        return cam
    }

    private fun setRotation(cam: Camera, params: Camera.Parameters, cameraId: Int) {
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (wm.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val displayAngle: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotationDegrees = (info.orientation + degrees) % 360
            displayAngle = (360 - rotationDegrees) % 360
        } else {
            rotationDegrees = (info.orientation - degrees + 360) % 360
            displayAngle = rotationDegrees
        }
        cam.setDisplayOrientation(displayAngle)
        params.setRotation(rotationDegrees)
    }

    /** One NV21 frame plus one byte, wrapped so the processor can read it as an array. */
    private fun createPreviewBuffer(width: Int, height: Int): ByteArray {
        val bytes = ByteArray(width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1)
        bytesToByteBuffer[bytes] = ByteBuffer.wrap(bytes)
        return bytes
    }

    /**
     * Hands the newest frame to the processor; frames that arrive meanwhile replace it, and each
     * buffer goes back to the camera once done with.
     */
    private inner class FrameProcessingRunnable : Runnable {
        private val frameLock = Object()
        private var active = true
        private var pending: ByteArray? = null

        fun setActive(active: Boolean) {
            synchronized(frameLock) {
                this.active = active
                frameLock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray) {
            synchronized(frameLock) {
                pending?.let { camera?.addCallbackBuffer(it) }
                pending = data
                frameLock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val data: ByteArray
                synchronized(frameLock) {
                    while (active && pending == null) {
                        try {
                            frameLock.wait()
                        } catch (e: InterruptedException) {
                            return
                        }
                    }
                    if (!active) return
                    data = pending!!
                    pending = null
                }
                val size = previewSize
                val processor = synchronized(lock) { frameProcessor }
                if (size != null && processor != null && graphicOverlay != null) {
                    val metadata = FrameMetadata(size.width, size.height, rotationDegrees, facing)
                    activity.runOnUiThread {
                        processor.processByteBuffer(bytesToByteBuffer[data], metadata, graphicOverlay)
                        camera?.addCallbackBuffer(data)
                    }
                } else {
                    camera?.addCallbackBuffer(data)
                }
            }
        }
    }

    companion object {
        const val CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK
        const val CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT
        private const val REQUESTED_WIDTH = 640
        private const val REQUESTED_HEIGHT = 480
    }
}
