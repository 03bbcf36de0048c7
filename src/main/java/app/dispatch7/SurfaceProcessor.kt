package app.dispatch7

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import androidx.camera.core.SurfaceRequest
import app.scheduling.DispatchRunnable
import camera.CodecFeature
import processing.GlRenderer
import processing.OutputSurface
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** A surface processor run on its executor; once [released] it takes no more work. */
class SurfaceProcessor(private val executor: Executor) : SurfaceTexture.OnFrameAvailableListener {
    val released = AtomicBoolean(false)

    /** The executor of the GL thread, where the renderer is used (the processor's executor). */
    @JvmField
    val glExecutor: Executor = executor

    /** The GL thread's handler, on which input frames are reported. */
    val glHandler: Handler by lazy { Handler(Looper.myLooper() ?: Looper.getMainLooper()) }

    /** The renderer's GL state. */
    @JvmField
    val renderer = GlRenderer()

    /** Each output the processor draws into, with its surface (DispatchRunnable kind 19 adds them). */
    @JvmField
    val outputSurfaces: MutableMap<OutputSurface, android.view.Surface> = LinkedHashMap()

    /** The input surfaces made and not yet released (DispatchRunnable kind 20 counts them). */
    @JvmField
    var inputSurfaceCount = 0

    /** Takes a camera's request for an input surface, on the GL thread (DispatchRunnable kind 20). */
    fun onInputSurface(request: SurfaceRequest) {
        execute(DispatchRunnable(this, 20, request), Runnable { request.willNotProvideSurface() })
    }

    /** Takes an output to draw into, on the GL thread (DispatchRunnable kind 19). */
    fun onOutputSurface(output: OutputSurface) {
        execute(DispatchRunnable(this, 19, output), Runnable { output.close() })
    }

    override fun onFrameAvailable(texture: SurfaceTexture) {
        if (released.get()) return
        texture.updateTexImage()
        renderer.onFrame(texture.timestamp)
    }

    /** The processor's output surfaces, by their key. */
    @JvmField
    val surfaces: HashMap<Any?, android.view.Surface> = HashMap()

    /** The renderer drawing into the output surfaces, once made. */
    @JvmField
    var encoder: SurfaceEncoder? = null

    private var input: Input? = null

    /** A processor that hands its input on to [delegate]. */
    constructor(executor: Executor, delegate: Input) : this(executor) {
        input = delegate
    }

    /** The processor this one hands its input on to. */
    val delegate: Input
        get() = input ?: throw IllegalStateException("SurfaceProcessor has no delegate")

    /** Receives a processor's input. */
    fun interface Input {
        fun onInput(feature: CodecFeature?, request: SessionRequest?)
    }

    /** Runs [task] on the executor, or [fallback] when the executor refuses it. */
    fun execute(task: Runnable, fallback: Runnable) {
        try {
            executor.execute(task)
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            fallback.run()
        }
    }
}

/** A processed output surface, closed when nothing will draw into it. */
fun interface SurfaceOutputItem {
    fun close()
}
