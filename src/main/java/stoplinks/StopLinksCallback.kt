package stoplinks

/**
 * The stop links load's progress hooks: kind 4 as it starts, kind 5 once it has ended. [animate]
 * says whether the links row changes with an animation; the row itself is rebound by the result
 * handler, so these only track whether a load is running. Other kinds are not known.
 */
class StopLinksCallback(val animate: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> loading = true
            5 -> loading = false
            else -> throw IllegalStateException("StopLinksCallback kind $kind")
        }
    }

    companion object {
        /** Whether a stop links load is running. */
        @Volatile
        @JvmStatic
        var loading: Boolean = false
            private set
    }
}
