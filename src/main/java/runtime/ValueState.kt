package runtime

/** A Compose state read through its value. */
typealias ValueState = androidx.compose.runtime.State<*>
