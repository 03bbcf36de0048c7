package app.runnables

import app.dispatch7.SurfaceOutputItem

/** Kind 19 hands an output surface to the processor's drawing. */
class ProcessorTask(private val processor: Any, private val kind: Int, private val output: SurfaceOutputItem) : Runnable {
    override fun run() {
        check(kind == 19) { "ProcessorTask kind $kind" }
        (processor as? OutputSink)?.onOutput(output)
    }

    fun interface OutputSink {
        fun onOutput(output: SurfaceOutputItem)
    }
}
