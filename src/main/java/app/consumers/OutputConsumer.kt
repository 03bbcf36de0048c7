package app.consumers

import app.dispatch7.SurfaceOutputItem

/** Kind 13 closes an output surface the processor could not take. */
class OutputConsumer(private val kind: Int, private val output: SurfaceOutputItem) : Runnable {
    override fun run() {
        check(kind == 13) { "OutputConsumer kind $kind" }
        output.close()
    }
}
