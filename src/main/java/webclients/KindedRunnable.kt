package webclients

import app.dispatch.TaggedDispatcher
import processing.SurfaceLink

/**
 * Kind 7: an output edge whose surface was invalidated is linked to its consumer again
 * ([TaggedDispatcher.linkConsumer]).
 */
class KindedRunnable(
    private val dispatcher: TaggedDispatcher,
    private val input: SurfaceLink,
    private val entry: Map.Entry<*, *>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val output = entry.value as SurfaceLink
                output.consumerLinked = false
                dispatcher.linkConsumer(input, entry)
            }
            else -> throw IllegalStateException("KindedRunnable kind $kind")
        }
    }
}
