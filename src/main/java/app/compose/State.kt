package app.compose

/** Compose State under the name its importers use. */
typealias State<T> = androidx.compose.runtime.State<T>
