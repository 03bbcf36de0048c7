package helpers

/** Small steps the view models share. */
object ViewModelHelpers {
    /** Passes the value [block] gives on unchanged, with nothing posted to [viewModel]'s states. */
    fun <T> dispatch(@Suppress("UNUSED_PARAMETER") viewModel: Any, block: () -> T): T = block()
}
