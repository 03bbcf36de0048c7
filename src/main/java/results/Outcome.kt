package results

/** What a compiled content lambda returns. */
object Outcome {
    @JvmField
    val done: Unit = Unit
}
