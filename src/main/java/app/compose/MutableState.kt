package app.compose

/** Compose MutableState under the name its first-commit importers use. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
