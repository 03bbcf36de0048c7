package lists

/** A loaded list: its [items], the [error] of its last load, and whether a load is running. */
data class ListState(
    val items: List<Any?> = emptyList(),
    val error: Throwable? = null,
    val loading: Boolean = false,
)
