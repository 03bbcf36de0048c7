package recipients

/** The recipient filter in force, set by [applyFilter]. */
object RecipientFilters {
    @Volatile
    var current: ((Any?) -> Boolean)? = null
        private set

    @JvmStatic
    fun applyFilter(matcher: (Any?) -> Boolean) {
        current = matcher
    }
}
