/*
 * TextureView that runs its own EGL context and render loop on a thread taken from
 * AppExecutors.networkIO(). The private surface listener records the size, stores the
 * SurfaceTexture and starts the loop. The loop creates the EGL context and window surface on that
 * texture, then draws one frame each time it is woken. The shared flags and the renderer are
 * guarded by rendererLock, whose notifyAll wakes the loop on a new frame, a renderer change,
 * resume or stop. Detaching from the window ends the loop and releases EGL.
 */
package com.example.effectplayerlibrary

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import com.belviria.common.utils.AppExecutors
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

open class SimpleGLTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    private val rendererLock = Object()
    /**
     * Set when a renderer or surface is new, so the loop calls onSurfaceCreated and
     * onSurfaceChanged once before drawing again.
     */
    private var rendererChanged = false
    private var rendererThread: RendererThread? = null
    private var surface: SurfaceTexture? = null

    private var surfaceWidth = 0
    private var surfaceHeight = 0
    /**
     * True from startRendererThread until stopRendererThread; the loop exits when it reads false
     * after a wake-up.
     */
    private var running = false

    private var renderer: Renderer? = null


    /**
     * While true, the loop skips drawing and the frame listener sends no wake-ups.
     */
    private var suspend = false


    init {
        super.setSurfaceTextureListener(object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                surfaceWidth = width
                surfaceHeight = height
                suspend = false
                rendererChanged = true
                this@SimpleGLTextureView.surface = surface
                startRendererThread()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                surfaceWidth = width
                surfaceHeight = height
                renderer?.onSurfaceChanged(width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                renderer?.onSurfaceTextureDestroyed()
                this@SimpleGLTextureView.surface = null
                // Returning true lets the TextureView release the SurfaceTexture once this
                // callback returns.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

        })

    }

    private fun startRendererThread() {
        synchronized(rendererLock) {
            // A second available surface does not start another loop while one is running.
            if (!running) {
                running = true
                rendererThread = RendererThread()
                AppExecutors.networkIO().execute(rendererThread)
            }
        }
    }

    private fun stopRendererThread() {
        synchronized(rendererLock) {
            if (running) {
                running = false
                // Wakes the loop from wait so it can see that running is false and tear down EGL.
                rendererLock.notifyAll()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopRendererThread()
    }

    open fun resume() {
        synchronized(rendererLock) {
            if (suspend) {
                suspend = false
                rendererLock.notifyAll()
            }
        }

    }

    fun setRenderer(renderer: Renderer) {
        synchronized(rendererLock)
        {
            if (this.renderer != renderer) {
                this.renderer = renderer
                // Each new frame from the renderer wakes the loop for one draw, unless drawing is
                // suspended.
                renderer.setOnFrameAvailableListener {
                    synchronized(rendererLock) { if (!suspend) rendererLock.notifyAll() }
                }
                rendererChanged = true
                if (!suspend) {
                    rendererLock.notifyAll()
                }
            }
        }
    }

    open fun suspend() {
        synchronized(rendererLock) { suspend = true }
    }

    // The view uses its own listener; listeners set from outside are ignored
    final override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {

    }


    interface Renderer {
        fun setOnFrameAvailableListener(listener: SurfaceTexture.OnFrameAvailableListener)

        fun onSurfaceCreated(gl: GL10, config: EGLConfig)
        fun onSurfaceChanged(width: Int, height: Int)

        fun onDrawFrame()

        fun onSurfaceTextureDestroyed()


    }


    private inner class RendererThread : Runnable {

        private var egl: EGL10? = null
        private var eglConfig: EGLConfig? = null
        private var eglContext: EGLContext? = null
        private var eglDisplay: EGLDisplay? = null
        private var eglSurface: EGLSurface? = null
        private var gl: GL10? = null


        override fun run() {
            android.os.Process.setThreadPriority(
                android.os.Process.myTid(),
                android.os.Process.THREAD_PRIORITY_URGENT_AUDIO
            )
            // The EGL context is made current on this thread, so all GL calls must stay on it.
            initGL()
            while (running) {
                synchronized(rendererLock) {
                    // For a 1080x1920 surface, a newly set renderer gets onSurfaceCreated and then
                    // onSurfaceChanged(1080, 1920) before its first onDrawFrame.
                    if (rendererChanged && renderer != null) {
                        renderer!!.onSurfaceCreated(gl!!, eglConfig!!)
                        renderer!!.onSurfaceChanged(surfaceWidth, surfaceHeight)
                        rendererChanged = false
                    }
                    if (renderer != null && !suspend) {
                        if (egl!!.eglMakeCurrent(
                                eglDisplay,
                                eglSurface,
                                eglSurface,
                                eglContext
                            )
                        ) {
                            renderer!!.onDrawFrame()
                            egl!!.eglSwapBuffers(eglDisplay, eglSurface)
                        }
                    }
                    // wait releases rendererLock until a notifyAll, so each wake-up draws at most
                    // one frame.
                    rendererLock.wait()
                }
            }

            synchronized(rendererLock) {
                destroyGL()
            }
        }

        /**
         * Unbinds the context first, then destroys the context and the surface, and clears every
         * EGL field.
         */
        private fun destroyGL() {
            if (egl != null) {
                egl!!.eglMakeCurrent(
                    eglDisplay,
                    EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT
                )
            }
            if (egl != null) {
                egl!!.eglDestroyContext(eglDisplay, eglContext)
            }
            if (egl != null) {
                egl!!.eglDestroySurface(eglDisplay, eglSurface)
            }
            egl = null
            eglConfig = null
            eglContext = null
            eglDisplay = null
            eglSurface = null
            gl = null
        }

        private fun initGL() {
            egl = EGLContext.getEGL() as EGL10
            eglDisplay = egl!!.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            egl!!.eglInitialize(eglDisplay, IntArray(2))

            val numConfig = IntArray(1)
            val configs: Array<EGLConfig?> = arrayOfNulls(1)
            // Asks for an OpenGL ES 2 renderable config with 8-bit RGBA, a 16-bit depth buffer and
            // no stencil.
            val configSpec = intArrayOf(
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPEN_GL_ES2_BIT,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
            )

            egl!!.eglChooseConfig(eglDisplay, configSpec, configs, 1, numConfig)
            // Only one config is requested; if none matches, eglConfig stays null.
            if (numConfig[0] > 0) {
                eglConfig = configs[0]
            }
            val contextSpec = intArrayOf(
                EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
            )
            eglContext =
                egl!!.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextSpec)
            // Binds the window surface to the SurfaceTexture stored by the listener.
            eglSurface =
                egl!!.eglCreateWindowSurface(eglDisplay, eglConfig, surface, null)
            egl!!.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
            gl = eglContext!!.gl as GL10
        }
    }

    companion object {
        /**
         * Attribute key for the client version; contextSpec pairs it with 2 to request an ES 2
         * context.
         */
        private const val EGL_CONTEXT_CLIENT_VERSION = 12440
        private const val EGL_OPEN_GL_ES2_BIT = 4
    }
}
