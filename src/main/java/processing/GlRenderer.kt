package processing

import android.opengl.GLES20
import android.view.Surface

/**
 * The GL state of a surface processor: made on its GL thread ([init]), after which only that thread
 * may touch it. [outputSurfaceMap] holds each output surface's GL surface, [NO_OUTPUT_SURFACE] until
 * one is made for it; [textureName] is the external texture the input frames arrive in.
 */
class GlRenderer {
    private var initialized = false
    private var glThread: Thread? = null

    @JvmField
    var textureName = -1

    @JvmField
    val outputSurfaceMap: MutableMap<Surface, Any> = HashMap()

    /** The timestamp of the last input frame drawn. */
    @JvmField
    var lastFrameTimestamp = 0L

    fun init() {
        checkInitialized(false)
        glThread = Thread.currentThread()
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureName = textures[0]
        initialized = true
    }

    /** Throws unless the renderer's initialized state is [expected]. */
    fun checkInitialized(expected: Boolean) {
        check(initialized == expected) { if (expected) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized" }
    }

    /** Throws unless called on the thread that initialized the renderer. */
    fun checkGlThread() {
        check(glThread === Thread.currentThread()) { "Method call must be called on the GL thread." }
    }

    fun onFrame(timestamp: Long) {
        checkInitialized(true)
        checkGlThread()
        lastFrameTimestamp = timestamp
    }

    fun release() {
        outputSurfaceMap.clear()
        if (textureName != -1) GLES20.glDeleteTextures(1, intArrayOf(textureName), 0)
        textureName = -1
        initialized = false
        glThread = null
    }

    companion object {
        /** The map's value for an output surface no GL surface has been made for yet. */
        @JvmField
        val NO_OUTPUT_SURFACE: Any = Any()
    }
}
