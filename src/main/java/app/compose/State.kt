package app.compose

/** Compose State under the name its first-commit importers use. */
typealias State<T> = androidx.compose.runtime.State<T>
