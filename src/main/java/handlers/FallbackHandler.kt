package handlers

/**
 * What runs when a processor call cannot: kind 1 is the processor's release, after which nothing
 * is left to undo.
 */
class FallbackHandler(private val kind: Int) : Runnable {
    override fun run() {
        check(kind == 1) { "FallbackHandler kind $kind" }
    }
}
