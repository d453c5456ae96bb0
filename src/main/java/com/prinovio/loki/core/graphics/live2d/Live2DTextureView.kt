/*
 * Renders a Live2D model into a TextureView on a dedicated render thread, driving native code
 * through JniBridgeJava with path as the key. When the surface texture becomes available, the view
 * builds a GLWorker. start() then launches the worker's coroutine on the single-thread dispatcher
 * for that path, which sets up EGL, creates a window surface and loops drawing and swapping
 * frames. Resizes from the UI thread reach the loop through volatile flags. Surface destruction
 * sets finished, so the loop exits and releases native, EGL and SurfaceTexture resources on the
 * render thread.
 */
package com.prinovio.loki.core.graphics.live2d

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLUtils
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView

import com.prinovio.loki.core.graphics.live2d.JniBridgeJava.nativeOnDrawFrame
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava.nativeOnStart
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava.nativeOnStop
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava.nativeOnSurfaceChanged
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava.nativeOnSurfaceCreated
import com.prinovio.loki.core.graphics.live2d.JniBridgeJava.nativeReleaseInstance

import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicBoolean

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL
import javax.microedition.khronos.opengles.GL10

 class Live2DTextureView @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyleAttr: Int = 0
 ) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Set only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed, so start() and
     * resizes before a surface exists do nothing.
     */
    private var glWorker: GLWorker? = null
    /**
     * Must be assigned before the surface becomes available, because GLWorker reads it while being
     * constructed to pick its dispatcher.
     */
    lateinit var path: String

    /**
     * With a SupervisorJob, a failing render coroutine does not cancel other coroutines launched
     * in this scope.
     */
    private val renderScope = CoroutineScope(SupervisorJob())
    /**
     * Starts true; the render loop reads it every frame, so a change takes effect on the next
     * frame.
     */
    internal val frameLimitActivated = AtomicBoolean(true)

    private fun errorString(egl: EGL10?) = GLUtils.getEGLErrorString(egl?.eglGetError() ?: -1)

    /**
     * Runs on the render thread after the context and surface are current: it sets fixed GL state,
     * clears to fully transparent black, then lets native code set up the model for path. It does
     * nothing when gl is null.
     */
    internal fun onSurfaceCreated(gl: GL10?) = gl?.run {
        glDisable(GL10.GL_DITHER)
        glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST)
        glClearColor(0f, 0f, 0f, 0f)
        glEnable(GL10.GL_CULL_FACE)
        glShadeModel(GL10.GL_SMOOTH)
        glEnable(GL10.GL_DEPTH_TEST)
        nativeOnSurfaceCreated(path)
    }


    fun activateFrameLimit() {
        frameLimitActivated.set(true)
    }

    fun deactivateFrameLimit() {
        frameLimitActivated.set(false)
    }

    /**
     * Exposes only finish(); returns null before a surface exists or after it is destroyed.
     */
    fun glWorkerControl(): GLWorkerControl? = glWorker


    companion object {
        const val EGL_OPENGL_ES2_BIT = 0x0004
        const val EGL_CONTEXT_CLIENT_VERSION = 0x3098
        const val TAG = "Live2DTextureView"
    }


    /**
     * The width and height arguments are ignored; the worker copies the view's own size at
     * construction and starts with sizeChanged set.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        glWorker = GLWorker(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        glWorker?.onWindowResize(width, height)
    }

    /**
     * Returning false leaves releasing the SurfaceTexture to the render thread, which does so in
     * clear(), so the render loop can end its current frame after finished is set.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Only signals the loop, so teardown still runs on the thread that created the EGL
        // objects.
        glWorker?.finish()

        glWorker = null
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Owns the EGL display, context and window surface for one SurfaceTexture; EGL calls happen
     * inside the coroutine from run(), while the UI thread only sets flags.
     */
    inner class GLWorker(private val surface: SurfaceTexture) : GLWorkerControl {

        /**
         * Each call launches a new coroutine; because the loop blocks its single thread without
         * suspending, a second one would wait until the first ends.
         */
        fun run(): Job {
            return renderScope.launch(
                dispatcher
            ) {
                initGL()
                nativeOnStart(path,false)
                createSurface()
                // initGL either sets egl or throws, so this local copy lets the loop swap without
                // null checks.
                val egl = egl ?: return@launch

                onSurfaceCreated(gl as GL10?)

                nativeOnSurfaceChanged(path,width, height)

                while (!finished) {
                    checkCurrent()

                    // sizeChanged starts true, so the first iteration recreates the surface and
                    // repeats nativeOnSurfaceChanged even without a resize.
                    if (sizeChanged) {
                        createSurface()
                        nativeOnSurfaceChanged(path,this@GLWorker.width, this@GLWorker.height)
                        sizeChanged = false
                    }

                    nativeOnDrawFrame(path)

                    // A failed swap ends the loop, so clear() below still runs on that path.
                    if (!egl.eglSwapBuffers(eglDisplay, eglSurface)) {
                        Log.e(TAG, "Cannot swap buffers ${errorString(egl)}")
                        break
                    }

                    // The pause is fixed and ignores how long drawing took, so the real rate stays
                    // below frameRate.
                    if (frameLimitActivated.get()) {
                        Thread.sleep(frameTime)
                    }
                }

                // Reached after finish() or a failed swap; an exception thrown earlier in the
                // coroutine skips it.
                clear()
            }
        }

        private val dispatcher = Live2DDispatcherProvider.get(path)

        /**
         * Rebinds only when EGL reports a different current context or draw surface; a failed bind
         * throws and ends the coroutine before clear().
         */
        internal fun checkCurrent() {
            if (eglContext != egl?.eglGetCurrentContext() ||
                eglSurface != egl?.eglGetCurrentSurface(EGL10.EGL_DRAW)
            ) {
                checkEglError()
                if (egl?.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext) == false) {
                    throw RuntimeException("eglMakeCurrent failed ${errorString(egl)}")
                }
                checkEglError()
            }
        }

        private fun checkEglError() {
            val error = egl?.eglGetError() ?: -1
            if (error != EGL10.EGL_SUCCESS) {
                Log.e("PanTextureView", "EGL error = 0x" + Integer.toHexString(error))
            }
        }

        /**
         * Asks for at most one matching config and returns null when none match, which initGL
         * turns into an exception.
         */
        private fun chooseEglConfig(): EGLConfig? {
            val configsCount = IntArray(1)
            val configs = arrayOfNulls<EGLConfig>(1)
            val configSpec = config
            if (!egl!!.eglChooseConfig(eglDisplay, configSpec, configs, 1, configsCount)) {
                throw IllegalArgumentException("eglChooseConfig failed ${errorString(egl)}")
            }
            return if (configsCount[0] > 0) {
                configs[0]
            } else null
        }

         /**
          * Stops and releases the native instance for path first, then the EGL context, display
          * and window surface, and finally the SurfaceTexture, which the view left unreleased.
          */
         internal fun clear() {
            nativeOnStop(path)
            nativeReleaseInstance(path)
            egl?.eglDestroyContext(eglDisplay, eglContext)
            egl?.eglTerminate(eglDisplay)
            destroySurface()
            surface.release()

            eglContext = null
            eglDisplay = null
            egl = null
        }

        private fun createContext(
            egl: EGL10?,
            display: EGLDisplay?,
            config: EGLConfig?
        ): EGLContext? {
            val attr_list = intArrayOf(EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
            return egl?.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attr_list)
        }

        /**
         * Unbinds everything so the surface is no longer current when destroyed; leaves eglSurface
         * untouched when it is null or EGL_NO_SURFACE.
         */
        private fun destroySurface() {
            eglSurface?.let {
                if (it !== EGL10.EGL_NO_SURFACE) {
                    egl?.eglMakeCurrent(
                        eglDisplay,
                        EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_SURFACE,
                        EGL10.EGL_NO_CONTEXT
                    )
                    egl?.eglDestroySurface(eglDisplay, eglSurface)
                    eglSurface = null
                }
            }
        }

        /**
         * Builds a fresh list on each read: 8 bits per RGBA channel, no depth or stencil size
         * requested, ended by EGL_NONE.
         */
        private val config: IntArray
            get() {
                val attributes = intArrayOf(
                    EGL10.EGL_SURFACE_TYPE, 1,
                    EGL10.EGL_RENDERABLE_TYPE, 4,
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_DEPTH_SIZE, 0,
                    EGL10.EGL_STENCIL_SIZE, 0,
                    EGL10.EGL_NONE
                )
                return attributes
            }

        /**
         * Must run before createSurface, which throws if egl, eglDisplay or eglConfig is missing;
         * gl stays null if context creation returns null.
         */
        internal fun initGL() {
            egl = EGLContext.getEGL() as EGL10
            eglDisplay = egl!!.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
            if (eglDisplay === EGL10.EGL_NO_DISPLAY) {
                throw RuntimeException("eglGetDisplay failed ${errorString(egl)}")
            }
            val version = IntArray(2)
            if (egl?.eglInitialize(eglDisplay, version) == false) {
                throw RuntimeException("eglInitialize failed ${errorString(egl)}")
            }
            eglConfig = chooseEglConfig()
            if (eglConfig == null) {
                throw RuntimeException("eglConfig not initialized")
            }
            eglContext = createContext(egl, eglDisplay, eglConfig)


            gl = eglContext?.gl


        }

        /**
         * Reports failure to create or bind the window surface by returning false rather than
         * throwing; run() does not check the result.
         */
        fun createSurface(): Boolean {
            if (egl == null) {
                throw RuntimeException("egl not initialized")
            }
            if (eglDisplay == null) {
                throw RuntimeException("eglDisplay not initialized")
            }
            if (eglConfig == null) {
                throw RuntimeException("eglConfig not initialized")
            }

            // Destroying the previous surface first lets a resize replace it.
            destroySurface()

            eglSurface = try {
                egl?.eglCreateWindowSurface(eglDisplay, eglConfig, surface, null)
            } catch (e: IllegalArgumentException) {
                Log.e("Live2DTextureView", "eglCreateWindowSurface", e)
                return false
            }

            if (eglSurface == null || eglSurface === EGL10.EGL_NO_SURFACE) {

                val error = egl?.eglGetError()
                if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                    Log.e("Live2DTextureView", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.")
                }
                return false
            }


            if (egl?.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext) == false) {
                Log.e(
                    "Live2DTextureView",
                    "eglMakeCurrent failed ${GLUtils.getEGLErrorString(egl?.eglGetError() ?: -1)}"
                )
                return false
            }
            return true
        }

        var egl: EGL10? = null
        var eglDisplay: EGLDisplay? = null
        private var eglConfig: EGLConfig? = null
        var eglSurface: EGLSurface? = null
        private var eglContext: EGLContext? = null
        var gl: GL? = null
        /**
         * Copied from the view at construction; afterwards only onWindowResize changes them.
         */
        var width = this@Live2DTextureView.width
        var height = this@Live2DTextureView.height
        @Volatile
        var sizeChanged = true
        @Volatile
        var finished = false

        /**
         * The render thread reads these fields without the lock, but it reads volatile sizeChanged
         * first, and sizeChanged is written last, so the new size is visible to it.
         */
        @Synchronized
        fun onWindowResize(w: Int, h: Int) {
            width = w
            height = h
            sizeChanged = true
        }

        val frameRate = 45
        /**
         * Integer division: 1000 / 45 gives a 22 ms pause per frame.
         */
        val frameTime = 1000L / frameRate


        /**
         * Returns at once without waiting for the loop to end.
         */
        override fun finish() {
            finished = true
        }

    }

    interface GLWorkerControl {
        fun finish()

    }

    init {
        surfaceTextureListener = this
    }

    /**
     * Throws IllegalStateException if path is unset; otherwise it starts rendering only if a
     * surface already exists.
     */
    fun start() {
        check(::path.isInitialized)
        glWorker?.run()
    }


}
