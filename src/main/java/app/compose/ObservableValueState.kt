package app.compose

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the name its first-commit importers use. */
typealias ObservableValueState<T> = androidx.compose.runtime.MutableState<T>
