/*
 * Runs ML Kit face detection on camera frames and reports what it finds as integer event codes,
 * with a message, through the callback. The detector built in init handles each InputImage in
 * detectInImage, and each result list arrives in onSuccess, which checks every face in
 * logExtrasForTesting. Brightness comes either from an outside light sensor value in lightCheck
 * or, when that is turned off, from sampling raw frames in processByteBuffer. Both paths set the
 * companion-level lightDim flag, and while it is set face results are dropped. setSize must be
 * given the frame size first, or every face is reported as FACE_NONE.
 */
package com.zenroro.facemlkit

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.common.images.Size
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark
import com.zenroro.facemlkit.base.GraphicOverlay
import com.zenroro.facemlkit.base.VisionProcessorBase
import com.zenroro.facemlkit.tools.FrameMetadata
import java.nio.ByteBuffer
import kotlin.math.abs

class FaceDetectorProcessor(context: Context, private val callback: (type: Int, msg: String) -> Unit) :
    VisionProcessorBase<List<Face?>>(context) {
    /**
     * Frame size used to bound and scale faces; while null, logExtrasForTesting reports FACE_NONE.
     */
    private var mSize: Size? = null
    private val detector: FaceDetector

    // 上次保存信息的时间
    private var lastRecordTime = System.currentTimeMillis()

    // 每多少毫秒进行一次亮度检测
    private val waitTime = 300
    /**
     * Ring buffer of the last four average frame brightness values (0..255). Each slot starts at
     * 255, so dimness needs four real dark readings first.
     */
    private var darkIndex = 0
    private val darkList = arrayOf(255L, 255L, 255L, 255L)
    /**
     * A reading counts as dark only at or below 80.
     */
    private val darkValue = 80
    /**
     * Starts true, so frame-based brightness checks are skipped until isLightSensorEnable(false)
     * is called.
     */
    private var lightSensorEnable = true

    override fun onFailure(e: Exception) {
        // A null exception message is sent as an empty string.
        callback.invoke(FACE_FAIL, e.message ?: "")
    }

    override fun setSize(size: Size?) {
        mSize = size
    }

    override fun processByteBuffer(
        data: ByteBuffer?,
        frameMetadata: FrameMetadata?,
        graphicOverlay: GraphicOverlay
    ) {
        super.processByteBuffer(data, frameMetadata, graphicOverlay)
        if (lightSensorEnable) return
        val thisRecordTime = System.currentTimeMillis()
        // Throttles sampling to one frame per 300 ms.
        if (data == null || thisRecordTime - lastRecordTime < waitTime) {
            return
        }

        lastRecordTime = thisRecordTime
        // Pixel count of the frame, or 0 without metadata.
        val size = frameMetadata?.width?.times(frameMetadata.height) ?: 0
        val bytes = data.array()
        // Only buffers of exactly width*height*1.5 + 1 bytes are sampled, e.g. 460801 bytes for
        // 640x480.
        if (abs(bytes.size - 1 - size * 1.5f) < 0.00001f) {
            var lightValue = 0L
            // Reads every tenth byte of the first width*height bytes, which hold luma in a 4:2:0
            // YUV layout; the mask turns each signed byte into 0..255.
            for (i in 0 until size step 10) {
                lightValue += bytes[i].toLong() and 255
            }
            // Divides by size/10, which is about the sample count; 640x480 gives 30720.
            lightValue /= (size / 10).toLong()
            // Wraps the index before writing, so the oldest of the four readings is replaced.
            darkIndex %= darkList.size
            darkList[darkIndex] = lightValue
            darkIndex++
            var isDark = true
            for (i in darkList.indices) {
                if (darkList[i] > darkValue) {
                    isDark = false
                }
            }
            // Dim only when all four readings are at or below 80, so at least about 1.2 s of dark
            // frames are needed.
            if (isDark) {
                lightDim = true
                callback.invoke(FACE_LIGHT_DIM, lightValue.toString())
            } else {
                lightDim = false
            }
        }
    }


    override fun stop() {
        super.stop()
        detector.close()
        // Resets firstFace so the next session can report FACE_IN_CENTER again.
        firstFace = true
    }

    override fun isLightSensorEnable(enable: Boolean) {
        lightSensorEnable = enable
    }

    override fun lightCheck(lightValue: Float) {
        // Sensor values below 3.0 count as dim, and any higher value clears the flag at once.
        if (lightValue < LIGHT_MIN) {
            lightDim = true
            callback.invoke(FACE_LIGHT_DIM, lightValue.toString())
        } else {
            lightDim = false
        }

    }

    override fun detectInImage(image: InputImage): Task<List<Face?>> {
        return detector.process(image)
    }

    override fun onSuccess(faces: List<Face?>, graphicOverlay: GraphicOverlay) {
        // While dim, detection results are ignored and no face events are sent.
        if (lightDim) return

        if (faces.isEmpty()) {
            callback.invoke(FACE_NONE, "")
        } else {
            for (face in faces) {
                // Each face gets its own run of events, so several faces give several sequences.
                logExtrasForTesting(face, mSize, callback)
            }
        }
    }


    companion object {
        private const val TAG = "FaceDetectorProcessor"
        const val FACE_HANG_HEAD = 1
        const val FACE_TURN_AROUND_LEFT = 2
        const val FACE_TURN_AROUND_RIGHT = 3
        const val FACE_SMILE = 4
        const val FACE_FAIL = 5
        const val FACE_IN_CENTER = 6
        const val FACE_TOO_FAR = 7
        const val FACE_TOO_NEAR = 8
        const val FACE_NONE = 9
        const val FACE_NORMAL = 10
        const val FACE_LIGHT_DIM = 11
        const val FACE_RISE = 0
        private const val FACE_SIZE_MAX = 0.85f
        private const val FACE_SIZE_MIN = 0.3f
        private const val LIGHT_MIN = 3.0f
        private const val LIGHT_MAX = 500.0f
        /**
         * These flags belong to the companion, so every instance shares them.
         */
        private var lightDim = false
        private var firstFace = true
        private val rect = Rect()

        /*根据人脸位置、距离和姿态，通过回调返回检测结果。*/
        private fun logExtrasForTesting(
            face: Face?,
            size: Size?,
            callback: ((type: Int, msg: String) -> Unit)?
        ) {
            if (size != null) {
                // Builds a portrait-shaped bound with the shorter side as width; 1280x720 becomes
                // 0,0,720,1280.
                rect.set(
                    0, 0,
                    if (size.width > size.height) size.height else size.width,
                    if (size.width > size.height) size.width else size.height
                )
            }
            // The face box must lie wholly inside that bound.
            if (face != null && size != null && rect.contains(face.boundingBox)) {
                val landmarkTypes = intArrayOf(
                    FaceLandmark.MOUTH_BOTTOM,
                    FaceLandmark.MOUTH_RIGHT,
                    FaceLandmark.MOUTH_LEFT,
                    FaceLandmark.RIGHT_EYE,
                    FaceLandmark.LEFT_EYE,
                    FaceLandmark.RIGHT_EAR,
                    FaceLandmark.LEFT_EAR,
                    FaceLandmark.RIGHT_CHEEK,
                    FaceLandmark.LEFT_CHEEK,
                    FaceLandmark.NOSE_BASE
                )
                var nosePoint: PointF? = null
                // All listed landmarks are fetched, but only the nose base position is kept.
                for (i in landmarkTypes.indices) {
                    val landmark = face.getLandmark(landmarkTypes[i])
                    if (landmark != null) {
                        val point = landmark.position
                        if (landmark.landmarkType == FaceLandmark.NOSE_BASE) {
                            nosePoint = point
                        }
                    }
                }

                // 人脸是否在中心区
                val lowX = rect.width() / 2f - 60f
                val upperX = rect.width() / 2f + 60f
                val lowY = rect.height() / 2f - 60f
                val upperY = rect.height() / 2f + 60f

                // The nose must fall in a 120-pixel box around the bound's centre; for 720x1280
                // that is x 300..420 and y 580..700. A missing nose is treated as (0,0).
                val hasFace = (lowX <= (nosePoint?.x ?: 0f) && (nosePoint?.x ?: 0f) <= upperX
                        && lowY <= (nosePoint?.y ?: 0f) && (nosePoint?.y ?: 0f) <= upperY)

                // 当人脸到设备的距离时
                val dis = (face.boundingBox.width()
                    .toFloat() + face.boundingBox.height()) / (size.width + size.height)
                // The ratio compares face size with frame size; a 400x400 box in 720x1280 gives
                // 800/2000 = 0.4, within 0.3..0.85. A ratio outside that range sends only a
                // distance event.
                if (dis > FACE_SIZE_MAX) { // 距离太近
                    callback?.invoke(FACE_TOO_NEAR, "")
                    return
                } else if (dis < FACE_SIZE_MIN) { // 距离太远
                    callback?.invoke(FACE_TOO_FAR, "")
                    return
                } else if (firstFace && hasFace) {
                    // Sent once per session, until stop resets the flag.
                    firstFace = false
                    callback?.invoke(FACE_IN_CENTER, "")
                }

                if (callback != null) {
                    // Every face at an acceptable distance gets FACE_NORMAL before the expression
                    // and pose checks.
                    callback.invoke(FACE_NORMAL, "")
                }

                // 微笑检测
                val smilingProbability = face.smilingProbability ?: 0F
                // Smiling is checked first and ends the checks; a missing probability counts as 0.
                if (0.4f <= smilingProbability && smilingProbability <= 1.0f) {
                    callback?.invoke(FACE_SMILE, "")
                    return
                }

                // 抬头检测
                val eulerX = face.headEulerAngleX // Head is rotated around the X axis
                // Pitch between -36 and -12 degrees means a lowered head, and 12 to 36 a raised
                // one; angles beyond 36 send nothing.
                if (-36.0f <= eulerX && eulerX <= -12.0f) {
                    callback?.invoke(FACE_HANG_HEAD, "")
                    return
                } else if (12.0f <= eulerX && eulerX <= 36.0f) {
                    callback?.invoke(FACE_RISE, "")
                    return
                }

                // 侧脸检测
                val eulerY = face.headEulerAngleY // Head is rotated around the Y axis
                // Yaw uses the same ranges and is checked only when no smile or pitch event was
                // sent.
                if (-36.0f <= eulerY && eulerY <= -12.0f) {
                    callback?.invoke(FACE_TURN_AROUND_LEFT, "")
                    return
                } else if (12.0f <= eulerY && eulerY <= 36.0f) {
                    callback?.invoke(FACE_TURN_AROUND_RIGHT, "")
                    return
                }
            } else {
                // Also sent when the size is unset or the face lies outside the bound.
                callback?.invoke(FACE_NONE, "")
            }
        }

    }

    init {
        // Landmarks and classification are turned on because the nose position and smile
        // probability are read later; the minimum face size reuses the 0.3 limit used for too far.
        val faceDetectorOptions = FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(
                FACE_SIZE_MIN
            ).build()
        detector = FaceDetection.getClient(faceDetectorOptions)
    }
}
