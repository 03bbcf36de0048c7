package lists

/** The list's state as the screen holds it. */
typealias MutableListState = androidx.compose.runtime.MutableState<ListState>
