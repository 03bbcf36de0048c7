package app.dispatch7

import camera.CodecFeature
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** A surface processor run on its executor; once [released] it takes no more work. */
class SurfaceProcessor(private val executor: Executor) {
    val released = AtomicBoolean(false)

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
