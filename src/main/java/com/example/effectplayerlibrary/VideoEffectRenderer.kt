/*
 * Draws video frames that arrive through a SurfaceTexture as a quad filling the view, reading each
 * frame as two side-by-side halves: the right half gives RGB and the red channel of the matching
 * left-half pixel gives alpha, blended over a transparent clear. onSurfaceCreated builds the
 * shader program, the external texture, a SurfaceTexture and a HandlerThread, then hands a Surface
 * to the prepared listener for a producer to fill. onFrameAvailable runs on that HandlerThread and
 * only raises updateSurface; onDrawFrame on the GL thread then latches the new image and draws.
 * updateRadio rewrites the quad's texture coordinates to crop the video to the view's aspect
 * ratio.
 */
package com.example.effectplayerlibrary

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class VideoEffectRenderer : SimpleGLTextureView.Renderer,
    SurfaceTexture.OnFrameAvailableListener {

    companion object {
        /**
         * Four X, Y, U, V vertices drawn as a triangle strip in the order top-left, top-right,
         * bottom-left, bottom-right; U starts at 0.5, so the quad samples only the right half of
         * the frame, and V is 0 at the top.
         */
        private val triangleVerticesData = floatArrayOf(
            // X, Y, U, V
            -1f, 1.0f, 0.5f, 0.0f,
            1.0f, 1.0f, 1.0f, 0.0f,
            -1f, -1f, 0.5f, 1.0f,
            1.0f, -1f, 1.0f, 1.0f
        )

        private const val FLOAT_SIZE_BYTES = 4
        private const val GL_TEXTURE_EXTERNAL_OES = 0x8D65

        /**
         * These offsets count floats, not bytes: UV starts at the third float of each 4-float
         * vertex, and onDrawFrame applies the offsets through the buffer position.
         */
        private const val TRIANGLE_VERTICES_DATA_POS_OFFSET = 0
        private const val TRIANGLE_VERTICES_DATA_UV_OFFSET = 2
        private const val TRIANGLE_VERTICES_DATA_STRIDE_BYTES = 4 * FLOAT_SIZE_BYTES

        private const val VERTEX_SOURCE =
            "attribute vec2 a_position;\n" +
                    "                              attribute vec2 a_texCoord;\n" +
                    "                              varying vec2 v_texcoord;\n" +
                    "                              void main(void) {\n" +
                    "                                gl_Position = vec4(a_position, 0.0, 1.0);\n" +
                    "                                v_texcoord = a_texCoord;\n" +
                    "                              }"

        /**
         * The alpha sample is shifted by -0.5 in U, so a pixel at U 0.75 takes its colour from
         * there and its alpha from the red channel at U 0.25.
         */
        private const val FRAGMENT_SOURCE =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "                             precision mediump float;\n" +
                    "                             varying vec2 v_texcoord;\n" +
                    "                             uniform samplerExternalOES sTexture;\n" +
                    "                             void main() {\n" +
                    "                               gl_FragColor = vec4(texture2D(sTexture, v_texcoord).rgb, texture2D(sTexture, v_texcoord + vec2(-0.5, 0)).r);\n" +
                    "                             }"
    }

    /**
     * External texture name that the SurfaceTexture is attached to; it stays 0 if onSurfaceCreated
     * returns early.
     */
    private var textureID = 0

    private var handlerThread: HandlerThread? = null
    private var surface: SurfaceTexture? = null

    private var onFrameAvailableListener: SurfaceTexture.OnFrameAvailableListener? = null

    /**
     * Guarded by this: it is set on the HandlerThread when a new frame is queued and cleared on
     * the GL thread after updateTexImage has latched it.
     */
    private var updateSurface: Boolean = false

    /**
     * Direct, native-order buffer, as GL needs for client-side vertex arrays; updateRadio edits
     * its U and V entries in place, so after a crop it differs from triangleVerticesData.
     */
    private var triangleVertices: FloatBuffer =
        ByteBuffer.allocateDirect(triangleVerticesData.size * FLOAT_SIZE_BYTES).order(
            ByteOrder.nativeOrder()
        ).asFloatBuffer()
    private var program = 0
    private var aPositionHandle = 0
    private var aTextureHandle = 0

    init {
        triangleVertices.put(triangleVerticesData).position(0)
    }

    /**
     * Returns 0 if either shader fails to compile, no program object can be created, or linking
     * fails; onSurfaceCreated treats 0 as a reason to stop.
     */
    private fun createProgram(): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SOURCE)
        if (vertexShader == 0) return 0
        val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SOURCE)
        if (pixelShader == 0) return 0
        var program = GLES20.glCreateProgram()
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, pixelShader)
            GLES20.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            if (linkStatus[0] != GLES20.GL_TRUE) {
                GLES20.glDeleteProgram(program)
                program = 0
            }
        }
        return program
    }

    /**
     * Returns the compiled shader name, or 0 when creation or compilation fails, in which case the
     * failed shader is deleted first.
     */
    private fun loadShader(type: Int, source: String): Int {
        var shader = GLES20.glCreateShader(type)
        if (shader != 0) {
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
            if (compiled[0] == 0) {
                GLES20.glDeleteShader(shader)
                shader = 0
            }
        }
        return shader
    }

    override fun onDrawFrame() {
        synchronized(this) {
            // updateTexImage must run on the GL thread with the context current, so the frame flag
            // is consumed here rather than in onFrameAvailable; any exception is ignored and the
            // flag is still cleared, so a failed latch is not retried until the next frame
            // arrives.
            if (updateSurface) {
                try {
                    surface?.updateTexImage()
                } catch (_: Throwable) {
                }
                updateSurface = false
            }
        }
        // Redraw background color
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_COLOR_BUFFER_BIT)
        // Blending lets the alpha computed by the fragment shader reveal whatever lies behind the
        // view.
        GLES20.glEnable(GLES20.GL_BLEND)

        GLES20.glBlendFunc(770, 771)
        // The clear colour takes effect on the next glClear call.
        GLES20.glClearColor(0f, 0f, 0f, 0f)

        GLES20.glUseProgram(program)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureID)

        // The buffer position sets where GL starts reading; with the 16-byte stride, position 0
        // gives X, Y and position 2 gives U, V of each vertex.
        triangleVertices.position(TRIANGLE_VERTICES_DATA_POS_OFFSET)
        GLES20.glVertexAttribPointer(
            aPositionHandle,
            2,
            GLES20.GL_FLOAT,
            false,
            TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
            triangleVertices
        )
        GLES20.glEnableVertexAttribArray(aPositionHandle)
        triangleVertices.position(TRIANGLE_VERTICES_DATA_UV_OFFSET)
        GLES20.glVertexAttribPointer(
            aTextureHandle,
            2,
            GLES20.GL_FLOAT,
            false,
            TRIANGLE_VERTICES_DATA_STRIDE_BYTES,
            triangleVertices
        )
        GLES20.glEnableVertexAttribArray(aTextureHandle)

        // Four vertices as a strip form two triangles that cover the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Blocks until the GPU has finished the draw before returning.
        GLES20.glFinish()
    }

    /**
     * Runs on the looper of the HandlerThread set up in onSurfaceCreated; it only marks the frame
     * as pending, then forwards the event outside the lock to the listener set through
     * setOnFrameAvailableListener.
     */
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        synchronized(this) {
            updateSurface = true
        }
        onFrameAvailableListener?.onFrameAvailable(surfaceTexture)
    }

    override fun onSurfaceChanged(width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * Any failed step returns early, which leaves no SurfaceTexture and never calls the prepared
     * listener.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        program = createProgram()
        if (program == 0) return
        aPositionHandle = GLES20.glGetAttribLocation(program, "a_position")
        if (aPositionHandle == -1) return
        aTextureHandle = GLES20.glGetAttribLocation(program, "a_texCoord")
        if (aTextureHandle == -1) return

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)

        // Create the texture that the SurfaceTexture will feed
        textureID = textures[0]
        GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureID)

        // Minification uses nearest sampling and magnification uses linear sampling.
        GLES20.glTexParameterf(
            GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )
        GLES20.glTexParameterf(
            GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR.toFloat()
        )

        // Held under the lock because onDrawFrame and onFrameAvailable read surface and
        // updateSurface; the previous SurfaceTexture and HandlerThread are released before being
        // replaced, so a recreated GL surface does not keep them running.
        synchronized(this) {
            surface?.release()
            surface =
                SurfaceTexture(textureID)

            handlerThread?.quit()
            handlerThread = HandlerThread("VideoEffectRenderThread", Process.THREAD_PRIORITY_URGENT_AUDIO)
            handlerThread!!.start()

            // Frame-available callbacks arrive on this thread's looper instead of the GL thread.
            surface!!.setOnFrameAvailableListener(this@VideoEffectRenderer, Handler(handlerThread!!.looper))

            // The listener gets a new Surface wrapping the SurfaceTexture, and frames drawn into
            // it reach textureID.
            onSurfacePreparedListener?.invoke(Surface(surface))
            // Drops any pending flag left from the previous SurfaceTexture.
            updateSurface = false
        }
    }

    /**
     * Releases the texture and quits the thread under the same lock as onDrawFrame but keeps both
     * references; onSurfaceCreated releases and replaces them again.
     */
    override fun onSurfaceTextureDestroyed() {
        synchronized(this) {
            surface?.release()
            handlerThread?.quit()
        }
    }

    override fun setOnFrameAvailableListener(listener: SurfaceTexture.OnFrameAvailableListener) {
        onFrameAvailableListener = listener
    }

    fun setOnSurfacePreparedListener(listener: ((surface: Surface) -> Unit)?) {
        onSurfacePreparedListener = listener
    }

    /**
     * Invoked on the GL thread from onSurfaceCreated each time a new SurfaceTexture is made.
     */
    private var onSurfacePreparedListener: ((surface: Surface) -> Unit)? = null

    /**
     * Last sizes passed to updateRadio, so repeated calls with unchanged sizes skip rebuilding the
     * buffer.
     */
    private var currentVideoWidth: Int = 0
    private var currentVideoHeight: Int = 0
    private var currentViewWidth: Int = 0
    private var currentViewHeight: Int = 0

    fun updateRadio(videoWidth: Int, videoHeight: Int, viewWidth: Int, viewHeight: Int) {
        if (currentVideoWidth == videoWidth && currentVideoHeight == videoHeight && currentViewWidth == viewWidth && currentViewHeight == viewHeight) return
        currentVideoWidth = videoWidth
        currentVideoHeight = videoHeight
        currentViewWidth = viewWidth
        currentViewHeight = viewHeight
        // clear() resets position and limit, which onDrawFrame leaves at the UV offset, so put
        // restarts at index 0 and the quad returns to its uncropped coordinates before each crop.
        triangleVertices.clear()
        triangleVertices.put(triangleVerticesData).position(0)
        // Compares aspect ratios with float division: a video wider than the view is cropped left
        // and right, otherwise top and bottom.
        if (videoWidth * 1f / videoHeight > viewWidth * 1f / viewHeight) {
            // 视频宽比例大，以高为基准，处理宽
            val x = videoWidth * 1f - viewWidth * 1f * videoHeight / viewHeight
            // Example: a 1080x1920 video in a 1080x2400 view gives x = 1080 - 864 = 216 and u1 =
            // 0.05, so U narrows from 0.5..1.0 to 0.55..0.95. U spans only 0.5, hence the extra
            // halving.
            val u1 = (x / videoWidth) / 2 * 0.5f
            // U entries sit at 4i+2: the left vertices (indices 2 and 10) move right and the right
            // vertices (6 and 14) move left by u1.
            triangleVertices.put(2, triangleVertices.get(2) + u1)
            triangleVertices.put(6, triangleVertices.get(6) - u1)
            triangleVertices.put(10, triangleVertices.get(10) + u1)
            triangleVertices.put(14, triangleVertices.get(14) - u1)
        } else {
            // 视频更高，以宽为基准，处理高
            val y = videoHeight * 1f - viewHeight * 1f * videoWidth / viewWidth
            // Example: a 1080x2400 video in a 1080x1920 view fails the width test (0.45 < 0.5625),
            // so y = 2400 - 1920 = 480 and v1 = 0.1, giving V from 0.1 to 0.9; V spans the full
            // 0..1, so there is no extra halving.
            val v1 = (y / videoHeight) / 2
            // V entries sit at 4i+3: the top vertices (3 and 7) move down and the bottom vertices
            // (11 and 15) move up by v1.
            triangleVertices.put(3, triangleVertices.get(3) + v1)
            triangleVertices.put(7, triangleVertices.get(7) + v1)
            triangleVertices.put(11, triangleVertices.get(11) - v1)
            triangleVertices.put(15, triangleVertices.get(15) - v1)
        }
    }
}
